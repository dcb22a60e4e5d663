// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no reachable
// registry serves: the push token fetch only. The token is made once per process; no push arrives.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val token: String = UUID.randomUUID().toString()

    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
