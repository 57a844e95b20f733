package unnamed;

public final class StringConcatenator2 {
   /**
    * size only presizes the builder. A negative size throws, and a null prefix or suffix is appended
    * as "null".
    */
   public static String concat(int size, String prefix, String suffix) {
      return (new StringBuilder(size)).append(prefix).append(suffix).toString();
   }
}
