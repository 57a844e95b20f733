/*
 * A text view that renders an ErrorBannerModel; all three setters end in bind.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The banner over a login form that shows an error's message and its detail.
 */
class ErrorBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun bind(model: ErrorBannerModel) {
        // A null detail shows only the message; any other detail, even an empty one, follows on a
        // new line.
        text = if (model.detail == null) model.message else model.message + "\n" + model.detail
    }

    fun setContent(model: BannerContent) = bind(model)

    fun setMessage(model: InlineMessage) = bind(model)
}
