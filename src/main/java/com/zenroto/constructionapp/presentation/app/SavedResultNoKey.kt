package com.zenroto.constructionapp.presentation.app

// Default per-item lambda of the saved results list; always yields null.
internal val SavedResultNoKey: (Any?) -> Nothing? = { null }
