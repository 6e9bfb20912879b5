/*
 * A mutable static slot for one Android Context, null until assigned.
 */
package app.env;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
