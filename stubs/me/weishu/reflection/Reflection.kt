// Stand-in for FreeReflection: the JVM host has no hidden-API limits to lift.
package me.weishu.reflection

import android.content.Context

object Reflection {
    fun unseal(context: Context?): Int = 0
}
