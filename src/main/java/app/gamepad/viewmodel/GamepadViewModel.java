/*
 * Turns gamepad input into LiveData for a gamepad screen. The constructor seeds every stream with
 * a neutral value. It then installs itself as the listener of both AppServices.keyInput and
 * AppServices.padInput, replacing whatever listener was there, so the most recently built instance
 * receives the events. Stick positions arrive together through onRectChanged and triggers through
 * onPointChanged. Keys, including D-pad flags, end up as (key code, pressed) pairs in buttons.
 */
package app.gamepad.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import app.input.AppServices;
import app.input.MetricsListener;
import app.input.PadInput;

import kotlin.Pair;

public final class GamepadViewModel extends ViewModel implements MetricsListener, PadInput.Listener {

    public final MutableLiveData<String> message = new MutableLiveData<>();

    public final MutableLiveData<Pair<Float, Float>> leftStick = new MutableLiveData<>();
    /**
     * Each *Data field is the same object as the mutable field above it, typed read-only for
     * observers.
     */
    public final LiveData<Pair<Float, Float>> leftStickData;

    public final MutableLiveData<Pair<Float, Float>> rightStick = new MutableLiveData<>();
    public final LiveData<Pair<Float, Float>> rightStickData;

    public final MutableLiveData<Float> leftTrigger = new MutableLiveData<>();
    public final LiveData<Float> leftTriggerData;

    public final MutableLiveData<Float> rightTrigger = new MutableLiveData<>();
    public final LiveData<Float> rightTriggerData;

    public final MutableLiveData<Pair<Integer, Boolean>> buttons = new MutableLiveData<>();
    public final LiveData<Pair<Integer, Boolean>> buttonsData;

    public GamepadViewModel() {
        message.setValue("This is the gamepad Fragment");

        leftStick.setValue(new Pair<>(0F, 0F));
        leftStickData = leftStick;

        rightStick.setValue(new Pair<>(0F, 0F));
        rightStickData = rightStick;

        leftTrigger.setValue(0F);
        leftTriggerData = leftTrigger;

        rightTrigger.setValue(0F);
        rightTriggerData = rightTrigger;

        // Key code 0 with pressed false is the neutral starting value.
        buttons.setValue(new Pair<>(0, false));
        buttonsData = buttons;

        AppServices.keyInput.listener = this;
        AppServices.padInput.listener = this;
    }

    /**
     * Each of the five flags becomes a down or up event for one D-pad key with a null KeyEvent, in
     * the order left, right, up, down, center. Because buttons holds one pair, its final value is
     * always the center key's state, for example (KEYCODE_DPAD_CENTER, false) when confirm is
     * false. Active observers see all five pairs, since setValue delivers each one.
     */
    @Override
    public void onFlagsChanged(boolean left, boolean right, boolean up, boolean down, boolean confirm) {
        if (left) {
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

    /**
     * Both sticks update on each call, even if only one moved.
     */
    @Override
    public void onRectChanged(float leftX, float leftY, float rightX, float rightY) {
        leftStick.setValue(new Pair<>(leftX, leftY));
        rightStick.setValue(new Pair<>(rightX, rightY));
    }

    @Override
    public void onPointChanged(float leftTrigger, float rightTrigger) {
        this.leftTrigger.setValue(leftTrigger);
        this.rightTrigger.setValue(rightTrigger);
    }

    /**
     * The KeyEvent is not read, so the null passed from onFlagsChanged is accepted.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        buttons.setValue(new Pair<>(keyCode, true));
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        buttons.setValue(new Pair<>(keyCode, false));
    }

}
