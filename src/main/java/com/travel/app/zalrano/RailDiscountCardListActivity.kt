/*
 * Shows a list of rail discount cards in Compose, fed by the ViewModel's title and data flows,
 * with the data mapped to list items by CardMapper. Selecting a card goes to the ViewModel. A true
 * value on navigationFlow then opens the details screen for a result. An OK result from there, or
 * a true value on closeFlow, sets RESULT_OK and finishes. The modal extra picks the slide
 * animations and whether a close menu item or the up arrow is shown.
 */
package com.travel.app.zalrano

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.activity.BaseActivity2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import support.text.StringDecoder
import support.lifecycle.activity.ActivityEventDispatcher
import unnamed.ActivityComposeBinding
import unnamed.AppConstants
import unnamed.AppTheme
import unnamed.CardListItem
import unnamed.CardListView
import unnamed.CardMapper
import unnamed.RailDiscountCardListViewModel
import unnamed.ScreenTracking

class RailDiscountCardListActivity : BaseActivity2() {
    private val binding by viewBinding(ActivityComposeBinding::bind, R.id.composeView)
    private val viewModel by viewModels<RailDiscountCardListViewModel>()

    /**
     * Read lazily because the intent is not available when the activity is constructed; when the
     * extra is missing it defaults to true, so a launch not built by createIntent is treated as
     * modal.
     */
    private val modalFlag: Boolean by lazy { intent.getBooleanExtra(StringDecoder.decode("ULox"), true) }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { handleActivityResult(it) }

    companion object {
        val TAG: String = StringDecoder.decode("ULX")

        /**
         * Writes the same decoded key that modalFlag reads, so the two must stay in step.
         */
        fun createIntent(context: Context, launchAsModal: Boolean = true): Intent {
            return Intent(context, RailDiscountCardListActivity::class.java).apply {
                putExtra(StringDecoder.decode("ULox"), launchAsModal)
            }
        }
    }

    /**
     * Only RESULT_OK is passed on and closes this screen; a cancelled details screen leaves the
     * list open.
     */
    private fun handleActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    @Composable
    private fun Content() {
        val title by viewModel.titleFlow.collectAsState()
        val model by viewModel.dataFlow.collectAsState()
        val context = LocalContext.current

        // A null model, for example before the ViewModel has emitted data, yields an empty list
        // instead of a mapping call.
        val cards: List<CardListItem> = model?.let {
            CardMapper.toCardList(it, context)
        } ?: emptyList()

        CardDetailsTheme(title, cards)
    }

    @Composable
    private fun CardDetailsTheme(title: String, cards: List<CardListItem>) {
        // Runs during composition, so the activity title is set again on every recomposition with
        // the latest collected title.
        setTitle(title)
        CardDetails(cards)
    }

    @Composable
    private fun CardDetails(cards: List<CardListItem>) {
        AppTheme {
            CardList(cards)
        }
    }

    @Composable
    private fun CardList(cards: List<CardListItem>) {
        Column(modifier = Modifier.fillMaxWidth()) {
            CardListView(
                modifier = Modifier.fillMaxWidth(),
                cards = cards,
                onCardSelected = ::onCardSelected
            )
        }
    }

    private fun onCardSelected(card: CardListItem) {
        viewModel.onCardSelected(card)
    }

    /**
     * repeatOnLifecycle cancels both collectors when the activity stops and restarts them on
     * start. Each flow gets its own launch because a collect never returns, so a second collect
     * after it in the same coroutine would never run.
     */
    private fun setupObservers() {
        lifecycleScope.launch() {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.navigationFlow.collectLatest {
                        // Only true values navigate, and false is ignored; the details screen's
                        // result goes to handleActivityResult.
                        if (it) resultLauncher.launch(RailDiscountCardDetailsActivity.createIntent(this@RailDiscountCardListActivity))
                    }
                }
                launch {
                    viewModel.closeFlow.collectLatest {
                        if (it) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun trackPageView() {
        getTracker().trackPage(AppConstants.RAIL, StringDecoder.decode("ULH"))
    }

    /**
     * Every close path passes through here, so the exit animation is applied after super.finish().
     * Modal screens slide down with no enter animation, others slide out to the right.
     */
    override fun finish() {
        super.finish()
        if (modalFlag) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        } else {
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
        }
    }

    override fun getTrackingScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.RAIL_DISCOUNT_CARD_LIST
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is notified before super in create, pause and resume, and before super in
        // destroy.
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)

        if (modalFlag) {
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
        } else {
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        }
        // The up arrow appears only when not modal; modal screens use the close menu item instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(modalFlag.not())
        getViewModelBinder().bind(viewModel)
        viewModel.onCreate()
        setupObservers()

        binding.composeView.setContent {
            Content()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (modalFlag) {
            menuInflater.inflate(R.menu.menu_close, menu)
        }
        // Returns true even when nothing was inflated, so a non-modal screen shows an empty menu.
        return true
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home, R.id.close -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }
}
