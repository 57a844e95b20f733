/*
 * A property reference whose get() returns the result of calling the getter from getGetter(). Its
 * constructors pass receiver, owner class, name, signature and flags to PropertyReferenceBase,
 * always with a final 0, and the receiver-less forms pass NO_RECEIVER.
 */
package unnamed;

public class PropertyGetterReference extends PropertyReferenceBase {
    @SinceVersion(version = "1.4")
    public PropertyGetterReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags, 0);
    }

    @SinceVersion(version = "1.4")
    public PropertyGetterReference(Class owner, String name, String signature, int flags) {
        super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags, 0);
    }

    public PropertyGetterReference(KClassifierBase owner, String name, String signature) {
        // Flags become 1 unless the owner is a TypeConverter, in which case they are 0; the owner
        // is cast to ClassBasedContainer to reach its Java class.
        super(CallableReferenceBase.NO_RECEIVER, ((ClassBasedContainer) owner).getJavaClass(), name, signature, !(owner instanceof TypeConverter) ? 1 : 0, 0);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }

    public PropertyGetterReference(Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(receiver, owner, name, signature, flags, 0);
    }
}
