/*
 * Shows the traveler messages screen, where Moxy injects the presenter and the presenter pushes
 * data back through the TravelerMessagesView callbacks. onCreate reads the lateinit presenter
 * after super.onCreate, so the field must already be bound by then. It builds the adapter with an
 * empty list, and showMessages later replaces that whole list. createIntent bundles the response,
 * base URL and source into intent extras.
 */
package com.dravavo.app.travelermessages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.i
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import databinding.ActivityTravelerMessagesBinding
import extensions.IntentExtras
import guard.lifecycle.ActivityLifecycleHooks
import id45a755f.l8b7d60c6.c70b9721b
import messaging.TravelerMessage
import messaging.TravelerMessagesView
import model.MessageSource
import moxy.presenter.InjectPresenter

class TravelerMessagesActivity : BaseNavigationActivity(), TravelerMessagesView {
    
    /**
     * The generated PresentersBinder assigns this in its bind method. Because it is lateinit,
     * reading it before binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var travelerMessagesPresenter: TravelerMessagesPresenter
    private lateinit var adapter: TravelerMessagesAdapter

    private val binding by viewBinding(ActivityTravelerMessagesBinding::bind, 2131428968)

    override fun getNavigationItemId(): Int {
        return 2
    }

    /**
     * super.finish runs first so that this exit transition replaces the default one for the
     * closing activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 2130771988)
    }

    /**
     * The lifecycle hook runs before super.onCreate, which is the same hook-then-super order used
     * in onPause and onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHooks.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(2131624009)
        overridePendingTransition(2130771984, 2130771982)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.n(false)
        }
        // The list starts empty, so the screen shows nothing until the presenter calls
        // showMessages.
        adapter = TravelerMessagesAdapter().apply {
            items = ArrayList()
            presenter = travelerMessagesPresenter
        }
        
        binding.messagesList.run {
            layoutManager = LinearLayoutManager(this@TravelerMessagesActivity)
            adapter = this@TravelerMessagesActivity.adapter
            j(i(this@TravelerMessagesActivity))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131755011, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close action goes through the overridden finish, so it also plays the custom exit
        // transition.
        if (item.itemId == R.id.action_close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onResume(this)
        super.onResume()
    }

    override fun showMessages(messages: List<TravelerMessage>) {
        val emailAddressObfuscated = emailObfuscator.obfuscate(getCurrentUser().getEmail())
        val travelerMessagesTitle = if (emailAddressObfuscated.isNotEmpty()) {
            getString(2132018312, emailAddressObfuscated)
        } else {
            getString(2132018313)
        }

        adapter.items.run {
            clear()
            add(travelerMessagesTitle)
            addAll(messages)
        }
        // Every item was replaced, so a full refresh is used instead of range notifications.
        adapter.notifyDataSetChanged()
    }

    /**
     * Forwards the clicked message's title to setTitleDelayed.
     */
    override fun onMessageClick(title: String) {
        this@TravelerMessagesActivity.setTitleDelayed(title)
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            response: TravelerMessagesResponse,
            source: MessageSource?,
            baseUrl: String?
        ): Intent {
            val intent = Intent(context, TravelerMessagesActivity::class.java)
            IntentExtras.putObjectExtra(intent, c70b9721b.scedb570c("26513"), response)
            intent.putExtra(c70b9721b.scedb570c("26514"), null as String?)
            intent.putExtra(c70b9721b.scedb570c("26515"), baseUrl)
            intent.putExtra(c70b9721b.scedb570c("26516"), source)
            return intent
        }
    }
}
