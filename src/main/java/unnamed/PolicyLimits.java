/*
 * Contract for registering policies, setting a tag and checking activity, with limit constants 50
 * and 200.
 */
package unnamed;

@VisibilityScope(VisibilityScope.ScopeLevel.DEFAULT)
public interface PolicyLimits {
    int DEFAULT_LIMIT = 50;
    int MAX_LIMIT = 200;

    boolean isActive();

    void register(@AV3 Policy... policies);

    void setTag(@AV3 String str);
}
