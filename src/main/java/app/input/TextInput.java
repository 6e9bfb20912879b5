/*
 * Keeps every added line in order and never removes one. After each add, every listener gets the
 * whole live list, not just the new line.
 */
package app.input;

import android.text.Spanned;
import android.text.SpannedString;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines of text, with the listeners told of each new line.
 */
public final class TextInput {

    public final List<Spanned> spans = new ArrayList<>();

    public final List<TextListener> listeners = new ArrayList<>();

    public void addLine(CharSequence line) {
        spans.add(new SpannedString(line));
        for (TextListener listener : listeners) {
            listener.onSpansChanged(spans);
        }
    }
}
