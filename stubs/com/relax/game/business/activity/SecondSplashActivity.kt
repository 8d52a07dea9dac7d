// Stand-in for the business SDK's splash screen: a plain Activity.
package com.relax.game.business.activity

import android.app.Activity

class SecondSplashActivity : Activity()
