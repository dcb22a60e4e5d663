package app.livedata

// Recomputes the value from all sources whenever any one of them changes.
fun <T> MediatorSource<T>.attachSources(liveDataList: List<LiveDataWrapper<*>>, function: (List<Any?>) -> T): MediatorSource<T> {
    for (liveData in liveDataList) {
        // Any one change rereads the current values of every source, not only the one that
        // changed.
        addSource(liveData) { postValue(function(liveDataList.map { it.value })) }
    }
    return this
}

fun <T> List<LiveDataWrapper<*>>.combineLatest(function: (List<Any?>) -> T): LiveDataWrapper<T> {
    // Computing the value up front means the result has one before any source fires.
    return MediatorSource(function(map { it.value })).attachSources(this, function)
}
