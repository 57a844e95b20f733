/*
 * Interface reporting two boolean states: whether something is enabled, and whether it is
 * overridden.
 */
package unnamed;

public interface FlagProvider {

    boolean isEnabled();

    boolean isOverridden();
}
