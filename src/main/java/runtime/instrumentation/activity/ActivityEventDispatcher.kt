/* The lifecycle hooks (runtime.hooks.ActivityLifecycleHooks) under the name that these screens call. */
package runtime.instrumentation.activity

/**
 * A typealias creates no new class; calls through this name reach ActivityLifecycleHooks itself.
 */
typealias ActivityEventDispatcher = runtime.hooks.ActivityLifecycleHooks
