/*
 * Reports each joystick event in three calls: both sticks as x, y, z and rz, then both triggers,
 * then the hat as four direction flags. Nothing happens without a listener.
 */
package app.input;

import android.view.MotionEvent;

/**
 * Passes a joystick's sticks, triggers and hat to one listener.
 */
public final class StickInput {

    public MetricsListener listener;

    public void onMotionEvent(MotionEvent event) {
        if (listener == null) {
            return;
        }
        listener.onRectChanged(event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y),
                event.getAxisValue(MotionEvent.AXIS_Z), event.getAxisValue(MotionEvent.AXIS_RZ));
        listener.onPointChanged(event.getAxisValue(MotionEvent.AXIS_LTRIGGER),
                event.getAxisValue(MotionEvent.AXIS_RTRIGGER));
        // A hat axis counts only past ±0.5, so x of -1 sets the first flag and y of +1 sets the
        // fourth.
        float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float hatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        // A hat has no centre press.
        listener.onFlagsChanged(hatX < -0.5F, hatX > 0.5F, hatY < -0.5F, hatY > 0.5F, false);
    }
}
