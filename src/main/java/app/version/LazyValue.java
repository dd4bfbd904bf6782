package app.version;

/**
 * A value that can report whether it has been initialized yet.
 */

public interface LazyValue {
    boolean isInitialized();

    /**
     * Returns the held value. Callers can test isInitialized first.
     */
    Object getValue();
}
