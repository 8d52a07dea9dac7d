// Stand-in for the business SDK's network reporting: m() counts its requests.
package com.relax.game.data.net

object RequestNetData {
    var requests = 0

    fun m() { requests++ }
}
