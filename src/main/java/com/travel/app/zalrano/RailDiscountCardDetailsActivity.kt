/*
 * Hosts a rail discount card details screen whose state lives in RailDiscountCardDetailsViewModel
 * and is drawn with Compose inside a view-bound ComposeView. onCreate wires LiveData observers and
 * flow collectors for loading, completion, dialogs and service errors, then asks the view model to
 * load details. setupComposeContent switches between an error view with retry and the details
 * screen, and routes the save, remove and cancel callbacks back to the view model. Completion sets
 * RESULT_OK and finishes, while cancel finishes without setting a result.
 */
package com.travel.app.zalrano

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.travel.ui.base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.apollographql.fragment.ApiEGDSStandardDialog
import com.dravavo.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import runtime.lifecycle.hooks.ActivityEventDispatcher as ActivityHooks
import protection.strings.StringDecoder
import unnamed.ActivityComposeBinding
import unnamed.AppTheme
import unnamed.PageCategory
import unnamed.RailDiscountCardDetailsScreen
import unnamed.RailDiscountCardDetailsViewModel
import unnamed.ScreenConfig
import unnamed.ServerErrorView
import unnamed.ThemeColors
import unnamed.ThemeSpacing
import unnamed.UserMessage

class RailDiscountCardDetailsActivity : BaseActivity() {
    /**
     * Resolves composeView from the layout set in onCreate, so it can only be used after
     * setContentView.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)
    val viewModel: RailDiscountCardDetailsViewModel by viewModels()

    override fun screenType(): ScreenConfig.Type = ScreenConfig.Type.DETAILS

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, RailDiscountCardDetailsActivity::class.java)
    }

    override fun trackPageView() {
        // Reports a page view under the rail category with a decoded page name.
        getTracker().trackPage(PageCategory.RAIL, StringDecoder.decode("UL49"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle hooks are notified before the superclass call in each of onCreate,
        // onPause, onResume and onDestroy.
        ActivityHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must run before setupComposeContent touches binding, since composeView exists only in
        // this layout.
        setContentView(R.layout.activity_compose)
        // Registered before details are loaded below.
        getViewModelBinder().register(viewModel)
        viewModel.isLoading.observe(this) { loading ->
            if (loading) {
                showLoading(true)
            } else {
                hideLoading()
            }
        }
        viewModel.isCompleted.observe(this) { completed ->
            if (completed) {
                // The cancel path in the Compose content finishes without this, which leaves the
                // default canceled result for the caller.
                setResult(RESULT_OK)
                finish()
            }
        }
        lifecycleScope.launch {
            // collectLatest cancels handling of an earlier value when a new one arrives, and both
            // collectors stop when lifecycleScope ends at destroy.
            viewModel.dialogEvents.collectLatest { dialog ->
                showDialog(dialog)
            }
        }
        lifecycleScope.launch {
            // Only true values act, and false emissions are ignored.
            viewModel.serviceErrorEvents.collectLatest { hasServiceError ->
                if (hasServiceError) {
                    // Hide the soft keyboard
                    WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
                    showMessage(UserMessage(getString(R.string.general_service_error)))
                }
            }
        }
        // loadDetails is also passed to the error view as its retry, so a failed load can be
        // repeated from the UI.
        viewModel.loadDetails()
        setupComposeContent()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without adding any items to the menu.
        return true
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }

    fun showDialog(dialog: ApiEGDSStandardDialog) {
        val builder = AlertDialog.Builder(this, R.style.DravavoAlertDialog)
        builder.setTitle(dialog.heading)
        builder.setMessage(dialog.body)
        // A negative press is forwarded to the view model, while a positive press only dismisses
        // and reports nothing.
        builder.setNegativeButton(dialog.negativeButton?.primary) { _, _ ->
            viewModel.onDialogNegativeButtonClick()
        }
        builder.setPositiveButton(dialog.positiveButton.primary) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        builder.show()
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            AppTheme {
                val screenTitle by viewModel.title.observeAsState()
                val details by viewModel.details.observeAsState()
                // hasError and isButtonLoading default to false, so the details screen shows until
                // an error is reported, while title, details and message start null.
                val hasError by viewModel.hasError.observeAsState(false)
                val message by viewModel.message.observeAsState()
                val isButtonLoading by viewModel.isButtonLoading.observeAsState(false)
                // Runs on each recomposition of this scope, which keeps the window title in step
                // with the view model.
                setTitle(screenTitle)
                if (hasError) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(ThemeColors.screenBackground)
                            .padding(ThemeSpacing.screenPadding)
                    ) {
                        // Server text wins, and each field falls back on its own, e.g. a server
                        // heading with a null body shows that heading above the resource
                        // subheading.
                        val emptyState = details?.errorState?.apiEmptyState
                        ServerErrorView(
                            { viewModel.loadDetails() },
                            emptyState?.heading ?: stringResource(R.string.trip_server_error_heading),
                            emptyState?.body ?: stringResource(R.string.trip_server_error_subheading),
                        )
                    }
                } else {
                    FocusControlWrapper {
                        RailDiscountCardDetailsScreen(
                            details,
                            message,
                            isButtonLoading,
                            viewModel::saveDiscountCard,
                            { viewModel.onRemoveClick() },
                            {
                                // The action is forwarded only when every link of this chain is
                                // present, and the screen finishes either way.
                                details?.cancelButton?.apiTertiaryButton?.action?.apiAction?.let {
                                    viewModel.handleAction(it)
                                }
                                finish()
                            },
                        )
                    }
                }
            }
        }
    }

    // Once the first composition has run, requests to clear focus are ignored
    @Composable
    fun FocusControlWrapper(content: @Composable () -> Unit) {
        // Captured once by the remember below, so the wrapper keeps delegating to the manager
        // present at first composition.
        val focusManager = LocalFocusManager.current
        val hasLaunched = remember { mutableStateOf(false) }
        val wrappedFocusManager = remember {
            // Kotlin delegation forwards every FocusManager member to the real manager except
            // clearFocus.
            object : FocusManager by focusManager {
                override fun clearFocus(force: Boolean) {
                    if (!hasLaunched.value) {
                        focusManager.clearFocus(force)
                    }
                }
            }
        }
        // The Unit key makes this run once, after the first composition is applied, so hasLaunched
        // then stays true for the life of this composable.
        LaunchedEffect(Unit) {
            hasLaunched.value = true
        }
        // Content sees the wrapper through LocalFocusManager, so its clearFocus calls pass through
        // the check.
        CompositionLocalProvider(LocalFocusManager provides wrappedFocusManager) {
            content()
        }
    }
}
