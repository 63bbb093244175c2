/*
 * Finds the R.id.image view in the row and assigns it to the holder's image field, throwing with a
 * message that names the field if the view is missing or of the wrong type.
 */
package com.alrabex.esaprogram.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.alrabex.esaprogram.R;

import butterknife.internal.Utils;

public class PictureViewHolder_ViewBinding implements Unbinder {
  public PictureViewHolder_ViewBinding(PictureViewHolder target, View view) {
    target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'",ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
