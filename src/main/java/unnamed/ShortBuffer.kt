/*
 * Accumulates shorts in a fixed-length buffer through push, then builds a new array sized by
 * totalSize() and filled by the inherited fillArray.
 */
package unnamed

class ShortBuffer(length: Int) : ArrayBuilder<ShortArray>(length)
{
    val buffer = ShortArray(length)
    
    fun push(byte: Short)
    {
        buffer[position++] = byte
    }
    
    override fun ShortArray.measure() : Int
    {
        return this.size
    }
    
    /**
     * Each read allocates and fills a new array.
     */
    val array : ShortArray get()
    {
        val array = ShortArray(totalSize())
        fillArray(buffer, array)
        
        return array
    }
}
