package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import java.time.Duration
import java.time.temporal.ChronoUnit

/**
 * Converts a [Duration] into a saturated, non-negative millisecond value suitable for
 * coroutine-based time APIs such as [delay], [withTimeout], or [withTimeoutOrNull].
 *
 * Behavior:
 * - Durations less than one millisecond are rounded up to 1 ms unless they are zero or negative.
 * - Negative or zero durations return 0.
 * - Durations larger than [Long.MAX_VALUE] milliseconds saturate to [Long.MAX_VALUE].
 */
fun Duration.toClampedMillis(): Long = when {

  // Zero and negative durations both map to 0.
  this <= Duration.ZERO ->
    0L

  // anything smaller than 1.ms would round to 0 → clamp to 1 ms
  this <= ChronoUnit.MILLIS.duration ->
    1L

  // At or above Long.MAX_VALUE / 1000 seconds, toMillis could overflow, so the value saturates. At
  // exactly that second count, Long.MAX_VALUE % 1000 = 807, so nanos below 807_000_000 still fit
  // and are converted exactly.
  seconds >= Long.MAX_VALUE / 1000L ->
    if (seconds == Long.MAX_VALUE / 1000L &&
      nano < (Long.MAX_VALUE % 1000L) * 1_000_000
    ) {
      // Safe here because the total stays at or below Long.MAX_VALUE milliseconds.
      toMillis()
    } else Long.MAX_VALUE

  else -> toMillis()
}

/**
 * Debounces a [Flow] using the specified [timeout].
 * */
fun <T> Flow<T>.timeoutFlow(timeout: Duration) = debounce(timeout.toClampedMillis())

/**
 * Delay the completion of a coroutine for the specified [duration].
 * */
suspend fun delay(duration: Duration) = delay(duration.toClampedMillis())

/**
 * Registers the block to be selected once the specified [duration] has elapsed.
 * */
fun <R> SelectBuilder<in R>.runWithTimeout(duration: Duration, block: suspend () -> R) =
  onTimeout(duration.toClampedMillis(), block)

/**
 * Samples a [Flow] using the specified [period].
 * */
fun <T> Flow<T>.sampleFlow(period: Duration) = sample(period.toClampedMillis())

/**
 * Run the block with a timeout of [duration].
 * */
suspend fun <T> runTimed(duration: Duration, block: suspend CoroutineScope.() -> T) =
  withTimeout(duration.toClampedMillis(), block)

/**
 * Run the block with a timeout of [duration] that returns `null` when timeout is exceeded.
 * */
suspend fun <T> runTimedOrNull(
  duration: Duration,
  block: suspend CoroutineScope.() -> T
) = withTimeoutOrNull(duration.toClampedMillis(), block)
