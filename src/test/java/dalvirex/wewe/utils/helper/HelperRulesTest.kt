/*
 * Plain JUnit checks of helper rules: CheckVersion's update test, DataHelper's duration, day,
 * countdown and local-time formatting, and the shape and spread of RandomCode strings.
 */
package dalvirex.wewe.utils.helper

import dalvirex.wewe.utils.RandomCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HelperRulesTest {

    @Test
    fun versionsCompareNumericallyPartByPart() {
        // Parts compare as numbers: as text 3.0.10 would sort below 3.0.6, yet here it asks for an
        // update while 3.0.6 does not.
        assertTrue(CheckVersion.isNeedToUpdate("3.0.10"))
        assertTrue(CheckVersion.isNeedToUpdate("3.1"))
        assertFalse(CheckVersion.isNeedToUpdate("3.0.6"))
        assertFalse(CheckVersion.isNeedToUpdate("3.0.5.9"))
        // A part that is not a number gives no update.
        assertFalse(CheckVersion.isNeedToUpdate("2.x.99"))
    }

    @Test
    fun durationsAndDays() {
        // 3725 s is 1 h 2 min 5 s; under an hour the hour part is left off, so 125 s gives 02:05.
        assertEquals("1:02:05", DataHelper.getDuration(3725))
        assertEquals("02:05", DataHelper.getDuration(125))
        // 172799 s is one second short of two days, so the whole days round down to 1.
        assertEquals(1, DataHelper.daysSubsUntil(172799))
    }

    @Test
    fun secondsUntilOnlyForFutureDates() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val inAnHour = format.format(Date(System.currentTimeMillis() + 3_600_000))
        // The range allows for the clock moving between formatting the date and making the call.
        assertTrue(DataHelper.getSecondsUntil(inAnHour)!! in 3590..3600)
        assertNull(DataHelper.getSecondsUntil(format.format(Date(System.currentTimeMillis() - 1000))))
        assertNull(DataHelper.getSecondsUntil(null))
    }

    @Test
    fun utcTimesShownInLocalTime() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
        try {
            // With the default zone at GMT+2, 10:30 UTC shows as 12:30.
            assertEquals("12:30", DataHelper.parseTimeFromIso8601DateTime("2024-03-05T10:30:00.000Z"))
            assertEquals("05.03 12:30", DataHelper.parseTimeFromDateTime("2024-03-05T10:30:00.000Z"))
            // the chat's day header: 22:30 UTC is already the next day here
            assertEquals("6 March", DataHelper.getDateInChat("2024-03-05T22:30:00.000Z", "en"))
        } finally {
            // Restores the JVM-wide default zone so that later tests are not affected.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun randomCodesAreTwelveUppercaseLettersOrDigits() {
        val codes = (1..50).map { RandomCode.generateRandomString() }
        assertTrue(codes.all { it.matches(Regex("[A-Z0-9]{12}")) })
        // Allows at most four repeated codes among the 50.
        assertTrue(codes.toSet().size > 45)
    }
}
