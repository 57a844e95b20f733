/*
 * Funnels pair additions and removals into one abstract onPairChanged, which gets no sign of which
 * event fired.
 */
package unnamed;

import crypto.strings.StringDecoder;

public abstract class PairChangeListener extends PairEventListener {
    
    @Override
    public void onPairAdded(@NonNullParam ItemPair moving, @NonNullParam ItemPair reference) {
        // Each pair goes to DL2.p with its own label before the shared callback; the removal path
        // uses different labels.
        DL2.p(moving, StringDecoder.decode("PVCEFn"));
        DL2.p(reference, StringDecoder.decode("PVCEFS"));
        onPairChanged(moving, reference);
    }
    
    @Override
    public void onPairRemoved(@NonNullParam ItemPair moving, @NonNullParam ItemPair reference) {
        DL2.p(moving, StringDecoder.decode("PVCEFE"));
        DL2.p(reference, StringDecoder.decode("PVCEFd"));
        onPairChanged(moving, reference);
    }
    
    public abstract void onPairChanged(@NonNullParam ItemPair moving, @NonNullParam ItemPair reference);
}
