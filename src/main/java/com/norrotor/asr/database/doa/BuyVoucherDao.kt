/*
 * Room access to the vouchers table, read either as LiveData that re-emits on each change or as a
 * one-shot list that blocks the caller. Entries are found by programme code and purchase type, and
 * are removed singly, in batches or all at once.
 */
package com.norrotor.asr.database.doa

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norrotor.asr.business.buyVoucher.Voucher

@Dao
interface BuyVoucherDao {
  @Insert fun insert(voucher: Voucher)

  @Query("select * from vouchers")
  fun getAllVouchers(): LiveData<List<Voucher>>

  @Update fun update(voucher: Voucher)

  @Delete fun delete(voucher: Voucher)

  @Query("SELECT * from vouchers")
  fun getAllVouchesAsList(): List<Voucher>

  @Query(
    "SELECT * FROM vouchers WHERE voucherProgrammeCode = :code AND purchaseAs = :purchaseAs"
  )
  /**
   * Returns null when no row matches both code and purchaseAs; when several match, Room returns
   * the first.
   */
  suspend fun getEntityByVoucherProgrammeCode(
    code: String,
    purchaseAs: String
  ): Voucher?

  @Delete fun delete(vararg vouchers: Voucher)

  @Delete fun deleteMultipleVouchers(vouchers: ArrayList<Voucher>)

  @Query("DELETE FROM vouchers")
  suspend fun deleteAllBuyVouchersFromCart()
}
