package dalvatix;

import actions.BaseAction;

import kinds.DataKind;

import project.ProjectContext;

import app.model.DataStore;

import lists.AtomeList;

import core.Context;

/**
 * Load action for Context items; the list is the workspace tests list, while the folder is
 * the obsalia folder setting of the options.
 */
public class LoadMysters extends BaseAction<Context> {

    public LoadMysters(DataStore workspace, ProjectContext context) {
        super(workspace, context);
    }

    @Override
    public void execute() {
        getContext().getNavigator().getTree().refreshMysters();
    }

    @Override
    public void setPath(String path) {
        // Only stores the path; getPath reads it back.
        getWorkspace().getOptions().setObsaliaFolder(path);
    }

    @Override
    public AtomeList<Context> getList() {
        return getWorkspace().getMysters();
    }

    @Override
    public DataKind getKind() {
        return DataKind.OBSALIA;
    }

    @Override
    public String getTitle() {
        return "Load Mysters";
    }

    @Override
    public String getPath() {
        return getWorkspace().getOptions().getObsaliaFolder();
    }
}
