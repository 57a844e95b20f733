/*
 * Adapts Okio ByteString and BufferedSource to this code's reader types.
 */
package unnamed

import okio.BufferedSource
import okio.ByteString

public fun toByteStringReader(bytes: ByteString): ByteReader = ByteStringReader(bytes)

public fun toBufferedReader(source: BufferedSource): SourceReader = BufferedSourceReader(source)
