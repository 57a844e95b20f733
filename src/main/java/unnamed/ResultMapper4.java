/*
 * ActionHandler that casts its argument to Result and returns what Results.map gives for it;
 * INSTANCE is a shared instance.
 */
package unnamed;

public class ResultMapper4 implements ActionHandler {

    public static final ResultMapper4 INSTANCE = new ResultMapper4(0);

    public ResultMapper4() {
    }

    @Override
    public Object invoke(Object value) {
        return Results.map((Result) value);
    }

    public ResultMapper4(int i) {
    }
}
