/*
 * Abstract base with no state; both constructors, including the int one, do nothing.
 */
package unnamed;

@CompatibilityInfo(emulated = true)
@NonnullElementsDefault
public abstract class AbstractIterableBase {
    public AbstractIterableBase() {
    }

    public AbstractIterableBase(int i) {
    }
}
