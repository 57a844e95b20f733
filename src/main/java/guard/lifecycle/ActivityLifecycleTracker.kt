/* The lifecycle hooks (runtime.hooks.ActivityLifecycleHooks) under the name that these screens call. */
package guard.lifecycle

/**
 * Another alias of the same hooks type, so it is interchangeable with ActivityLifecycleHooks.
 */
typealias ActivityLifecycleTracker = runtime.hooks.ActivityLifecycleHooks
