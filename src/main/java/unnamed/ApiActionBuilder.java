/*
 * Copies the root value from a fragment selection set onto the supplied ApiAction builder, then
 * returns the ApiAction that builder builds.
 */
package unnamed;

import com.dravavo.apollographql.fragment.selections.ApiActionSelections;

public final class ApiActionBuilder {

    public static ApiAction build(ApiActionSelections apiActionSelections, ApiAction.Builder apiActionBuilder) {
        apiActionBuilder.setRoot(apiActionSelections.get__root());

        return apiActionBuilder.build();
    }
}
