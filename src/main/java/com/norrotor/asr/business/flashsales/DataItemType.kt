/*
 * Constants for the two row kinds: title and flash sale list.
 */
package com.norrotor.asr.business.flashsales

class DataItemType {
    companion object {
        const val FLASH_SALE_TITLE = 0
        const val FLASH_SALE = 1
    }
}
