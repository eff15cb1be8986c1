/*
 * Load action for Atome items. The list is the workspace bralarex list, the folder is kept in the
 * atom folder option, and execute refreshes the bralarex node of the navigator tree.
 * ScanController's saveAndClose writes a saved atome's folder into that same option.
 */
package dalvatix;

import actions.BaseAction;

import kinds.DataKind;

import project.ProjectContext;

import app.model.DataStore;

import lists.AtomeList;

import atoms.Atome;

public class LoadBralarexAction extends BaseAction<Atome> {

    public LoadBralarexAction(DataStore workspace, ProjectContext context) {
        super(workspace, context);
    }

    @Override
    public void execute() {
        getContext().getNavigator().getTree().refreshBralarex();
    }

    @Override
    public void setPath(String path) {
        getWorkspace().getOptions().setAtomFolder(path);
    }

    @Override
    public AtomeList<Atome> getList() {
        return getWorkspace().getBralarex();
    }

    @Override
    public DataKind getKind() {
        return DataKind.ATOME;
    }

    @Override
    public String getTitle() {
        return "Load Bralarex";
    }

    @Override
    public String getPath() {
        return getWorkspace().getOptions().getAtomFolder();
    }
}
