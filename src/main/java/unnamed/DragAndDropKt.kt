package unnamed

/**
 * Returns true if one of the hinted media types is the wildcard type or is present
 * in the clip description of the drag event.
 */
fun hasMatchingMimeType(
    hintMediaTypes: () -> Set<ContentMediaType>,
    event: DragDropEvent
): Boolean {
    // Read once so every hinted type is checked against the same description.
    val clipDescription = event.dragEvent.clipDescription

    // An empty set of hinted types never matches, so the drop is rejected.
    return hintMediaTypes().any { mimeType ->
        when (mimeType) {
            // Wildcard accepts any drag regardless of its content.
            ContentMediaType.Wildcard -> true
            else -> clipDescription.hasMimeType(mimeType.value)
        }
    }
}

/**
 * Creates a [DragDropTargetNode] object with provided callbacks.
 */
fun createDragAndDropTarget(
    hintMediaTypes: () -> Set<ContentMediaType>,
    onDrop: (ClipContent, ClipInfo) -> Boolean,
    beforeDrop: (DragDropEvent) -> Unit,
    onStarted: ((DragDropEvent) -> Unit)? = null,
    onEntered: ((DragDropEvent) -> Unit)? = null,
    onMoved: ((PointerOffset) -> Unit)? = null,
    onChanged: ((DragDropEvent) -> Unit)? = null,
    onExited: ((DragDropEvent) -> Unit)? = null,
    onEnded: ((DragDropEvent) -> Unit)? = null
): DragDropTargetNode = DragDropNodes.createTargetNode(
    { event: DragDropEvent -> hasMatchingMimeType(hintMediaTypes, event) },
    object : DragDropTarget {

        // Unset callbacks are skipped and yield Unit so every handler still satisfies the
        // interface.
        override fun onStarted(event: DragDropEvent) = onStarted?.invoke(event) ?: Unit

        override fun onEntered(event: DragDropEvent) = onEntered?.invoke(event) ?: Unit

        // The x and y coordinates are packed into one long: x in the high 32 bits, y in the low 32 bits.
        override fun onMoved(event: DragDropEvent) = onMoved?.invoke(
            PointerOffset(
                (event.dragEvent.x.toRawBits().toLong() shl 32) or
                    (event.dragEvent.y.toRawBits().toLong() and 0xffffffffL)
            )
        ) ?: Unit

        override fun onExited(event: DragDropEvent) = onExited?.invoke(event) ?: Unit

        override fun onChanged(event: DragDropEvent) = onChanged?.invoke(event) ?: Unit

        override fun onEnded(event: DragDropEvent) = onEnded?.invoke(event) ?: Unit

        // beforeDrop always runs first, before the drop content is handed over.
        override fun onDrop(event: DragDropEvent): Boolean {
            beforeDrop.invoke(event)
            // The result of onDrop is returned as whether the drop was consumed.
            return onDrop.invoke(
                ClipContent(event.dragEvent.clipData),
                ClipInfo(event.dragEvent.clipDescription)
            )
        }
    }
)
