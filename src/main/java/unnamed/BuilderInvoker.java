/*
 * Invokable that keeps the builder and provider given at construction and, on each invoke, passes
 * both to Provider2.Builder.create and returns its result.
 */
package unnamed;

public class BuilderInvoker implements Invokable
{
    public final Provider2.Builder builder;
    public final Provider2 provider;
    
    public BuilderInvoker(final Provider2.Builder builder, final Provider2 provider) {
        this.builder = builder;
        this.provider = provider;
    }
    
    @Override
    public Object invoke() {
        return Provider2.Builder.create(this.builder, this.provider);
    }
}
