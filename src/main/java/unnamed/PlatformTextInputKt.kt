package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import crypto.strings.StringDecoder

/**
 * The interceptor provided by the nearest enclosing [PlatformTextInput], or null if there is none.
 */
val chainedInterceptorLocal: androidx.compose.runtime.m<ChainedInterceptor?> =
  androidx.compose.runtime.J<ChainedInterceptor?>({ null }, 0)

/**
 * Installs a [ChainedInterceptor] for [requestInterceptor], chained to the interceptor of an
 * enclosing [PlatformTextInput], and provides it to [content] through [chainedInterceptorLocal].
 */
@Composable
@ExperimentalApi
fun PlatformTextInput(
  requestInterceptor: TextInputInterceptor,
  content: @Composable () -> Unit,
) {
  // The interceptor of an enclosing PlatformTextInput, or null.
  val chainedInterceptor: ChainedInterceptor? = chainedInterceptorLocal.current

  // Rebuilt only when the enclosing interceptor changes, so this chain link survives
  // recomposition.
  val interceptor: ChainedInterceptor =
    remember(chainedInterceptor) { ChainedInterceptor(requestInterceptor, chainedInterceptor) }

  // Runs on every composition, so a new requestInterceptor takes effect without rebuilding the
  // chain.
  interceptor.updateInterceptor(requestInterceptor)

  // Nested PlatformTextInput calls read this interceptor as their parent, extending the chain.
  CompositionLocalProvider(
    chainedInterceptorLocal.e(interceptor),
    content = content,
  )
}

/**
 * Starts a text input session for this node, routed through the provided chained interceptor
 * if there is one.
 */
suspend fun TextInputModifierNode.establishTextInputSession(
  block: suspend TextInputSessionScope.() -> Nothing,
): Nothing {
  // Throws IllegalArgumentException for a detached node, before any owner or layout node lookup.
  require(node.isAttached) { StringDecoder.decode("PVCSxL") }
  val owner = requireOwner()
  val chainedInterceptor = requireLayoutNode().compositionLocalMap[chainedInterceptorLocal]
  owner.interceptedTextInputSession(chainedInterceptor, block)
}

/** Runs [session] through [chainedInterceptor] if there is one, otherwise on this node itself. */
private suspend fun androidx.compose.ui.node.o.interceptedTextInputSession(
  chainedInterceptor: ChainedInterceptor?,
  session: suspend TextInputSessionScope.() -> Nothing,
): Nothing {
  if (chainedInterceptor != null) {
    chainedInterceptor.interceptSession(this, session)
  } else {
    h(session)
  }
}
