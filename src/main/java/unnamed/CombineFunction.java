/*
 * Adapts CombineFunctions.combine to ComposeLambda2 by casting its arguments to ButtonSpec and
 * ItemKey; INSTANCE is one shared instance.
 */
package unnamed;

public class CombineFunction implements ComposeLambda2 {
    public static final CombineFunction INSTANCE = new CombineFunction(0);

    public CombineFunction() {}

    @Override
    public Object invoke(Object button, Object modifier) {
        return CombineFunctions.combine((ButtonSpec) button, (ItemKey) modifier);
    }

    public CombineFunction(int i) {}
}
