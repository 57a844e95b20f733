package unnamed

/**
 * Used to describe the keyframes of a spec: a delay, a duration and the keyframes by timestamp.
 */
abstract class KeyframeSpecBase<T, E : KeyframeEntity<T>> {

    var delay: Int = 0
    var duration: Int = 300
    val mKeyframes: IntCache<E> = createCache()

    open infix fun T.valueAt(timeStamp: Int): E {
        val keyframe: E = createValue(this)
        mKeyframes.put(timeStamp, keyframe)
        return keyframe
    }

    open infix fun T.valueAtFraction(fraction: Float): E {
        val durationMillis = duration
        // The fraction scales the current duration and rounds: with duration 300, 0.5 gives
        // timestamp 150. Changing duration later does not move keyframes already added.
        val timestamp = Math.round(durationMillis * fraction)
        return this.valueAt(timestamp)
    }

    // Creates the keyframe entity for the given value.
    abstract fun createValue(value: T): E

    // Add easing to the keyframe
    // Returns the same keyframe instance.
    infix fun E.withEasing(easing: Easing): E {
        this.easing = easing
        return this
    }
}
