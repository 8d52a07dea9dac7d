/*
 * Reads the package name and the channel and app_key string resources from the application that
 * MyApplication.getApplication() returns.
 */
package unnamed

import com.dorvoro.common.MyApplication
import com.dorvoro.common.R

object AppInfo {
    fun setDebugMode(value: Boolean) {}
    fun getPackageName(): String = MyApplication.getApplication().packageName
    fun getChannel(): String = MyApplication.getApplication().getString(R.string.channel)
    fun getAppKey(): String = MyApplication.getApplication().getString(R.string.app_key)
}
