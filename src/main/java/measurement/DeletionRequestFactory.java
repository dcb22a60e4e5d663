/*
 * Hands out a new ad-services measurement deletion request builder per call.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestFactory {
    public static DeletionRequest.Builder newDeletionBuilder() {
        return new DeletionRequest.Builder();
    }
}
