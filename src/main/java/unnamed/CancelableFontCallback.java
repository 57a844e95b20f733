/*
 * Font callback that turns both outcomes of a font lookup into one onTypefaceAvailable call. A
 * failed lookup passes on the fallback font given at construction. After cancel, both outcomes are
 * dropped.
 */
package unnamed;

import android.graphics.Typeface;

 @VisibilityScope(VisibilityScope.ScopeLevel.LIBRARY_GROUP)
public final class CancelableFontCallback extends FontCallback {

 public final CancelableFontCallback.Callback callback;
 public final Typeface fallbackFont;
 /**
  * Set by cancel and checked in notifyResult; once true, it is never reset.
  */
 public boolean cancelled;

 public CancelableFontCallback(CancelableFontCallback.Callback callback, Typeface fallbackFont) {
  super(0);
  this.fallbackFont = fallbackFont;
  this.callback = callback;
 }

 /**
  * The failure reason is ignored; the caller always gets the fallback font instead of nothing.
  */
 @Override
 public void onFontRetrievalFailed(int reason) {
  this.notifyResult(this.fallbackFont);
 }

 @Override
 public void onFontRetrieved(Typeface font, boolean fontWasRestored) {
  this.notifyResult(font);
 }

 public void cancel() {
  this.cancelled = true;
 }

 /**
  * Both outcome methods go through here so that cancellation is checked in one place.
  */
 public final void notifyResult(Typeface typeface) {
  if (!this.cancelled) {
   this.callback.onTypefaceAvailable(typeface);
  }

 }

 public  interface Callback {

  void onTypefaceAvailable(Typeface typeface);
 }
}
