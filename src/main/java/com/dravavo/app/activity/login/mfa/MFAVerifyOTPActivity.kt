/*
 * Runs the code step of multi-factor sign-in. The masked email and user name come from the intent
 * into the view model. LiveData drives the buttons and the attempt counts, and flows carry the
 * one-off error, lock and success events. The locked flag, set by the lock event, keeps the verify
 * button off whatever loading later reports.
 */
package com.dravavo.app.activity.login.mfa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.DravavoApplication
import kotlinx.coroutines.launch

/**
 * The multi-factor check's code (MFAVerifyOTPViewModel): the code entered is verified, a new
 * one can be asked for; a verified code ends the screen with the check's cookies and the user
 * name (KEY_RESULT, KEY_USERNAME) for the login that follows.
 */
class MFAVerifyOTPActivity : BaseActivity() {

    /**
     * A missing extra becomes an empty string rather than null.
     */
    private val viewModel: MFAVerifyOTPViewModel by lazy {
        val factory = MFAVerifyOTPViewModel.provideFactory(
            intent.getStringExtra(MFAVerifyOTPViewModel.KEY_MASKED_EMAIL).orEmpty(),
            intent.getStringExtra(MFAVerifyOTPViewModel.KEY_USERNAME).orEmpty())
        ViewModelProvider(this, factory)[MFAVerifyOTPViewModel::class.java]
            .also { DravavoApplication.getComponent(this).inject(it) }
    }

    /**
     * Never reset within this activity: once the account is locked, it stays true.
     */
    private var locked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa_verify_otp)
        val verify = findViewById<View>(R.id.verifyButton)!!
        val resend = findViewById<View>(R.id.resendButton)!!
        val code = findViewById<EditText>(R.id.codeInput)!!
        findViewById<TextView>(R.id.mfaPrompt)!!.text = getString(R.string.mfa_enter_code, viewModel.maskedEmail)

        verify.setOnClickListener {
            // Input that is empty, not a number, or past Int's range gives null, and the tap does
            // nothing; " 42 " is sent as 42.
            code.text.toString().trim().toIntOrNull()?.let(viewModel::onOTPVerify)
        }
        resend.setOnClickListener { viewModel.onResendCodeClicked() }
        // Both conditions count: when locked, a loading of false still gives isEnabled = !false &&
        // !true = false.
        viewModel.loading.observe(this) { loading -> verify.isEnabled = !loading && !locked }
        viewModel.resendLocked.observe(this) { resendLocked -> resend.isEnabled = !resendLocked }
        // Null counts are ignored; only a number shows the wrong-code message.
        viewModel.verifyAttemptsLeft.observe(this) { left ->
            left?.let { showError(getString(R.string.mfa_wrong_code, it)) }
        }
        viewModel.resendAttemptsLeft.observe(this) { left ->
            left?.let {
                findViewById<TextView>(R.id.mfaStatus)!!.apply {
                    text = getString(R.string.mfa_codes_left, it)
                    visibility = View.VISIBLE
                }
            }
        }
        lifecycleScope.launch {
            viewModel.errorEvent.collect { showError(getString(R.string.general_service_error)) }
        }
        lifecycleScope.launch {
            viewModel.accountLockedEvent.collect { maskedEmail ->
                locked = true
                verify.isEnabled = false
                showError(getString(R.string.mfa_locked, maskedEmail))
            }
        }
        lifecycleScope.launch {
            // The cookies are copied into a HashMap because an Intent extra needs a Serializable
            // value, and Map alone is not one.
            viewModel.successEvent.collect { (cookies, username) ->
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra(MFAVerifyOTPViewModel.KEY_RESULT, HashMap(cookies))
                    .putExtra(MFAVerifyOTPViewModel.KEY_USERNAME, username))
                finish()
            }
        }
    }

    private fun showError(message: String) {
        // One shared view, so each error replaces the previous one.
        findViewById<TextView>(R.id.mfaError)!!.apply {
            text = message
            visibility = View.VISIBLE
        }
    }
}
