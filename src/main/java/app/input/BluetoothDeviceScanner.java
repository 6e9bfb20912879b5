/*
 * Every call builds a fresh list from the adapter reached through the context's BluetoothManager,
 * so each result reflects the bonds at that moment.
 */
package app.input;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the devices bonded to the Bluetooth adapter, one "name address" line each.
 */
public final class BluetoothDeviceScanner {

    private final Context context;

    public BluetoothDeviceScanner(Context context) {
        this.context = context;
    }

    /**
     * Empty when the device has no adapter. Without the Bluetooth permission this throws
     * SecurityException.
     */
    public List<String> getDeviceInfo() {
        List<String> lines = new ArrayList<>();
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        // A missing manager and a missing adapter both end in the empty list.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                // Through string concatenation, a device with no name gives the text null before
                // its address.
                lines.add(device.getName() + " " + device.getAddress());
            }
        }
        return lines;
    }
}
