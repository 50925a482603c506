package cc.belnodex.clockplus

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class NumberActivityTest {

    @Test
    fun showsTimeTogglesTwelveHourAndCloses() {
        // Noon here, which the 12-hour clock shows as 12.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (36 - Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]) % 24))
        val activity = Robolectric.buildActivity(NumberActivity::class.java)
        // Date, time (portrait) and AM/PM shown after 'action', read on either side of it so that a
        // minute turning does no harm.
        fun assertShows(is24: Boolean, action: () -> Unit) {
            val before = Calendar.getInstance()
            action()
            val texts = listOf(R.id.textView_date, R.id.textView_time, R.id.textView_am_pm)
                .map { activity.get().findViewById<TextView>(it)!!.text.toString() }
            assertTrue(texts.toString(), listOf(before, Calendar.getInstance()).any { c ->
                texts == listOf("${c[Calendar.YEAR]}/${c[Calendar.MONTH] + 1}/${c[Calendar.DATE]}",
                    "%02d\n%02d".format(if (is24) c[Calendar.HOUR_OF_DAY] else (c[Calendar.HOUR] + 11) % 12 + 1, c[Calendar.MINUTE]),
                    if (is24) "" else if (c[Calendar.AM_PM] == Calendar.AM) "AM" else "PM")
            })
        }
        val looper = shadowOf(Looper.getMainLooper())
        assertShows(true) { activity.setup() }
        for (is24 in listOf(false, true)) {
            assertShows(is24) { activity.get().findViewById<View>(R.id.layer_view)!!.performClick(); looper.idle() }
        }
        // The Handler loop refreshes the time each second.
        activity.get().findViewById<TextView>(R.id.textView_time)!!.text = ""
        assertShows(true) { looper.idleFor(Duration.ofSeconds(1)) }

        activity.get().findViewById<View>(R.id.iv_white_close)!!.performClick()
        assertTrue(activity.get().isFinishing)
        TimeZone.setDefault(null)
    }
}
