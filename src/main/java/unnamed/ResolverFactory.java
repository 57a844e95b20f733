/*
 * Single-method factory that builds a Resolver from a name.
 */
package unnamed;

public interface ResolverFactory {
    Resolver create(String name);
}
