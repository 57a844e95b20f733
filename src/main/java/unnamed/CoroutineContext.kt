/*
 * Looks up typed elements by ElementContext.Key, returning the key's defaultValue when no entry
 * exists, and merges two contexts. A stored null counts as missing, since each lookup tests only
 * for null.
 */
package unnamed

public fun <T> ElementScope.getScopeElement(key: ElementContext.Key<T>): T {
  var element = context.elements[key]
  if (element == null) {
    // A scope's own entry wins, and the defaults context is consulted only when the scope has
    // none.
    element = defaults.context.elements[key]
  }
  if (element == null) {
    @Suppress("UNCHECKED_CAST")
    return key.defaultValue as T
  } else {
    @Suppress("UNCHECKED_CAST")
    return element as T
  }
}

public fun <T> ElementOwner.getOwnerElement(key: ElementContext.Key<T>): T {
  val element = context.elements[key]

  if (element == null) {
    @Suppress("UNCHECKED_CAST")
    return key.defaultValue as T
  } else {
    @Suppress("UNCHECKED_CAST")
    return element as T
  }
}

public fun <T> ElementContext.getContextElement(key: ElementContext.Key<T>): T {
  val element = elements[key]
  if (element == null) {
    @Suppress("UNCHECKED_CAST")
    return key.defaultValue as T
  } else {
    @Suppress("UNCHECKED_CAST")
    return element as T
  }
}

public fun ElementContext?.orEmptyContext(): ElementContext {
  return this ?: ElementContext.EMPTY
}

public fun ElementContext.plusContext(other: ElementContext): ElementContext {
  // On duplicate keys the entry from other replaces this one's, because Map plus keeps right-hand
  // values.
  return ElementContext.Builder(this.elements + other.elements).build()
}
