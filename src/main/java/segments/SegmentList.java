/*
 * Describes an indexed list split into segments, each covering size consecutive indices from
 * startIndex and carrying one value, with lookup by segment number and a visit over an index
 * range.
 */
package segments;

import kotlin.jvm.functions.Function1;

public interface SegmentList {

    public static final class Segment {
        private final int startIndex;
        private final int size;
        private final Object value;

        public Segment(int startIndex, int size, Object value) {
            this.startIndex = startIndex;
            this.size = size;
            this.value = value;
            // Checked after assignment: a negative start, or a size of zero or less, throws
            // IllegalArgumentException, so each built segment covers at least one index.
            if (startIndex < 0) {
                throw new IllegalArgumentException(("startIndex should be >= 0, but was " + startIndex).toString());
            }
            if (size <= 0) {
                throw new IllegalArgumentException(("size should be >0, but was " + size).toString());
            }
        }

        public final int getSize() {
            return size;
        }

        public final int getStartIndex() {
            return startIndex;
        }

        public final Object getValue() {
            return value;
        }
    }

    void forEachInRange(int fromIndex, int toIndex, Function1 action);

    Segment get(int index);

    int getSegmentCount();
}
