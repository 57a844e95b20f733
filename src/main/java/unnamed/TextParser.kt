/*
 * Maps a String to a Uri with toUri, ignoring options; the Int constructor discards its argument.
 */
package unnamed

class TextParser() : Mapper<String, Uri> {
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()

    override fun deserialize(data: String, options: Options): Uri = data.toUri()
}
