/*
 * Exposes the shared span list from AppServices.textInput as LiveData for a console screen. The
 * constructor seeds the LiveData with that list and subscribes to textInput.listeners. Each
 * onSpansChanged call republishes the list it receives, and onCleared unsubscribes.
 */
package app.console.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.text.Spanned;

import androidx.lifecycle.LiveData;

import app.input.AppServices;
import app.input.TextListener;

import java.util.List;

public final class ConsoleViewModel extends ViewModel implements TextListener {

    /**
     * Holds the same list object as textInput.spans, not a copy.
     */
    public final List<Spanned> lines = AppServices.textInput.spans;

    public final MutableLiveData<List<Spanned>> linesLive = new MutableLiveData<>();

    public final LiveData<List<Spanned>> linesData;

    public ConsoleViewModel() {
        linesLive.setValue(lines);
        linesData = linesLive;
        AppServices.textInput.listeners.add(this);
    }

    @Override
    public void onSpansChanged(List<Spanned> list) {
        linesLive.setValue(list);
    }

    @Override
    protected void onCleared() {
        AppServices.textInput.listeners.remove(this);
    }
}
