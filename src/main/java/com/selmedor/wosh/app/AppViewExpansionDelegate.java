package com.selmedor.wosh.app;

import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.beam.expansion.overlay.ViewExpansionDelegate;

/**
 * The app's view expansion for every BeamBaseActivity; ViewExpansionProvider builds one an
 * activity. It keeps Beam's default behaviour.
 */
public class AppViewExpansionDelegate extends ViewExpansionDelegate {

    public AppViewExpansionDelegate(BeamBaseActivity activity) {
        super(activity);
    }
}
