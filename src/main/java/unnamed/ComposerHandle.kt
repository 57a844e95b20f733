/*
 * Wraps a Composer in an inline value class and runs node-update blocks through a NodeUpdater
 * built on that composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import guard.crypto.StringDecoder

@JvmInline
value class ComposerHandle<T>(@PublishedApi internal val composer: Composer) {
  /**
   * Prints the composer between a decoded prefix and a closing parenthesis.
   */
  override fun toString(): String = StringBuilder().apply {
    append(StringDecoder.decode("PVCV2y"))
    append(composer)
    append(')')
  }.toString()

  /**
   * The block runs after composer.i0 with a fixed key and before composer.w0.
   */
  inline fun withComposer(block: NodeUpdater<T>.() -> Unit) {
    composer.i0(509942095)
    NodeUpdater<T>(composer).block()
    composer.w0()
  }
}
