/*
 * Wraps New Relic's static recording calls so callers pass a string map of attributes and get back
 * the Boolean that New Relic reports for each custom event, breadcrumb or handled exception.
 */
package com.norrotor.asr.services.analytics

import com.newrelic.agent.android.NewRelic

object AsrNewRelicEvent {
    fun traceNewRelicEvent(eventType: String, eventName: String, data: Map<String, String?>): Boolean {
        return NewRelic.recordCustomEvent(eventType, eventName, data)
    }

    fun traceBreadCrumb(breadcrumbName: String, data: Map<String, String?>): Boolean {
        return NewRelic.recordBreadcrumb(breadcrumbName, data)
    }

    fun traceHandledException(exception: Exception, data: Map<String, String?>): Boolean {
        return NewRelic.recordHandledException(exception, data)
    }

    /**
     * Makes the same recordHandledException call as traceHandledException, so both produce the
     * same result.
     */
    fun traceExceptions(exception: Exception, data: Map<String, String?>): Boolean {
        return NewRelic.recordHandledException(exception, data)
    }
}
