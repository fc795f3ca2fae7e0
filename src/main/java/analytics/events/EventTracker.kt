/*
 * Keeps a set of accepted event names and drops analytics events whose name is not in it. The set
 * starts as the one stored in shared preferences, or every known event kind when nothing is
 * stored. Building the object starts a background HTTP GET whose valid response replaces the
 * in-memory set and stores it again. The request URL is built once from a base URL plus a path of
 * device manufacturer, model, OS release and application name. Until that response arrives,
 * filterEvent uses the stored or default set.
 */
package analytics.events

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import com.assaabloy.mobilekeys.api.internal.statistics.ValidEventFilter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.HashSet
import java.util.concurrent.Executor
import org.slf4j.Logger

/**
 * The url default is computed during construction and is null when the base URL cannot be parsed,
 * and then no request is sent.
 */
internal class EventTracker(
  context: Context,
  application: String,
  private val preferences: SharedPreferences,
  private val httpClient: HttpClient,
  private val url: String? = buildUrl(baseUrl(context), application),
  private val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR
): EventListFilter {

  /**
   * The key is decoded at runtime, and because defaultEvents() is passed as the default,
   * getStringSet returns a non-null set.
   */
  private var eventFilter = ValidEventFilter(
    preferences.getStringSet(StringCipher.decodeWithTwoKeys("",
      (CipherMaskGamma.value() xor 0x7f185e5f).toChar(),
      (CipherMaskAlpha.value() xor 0x9c699737.toInt()).toChar()), defaultEvents())!!)

  /**
   * SyncConfig() is passed as the HttpClient.
   */
  constructor(context: Context, application: String): this(context, application,
    preferences(context), SyncConfig())

  init {
    // This init block comes after the eventFilter initializer, so the stored or default filter is
    // already set when the request starts.
    fetchEvents()
  }

  // Loads the list of accepted events from the server and stores it for later runs.
  private fun fetchEvents() {
    url?.let {
      // The first callback ignores its argument, so only the second one can change the filter.
      execute(AsyncCalls.toAsyncTask(httpClient.request(it, HttpClient.Method.GET, null),
        { _ -> },
        { response ->
          if (response.isValid) {
            // Non-valid responses skip this block, so the previous filter stays in use.
            eventFilter = GsonInstrumentation.fromJson(Gson(),
              response.body(), ValidEventFilter::class.java)
            // apply() writes to disk in the background and reports no failure.
            with(preferences.edit()) {
              putStringSet(StringCipher.decodeWithTwoKeys("",
                (CipherMaskDelta.value() xor 0xe746d299.toInt()).toChar(),
                (CipherMaskBeta.value() xor 0x75638).toChar()), eventFilter.events)
                .apply()
            }
          }
        }))
    }
  }

  private fun execute(task: AsyncTask<Unit, Unit, *>) {
    AsyncTaskInstrumentation.executeOnExecutor(task, executor)
  }

  // Until a filter has been stored, every known event kind is accepted.
  private fun defaultEvents(): Set<String> =
    Event.EventKind.values().mapTo(HashSet()) { it.eventName() }

  /**
   * The event is returned unchanged when its kind's name is in the current set, and null
   * otherwise.
   */
  override fun filterEvent(event: Event): Event? =
    if (eventFilter.events.contains(event.key.eventName())) event else null

  companion object UrlBuilder {

    private val log: Logger = ClassRefs.loggerFor(UrlBuilder::class.java)

    private val threeKeyText = StringCipher.decodeWithThreeKeys("",
      (CipherMaskAlpha.value() xor 0x9c6997ac.toInt()).toChar(),
      (CipherMaskBeta.value() xor 0x7560a).toChar(),
      (CipherMaskGamma.value() xor 0x7f185ee1).toChar())
    private val twoKeyText = StringCipher.decodeWithTwoKeys("",
      (CipherMaskBeta.value() xor 0x7563c).toChar(),
      (CipherMaskBeta.value() xor 0x75636).toChar())

    // Path segment made of device manufacturer, model, OS release and the application name.
    private fun userAgentSuffix(application: String): String =
      with(StringBuilder(StringCipher.decodeWithThreeKeys("",
        (CipherMaskGamma.value() xor 0x7f185e3e).toChar(),
        (CipherMaskGamma.value() xor 0x7f185e62).toChar(),
        (CipherMaskBeta.value() xor 0x7563a).toChar()))) {
        // For manufacturer Acme, model X1, release 13 and application app, the decoded prefix is
        // followed by Acme/X1/13, a decoded separator, then app/.
        append(Build.MANUFACTURER)
          .append('/').append(Build.MODEL).append('/').append(Build.VERSION.RELEASE)
          .append(StringCipher.decodeWithTwoKeys("",
            (CipherMaskDelta.value() xor 0xe746d2ba.toInt()).toChar(),
            (CipherMaskAlpha.value() xor 0x9c699738.toInt()).toChar()))
          .append(application).append('/')
      }.toString()

    // Returns null when the base URL cannot be parsed.
    private fun buildUrl(baseUrl: String, application: String): String? {
      val suffix = userAgentSuffix(application)
      return try {
        with(URL(baseUrl)) {
          // The multi-argument URI constructor quotes characters not allowed in a path, so a space
          // in a model name becomes %20. Any query or fragment of the base URL is dropped.
          URI(protocol, null, host, port, path + suffix, null, null).toURL().toExternalForm()
        }
      } catch (e: MalformedURLException) {
        // Either parse failure gives null, which the url?.let in fetchEvents skips.
        null
      } catch (e: URISyntaxException) {
        null
      }
    }
  }

}
