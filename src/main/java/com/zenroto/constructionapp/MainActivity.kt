/*
 * Sets up the app's only Compose screen. It installs the splash screen before the superclass
 * onCreate, turns on edge-to-edge drawing, and then renders ZenrotoApp inside ZenrotoTheme.
 */
package com.zenroto.constructionapp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zenroto.constructionapp.presentation.app.ZenrotoApp
import com.zenroto.constructionapp.ui.theme.ZenrotoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ZenrotoTheme {
                ZenrotoApp()
            }
        }
    }
}
