/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.overlay.ViewConfig): the layouts a
 * ViewExpansionDelegate shows while its activity loads or fails, with an app-wide default (no
 * delegate of this app shows them yet).
 */
package com.jude.beam.expansion.overlay;

public class ViewConfig {
    private static ViewConfig defaultConfig = new ViewConfig();

    int progressRes;
    int errorRes;

    public static void setDefaultViewConfig(ViewConfig config) {
        defaultConfig = config;
    }

    public ViewConfig setProgressRes(int progressRes) {
        this.progressRes = progressRes;
        return this;
    }

    public ViewConfig setErrorRes(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }
}
