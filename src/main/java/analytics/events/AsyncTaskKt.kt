/*
 * Wraps three lambdas in an AsyncTask: the first runs in the background, its result goes to block
 * on the main thread, and cancellation reaches function as a CancellationException. Built tasks
 * are not started until executed.
 */
package analytics.events

import android.os.AsyncTask
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

fun <T> createTask(first: () -> T, function: (Throwable) -> Unit, block: (T) -> Unit): AsyncTask<Unit, Unit, T> =
        object: AsyncTask<Unit, Unit, T>() {
            override fun doInBackground(vararg params: Unit?) = first()

            override fun onPostExecute(result: T) = block(result)

            // Any result passed here is dropped, and function sees only cancellation.
            override fun onCancelled(result: T) = function(CancellationException())
        }

/**
 * Starts at once on the shared AsyncTask thread pool.
 */
fun <T> createTaskOnThreadPool(first: () -> T, function: (Throwable) -> Unit, block: (T) -> Unit): AsyncTask<Unit, Unit, T> =
        executeAsync(AsyncTask.THREAD_POOL_EXECUTOR, first, function, block)

// Creates the task and starts it on the given executor without any parameters.
fun <T> executeAsync(executor: Executor, first: () -> T, function: (Throwable) -> Unit, block: (T) -> Unit): AsyncTask<Unit, Unit, T> =
        createTask(first, function, block).executeOnExecutor(executor)
