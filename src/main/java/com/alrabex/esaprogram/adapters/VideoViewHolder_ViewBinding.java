/*
 * Looks up the row's R.id.image and R.id.title views and assigns them to the holder's image and
 * title fields. The lookup throws, naming the field, if either view is missing or has the wrong
 * type.
 */
package com.alrabex.esaprogram.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alrabex.esaprogram.R;

import butterknife.internal.Utils;

public class VideoViewHolder_ViewBinding implements Unbinder {
  public VideoViewHolder_ViewBinding(VideoViewHolder target, View view) {
    target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'",ImageView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'",TextView.class);
  }

  @Override
  public void unbind() {
  }
}
