/* The lifecycle hooks (runtime.hooks.ActivityLifecycleHooks) under the name that these screens call. */
package support.lifecycle.activity

/**
 * A typealias adds no type, so this name and ActivityLifecycleHooks are interchangeable
 * everywhere.
 */
typealias ActivityEventDispatcher = runtime.hooks.ActivityLifecycleHooks
