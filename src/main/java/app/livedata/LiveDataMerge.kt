package app.livedata

// Recomputes the value from all sources whenever any one of them changes.
fun MediatorSource.attachSources(liveDataList: List<LiveDataWrapper>, function: (List<Any?>) -> Any?): MediatorSource {
    for (liveData in liveDataList) {
        // Any one change rereads the current values of every source, not only the one that
        // changed.
        addSource(liveData) { postValue(function(liveDataList.map { it.value })) }
    }
    return this
}

fun List<LiveDataWrapper>.combineLatest(function: (List<Any?>) -> Any?): LiveDataWrapper {
    // Computing the value up front means the result has one before any source fires.
    return MediatorSource(function(map { it.value })).attachSources(this, function)
}
