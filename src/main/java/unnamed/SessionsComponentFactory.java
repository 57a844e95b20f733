/*
 * Firebase ComponentFactory whose create passes the ComponentContainer straight to
 * FirebaseSessionsRegistrar.f and returns that call's result as the component. The int constructor
 * ignores its argument.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory
implements ComponentFactory {
    public SessionsComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.f(componentContainer);
    }

    public SessionsComponentFactory(int unused) {
    }
}
