/*
 * Rewrites an event object in place and returns the same instance. A nested child object is added
 * with a fixed string field, and a numeric field on the event both keys a cache lookup for a view
 * id and is shifted by an offset. A container object is then made to hold a child object, and some
 * fields are dropped when session replay is disabled. Given a context, the application and session
 * ids are written into view and session objects on the event.
 */
package unnamed

import crypto.StringDecoder

/**
 * The cache is only read here, through getViewId.
 */
internal class RumEventEnricher(private val cache: NativeRumViewsCache) {
    @Suppress("ComplexMethod")
    @Throws(ClassCastException::class, IllegalStateException::class, NumberFormatException::class)
    fun enrichEvent(
        event: EventJson,
        rumContext: RumContext?,
        timeOffset: Long,
        isSessionReplayEnabled: Boolean
    ): EventJson {
        event.add(
            StringDecoder.decrypt("PVCRSK"),
            EventJson().apply {
                addString(StringDecoder.decrypt("PVCRSq"), StringDecoder.decrypt("PVCRSa"))
                // The lookup uses the number before the offset is added below; for example, value
                // 1000 with offset 50 queries the cache with 1000 and stores 1050.
                event.get(StringDecoder.decrypt("PVCRSm"))?.asLong()?.let {
                    // When the cache has no id for this number, no nested id object is added, but
                    // the offset is still applied.
                    cache.getViewId(it)?.let { viewId ->
                        add(
                            StringDecoder.decrypt("PVCRSZ"),
                            EventJson().apply {
                                addString(StringDecoder.decrypt("PVCRSi"), viewId)
                            }
                        )
                    }
                    // Writes onto the outer event, replacing the original number.
                    event.addLong(StringDecoder.decrypt("PVCRSm"), it + timeOffset)
                }
            }
        )

        // if views container does not contain the expected objects add it if missing
        event.get(StringDecoder.decrypt("PVCRS4"))?.asObject()?.apply {
            // Keeps an existing child object under this key, or inserts an empty one.
            add(
                StringDecoder.decrypt("PVCRSs"),
                get(StringDecoder.decrypt("PVCRSs"))?.asObject() ?: EventJson()
            )
            if (!isSessionReplayEnabled) {
                remove(StringDecoder.decrypt("PVCRSo"))
            }
        }

        // Without a context, view and session ids are left untouched.
        rumContext?.let {
            // Objects not found are created fresh; re-adding both at the end attaches them to the
            // event.
            val view = event.find(StringDecoder.decrypt("PVCRS5"))?.asObject()
                ?: EventJson()
            val session = event.find(StringDecoder.decrypt("PVCRSs"))?.asObject()
                ?: EventJson()

            view.addString(StringDecoder.decrypt("PVCRSi"), it.applicationId)
            session.addString(StringDecoder.decrypt("PVCRSi"), it.sessionId)

            if (!isSessionReplayEnabled) {
                session.remove(StringDecoder.decrypt("PVCRSc"))
            }

            event.add(StringDecoder.decrypt("PVCRS5"), view)
            event.add(StringDecoder.decrypt("PVCRSs"), session)
        }

        return event
    }

    private companion object {
        val APPLICATION_KEY: String = StringDecoder.decrypt("PVCRSg")
        val VIEWS_KEY: String = StringDecoder.decrypt("PVCRSl")
        val TYPE_KEY: String = StringDecoder.decrypt("PVCRSG")
        val SESSION_REPLAY_KEY: String = StringDecoder.decrypt("PVCRSy")
        val SESSION_KEY: String = StringDecoder.decrypt("PVCRSN")
        val VIEWS_REPLAY_KEY: String = StringDecoder.decrypt("PVCRSp")
        val ID_KEY: String = StringDecoder.decrypt("PVCRS0")
        val VIEW_KEY: String = StringDecoder.decrypt("PVCRS6")
        val METADATA_KEY: String = StringDecoder.decrypt("PVCRSr")
        val FORMAT_KEY: String = StringDecoder.decrypt("PVCRSD")
        val FORMAT_VALUE: String = StringDecoder.decrypt("PVCRSL")
        val DATE_KEY: String = StringDecoder.decrypt("PVCRSW")
    }
}
