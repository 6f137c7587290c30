/*
 * Pairs an okio Buffer with an inflate source, so compressed bytes placed in buffer read back
 * decompressed through source. Inflater(true) expects raw deflate without a zlib header or
 * checksum, matching Compressor. close closes the source.
 */
package compression;

import okio.Buffer;
import okio.InflaterSource;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class Decompressor implements Closeable {

    public final boolean gzip;

    public final Buffer buffer;

    public final Inflater inflater;

    public final InflaterSource source;

    public Decompressor(boolean gzip) {
        this.gzip = gzip;

        buffer = new Buffer();
        inflater = new Inflater(true);

        source = new InflaterSource(buffer, inflater);
    }

    @Override
    public final void close() throws java.io.IOException {
        source.close();
    }
}
