/*
 * Created once when the class loads and shared for the life of the process; keyInput holds the
 * PadInput key service and padInput the StickInput joystick one.
 */
package app.input;

/**
 * The app's single input services: view models and the scan screen read them, and the main
 * activity feeds them its key and joystick events.
 */
public final class AppServices {
    public static final TextInput textInput = new TextInput();

    public static final PadInput keyInput = new PadInput();

    public static final StickInput padInput = new StickInput();

    public static final BluetoothStateReceiver btStateReceiver = new BluetoothStateReceiver();
}
