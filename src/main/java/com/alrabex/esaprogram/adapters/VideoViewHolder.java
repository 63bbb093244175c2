/*
 * Binds a VideoItem to a list row. The title is shown only when it is non-empty, and the image is
 * a thumbnail whose address is built from the video's address, with the app logo as the fallback.
 */
package com.alrabex.esaprogram.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrabex.esaprogram.library.UrlUtils;
import com.common.app.list.ItemClickListener;
import com.common.app.list.BaseViewHolder;
import app.shared.core.model.VideoItem;

import butterknife.ButterKnife;

import com.alrabex.esaprogram.R;

import java.net.MalformedURLException;

public class VideoViewHolder extends BaseViewHolder<VideoItem> {

    public ImageView image;

    public TextView title;

    public VideoViewHolder(View itemView, ItemClickListener theListener) {
        super(itemView, theListener);

        ButterKnife.bind(this, itemView);

    }

    public void bind(VideoItem item, int nCurrentPos) {

        data = item;
        position = nCurrentPos;

        String sTitle = item.title;
        if (sTitle != null && sTitle.length() > 0) {

            title.setVisibility(View.VISIBLE);
            title.setText(item.title);

        } else {
            // GONE rather than INVISIBLE, so an empty title takes up no space in the row.
            title.setVisibility(View.GONE);
        }

        try {

            // YouTube thumbnail of the video
            String url = "https://img.youtube.com/vi/" + UrlUtils.getYouTubeVideoId(item.url) + "/0.jpg";
            // The logo resource is handed to loadImage as the image to use when this load fails.
            UrlUtils.loadImage(image, url, R.drawable.ic_esa_logo_program);

        } catch (MalformedURLException e) {
            e.printStackTrace();

            // If building or loading the thumbnail throws MalformedURLException, the logo is set
            // directly instead.
            image.setImageResource(R.drawable.ic_esa_logo_program);
        }

    }
}
