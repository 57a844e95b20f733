package com.dravavo.app.trips.model.response.tripaction;

import images.ViewImageSaver;

import text.Strings;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dravavo.app.trips.model.response.event.TripEvent;

import encoding.strings.EncodedStrings;

import java.io.File;

public class ShareTripAction {

    /**
     * Prepares share intent from a previously saved image file
     * @param context to retrieve strings
     * @param tripEvent contains trip details
     * @param travelerIndex contains users
     * @param fileToShare is the file from the cache directory
     * @return share intent for the file, or null if the file is not available
     */
    private static Intent buildIntent(final Context context,
            final TripEvent tripEvent,
            final int travelerIndex,
            final File fileToShare) {

        // Stays null when there is no file to share, so callers must handle a null intent.
        Intent shareIntent = null;

        // A cached file may be gone or never written, so existence is checked before building the
        // URI.
        if (fileToShare != null && fileToShare.exists()) {

            final String shareSubject = tripEvent.getShareSubject(context, travelerIndex);
            final String shareText = tripEvent.getShareTextWithSignature(context, travelerIndex);
            // The file is exposed through a FileProvider content URI rather than a file path, as
            // other apps cannot read the cache directory directly.
            final Uri apkURI = FileProvider.c(0, context, EncodedStrings.decode("45702")).b(fileToShare);

            shareIntent = new Intent();
            shareIntent.setAction(EncodedStrings.decode("45703"));
            shareIntent.putExtra(EncodedStrings.decode("45704"), shareSubject);
            shareIntent.putExtra(EncodedStrings.decode("45705"), shareText);
            shareIntent.putExtra(EncodedStrings.decode("45706"), apkURI);
            // Lets the receiving app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType(EncodedStrings.decode("45707"));
        } else {
            Logger.DEFAULT.warn(EncodedStrings.decode("45708"));
        }

        return shareIntent;
    }

    /**
     * Prepares a share intent for an image previously saved in the cache directory
     * @param context present in UI
     * @param tripEvent contains information for trip details
     * @param travelerIndex identifies the user
     * @return share intent for the cached image
     */
    public static Intent buildIntentFromCache(final Context context,
            final TripEvent tripEvent,
            final int travelerIndex) {

        // Expects an image saved earlier under a fixed relative path in the cache directory;
        // returns null if it is absent.
        final File file = new File(context.getCacheDir(),
                Strings.join(new StringBuilder(EncodedStrings.decode("45709")), File.separator, EncodedStrings.decode("45710")));
        return buildIntent(context, tripEvent, travelerIndex, file);
    }

    /**
     * Creates an image from a view and then prepares a share intent for the image
     * @param context present in UI
     * @param tripEvent contains information for trip details
     * @param travelerIndex identifies the user
     * @param view to create an image from
     * @return share intent for view image
     */
    public static Intent buildIntentFromView(final Context context,
            final TripEvent tripEvent,
            final int travelerIndex,
            final View view) {

        // A failed save yields null, which buildIntent turns into a null intent.
        final File outputFile = saveViewAsImageForSharing(view, context.getCacheDir());
        return buildIntent(context, tripEvent, travelerIndex, outputFile);
    }

    /**
     * Create an image file from the view on screen
     * @param view to be converted to an image
     * @param directory to save the image
     * @return the image file, or null if it could not be created
     */
    public static File saveViewAsImageForSharing(final View view, final File directory) {
        // generate image from the view to share
        File viewFile = null;

        // Any save failure is logged and swallowed so sharing degrades to a null result instead of
        // throwing.
        try {
            viewFile = ViewImageSaver.save(view, directory);
        } catch (Exception e) {
            Logger.DEFAULT.error(e, EncodedStrings.decode("45711"));
        }
        return viewFile;
    }
}
