/*
 * Receives a status string when an ad load ends.
 */
package loading;

/**
 * A callback told the end of an ad load. callbacks.ResultCallback is the one the native-ad preload
 * takes.
 */
public interface LoadCallback {
    void onLoadFinished(String status);
}
