/*
 * Lazily builds one instance from an argument and caches it, using double-checked locking on the
 * holder's monitor. getWithArg asks the predicate whether the argument changed; if so it destroys
 * the cached instance and getOrCreate rebuilds it. destroy runs the optional destroyer and re-arms
 * the creator.
 */
package unnamed

open class SingletonHolder<T : Any, A>(
    creator: (A) -> T,
    private val destroyer: ((T) -> Unit)? = null,
    private val argPredicate: (current: A?, new: A) -> Boolean = ::argumentsDiffer
) {

    @Volatile private var instance: T? = null
    @Volatile private var argument: A? = null

    /**
     * This is set whenever no instance exists and is cleared on creation, which the !! in
     * getOrCreate relies on.
     */
    private var pendingCreator: ((A) -> T)? = creator
    private val creator: (A) -> T = creator

    @Synchronized
    fun destroy() {
        instance?.let { destroyer?.invoke(it) }
        instance = null
        // The field argument is not reset here, so later predicate checks still compare against
        // the last creation argument.
        pendingCreator = this.creator
    }

    fun getWithArg(arg: A): T {
        // With the default predicate, an instance created with 1 and then asked for 2 is destroyed
        // and rebuilt, while the first call (argument still null) never destroys.
        if (argPredicate(argument, arg)) {
            destroy()
        }
        return getOrCreate(arg)
    }

    fun peekInstance(): T? = instance
    
    /**
     * When an instance already exists, arg is ignored and the cached instance is returned.
     */
    fun getOrCreate(arg: A): T {
        // Fast path - avoid synchronization if instance exists
        instance?.let { return it }
        
        // Slower path with synchronization
        return synchronized(this) {
            // Double-check after acquiring lock
            var currentInstance = instance
            if (currentInstance == null) {
                val creatorLocal = pendingCreator!!
                currentInstance = creatorLocal(arg).also {
                    instance = it
                    argument = arg
                    pendingCreator = null
                }
            }
            currentInstance
        }
    }

    companion object {
        /**
         * A null current means nothing has been created yet, so there is nothing to replace.
         */
        private fun argumentsDiffer(current: Any?, new: Any?): Boolean {
            return current != null && current != new
        }
    }
}
