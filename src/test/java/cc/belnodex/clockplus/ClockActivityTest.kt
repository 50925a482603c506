package cc.belnodex.clockplus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClockActivityTest {

    /** The colour the face draws 'degrees' clockwise from twelve, at 'part' of the dial's radius. */
    private fun colorAt(clock: View, degrees: Int, part: Double): Int {
        val bitmap = Bitmap.createBitmap(clock.width, clock.height, Bitmap.Config.ARGB_8888)
        clock.draw(Canvas(bitmap))
        val r = minOf(clock.width, clock.height) / 2 * 0.9 * part
        val a = Math.toRadians(degrees.toDouble())
        return bitmap.getPixel((clock.width / 2 + r * sin(a)).toInt(), (clock.height / 2 - r * cos(a)).toInt())
    }

    @Test
    fun faceShowsTheTimeGivenTicksAndCloses() {
        val before = Calendar.getInstance()[Calendar.SECOND]
        val activity = Robolectric.buildActivity(ClockActivity::class.java).setup().get()
        val clock = activity.findViewById<ClockView>(R.id.clock)!!
        val tick = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // The second hand at start, read on either side of it so that a second turning does no harm.
        val second = listOf(before, Calendar.getInstance()[Calendar.SECOND]).first { colorAt(clock, it * 6, 0.85) == Color.RED }
        tick()
        assertEquals(Color.RED, colorAt(clock, (second + 1) * 6, 0.85))

        // Seconds carry into minutes; the hour hand stands between 10 and 11 at 22:30.
        clock.setTime(22, 29, 59)
        assertEquals(Color.CYAN, colorAt(clock, 174, 0.6))
        tick()
        assertEquals(Color.CYAN, colorAt(clock, 180, 0.6))
        assertEquals(Color.WHITE, colorAt(clock, 315, 0.4))

        activity.findViewById<View>(R.id.iv_white_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
