package app.random;

import java.io.Serializable;

public abstract class RandomBase {

    /**
     * Returns the next random [Int] from the random number generator after reducing it to the specified [bitCount] number of lower bits.
     *
     * @param bitCount number of lower bits to leave.
     */
    public abstract int nextBits(int bitCount);

    /**
     * Returns the next random [Int] from the random number generator,
     * covering the specified range: from [fromInclusive] until [untilExclusive].
     *
     * @throws IllegalArgumentException if [fromInclusive] is greater than or equal to [untilExclusive].
     */
    public int nextInt(int fromInclusive, int untilExclusive) {
        boolean arrg = untilExclusive > fromInclusive;
        if (arrg) {
            int n = untilExclusive - fromInclusive;
            // Widths up to 2^31 - 1 stay positive. A width of exactly 2^31 wraps to MIN_VALUE and
            // still counts as a power of two.
            if (n > 0 || n == Integer.MIN_VALUE) {
                // Power-of-two widths take the low bits directly. For example, n = 8 gives
                // bitCount 3 and offsets 0..7, and MIN_VALUE gives 31 bits.
                if ((-n & n) == n) {
                    int bitCount = 31 - Integer.numberOfLeadingZeros(n);
                    return fromInclusive + nextBits(bitCount);
                } else {
                    while (true) {
                        // The shift keeps r in [0, 2^31).
                        int r = nextRawInt() >>> 1;
                        int result = r % n;
                        // The sum overflows negative only when r falls in the last incomplete
                        // block of n values. Redrawing then keeps every remainder equally likely.
                        if (r - result + (n - 1) >= 0) {
                            return fromInclusive + result;
                        }
                    }
                }
            } else {
                // The range width overflowed: draw until a value falls inside it.
                while (true) {
                    int r = nextRawInt();
                    if (fromInclusive <= r && r < untilExclusive) {
                        return r;
                    }
                }
            }
        } else {
            String message = "Random range is empty: [" + fromInclusive + ", " + untilExclusive + ").";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public abstract int nextRawInt();

    public static final DefaultRandom Default = new DefaultRandom();

    public static final RandomProvider implementation;

    static {
        xa.b_2.a.getClass();
        Integer num = za.a_2.a_3.a;
        // Only a non-null value below 34 selects ThreadLocalRandomProvider; null selects the other
        // provider.
        boolean belowApi34 = num != null && num < 34;
        if (belowApi34) {
            implementation = new ThreadLocalRandomProvider();
        } else {
            implementation = new db.a_2();
        }
    }

    /**
     * Holds no state; every call forwards to implementation.
     */
    public static final class DefaultRandom extends RandomBase implements Serializable {

        @Override
        public int nextBits(int bitCount) {
            return implementation.nextBits(bitCount);
        }

        @Override
        public int nextRawInt() {
            return implementation.nextRawInt();
        }

        @Override
        public int nextInt(int fromInclusive, int untilExclusive) {
            return implementation.nextInt(fromInclusive, untilExclusive);
        }

    }
}
