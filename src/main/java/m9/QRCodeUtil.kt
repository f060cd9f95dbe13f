/*
 * Encodes text as a QR code with ZXing, using UTF-8 and a one-module margin. It paints the
 * resulting bit matrix into a size-by-size ARGB_8888 bitmap. createQrCode is another name for
 * createQRCode.
 */
package m9

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** A square black-on-white QR code bitmap of the text, size pixels wide. */
object QRCodeUtil {

    @JvmStatic
    fun createQRCode(text: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        // The matrix is requested at size by size, so each pixel index maps to one cell in
        // row-major order: x is index mod size and y is index div size. Example: with size 200,
        // index 401 is x 1, y 2. Set cells become black and the rest white.
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun createQrCode(text: String, size: Int) = createQRCode(text, size)
}
