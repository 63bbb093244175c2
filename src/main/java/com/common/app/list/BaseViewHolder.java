/*
 * Common row holder for the lists. The constructor registers the row's whole view as its own click
 * target, and onClick forwards the row view, data and position to the shared ItemClickListener.
 * Subclasses implement bind to show an item.
 */
package com.common.app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list rows: bind sets data and position, and a tap on the row hands both to the
 * listener.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * data and position default to null and 0 until something sets them, and a tap reports
     * whatever values they hold.
     */
    public T data;
    public int position;
    public ItemClickListener listener;

    public BaseViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No null check: the holder relies on being built with a listener.
        listener.onItemClick(view, data, position);
    }

    public abstract void bind(T item, int pos);
}
