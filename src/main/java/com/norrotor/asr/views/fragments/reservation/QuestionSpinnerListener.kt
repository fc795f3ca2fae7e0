/*
 * Turns a spinner choice into a boolean answer on an AsrQuestion and keeps the fragment's
 * answeredQuestionList in step with it. The spinner's tag holds a question id, and a selection
 * only counts if that id is in the view model's form list. Position 1 sets the answer to true and
 * any other position sets it to false. Position 0 removes the id from the list, any other position
 * adds it, and each path ends by revalidating.
 */
package com.norrotor.asr.views.fragments.reservation

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.norrotor.asr.business.reservation.healthDeclaration.AsrQuestion

class QuestionSpinnerListener (private val spinner: Spinner,    private val fragment: HealthDeclarationBaseFragment,
                               private val item : AsrQuestion): AdapterView.OnItemSelectedListener {
   override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        spinner.setSelection(position)
        // The tag must be a String question id, since any other tag type makes this cast throw.
        val selection = spinner.tag as String
        // If no form question has this id, the whole selection is ignored.
        val question = fragment.healthDeclarationViewModel.asQuestionsListForm.find { question -> question.questionId == selection }
        question?.let {
            if (position == 1) {
                item.answer = true
                fragment.validateFormChange()
            } else {
                item.answer = false
            }
            when (position) {
                0 -> {
                    if (fragment.answeredQuestionList.contains(item.questionId)) {
                        fragment.answeredQuestionList.remove(item.questionId)
                    }
                    fragment.validateInput()
                }
                else -> {
                    // The id is added only when it is absent, so picking position 2 twice does not
                    // duplicate it, and validateFormChange runs only on that first add.
                    if (!fragment.answeredQuestionList.contains(question.questionId)) {
                        fragment.answeredQuestionList.add(item.questionId.toString())
                        fragment.validateFormChange()
                    }
                    fragment.validateInput()
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
