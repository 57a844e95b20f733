/*
 * Holds seven values captured at creation. When invoked with a scope, it forwards them with that
 * scope to androidx.compose.foundation.layout.a.d and returns the result.
 */
package unnamed;

/**
 * Lambda de placement qui transmet ses valeurs capturées à la fonction de mise en page.
 */
public final class OffsetPlacementLambda implements SingleArgFunction {
    public final OffsetAnchor anchor;
    public final float offset;
    public final int leading;
    public final int size;
    public final int trailing;
    public final androidx.compose.ui.layout.C content;
    public final int extent;

    public OffsetPlacementLambda(OffsetAnchor anchor, float offset, int leading, int size, int trailing,
            androidx.compose.ui.layout.C content, int extent) {
        this.anchor = anchor;
        this.offset = offset;
        this.leading = leading;
        this.size = size;
        this.trailing = trailing;
        this.content = content;
        this.extent = extent;
    }

    @Override
    public final Object invoke(Object scope) {
        // Arguments go in field order with the scope last; a scope that is not a C.a fails with
        // ClassCastException before a.d runs.
        return androidx.compose.foundation.layout.a.d(anchor, offset, leading, size, trailing, content, extent,
                (androidx.compose.ui.layout.C.a) scope);
    }
}
