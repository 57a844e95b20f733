/*
 * Shows a traveler's messages in a list, opening with a slide-up transition and closing with a
 * slide-down one. newIntent packs the response, traveler name, analytics placement and line of
 * business into extras, and providePresenter reads extras back to build TravelerMessagesPresenter.
 * The presenter then drives the screen through setTravelerName and showMessages. The adapter is
 * created in onCreate, so showMessages must not run before that. Each list is shown under a header
 * built from the session's company name.
 */
package app.mobile.android.travelermessages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.travel.app.activity.BaseActivity2
import app.travel.core.booking.model.api.messages.TravelerMessagesResponse
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import rtlJu8.nPGuc7.InjectPresenter
import rtlJu8.nPGuc7.ProvidePresenter
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.ActivityTravelerMessagesBinding
import unnamed.AppConstants
import unnamed.ScreenTracking
import unnamed.TravelerMessageItem
import unnamed.TravelerMessagesAdapter
import unnamed.TravelerMessagesView
import unnamed.getObjectExtra
import unnamed.putObjectExtra

class TravelerMessagesActivity : BaseActivity2(), TravelerMessagesView {

    companion object {

        @JvmStatic
        fun newIntent(
            context: Context,
            travelerMessagesResponse: TravelerMessagesResponse,
            travelerName: String?,
            analyticsLob: AppConstants,
            analyticsPlacement: String
        ): Intent {

            return Intent(context, TravelerMessagesActivity::class.java).apply {
                putObjectExtra(StringDecoder.decode("wUUZ"), travelerMessagesResponse)
                // travelerName may be null; getStringExtra also returns null for an absent key.
                putExtra(StringDecoder.decode("wUUF"), travelerName)
                putExtra(StringDecoder.decode("wUUi"), analyticsPlacement)
                putExtra(StringDecoder.decode("wUUu"), analyticsLob)
            }
        }

        @JvmField
        val TRAVELER_MESSAGES_TAG: String = StringDecoder.decode("wUUU")
        @JvmField
        val TRAVELER_MESSAGES_KEY_ONE: String = StringDecoder.decode("wUUw")
        @JvmField
        val TRAVELER_MESSAGES_KEY_TWO: String = StringDecoder.decode("wUU2")
        @JvmField
        val TRAVELER_MESSAGES_KEY_THREE: String = StringDecoder.decode("wUUo")
    }

    /**
     * The traveler's name becomes the screen title.
     */
    override fun setTravelerName(travelerName: String) {
        setScreenTitle(travelerName)
    }

    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter

    /**
     * Binds to the view with id travelerMessagesContainer, so it works only after setContentView
     * has inflated a layout that contains it.
     */
    private val binding: ActivityTravelerMessagesBinding by viewBinding(
        TravelerContainerViewBinder(
            R.id.travelerMessagesContainer
        )
    )

    /**
     * The line-of-business extra must be present, because a missing value makes the non-null cast
     * to AppConstants throw.
     */
    @ProvidePresenter
    fun providePresenter(): TravelerMessagesPresenter {
        return TravelerMessagesPresenter(
            intent.getObjectExtra(StringDecoder.decode("wUUg"), TravelerMessagesResponse::class.java),
            intent.getStringExtra(StringDecoder.decode("wUU0")),
            intent.getStringExtra(StringDecoder.decode("wUU3")),
            intent.getSerializableExtra(StringDecoder.decode("wUUl")) as AppConstants
        )
    }

    private lateinit var adapter: TravelerMessagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_traveler_messages)
        // The screen slides in from the bottom while the previous screen holds in place.
        overridePendingTransition(
            R.anim.anim_slide_in_bottom,
            R.anim.anim_hold
        )

        supportActionBar?.X(false)
        // The adapter takes the presenter, and showMessages needs this assignment to have run.
        adapter = TravelerMessagesAdapter(travelerMessagesPresenter)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Adds a vertical divider between rows.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    /**
     * Only the close item is handled here; every other item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning true makes the inflated close menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * An empty company name gives the header without a company. A non-empty name is formatted into
     * the header with the company.
     */
    private fun buildHeader(): String {
        val companyName = companyNameProvider().getName(userSession().getCompany())
        return if (companyName.isNotEmpty()) {
            getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            getString(R.string.traveler_message_header_without_company)
        }
    }

    /**
     * The slide-out runs on every finish call, including the one from the close item. Passing 0
     * gives no enter animation to the screen underneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    override fun getTrackingScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.TRAVELER_MESSAGES
    }

    /**
     * Page tracking is handed to the presenter.
     */
    override fun trackPageView() {
        travelerMessagesPresenter.trackPageView()
    }

    /**
     * The header is rebuilt on each call, so it shows the session's current company name.
     */
    override fun showMessages(results: List<TravelerMessageItem>) {
        adapter.setMessages(buildHeader(), results)
    }
}
