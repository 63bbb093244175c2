/*
 * Assigns the layout's R.id.list RecyclerView to the fragment's list field, throwing with the
 * field name if it is missing or of another type.
 */
package com.alrabex.esaprogram.ui.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.alrabex.esaprogram.R;

import butterknife.internal.Utils;

public class GalleryFragment_ViewBinding implements Unbinder {
  public GalleryFragment_ViewBinding(GalleryFragment target, View view) {
    target.list = Utils.findRequiredViewAsType(view, R.id.list,"field 'list'",RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
