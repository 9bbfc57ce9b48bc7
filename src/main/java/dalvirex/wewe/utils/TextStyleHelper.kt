/*
 * Builds SpannableStrings that color part of a message. colorId goes straight into
 * ForegroundColorSpan, so it must be a resolved color int, not a resource ID. styleText bolds and
 * colors the text before the first colon. For example, "Name: hi" styles indices 0 to 4, which is
 * "Name", and text with no colon comes back plain.
 */
package dalvirex.wewe.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class TextStyleHelper {
    companion object {
        fun styleText(text: String, colorId: Int): SpannableString {
            val colonIndex = text.indexOf(":")
            val spannableString = SpannableString(text)
            if (colonIndex != -1) {
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val colorSpan = ForegroundColorSpan(colorId)
                spannableString.setSpan(
                    boldStyleSpan,
                    0,
                    colonIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    colorSpan,
                    0,
                    colonIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }

        fun getFormattedActivationMessage(
            baseText: String,
            timeLeft: String,
            colorId: Int
        ): SpannableString {
            val spannableString = SpannableString(baseText)
            // For baseText "Expires in 05:00" with timeLeft "05:00", start is 11 and end is 16.
            // Only the first match is colored. If timeLeft is absent, start is -1, which setSpan
            // rejects with an exception.
            val start = baseText.indexOf(timeLeft)
            val end = start + timeLeft.length
            val colorSpan = ForegroundColorSpan(colorId)
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }
    }
}
