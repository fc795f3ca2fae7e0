/*
 * Persists queued analytics events, returning an Int per insert, reading them in limited batches,
 * and deleting by id, by custom id or by trimming to a limit.
 */
package analytics.events

import org.json.JSONObject

/**
 * Persistence abstraction for queued analytics events.
 */
internal interface EventStore {

    fun insertEvent(customId: String, properties: JSONObject): Int

    fun getEvents(limit: Int): EventBatch

    fun deleteEvent(id: Int)

    fun deleteCustomIds(customIds: Array<String>)

    fun trimEvents(limit: Int)

    fun deleteEvents(customId: String)
}
