package com.zenroto.constructionapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, or the splash theme is not
        // applied to this launch.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // This is set before content, so the Compose tree draws behind the system bars and handles
        // insets itself.
        enableEdgeToEdge()
        setContent {
            ZenrotoTheme {
                ZenrotoApp()
            }
        }
    }
}
