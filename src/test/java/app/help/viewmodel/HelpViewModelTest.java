/*
 * Checks that a new HelpViewModel's item live data already holds a single empty string, readable
 * with no owner or observer.
 */
package app.help.viewmodel;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpViewModelTest {

    @Test
    public void startsWithOneEmptyItem() {
        assertEquals(Collections.singletonList(""), new HelpViewModel().itemsData.getValue());
    }
}
