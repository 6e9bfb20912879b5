/*
 * Supplies an item list as LiveData; it starts as an immutable one-element list and nothing here
 * replaces it.
 */
package app.help.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;

public final class HelpViewModel extends ViewModel {

    public final MutableLiveData<List<String>> items = new MutableLiveData<>();
    public final LiveData<List<String>> itemsData;

    public HelpViewModel() {
        items.setValue(Collections.singletonList(""));
        itemsData = items;
    }
}
