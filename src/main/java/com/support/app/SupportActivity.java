package com.support.app;

import moxy.MvpAppCompatActivity;

/**
 * The app's AppCompat activity; with Moxy's delegate, so that its screens' presenters are kept
 * across recreation.
 */
public abstract class SupportActivity extends MvpAppCompatActivity {
}
