/*
 * Sets up the app process: every process gets its own WebView data directory, and the main process
 * also initializes remote config, an SDK configuration, splash ad helpers and activity lifecycle
 * tracking. Lifecycle callbacks count started activities to detect moving between foreground and
 * background. Going to background with a positive configured delay starts a coroutine that sets
 * splashReady after the delay. The next resume with exactly one started activity may then launch
 * BidSplashActivity. setupSdk must run before initBusinessSdk, because initBusinessSdk reads the
 * lateinit sdkConfig that setupSdk assigns.
 */
package com.dorvoro.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

import com.dorvoro.common.activity.BidSplashActivity
import com.relax.game.business.activity.SecondSplashActivity
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.data.net.RequestNetData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.weishu.reflection.Reflection

import unnamed.AdPolicy
import unnamed.AppForeground
import unnamed.AppInfo
import unnamed.AppSettings
import unnamed.BidAdManager
import unnamed.LaunchRecord
import unnamed.ProcessUtils
import unnamed.RemoteConfig
import unnamed.SplashAdHelper
import unnamed.StringCrypt

class MyApplication : Application() {
    /**
     * Dispatchers.Main makes the delay coroutine resume on the main thread, the same thread the
     * lifecycle callbacks run on, so splashReady is read and written on one thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Count of main-process activities started but not yet stopped; 0 means the app is in
     * background.
     */
    private var startedActivityCount = 0
    /**
     * Only the delay coroutine sets this to true, and every main-process resume resets it to
     * false, so a redirect can happen at most once per background period.
     */
    private var splashReady = false
    private var splashJob: Job? = null

