/* The lifecycle hooks (runtime.hooks.ActivityLifecycleHooks) under the name that these screens call. */
package protect.runtime.lifecycle

/**
 * Same type as runtime.hooks.ActivityLifecycleHooks; no behaviour is added.
 */
typealias ActivityMonitor = runtime.hooks.ActivityLifecycleHooks
