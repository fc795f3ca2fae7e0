/*
 * Declares an empty navigation interface that has no members to implement.
 */
package com.norrotor.asr.services.navigation

interface NavigationInterface
