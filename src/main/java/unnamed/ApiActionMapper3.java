/*
 * Single-argument function that casts its argument to ApiAction and returns
 * TripDefaultDetailsSectionKt.onDetailsPreviewAction's result; the int constructor ignores its
 * value.
 */
package unnamed;

import com.dravavo.apollographql.fragment.ApiAction;

public final class ApiActionMapper3 implements SingleArgFunction {
    public ApiActionMapper3() {
    }

    @Override
    public final Object invoke(Object p0) {
        return TripDefaultDetailsSectionKt.onDetailsPreviewAction((ApiAction) p0);
    }

    public ApiActionMapper3(int i) {
    }
}
