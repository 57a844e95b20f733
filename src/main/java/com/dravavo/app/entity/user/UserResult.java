/*
 * A common view of a listed user; the name takes a Context so that implementations can build it
 * from string resources.
 */
package com.dravavo.app.entity.user;

import android.content.Context;

/**
 * A user that a user search lists: an arrangee of the signed-in arranger or a match of the search.
 */
public interface UserResult {
    int getUserId();

    /** The user's first and last name as the app shows them. */
    String getCompoundName(Context context);

    String getEmail();
}
