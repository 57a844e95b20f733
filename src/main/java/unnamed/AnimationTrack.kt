/*
 * Mutable start time, last value and iteration count for one animation track.
 */
package unnamed

@ExperimentalMaterialApi
@ExperimentalHover
interface AnimationTrack {
    val spec: TrackSpec
    val interpolator: TrackedItem
    var startTime: Long
    var lastValue: Long?
    var iterations: Int
}
