package app.prefs

import android.util.Log

/** The app's own log line, such as "setMyList ## message". */
fun log(message: String) {
    Log.d("app", message)
}

/**
 * Runs a use case's suspend invoke on the calling thread until it ends, for Java callers
 * (kotlinx's runBlocking declares InterruptedException, which their methods do not).
 */
fun <T> runBlocking(block: suspend () -> T): T = kotlinx.coroutines.runBlocking { block() }
