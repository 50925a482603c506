// Stand-in for the ad service (play-services-ads), which no registry here serves. No ad network is
// reached: a request is never filled, so no ad loads, isLoaded stays false and the banner stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    val isLoaded = false
    fun loadAd(request: AdRequest) {}
    fun show() {}
}

class AdView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var adListener: AdListener? = null
    fun loadAd(request: AdRequest) {}
}
