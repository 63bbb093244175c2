/*
 * Feeds picture addresses to a grid or list. Each row inflates item_picture into a
 * PictureViewHolder that shares one tap listener, and binding passes the address and its index so
 * a tap can report which picture was chosen.
 */
package com.common.app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrabex.esaprogram.R;
import com.alrabex.esaprogram.adapters.PictureViewHolder;

import java.util.ArrayList;

/**
 * One PictureViewHolder row a picture address.
 */
public class ImageListAdapter extends RecyclerView.Adapter<PictureViewHolder> {

    /**
     * Held by reference and read on every bind and count, so the caller owns the list and must
     * notify the adapter when it changes.
     */
    public ArrayList<String> uris;
    public ItemClickListener listener;

    public ImageListAdapter(ArrayList<String> uris, ItemClickListener listener) {
        this.uris = uris;
        this.listener = listener;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picture, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        // Binding passes the bare address string; loading and showing the picture is up to
        // PictureViewHolder.
        holder.bind(uris.get(position), position);
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }
}
