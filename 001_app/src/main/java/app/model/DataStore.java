/*
 * Groups the three lists the application works on, compositions, mysters and bralarex, together
 * with the shared options object. The no-argument constructor gives each list a new instance. The
 * getters return the held lists themselves, so callers change the store's contents through them.
 */
package app.model;

import alloy.AlloyList;
import atoms.Atome;
import core.Context;
import lists.AtomeList;

public class DataStore {
    private AtomeList<AlloyList> compositions;
    private AtomeList<Context> mysters;
    private AtomeList<Atome> bralarex;
    private AppOptions options;

    public DataStore(AtomeList<AlloyList> compositions, AtomeList<Context> mysters, AtomeList<Atome> bralarex) {
        this.compositions = compositions;
        this.mysters = mysters;
        this.bralarex = bralarex;
        // Every store refers to the same AppOptions instance, so a change made through one store
        // is seen through all of them.
        this.options = AppOptions.getInstance();
    }

    public DataStore() {
        this(new AtomeList<>(), new AtomeList<>(), new AtomeList<>());
    }

    public AtomeList<AlloyList> getCompositions() {
        return compositions;
    }

    public AtomeList<Context> getMysters() {
        return mysters;
    }

    public AtomeList<Atome> getBralarex() {
        return bralarex;
    }

    public AppOptions getOptions() {
        return options;
    }
}
