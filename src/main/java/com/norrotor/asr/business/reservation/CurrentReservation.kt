/*
 * Another name for Reservations, and both refer to one type.
 */
package com.norrotor.asr.business.reservation

typealias CurrentReservation = Reservations
