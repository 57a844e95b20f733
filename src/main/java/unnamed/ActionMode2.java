/*
 * Defines the contract for an action mode. Subclasses supply the title, subtitle, menu, menu
 * inflater, custom view, invalidate and finish. The base class stores only a tag and a
 * title-optional hint. Callback2 is the listener that receives the mode and its menu at each
 * lifecycle step.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode2 {
  public Object tag;

  /**
   * Only setTitleOptionalHint and getTitleOptionalHint touch this field; isTitleOptional does not
   * read it.
   */
  public boolean titleOptional;

  public ActionMode2() {}

  public abstract void finish();

  public abstract View getCustomView();

  public abstract Menu getMenu();

  public abstract MenuInflater getMenuInflater();

  public abstract CharSequence getSubtitle();

  public Object getTag() {
    return this.tag;
  }

  public abstract CharSequence getTitle();

  public boolean getTitleOptionalHint() {
    return this.titleOptional;
  }

  public abstract void invalidate();

  public boolean isTitleOptional() {
    // The base answer is fixed at false and ignores any hint stored through setTitleOptionalHint;
    // a subclass must override this to report otherwise.
    return false;
  }

  @VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
  public boolean isUiFocusable() {
    return true;
  }

  public abstract void setCustomView(View view);

  public abstract void setSubtitle(int resId);

  public abstract void setSubtitle(CharSequence subtitle);

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public abstract void setTitle(int resId);

  public abstract void setTitle(CharSequence title);

  public void setTitleOptionalHint(boolean titleOptional) {
    this.titleOptional = titleOptional;
  }

  /**
   * The int argument is ignored, so this builds the same state as the no-argument constructor.
   */
  public ActionMode2(int i) {}

  /**
   * Every Callback2 method takes the mode it concerns as its first argument.
   */
  public static interface Callback2 {
    boolean onActionItemClicked(ActionMode2 mode, MenuItem item);

    boolean onCreateActionMode(ActionMode2 mode, Menu menu);

    void onDestroyActionMode(ActionMode2 mode);

    boolean onPrepareActionMode(ActionMode2 mode, Menu menu);
  }
}
