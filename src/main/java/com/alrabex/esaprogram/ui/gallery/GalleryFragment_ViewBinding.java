package com.alrabex.esaprogram.ui.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.alrabex.esaprogram.R;

import e.b.a;

public class GalleryFragment_ViewBinding implements Unbinder {
  public GalleryFragment_ViewBinding(GalleryFragment target, View view) {
    // Fills list before onCreateView sets its adapter and grid layout manager.
    target.list = a.a(view, R.id.list,"field 'list'",RecyclerView.class);
  }
}
