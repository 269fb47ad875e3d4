// Stand-in for Firebase Authentication (not served by any registry reachable here): a plain
// replacement that signs in an anonymous user on the device, in memory, with no server.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser()
        currentUser = user
        // Completes at once; real sign-in is asynchronous.
        return Tasks.forResult(AuthResult())
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor()

class AuthResult internal constructor()
