/*
 * Runs onPreExecute and onPostExecute on the scope's dispatcher, and doInBackground on
 * Dispatchers.IO.
 */
@file:JvmName("TaskLauncher")

package app.icon.factory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> CoroutineScope.launch(
    onPreExecute: () -> Unit,
    doInBackground: () -> T,
    onPostExecute: (T) -> Unit
): Job {
    return launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) { doInBackground() }
        onPostExecute(result)
    }
}

/**
 * Drops the alpha byte, so 0xFF112233 becomes "#112233".
 */
fun Int.toHexColor() = String.format("#%06X", 0xFFFFFF and this)
