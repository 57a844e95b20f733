/*
 * Records session-replay privacy choices on a view as tags under fixed resource ids; passing false
 * or null stores null, which clears that tag.
 */
package unnamed

import android.view.View
import com.datadog.android.sessionreplay.ImagePrivacy
import com.datadog.android.sessionreplay.TextAndInputPrivacy
import com.datadog.android.sessionreplay.TouchPrivacy

public fun View.setHidden(hide: Boolean) =
    setTag(R.id.hidden, if (hide) true else null)

/**
 * The privacy level is stored as its string form.
 */
public fun View.setImagePrivacy(privacy: ImagePrivacy?) =
    setTag(R.id.image_privacy, privacy?.toString())

public fun View.setTextAndInputPrivacy(privacy: TextAndInputPrivacy?) =
    setTag(R.id.text_and_input_privacy, privacy?.toString())

public fun View.setTouchPrivacy(privacy: TouchPrivacy?) =
    setTag(R.id.touch_privacy, privacy?.toString())
