/*
 * Declares an empty interface that has no members to implement.
 */
package com.norrotor.asr.services

interface ApiInterface
