/*
 * Exposes one LiveData string to SlideshowFragment. It starts with fixed text, and the tests
 * change it to check that the view follows.
 */
package com.common.app.viewmodel.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text that SlideshowFragment shows.
 */
public class SlideshowViewModel extends ViewModel {

    /**
     * Public and mutable so the tests can set a new value and watch the shown text follow.
     */
    public MutableLiveData<String> text = new MutableLiveData<>("This is slideshow fragment");

    public LiveData<String> getText() {
        return text;
    }
}
