package com.zenroto.constructionapp.presentation.app

// Default per-item lambda of the saved results list; always yields null.
private val SavedResultNoKey: (Any?) -> Nothing? = { null }
