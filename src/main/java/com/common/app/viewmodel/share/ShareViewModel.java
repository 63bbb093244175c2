/*
 * Exposes one LiveData string to ShareFragment. It starts with fixed text and changes only when
 * text is set.
 */
package com.common.app.viewmodel.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text that ShareFragment shows.
 */
public class ShareViewModel extends ViewModel {

    /**
     * Public and mutable so it can be changed directly; observers see each setValue.
     */
    public MutableLiveData<String> text = new MutableLiveData<>("This is share fragment");

    public LiveData<String> getText() {
        return text;
    }
}
