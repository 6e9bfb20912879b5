package app.help.viewmodel;

import a.n.q;
import a.n.y;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;

public final class HelpViewModel extends y {

    public final q<List<String>> items = new q();
    public final LiveData<List<String>> itemsData;

    public HelpViewModel() {
        // Starts with a one-element list that cannot be modified.
        items.i(Collections.singletonList(""));
        itemsData = items;
    }
}
