package provider

import kotlinx.coroutines.CoroutineDispatcher

/** Base of the data providers: each one runs its work on its own dispatcher. */
abstract class AbstractInfoProvider {
    abstract val dispatcher: CoroutineDispatcher
}
