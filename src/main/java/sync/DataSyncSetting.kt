package sync

import params.LocalParamsRepository

/**
 * The data-sync switch, kept in the local params. The chess and settings screens receive it by
 * injection; neither reads it yet.
 */
class DataSyncSetting(private val repository: LocalParamsRepository)
