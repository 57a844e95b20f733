package com.dravavo.app.logging;

import timber.log.Timber;

/**
 * The app's log: Timber's messages go to logcat, tagged with the calling class.
 */
public class LeafLogger extends Timber.DebugTree {
}
