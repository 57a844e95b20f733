/*
 * Supplies the children of an exit element based on its kind: one ExitChildElement with flag false
 * for the First kind's value, one with flag true for the Second kind's, and an empty list
 * otherwise.
 */
package unnamed;

import java.util.List;

/**
 * Computes the children of an exit element, depending on the element's kind.
 */
public final class IfExpressionChildren extends ElementChildren
{
    public IfExpressionChildren(
            @NonNull2
            DocumentSource textDocumentSource,
            @NonNull2
            ExitElement ifExit) {
        super(textDocumentSource, ifExit);
    }

    @Override
    @NonNull2
    public List<ChildElement> getChildren() {
        BaseElement owner = element;

        // First is tested before Second, so a kind equal to both values takes the false branch.
        if (Checks.areEqual(((ExitElement) owner).kind, ((ExitKind.First) null).value)) {
            return ListFactory.of(ExitChildElement.Companion.create((ExitElement) this.element, false));
        } else if (Checks.areEqual(((ExitElement) element).kind, ((ExitKind.Second) null).value)) {
            return ListFactory.of(ExitChildElement.Companion.create((ExitElement) this.element, true));
        } else {
            return EmptyItemList.INSTANCE;
        }
    }
}
