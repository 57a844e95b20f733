/*
 * Hosts a Compose traveler search screen backed by TravelerSearchViewModel. onCreate injects the
 * view model's session, navigation and network dependencies from the application component and
 * starts loading arrangees. The activity finishes on either the close event or the select event.
 * Arrangees passed in the intent seed the suggestion list, and each arrangee the view model emits
 * is appended to the selected list. TravelerSearchScreen reads both lists through this activity.
 */
package com.dravavo.app.triprefresh.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import autocomplete.SearchBanner
import autocomplete.SelectedItem
import autocomplete.SuggestionItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.entity.user.response.ArrangeeAutocompleteItem
import databinding.ActivityTravelerSearchBinding
import di.ActivityComponentImpl
import guard.lifecycle.ActivityLifecycleHooks
import id45a755f.l8b7d60c6.c70b9721b
import kotlinx.coroutines.launch
import triplist.TravelerSearchViewModel

class TravelerSearchActivity : BaseNavigationActivity() {

    private val binding by viewBinding(ActivityTravelerSearchBinding::bind, 2131427682)

    val viewModel: TravelerSearchViewModel by viewModels()

    override fun hasNavigationDrawer(): Boolean {
        return false
    }

    override fun getNavigationItemId(): Int {
        return 1
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 2130771988)
    }

    /**
     * These are snapshot state lists, so Compose recomposes the screen whenever they change.
     */
    val selectedArrangees = mutableStateListOf<SelectedItem<ArrangeeAutocompleteItem>>()
    val arrangees = mutableStateListOf<SuggestionItem<ArrangeeAutocompleteItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(2131623976)

        // The view model's dependencies come from the application component
        val component = getActivityComponent()
        // The dependencies are assigned before the load coroutine below is launched.
        viewModel.apply {
            // This assumes the component is an ActivityComponentImpl; any other implementation
            // throws ClassCastException.
            val appComponent = (component as ActivityComponentImpl).appComponent
            sessionManager = appComponent.sessionManagerProvider.get()
            navigationHandler = appComponent.navigationHandlerProvider.get()
            netClient = appComponent.networkClient()
        }

        overridePendingTransition(2130771984, 2130771982)
        val searchViewModel = viewModel
        // viewModelScope ties the load to the view model's lifetime, not to this activity
        // instance.
        searchViewModel.viewModelScope.launch {
            searchViewModel.loadArrangees()
        }
        // Both the close event and the select event end the screen the same way.
        viewModel.close.observe(this) {
            finish()
        }
        viewModel.selectArrangeeEvent.observe(this) {
            finish()
        }

        // Collection stops when the lifecycle scope is cancelled on destroy. There is no duplicate
        // check, so an arrangee emitted twice is added twice.
        lifecycleScope.launch {
            viewModel.selectedArrangee.collect {
                selectedArrangees.add(it)
            }
        }

        // This is null when the extra is absent, and in that case the suggestion list stays empty.
        val arrangeesList = intent.getParcelableArrayListExtra<ArrangeeAutocompleteItem>(c70b9721b.scedb570c("43080"))

        // The int extra falls back to 99 when it is not supplied.
        val fillFields = SearchBanner.FillFields<ArrangeeAutocompleteItem>(
                getString(2132018428),
                intent.getIntExtra(c70b9721b.scedb570c("43081"), 99),
                getString(2132018414),
                { viewModel.onFillFieldsClicked() }
        )

        if (arrangeesList != null) {
            // Each arrangee becomes a SuggestionItem built from its displayValue, null, its email
            // and the arrangee itself.
            arrangees.addAll(arrangeesList.map { arrangee -> SuggestionItem(arrangee.displayValue, null, arrangee.email, arrangee) }.toList())
        }

        binding.composeView.setContent {
            TravelerSearchScreen(this@TravelerSearchActivity, fillFields)
        }
    }

    /**
     * Only the enter transition is replayed here. The new intent's extras are not read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(2130771984, 2130771982)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    companion object
}
