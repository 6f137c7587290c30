/*
 * Draws every value from ThreadLocalRandom.current(), fetched on each call, so each caller uses
 * its own thread's generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Implementation of [gg.a_2] that wraps JVM's [ThreadLocalRandom].
 */
class ThreadLocalRandomSource: gg.a_2() {

    override fun a(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * until is exclusive; ThreadLocalRandom throws IllegalArgumentException when from is not below
     * until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }
}
