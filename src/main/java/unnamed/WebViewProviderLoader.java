/*
 * Builds one process-wide WebView provider factory and converter, each created lazily on first use
 * through a holder class that the JVM initializes. createFactory loads a class from the WebView
 * class loader and calls a static method on it to get an InvocationHandler. It then wraps a proxy
 * of the boundary interface in BoundaryFactoryAdapter. If that class is missing, it falls back to
 * UnsupportedWebViewProviderFactory.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import runtime.classes.ClassLoading;
import runtime.reflect.Reflection;
import runtime.strings.StringDecoder;

public class WebViewProviderLoader {
    public static final String PRIMARY_VALUE = StringDecoder.decode("PVClg");
    public static final String SECONDARY_VALUE = StringDecoder.decode("PVCll");

    public static WebViewProviderFactory getFrameworkFactory() {
        return FrameworkFactoryHolder.FACTORY;
    }

    public static CompatConverter getCompatConverter() {
        return CompatConverterHolder.CONVERTER;
    }

    public static class FrameworkFactoryHolder {
        public static final WebViewProviderFactory FACTORY = WebViewProviderLoader.createFactory();
    }

    public static class CompatConverterHolder {
        /**
         * Initializing this holder also initializes FrameworkFactoryHolder, so the converter
         * always comes from the same factory.
         */
        public static final CompatConverter CONVERTER = new CompatConverter(FrameworkFactoryHolder.FACTORY.getWebkitToCompatConverter());
    }

    public static WebViewProviderFactory createFactory() {
        try {
            return new BoundaryFactoryAdapter(Proxies.newProxyInstance(WebViewProviderFactoryBoundaryInterface.class, loadInvocationHandler()));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures other than a missing class are rethrown unchecked.
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            return new UnsupportedWebViewProviderFactory(0);
        }
    }

    public static InvocationHandler loadInvocationHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        // The method is invoked with a null receiver and no arguments, so it must be static.
        return (InvocationHandler) Reflection.findMethod(ClassLoading.classForName(StringDecoder.decode("PVClG"), false, getWebViewClassLoader()), StringDecoder.decode("PVCly"), (Class<?>[]) null).invoke(null, (Object[]) null);
    }

    public static ClassLoader getWebViewClassLoader() {
        // From API 28 the platform exposes the WebView class loader directly; before that, the
        // loader is taken from the class of the object returned by WebView's getFactory, reached
        // by reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return WebView.getWebViewClassLoader();
        }
        return getWebViewFactory().getClass().getClassLoader();
    }

    public static Object getWebViewFactory() {
        try {
            Method declaredMethod = Reflection.findMethod(WebView.class, "getFactory", (Class<?>[]) null);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, (Object[]) null);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
