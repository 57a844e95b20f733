/*
 * Holds singleton composable lambdas, each built once through composableLambdaInstance and reused
 * instead of being recreated. Each one reads the change bits passed by Compose to decide whether
 * to run its body or skip to the end of its group. When tracing is on, each emits a start and end
 * trace event under its own key. Most bodies are empty apart from tracing. composableD and
 * composableH take a Scope and forward it to ScopeComponents.content.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import text.coding.StringDecoder

@Suppress("UNCHECKED_CAST")
object ComposableSingletons14 {
  /**
   * The integer given to composableLambdaInstance is the same key later passed to traceEventStart,
   * so a trace event matches its lambda.
   */
  val composableG: Function2<Composer, Int, Unit> = composableLambdaInstance(
      866784315, false) { composer: Composer, i: Int ->
    if (composer.shouldExecute((i and 0b11) != 0b10, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(866784315, i, -1, StringDecoder.decode("PVCkX7"))
      // The start and end events come in pairs, so removing either one unbalances the trace.
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function2<Composer, Int, Unit>

  val composableE: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1714259275, false) { composer: Composer, i: Int ->
    if (composer.shouldExecute((i and 0b11) != 0b10, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(1714259275, i, -1, StringDecoder.decode("PVCxXy"))
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function2<Composer, Int, Unit>

  /**
   * Takes a Scope as an extra parameter, so the scope's change state must be worked out before
   * deciding whether to skip.
   */
  val composableD: Function3<Scope, Composer, Int, Unit> =
      composableLambdaInstance(-1836397928, false) { scope: Scope, composer: Composer, changed: Int ->
    var i = changed
    // When the caller gave no change information for scope (bits 0b110 clear), the composer is
    // asked. It stores 0b100 for changed or 0b10 for unchanged.
    if ((i and 0b110) == 0) {
      i = i or if (composer.changed(scope)) 0b100 else 0b10
    }
    // Skipping needs the masked value to be exactly 0b10010. For example, changed=0 with an
    // unchanged scope gives i=0b10. Masked, that is 0b10, not 0b10010, so the body runs.
    if (composer.shouldExecute((i and 0b10011) != 0b10010, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(-1836397928, i, -1, StringDecoder.decode("PVCedm"))
      // Only the scope's bits (i and 0b1110) are forwarded as the change flags for the call.
      ScopeComponents.content(scope, null, null, composer, i and 0b1110, 0b110)
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function3<Scope, Composer, Int, Unit>

  val composableB: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1406416085, false) { composer: Composer, i: Int ->
    if (composer.shouldExecute((i and 0b11) != 0b10, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(-1406416085, i, -1, StringDecoder.decode("PVC34C"))
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function2<Composer, Int, Unit>

  val composableF: Function2<Composer, Int, Unit> = composableLambdaInstance(
      566090785, false) { composer: Composer, i: Int ->
    if (composer.shouldExecute((i and 0b11) != 0b10, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(566090785, i, -1, StringDecoder.decode("PVCkUF"))
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function2<Composer, Int, Unit>

  val composableC: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1624772335, false) { composer: Composer, i: Int ->
    if (composer.shouldExecute((i and 0b11) != 0b10, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(-1624772335, i, -1, StringDecoder.decode("PVCdLu"))
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function2<Composer, Int, Unit>

  /**
   * Same structure as composableD, with its own key and trace label.
   */
  val composableH: Function3<Scope, Composer, Int, Unit> =
      composableLambdaInstance(939725476, false) { scope: Scope, composer: Composer, changed: Int ->
    var i = changed
    if ((i and 0b110) == 0) {
      i = i or if (composer.changed(scope)) 0b100 else 0b10
    }
    if (composer.shouldExecute((i and 0b10011) != 0b10010, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(939725476, i, -1, StringDecoder.decode("PVC9tt"))
      ScopeComponents.content(scope, null, null, composer, i and 0b1110, 0b110)
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function3<Scope, Composer, Int, Unit>

  /**
   * Same no-argument pattern as the lambdas above.
   */
  val composableA: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1341284559, false) { composer: Composer, i: Int ->
    if (composer.shouldExecute((i and 0b11) != 0b10, i and 0b1)) {
      if (isTraceInProgress()) traceEventStart(-1341284559, i, -1, StringDecoder.decode("PVCze"))
      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  } as Function2<Composer, Int, Unit>
}
