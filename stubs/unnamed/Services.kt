// Stand-ins for the ad services, not rebuilt, which keep what they are handed, and for the
// remote config service, which serves the app's "remote_config" preferences.
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.dorvoro.common.MyApplication

object SplashAdHelper {
    var isEnabled = true
    val calls = mutableListOf<String>()

    fun init(context: Context) { calls += "init" }
    fun initAdSdk(context: Context) { calls += "initAdSdk" }
    fun preload() { calls += "preload" }
    fun warmUp() { calls += "warmUp" }
    fun startTimer() { calls += "startTimer" }
    fun onEnterForeground(activity: Activity) { calls += "onEnterForeground" }
    fun onLeaveForeground(activity: Activity) { calls += "onLeaveForeground" }
}

object BidAdManager {
    var enabled = true

    fun isEnabled(adId: String): Boolean = enabled

    fun load(adId: String, activity: Activity, container: ViewGroup) {
        container.removeAllViews()
        container.addView(View(activity).apply { tag = adId; setBackgroundColor(Color.GRAY) })
    }
}

object AdPolicy {
    fun isEnabled(context: Context): Boolean = true
}

object RemoteConfig {
    var credentials = listOf<String>()

    fun init(key: String, secret: String) { credentials = listOf(key, secret) }

    private fun prefs() = MyApplication.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    fun getSplashAdId(): String = prefs().getString("splash_ad_id", "")!!
    fun getBidAdId(): String = prefs().getString("bid_ad_id", "")!!
    fun getSplashDelaySeconds(): Int = prefs().getInt("splash_delay_seconds", 0)
}
