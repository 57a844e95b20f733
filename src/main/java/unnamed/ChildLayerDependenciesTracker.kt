/*
 * Tracks which child layers a parent layer depends on across repeated tracking passes, keeping the
 * first layer in a single field and switching to a set once a second one arrives. runTracking
 * moves the previous pass's dependencies into a removed slot, runs the block during which
 * trackLayer records layers and pulls them back out of that slot, then reports whatever is still
 * in it through onDependencyRemoved. trackLayer is valid only inside runTracking's block.
 */
package unnamed

import crypto.strings.StringDecoder

class ChildLayerDependenciesTracker {

    private var singleLayer: GraphicsLayer? = null
    private var removedLayer: GraphicsLayer? = null

    private var layerSet: MutableScatterSet<GraphicsLayer>? = null
    private var removedLayerSet: MutableScatterSet<GraphicsLayer>? = null

    private var isTracking: Boolean = false

    /**
     * Adds a layer as a dependency, and returns a Boolean indicating whether the dependency is new
     * to it's parent layer.
     */
    fun trackLayer(layer: GraphicsLayer): Boolean {
        // Calls outside runTracking's block, where isTracking is false, go to throwCheckFailure.
        if (!isTracking) {
            throwCheckFailure(StringDecoder.decode("PVCetb"))
        }

        // Track the dependency
        val layerSet = layerSet
        val singleLayer = singleLayer
        // Storage grows in steps: tracking A stores it in singleLayer, then tracking B builds the
        // set {A, B} and clears singleLayer, and later layers join that set.
        when {
            layerSet != null -> {
                layerSet.plusAssign(layer)
            }

            singleLayer != null -> {
                val newTree = mutableScatterSetOf<GraphicsLayer>()
                newTree.plusAssign(singleLayer)
                newTree.plusAssign(layer)
                this.layerSet = newTree
                this.singleLayer = null
            }

            else -> {
                this.singleLayer = layer
            }
        }

        // Return whether the layer is new.
        val removedLayerSet = removedLayerSet

        // A layer counts as new unless it was a dependency in the previous pass; finding it in the
        // removed slot also takes it out, so it is not reported as removed.
        return when {
            removedLayerSet != null -> !removedLayerSet.remove(layer)

            removedLayer != layer -> true

            else -> {
                removedLayer = null
                false
            }
        }
    }

    /**
     * Visits every current dependency and empties storage as it goes, so a second call finds
     * nothing.
     */
    fun forEachDependency(block: (dependent: GraphicsLayer) -> Unit) {
        singleLayer?.let {
            block(it)
            singleLayer = null
        }
        layerSet?.let {
            it.forEach(block)
            it.clear()
        }
    }

    fun runTracking(onDependencyRemoved: (GraphicsLayer) -> Unit, block: () -> Unit) {
        // The previous pass's dependencies become removal candidates, and the removed set is
        // reused across passes rather than reallocated.
        removedLayer = singleLayer
        val layerSet = layerSet
        if (layerSet?.isNotEmpty() == true) {
            val set = removedLayerSet ?: mutableScatterSetOf<GraphicsLayer>().also { removedLayerSet = it }
            set.addAll(layerSet)
            layerSet.clear()
        }
        isTracking = true
        block()
        isTracking = false
        // Anything still in the removed slots was not tracked again during block, so it is
        // reported as a dropped dependency.
        removedLayer?.let(onDependencyRemoved)
        val set = removedLayerSet
        if (set?.isNotEmpty() == true) {
            set.forEach(onDependencyRemoved)
            set.clear()
        }
    }
}
