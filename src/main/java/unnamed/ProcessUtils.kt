/*
 * Names the current process; the main process is the one named like the package.
 */
package unnamed

import android.app.Application
import android.content.Context

object ProcessUtils {
    fun getProcessName(context: Context): String = Application.getProcessName()
    fun isMainProcess(context: Context): Boolean = getProcessName(context) == context.packageName
}
