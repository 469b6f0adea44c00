/*
 * Static arithmetic helpers on long values: division with a chosen rounding mode, a binary
 * greatest common divisor, and multiplication that clamps to the long range instead of wrapping.
 * The helpers share no mutable state, and each result depends only on its arguments.
 */
package app.math;

import java.math.RoundingMode;

public final class LongArithmetic {
    private static final int SIEVE_30 = -545925251;
    private static final long[][] millerRabinBaseSets;

    /**
     * Truncating division gives the quotient toward zero, and the remainder decides whether to
     * step one unit away from zero. For example, n=-7, d=2 gives div=-3, rem=-1 and signum=-1.
     * FLOOR falls through to UP and returns -4. A zero d throws ArithmeticException at the
     * division.
     */
    public static long divideRounded(long n, long d, RoundingMode roundingMode) {
        // fails fast on a null rounding mode
        roundingMode.getClass();
        long div = n / d;
        long rem = n - (div * d);
        // An exact division needs no rounding in any mode, so it returns before the mode is
        // examined.
        if (rem == 0) {
            return div;
        }
        // 1 if n and d have the same sign, -1 otherwise
        int signum = (int) ((n ^ d) >> 63) | 1;
        boolean increment;
        switch (roundingMode) {
            case UNNECESSARY:
                if (rem != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return div;
            case DOWN:
                return div;
            case FLOOR:
                if (signum >= 0) {
                    return div;
                }
                // falls through
            case UP:
                break;
            case CEILING:
                if (signum <= 0) {
                    return div;
                }
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                long absRem = Math.abs(rem);
                // Equals 2|rem|-|d| without doubling rem, so it is zero on an exact tie and
                // positive above half. For example, n=7, d=2 gives div=3 and rem=1, so the value
                // is 0. HALF_EVEN then sees the odd quotient and rounds to 4.
                long cmpRemToHalfDivisor = absRem - (Math.abs(d) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    increment = roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (div & 1) != 0);
                } else {
                    increment = cmpRemToHalfDivisor > 0;
                }
                if (!increment) {
                    return div;
                }
                break;
            default:
                throw new AssertionError();
        }
        // Every path that reaches here rounds away from zero, and signum carries the true sign of
        // the quotient.
        return div + ((long) signum);
    }

    // Binary GCD: strips common factors of two, then subtracts odd values
    public static long gcd(long a, long b) {
        // Both inputs must be non-negative, and gcd(0, b) is b. In the loop, a becomes |a-b| with
        // its factors of two removed, and b becomes the smaller value. For example, gcd(12,18)
        // reduces to a=3 and b=9, then a=6 becomes 3, and the result is 3<<1=6.
        androidx.core.util.Preconditions.checkArgument(a >= 0, "%s (%s) must be >= 0", "a", a);
        androidx.core.util.Preconditions.checkArgument(b >= 0, "%s (%s) must be >= 0", "b", b);
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos;
        while (a != b) {
            long delta = a - b;
            // min(delta, 0) without branching
            long minDeltaOrZero = (delta >> 63) & delta;
            a = (delta - minDeltaOrZero) - minDeltaOrZero;
            b += minDeltaOrZero;
            a >>= Long.numberOfTrailingZeros(a);
        }
        // Only the twos shared by both inputs belong to the divisor, hence the minimum of the two
        // counts.
        return a << Math.min(aTwos, bTwos);
    }

    /**
     * The sum of leading zeros and leading ones of both operands bounds the bit length of the
     * product. Above 65 the product always fits, below 64 it always overflows, and only 64 or 65
     * needs an exact check.
     */
    public static long saturatedMultiply(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a);
        int leadingZeros2 = Long.numberOfLeadingZeros(~a);
        int leadingZeros3 = Long.numberOfLeadingZeros(b);
        int leadingZeros4 = Long.numberOfLeadingZeros(~b);
        int totalLeadingZeros = (leadingZeros + leadingZeros2) + (leadingZeros3 + leadingZeros4);
        if (totalLeadingZeros <= 65) {
            // Long.MAX_VALUE for a positive product, Long.MIN_VALUE for a negative one
            long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
            // A negative a times MIN_VALUE cannot be represented, and a=-1 would wrap silently, so
            // it clamps.
            if (totalLeadingZeros < 64 || (a < 0 && b == Long.MIN_VALUE)) {
                return limit;
            }
            long result = a * b;
            // Dividing back detects overflow in the borderline case, and the a != 0 test avoids
            // dividing by zero.
            if (a != 0 && result / a != b) {
                return limit;
            }
            return result;
        }
        return a * b;
    }

    static {
        millerRabinBaseSets = new long[][]{{291830, 126401071349994536L}, {885594168, 725270293939359937L, 3569819667048198375L}, {273919523040L, 15, 7363882082L, 992620450144556L}, {47636622961200L, 2, 2570940, 211991001, 3749873356L}, {7999252175582850L, 2, 4130806001517L, 149795463772692060L, 186635894390467037L, 3967304179347715805L}, {585226005592931976L, 2, 123635709730000L, 9233062284813009L, 43835965440333360L, 761179012939631437L, 1263739024124850375L}, {Long.MAX_VALUE, 2, 325, 9375, 28178, 450775, 9780504, 1795265022}};
    }
}
