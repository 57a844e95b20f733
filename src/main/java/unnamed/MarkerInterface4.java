/*
 * Declares no members of its own and only extends Marker3.
 */
package unnamed;

public interface MarkerInterface4 extends Marker3 {}
