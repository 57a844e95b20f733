package unnamed

import java.util.NoSuchElementException

public class CharArrayIterator(private val array: CharArray) : CharIterator() {
private var index = 0

override fun nextChar(): Char {
// On overflow the index is stepped back, so it stays at array.size once exhausted.
return try {
array[index++]
} catch (e: ArrayIndexOutOfBoundsException) {
// CharIterator#nextChar() should throw a NoSuchElementException if
// the iterator is exhausted.
index--
throw NoSuchElementException(e.message)
}
}

override fun hasNext(): Boolean = index < array.size
}
