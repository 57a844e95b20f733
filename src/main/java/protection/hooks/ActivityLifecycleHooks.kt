/* The lifecycle hooks (runtime.hooks.ActivityLifecycleHooks) under the name that these screens call. */
package protection.hooks

/**
 * A pure alias: both names denote one identical type.
 */
typealias ActivityLifecycleHooks = runtime.hooks.ActivityLifecycleHooks
