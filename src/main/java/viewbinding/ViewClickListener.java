package viewbinding;

import butterknife.internal.DebouncingOnClickListener;

/** The click listener of the generated view bindings: Butter Knife's, which drops double taps. */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
