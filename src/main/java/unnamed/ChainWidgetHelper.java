/*
 * Builds and resolves one node of a layout dependency graph for a HelperGroup, using its barrier
 * type 0 to 3 to pick the left, right, top or bottom edge of each referenced widget.
 * buildDependencies links the start node both ways to those edges and to the helper's own run
 * ends. onDependencyUpdated then resolves the node from the targets' values plus the margin, and
 * applyToWidget copies the result to X or Y. Dependencies must be built before updates arrive,
 * since the update reads the targets list.
 */
package unnamed;

/**
 * Run that places a helper widget from the nodes of the widgets it references.
 */
public class ChainWidgetHelper extends LayoutRun {

    public ChainWidgetHelper(LayoutWidget widget) {
        super(widget);
    }

    /**
     * Does nothing unless the widget is a HelperGroup, so any other widget gets no links.
     */
    @Override
    public void buildDependencies() {
        LayoutWidget parent = this.widget;
        if (parent instanceof HelperGroup) {
            this.start.delegated = true;
            HelperGroup chain = (HelperGroup) parent;
            int orientation = chain.getBarrierType();
            // When this flag is true, every referenced widget is linked, including those whose
            // visibility is 8; otherwise those widgets are skipped.
            boolean isInRtl = chain.allowsGoneWidgets();

            switch (orientation) {
                case 0:
                    this.start.kind = LayoutNode.Kind.LEFT;
                    for (int i = 0; i < chain.widgetCount; i++) {
                        LayoutWidget widget = chain.widgets[i];
                        if (isInRtl || widget.getVisibility() != 8) {
                            LayoutNode target = widget.horizontalRun.start;
                            // Links run both ways: the target lists this node as a dependent to
                            // notify, and this node keeps the target so onDependencyUpdated can
                            // read its value.
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                    }
                    // The helper's own horizontal start and end then depend on this node, which is
                    // the reverse of the links made in the loop above.
                    connectAnchors(this.widget.horizontalRun.start);
                    connectAnchors(this.widget.horizontalRun.end);
                    break;
                case 1:
                    // Type 1 uses each widget's end node instead of its start node.
                    this.start.kind = LayoutNode.Kind.RIGHT;
                    for (int i = 0; i < chain.widgetCount; i++) {
                        LayoutWidget widget = chain.widgets[i];
                        if (isInRtl || widget.getVisibility() != 8) {
                            LayoutNode target = widget.horizontalRun.end;
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                    }
                    connectAnchors(this.widget.horizontalRun.start);
                    connectAnchors(this.widget.horizontalRun.end);
                    break;
                case 2:
                    // Types 2 and 3 repeat the same pattern on the vertical runs.
                    this.start.kind = LayoutNode.Kind.TOP;
                    for (int i = 0; i < chain.widgetCount; i++) {
                        LayoutWidget widget = chain.widgets[i];
                        if (isInRtl || widget.getVisibility() != 8) {
                            LayoutNode target = widget.verticalRun.start;
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                    }
                    connectAnchors(this.widget.verticalRun.start);
                    connectAnchors(this.widget.verticalRun.end);
                    break;
                case 3:
                    this.start.kind = LayoutNode.Kind.BOTTOM;
                    for (int i = 0; i < chain.widgetCount; i++) {
                        LayoutWidget widget = chain.widgets[i];
                        if (isInRtl || widget.getVisibility() != 8) {
                            LayoutNode target = widget.verticalRun.end;
                            target.dependents.add(this.start);
                            this.start.targets.add(target);
                        }
                    }
                    connectAnchors(this.widget.verticalRun.start);
                    connectAnchors(this.widget.verticalRun.end);
                    break;
            }
        }
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }

    private void connectAnchors(LayoutNode node) {
        this.start.dependents.add(node);
        node.targets.add(this.start);
    }

    @Override
    public void reset() {
        // Only the resolved flag is cleared, so the dependency lists built earlier stay in place
        // for the next pass.
        this.start.resolved = false;
    }

    @Override
    public void clear() {
        this.group = null;
        this.start.clear();
    }

    @Override
    public void onDependencyUpdated(NodeDependency run) {
        // The cast is unchecked, so this assumes a HelperGroup, the only kind buildDependencies
        // links. With target values 10, 4 and 7 and margin 2, types 0 and 2 resolve to 2 + 4 = 6,
        // and types 1 and 3 resolve to 2 + 10 = 12.
        HelperGroup chain = (HelperGroup) this.widget;
        int orientation = chain.getBarrierType();
        // -1 marks min as not yet set; with no targets, min stays -1 and max stays 0.
        int min = -1;
        int max = 0;
        for (LayoutNode node : this.start.targets) {
            int value = node.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        if (orientation == 0 || orientation == 2) {
            this.start.resolve(chain.getMargin() + min);
        } else {
            this.start.resolve(chain.getMargin() + max);
        }
    }

    @Override
    public void applyToWidget() {
        LayoutWidget parent = this.widget;
        if (parent instanceof HelperGroup) {
            final int orientation = ((HelperGroup) parent).getBarrierType();
            // Types 0 and 1 are horizontal edges and set X; any other type sets Y.
            if (orientation == 0 || orientation == 1) {
                this.widget.setX(this.start.value);
            } else {
                this.widget.setY(this.start.value);
            }
        }
    }

    /**
     * The int argument is ignored.
     */
    public ChainWidgetHelper(LayoutWidget widget, int unused) {
        super(widget);
    }
}
