/*
 * Binds one string image address to a list row's ImageView through Glide, and records the bound
 * item and its position on the base holder. The constructor binds the image field through
 * ButterKnife, which must happen before bind runs because bind uses that field directly.
 */
package com.alrabex.esaprogram.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.common.app.list.ItemClickListener;
import com.common.app.list.BaseViewHolder;

import butterknife.ButterKnife;

import com.alrabex.esaprogram.R;

public class PictureViewHolder extends BaseViewHolder<String> {

    public ImageView image;

    public PictureViewHolder(View itemView, ItemClickListener theListener) {
        super(itemView, theListener);

        ButterKnife.bind(this, itemView);

    }

    public void bind(String item, int nCurrentPos) {

        // The item and position are stored before the empty check, so they are set even for null
        // or empty text, although the image view is then left untouched.
        data = item;
        position = nCurrentPos;

        String url = item;
        if (url != null && url.length() > 0) {

            // Clearing first cancels any request still pending on this view, so a slow earlier
            // load cannot land on the row after it has been rebound.
            Glide.with(image).clear(image);
            DrawableCrossFadeFactory transition = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            // A white placeholder shows while loading, the app logo replaces any image that fails
            // to load, and DiskCacheStrategy.ALL keeps both the original and the cropped result on
            // disk.
            RequestOptions options =new RequestOptions().centerCrop().placeholder(new ColorDrawable(Color.WHITE)).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_esa_logo_program);

            // Loads the uri into the image with the options above and a 300 ms cross-fade

            Uri uri=Uri.parse(url);
            Glide.with(image.getContext()).load(uri).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(transition)).into(image);
        }
    }
}
