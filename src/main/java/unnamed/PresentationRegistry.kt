/*
 * Tracks presentations by id through weak references, so registering one does not keep it from
 * being garbage collected; a lazily created shared instance serves all callers.
 */
package unnamed

import java.lang.ref.WeakReference

@ApiTargets
internal class PresentationRegistry {
    private val presentations = mutableMapOf<String, WeakReference<Presentation<*>>>()

    @ApiTargets
    @RegistryOperation
    fun getActivePresentations(): List<Presentation<*>> {
        // Purges entries whose presentations were collected before listing, so the registry does
        // not grow with dead ids.
        presentations.filter { it.value.get() == null }.keys.forEach(presentations::remove)
        return presentations.values.mapNotNull(WeakReference<Presentation<*>>::get)
    }

    @ApiTargets
    @RegistryOperation
    fun register(presentation: Presentation<*>) {
        // Registering a second presentation with the same id replaces the earlier entry.
        presentations[presentation.id] = WeakReference(presentation)
    }

    @ApiTargets
    @RegistryOperation
    fun unregister(presentation: Presentation<*>) {
        presentations.remove(presentation.id)
    }

    companion object {
        val instance: PresentationRegistry by lazy { PresentationRegistry() }
    }
}
