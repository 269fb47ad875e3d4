/*
 * Sets up the main screen and two pieces of shared session state. On creation it inflates the
 * layout and starts the billing helper. When billing reports back, it asks whether "pro_version"
 * was bought and writes the answer to Session.proVersion. On every start it checks Firebase auth.
 * An existing user sets Session.login straight away; otherwise it signs in anonymously and sets
 * the flag only through updateUI when sign-in succeeds. showProgress and hideProgress show or hide
 * the progress overlay.
 */
package com.talnotec.perception.test.hazard.practise

import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.talnotec.perception.test.hazard.practise.databinding.ActivityMainBinding
import com.talnotec.perception.test.hazard.practise.helper.MyBilling
import com.talnotec.perception.test.hazard.practise.session.Session
import com.talnotec.perception.test.hazard.practise.ui.BaseActivity
import com.talnotec.perception.test.hazard.practise.utils.MyLog

class MainActivity : BaseActivity() {
    private lateinit var auth: FirebaseAuth
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        auth = FirebaseAuth.getInstance()
        // The purchase query sits inside the init callback, so it runs only after billing setup
        // reports back, and it runs even when isInitialized is false.
        MyBilling.init(this) { isInitialized ->
            MyLog.d("MyBilling", "Initialized: $isInitialized")
            MyBilling.isPurchased("pro_version") { isPurchased ->
                MyLog.d("MyBilling", "IsPurchased: $isPurchased")
                if (isPurchased) {
                    Session.proVersion = true
                } else {
                    Session.proVersion = false
                }
            }
        }
    }

    /**
     * Runs on every start, so auth is checked again each time the activity comes back into view.
     */
    override fun onStart() {
        super.onStart()
        checkAuthentication()
    }

    fun showProgress() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressLayout.visibility = View.GONE
    }

    private fun checkAuthentication() {
        val currentUser = auth.currentUser
        if (currentUser != null) {
            Session.login = true
            Snackbar.make(binding.root, "Login success!", Snackbar.LENGTH_LONG).show()
        } else {
            // Passing the activity to addOnCompleteListener scopes the listener to it, so the
            // listener is removed once the activity stops.
            auth.signInAnonymously()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        Log.d("HazardAuth", "signInAnonymously:success")
                        Snackbar.make(binding.root, "Login success!", Snackbar.LENGTH_LONG).show()
                        updateUI(auth.currentUser)
                    } else {
                        Log.w("HazardAuth", "signInAnonymously:failure", task.exception)
                        Snackbar.make(binding.root, "Authentication failed.", Snackbar.LENGTH_LONG).show()
                        // After a failed sign-in Session.login is left as it was, not reset to
                        // false.
                        updateUI(null)
                    }
                }
        }
    }

    private fun updateUI(user: FirebaseUser?) {
        user?.let {
            Session.login = true
        }
    }
}
