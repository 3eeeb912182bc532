/*
 * Robolectric tests that drive HexConvertor only through clicks and read back its TextViews. The
 * tv view holds the entry or result, result1 and result2 show it in the other two bases, and store
 * holds the running value of a chain. A fresh activity is built before each test. press() turns a
 * string into key clicks, so each test reads as a key sequence.
 */
package sc.sim.emulator8085;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HexConvertorTest {
    /**
     * The array is indexed by digit value, so Character.digit(key, 16) picks the button for 0-9
     * and A-F.
     */
    private static final int[] DIGITS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.A, R.id.B, R.id.C, R.id.D,
            R.id.E, R.id.F};
    /**
     * A character's position in KEYS is its button's index in KEY_IDS, so the two must stay in the
     * same order.
     */
    private static final String KEYS = "+-X/%=dc";
    private static final int[] KEY_IDS = {R.id.add, R.id.sub, R.id.mul, R.id.div, R.id.mod,
            R.id.equalto, R.id.del, R.id.clear};

    private HexConvertor calc;

    @Before
    public void open() {
        calc = Robolectric.buildActivity(HexConvertor.class).setup().get();
    }

    /** Clicks each key in turn: a hex digit, an operator, = , d for del or c for clear. */
    private void press(String keys) {
        for (char key : keys.toCharArray()) {
            int k = KEYS.indexOf(key);
            // Lowercase d and c hit KEYS as del and clear, so the hex digits C and D must be typed
            // in capitals. A character that is neither a key nor a hex digit makes Character.digit
            // return -1 and throws ArrayIndexOutOfBoundsException.
            calc.findViewById(k >= 0 ? KEY_IDS[k] : DIGITS[Character.digit(key, 16)]).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }

    private void assertShows(String entry, String first, String second) {
        assertEquals(entry, text(R.id.tv));
        assertEquals(first, text(R.id.result1));
        assertEquals(second, text(R.id.result2));
    }

    @Test
    public void entryShowsOtherBasesAndKeepsItsLength() {
        press("1F");
        // 0x1F is 31, and the binary line of a typed entry is padded to whole groups of four: 0001
        // 1111.
        assertShows("1F", "DEC : 31", "BIN : 0001 1111");
        assertEquals("1F", text(R.id.storeUpper));
        // Entry keeps only the last four hex digits: 1F then ABC drops the leading 1, leaving FABC
        // = 15*4096 + 10*256 + 11*16 + 12 = 64188.
        press("ABC");
        assertShows("FABC", "DEC : 64188", "BIN : 1111 1010 1011 1100");

        calc.findViewById(R.id.dec).performClick();
        // 25 decimal is 0x19; binary 11001 is padded to 0001 1001.
        press("25");
        assertShows("25", "HEX : 19", "BIN : 0001 1001");

        calc.findViewById(R.id.bin).performClick();
        // A binary entry keeps the last 16 digits, so typing 17 digits drops the leading 1 and
        // leaves a value of 1.
        press("10000000000000001");
        assertShows("0000000000000001", "HEX : 1", "DEC : 1");
    }

    @Test
    public void switchingBaseHidesDigitsAndClears() {
        press("12+3");
        calc.findViewById(R.id.dec).performClick();
        assertShows("", "", "");
        assertEquals("", text(R.id.store));
        // Decimal mode hides the letter digits; binary mode, below, also hides 2 and up.
        assertEquals(View.GONE, calc.findViewById(R.id.A).getVisibility());
        assertEquals(View.VISIBLE, calc.findViewById(R.id.nine).getVisibility());

        calc.findViewById(R.id.bin).performClick();
        assertEquals(View.GONE, calc.findViewById(R.id.two).getVisibility());
        assertEquals(View.VISIBLE, calc.findViewById(R.id.one).getVisibility());

        calc.findViewById(R.id.hex).performClick();
        assertEquals(View.VISIBLE, calc.findViewById(R.id.F).getVisibility());
        assertEquals(View.VISIBLE, calc.findViewById(R.id.two).getVisibility());
        // the pending + was dropped with the rest: 5 alone leaves = disabled
        press("5");
        assertFalse(calc.findViewById(R.id.equalto).isEnabled());
    }

    @Test
    public void chainsOperatorsLeftToRight() {
        calc.findViewById(R.id.dec).performClick();
        // An operator pressed while another is pending evaluates it first, so 7+5 is already 12 in
        // store when X is applied.
        press("7+5X");
        assertEquals("12", text(R.id.store));
        press("2=");
        // 12X2 = 24 = 0x18. A computed result's binary line is not padded (11000), unlike a typed
        // entry.
        assertShows("24", "HEX : 18", "BIN : 11000");

        calc.findViewById(R.id.hex).performClick();
        // Evaluation is strictly left to right with integer division: F/2 = 15/2 = 7, then 7%4 =
        // 3.
        press("F/2%4=");
        assertShows("3", "DEC : 3", "BIN : 11");

        press("A-F=");
        // A-F = 10-15 = -5. HEX and BIN show its 32-bit two's complement (fffffffb), while DEC
        // shows the sign.
        assertShows("fffffffb", "DEC : -5", "BIN : 11111111111111111111111111111011");
    }

    @Test
    public void operatorAfterNegativeResultContinuesFromIt() {
        // The chain continues from -5, not from the unsigned value of its hex text: -5+1 = -4 =
        // fffffffc.
        press("A-F=+1=");
        assertShows("fffffffc", "DEC : -4", "BIN : 11111111111111111111111111111100");

        calc.findViewById(R.id.bin).performClick();
        // In binary, 1-11 is 1-3 = -2, then X11 gives -2*3 = -6 = fffffffa.
        press("1-11=X11=");
        assertShows("11111111111111111111111111111010", "HEX : fffffffa", "DEC : -6");
    }

    @Test
    public void deleteAndClear() {
        press("12d");
        assertShows("1", "DEC : 1", "BIN : 0001");
        press("d");
        assertShows("", "", "");
        // Once the entry is empty, every operator, =, del and clear are disabled.
        for (int id : KEY_IDS) {
            assertFalse(calc.findViewById(id).isEnabled());
        }

        // Clear also empties store, so the pending 3+ is gone and 2 followed by = leaves 2 on
        // display.
        press("3+4c");
        assertShows("", "", "");
        assertEquals("", text(R.id.store));
        press("2=");
        assertEquals("2", text(R.id.tv));
    }

    @Test
    public void divisionOrModuloByZeroRestarts() {
        // A zero divisor toasts, starts a new HexConvertor and finishes this one.
        press("5/0=");
        assertEquals("Arithmetic Error", ShadowToast.getTextOfLatestToast());
        assertEquals(HexConvertor.class.getName(),
                shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calc.isFinishing());

        // The old activity is finishing, so a new one is built. Here the zero modulo is evaluated
        // by the following + rather than by =.
        open();
        press("5%0+");
        assertEquals("Arithmetic Error", ShadowToast.getTextOfLatestToast());
        assertTrue(calc.isFinishing());
    }

    @Test
    public void equalsWaitsForPendingOperator() {
        press("5");
        assertFalse(calc.findViewById(R.id.equalto).isEnabled());
        press("+");
        // Right after an operator the add key is disabled until a second operand digit is typed.
        assertFalse(calc.findViewById(R.id.add).isEnabled());
        press("3");
        assertTrue(calc.findViewById(R.id.equalto).isEnabled());
        assertTrue(calc.findViewById(R.id.add).isEnabled());
    }

    @Test
    public void secondOperatorInARowReplacesThePendingOne() {
        press("7+X2=");
        // 7X2 = 14 = e, so X replaced the pending + rather than acting on a missing operand.
        assertEquals("e", text(R.id.tv));
    }

    @Test
    public void digitAfterEqualsStartsNewEntry() {
        press("2+3=4");
        // A digit after = starts a new entry instead of appending to the result 5; then 4+1 = 5.
        assertShows("4", "DEC : 4", "BIN : 0100");
        press("+1=");
        assertEquals("5", text(R.id.tv));
    }
}
