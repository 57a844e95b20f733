/*
 * Returns the layer at index when 0 <= index < numberOfLayers; otherwise it logs an error naming
 * the index through logger and returns null.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import crypto.strings.StringDecoder

public fun LayerDrawable.getDrawableOrLog(index: Int, logger: Logger = Logger.defaultLogger): Drawable? {
  if (index >= 0 && index < numberOfLayers) {
    return getDrawable(index)
  }
  logger.log(Logger.Level.ERROR, Logger.Category.UI_AND_LAYOUT, {
    StringDecoder.decode("PVCPIZ") + index
  })
  return null
}
