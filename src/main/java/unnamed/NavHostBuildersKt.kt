/*
 * Extensions that build a NavGraph on a NavHost. Each one creates a NavGraphBuilder with the host
 * controller's navigatorProvider, applies the caller's lambda and then calls build(). The variants
 * differ only in how the start destination and route are given: resource ids, a KClass, an object
 * instance or strings.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHost
import androidx.navigation.NavType
import kotlin.reflect.KClass
import kotlin.reflect.KType

@Deprecated(
    message = "Use routes to create your NavGraph instead",
    replaceWith = ReplaceWith(
        expression = "createGraph(startDestination = startDestination.toString(), " +
                "route = id.toString()) { builder.invoke() }"
    )
)
/**
 * id defaults to 0, and the replacement turns both ids into strings with toString.
 */
public fun NavHost.createGraphWithIds(
    @IdRes id: Int = 0,
    @IdRes startDestination: Int,
    builder: NavGraphBuilder.() -> Unit
): NavGraph = NavGraphBuilder(navController.navigatorProvider, id, startDestination).apply(builder).build()

/**
 * typeMap is passed straight to the builder and is empty by default; route may be null.
 */
public fun NavHost.createGraphWithTypedStart(
    startDestination: KClass<*>,
    route: KClass<*>? = null,
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    builder: NavGraphBuilder.() -> Unit
): NavGraph = NavGraphBuilder(navController.navigatorProvider, startDestination, route, typeMap).apply(builder).build()

/**
 * The start destination is given as an object instance rather than its class.
 */
public fun NavHost.createGraphWithObjectStart(
    startDestination: Any,
    route: KClass<*>? = null,
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    builder: NavGraphBuilder.() -> Unit
): NavGraph = NavGraphBuilder(navController.navigatorProvider, startDestination, route, typeMap).apply(builder).build()

/**
 * The return type is inferred from build(); route may be null.
 */
public fun NavHost.createGraphWithRoute(
    startDestination: String,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) = NavGraphBuilder(navController.navigatorProvider, startDestination, route).apply(builder).build()
