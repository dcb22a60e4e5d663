package app.coroutine;

public enum CoroutineSuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
    /**
     * Built from values(), so entries keep the declaration order.
     */
    private static final app.enums.EnumEntryList stateTable = app.enums.EnumEntryLists.of(values());
}
