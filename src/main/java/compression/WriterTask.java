/*
 * okhttp queue task that drives writes for one Connection, named after the connection's name plus
 * " writer". Each run calls writeNext and returns 0 to run again at once when it returns true, or
 * -1 to stop. An IOException fails the connection with a null response and also stops the task.
 */
package compression;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;
import text.StringAppender;

public final class WriterTask extends Task {

    public final Connection connection;

    public WriterTask(Connection connection) {
        super(StringAppender.concat(new StringBuilder(), connection.name, " writer"), true);

        this.connection = connection;
    }

    @Override
    public final long runOnce() {
        Connection connection = this.connection;
        try {
            return connection.writeNext() ? 0L : -1L;
        } catch (IOException e) {
            connection.fail(e, null);
            return -1L;
        }
    }
}
