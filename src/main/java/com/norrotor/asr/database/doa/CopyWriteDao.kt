/*
 * Stores copy-write text rows and streams them as a Flow that re-emits on each table change,
 * yielding the first row, or null once the table is empty.
 */
package com.norrotor.asr.database.doa

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norrotor.asr.database.entity.CopyWrite
import kotlinx.coroutines.flow.Flow

@Dao
interface CopyWriteDao {

    @Insert
    suspend fun insert(reservations: CopyWrite)

    @Query("select * from table_copy_write_data")
    fun getAllCopyWriteData(): Flow<CopyWrite?>

    @Query("DELETE FROM table_copy_write_data")
    suspend fun deleteCopyWrite()
}
