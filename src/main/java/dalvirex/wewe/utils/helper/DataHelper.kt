/*
 * Turns the server's UTC timestamps in "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" form into local display
 * strings, and turns second counts into clock durations, whole days and future dates. Each method
 * builds new formatters on every call, so the methods share no state and can be called in any
 * order. The parsing methods read the input as UTC and print in the device's default time zone.
 * The methods that take seconds count them from the current moment.
 */
package dalvirex.wewe.utils.helper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DataHelper {
    companion object {
        fun parseTimeFromIso8601DateTime(dateTime: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            // parse throws ParseException when the text does not match the pattern, so the
            // empty-string fallback below covers only a null result.
            val date = inputFormat.parse(dateTime)
            val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
            return date?.let { outputFormat.format(it) } ?: ""
        }

        fun parseTimeFromDateTime(dateTime: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val date = inputFormat.parse(dateTime)
            val outputFormat = SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
            return date?.let { outputFormat.format(it) } ?: ""
        }

        /**
         * Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, printed as "1:02:05". 125
         * seconds has no hours and prints as "02:05".
         */
        fun getDuration(duration: Long): String {
            val hours = duration / 3600
            val minutes = (duration % 3600) / 60
            val secs = duration % 60
            return if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, secs)
            } else {
                String.format("%02d:%02d", minutes, secs)
            }
        }

        fun getDateInChat(date: String, language: String): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val createdAtCal = Calendar.getInstance().apply {
                // A null parse result falls back to the current moment rather than failing.
                time = sdf.parse(date) ?: Date()
            }
            // The month name is spelled in the given language, so an English language code gives
            // something like "5 March". No zone is set here, so the default zone applies.
            val sdfDate = SimpleDateFormat("d MMMM", Locale(language))
            return sdfDate.format(createdAtCal.time)
        }

        fun getSecondsUntil(targetDate: String?): Long? {
            return if (targetDate != null) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                val date = dateFormat.parse(targetDate) ?: return null
                val targetTime = date.time
                val currentTime = System.currentTimeMillis()
                // Returns null when the target is now or already past, so callers never get zero
                // or a negative count. The difference is cut down to whole seconds.
                if (targetTime > currentTime) (targetTime - currentTime) / 1000 else null
            } else null
        }

        fun formatSubsDate(secondsLeft: Long): String {
            // The date depends on when this is called, because secondsLeft is added to the present
            // time. The same input gives a later date on a later day.
            val futureTime = System.currentTimeMillis() + secondsLeft * 1000
            val date = Date(futureTime)
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            return sdf.format(date)
        }

        fun daysSubsUntil(secondsLeft: Long): Long {
            // Counts whole days only: 129599 seconds, just under one and a half days, gives 1.
            return secondsLeft / (60 * 60 * 24)
        }

        fun formatDateFromSeconds(secondsUntilDate: Long): String {
            val currentTimeMillis = System.currentTimeMillis()
            // Uses the same arithmetic as formatSubsDate and differs only in the output pattern.
            val targetTimeMillis = currentTimeMillis + secondsUntilDate * 1000
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return dateFormat.format(Date(targetTimeMillis))
        }
    }
}

/**
 * The current time in UTC, in the same "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" form the server sends.
 */
fun getCurrentUtcTime(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        // Locale.US fixes the formatting locale whatever the device setting is. The other
        // formatters here use the default locale.
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date())
