/*
 * Function that casts its argument to RequestData and returns RequestMapper.map of it. The int
 * constructor ignores its argument.
 */
package unnamed;

public final class ResultMapper5 implements ActionHandler {
    public ResultMapper5() {}

    @Override
    public final Object invoke(Object it) {
        return RequestMapper.map((RequestData) it);
    }

    public ResultMapper5(int i) {}
}
