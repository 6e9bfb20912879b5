/*
 * Builds a code-to-name map from KeyEvent's public static int KEYCODE_ fields by reflection and
 * compares KeyCodeNames with it code by code. The size and null checks show the map holds exactly
 * codes 0 to 285 and nothing else.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class KeyCodeNamesTest {

    /** Every code from 0 to 285 carries the name of the KeyEvent constant with that value. */
    @Test
    public void namesMatchKeyEventConstants() throws Exception {
        Map<Integer, String> constants = new HashMap<>();
        for (Field field : KeyEvent.class.getFields()) {
            if (field.getName().startsWith("KEYCODE_") && Modifier.isStatic(field.getModifiers())
                    && field.getType() == int.class) {
                // getInt(null) works because the fields are static; if two constants shared a
                // value, the last one read would win.
                constants.put(field.getInt(null), field.getName());
            }
        }
        KeyCodeNames keyCodeNames = new KeyCodeNames();
        for (int code = 0; code <= 285; code++) {
            assertEquals("code " + code, constants.get(code), keyCodeNames.names.get(code));
        }
        assertEquals(286, keyCodeNames.names.size());
        assertNull(keyCodeNames.names.get(-1));
        assertNull(keyCodeNames.names.get(286));
    }
}
