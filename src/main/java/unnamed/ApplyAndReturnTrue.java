/*
 * Zero-argument callback that passes its captured coroutine scope and sheet state to
 * ModalSheetActions.apply, then returns Boolean.TRUE.
 */
package unnamed;

public final class ApplyAndReturnTrue implements Function0 {
    public final CoroutineScope context;
    public final ModalSheetState config;

    public ApplyAndReturnTrue( CoroutineScope coroutineScope,  ModalSheetState sheetState) {
        this.context = coroutineScope;
        this.config = sheetState;
    }

    @Override
    public final Object invoke() {
        ModalSheetActions.apply(this.context, this.config);
        return Boolean.TRUE;
    }
}
