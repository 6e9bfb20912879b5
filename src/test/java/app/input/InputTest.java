/*
 * Calls MainActivity's dispatch methods directly and checks what reaches the activity-scoped view
 * models: keys as button pairs, sticks and triggers as values, the hat as d-pad presses, and key
 * events as console lines. The last test feeds the shared Bluetooth receiver both by broadcast and
 * by direct call. The input services are static, so listeners must leave them when the activity is
 * destroyed or a test ends.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.lifecycle.ViewModelProvider;

import app.console.viewmodel.ConsoleViewModel;
import app.gamepad.main.MainActivity;
import app.gamepad.viewmodel.GamepadViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Input as the app joins it: MainActivity hands events to the services behind its view models. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {

    @Test
    public void gamepadKeyReachesButtons() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // The provider on the same activity returns the instance onCreate created, which is
            // the one events reach.
            GamepadViewModel model = new ViewModelProvider(activity).get(GamepadViewModel.class);
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
            // The button live data holds the last key code together with whether it is down.
            assertEquals(new Pair<>(KeyEvent.KEYCODE_BUTTON_A, true), model.buttonsData.getValue());
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A));
            assertEquals(new Pair<>(KeyEvent.KEYCODE_BUTTON_A, false), model.buttonsData.getValue());
        }
    }

    @Test
    public void joystickMotionReachesSticksTriggersAndDpad() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            GamepadViewModel model = new ViewModelProvider(activity).get(GamepadViewModel.class);
            List<Pair<Integer, Boolean>> buttons = new ArrayList<>();
            // observeForever records every value, not only the last, and delivers any current
            // value on subscribing; clearing right after drops that one.
            model.buttonsData.observeForever(buttons::add);
            buttons.clear();

            MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
            properties.toolType = MotionEvent.TOOL_TYPE_UNKNOWN;
            MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
            coords.setAxisValue(MotionEvent.AXIS_X, 0.1F);
            coords.setAxisValue(MotionEvent.AXIS_Y, 0.2F);
            coords.setAxisValue(MotionEvent.AXIS_Z, 0.3F);
            coords.setAxisValue(MotionEvent.AXIS_RZ, 0.4F);
            coords.setAxisValue(MotionEvent.AXIS_LTRIGGER, 0.5F);
            coords.setAxisValue(MotionEvent.AXIS_RTRIGGER, 0.6F);
            coords.setAxisValue(MotionEvent.AXIS_HAT_X, -1F);
            coords.setAxisValue(MotionEvent.AXIS_HAT_Y, 1F);
            long now = SystemClock.uptimeMillis();
            // After the coords come meta state, button state, x and y precision, device id, edge
            // flags, source and flags. Only the joystick source matters, since MainActivity passes
            // no other motion on.
            MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1,
                    new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
                    0, 0, 1F, 1F, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
            activity.dispatchGenericMotionEvent(event);

            assertEquals(new Pair<>(0.1F, 0.2F), model.leftStickData.getValue());
            assertEquals(new Pair<>(0.3F, 0.4F), model.rightStickData.getValue());
            assertEquals(0.5F, model.leftTriggerData.getValue(), 0F);
            assertEquals(0.6F, model.rightTriggerData.getValue(), 0F);
            // Hat x of -1 is below -0.5, so left is pressed; hat y of +1 is above 0.5, so down is
            // pressed. The five d-pad updates come in the order left, right, up, down, centre,
            // with centre always released.
            assertEquals(Arrays.asList(
                    new Pair<>(KeyEvent.KEYCODE_DPAD_LEFT, true),
                    new Pair<>(KeyEvent.KEYCODE_DPAD_RIGHT, false),
                    new Pair<>(KeyEvent.KEYCODE_DPAD_UP, false),
                    new Pair<>(KeyEvent.KEYCODE_DPAD_DOWN, true),
                    new Pair<>(KeyEvent.KEYCODE_DPAD_CENTER, false)), buttons);
        }
    }

    /** Each key event adds a console line; a code with no name shows its number. */
    @Test
    public void keyEventAddsNamedConsoleLine() {
        ConsoleViewModel model;
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            model = new ViewModelProvider(activity).get(ConsoleViewModel.class);
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
            List<?> lines = model.linesData.getValue();
            // Only the newest line is checked, since the list may already hold lines from earlier
            // events.
            assertEquals("KEYCODE_BUTTON_A down", lines.get(lines.size() - 1).toString());
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 300));
            lines = model.linesData.getValue();
            assertEquals("300 up", lines.get(lines.size() - 1).toString());
        }
        // Once the activity is destroyed, the console model is off the shared text service's
        // listener list and gets no further lines.
        assertFalse(AppServices.textInput.listeners.contains(model));
    }

    @Test
    public void adapterStateBroadcastReachesListeners() {
        List<Integer> states = new ArrayList<>();
        // The method reference records each state the receiver passes on.
        BluetoothStateReceiver.StateListener listener = states::add;
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            AppServices.btStateReceiver.registerListener(listener);
            controller.get().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
            // Broadcasts are delivered on the main looper, so it is idled before checking.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(BluetoothAdapter.STATE_TURNING_OFF), states);

            // A direct call with another action must not reach listeners, even when it carries a
            // state extra: the receiver checks the action itself.
            AppServices.btStateReceiver.onReceive(controller.get(), new Intent(Intent.ACTION_SCREEN_ON)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
            assertEquals(Arrays.asList(BluetoothAdapter.STATE_TURNING_OFF), states);
        } finally {
            // The receiver is static, so the listener is removed in finally even if an assertion
            // fails, keeping it out of later tests.
            AppServices.btStateReceiver.listeners.remove(listener);
        }
    }
}
