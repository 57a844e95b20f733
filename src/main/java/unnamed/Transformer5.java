/*
 * Single-method contract that maps any object to another object.
 */
package unnamed;

public interface Transformer5 {
	Object transform(Object value);
}
