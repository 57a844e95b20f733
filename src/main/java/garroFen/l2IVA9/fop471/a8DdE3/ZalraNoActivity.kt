/*
 * Hosts a search screen whose Compose content sits in a bound container, with a classic bottom
 * navigation view shown inside the Compose scaffold's bottom bar and a four-page horizontal pager
 * above it. The view model is bound to the lifecycle and loaded in onCreate, and its loading flag
 * drives a progress indicator while its UI state feeds one of the pager tabs. Bottom navigation
 * taps go to the injected presenter, and navigateTo sends the chosen item through the injected
 * interceptor. setupBottomNavigation must have inflated the navigation binding before the Compose
 * bottom bar is first built.
 */
package garroFen.l2IVA9.fop471.a8DdE3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import garroFen.l2IVA9.fop471.cgCdy2.BaseActivity
import garroFen.l2IVA9.fop471.cgCdy2.BottomNavigationPresenter
import mvp.presenter.InjectPresenter
import runtime.hooks.LifecycleHooks
import runtime.strings.StringDecoder
import unnamed.ActivityZalraNoBinding
import unnamed.AppComponent
import unnamed.AppTheme
import unnamed.BottomNavItem
import unnamed.BottomNavView
import unnamed.BottomNavigationBinding
import unnamed.Inject
import unnamed.Screen
import unnamed.SearchHost
import unnamed.ZalraNoViewModel
import unnamed.SearchTab
import unnamed.SearchTabScreen

class ZalraNoActivity : BaseActivity(), BottomNavView {

    // ─── Injection ────────────────────────────────────────────────────────────

    @Inject
    lateinit var interceptor: NavigationInterceptor

    // ─── MVP ──────────────────────────────────────────────────────────────────

    @InjectPresenter
    lateinit var bottomNavigationPresenter: BottomNavigationPresenter

    // ─── ViewModel & ViewBinding ──────────────────────────────────────────────

    val viewModel: ZalraNoViewModel by viewModels()
    /**
     * Bound to the zalraNoContainer view, which setupComposeContent uses as the host for all
     * Compose content.
     */
    val activityBinding: ActivityZalraNoBinding by viewBinding(R.id.zalraNoContainer)

    /**
     * Assigned only in setupBottomNavigation. Reading it earlier, as the Compose bottom bar
     * factory does, throws for an uninitialized lateinit property.
     */
    private lateinit var bottomNavBinding: BottomNavigationBinding

    private var pendingHost: SearchHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle hook runs before super.onCreate, so it sees the activity before the base
        // class sets it up.
        LifecycleHooks.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_revamp)
        // Passing 0 for both animations turns off the transition, both here and when an existing
        // instance gets a new intent.
        overridePendingTransition(0, 0)

        // The view model is bound to the lifecycle before load is called, so loading starts with
        // the binding already in place.
        lifecycleBinder().bind(viewModel)
        viewModel.load()

        // LiveData hands its latest value to an observer when it becomes active, so a loading
        // state set during load still reaches the progress handling.
        observeState(this)
        setupComposeContent()
    }

    override fun onDestroy() {
        LifecycleHooks.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        overridePendingTransition(0, 0)
    }

    override fun onPause() {
        LifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    override fun screenType() = Screen.Type.SEARCH
    override fun isBottomNavigationEnabled() = true
    override fun isTopLevelScreen() = true

    override fun refreshBottomNavigation() {}

    override fun setupBottomNavigation(showExpense: Boolean) {
        // Inflated without a parent. Its root view is attached later by the Compose AndroidView in
        // the bottom bar.
        bottomNavBinding = BottomNavigationBinding.inflate(LayoutInflater.from(this), null, false)
        bottomNavBinding.bottomNavWrapper.visibility = android.view.View.VISIBLE
        // Marks search as the selected tab. Expense stays hidden unless showExpense is true.
        bottomNavBinding.bottomNav.selectedItemId = BottomNavItem.SEARCH.menuId
        if (showExpense) {
            bottomNavBinding.bottomNav.menu.findItem(R.id.actionExpense).isVisible = true
        }
        bottomNavBinding.bottomNav.setOnNavigationItemSelectedListener { onBottomNavSelected(it) }
    }

    override fun navigateTo(bottomNavItem: BottomNavItem) {
        interceptor.navigate(this, bottomNavItem)
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    private fun setupComposeContent() {
        activityBinding.zalraNoContainer.setContent {
            AppTheme {
                Scaffold(
                    bottomBar = {
                        // The bottom navigation is a classic view hosted inside Compose
                        AndroidView(factory = { bottomNavBinding.rootLayout })
                    }
                ) { padding ->
                    HorizontalPager(
                        state = rememberPagerState { 4 },
                        modifier = Modifier.padding(padding)
                    ) { page ->
                        TabContent(page)
                    }
                }
            }
        }
    }

    private fun observeState(lifecycleOwner: LifecycleOwner) {
        viewModel.isLoading.observe(lifecycleOwner) { isLoading ->
            if (isLoading) showProgress(false) else hideProgress()
        }
    }

    /**
     * While this listener runs, selectedItemId still holds the previous item, so the presenter
     * gets both the old and the new id. Returning false tells BottomNavigationView not to show the
     * tapped item as selected.
     */
    private fun onBottomNavSelected(item: MenuItem): Boolean {
        val presenter = bottomNavigationPresenter
        presenter.onItemSelected(bottomNavBinding.bottomNav.selectedItemId, item.itemId)
        return false
    }

    @Composable
    fun SearchContent() {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(text = StringDecoder.decode("ihAG"))
        }
    }

    @Composable
    fun TabContent(page: Int) {
        // The pager index is used directly as a position in SearchTab.entries, so page 0 shows
        // entries[0] and the four pages match the first four entries.
        when (SearchTab.entries[page]) {
            SearchTab.FIRST -> SearchContent()
            // Only this tab observes the view model's UI state, and it recomposes whenever that
            // LiveData changes.
            SearchTab.SECOND -> SearchTabScreen(viewModel.uiState.observeAsState())
            SearchTab.FOURTH -> SearchContent()
            SearchTab.THIRD -> SearchContent()
            else -> Unit
        }
    }
}
