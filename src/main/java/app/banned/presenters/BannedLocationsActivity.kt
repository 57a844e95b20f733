package app.banned.presenters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity

/**
 * A search refused for its places (written: the rail search's loading opens it with the back
 * end's title and message): the title, the message or the places, and the way back to the search.
 */
class BannedLocationsActivity : BaseActivity() {
    companion object {
        private const val EXTRA_VIEW_MODEL = "bannedLocationsViewModel"

        @JvmStatic
        fun createIntent(context: Context, viewModel: BannedLocationsViewModel): Intent =
            Intent(context, BannedLocationsActivity::class.java).putExtra(EXTRA_VIEW_MODEL, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = intent.getParcelableExtra<BannedLocationsViewModel>(EXTRA_VIEW_MODEL)!!
        title = viewModel.title
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(this).apply {
            text = viewModel.customMessage ?: listOfNotNull(viewModel.origin, viewModel.destination).joinToString(" - ")
        })
        content.addView(Button(this).apply {
            setText(R.string.rail_change_search)
            setOnClickListener { finish() }
        })
        setContentView(content)
    }
}
