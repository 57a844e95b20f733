/*
 * Function that casts its argument to a Retrofit Response and returns
 * ConfigManager.extractConfigBody's result for it.
 */
package unnamed;

import retrofit2.Response;

public final class ResponseUnwrapper implements ApplyFunction {
    public ResponseUnwrapper() {}

    @Override
    public final Object apply(Object obj) {
        return ConfigManager.extractConfigBody((Response) obj);
    }

    public ResponseUnwrapper(int i) {}
}
