package com.zenroto.constructionapp.domain.unit

/** Raises this value to a non-negative integer [n] by repeated multiplication. */
internal fun Double.pow(n: Int): Double {
    // A negative n runs no iterations and returns 1.0; the cost grows linearly with n.
    var acc = 1.0
    repeat(n) { acc *= this }
    return acc
}
