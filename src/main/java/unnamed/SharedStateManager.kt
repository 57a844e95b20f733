package unnamed

import obfuscation.strings.StringDecoder
import java.util.TreeMap

/**
 * SharedStateManager.kt - Synchronized State Manager
 *
 * This class manages a timeline of states (nodes) for a specific shared state
 * (identified by `name`).
 *
 * - Backed by a TreeMap to store states by their version number.
 * - Provides lookups ("closest" and "latest") to reconstruct the state at any
 * given version on the timeline.
 * - Enforces that states are added sequentially; a state cannot be added
 * at or before an existing state's version.
 */
class SharedStateManager(
    val name: String
) {
    
    val CLASS_TAG = "${StringDecoder.decode("PVCTVh")}${this.name})"
    
    // A sorted map (timeline) of versions to states.
    val states = TreeMap<Int, SharedState>()
    
    /**
     * Clears all states from the manager.
     */
    @Synchronized
    fun clear() {
        states.clear()
    }
    
    /**
     * Checks if the state manager is empty.
     */
    @Synchronized
    fun isEmpty(): Boolean {
        return states.size == 0
    }
    
    companion object {
        const val MAX_VERSION = Int.MAX_VALUE
    }
    
    /**
     * Finds the state at or closest to [version].
     *
     * @param version The version to search for.
     * @return The state that applies at or before the given version, or the
     * earliest state if no prior state exists, or a default state if there are none.
     */
    @Synchronized
    fun getClosestState(version: Int): SharedStateResult {
        // PENDING states are returned here too, unlike getLatestState.
        val foundState = states.floorEntry(version)?.value
        if (foundState != null)
            return foundState.toResult()
        
        // Version lies before the whole timeline, so the earliest state stands in.
        val firstState = states.firstEntry()?.value
        if (firstState != null)
            return firstState.toResult()
        
        // An empty timeline yields NONE with null data, never an exception.
        return SharedStateResult(SharedStateStatus.NONE, null)
    }
    
    /**
     * Finds the latest resolved state at or before [version].
     *
     * @param version The version to search for.
     * @return The latest non-PENDING state, or a default state.
     */
    @Synchronized
    fun getLatestState(version: Int): SharedStateResult {
        // Descending tail map holds versions at or below version, newest first. E.g. for {1: SET,
        // 3: PENDING, 5: SET}, version 4 skips 3 and returns 1.
        val map = states.descendingMap().tailMap(version)
        
        for (entry in map.entries) {
            val state: SharedState = entry.value
            if (state.status== SharedStateStatus.PENDING)
                continue
            
            return state.toResult()
        }
        
        // Reached only when every state at or before version is PENDING or none exists; a later
        // first state counts only if SET.
        val firstState = states.firstEntry()?.value
        if (firstState != null && firstState.status== SharedStateStatus.SET)
            return firstState.toResult()
        
        return SharedStateResult(SharedStateStatus.NONE, null)
    }
    
    /**
     * Puts a state into the timeline, *only* if it is the next one
     * in sequence and does not overwrite an existing state.
     *
     * @param version The version to add at.
     * @param state The state (PENDING or SET) to set.
     * @return `true` if the state was added successfully, `false` otherwise.
     */
    fun putState(version: Int, state: SharedState) : Boolean {
        
        // Prevent adding a state into the past or replacing one.
        // All states must be strictly sequential.
        val containedState = states.ceilingEntry(version)
        // Any state at or after version rejects the put, so versions only ever grow and a
        // duplicate version fails.
        if (containedState != null) {
            Logger.error(StringDecoder.decode("PVCTPY"),
                CLASS_TAG,
                "${StringDecoder.decode("PVCTPF")}$name${StringDecoder.decode("PVCTPV")}" +
                    "$version${StringDecoder.decode("PVCTPP")}"
            )
            return false
        }
        
        states.put(version, state)
        return true
    }
    
    /**
     * Adds a PENDING placeholder state at a given version. This blocks
     * the timeline and forces any lookups at this version (or after)
     * to fall back to the last known state.
     */
    @Synchronized
    fun addPendingState(version: Int) : Boolean {
        // Int.MAX_VALUE picks the newest state of any status, so the placeholder carries forward
        // its data and closest lookups keep seeing it.
        val latestState = getClosestState(Int.MAX_VALUE)
        
        return putState(
            version,
            SharedState(version, SharedStateStatus.PENDING, latestState.data)
        )
    }
    
    /**
     * Adds a set state holding the given data map at the given version
     * on the timeline.
     *
     * @param version The version to add at.
     * @param data The final data map for the state.
     * @return `true` if the state was added successfully.
     */
    @Synchronized
    fun addState(version: Int, data: Map<String, Any?>?) : Boolean {
        return putState(
            version,
            SharedState(version, SharedStateStatus.SET, data)
        )
    }
    
    /**
     * Resolves a previously added PENDING state, updating it with the
     * final data map.
     *
     * @param version The version of the pending state to resolve.
     * @param data The final data map for the state.
     * @return `true` if the state was resolved successfully.
     */
    @Synchronized
    fun resolvePendingState(version: Int, data: Map<String, Any?>?) : Boolean {
        
        // There *must* be a state to resolve in order to continue.
        val pendingState = states[version] ?: return false
        
        // The contained state must be pending in order to be resolved.
        if (pendingState.status != SharedStateStatus.PENDING)
            return false
        
        // Replacing the same key keeps the order, so the sequence check in putState is not needed.
        states[version] = SharedState(version, SharedStateStatus.SET, data)
        return true
    }
}
