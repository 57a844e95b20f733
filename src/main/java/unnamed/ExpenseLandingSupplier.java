/*
 * Zero-argument function that returns ExpenseLandingActivity.supplyValue() on each invoke. It
 * keeps no state, and the int constructor ignores its argument.
 */
package unnamed;

import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity;

public final class ExpenseLandingSupplier implements Function0 {
    public ExpenseLandingSupplier() {
    }

    @Override
    public final Object invoke() {
        return ExpenseLandingActivity.supplyValue();
    }

    public ExpenseLandingSupplier(int i) {
    }
}
