/*
 * Makes random 12-character codes and renders a string as a QR bitmap. generateRandomString picks
 * each character from 36 uppercase letters and digits with one shared SecureRandom, giving 36^12
 * possible codes. generateQRCode asks ZXing to encode at 400x400, then copies each cell of the
 * matrix into a bitmap one pixel at a time. It returns null when encoding fails.
 */
package dalvirex.wewe.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.security.SecureRandom

class RandomCode {
    companion object {
        private val secureRandom = SecureRandom()

        fun generateRandomString(): String {
            val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            return (1..12)
                .map { chars[secureRandom.nextInt(chars.length)] }
                .joinToString("")
        }

        fun generateQRCode(password: String): Bitmap? {
            val qrCodeWriter = QRCodeWriter()
            try {
                val bitMatrix = qrCodeWriter.encode(
                    password,
                    BarcodeFormat.QR_CODE,
                    400,
                    400
                )
                val width = bitMatrix.width
                val height = bitMatrix.height
                // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                return bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
