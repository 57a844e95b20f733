package com.dravavo.common;

import android.app.Application;

/**
 * Base of the phone app's Application class.
 */
public abstract class BaseApplication extends Application {
}
