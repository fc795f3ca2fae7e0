/*
 * Declares an empty analytics interface that has no members to implement.
 */
package com.norrotor.asr.services.analytics

interface AnalyticsInterface