    companion object {
        /**
         * getApplication throws UninitializedPropertyAccessException if it is called before
         * onCreate assigns this.
         */
        private lateinit var instance: Application
        private var sFirstLaunch: Boolean = true
        /**
         * Nothing in this class changes this except setLaunchCount.
         */
        private var sLaunchCount: Int = 0

        fun getApplication(): Application = instance
        fun isFirstLaunch(): Boolean = sFirstLaunch
        fun getLaunchCount(): Int = sLaunchCount
        fun isFirstOpen(): Boolean = isFirstLaunch()
        fun setFirstLaunch(value: Boolean) { sFirstLaunch = value }
        fun setLaunchCount(value: Int) { sLaunchCount = value }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, so it takes effect before onCreate and any SDK setup.
        Reflection.unseal(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // A recorded first-launch time of 0 or less counts as a first launch, e.g. 0L gives true.
        sFirstLaunch = LaunchRecord.getFirstLaunchTime() <= 0L
        // Runs in every process, before the main-process check.
        setupWebViewDataDirectory()
        if (ProcessUtils.isMainProcess(this)) {
            AppInfo.setDebugMode(false)
            RemoteConfig.init(StringCrypt.decode(""), StringCrypt.decode(""))
            registerActivityLifecycle()
            // Must run before initBusinessSdk, because sdkConfig is lateinit and reading it
            // unassigned throws.
            setupSdk()
            if (AppSettings.isPrivacyAccepted()) {
                GameBusinessSdk.e0(false, this)
                GameBusinessSdk.Z(false)
            }
            // The helper calls run in this order: init, SDK init, preload, warm-up, then the
            // timer.
            if (SplashAdHelper.isEnabled) {
                SplashAdHelper.init(this)
                SplashAdHelper.initAdSdk(this)
                SplashAdHelper.preload()
                SplashAdHelper.warmUp()
                SplashAdHelper.startTimer()
            }
            initBusinessSdk()
            onStartupHook()
        }
    }

    private fun onStartupHook() {
    }

    private fun isSplashRedirect(activity: Activity?): Boolean {
        // A null activity gives an empty name, so only the other three conditions decide the
        // result.
        val activityName = activity?.localClassName ?: ""
        return ProcessUtils.isMainProcess(this)
                && !AppSettings.isRestricted()
                && splashReady
                && !activityName.contains(SecondSplashActivity::class.java.simpleName)
    }

    private fun initBusinessSdk() {
        GameBusinessSdk.W(sdkConfig, this)
    }

    private lateinit var sdkConfig: GameBusinessSdk.a

    private fun setupSdk() {
        // Builds the config from the app name, AppInfo values and the ad IDs from RemoteConfig,
        // then registers it through GameBusinessSdk.o0.
        sdkConfig = GameBusinessSdk.a()
            .c(getString(R.string.app_name))
            .d(1010)
            .e(StringCrypt.decode(""))
            .j0(AppInfo.getChannel())
            .l0(AppInfo.getAppKey())
            .l(AppInfo.getPackageName())
            .z0(RemoteConfig.getSplashAdId())
            .y0(1)
            .x0(StringCrypt.decode(""))
            .w0(listOf(StringCrypt.decode("")))
            .n(listOf(StringCrypt.decode("")))
            .m(true)
            .r0(true)
            .s0(false)
            .u0(AppInfo.getChannel())
            .k(StringCrypt.decode(""))
            .D1(StringCrypt.decode(""))
            .B0(RemoteConfig.getBidAdId())
            .b(StringCrypt.decode(""))
            .E1(StringCrypt.decode(""))
            .A0(StringCrypt.decode(""))
            .x1(StringCrypt.decode(""))
            .z1(StringCrypt.decode(""))
            .h("")
            .F1(StringCrypt.decode(""))
            .G1("")
            .J1(StringCrypt.decode(""))
            .K1(StringCrypt.decode(""))
            .i(StringCrypt.decode(""))
            .o(StringCrypt.decode(""))
            .o0(StringCrypt.decode(""))
            .f(StringCrypt.decode(""))
            .g("")
            .A1(StringCrypt.decode(""))
            .B1(StringCrypt.decode(""))
            .i0("")
            .v0(StringCrypt.decode(""))
            .C1(StringCrypt.decode(""))
            .j(StringCrypt.decode(""))
            .H1("")
            .I1("")
        GameBusinessSdk.o0(sdkConfig, this)
    }

    private fun setupWebViewDataDirectory() {
        // WebView.setDataDirectorySuffix exists from API 28. Only non-main processes get a suffix,
        // so the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtils.getProcessName(this)
            if (!ProcessUtils.isMainProcess(this)) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun getAdPolicyFlag(): Int = if (AdPolicy.isEnabled(this)) 1 else 0

    private fun registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                if (ProcessUtils.isMainProcess(this@MyApplication)) {
                    // Cancelling here stops a pending timer from setting splashReady after the app
                    // is already visible.
                    splashJob?.cancel()
                    // Example: the delay is 10 s and the app stays in background for 30 s, so
                    // splashReady is true. On return, the start raises the count from 0 to 1 and
                    // the resume launches BidSplashActivity. After only 5 s in background the job
                    // was cancelled, so no redirect happens.
                    if (startedActivityCount == 1 && isSplashRedirect(activity)
                        && BidAdManager.isEnabled(StringCrypt.decode(""))
                    ) {
                        BidSplashActivity.start(activity, StringCrypt.decode(""))
                    }
                    splashReady = false
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {
                if (ProcessUtils.isMainProcess(this@MyApplication)) {
                    // The count increments before the check, so the first start after background
                    // sees 1.
                    startedActivityCount++
                    AppForeground.setInBackground(false)
                    if (startedActivityCount == 1) {
                        SplashAdHelper.onEnterForeground(activity)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (ProcessUtils.isMainProcess(this@MyApplication)) {
                    // Reaching 0 means the last visible activity stopped and the app went to
                    // background.
                    startedActivityCount--
                    if (startedActivityCount == 0) {
                        AppForeground.setInBackground(true)
                        SplashAdHelper.onLeaveForeground(activity)
                        // Cancels any earlier timer first, so at most one delay coroutine is
                        // pending.
                        splashJob?.cancel()
                        RequestNetData.m()

                        // With a delay of 0 or less, no timer starts and splashReady stays false,
                        // so no redirect occurs. No bid ad is loaded either.
                        if (RemoteConfig.getSplashDelaySeconds() > 0) {
                            // The splash redirect becomes possible once the app has stayed in background for the delay
                            splashJob = scope.launch {
                                // Seconds become milliseconds, e.g. 5 gives 5000.
                                delay(RemoteConfig.getSplashDelaySeconds() * 1000L)
                                splashReady = true
                            }
                            // If the stopping activity has no bid_ad_container view, findViewById
                            // returns null and nothing is loaded.
                            activity.findViewById<ViewGroup>(R.id.bid_ad_container)?.let {
                                BidAdManager.load(StringCrypt.decode(""), activity, it)
                            }
                        }
                    }
                }
            }
        })
    }
}
