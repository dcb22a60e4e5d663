/*
 * Holds padding and bound values for a container of constraint widgets and sizes its children
 * through a measurer taken from the enclosing ConstraintLayout. measure() and measureChildren()
 * both fill the shared measureHolder with behaviours and dimensions, pass it to the measurer, and
 * copy the measured width, height and baseline back onto the widget. updateOffsets() derives
 * leftBound and rightBound from bottomPadding and endPadding. Subclasses place the children in
 * layoutChildren.
 */
package app.constraint;

import app.measure.BasicMeasure;

import java.util.HashSet;

public abstract class ConstraintWidgetGroup extends WidgetContainer {
    private int leftPadding = 0;
    private int topPadding = 0;
    private int startOffset = 0;
    private int rightPadding = 0;
    private int bottomPadding = 0;
    private int endPadding = 0;
    private int leftBound = 0;
    private int rightBound = 0;
    private boolean needsLayout = false;
    private int width = 0;
    private int height = 0;

    public abstract void layoutChildren(int i, int i2, int i3, int i4);

    /**
     * One Measure reused by every call: each call overwrites its inputs, then reads its outputs
     * right after measuring, so results must be copied out before the next call.
     */
    protected BasicMeasure.Measure measureHolder = new BasicMeasure.Measure();
    /**
     * Filled lazily from the layout on the first measure() call and kept after that;
     * measureChildren() ignores this field and asks the parent every time.
     */
    BasicMeasure.Measurer measurer = null;

    public int getRightBound() {
        return this.rightBound;
    }

    public int getLeftPadding() {
        return this.leftPadding;
    }

    protected void measure(ConstraintWidget widget, DimensionBehaviour hBehavior, int width, DimensionBehaviour vBehavior, int height) {
        // Assumes getLayout() returns a ConstraintLayout; if getLayout() is null, the measurer
        // stays null.
        if (this.measurer == null && getLayout() != null) {
            this.measurer = ((ConstraintLayout) getLayout()).getMeasurer();
        }
        // Without a measurer the widget keeps its current size and baseline.
        if (this.measurer == null) {
            return;
        }
        BasicMeasure.Measure holder = this.measureHolder;
        holder.horizontalBehavior = hBehavior;
        holder.verticalBehavior = vBehavior;
        holder.horizontalDimension = width;
        holder.verticalDimension = height;
        this.measurer.measure(widget, holder);
        widget.setWidth(this.measureHolder.measuredWidth);
        widget.setHeight(this.measureHolder.measuredHeight);
        widget.setBaseline(this.measureHolder.measuredBaseline);
        widget.setHasBaseline(this.measureHolder.measuredHasBaseline);
    }

    /**
     * Returns false without measuring anything when there is no parent or the parent gives no
     * measurer, and true otherwise, even for an empty group; the parent is assumed to be a
     * ConstraintLayout.
     */
    protected boolean measureChildren() {
        ConstraintWidget parent = this.parent;
        BasicMeasure.Measurer measurer = parent != null ? ((ConstraintLayout) parent).getMeasurer() : null;
        if (measurer == null) {
            return false;
        }

        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = this.children[i];
            // Null slots and Guideline children are never measured.
            if (child != null && !(child instanceof Guideline)) {
                DimensionBehaviour horizontal = child.getDimensionBehaviour(0);
                DimensionBehaviour vertical = child.getDimensionBehaviour(1);
                // Children matching constraints in both directions are left to the solver
                if (horizontal != DimensionBehaviour.MATCH_CONSTRAINT || child.matchConstraintDefaultWidth == 1 || vertical != DimensionBehaviour.MATCH_CONSTRAINT
                        || child.matchConstraintDefaultHeight == 1) {
                    // A single MATCH_CONSTRAINT axis is measured as WRAP_CONTENT, so it gets its
                    // content size; e.g. MATCH_CONSTRAINT width with matchConstraintDefaultWidth 1
                    // and a fixed height is measured as WRAP_CONTENT by fixed.
                    if (horizontal == DimensionBehaviour.MATCH_CONSTRAINT) {
                        horizontal = DimensionBehaviour.WRAP_CONTENT;
                    }

                    if (vertical == DimensionBehaviour.MATCH_CONSTRAINT) {
                        vertical = DimensionBehaviour.WRAP_CONTENT;
                    }

                    BasicMeasure.Measure holder = this.measureHolder;
                    holder.horizontalBehavior = horizontal;
                    holder.verticalBehavior = vertical;
                    // The child's current size is passed in as the dimension the measurer works
                    // from.
                    holder.horizontalDimension = child.getWidth();
                    this.measureHolder.verticalDimension = child.getHeight();

                    measurer.measure(child, this.measureHolder);
                    child.setWidth(this.measureHolder.measuredWidth);
                    child.setHeight(this.measureHolder.measuredHeight);
                    child.setBaseline(this.measureHolder.measuredBaseline);
                    child.setHasBaseline(this.measureHolder.measuredHasBaseline);
                }
            }
        }

        return true;
    }

    public boolean isNeedsLayout() {
        return this.needsLayout;
    }

    protected void setNeedsLayout(boolean needsLayout) {
        this.needsLayout = needsLayout;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(int padding) {
        // One value goes to all six padding and offset fields; leftBound and rightBound keep their
        // values.
        this.startOffset = this.leftPadding = this.rightPadding = this.topPadding = this.bottomPadding = this.endPadding = padding;
    }

    public void setTopPadding(int padding) {
        this.topPadding = padding;
    }

    public void setEndPadding(int padding) {
        this.endPadding = padding;
    }

    public void setStartOffset(int offset) {
        this.startOffset = this.leftBound = offset;
    }

    public void setRightBound(int right) {
        this.rightBound = this.rightPadding = right;
    }

    public void setBottomBound(int bottom) {
        this.leftBound = this.rightBound = this.bottomPadding = bottom;
    }

    public void setLeftPadding(int padding) {
        this.leftPadding = padding;
    }

    @Override
    public void update(ConstraintLayout layout) {
        // The layout argument is ignored; every non-null child is flagged for layout again.
        invalidateChildren();
    }

    public void updateOffsets(boolean relative) {
        // Acts only when bottomPadding or endPadding is positive; otherwise both bounds keep
        // earlier values. E.g. bottomPadding 4, endPadding 8: relative gives leftBound 8 and
        // rightBound 4, non-relative gives 4 and 8.
        if (this.bottomPadding > 0 || this.endPadding > 0) {
            if (relative) {
                this.leftBound = this.endPadding;
                this.rightBound = this.bottomPadding;
            } else {
                this.leftBound = this.bottomPadding;
                this.rightBound = this.endPadding;
            }
        }
    }

    public void invalidateChildren() {
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget widget = this.children[i];
            if (widget != null) {
                widget.markNeedsLayout(true);
            }
        }
    }

    /**
     * Stops at the first child found in the set; an empty group or empty set gives false.
     */
    public boolean containsAny(HashSet widgets) {
        for (int i = 0; i < this.childCount; i++) {
            if (widgets.contains(this.children[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the height given to setSize, not a value from the measurer.
     */
    public int getMeasuredHeight() {
        return this.height;
    }

    public int getMeasuredWidth() {
        return this.width;
    }

    public int getTopPadding() {
        return this.topPadding;
    }

    public int getLeftBound() {
        return this.leftBound;
    }
}
