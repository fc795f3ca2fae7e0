/*
 * Declares an empty class with no properties and no body.
 */
package com.norrotor.asr.business.mobilekeys

class RevokeKeyOutput
