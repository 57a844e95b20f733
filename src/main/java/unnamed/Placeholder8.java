/*
 * Empty final class; it declares no state or behavior.
 */
package unnamed;

public final class Placeholder8 {}
