/*
 * Has one method per value type; bindString alone takes its value before its position.
 */
package statement;

/**
 * Binds query arguments at one-based positions.
 */
public interface ArgumentBinder {
    void bindNull(int position);

    void bindBlob(int position, byte[] value);

    void bindDouble(int position, double value);

    void bindLong(int position, long value);

    void bindString(String value, int position);
}
