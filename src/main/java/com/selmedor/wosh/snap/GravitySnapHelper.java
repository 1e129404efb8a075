/*
 * Snap helper that settles items against a chosen edge instead of the centre used by
 * LinearSnapHelper; each override forwards to one GravitySnapCalculator, which also holds the
 * optional SnapListener.
 */
package com.selmedor.wosh.snap;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

/**
 * Client facing SnapHelper class
 */

public class GravitySnapHelper extends LinearSnapHelper {

    private GravitySnapCalculator calculator;

    public GravitySnapHelper(int gravity) {
        // No snap listener, and snapLastItem is false.
        this(gravity, false, null);
    }

    public GravitySnapHelper(int gravity, boolean snapLastItem, SnapListener snapListener) {
        this.calculator = new GravitySnapCalculator(gravity, snapLastItem, snapListener);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return calculator.findSnapView(layoutManager);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Calculator first: it sets isRtl and adds its scroll listener before the superclass
        // attaches, because that attach already calls findSnapView and
        // calculateDistanceToFinalSnap for an initial snap.
        calculator.attachToRecyclerView(recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return calculator.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    /**
     * Callback interface that is invoked after snapping has completed
     */
    public interface SnapListener {
        /**
         * Invoked after snapping has completed
         * @param position index of the snapped view
         */
        void onSnap(int position);
    }
}
