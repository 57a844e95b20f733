/*
 * Runs the first step of multi-factor sign-in. The login error's data comes in the intent. The
 * view model, made once with its email and user name, exposes state as LiveData and one-off events
 * as flows. A sent code launches MFAVerifyOTPActivity through the verification launcher. errorFlow
 * only makes the error view visible, and the next tap hides it again.
 */
package com.dravavo.app.activity.login.mfa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.entity.LoginErrorData
import com.dravavo.app.manager.DravavoApplication
import kotlinx.coroutines.launch

/**
 * The multi-factor check's first step (MFASendOTPViewModel): the address that the code goes to
 * and the button that sends it. A code sent opens the code screen, whose verified result is this
 * screen's result.
 */
class MFASendOTPActivity : BaseActivity() {

    /**
     * Read and cast on every access; the intent must carry the extra put by createIntent, or the
     * cast fails.
     */
    private val data: LoginErrorData
        get() = intent.getSerializableExtra(EXTRA_DATA) as LoginErrorData

    private val viewModel: MFASendOTPViewModel by lazy {
        val factory = MFASendOTPViewModel.createFactory(data.email.orEmpty(),
            intent.getStringExtra(MFAVerifyOTPViewModel.KEY_USERNAME).orEmpty())
        ViewModelProvider(this, factory)[MFASendOTPViewModel::class.java]
            .also { DravavoApplication.getComponent(this).inject(it) }
    }

    /**
     * Registered as a property so that it exists before the activity starts, as the result API
     * requires; a cancelled code screen leaves this one open.
     */
    private val verification = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa_send_otp)
        val sendCode = findViewById<View>(R.id.sendCodeButton)!!
        val error = findViewById<View>(R.id.mfaError)!!
        viewModel.emailState.observe(this) { email ->
            findViewById<TextView>(R.id.mfaEmail)!!.text = getString(R.string.mfa_send_code_to, email)
        }
        // Disabled while a send runs, so a second tap cannot start another.
        viewModel.loadingState.observe(this) { loading -> sendCode.isEnabled = !loading }
        sendCode.setOnClickListener {
            // Hidden before each try, so only the latest failure shows.
            error.visibility = View.GONE
            viewModel.onSendCode(data)
        }
        lifecycleScope.launch {
            // Runs until the activity is destroyed; the pair's values become the extras that
            // MFAVerifyOTPActivity reads with the same keys.
            viewModel.otpFlow.collect { (maskedEmail, username) ->
                verification.launch(Intent(this@MFASendOTPActivity, MFAVerifyOTPActivity::class.java)
                    .putExtra(MFAVerifyOTPViewModel.KEY_MASKED_EMAIL, maskedEmail)
                    .putExtra(MFAVerifyOTPViewModel.KEY_USERNAME, username))
            }
        }
        lifecycleScope.launch {
            viewModel.errorFlow.collect { error.visibility = View.VISIBLE }
        }
    }

    companion object {
        private const val EXTRA_DATA = "mfaLoginErrorData"

        /** The check that the login error's data asks for, for the user who signs in. */
        @JvmStatic
        fun createIntent(context: Context, data: LoginErrorData, username: String): Intent =
            Intent(context, MFASendOTPActivity::class.java)
                .putExtra(EXTRA_DATA, data)
                .putExtra(MFAVerifyOTPViewModel.KEY_USERNAME, username)
    }
}
