/*
 * Zero-argument function that returns a StringDecoder-produced string, decoding it again on each
 * invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import strings.crypto.StringDecoder;

public final class ConstantStringSupplier
implements Function0 {
    @Override
    public final Object invoke() {
        return StringDecoder.decode("PVCSwh");
    }
}
