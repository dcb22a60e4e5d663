/*
 * Supplies two fixed counter view elements whose captions are looked up by resource name in the
 * shared StringResourcesProvider.
 */
package biz.fenrerel.app.ui.screen.counters;

import app.strings.StringResourcesProvider;

public enum CounterIdElements implements ConsistViewElement{
    /**
     * Both caption lookups run once, when the enum class is first initialized.
     */
    TEST_1(StringResourcesProvider.INSTANCE.getStringByName("prepayment")),
    TEST_2(StringResourcesProvider.INSTANCE.getStringByName("payment"));

    private final String caption;

    CounterIdElements(String caption) {
        this.caption = caption;
    }

    @Override
    public int id() {
        return this.ordinal();
    }

    @Override
    public String caption() {
        return caption;
    }

    public final String getCaption() {
        return caption;
    }

}
