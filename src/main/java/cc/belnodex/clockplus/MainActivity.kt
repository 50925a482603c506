/*
 * Start screen that initializes the Mobile Ads SDK, loads one interstitial and one banner, and
 * opens the digital or the clock screen from two images. Both image handlers share the single
 * interstitial created in onCreate. Each handler starts its target activity first and then shows
 * the interstitial only if it has finished loading. The ad listeners only write to the log.
 */
package cc.belnodex.clockplus

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // 全屏广告
        MobileAds.initialize(this@MainActivity) {}
        // Created once per onCreate and captured by both click listeners below; the shown code
        // calls loadAd on it only here, so every later tap relies on this single request.
        var mInterstitialAd = InterstitialAd(this)
        // 单元ID
        mInterstitialAd.adUnitId =
            "ca-app-pub-0000000000000000/0000000000"
        // Create ad request.
        // Start loading the ad in the background.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.i("ClockPlus", "InterstitialAd---load")
            }
            override fun onAdOpened() {
                super.onAdOpened()
                Log.i("ClockPlus", "InterstitialAd---load")
            }
        }

        // 横幅广告
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        // The banner is requested from the AdView in the layout; like the interstitial listener,
        // this one only logs.
        findViewById<AdView>(R.id.adView).adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.i("ClockPlus", "adView---load")
            }
            override fun onAdOpened() {
                super.onAdOpened()
                Log.i("ClockPlus", "adView---load")
            }
        }

        findViewById<ImageView>(R.id.cv_digital).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(Intent(this@MainActivity, NumberActivity::class.java))
                // check whether the interstitial ad is loaded.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
        })

        findViewById<ImageView>(R.id.cv_analog).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(Intent(this@MainActivity, ClockActivity::class.java))
                // check whether the interstitial ad is loaded.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }
            }
        })
    }
}
