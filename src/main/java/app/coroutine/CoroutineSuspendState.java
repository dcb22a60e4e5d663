/*
 * Three suspend states; stateTable holds them as Kotlin EnumEntries in declared order.
 */
package app.coroutine;

public enum CoroutineSuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
    private static final kotlin.enums.EnumEntries stateTable = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
