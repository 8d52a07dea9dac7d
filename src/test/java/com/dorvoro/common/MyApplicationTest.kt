/*
 * Checks, under Robolectric, what the application does at startup and as activities come and go,
 * by reading the calls that GameBusinessSdk and SplashAdHelper record, the preferences it reads
 * and the activities it starts. Those recorded lists live in objects that outlive each test, so
 * the @After step clears them and re-enables SplashAdHelper. Preferences are written with commit()
 * before app.onCreate() is called a second time, so the rerun sees them.
 */
package com.dorvoro.common

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.webkit.WebViewFactory
import android.widget.FrameLayout
import com.dorvoro.common.activity.BidSplashActivity
import com.relax.game.business.activity.SecondSplashActivity
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.data.net.RequestNetData
import java.time.Duration
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun resetStandIns() {
        GameBusinessSdk.calls.clear()
        SplashAdHelper.calls.clear()
        SplashAdHelper.isEnabled = true
    }

    private fun prefs(file: String) = app.getSharedPreferences(file, 0).edit()

    private fun started() = buildActivity(Activity::class.java).setup()

    // Backgrounds the activity, advances the main looper's clock by the given seconds, brings the
    // activity back and stops it again, then returns the next activity the app started, or null.
    private fun returnAfter(seconds: Long, controller: ActivityController<*> = started()): Intent? {
        controller.pause().stop()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        controller.restart().resume().pause().stop()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun coldStartRecordsTheFirstLaunchAndHandsTheSdkItsConfig() {
        // config and the first two calls were captured when the runner created the application,
        // before any test code ran.
        val values = GameBusinessSdk.config!!.values
        assertEquals(listOf("App", "com.dorvoro.common"), listOf(values["c"], values["l"]))
        assertEquals(listOf("o0", "W"), GameBusinessSdk.calls)
        assertTrue(MyApplication.isFirstLaunch())
        // After a second onCreate the app must no longer report a first open.
        app.onCreate()
        assertFalse(MyApplication.isFirstOpen())
    }

    @Test
    fun privacyCallsAndSplashAdWarmUpRunOnlyWhenAllowed() {
        prefs("app").putBoolean("privacy_accepted", true).commit()
        SplashAdHelper.isEnabled = false
        app.onCreate()
        // The first o0 and W come from startup, before privacy was accepted; the rerun adds e0 and
        // Z between its own o0 and W.
        assertEquals(listOf("o0", "W", "o0", "e0(false)", "Z(false)", "W"), GameBusinessSdk.calls)
        assertEquals(listOf("init", "initAdSdk", "preload", "warmUp", "startTimer"), SplashAdHelper.calls)
    }

    @Test
    fun anotherProcessOnlySetsTheWebViewSuffix() {
        val name = "com.dorvoro.common:x"
        ShadowApplication.setProcessName(name)
        app.onCreate()
        // A process whose name is not the package name gets that name as the WebView data
        // directory suffix, and no SDK calls beyond the two from startup.
        assertEquals(name, ReflectionHelpers.callStaticMethod(WebViewFactory::class.java, "getDataDirectorySuffix"))
        assertEquals(listOf("o0", "W"), GameBusinessSdk.calls)
    }

    @Test
    fun foregroundFollowsTheFirstStartedAndLastStoppedActivity() {
        val first = started()
        val requests = RequestNetData.requests
        // A second activity that starts and stops while the first is still started leaves the app
        // in the foreground.
        started().pause().stop()
        assertFalse(AppForeground.isInBackground())
        first.pause().stop()
        assertTrue(AppForeground.isInBackground())
        // Going to the background sends exactly one RequestNetData request.
        assertEquals(requests + 1, RequestNetData.requests)
        // Skipping the first five recorded calls leaves only the foreground and background events.
        assertEquals(listOf("onEnterForeground", "onLeaveForeground"), SplashAdHelper.calls.drop(5))
    }

    @Test
    fun hotStartOpensBidSplashWithThePreloadedAdOnlyAfterTheDelayAndWhenAllowed() {
        // With no delay stored, RemoteConfig returns 0, and coming back after 5 seconds opens
        // nothing.
        assertNull(returnAfter(5))
        prefs("remote_config").putInt("splash_delay_seconds", 2).commit()
        val container = FrameLayout(app).apply { id = R.id.bid_ad_container }
        // Once a 2 second delay is stored, a 2 second absence opens BidSplashActivity, and the ad
        // is preloaded into the current activity's container.
        val intent = returnAfter(2, started().apply { get().setContentView(container) })!!
        assertEquals(BidSplashActivity::class.java.name, intent.component!!.className)
        assertEquals(1, container.childCount)
        // One second is under the 2 second delay.
        assertNull(returnAfter(1))
        // Returning to SecondSplashActivity opens nothing.
        assertNull(returnAfter(3, buildActivity(SecondSplashActivity::class.java).setup()))
        BidAdManager.enabled = false
        assertNull(returnAfter(3))
        BidAdManager.enabled = true
        prefs("app").putBoolean("restricted", true).commit()
        assertNull(returnAfter(3))
        // The captured intent carries the ad id, and BidSplashActivity loads one ad view into its
        // own container.
        val splash = buildActivity(BidSplashActivity::class.java, intent).setup().get()
        assertEquals(1, splash.requireViewById<FrameLayout>(R.id.bid_ad_container).childCount)
    }
}
