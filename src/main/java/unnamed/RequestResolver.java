/*
 * Declares one method that maps a Jd0 request to a td0 result.
 */
package unnamed;

public interface RequestResolver {

    @UX3
    td0 resolve(@eW3 Jd0 request);
}
