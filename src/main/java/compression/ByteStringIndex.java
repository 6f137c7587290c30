/*
 * Immutable pair of a ByteString and an int index; the constructor takes data before index.
 */
package compression;

import okio.ByteString;

public final class ByteStringIndex {

    public final int index;

    public final ByteString data;

    public ByteStringIndex(ByteString data, int index) {
        this.index = index;
        this.data = data;
    }
}
