package unnamed;

public class ProviderThunk implements Function0 {

    public final ProviderSource source;

    public ProviderThunk(ProviderSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ProviderSource.Resolver.resolve(source);
    }
}
