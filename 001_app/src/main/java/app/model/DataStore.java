package app.model;

import alloy.AlloyList;
import atoms.Atome;
import core.Context;
import lists.AtomeList;

/**
 * Holds the three lists and the options. Getters return the lists themselves, so callers change
 * the store's contents.
 */
public class DataStore {
    private AtomeList<AlloyList> atoms;
    private AtomeList<Context> alloys;
    private AtomeList<Atome> mysters;
    private AppOptions options;

    public DataStore(AtomeList<AlloyList> atoms, AtomeList<Context> alloys, AtomeList<Atome> mysters) {
        this.atoms = atoms;
        this.alloys = alloys;
        this.mysters = mysters;
        // The options are the process-wide singleton, shared by every DataStore.
        this.options = AppOptions.getInstance();
    }

    public DataStore() {
        // Starts with three empty lists.
        this(new AtomeList<>(), new AtomeList<>(), new AtomeList<>());
    }

    public AtomeList<AlloyList> getAtoms() {
        return atoms;
    }

    public AtomeList<Context> getAlloys() {
        return alloys;
    }

    public AtomeList<Atome> getMysters() {
        return mysters;
    }

    public AppOptions getOptions() {
        return options;
    }
}
