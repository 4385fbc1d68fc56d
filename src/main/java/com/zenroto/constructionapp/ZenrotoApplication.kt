package com.zenroto.constructionapp

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ZenrotoApplication : Application()
