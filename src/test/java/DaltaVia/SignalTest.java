/*
 * Unit tests that pin down the Signal rules the applet relies on: argument checks, out-of-range
 * writes, shifting and scaling, linear fill, and the resampling copy constructor. Each test builds
 * its own signals, most on -12..12 with 24 samples, so no state passes between tests.
 */
package DaltaVia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidParameterException;

import org.junit.jupiter.api.Test;

/**
 * The rules of Signal that the applet's jobs rest on.
 */
class SignalTest {

    /** A signal on -12..12 with 24 samples, holding 1, 2, 3 at x = 0, 1, 2. */
    static Signal ramp() {
        Signal s = new Signal(-12, 12, 24);
        s.setAt(0, 1);
        s.setAt(1, 2);
        s.setAt(2, 3);
        return s;
    }

    @Test
    void illegalArgumentsThrow() {
        // Equal lower and upper limits are rejected.
        assertThrows(InvalidParameterException.class, () -> new Signal(3, 3, 10));
        // A sample count of zero is rejected.
        assertThrows(InvalidParameterException.class, () -> new Signal(-3, 3, 0));
        // A generator number the factory does not know is rejected.
        assertThrows(InvalidParameterException.class,
                () -> Signal.generateNewSignal(-12, 12, 24, 99));
        // Multiplying needs equal sample counts, so 24 against 25 throws.
        assertThrows(InvalidParameterException.class,
                () -> Signal.multiply(new Signal(-12, 12, 24), new Signal(-12, 12, 25)));
        // Equal counts are not enough: the limits must match too.
        assertThrows(InvalidParameterException.class,
                () -> Signal.multiply(new Signal(-12, 12, 24), new Signal(-11, 13, 24)));
    }

    @Test
    void setAtIgnoresPointsOutsideTheLimits() {
        Signal s = new Signal(-12, 12, 24);
        // -12.5 lies below the lower limit and 13 above the upper, so both writes are dropped and
        // max and min stay 0.
        s.setAt(-12.5, 4);
        s.setAt(13, -4);
        assertArrayEquals(new double[24], s.getDataArrayCopy());
        assertEquals(0, s.getMaxValue());
        assertEquals(0, s.getMinValue());
    }

    @Test
    void shiftingAndScalingMoveTheSamples() {
        // Shifting by 3 moves the ramp's 1 from x = 0 to 3 and its 3 from 2 to 5.
        Signal shifted = ramp().xShiftBy(3);
        assertEquals(0, shifted.getAt(0));
        assertEquals(1, shifted.getAt(3));
        assertEquals(3, shifted.getAt(5));

        // A scale of -1 mirrors about zero: the 3 at x = 2 lands at -2.
        Signal mirrored = ramp().xScaleBy(-1);
        assertEquals(3, mirrored.getAt(-2));
        assertEquals(2, mirrored.getAt(-1));
        assertEquals(0, mirrored.getAt(2));

        // A scale of 2 squeezes the ramp: x = 1 reads the old x = 2 (3), and x = 2 reads the old x
        // = 4, which is 0.
        Signal halved = ramp().xScaleBy(2);
        assertEquals(3, halved.getAt(1));
        assertEquals(0, halved.getAt(2));
    }

    @Test
    void fillRangeLinearDrawsALineInEitherDirection() {
        Signal s = new Signal(-12, 12, 24);
        // The end at x = 4 comes first, so samples from 0 to 4 rise by 0.5 per step; x = 3 gives
        // 1.5, and x = 5 stays 0.
        s.fillRangeLinear(4, 0, 2, 0);
        for (int x = 0; x <= 4; x++) {
            assertEquals(x / 2., s.getAt(x));
        }
        assertEquals(0, s.getAt(5));
    }

    @Test
    void theCopyConstructorCentresTheSamples() {
        // Widening to -24..24 with 48 samples keeps each value at the same x.
        Signal wide = new Signal(ramp(), -24, 24, 48);
        assertEquals(1, wide.getAt(0));
        assertEquals(3, wide.getAt(2));
        assertEquals(0, wide.getAt(3));
        assertArrayEquals(new double[10], new Signal(ramp(), -5, 5, 10).getDataArrayCopy());
    }
}
