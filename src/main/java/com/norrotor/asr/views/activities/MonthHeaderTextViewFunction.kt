/*
 * Casts a month header view to TextView, throwing ClassCastException for any other view.
 */
package com.norrotor.asr.views.activities

import android.view.View
import android.widget.TextView

object MonthHeaderTextViewFunction : (View) -> TextView {
    override fun invoke(view: View): TextView = view as TextView
}
