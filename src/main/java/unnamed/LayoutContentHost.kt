/*
 * Declares a host type that inherits both ClockSource and androidx.compose.ui.layout.r and adds no
 * members of its own.
 */
package unnamed

interface LayoutContentHost : ClockSource, androidx.compose.ui.layout.r
