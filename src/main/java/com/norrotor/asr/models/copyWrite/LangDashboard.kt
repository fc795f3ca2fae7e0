/*
 * Empty class that @Keep protects from shrinking, with no strings of its own and no LangModel
 * parent.
 */
package com.norrotor.asr.models.copyWrite

import androidx.annotation.Keep

@Keep
class LangDashboard {
}
