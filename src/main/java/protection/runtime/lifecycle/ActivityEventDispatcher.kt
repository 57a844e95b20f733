/* The lifecycle hooks (runtime.hooks.ActivityLifecycleHooks) under the name that these screens call. */
package protection.runtime.lifecycle

/**
 * Only another name for the same type; no new behaviour.
 */
typealias ActivityEventDispatcher = runtime.hooks.ActivityLifecycleHooks
