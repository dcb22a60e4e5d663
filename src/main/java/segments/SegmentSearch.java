/*
 * Binary-searches a vector of segments sorted by startIndex for the one containing an index.
 */
package segments;

import androidx.compose.runtime.collection.MutableVector;

public abstract class SegmentSearch {

    public static final int findSegment(MutableVector segments, int index) {
        return binarySearchSegment(segments, index);
    }

    // Binary search for the segment whose range contains the given index.
    private static final int binarySearchSegment(MutableVector segments, int index) {
        // Despite its name this is the inclusive upper bound; an empty vector makes it -1 and the
        // result 0.
        int segmentCount = segments.getSize() - 1;
        int low = 0;
        while (low < segmentCount) {
            int mid = ((segmentCount - low) / 2) + low;
            int startIndex = ((SegmentList.Segment) segments.getContent()[mid]).getStartIndex();
            if (startIndex == index) {
                return mid;
            }
            if (startIndex < index) {
                low = mid + 1;
                // Stops once the next segment starts past index, e.g. starts 0,5,12 with index 7
                // return 1; an index at or past the last start returns the last segment.
                if (index < ((SegmentList.Segment) segments.getContent()[low]).getStartIndex()) {
                    return mid;
                }
            } else {
                segmentCount = mid - 1;
            }
        }
        return low;
    }
}
