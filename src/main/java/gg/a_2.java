/*
 * Forwards every draw to the java.util.Random that a() supplies, calling a() anew each time.
 */
package gg;

/**
 * A Kotlin Random that draws from the java.util.Random that a() answers.
 */
public abstract class a_2 extends kotlin.random.Random {

    public abstract java.util.Random a();

    /**
     * Java masks shift distances to five bits, so bitCount 0 would shift by 32, which means not at
     * all. The mask -bitCount >> 31 is all ones for 1 to 32 and zero for 0, which clears that
     * case.
     */
    @Override
    public int nextBits(int bitCount) {
        // The top bitCount bits of a random int; 0 bits gives 0.
        return (a().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return a().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return a().nextInt(until);
    }

    @Override
    public long nextLong() {
        return a().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return a().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return a().nextDouble();
    }

    @Override
    public float nextFloat() {
        return a().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        a().nextBytes(array);
        return array;
    }
}
