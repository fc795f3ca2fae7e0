/*
 * Room entity with one text column, where an id of 0 lets Room assign the next rowid on insert.
 */
package com.norrotor.asr.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_copy_write_data")
data class CopyWrite(@ColumnInfo(name = "data") val copyWriteData: String) {
  @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0
}
