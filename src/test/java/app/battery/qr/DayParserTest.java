/*
 * Checks that DayParser.parseDay turns a one-character day code into a day number.
 */
package app.battery.qr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayParserTest {

    @Test
    public void mapsDigitsZeroLettersAndOtherCharacters() {
        assertEquals(5, DayParser.parseDay("5"));
        // Zero maps to 31, not to day zero.
        assertEquals(31, DayParser.parseDay("0"));
        assertEquals(12, DayParser.parseDay("C"));
        assertEquals(30, DayParser.parseDay("Y"));
        assertEquals(DayParser.DEFAULT_DAY, DayParser.parseDay("I"));
    }
}
