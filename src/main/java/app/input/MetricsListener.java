package app.input;

/**
 * Callbacks for changes to a rectangle, a point and five flags.
 */
public interface MetricsListener {
    void onRectChanged(float xMin, float yMin, float xMax, float yMax);

    void onPointChanged(float x, float y);

    void onFlagsChanged(boolean controlPoint1, boolean controlPoint2, boolean control, boolean path, boolean metricsTop);
}
