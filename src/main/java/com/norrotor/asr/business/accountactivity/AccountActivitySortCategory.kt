/*
 * Sort categories for account activity: ViewAll, Earned and Redeemed.
 */
package com.norrotor.asr.business.accountactivity

enum class AccountActivitySortCategory {
    ViewAll,
    Earned,
    Redeemed
}
