package unnamed;

/**
 * Action handler that keeps a key and a source, and on invoke passes both, plus its argument cast
 * to ActionContext, to ActionRouter.dispatch, returning dispatch's result.
 */
public class StringArgInvoker implements ActionHandler {

    public final String key;
    public final String source;

    public StringArgInvoker(String key, String source) {
        this.key = key;
        this.source = source;
    }

    @Override
    public Object invoke(Object context) {
        return ActionRouter.dispatch(key, source, (ActionModel.Event.ActionContext) context);
    }
}
