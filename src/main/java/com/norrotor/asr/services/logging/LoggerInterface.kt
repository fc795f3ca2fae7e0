/*
 * Declares an empty logging interface that has no members to implement.
 */
package com.norrotor.asr.services.logging

interface LoggerInterface
