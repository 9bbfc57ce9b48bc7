package dalvirex.wewe.utils.helper

import android.graphics.Color

class ColorHelper {
    companion object {
        /**
         * Uses the character codes of the first three characters as the red, green and blue
         * channels. A null input, or one shorter than three characters, gives plain red.
         */
        fun stringToRgb(input: String?): Int {
            return if (input != null && input.length >= 3) {
                val r = input[0].code
                val g = input[1].code
                val b = input[2].code
                Color.rgb(r, g, b)
            } else {
                Color.RED
            }
        }
    }
}
