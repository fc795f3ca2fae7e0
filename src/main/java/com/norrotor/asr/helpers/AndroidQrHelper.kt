/*
 * Encodes a string as a QR code with ZXing and copies the resulting module matrix into a
 * black-and-white ARGB_8888 Bitmap. It returns null if encoding or bitmap creation throws an
 * exception.
 */
package com.norrotor.asr.helpers

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

class AndroidQrHelper {
    fun getQrCode(input: String): Bitmap? {
        try {
            val writer = QRCodeWriter()
            val bitMatrix = writer.encode(input, BarcodeFormat.QR_CODE, 300, 300)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                // Pixels are stored row by row, so pixel (x, y) sits at index y * width + x. With
                // a width of 300, pixel (5, 2) is at index 605.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return qrBitmap
        } catch (e: Exception) {
            return null
        }
    }
}
