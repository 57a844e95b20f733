/*
 * Binary operator that casts both arguments to Boolean and returns whatever
 * com.soltefen.mobile.z.g.a gives for them; any other argument type throws ClassCastException.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class BooleanMerger implements BinaryOperator
{
    public BooleanMerger() {
    }
    
    @Override
    public final Object apply(Object first, Object second) {
        return com.soltefen.mobile.z.g.a((Boolean)first, (Boolean)second);
    }
    
    public BooleanMerger(int i) {
    }
}
