package com.zenroto.constructionapp.presentation.app

// Maps a list index to the key of the item at that index.
internal fun SavedResultKeyAt(key: (Any?) -> Any, items: List<Any?>) = { index: Int ->
    key(items[index])
}
