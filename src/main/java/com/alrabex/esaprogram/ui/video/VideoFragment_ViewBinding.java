/*
 * Assigns the fragment's two view fields by id from the inflated root. It fails with a message
 * naming the field if either view is missing or has another type. unbind does nothing, so both
 * references stay set.
 */
package com.alrabex.esaprogram.ui.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrabex.esaprogram.R;

public class VideoFragment_ViewBinding implements Unbinder {
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
