package com.dravavo.app.manager;

/**
 * App state that the screens share: the product change that is pending, if any.
 */
public class PermissionManager {

    public Object pendingState;
}
