package compression;

import bytes.DataBuffer;
import bytes.InflaterInput;
import com.application.hunting.utils.CommonUtils;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class Decompressor implements Closeable {

    public final boolean gzip;

    public final DataBuffer buffer;

    public final Inflater inflater;

    public final InflaterInput source;

    public Decompressor(boolean gzip) {
        this.gzip = gzip;

        buffer = new DataBuffer();
        // With nowrap set to true, the Inflater expects raw deflate data with no zlib header or
        // checksum. Its input is read from buffer.
        inflater = new Inflater(true);

        source = new InflaterInput(CommonUtils.asBufferedSource(buffer), inflater);
    }

    @Override
    public final void close() {
        source.close();
    }
}
