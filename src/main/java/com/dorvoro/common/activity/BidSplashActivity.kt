/*
 * Shows a bid ad on its own screen: start() puts the ad id in the "ad_id" extra, and onCreate
 * passes that id with the bid_ad_container view to BidAdManager.load.
 */
package com.dorvoro.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.dorvoro.common.R

import unnamed.BidAdManager

class BidSplashActivity : Activity() {
    companion object {
        fun start(activity: Activity, adId: String) {
            activity.startActivity(Intent(activity, BidSplashActivity::class.java).putExtra("ad_id", adId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bid_splash)
        // A missing extra becomes an empty id.
        BidAdManager.load(intent.getStringExtra("ad_id") ?: "", this, requireViewById(R.id.bid_ad_container))
    }
}
