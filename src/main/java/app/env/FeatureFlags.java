/*
 * Static flags computed once from the device SDK level when the class loads.
 */
package app.env;

import android.os.Build;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = null;

    public static final boolean supportsQ = Build.VERSION.SDK_INT >= 29;

}
