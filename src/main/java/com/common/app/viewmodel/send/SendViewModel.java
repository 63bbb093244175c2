/*
 * Exposes one LiveData string to SendFragment. It starts with fixed text and changes only when
 * text is set.
 */
package com.common.app.viewmodel.send;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text that SendFragment shows.
 */
public class SendViewModel extends ViewModel {

    /**
     * Public and mutable so it can be changed directly; observers see each setValue.
     */
    public MutableLiveData<String> text = new MutableLiveData<>("This is send fragment");

    public LiveData<String> getText() {
        return text;
    }
}
