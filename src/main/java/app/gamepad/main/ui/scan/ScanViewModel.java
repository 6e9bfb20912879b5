/*
 * Holds the scan screen's device lines as live data, starting empty; setItems replaces the whole
 * list and must run on the main thread.
 */
package app.gamepad.main.ui.scan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;

public final class ScanViewModel extends ViewModel {

    public final MutableLiveData<List<String>> items = new MutableLiveData<>(Collections.emptyList());

    public void setItems(List<String> list) {
        items.setValue(list);
    }
}
