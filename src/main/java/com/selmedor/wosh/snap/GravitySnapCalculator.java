/*
 * Works out, for linear and grid layout managers, which child a snap helper should settle on and
 * how far to scroll so it lines up with the edge named by gravity. GravitySnapHelper forwards
 * findSnapView, calculateDistanceToFinalSnap and attachToRecyclerView here; attachToRecyclerView
 * sets isRtl and hooks the scroll listener, so it has to run before the other two. findSnapView
 * raises snapPending, which the scroll listener consumes to report the settled position to the
 * SnapListener. Both OrientationHelpers are created on first use and kept.
 */
package com.selmedor.wosh.snap;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.OrientationHelper;
import android.view.Gravity;
import android.view.View;

class GravitySnapCalculator {
    /**
     * One of Gravity.START, END, TOP or BOTTOM; the constructor rejects anything else, including
     * combined flags such as START | TOP.
     */
    private int gravity;
    /**
     * When the far-end item is already completely visible, true snaps to the edge child instead of
     * returning no view.
     */
    private boolean snapLastItem;
    /**
     * Set only in attachToRecyclerView, for START or END gravity on API 17 and above; otherwise it
     * stays false and distances are measured left to right.
     */
    private boolean isRtl;
    /**
     * True after findSnapView returns a view; cleared when scrolling starts settling or once an
     * idle state has been handled.
     */
    boolean snapPending;
    GravitySnapHelper.SnapListener listener;
    private boolean snapLast;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling clears the flag, so idle reports a snap only if findSnapView found a view
            // after the last settling phase began.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                snapPending = false;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapPending && listener != null) {
                int position = getSnapPosition(recyclerView);
                // NO_POSITION when nothing is completely visible; the flag is still cleared so
                // this snap is never reported later.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onSnap(position);
                }
                snapPending = false;
            }
        }
    };

    public GravitySnapCalculator(int gravity, boolean snapLastItem, GravitySnapHelper.SnapListener snapListener) {
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM && gravity != Gravity.TOP) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP " +
                    "constants");
        }
        this.snapLastItem = snapLastItem;
        this.gravity = gravity;
        this.listener = snapListener;
    }

    /**
     * Signed gap from the padded start edge: a start after padding of 16 and a view start of 40
     * give 24. In RTL horizontal layouts the start is the right side, so it defers to
     * distanceToEnd with vertical true, which forces the plain branch and ends the mutual call
     * after one step.
     */
    private int distanceToStart(View targetView, OrientationHelper helper, boolean vertical) {
        //LTR
        if (!isRtl || vertical) {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        } else {
            return distanceToEnd(targetView, helper, true);
        }
    }

    /**
     * Mirror against the padded end edge: an end after padding of 1000 and a view end of 900 give
     * -100.
     */
    private int distanceToEnd(View targetView, OrientationHelper helper, boolean vertical) {
        //LTR
        if (!isRtl || vertical) {
            return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        } else {
            return distanceToStart(targetView, helper, true);
        }
    }

    /**
     * Picks the first visible item when more than half of it shows, otherwise the item offset
     * positions later; when the last item is already completely visible it returns that first view
     * if snapLastItem is set and null otherwise.
     */
    private View findSnapViewFromStart(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            boolean isLastItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // For a grid the offset equals getSpanCount() of the grid manager, since subtracting
            // and adding one cancel out. With a span count of 3 and first index 6, the view at 9 is
            // chosen.
            int offset = 1;
            if (layoutManager instanceof GridLayoutManager) {
                offset = ((GridLayoutManager) layoutManager).getSpanCount();
            }

            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.findViewByPosition(firstChild);

            // start | top
            float visibleWidthPercent;
            if (isRtl) {
                // RTL measures the part inside the right-side start edge: with total space 1000,
                // child start 880 and width 200, that gives 120 / 200 = 0.6.
                visibleWidthPercent = (float) (helper.getTotalSpace() - helper.getDecoratedStart(child)) / helper.getDecoratedMeasurement(child);
            } else {
                // LTR uses the decorated end as the visible width, with no padding subtracted: end
                // 120 and width 200 give 0.6.
                visibleWidthPercent = (float) helper.getDecoratedEnd(child) / helper.getDecoratedMeasurement(child);
            }

            boolean endEdge = visibleWidthPercent > 0.5f && !isLastItem;

            if (endEdge) {
                // more than half visible: snap to this view
                return child;
            } else if (snapLastItem && isLastItem) {
                return child;
            } else if (isLastItem) {
                return null;
            } else {
                return layoutManager.findViewByPosition(firstChild + offset);
            }
        }
        return null;
    }

    /**
     * Mirror for END and BOTTOM: uses the last visible item and the part of it inside the end
     * edge, steps back offset positions when half or less shows, and treats a completely visible
     * first item as the far end.
     */
    private View findSnapViewFromEnd(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int lastChild = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            boolean isFirstItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
            int offset = 1;
            if (layoutManager instanceof GridLayoutManager) {
                offset = ((GridLayoutManager) layoutManager).getSpanCount();
            }

            if (lastChild == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.findViewByPosition(lastChild);

            float visibleWidthPercent;
            if (isRtl) {
                visibleWidthPercent = (float) helper.getDecoratedEnd(child) / helper.getDecoratedMeasurement(child);
            } else {
                visibleWidthPercent = (float) (helper.getTotalSpace() - helper.getDecoratedStart(child)) / helper.getDecoratedMeasurement(child);
            }

            boolean endEdge = visibleWidthPercent > 0.5f && !isFirstItem;

            if (endEdge) {
                // more than half visible: snap to this view
                return child;
            } else if (snapLastItem && isFirstItem) {
                return child;
            } else if (isFirstItem) {
                return null;
            } else {
                return layoutManager.findViewByPosition(lastChild - offset);
            }
        }
        return null;
    }

    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }


    /**
     * Chooses the start- or end-based search and the horizontal or vertical helper from gravity;
     * managers that do not extend LinearLayoutManager get null.
     */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = null;
        if (layoutManager instanceof LinearLayoutManager) {
            switch (gravity) {
                case Gravity.START:
                    snapView = findSnapViewFromStart(layoutManager, getHorizontalHelper(layoutManager));
                    break;

                case Gravity.END:
                    snapView = findSnapViewFromEnd(layoutManager, getHorizontalHelper(layoutManager));
                    break;

                case Gravity.BOTTOM:
                    snapView = findSnapViewFromEnd(layoutManager, getVerticalHelper(layoutManager));
                    break;

                case Gravity.TOP:
                    snapView = findSnapViewFromStart(layoutManager, getVerticalHelper(layoutManager));
                    break;
            }
        }
        // Recorded on every call, so a call that finds no view also cancels an earlier pending
        // report.
        snapPending = snapView != null;
        return snapView;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            if ((gravity == Gravity.START || gravity == Gravity.END) && Build
                    .VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                isRtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection
                        () == View.LAYOUT_DIRECTION_RTL;
            }
            // Without a listener nothing is registered and no snap is reported.
            if (listener != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * Returns {x, y} offsets for the smooth scroll, with 0 on any axis the manager cannot scroll;
     * START and TOP align to the start edge, and any other gravity to the end. For example, a
     * vertical list with BOTTOM gravity and a view end of 900 against a padded end of 1000 gives
     * {0, -100}.
     */
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int out[] = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (gravity == Gravity.START) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager), false);
            } else {
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager), false);
            }
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
            } else {
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
            }
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Reports the first completely visible position for START and TOP and the last completely
     * visible one for END and BOTTOM, which need not be the view findSnapView chose.
     */
    int getSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.START || gravity == Gravity.TOP) {
                return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            } else if (gravity == Gravity.END || gravity == Gravity.BOTTOM) {
                return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
