/*
 * Callback that adapters give to their row holders. data is typed as Object, so receivers cast it
 * to the adapter's item type.
 */
package com.common.app.list;

import android.view.View;

/**
 * Told of a tap on a list row: the row's view, the item it shows and its position.
 */
public interface ItemClickListener {
    void onItemClick(View view, Object data, int position);
}
