/*
 * Supplies a Random to RandomProvider by returning what the held RandomHolder's get yields.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final RandomHolder random = new RandomHolder();

    @Override
    public final Random getRandom() {
        return random.get();
    }

}
