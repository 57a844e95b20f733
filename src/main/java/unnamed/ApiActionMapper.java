/*
 * Adapts ActionMappings.fromApiAction to the untyped ActionHandler interface by casting its
 * argument to ApiAction.
 */
package unnamed;

import com.dravavo.apollographql.fragment.ApiAction;

public final class ApiActionMapper implements ActionHandler {
    public ApiActionMapper(){}

    @Override
    public final Object invoke(final Object apiAction) {
        // An argument of any other type throws ClassCastException here.
        return ActionMappings.fromApiAction((ApiAction) apiAction);
    }
}
