/*
 * Hands out span objects per key, creating each on first request and returning the same instance
 * afterwards. Keys sit in WeakHashMaps, so an entry can vanish once its key is unreferenced
 * elsewhere, and lookups rely on the keys' equals and hashCode.
 */
package unnamed

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import androidx.compose.ui.text.C
import androidx.compose.ui.text.a.e
import androidx.compose.ui.text.i
import androidx.compose.ui.text.i.b
import java.util.WeakHashMap

/**
 * Caches spans per annotation so the same span instance is reused.
 */
@InternalApi
@ApiScope(ApiScope.ApiScopeType.INTERNAL)
internal class UrlSpanCache {
  fun clickableSpan(linkRange: e<i>): ClickableSpan? {
    return clickableSpans.getOrPut(linkRange) {
      LinkClickableSpan(linkRange.a)
    }
  }

  fun urlSpan(urlRange: e<b>): URLSpan {
    return urlRangeSpans.getOrPut(urlRange) {
      URLSpan(urlRange.a.b)
    }
  }

  fun annotationSpan(urlAnnotation: C): URLSpan {
    return annotationSpans.getOrPut(urlAnnotation) {
      URLSpan(urlAnnotation.a)
    }
  }

  private val annotationSpans = WeakHashMap<C, URLSpan>()

  private val urlRangeSpans = WeakHashMap<e<b>, URLSpan>()

  private val clickableSpans = WeakHashMap<e<i>, LinkClickableSpan>()
}
