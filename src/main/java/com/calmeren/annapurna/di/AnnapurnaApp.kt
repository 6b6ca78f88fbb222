package com.calmeren.annapurna.di

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AnnapurnaApp : Hilt_AnnapurnaApp() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // Options come from the google_app_id etc. string resources.
        FirebaseApp.initializeApp(this)
    }

    companion object {
        /** The application context, set in onCreate. */
        lateinit var appContext: Context
    }
}
