/*
 * Declares one accessor that returns a function adapter.
 */
package unnamed;

@SinceKotlin(version = "1.4")
public interface AdapterProvider {
    KotlinFunction<?> getAdapter();
}
