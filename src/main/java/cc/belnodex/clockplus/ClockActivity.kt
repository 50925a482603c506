/*
 * Keeps the screen on, reads the current hour, minute and second once at creation, hands them to
 * ClockView and starts it. The close image only finishes the activity, and the activity never
 * passes the view another time after this.
 */
package cc.belnodex.clockplus

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar

class ClockActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clock)

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 关闭
        findViewById<ImageView>(R.id.iv_white_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        // HOUR_OF_DAY runs 0 to 23, so the view receives a 24-hour value, e.g. 21 rather than 9 in
        // the evening.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        findViewById<ClockView>(R.id.clock).setTime(hour, minute, second)
        findViewById<ClockView>(R.id.clock).start()
    }
}
