/*
 * Puts a banner model on a text view: its type picks the text, and a tap calls its onClick.
 */
package unnamed

import android.widget.TextView
import com.dravavo.app.R

/** Shows an advisory banner's model on a banner view: its kind's text, and its tap. */
object AdvisoryBannerComposer {
    fun bind(view: TextView, model: AdvisoryBannerModel) {
        // Any type but TRAVELER_MESSAGES, that is ADVISORY, gets the advisories text.
        view.setText(
            if (model.type == AdvisoryBannerType.TRAVELER_MESSAGES) R.string.advisory_banner_traveler_messages
            else R.string.advisory_banner_advisories
        )
        view.setOnClickListener { model.onClick() }
    }
}
