/*
 * Invocation handler for a dynamic proxy with no logic of its own. Every call on the proxy is
 * forwarded to ProxyDispatcher.dispatch, together with the target type, method cache, lazy before
 * and after handlers and interceptor list captured at construction.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class ProxyHandler implements InvocationHandler {
    public final List interceptors;
    public final LazyValue afterHandler;
    public final LazyValue beforeHandler;
    public final Map methodCache;
    public final Class targetType;

    public ProxyHandler(Class targetType, Map methodCache, LazyValue beforeHandler, LazyValue afterHandler, List interceptors) {
        this.targetType = targetType;
        this.methodCache = methodCache;
        this.beforeHandler = beforeHandler;
        this.afterHandler = afterHandler;
        this.interceptors = interceptors;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return ProxyDispatcher.dispatch(targetType, methodCache, beforeHandler, afterHandler, interceptors, proxy, method, args);
    }
}
