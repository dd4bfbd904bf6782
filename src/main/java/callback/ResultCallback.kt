/*
 * Declared as a fun interface, so Kotlin callers can pass a lambda that takes the Boolean.
 */
package callback

/**
 * The result of a confirmation or policy dialog.
 */
fun interface ResultCallback {
    fun onConfirmed(confirmed: Boolean)
}
