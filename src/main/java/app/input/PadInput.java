/*
 * Any action other than ACTION_DOWN counts as up. The listener, if set, hears the event first. The
 * console then always gets a line with the key's constant name, or with its number when the map
 * has none; for example, code 300 going up logs "300 up".
 */
package app.input;

import android.view.KeyEvent;

/**
 * Passes key events to one listener and logs each as a console line naming the key.
 */
public final class PadInput {

    public interface Listener {
        void onKeyDown(int keyCode, KeyEvent event);

        void onKeyUp(int keyCode, KeyEvent event);
    }

    public Listener listener;

    private final KeyCodeNames keyCodeNames = new KeyCodeNames();

    public void onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (listener != null) {
            if (down) {
                listener.onKeyDown(keyCode, event);
            } else {
                listener.onKeyUp(keyCode, event);
            }
        }
        String name = keyCodeNames.names.getOrDefault(keyCode, String.valueOf(keyCode));
        AppServices.textInput.addLine(name + (down ? " down" : " up"));
    }
}
