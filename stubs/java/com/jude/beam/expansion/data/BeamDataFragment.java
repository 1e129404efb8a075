/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.data.BeamDataFragment): a
 * BeamFragment that shows the data or the error its presenter hands it.
 */
package com.jude.beam.expansion.data;

import com.jude.beam.bijection.BeamFragment;

public class BeamDataFragment<P extends BeamDataFragmentPresenter, M> extends BeamFragment<P> {

    /** The presenter hands the data here; subclasses show it. */
    public void setData(M data) {
    }

    /** The presenter hands a failure here; subclasses show it. */
    public void setError(Throwable e) {
    }
}
