/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.list.ListConfig): how a
 * BeamListActivity lays out its list, with an app-wide default.
 */
package com.jude.beam.expansion.list;

public class ListConfig implements Cloneable {
    private static ListConfig defaultConfig = new ListConfig();

    boolean refreshAble;
    boolean containerEmptyAble = true;
    boolean noMoreAble = true;
    boolean paddingNavigationBarAble;
    int containerLayoutRes;
    int containerProgressRes;
    int containerErrorRes;

    public static void setDefaultListConfig(ListConfig config) {
        defaultConfig = config;
    }

    /** A copy of the default, so an activity's changes stay its own. */
    static ListConfig getDefaultListConfig() {
        try {
            return (ListConfig) defaultConfig.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Pull to refresh calls the presenter's onRefresh. */
    public ListConfig setRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
        return this;
    }

    /** Whether the container brings an empty view of its own; this config names none, so it changes nothing. */
    public ListConfig setContainerEmptyAble(boolean containerEmptyAble) {
        this.containerEmptyAble = containerEmptyAble;
        return this;
    }

    /** Whether the end of a paged list is marked; this list has no paging, so it changes nothing. */
    public ListConfig setNoMoreAble(boolean noMoreAble) {
        this.noMoreAble = noMoreAble;
        return this;
    }

    /** The activity's layout when getLayout() gives none; it holds an EasyRecyclerView. */
    public ListConfig setContainerLayoutRes(int containerLayoutRes) {
        this.containerLayoutRes = containerLayoutRes;
        return this;
    }

    public ListConfig setContainerProgressRes(int containerProgressRes) {
        this.containerProgressRes = containerProgressRes;
        return this;
    }

    public ListConfig setContainerErrorRes(int containerErrorRes) {
        this.containerErrorRes = containerErrorRes;
        return this;
    }

    /** Pads the list's bottom by the height of the system navigation bar. */
    public ListConfig setPaddingNavigationBarAble(boolean paddingNavigationBarAble) {
        this.paddingNavigationBarAble = paddingNavigationBarAble;
        return this;
    }
}
