/*
 * Shows the expense landing in Compose and turns its buttons and cards into actions. The view
 * model loads the landing and hands clicked actions back through a flow, and runAction turns each
 * one into opening the expense list, opening a web page or launching the receipt picker. A picked
 * image is read into memory and handed to the view model to upload, and the outcome comes back as
 * a toast. receiptDestination links a picker launch to its result and is kept in the saved state
 * across recreation.
 */
package renteLio.n1spo6.me9bK9.efYR44

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.dravavo.app.activity.BaseActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.app.common.interceptor.UrlResolution
import com.dravavo.apollographql.ExpenseListQuery
import com.dravavo.apollographql.fragment.ApiLandingView
import kotlinx.coroutines.launch
import com.dravavo.app.activity.login.api.AuthApiClient
import com.dravavo.app.manager.DravavoApplication
import elrolia.cYYl96.wCJe34.c3wQw5.ExpenseApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ActionMapper2
import unnamed.DialogFactory
import unnamed.ExpenseLandingViewModel
import unnamed.TripActionItem

/**
 * The expense landing: a header, the landing's buttons and its summary cards; a button or card
 * runs its action, such as opening the expense list.
 */
class ExpenseLandingActivity : BaseActivity() {

    /**
     * viewModels scopes the instance to this activity, so it outlives configuration changes; the
     * factory's initializer runs only when no instance exists yet.
     */
    val viewModel: ExpenseLandingViewModel by viewModels {
        viewModelFactory {
            initializer {
                // What the app's component gives the view model.
                ExpenseLandingViewModel().apply {
                    apolloClient = DialogFactory(applicationContext)
                    actionMapper = ActionMapper2(AppUrlHandler())
                    // The expense client is built by the app component's factory against the base
                    // URL that AuthApiClient gives for this context.
                    expenseApi = DravavoApplication.getComponent().apiClientFactory.create(ExpenseApi::class.java, AuthApiClient.baseUrl(applicationContext))
                }
            }
        }
    }

    /** Where the picked receipt goes: the upload destination of the action that opened the picker. */
    private var receiptDestination: String? = null

