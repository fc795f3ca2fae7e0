/*
 * Holds one row: a view type plus either a header or a FlashSale list, and only viewType counts in
 * equals, hashCode and copy.
 */
package com.norrotor.asr.business.flashsales

data class DataItem(
    val viewType: Int
) {
    constructor(viewType: Int,  recyclerItemList: List<FlashSale>) : this(viewType) {
        this.recyclerItemList= recyclerItemList
    }
    constructor(viewType: Int,  header: Header) : this(viewType) {
        this.header = header
    }
    var header: Header? = null
    var recyclerItemList: List<FlashSale>? = null
}
