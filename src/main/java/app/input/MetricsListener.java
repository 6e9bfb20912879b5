package app.input;

/**
 * Callbacks for changes to a gamepad's two sticks, two triggers and five d-pad flags.
 */
public interface MetricsListener {
    void onRectChanged(float leftX, float leftY, float rightX, float rightY);

    void onPointChanged(float leftTrigger, float rightTrigger);

    void onFlagsChanged(boolean left, boolean right, boolean up, boolean down, boolean confirm);
}
