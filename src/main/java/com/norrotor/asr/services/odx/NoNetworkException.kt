/*
 * An IOException whose message defaults to "No network connection" when none is given.
 */
package com.norrotor.asr.services.odx

import java.io.IOException

class NoNetworkException(message: String = "No network connection") : IOException(message)
