/*
 * Maps a Class argument to ClassNames.nameOf's result; any other argument throws
 * ClassCastException.
 */
package unnamed;

public class ClassMapper implements ActionHandler {
    public static final ClassMapper INSTANCE = new ClassMapper();

    public ClassMapper(){}

    @Override
    public Object invoke(Object o) {
        return ClassNames.nameOf((Class)o);
    }
}
