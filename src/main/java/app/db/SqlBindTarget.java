package app.db;

import java.io.Closeable;

/**
 * Something that takes bind arguments by their 1-based index, as a prepared statement does.
 */
public interface SqlBindTarget extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    @Override
    void close();
}
