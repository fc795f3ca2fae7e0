/*
 * Wraps CopyWriteDao in suspend calls that insert a CopyWrite row, delete stored copy-write data,
 * and expose the stored data as a Flow, passing each call straight to the DAO.
 */
package com.norrotor.asr.views.repository

import com.norrotor.asr.database.doa.CopyWriteDao
import com.norrotor.asr.database.entity.CopyWrite
import kotlinx.coroutines.flow.Flow

class CopyWriteVersionDBRepo (
    private val copyWriteDao: CopyWriteDao
) {
    suspend fun insertCopyWriteData(copyWrite: CopyWrite) {
        copyWriteDao.insert(copyWrite)
    }
    suspend fun deleteCopyWriteData() {
        copyWriteDao.deleteCopyWrite()
    }

    /**
     * Returns the DAO's Flow unchanged, and the element type allows null.
     */
    suspend fun getAllCopyWriteData(): Flow<CopyWrite?> = copyWriteDao.getAllCopyWriteData()

}
