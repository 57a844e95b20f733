package unnamed

/** Chains this hook with one that works with [locale]. */
@ExperimentalHover
fun Hook.transformWithLocale(locale: TextLocale): Hook {
    // This hook stays first and the new hook runs after it, so repeated calls nest ChainedHook in
    // call order.
    return ChainedHook(this, LocaleHook(locale))
}

/** Chains this hook with one that applies [transformation] to each edit. */
@ExperimentalHover
fun Hook.transform(
    transformation: (id: CharSequence, ed: CharSequence) -> CharSequence?
): Hook {
    return ChainedHook(this, CharSequenceTransformer(transformation))
}

/** Chains this hook with one limited to [maxLength]. */
@ExperimentalHover
fun Hook.maxLength(maxLength: Int): Hook {
    return ChainedHook(this, MaxLengthHook(maxLength))
}

/** Chains this hook with [next]. */
@ExperimentalHover
fun Hook.chain(next: Hook): Hook {
    return ChainedHook(this, next)
}
