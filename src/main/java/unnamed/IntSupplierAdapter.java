/*
 * A functional interface whose getAsInt may throw IOException. computeInt runs it through
 * UncheckedIO.getInt, and asIntSupplier offers computeInt as a standard IntSupplier.
 */
package unnamed;

import java.io.IOException;
import java.util.function.IntSupplier;

@FunctionalInterface
public interface IntSupplierAdapter {
   int getAsInt() throws IOException;

   static int valueOf(IntSupplierAdapter supplier) {
      return supplier.computeInt();
   }

   default int computeInt() {
      return UncheckedIO.getInt(this);
   }

   default IntSupplier asIntSupplier() {
      return this::computeInt;
   }
}
