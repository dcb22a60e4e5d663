/*
 * Immutable pair of start and end day numbers extending BaseDbo, stored exactly as passed.
 */
package biz.fenrerel.data.dto;

import biz.fenrerel.data._base.database.BaseDbo;

public final class DaysPeriodDTO extends BaseDbo {
    private final int end_day;

    private final int start_day;

    public final int getEnd_day() {
        return this.end_day;
    }

    public final int getStart_day() {
        return this.start_day;
    }

    /**
     * Takes start_day first, although end_day is declared first; both are ints, so swapped
     * arguments still compile.
     */
    public DaysPeriodDTO(int start_day, int end_day) {
        this.start_day = start_day;
        this.end_day = end_day;
    }
}
