/*
 * Unit tests for Convert. konvetOm must print a value with two decimals under the prefix of its
 * range, and setKoef must map an index from 0 to 3 to a multiplier.
 */
package convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertTest {

    private final Convert convert = new Convert();

    @Test
    public void konvetOmPicksUnitByRange() {
        assertEquals("4.70 GF", convert.konvetOm(4.7e9, Convert.PATTERN));
        assertEquals("4.70 MF", convert.konvetOm(4.7e6, Convert.PATTERN));
        assertEquals("2.50 KF", convert.konvetOm(2500, Convert.PATTERN));
        assertEquals("4.70 F", convert.konvetOm(4.7, Convert.PATTERN));
        // 999.5 stays in F, so the F range reaches up to just below 1000 and is not rounded into
        // KF.
        assertEquals("999.50 F", convert.konvetOm(999.5, Convert.PATTERN));
        assertEquals("47.00 mF", convert.konvetOm(0.047, Convert.PATTERN));
        assertEquals("4.70 μF", convert.konvetOm(4.7e-6, Convert.PATTERN));
        assertEquals("47.00 nF", convert.konvetOm(4.7e-8, Convert.PATTERN));
        assertEquals("100.00 pF", convert.konvetOm(1e-10, Convert.PATTERN));
        // Zero falls through to the smallest unit, pF.
        assertEquals("0.00 pF", convert.konvetOm(0, Convert.PATTERN));
    }

    @Test
    public void setKoefGivesUnitMultipliers() {
        assertEquals(1.0f, convert.setKoef(0), 0);
        assertEquals(1e-6f, convert.setKoef(1), 0);
        assertEquals(1e-9f, convert.setKoef(2), 0);
        assertEquals(1e-12f, convert.setKoef(3), 0);
        // An index past the four multipliers yields 0.
        assertEquals(0f, convert.setKoef(4), 0);
    }
}
