/*
 * Dialog click handler that ignores which button was pressed and always asks its LocationHelper to
 * open the app settings.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final LocationHelper host;

    public DialogClickListener(LocationHelper locationHelper) {
        this.host = locationHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.openAppSettings();
    }
}
