/*
 * An empty final class that declares no members, so its instances carry no state or behavior.
 */
package unnamed;

public final class NoOpHolder {
}
