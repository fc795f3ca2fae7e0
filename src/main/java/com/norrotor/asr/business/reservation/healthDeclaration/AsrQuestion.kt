/*
 * Holds one form question's id, shown text, chosen answer label and yes/no answer.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

data class AsrQuestion(
    var questionId: String? = null,
    var questionText: String? = null,
    var selectedAnswer: String? = null,
    var answer: Boolean? = false
)
