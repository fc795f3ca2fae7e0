/*
 * Groups three mutable strings (message id, member id and action) for one request.
 */
package com.norrotor.asr.business.account

class MemberDeactivateRequest(var messageId: String, var memberId: String, var action: String)
