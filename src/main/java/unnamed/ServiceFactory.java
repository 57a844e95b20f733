/*
 * Service interface whose implementation is looked up through java.util.ServiceLoader with this
 * interface's own class loader. Holder keeps a shared lazy value created in SAFE mode from
 * ServiceFactoryInit and returns it from getFactory.
 */
package unnamed;

import java.util.ServiceLoader;

import protect.strings.StringDecoder;

public interface ServiceFactory
{
    @NonNull2
    Holder INSTANCE = Holder.INSTANCE;
    
    @NonNull2
    ProviderResult create(@NonNull2 final DocumentSource p0, @NonNull2 final DocumentScope p1, @NonNull2 final Iterable<? extends ElementFactory> p2, @NonNull2 final ElementFilter p3, @NonNull2 final ExtraPartsSource p4, final boolean p5);
    
    public static final class Holder
    {
        public static final Holder INSTANCE;
        @NonNull2
        public static final LazyValue<ServiceFactory> lazyFactory;
        
        static {
            INSTANCE = new Holder(0);
            lazyFactory = Lazies.lazyOf(LazyMode.SAFE, ServiceFactoryInit.INSTANCE);
        }
        
        public Holder() {
        }
        
        /**
         * Uses the provider that IterableExt.firstOrNull returns from the loader; when none is
         * registered, IllegalStateException is thrown instead of returning null.
         */
        public static final ServiceFactory loadService() {
            final ServiceLoader<ServiceFactory> loader = ServiceLoader.load(ServiceFactory.class, ServiceFactory.class.getClassLoader());
            final ServiceFactory factory = (ServiceFactory)IterableExt.firstOrNull(loader);
            if (factory == null) {
                throw new IllegalStateException(StringDecoder.decode("PVCeMl"));
            }
            return factory;
        }
        
        public static ServiceFactory createInstance() {
            return loadService();
        }
        
        @NonNull2
        public final ServiceFactory getFactory() {
            return Holder.lazyFactory.getValue();
        }
        
        public Holder(int i) {
        }
    }
}
