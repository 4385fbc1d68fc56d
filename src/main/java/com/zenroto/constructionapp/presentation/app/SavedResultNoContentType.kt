package com.zenroto.constructionapp.presentation.app

// Default content type for each item of the saved results list; always yields null.
internal val SavedResultNoContentType: (Any?) -> Nothing? = { null }
