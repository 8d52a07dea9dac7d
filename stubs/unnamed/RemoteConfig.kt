// Stand-in for the remote config service: it serves the app's "remote_config" preferences.
package unnamed

import android.content.Context

import com.dorvoro.common.MyApplication

object RemoteConfig {
    fun init(key: String, secret: String) {}

    private fun prefs() = MyApplication.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    fun getSplashAdId(): String = prefs().getString("splash_ad_id", "")!!
    fun getBidAdId(): String = prefs().getString("bid_ad_id", "")!!
    fun getSplashDelaySeconds(): Int = prefs().getInt("splash_delay_seconds", 0)
}
