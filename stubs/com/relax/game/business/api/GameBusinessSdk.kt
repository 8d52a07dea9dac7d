// Stand-in for the business/ad SDK, not rebuilt: it keeps what the app hands it.
package com.relax.game.business.api

import android.app.Application

object GameBusinessSdk {
    val calls = mutableListOf<String>()
    var config: a? = null

    fun o0(config: a, app: Application) { this.config = config; calls += "o0" }
    fun W(config: a, app: Application) { calls += "W" }
    fun e0(value: Boolean, app: Application) { calls += "e0($value)" }
    fun Z(value: Boolean) { calls += "Z($value)" }

    class a {
        val values = mutableMapOf<String, Any>()
        private fun put(name: String, value: Any): a = apply { values[name] = value }

        fun c(value: Any) = put("c", value)
        fun d(value: Any) = put("d", value)
        fun e(value: Any) = put("e", value)
        fun j0(value: Any) = put("j0", value)
        fun l0(value: Any) = put("l0", value)
        fun l(value: Any) = put("l", value)
        fun z0(value: Any) = put("z0", value)
        fun y0(value: Any) = put("y0", value)
        fun x0(value: Any) = put("x0", value)
        fun w0(value: Any) = put("w0", value)
        fun n(value: Any) = put("n", value)
        fun m(value: Any) = put("m", value)
        fun r0(value: Any) = put("r0", value)
        fun s0(value: Any) = put("s0", value)
        fun u0(value: Any) = put("u0", value)
        fun k(value: Any) = put("k", value)
        fun D1(value: Any) = put("D1", value)
        fun B0(value: Any) = put("B0", value)
        fun b(value: Any) = put("b", value)
        fun E1(value: Any) = put("E1", value)
        fun A0(value: Any) = put("A0", value)
        fun x1(value: Any) = put("x1", value)
        fun z1(value: Any) = put("z1", value)
        fun h(value: Any) = put("h", value)
        fun F1(value: Any) = put("F1", value)
        fun G1(value: Any) = put("G1", value)
        fun J1(value: Any) = put("J1", value)
        fun K1(value: Any) = put("K1", value)
        fun i(value: Any) = put("i", value)
        fun o(value: Any) = put("o", value)
        fun o0(value: Any) = put("o0", value)
        fun f(value: Any) = put("f", value)
        fun g(value: Any) = put("g", value)
        fun A1(value: Any) = put("A1", value)
        fun B1(value: Any) = put("B1", value)
        fun i0(value: Any) = put("i0", value)
        fun v0(value: Any) = put("v0", value)
        fun C1(value: Any) = put("C1", value)
        fun j(value: Any) = put("j", value)
        fun H1(value: Any) = put("H1", value)
        fun I1(value: Any) = put("I1", value)
    }
}
