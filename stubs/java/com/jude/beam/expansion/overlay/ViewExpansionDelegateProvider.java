/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.overlay.ViewExpansionDelegateProvider):
 * makes the view expansion of each BeamBaseActivity.
 */
package com.jude.beam.expansion.overlay;

import com.jude.beam.expansion.BeamBaseActivity;

public interface ViewExpansionDelegateProvider {
    ViewExpansionDelegate createViewExpansionDelegate(BeamBaseActivity activity);
}
