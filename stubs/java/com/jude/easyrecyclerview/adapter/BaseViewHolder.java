/*
 * Stand-in for the EasyRecyclerView library (com.jude.easyrecyclerview.adapter.BaseViewHolder): a
 * view holder that RecyclerArrayAdapter hands its item.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /** Shows the item; subclasses fill their views. */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
