/*
 * Pairs a title string with a Configurations.AccountCategory value.
 */
package com.norrotor.asr.business.account

import com.norrotor.asr.Configurations

class AccountCategoryItem(
        val title: String,
        val category: Configurations.AccountCategory
)
