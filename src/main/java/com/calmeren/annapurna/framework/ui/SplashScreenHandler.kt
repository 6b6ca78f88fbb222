/*
 * Routes app launch to the main screen or the auth screen according to the stored login flag, and
 * keeps the system splash screen up until this activity finishes.
 */
package com.calmeren.annapurna.framework.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.calmeren.annapurna.framework.ui.auth.AuthActivity
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.calmeren.customerhub.framework.utils.PreferencesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreenHandler: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        // The condition never turns false, so the splash stays visible until finish() removes this
        // activity.
        splashScreen.setKeepOnScreenCondition{
            true
        }
        val prefs = PreferencesUtils()

        // Dispatchers.Main posts the block to the main thread, so it runs after onCreate returns.
        CoroutineScope(Dispatchers.Main).launch {
            if(prefs.getLoggedin()){
                val intent = Intent(this@SplashScreenHandler, MainActivity::class.java)
                startActivity(intent)
                finish()
            }else{
                val intent = Intent(this@SplashScreenHandler, AuthActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        // super.onCreate comes after installSplashScreen, which the splash library requires to be
        // called first.
        super.onCreate(savedInstanceState)
    }
}