    /** Picks an image document; a cancelled pick uploads nothing. */
    private val receiptPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val destination = receiptDestination
        // A picked file is uploaded only when a destination is also set; if no upload action
        // stored one, the file is ignored.
        if (uri != null && destination != null) uploadReceipt(destination, uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the destination so that a picker result arriving after the activity was
        // recreated still knows where to upload.
        receiptDestination = savedInstanceState?.getString("receiptDestination")
        title = getString(R.string.expense_landing_title)
        setContentView(ComposeView(this).apply { setContent { MaterialTheme { LandingScreen() } } })
        // repeatOnLifecycle starts these collectors each time the activity reaches STARTED and
        // cancels them on stop. Each one runs in its own launch because collect never returns, so
        // calling them one after another would leave every collector but the first waiting.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeErrors() }
                launch { observeTitle() }
                launch { observeLoading() }
                launch { observationCollect() }
                // true shows the uploaded message; false shows the general service error.
                launch { viewModel.uploadCompleted.collect { showToast(ToastMessage(getString(if (it) R.string.receipt_uploaded else R.string.general_service_error))) } }
            }
        }
        // Loads only on a fresh start; after a configuration change the retained view model still
        // holds its landing.
        if (savedInstanceState == null) viewModel.loadLandingView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate, so the key must match the one read there.
        outState.putString("receiptDestination", receiptDestination)
    }

    fun showToast(toast: ToastMessage) {
        Toast.makeText(this, toast.message, Toast.LENGTH_LONG).show()
    }

    /** A failed load shows the service error. */
    suspend fun observeErrors() {
        viewModel.hasError.asFlow().collect { if (it) showToast(ToastMessage(getString(R.string.general_service_error))) }
    }

    /** The title bar follows the landing's title. */
    suspend fun observeTitle() {
        // asFlow emits the current landing on every start, so the title is set again whenever the
        // screen returns.
        viewModel.landingView.asFlow().collect { title = it.title.text }
    }

    /** While loading, the title bar says so. */
    suspend fun observeLoading() {
        // Only a true value touches the title; a false one leaves whatever observeTitle set.
        viewModel.loading.asFlow().collect { if (it) title = getString(R.string.general_msg_loading) }
    }

    /** Opens the expense list for its query, and a web link in the browser. */
    fun runAction(action: TripActionItem) {
        // Query actions open the expense list only when their name equals the expense list query's
        // operation name. App routes act only when they resolve to a web page. Any other action
        // kind does nothing.
        when (action) {
            is TripActionItem.QueryWithParams ->
                if (action.queryName == ExpenseListQuery().name()) startActivity(Intent(this, ExpenseListActivity::class.java))
            is TripActionItem.AppUrlRoute -> (action.appUrlRoute as? UrlResolution.Web)?.let {
                startActivity(Intent(Intent.ACTION_VIEW, it.uri))
            }
            // An upload action: its query name is the destination of the picked receipt.
            is TripActionItem.QueryWithParamsV2 -> {
                // Stored before launching because the picker callback reads it, possibly in a
                // recreated activity.
                receiptDestination = action.queryName
                receiptPicker.launch(arrayOf("image/*"))
            }
            else -> Unit
        }
    }

    /** Sends the picked image as a receipt file named after the document. */
    fun uploadReceipt(destinationPath: String, photoUri: Uri) {
        val type = contentResolver.getType(photoUri) ?: "image/*"
        // Reads the whole document into memory; if the stream cannot be opened, this returns
        // before anything is uploaded.
        val bytes = contentResolver.openInputStream(photoUri)?.use { it.readBytes() } ?: return
        // The name is the last path segment cut after its last slash. For example, a decoded
        // segment primary:DCIM/receipt.jpg gives receipt.jpg, and a missing segment gives an empty
        // name.
        viewModel.uploadReceipt(destinationPath, bytes.toRequestBody(type.toMediaTypeOrNull()), photoUri.lastPathSegment.orEmpty().substringAfterLast('/'))
    }

    @Composable
    private fun LandingScreen() {
        val spacing = dimensionResource(R.dimen.expense_spacing)
        // observeAsState recomposes the screen whenever the landing or the error flag changes;
        // hasError counts as false until it has a value.
        val landing = viewModel.landingView.observeAsState().value
        val failed = viewModel.hasError.observeAsState(false).value
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
            // A loaded landing takes precedence over an error; with neither, the column stays
            // empty while loading runs.
            if (landing != null) {
                Landing(landing)
            } else if (failed) {
                Text(stringResource(R.string.general_service_error))
                Button(onClick = { viewModel.loadLandingView() }) { Text(stringResource(R.string.expense_list_refresh)) }
            }
        }
    }

    @Composable
    private fun Landing(landing: ApiLandingView) {
        val spacing = dimensionResource(R.dimen.expense_spacing)
        // The title is always shown; the subtitle, the button row and the cards each appear only
        // when their part of the landing is present.
        Text(landing.title.text, style = MaterialTheme.typography.h5)
        landing.subTitle?.let { Text(it.text, style = MaterialTheme.typography.body1) }
        landing.buttonContainer?.apiButtonContainer?.buttons?.let { buttons ->
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                // A button without an action passes null on to the view model's onActionClicked.
                buttons.forEach { button ->
                    Button(onClick = { viewModel.onActionClicked(button.action?.apiAction) }) { Text(button.primary.orEmpty()) }
                }
            }
        }
        landing.slimCardContainer?.apiSlimCardContainer?.let { container ->
            container.heading?.let { Text(it, style = MaterialTheme.typography.h6) }
            // The whole card is clickable, and clickable comes before padding, so the touch area
            // covers the padding too.
            container.cards.forEach { card ->
                Column(
                    Modifier.fillMaxWidth()
                        .background(colorResource(R.color.expense_card_background), RoundedCornerShape(spacing))
                        .clickable { viewModel.onActionClicked(card.apiSlimCard.action?.apiAction) }
                        .padding(spacing)
                ) {
                    Text(card.apiSlimCard.primary, style = MaterialTheme.typography.subtitle1)
                    card.apiSlimCard.secondaries.forEach { Text(it, style = MaterialTheme.typography.body2) }
                }
            }
        }
    }
}
