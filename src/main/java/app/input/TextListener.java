/*
 * Single-method callback that hands implementers a list of Spanned text values.
 */
package app.input;

import android.text.Spanned;

import java.util.List;

public interface TextListener {
    void onSpansChanged(List<Spanned> list);
}
