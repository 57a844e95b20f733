package unnamed

// Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packInts(a: Int, b: Int): Long {
    // The mask keeps a negative second value from sign-extending over the high half; packInts(1,
    // -1) gives 0x00000001FFFFFFFF.
    return a.toLong().shl(32) or (b.toLong() and 4294967295L)
}

fun unpackFirst(a: Long): Int {
    // An arithmetic shift, so a negative first value comes back intact.
    return a.shr(32).toInt()
}

fun unpackSecond(a: Long): Int {
    return (a and 4294967295L).toInt()
}
