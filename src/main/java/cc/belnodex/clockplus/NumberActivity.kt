/*
 * Digital clock that redraws time, date and an AM/PM label once a second through a Handler message
 * loop. onResume and each tap on the layout post MSG_REFRESH, and the handler calls showTime.
 * showTime renders the current time, clears any pending refresh and schedules the next one a
 * second later. Taps toggle 24-hour and 12-hour display, and the hour/minute separator depends on
 * the orientation read in onCreate.
 */
package cc.belnodex.clockplus

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * 数字时钟Activity
 */
class NumberActivity : AppCompatActivity() {

    private var is24 = true
    /**
     * Separator between hours and minutes; it stays empty if the orientation is neither landscape
     * nor portrait, giving e.g. 0905.
     */
    private var mark:String = ""
    private var handler : Handler = WithoutLeakHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_number)

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val mConfiguration = this.resources.configuration //获取设置的配置信息
        val ori = mConfiguration.orientation //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            mark = ":"
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mark = "\n"
        }

        findViewById<ConstraintLayout>(R.id.layer_view).setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(view: View) {
                is24 = !is24
                handler.sendEmptyMessage(MSG_REFRESH)
            }
        })

        // 关闭
        findViewById<ImageView>(R.id.iv_white_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })

        //修改字体
        val textView_time = findViewById<TextView>(R.id.textView_time)
        val font = Typeface.createFromAsset(assets, "fonts/alternate_bold.ttf")
        textView_time.typeface = font
        val textView_date = findViewById<TextView>(R.id.textView_date)
        textView_date.typeface = font
    }

    override fun onResume() {
        super.onResume()
        handler.sendEmptyMessage(MSG_REFRESH)
    }

    fun showTime() {
        val mCalendar = Calendar.getInstance()

        val year = mCalendar[Calendar.YEAR] // 获取年份
        val month = mCalendar[Calendar.MONTH] + 1 // 获取月份
        val day = mCalendar[Calendar.DATE] // 获取日
        val hour24 = mCalendar[Calendar.HOUR_OF_DAY] // 小时(24时制)
        // Calendar.HOUR is 0 to 11; this maps 0 to 12 and keeps 1 to 11, e.g. (0 + 11) % 12 + 1 =
        // 12 and (5 + 11) % 12 + 1 = 5.
        var hour12 = (mCalendar[Calendar.HOUR] + 11) % 12 + 1 // 小时(12时制)
        val minute = mCalendar[Calendar.MINUTE] // 分
        val amPm = mCalendar[Calendar.AM_PM] // 获取时段 0 为 AM, 1为PM

        if (is24) {
            hour12 = hour24
        }

        // The hour is zero-padded to two digits, e.g. 9 with the landscape mark becomes 09:, and
        // the minute is padded the same way, giving 09:05.
        var timeStr: String = "" + hour12 + mark
        if (hour12 < 10) {
            timeStr = "0$hour12$mark"
        }

        timeStr = if (minute < 10) {
            timeStr + "0" + minute
        } else {
            timeStr + minute
        }

        // MONTH is zero-based, hence the +1 above; month and day are not padded.
        findViewById<TextView>(R.id.textView_date).text = "" + year + "/" + month + "/" + day
        findViewById<TextView>(R.id.textView_time).text = timeStr
        findViewById<TextView>(R.id.textView_am_pm).text =  if (is24) "" else if (amPm == Calendar.AM) "AM" else "PM"

        // 只保留一个刷新循环
        handler.removeMessages(MSG_REFRESH)
        // Without the removal above, every tap or resume would add another loop and the display
        // would refresh more than once a second.
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000)
    }

    /**
     * Holds the activity only through a WeakReference so queued messages do not keep it alive;
     * once it is collected, get returns null, the message is ignored and the loop stops.
     */
    private class WithoutLeakHandler(activity: NumberActivity) : Handler() {
        private val mActivity: WeakReference<NumberActivity> = WeakReference (activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_REFRESH) {
                val activity = mActivity.get()
                activity?.showTime()
            }
        }
    }

    companion object {
        const val MSG_REFRESH = 100 // 刷新时间
    }
}
