package compression;

import java.io.IOException;

import okhttp3.Response;

/**
 * A web socket connection whose writer runs as a {@link WriterTask}: writeNext writes one queued
 * frame and answers whether more may follow; fail closes the connection with the error.
 */
public abstract class Connection {

    public final String name;

    public Connection(String name) {
        this.name = name;
    }

    public abstract boolean writeNext() throws IOException;

    public abstract void fail(Exception e, Response response);
}
