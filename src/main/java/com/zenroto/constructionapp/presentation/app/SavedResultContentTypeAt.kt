package com.zenroto.constructionapp.presentation.app

// Maps a list index to the content type of the item at that index.
internal fun SavedResultContentTypeAt(contentType: (Any?) -> Any?, items: List<Any?>) = { index: Int ->
    contentType(items[index])
}
