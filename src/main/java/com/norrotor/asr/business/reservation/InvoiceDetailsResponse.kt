/*
 * Lets invoice details reuse the GetReservationDetailsResponse type unchanged.
 */
package com.norrotor.asr.business.reservation

typealias InvoiceDetailsResponse = GetReservationDetailsResponse
