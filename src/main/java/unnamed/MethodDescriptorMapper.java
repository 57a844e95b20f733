/*
 * Adapts MethodDescriptors.INSTANCE.describe to ActionHandler: invoke casts its argument to a
 * Method and returns the description. INSTANCE is a shared ready-made handler.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodDescriptorMapper implements ActionHandler {
    public static final MethodDescriptorMapper INSTANCE = new MethodDescriptorMapper(0);

    public MethodDescriptorMapper() {
    }

    @Override
    public Object invoke(Object method) {
        return MethodDescriptors.INSTANCE.describe((Method) method);
    }

    public MethodDescriptorMapper(int i) {
    }
}
