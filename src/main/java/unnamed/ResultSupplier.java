/*
 * Each invoke delegates to ResultLoader.ResultHolder.loadResult with the held holder; nothing is
 * stored here.
 */
package unnamed;

/**
 * Supplies the result loaded from its holder.
 */
public class ResultSupplier implements hd2 {

    public final ResultLoader.ResultHolder resultHolder;

    public ResultSupplier (ResultLoader.ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public Object invoke() {
        return ResultLoader.ResultHolder.loadResult(resultHolder);
    }
}
