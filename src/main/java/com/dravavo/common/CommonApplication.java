package com.dravavo.common;

import android.app.Application;

/**
 * The application class that the phone and Wear apps share.
 */
public class CommonApplication extends Application {
}
