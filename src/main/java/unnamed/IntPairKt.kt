package unnamed

// Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packInts(first: Int, second: Int): Long {
    // The mask keeps a negative second value from sign-extending over the high half; packInts(1,
    // -1) gives 0x00000001FFFFFFFF.
    return first.toLong().shl(32) or (second.toLong() and 4294967295L)
}

fun unpackFirst(packed: Long): Int {
    // An arithmetic shift, so a negative first value comes back intact.
    return packed.shr(32).toInt()
}

fun unpackSecond(packed: Long): Int {
    return (packed and 4294967295L).toInt()
}
