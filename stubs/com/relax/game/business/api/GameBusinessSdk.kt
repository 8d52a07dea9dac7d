// Stand-in for the business/ad SDK, not rebuilt: it keeps what the app hands it.
package com.relax.game.business.api

import android.app.Application

object GameBusinessSdk {
    val calls = mutableListOf<String>()
    var config: a? = null

    fun o0(config: a, app: Application) { this.config = config; calls += "o0" }
    fun W(config: a, app: Application) { this.config = config; calls += "W" }
    fun e0(value: Boolean, app: Application) { calls += "e0($value)" }
    fun Z(value: Boolean) { calls += "Z($value)" }

    class a {
        val values = mutableMapOf<String, Any>()
        private fun put(name: String, value: Any): a = apply { values[name] = value }

        fun c(value: String) = put("c", value)
        fun d(value: Int) = put("d", value)
        fun e(value: String) = put("e", value)
        fun j0(value: String) = put("j0", value)
        fun l0(value: String) = put("l0", value)
        fun l(value: String) = put("l", value)
        fun z0(value: String) = put("z0", value)
        fun y0(value: Int) = put("y0", value)
        fun x0(value: String) = put("x0", value)
        fun w0(value: List<String>) = put("w0", value)
        fun n(value: List<String>) = put("n", value)
        fun m(value: Boolean) = put("m", value)
        fun r0(value: Boolean) = put("r0", value)
        fun s0(value: Boolean) = put("s0", value)
        fun u0(value: String) = put("u0", value)
        fun k(value: String) = put("k", value)
        fun D1(value: String) = put("D1", value)
        fun B0(value: String) = put("B0", value)
        fun b(value: String) = put("b", value)
        fun E1(value: String) = put("E1", value)
        fun A0(value: String) = put("A0", value)
        fun x1(value: String) = put("x1", value)
        fun z1(value: String) = put("z1", value)
        fun h(value: String) = put("h", value)
        fun F1(value: String) = put("F1", value)
        fun G1(value: String) = put("G1", value)
        fun J1(value: String) = put("J1", value)
        fun K1(value: String) = put("K1", value)
        fun i(value: String) = put("i", value)
        fun o(value: String) = put("o", value)
        fun o0(value: String) = put("o0", value)
        fun f(value: String) = put("f", value)
        fun g(value: String) = put("g", value)
        fun A1(value: String) = put("A1", value)
        fun B1(value: String) = put("B1", value)
        fun i0(value: String) = put("i0", value)
        fun v0(value: String) = put("v0", value)
        fun C1(value: String) = put("C1", value)
        fun j(value: String) = put("j", value)
        fun H1(value: String) = put("H1", value)
        fun I1(value: String) = put("I1", value)
    }
}
