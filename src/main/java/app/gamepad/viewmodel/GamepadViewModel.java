package app.gamepad.viewmodel;

import a.n.q;
import a.n.y;

import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import app.input.AppServices;
import app.input.MetricsListener;
import app.input.PadInput;

import c.b_2;

/**
 * Each new instance takes over both the key and pad listener slots on AppServices, so only the
 * most recently constructed view model receives input.
 */
public final class GamepadViewModel extends y implements MetricsListener, PadInput.Listener {

    public final q<String> message = new q();

    public final q<b_2<Float, Float>> leftStick = new q();
    public final LiveData<b_2<Float, Float>> leftStickData;

    public final q<b_2<Float, Float>> rightStick = new q();
    public final LiveData<b_2<Float, Float>> rightStickData;

    public final q<Float> leftTrigger = new q();
    public final LiveData<Float> leftTriggerData;

    public final q<Float> rightTrigger = new q();
    public final LiveData<Float> rightTriggerData;

    public final q<b_2<Integer, Boolean>> buttons = new q();
    public final LiveData<b_2<Integer, Boolean>> buttonsData;

    public GamepadViewModel() {
        message.i("This is the gamepad Fragment");

        leftStick.i(new b_2<>(0F, 0F));
        leftStickData = leftStick;

        rightStick.i(new b_2<>(0F, 0F));
        rightStickData = rightStick;

        leftTrigger.i(0F);
        leftTriggerData = leftTrigger;

        rightTrigger.i(0F);
        rightTriggerData = rightTrigger;

        buttons.i(new b_2<>(0, false));
        buttonsData = buttons;

        // Plain field assignment replaces any earlier listener; this is not a list of listeners.
        AppServices.keyInput.listener = this;
        AppServices.padInput.listener = this;
    }

    /**
     * Every call produces five button updates, always in the order left, right, up, down, confirm.
     * Unset flags still produce a key-up, so observers see repeated false entries for keys that
     * were never pressed.
     */
    @Override
    public void onFlagsChanged(boolean left, boolean right, boolean up, boolean down, boolean confirm) {
        if (left) {
            // The event argument is null here, so onKeyDown and onKeyUp must not read it.
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        } else {
            onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, null);
        }

        if (right) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        } else {
            onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        }

        if (up) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
        } else {
            onKeyUp(KeyEvent.KEYCODE_DPAD_UP, null);
        }

        if (down) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
        } else {
            onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, null);
        }

        if (confirm) {
            onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, null);
        } else {
            onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, null);
        }
    }

    @Override
    public void onRectChanged(float leftX, float leftY, float rightX, float rightY) {
        // Each stick is stored as its own (x, y) pair, so the two sticks update separately.
        leftStick.i(new b_2<>(leftX, leftY));
        rightStick.i(new b_2<>(rightX, rightY));
    }

    @Override
    public void onPointChanged(float leftTrigger, float rightTrigger) {
        this.leftTrigger.i(leftTrigger);
        this.rightTrigger.i(rightTrigger);
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        // The KeyEvent is ignored; only the key code and pressed state are kept.
        buttons.i(new b_2<>(keyCode, true));
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        buttons.i(new b_2<>(keyCode, false));
    }

}
