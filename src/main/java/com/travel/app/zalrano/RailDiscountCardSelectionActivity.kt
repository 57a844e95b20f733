/*
 * Hosts a Compose screen for choosing a saved rail discount card; the view model supplies the
 * title, server content, saved cards and the current selection as observed state. Taps on the
 * radio group, callout, add button and done button are sent to the view model, and some also log a
 * click when the server content carries a referrer id. The view model's detailsFlag and listFlag
 * open the details or list screen, and either returning RESULT_OK makes the view model reload. Its
 * finishFlag closes this screen with RESULT_OK, and the screen slides in from and out to the
 * bottom.
 */
package com.travel.app.zalrano

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiPrimaryButton
import com.dravavo.apollographql.fragment.ApiRadioButtonGroup
import com.dravavo.apollographql.fragment.ApiSecondaryButton
import com.dravavo.apollographql.fragment.ApiUserDiscountCardContent
import com.travel.app.base.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import protect.runtime.lifecycle.ActivityMonitor
import protect.strings.StringDecoder
import unnamed.ActionButton
import unnamed.ActivityComposeBinding
import unnamed.AnalyticsPage
import unnamed.AppTheme
import unnamed.ButtonSize
import unnamed.CalloutCard
import unnamed.DiscountCardRadioGroup
import unnamed.MessagingCard
import unnamed.PageTracking
import unnamed.RailDiscountCardSelectionViewModel
import unnamed.ThemeColors
import unnamed.ThemeSpacing
import unnamed.toCalloutCardModel
import unnamed.toMessagingCardModel
import unnamed.toPrimaryButtonModel
import unnamed.toSecondaryButtonModel

/** Host for the rail discount card selection compose screen. */
class RailDiscountCardSelectionActivity : BaseActivity() {

    /**
     * Page type for the base activity's tracking, matching the analytics page used for every click
     * logged below.
     */
    override fun getPageType(): PageTracking.PageType = PageTracking.PageType.RAIL_DISCOUNT_CARDS

