/*
 * Pairs an okio Buffer with a deflate sink, so bytes written to sink land compressed in buffer at
 * the default level. nowrap=true writes raw deflate without a zlib header or checksum, matching
 * Decompressor's Inflater(true). close closes the sink.
 */
package compression;

import okio.Buffer;
import okio.DeflaterSink;

import java.io.Closeable;
import java.util.zip.Deflater;

public final class Compressor implements Closeable {

    public final boolean gzip;
    public final Buffer buffer;
    public final Deflater deflater;
    public final DeflaterSink sink;

    public Compressor(boolean gzip) {
        this.gzip = gzip;

        buffer = new Buffer();
        deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);

        sink = new DeflaterSink(buffer, deflater);
    }

    @Override
    public final void close() throws java.io.IOException {
        sink.close();
    }
}
