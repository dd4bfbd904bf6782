package callbacks;

import loading.LoadCallback;

/**
 * Told once when a native-ad preload ends: with the error text when it failed or was not started,
 * or with a short status when an ad is ready. Kotlin callers pass a lambda `{ status -> }`.
 */
public interface ResultCallback extends LoadCallback {
}
