/*
 * Declares an empty class with no members and no behavior.
 */
package com.norrotor.asr.views.customviews

class BuyVouchersResetFilterDialog
