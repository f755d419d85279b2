/*
 * Hosts the main screen: the base context is wrapped by Lokalise so resource lookups go through
 * it, the splash screen stays up while splashScreenCondition is true, translations are refreshed,
 * and then the layout is inflated.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import base.BaseActivity
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper

class MainActivity : BaseActivity() {
    val viewModel: MainViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen has to be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition { splashScreenCondition.value }

        super.onCreate(savedInstanceState)

        Lokalise.updateTranslations()

        setContentView(R.layout.activity_main)

        // Reading the viewModels() delegate creates the MainViewModel now, not on its first use.
        viewModel
    }
}
