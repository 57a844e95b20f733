/*
 * Stateless class that carries only its Immutable and EmulationAware annotations.
 */
package unnamed;

@Immutable
@EmulationAware(emulated=true)
public class EmulatedHolder {
}
