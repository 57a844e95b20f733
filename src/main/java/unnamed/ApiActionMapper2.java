/*
 * A handler that casts its argument to ApiAction, passes it to the summary-preview action function
 * and returns that function's result.
 */
package unnamed;

import com.dravavo.apollographql.fragment.ApiAction;

public final class ApiActionMapper2 implements ActionHandler {
    public ApiActionMapper2() {
    }

    @Override
    public final Object invoke(Object action) {
        return TripDefaultDetailsSectionKt.onSummaryPreviewAction((ApiAction) action);
    }

    public ApiActionMapper2(int i) {
    }
}
