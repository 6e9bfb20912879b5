/*
 * Receives broadcasts, acts only on Bluetooth adapter state changes, logs the four known states
 * and passes the raw state value to every registered listener in registration order.
 */
package app.input;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BluetoothStateReceiver extends BroadcastReceiver {

    /**
     * Plain ArrayList: the same listener registered twice is notified twice, and nothing here
     * removes one.
     */
    public List<StateListener> listeners = new ArrayList<>();

    public interface StateListener {
        void onStateChanged(int state);
    }

    public void registerListener(StateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals tolerates an intent with a null action, which is simply ignored.
        if (Objects.equals(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // A missing extra yields ERROR, which matches no log case but still reaches the
            // listeners.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    Log.i("Bluetooth", "off");
                    break;
                case BluetoothAdapter.STATE_ON:
                    Log.i("Bluetooth", "on");
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Log.i("Bluetooth", "turning off");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    Log.i("Bluetooth", "turning on");
                    break;
            }
            // Every value, including ERROR and unlisted states, is forwarded; registering a
            // listener from inside this loop makes the ArrayList iterator throw
            // ConcurrentModificationException.
            for (StateListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }
}
