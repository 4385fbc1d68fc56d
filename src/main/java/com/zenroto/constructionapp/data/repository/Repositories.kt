package com.zenroto.constructionapp.data.repository

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Shared serializer for `Map<String, String>` values.
 */
internal val stringMapSerializer: KSerializer<Map<String, String>> =
    MapSerializer(String.serializer(), String.serializer())
