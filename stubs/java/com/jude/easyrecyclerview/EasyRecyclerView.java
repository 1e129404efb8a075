/*
 * Stand-in for the EasyRecyclerView library (com.jude.easyrecyclerview.EasyRecyclerView): a
 * RecyclerView with progress, empty and error views set from layouts. The list shows again when
 * its adapter's data changes, or the empty view when the adapter is then empty.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final FrameLayout progressView;
    private final FrameLayout emptyView;
    private final FrameLayout errorView;
    private RecyclerView.Adapter adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to FrameLayout and reads none of the library's own XML
     * attributes, unlike EasyRecyclerView, which can take the progress, empty and error layouts
     * from attributes; here those views stay empty until their setters are called.
     */
    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = addStateView(context);
        emptyView = addStateView(context);
        errorView = addStateView(context);
    }

    private FrameLayout addStateView(Context context) {
        FrameLayout view = new FrameLayout(context);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        attach(adapter);
        show(null);
    }

    /** Shows the progress view until the adapter's data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        showProgress();
    }

    private void attach(RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
    }

    /** Pull to refresh calls the listener; the spinner stops when the data next changes. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setProgressView(int layoutRes) {
        inflate(progressView, layoutRes);
    }

    /** An adapter that is empty while its list shows gets the empty view at once. */
    public void setEmptyView(int layoutRes) {
        inflate(emptyView, layoutRes);
        if (adapter != null && adapter.getItemCount() == 0 && refreshLayout.getVisibility() == VISIBLE) {
            showEmpty();
        }
    }

    public void setErrorView(int layoutRes) {
        inflate(errorView, layoutRes);
    }

    private void inflate(FrameLayout holder, int layoutRes) {
        holder.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, holder, true);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /** A state view without a layout shows the list instead. */
    private void show(FrameLayout stateView) {
        if (stateView != null && stateView.getChildCount() == 0) stateView = null;
        refreshLayout.setVisibility(stateView == null ? VISIBLE : GONE);
        for (View view : new View[]{progressView, emptyView, errorView}) {
            view.setVisibility(view == stateView ? VISIBLE : GONE);
        }
    }

    private void update() {
        refreshLayout.setRefreshing(false);
        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            show(null);
        }
    }
}