    /**
     * Binds the compose view from the inflated layout, so it works only after setContentView in
     * onCreate has run.
     */
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)

    private val viewModel by viewModels<RailDiscountCardSelectionViewModel>()

    /**
     * The order matters: the layout is set before setupComposeContent reads the binding, and the
     * view model is observed and loaded before the UI first collects its state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityMonitor.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        viewModelObserver().observe(viewModel)
        viewModel.load()
        setupObservers()
        setupComposeContent()
    }

    /**
     * Collection runs only while the activity is at least STARTED. It is cancelled on stop and
     * restarted on the next start, so no screen is launched while this one is in the background.
     */
    private fun setupObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.detailsFlag.collectLatest { show ->
                        if (show) cardDetailsLauncher.launch(RailDiscountCardDetailsActivity.createIntent(this@RailDiscountCardSelectionActivity))
                    }
                }
                launch {
                    viewModel.listFlag.collect { show ->
                        if (show) cardListLauncher.launch(RailDiscountCardListActivity.createIntent(this@RailDiscountCardSelectionActivity, false))
                    }
                }
                launch {
                    // The only path that reports RESULT_OK to the caller. Closing from the menu
                    // leaves the default RESULT_CANCELED.
                    viewModel.finishFlag.collect { isFinished ->
                        if (isFinished) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both launchers are created as property initializers, so they are registered during
     * construction, before the activity is STARTED, as the Activity Result API requires.
     */
    private val cardDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onCardDetailsResult(result) }

    /**
     * Any result other than RESULT_OK, such as the user backing out, leaves the current content
     * untouched.
     */
    private fun onCardDetailsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            viewModel.reload()
        }
    }

    private val cardListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onCardListResult(result) }

    /**
     * Same rule as the details result: only RESULT_OK triggers a reload.
     */
    private fun onCardListResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            viewModel.reload()
        }
    }

    private fun setupComposeContent() {
        binding.composeView.setContent {
            screenContent()
        }
    }

    /**
     * Logs the page view under the same analytics page as the clicks, together with a decoded
     * label.
     */
    override fun trackScreenView() {
        analyticsTracker().trackPageView(AnalyticsPage.RAIL_DISCOUNT_CARDS, StringDecoder.decode("ULRU"))
    }

    @Composable
    private fun screenContent() {
        AppTheme { titleAndBody() }
    }

    /**
     * setTitle runs on each recomposition, so the activity title follows every new title value
     * from the view model.
     */
    @Composable
    private fun titleAndBody() {
        val title = viewModel.title.collectAsState().value
        setTitle(title)
        renderContent(viewModel.content.collectAsState().value)
    }

    /**
     * Sections are drawn top to bottom in a scrolling column: callout, messaging card, saved-card
     * radio group, add button, done button. Each one is skipped when its part of the content is
     * null.
     */
    @Composable
    private fun renderContent(userDiscountCardContent: ApiUserDiscountCardContent?) {
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        val selectedOption = viewModel.selectedOption.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.pageBackground)
                .verticalScroll(scrollState)
                .padding(ThemeSpacing.screenPadding),
            verticalArrangement = Arrangement.Top
        ) {
            // The callout appears only when there is a selected option and it passes
            // isSelectionValid. Its action edits that same option.
            selectedOption.value?.takeIf { viewModel.isSelectionValid(it) }?.let { option ->
                userDiscountCardContent?.callout?.apiCalloutCard?.let { callout ->
                    CalloutCard(
                        model = callout.toCalloutCardModel { action ->
                            onCalloutActionClicked(option, action)
                        }
                    )
                }
            }

            userDiscountCardContent?.user?.apiEGDSMessagingCard?.let { card ->
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ThemeSpacing.sectionSpacing)) {
                    MessagingCard(card.toMessagingCardModel(context))
                }
            }

            // The group's name and default selection come from the server content, but the rows
            // shown come from the view model's savedCards.
            val savedCardsOptions = userDiscountCardContent?.savedCards?.apiRadioButtonGroup
            val savedCards = viewModel.savedCards.collectAsState().value

            // The group is hidden when either source is missing, and also when the saved-card list
            // is empty.
            if (!savedCards.isNullOrEmpty() && savedCardsOptions != null) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    val groupName = savedCardsOptions.groupName
                    // The user's current choice wins over the server default. For example, if the
                    // server marks "a" as selected and the user picks "b", then "b" is shown. If
                    // nothing is selected yet, "a" is used.
                    val value = selectedOption.value?.apiRadioButton?.value ?: savedCardsOptions.selected

                    DiscountCardRadioGroup(
                        groupName = groupName,
                        options = savedCards,
                        selectedValue = value,
                        onEditOption = { option ->
                            onCardOptionSelected(userDiscountCardContent, option)
                        },
                        onOptionSelected = { option ->
                            onSavedOptionSelected(option)
                        }
                    )
                }
            }

            // The test tag is a decoded string so tests can find the add button.
            userDiscountCardContent?.addButton?.apiSecondaryButton?.let { button ->
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ThemeSpacing.sectionSpacing)
                    .padding(bottom = ThemeSpacing.buttonSpacing)
                    .testTag(StringDecoder.decode("ULRo"))

                ActionButton(
                    model = button.toSecondaryButtonModel(context, ButtonSize.LARGE),
                    onClick = { onAddButtonClicked(button) },
                    modifier = modifier
                )
            }

            userDiscountCardContent?.doneButton?.apiPrimaryButton?.let { button ->
                val modifier = Modifier.fillMaxWidth()

                // The done button stays enabled only while the current selection passes the same
                // isSelectionValid check that gates the callout. A null selection is passed
                // straight to that check.
                ActionButton(
                    model = button.toPrimaryButtonModel(context, ButtonSize.LARGE)
                        .copy(disabled = !viewModel.isSelectionValid(selectedOption.value)),
                    onClick = { onDoneButtonClicked(button) },
                    modifier = modifier
                )
            }
        }
    }

    /**
     * The click is logged only if the edit button's analytics carries a referrer id. The option is
     * edited either way.
     */
    private fun onCardOptionSelected(
        userDiscountCardContent: ApiUserDiscountCardContent?,
        option: ApiRadioButtonGroup.Option
    ) {
        userDiscountCardContent?.editButton?.apiTertiaryButton?.action?.apiAction?.apiAnalyticsAction?.analytics?.apiClientSideAnalytics?.referrerId?.let(
            { referrerId ->
                analyticsTracker().trackClick(AnalyticsPage.RAIL_DISCOUNT_CARDS, StringDecoder.decode("ULQ1"), referrerId)
            }
        )
        viewModel.editOption(option)
    }

    /**
     * Selecting a row only updates the selection state. It does not log anything or change the
     * content.
     */
    private fun onSavedOptionSelected(option: ApiRadioButtonGroup.Option) {
        viewModel.selectedOption.select(option)
    }

    /**
     * The view model is told about the click before the click is logged. The log is skipped when
     * the button has no referrer id.
     */
    private fun onAddButtonClicked(
        button: ApiSecondaryButton,
    ) {
        viewModel.onAddCardClicked()
        button.action?.apiAction?.apiAnalyticsAction?.analytics?.apiClientSideAnalytics?.referrerId?.let { referrerId ->
            analyticsTracker().trackClick(
                AnalyticsPage.RAIL_DISCOUNT_CARDS,
                StringDecoder.decode("ULQr"),
                referrerId
            )
        }
    }

    /**
     * The callout's action is handled the same way as the edit option in the radio group.
     */
    private fun onCalloutActionClicked(option: ApiRadioButtonGroup.Option, action: ApiAction) {
        viewModel.editOption(option)
    }

    /**
     * The click is logged before onDoneClicked, which may set finishFlag and close the screen.
     */
    private fun onDoneButtonClicked(button: ApiPrimaryButton) {
        button.action?.apiAction?.apiAnalyticsAction?.analytics?.apiClientSideAnalytics?.referrerId?.let { referrerId ->
            analyticsTracker().trackClick(
                AnalyticsPage.RAIL_DISCOUNT_CARDS,
                StringDecoder.decode("ULR9"), referrerId
            )
        }
        viewModel.onDoneClicked()
    }

    /**
     * Inflates a menu with a close item in place of the up arrow, which onCreate hides.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * The close item finishes without calling setResult. All other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every exit, whether from the close menu, finishFlag or a system back, goes through here. The
     * exit animation is set after super.finish so it replaces the default transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    /**
     * ActivityMonitor is notified before super in onCreate, onDestroy, onResume and onPause.
     */
    override fun onDestroy() {
        ActivityMonitor.onDestroy(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityMonitor.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityMonitor.onPause(this)
        super.onPause()
    }

    companion object {
        /**
         * Builds a plain intent with no extras. The screen loads its data itself through the view
         * model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RailDiscountCardSelectionActivity::class.java)
        }
    }
}
