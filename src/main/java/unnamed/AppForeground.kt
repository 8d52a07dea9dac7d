/*
 * Process-wide background flag, true until setInBackground(false) is called.
 */
package unnamed

object AppForeground {
    private var sInBackground: Boolean = true

    fun isInBackground(): Boolean = sInBackground
    fun setInBackground(value: Boolean) { sInBackground = value }
}
