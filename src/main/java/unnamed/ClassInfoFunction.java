/*
 * Function object that turns a Class into its ClassInfo; the shared INSTANCE lets callers reuse
 * one handler instead of allocating their own.
 */
package unnamed;

public class ClassInfoFunction implements ActionHandler {
    public static final ClassInfoFunction INSTANCE = new ClassInfoFunction(0);

    public ClassInfoFunction() {}

    @Override
    public Object invoke(Object obj) {
        return ClassInfo.forClass((Class) obj);
    }

    public ClassInfoFunction(int i) {}
}
