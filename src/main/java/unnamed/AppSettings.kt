/*
 * Reads the private "app" preferences: two flags that default to false, and a first launch time.
 */
package unnamed

import android.content.Context

import com.dorvoro.common.MyApplication

private fun prefs() = MyApplication.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)

object AppSettings {
    fun isPrivacyAccepted(): Boolean = prefs().getBoolean("privacy_accepted", false)
    fun isRestricted(): Boolean = prefs().getBoolean("restricted", false)
}

object LaunchRecord {
    fun getFirstLaunchTime(): Long {
        val prefs = prefs()
        val time = prefs.getLong("first_launch_time", 0L)
        // The first call stores the current time but still returns 0; later calls return that
        // stored time.
        if (time <= 0L) prefs.edit().putLong("first_launch_time", System.currentTimeMillis()).apply()
        return time
    }
}
