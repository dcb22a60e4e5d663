package app.diagnostics

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

/**
 * Хранилище пользовательских данных для Crashlytics
 */
internal class UserMetadataHolder(private val userMetadata: UserMetadata)
