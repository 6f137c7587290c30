package compression;

import bytes.DataBuffer;
import bytes.DeflaterOutput;

import java.io.Closeable;
import java.util.zip.Deflater;

public final class Compressor implements Closeable {

    public final boolean gzip;
    public final DataBuffer buffer;
    public final Deflater deflater;
    public final DeflaterOutput sink;

    public Compressor(boolean gzip) {
        this.gzip = gzip;

        buffer = new DataBuffer();
        // With nowrap set to true, the Deflater writes raw deflate data with no zlib header or
        // checksum.
        deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);

        sink = new DeflaterOutput(buffer, deflater);
    }

    @Override
    public final void close() {
        sink.close();
    }
}
