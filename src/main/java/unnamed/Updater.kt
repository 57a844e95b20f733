/*
 * Wraps a Composer so that changes are applied to a node of type T only when needed. set and
 * update compare the value with the composer's remembered slot, store it and apply the block on
 * insertion or change, but update skips the block while inserting. init runs only during
 * insertion, and reconcile applies its block every time.
 */
package unnamed

import androidx.compose.runtime.Composer

@JvmInline
value class Updater<T>(@PublishedApi internal val composer: Composer) {

  fun set(value: Int, block: T.(value: Int) -> Unit) {
    with(composer) {
      // A newly inserted node has no previous value to compare, so the block always runs for it.
      if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        apply(value, block)
      }
    }
  }

  fun <V> set(value: V, block: T.(value: V) -> Unit) {
    with(composer) {
      if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        apply(value, block)
      }
    }
  }

  // like set, but the block only runs for an existing node
  fun update(value: Int, block: T.(value: Int) -> Unit) {
    with(composer) {
      val inserting = inserting
      if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        if (!inserting) apply(value, block)
      }
    }
  }

  fun <V> update(value: V, block: T.(value: V) -> Unit) {
    with(composer) {
      val inserting = inserting
      if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        if (!inserting) apply(value, block)
      }
    }
  }

  fun init(block: T.() -> Unit) {
    if (composer.inserting) {
      // Passes Unit as the value because the block takes no argument.
      composer.apply<Unit, T>(Unit) { block() }
    }
  }

  fun reconcile(block: T.() -> Unit) {
    composer.apply<Unit, T>(Unit) { this.block() }
  }
}
