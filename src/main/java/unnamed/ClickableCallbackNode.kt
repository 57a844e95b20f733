/*
 * Forwards pointer input and touch-bounds expansion to a delegated PointerDelegate, whose tap
 * callback runs onClick and then releases a tap handle. The handle is built from this node's
 * context only on the first tap, so no handle exists before one arrives.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TouchBoundsExpansion
import androidx.compose.ui.unit.IntSize

class ClickableCallbackNode(
	var onClick: () -> Unit
) : DelegatingNode(), PointerInputModifierNode {

	/**
	 * NONE skips locking; the lazy is read only through tapHandle inside dismissOnTap, on the
	 * pointer-handling path.
	 */
	private val handle = lazy(LazyThreadSafetyMode.NONE) { createHandle() }
	private val tapHandle get() = handle.value

	val pointerDelegate = PointerDelegate { dismissOnTap() }

	/**
	 * Registering the delegate ties it to this node; the overrides below only pass calls through
	 * to it.
	 */
	init { delegate(pointerDelegate) }

	override val touchBoundsExpansion: TouchBoundsExpansion
		get() = pointerDelegate.touchBoundsExpansion

	override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
		pointerDelegate.onPointerEvent(pointerEvent, pass, bounds)

	override fun onCancelPointerInput() = pointerDelegate.onCancelPointerInput()

	// Runs the callback, then releases the handle created lazily for this node.
	private fun dismissOnTap() {
		onClick()
		tapHandle.release()
	}

	private fun createHandle(): TapHandle =
		createTapHandle(nodeContextOf(this))
}
