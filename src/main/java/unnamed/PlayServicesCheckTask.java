/*
 * AsyncTask that runs PlayServicesInstaller.install off the main thread and reduces the outcome to
 * an integer status. Success is 0; otherwise the code comes from the thrown services exception.
 * onPostExecute then reports success to the callback, or passes the code and a resolution Intent
 * built from it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import crypto.strings.StringDecoder;

public final class PlayServicesCheckTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final PlayServicesInstaller.CallbackImpl callback;

    public PlayServicesCheckTask(Context context, PlayServicesInstaller.CallbackImpl callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Integer doInBackground(Void... voids) {
        try {
            PlayServicesInstaller.install(this.context);
            return 0;
        } catch (GooglePlayServicesRepairableException e) {
            return e.getConnectionStatusCode();
        } catch (GooglePlayServicesNotAvailableException e) {
            return e.errorCode;
        }
    }

    @Override
    public final void onPostExecute(Integer statusCode) {
        // 0 can only come from install returning normally, so any non-zero value is a failure code
        // from one of the two catch branches.
        if (statusCode.intValue() == 0) {
            this.callback.onSuccess();
            return;
        }
        Context context = this.context;
        Intent errorResolutionIntent = PlayServicesInstaller.getAvailability().createResolutionIntent(context, statusCode, StringDecoder.decode("PVCkXj"));
        this.callback.onFailure(statusCode, errorResolutionIntent);
    }
}
