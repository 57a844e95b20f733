/*
 * Extension operators that derive one LiveData from another through a MediatorLiveData observing
 * the source, so the result updates only while it is itself observed. The lambda versions seed the
 * result with the source's current value when the source is initialized, so a reader sees a value
 * before the first dispatch. The versions taking ArchFunction start empty and are hidden from
 * Kotlin callers. switchMap moves its inner subscription each time the outer value changes.
 */
package unnamed

import androidx.lifecycle.LiveData

@Deprecated(
    message = "Use kotlin functions, instead of outdated arch core Functions",
    level = DeprecationLevel.HIDDEN
)
@JvmName("map")
@MainThread
@CheckResult
public fun <X, Y> LiveData<X>.map(mapFunction: ArchFunction<X, Y>): LiveData<Y> {
    val result: MediatorLiveData<Y> = MediatorLiveData()
    result.addSource(this, Observer3<X> { x ->
        result.value = mapFunction.apply(x)
    })
    return result
}

@JvmName("map")
@MainThread
@CheckResult
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
    // If the source already holds a value, even null, the result starts with its transform; a
    // source at 3 with transform {it * 2} gives a result already holding 6.
    val result: MediatorLiveData<Y> = if (isInitialized)
        MediatorLiveData(transform(value as X))
    else
        MediatorLiveData()
    result.addSource(this, Observer3<X> { x ->
        result.value = transform(x)
    })
    return result
}


@Deprecated(
    message = "Use kotlin functions, instead of outdated arch core Functions",
    level = DeprecationLevel.HIDDEN
)
@JvmName("switchMap")
@MainThread
@CheckResult
public fun <X, Y> LiveData<X>.switchMap(switchMapFunction: ArchFunction<X, LiveData<Y>>): LiveData<Y> {
    val result: MediatorLiveData<Y> = MediatorLiveData()
    result.addSource(this, object : Observer3<X> {
        var currentSource: LiveData<Y>? = null
        override fun onChanged(t: X) {
            val newLiveData: LiveData<Y>? = switchMapFunction.apply(t)
            // When the same LiveData comes back, the existing subscription is kept and not added
            // again.
            if (currentSource === newLiveData) {
                return
            }
            // Detaching the old inner source stops its later values from reaching result.
            if (currentSource != null) {
                result.removeSource(currentSource!!)
            }
            currentSource = newLiveData
            if (currentSource != null) {
                result.addSource(
                    currentSource!!,
                    Observer3<Y> { y -> result.value = y }
                )
            }
        }
    })
    return result
}


@JvmName("distinctUntilChanged")
@MainThread
@CheckResult
public fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    // The first value is always passed on, later ones only when they differ from the current value.
    var firstTime = true
    // An initialized source seeds the output, so firstTime is cleared and a repeat of that value
    // is dropped.
    val outputLiveData = if (isInitialized) {
        firstTime = false
        MediatorLiveData<X>(value)
    } else {
        MediatorLiveData<X>()
    }
    outputLiveData.addSource(this, Observer3<X> { currentValue ->
        val previousValue = outputLiveData.value
        // previousValue is the output's current value: after 5, another 5 is dropped, while 6, or
        // a first non-null after null, is passed on.
        if (firstTime || previousValue == null && currentValue != null
            || previousValue != null && previousValue != currentValue
        ) {
            firstTime = false
            outputLiveData.value = currentValue
        }
    })
    return outputLiveData
}


@JvmName("switchMap")
@MainThread
@CheckResult
fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>): LiveData<Y> {
    var currentSource: LiveData<Y>? = null
    // The result is seeded only when both the outer and the inner LiveData are initialized;
    // currentSource stays null, so the first dispatch still subscribes to the inner source.
    val result: MediatorLiveData<Y> = when {
        this.isInitialized -> transform.invoke(value as X)?.let { source ->
            when {
                source.isInitialized -> MediatorLiveData(source.value)
                else -> MediatorLiveData()
            }
        } ?: MediatorLiveData()
        else -> MediatorLiveData()
    }
    result.addSource(
            this,
            Observer3<X> { x ->
                val newLiveData: LiveData<Y> = transform(x)
                // An identical inner LiveData keeps its current subscription.
                if (currentSource === newLiveData) {
                    return@Observer3
                }
                if (currentSource != null) {
                    result.removeSource(currentSource!!)
                }
                currentSource = newLiveData
                if (currentSource != null) {
                    result.addSource(
                            currentSource!!,
                            Observer3<Y> { y ->
                                result.setValue(y)
                            }
                    )
                }
            }
    )
    return result
}
