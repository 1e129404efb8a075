/*
 * Singleton factory handing Beam a new AppViewExpansionDelegate for each BeamBaseActivity;
 * App.onCreate registers it next to the lifecycle delegate provider.
 */
package com.selmedor.wosh.app;

import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.beam.expansion.overlay.ViewExpansionDelegate;
import com.jude.beam.expansion.overlay.ViewExpansionDelegateProvider;

final class ViewExpansionProvider implements ViewExpansionDelegateProvider {

    private static final ViewExpansionProvider INSTANCE = new ViewExpansionProvider();

    private ViewExpansionProvider() {}

    public static ViewExpansionDelegateProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ViewExpansionDelegate createViewExpansionDelegate(BeamBaseActivity activity) {
        // One delegate per activity; nothing is shared across calls.
        return new AppViewExpansionDelegate(activity);
    }
}
