/*
 * Pairs an Intent with content URIs that its target must read. launch grants read permission on
 * each URI to the intent's package, then starts the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public final class IntentWithUris {
    @NonNull
    public final Intent intent;
    @NonNull
    public final List<Uri> uris;

    public IntentWithUris(@NonNull Intent intent, @NonNull List<Uri> uris) {
        this.intent = intent;
        this.uris = uris;
    }

    @NonNull
    public Intent getIntent() {
        return this.intent;
    }

    public final void grantUriPermissions(Context context) {
        Iterator iterator = this.uris.iterator();

        while(iterator.hasNext()) {
            Uri uri = (Uri)iterator.next();
            // The flag grants read access to each URI for the intent's target package.
            context.grantUriPermission(this.intent.getPackage(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

    }

    public void launch(@NonNull Context context) {
        // Permissions are granted first so the target can read the URIs as soon as it starts.
        this.grantUriPermissions(context);
        context.startActivity(this.intent, (Bundle)null);
    }
}
