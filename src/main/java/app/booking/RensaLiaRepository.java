package app.booking;

import app.continuation.Continuation;
import app.data.DataWayMode;

import java.util.List;

public interface RensaLiaRepository {
    /**
     * All three methods return Object and take the Continuation as the last argument.
     */
    Object requestToCache(Enum request, Object obj, DataWayMode dataWayMode, Continuation continuation);

    Object requestToList(Enum request, Object obj, List list, DataWayMode dataWayMode, boolean force, Continuation continuation);

    Object requestToSingle(Enum request, Object obj, List list, DataWayMode dataWayMode, Continuation continuation);

    // Default-argument helpers: bit 8 of the mask defaults dataWayMode to null, bit 0x10 defaults force to false
    abstract class DefaultImpls {
        public static Object requestToList$default(RensaLiaRepository repository, Enum request, Object obj, List list, DataWayMode dataWayMode, boolean force, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call, which cannot be served here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestToList");
            }
            // A mask of 0x18 defaults both arguments. Request, obj, list and continuation are
            // always passed as given.
            return repository.requestToList(request, obj, list, (mask & 8) != 0 ? null : dataWayMode, (mask & 0x10) != 0 ? false : force, continuation);
        }

        public static Object requestToSingle$default(RensaLiaRepository repository, Enum request, Object obj, List list, DataWayMode dataWayMode, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestToSingle");
            }
            // requestToSingle has no force flag, so only bit 8 is checked.
            return repository.requestToSingle(request, obj, list, (mask & 8) != 0 ? null : dataWayMode, continuation);
        }
    }
}
