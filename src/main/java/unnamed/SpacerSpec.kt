/*
 * Sealed spacer kind with exactly two singleton cases, fixed and flexible, so a when over it can
 * be exhaustive.
 */
package unnamed

@PH1
public sealed class SpacerSpec : SpacerBase() {
    public object FixedSpacer : SpacerSpec()

    public object FlexibleSpacer : SpacerSpec()
}
