package unnamed;

import java.lang.reflect.Array;

/**
 * Creates arrays with the same component type as a given array.
 */
public final class ArrayUtils4 {

  public static Object newArray(Object[] oldArray, int length) {
    // The new array gets the runtime component type of the given array.
    Class<?> oldType = oldArray.getClass().getComponentType();
    // For example, a String[] passed as Object[] yields a new String[] of that length, filled with
    // nulls.
    return Array.newInstance(oldType, length);
  }
}
