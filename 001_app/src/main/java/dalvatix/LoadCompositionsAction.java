package dalvatix;

import actions.BaseAction;

import kinds.DataKind;

import project.ProjectContext;

import app.model.DataStore;

import lists.AtomeList;

import alloy.AlloyList;

/**
 * Load action for compositions, typed on AlloyList; the folder is kept in the composition setting
 * of the options, and the list is the workspace compositions list.
 */
public class LoadCompositionsAction extends BaseAction<AlloyList> {

    public LoadCompositionsAction(DataStore workspace, ProjectContext context) {
        super(workspace, context);
    }

    @Override
    public void execute() {
        getContext().getNavigator().getTree().refreshCompositions();
    }

    @Override
    public void setPath(String path) {
        // Only stores the folder in the options; getPath reads this same setting back.
        getWorkspace().getOptions().setCompositionFolder(path);
    }

    @Override
    public AtomeList<AlloyList> getList() {
        return getWorkspace().getCompositions();
    }

    @Override
    public DataKind getKind() {
        return DataKind.ALLIAGE;
    }

    @Override
    public String getTitle() {
        return "Load Compositions";
    }

    @Override
    public String getPath() {
        return getWorkspace().getOptions().getCompositionFolder();
    }

}
