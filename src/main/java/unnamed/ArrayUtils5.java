/*
 * Resizes an array for reuse, growing it through ArrayUtils4.newArray when it is shorter than
 * size.
 */
package unnamed;

public class ArrayUtils5 {
   public static <T> T[] resizeArray(T[] array, int size) {
      if (array.length < size) {
         return (T[]) ArrayUtils4.newArray(array, size);
      } else {
         if (array.length > size) {
            // Clears only the one slot at index size; later elements stay as they were.
            array[size] = null;
         }

         return array;
      }
   }
}
