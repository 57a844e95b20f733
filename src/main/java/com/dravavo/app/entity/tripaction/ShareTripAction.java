/*
 * Shares a trip event by drawing its card view into a PNG in the app cache, exposing that file
 * through a FileProvider content URI, and building a send intent that carries the event's subject
 * and text with the image. buildIntentFromView calls saveViewAsImageForSharing first and returns
 * null if no file comes back.
 */
package com.dravavo.app.entity.tripaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dravavo.app.entity.event.TripEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * The share action of a trip card; shares the event's text with an image of its card.
 */
public class ShareTripAction extends TripAction {

    public ShareTripAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A send intent with the event's subject and text and the card's image; null when the image
     * could not be saved.
     */
    public static Intent buildIntentFromView(Context context, TripEvent tripEvent, int userId, View view) {
        // The file name is fixed, so each share overwrites the previous image.
        File file = saveViewAsImageForSharing(view, context.getCacheDir());
        if (file == null) {
            return null;
        }
        // The authority is the package name plus ".fileprovider"; it must match a provider the app
        // declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, tripEvent.getShareSubject(context, userId));
        intent.putExtra(Intent.EXTRA_TEXT, tripEvent.getShareText(context, userId));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without access to the file itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/png");
        return intent;
    }

    /** Draws the view into images/trip_event.png of the directory; null on failure. */
    public static File saveViewAsImageForSharing(View view, File directory) {
        // A view that has not been laid out has zero size and cannot make a bitmap, so it gives
        // null instead.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        File file = new File(new File(directory, "images"), "trip_event.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Timber.e(e, "Trip event image not saved");
            return null;
        }
    }
}
