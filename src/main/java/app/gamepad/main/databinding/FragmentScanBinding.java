/*
 * inflate builds the scan layout, and the constructor looks up the device list once, so that field
 * is fixed for the binding's life. The caller attaches getRoot() itself, and the two setters only
 * store their values.
 */
package app.gamepad.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.gamepad.main.R;
import app.gamepad.main.ui.scan.ScanViewModel;

/**
 * Binding for res/layout/fragment_scan.xml, written by hand in the shape of a generated one.
 */
public class FragmentScanBinding {

    private final View root;

    public final RecyclerView recyclerListThing;

    private LifecycleOwner lifecycleOwner;

    private ScanViewModel scanModel;

    private FragmentScanBinding(View root) {
        this.root = root;
        recyclerListThing = root.findViewById(R.id.recycler_list_thing);
    }

    public static FragmentScanBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached, with no parent layout params applied.
        return new FragmentScanBinding(inflater.inflate(R.layout.fragment_scan, null, false));
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setScanModel(ScanViewModel scanModel) {
        this.scanModel = scanModel;
    }

    public View getRoot() {
        return root;
    }
}
