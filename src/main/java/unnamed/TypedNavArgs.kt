/*
 * Extensions that rebuild a route argument object from a Bundle or a SavedStateHandle. Each wraps
 * its source and NavType map in a RouteArgsDecoder and decodes it with this serializer.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

@RestrictedScope(RestrictedScope.ScopeLevel.LIBRARY_GROUP)
fun <IT> ValueSerializer<IT>.fromSavedState(bundle: Bundle, typeMap: Map<String, NavType<*>>): IT {
    // The cast is unchecked and erased, so a wrong type fails only where the caller uses the
    // value.
    @Suppress("UNCHECKED_CAST")
    return ValueDecoder.Defaults.decodeValue(RouteArgsDecoder(bundle, typeMap), this) as IT
}

@RestrictedScope(RestrictedScope.ScopeLevel.LIBRARY_GROUP)
fun <IT> ValueSerializer<IT>.fromSavedStateHandle(handle: SavedStateHandle, typeMap: Map<String, NavType<*>>): IT {
    @Suppress("UNCHECKED_CAST")
    return ValueDecoder.Defaults.decodeValue(RouteArgsDecoder(handle, typeMap), this) as IT
}
