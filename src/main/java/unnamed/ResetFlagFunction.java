/*
 * Wraps a ResetFlagHolder; each invoke sets its resetFlag to 1 and returns ht6.a, reading the
 * holder back from the inherited receiver field.
 */
package unnamed;

import crypto.strings.StringDecoder;

public final class ResetFlagFunction extends he2 implements hd2 {
   public ResetFlagFunction(ResetFlagHolder holder) {
      super(0, holder, ResetFlagHolder.class, StringDecoder.decode("PVCOpd"), StringDecoder.decode("PVCOpE"), 0);
   }

   @Override
   public final Object invoke() {
      ((ResetFlagHolder) this.receiver).resetFlag = 1;
      return ht6.a;
   }
}
