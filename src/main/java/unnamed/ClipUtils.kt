/*
 * Helpers for replay wireframes. One returns a copy of any wireframe variant with a new clip, and
 * the other parses a segment option by name, falling back to a default when the name is unknown.
 */
package unnamed

import java.util.Locale
import java.util.NoSuchElementException
import app.crypto.StringDecoder
import unnamed.ReplaySegment.SegmentOption
import unnamed.ReplaySegment.Wireframe
import unnamed.ReplaySegment.WireframeClip

private val TAG = StringDecoder.decode("PVCd0e")

/**
 * Each subtype needs its own branch because copy belongs to each class, and the when has no else.
 * A new subtype will not compile until it gets a branch.
 */
internal fun Wireframe.withClip(clip: WireframeClip?): Wireframe = when (this) {
    is Wireframe.ShapeWireframe -> copy(clip = clip)
    is Wireframe.TextWireframe -> copy(clip = clip)
    is Wireframe.ImageWireframe -> copy(clip = clip)
    is Wireframe.PlaceholderWireframe -> copy(clip = clip)
    is Wireframe.WebviewWireframe -> copy(clip = clip)
}

/** Parses [name], logging the failure and falling back to [SegmentOption.FALLBACK] when it is unknown. */
internal fun SegmentOption.Companion.getOrLogMissing(
    name: String,
    internalLogger: DiagnosticLog,
): SegmentOption = try {
    this.get(name)
} catch (e: NoSuchElementException) {
    // Only NoSuchElementException is caught. The lambda builds the message lazily with Locale.US.
    internalLogger.log(
        DiagnosticLog.Level.ERROR, DiagnosticLog.Target.MAINTAINER,
        { String.format(Locale.US, StringDecoder.decode("PVCnG7"), name) },
        e
    )
    SegmentOption.FALLBACK
}
