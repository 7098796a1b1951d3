/*
 * Handles the gallery result for CompleteProfile. A picked image is read through the content
 * resolver, decoded into a Bitmap, shown in profileImage, and kept as text in the profile's
 * encodedImage. A cancelled or empty result leaves both untouched; a read error only shows a
 * toast.
 */
package app.picker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalrono.cashnepapp.authentication.CompleteProfile;

import java.io.IOException;
import java.io.InputStream;

import utils.AppUtils;

/**
 * Result of the gallery pick on CompleteProfile: the picture is shown and kept as text in
 * encodedImage, which the save button checks and stores as profile_image.
 */
public final class ImagePickerCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * The screen whose view and encodedImage field this callback writes.
     */
    public final CompleteProfile profile;

    public ImagePickerCallback(CompleteProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Covers a cancelled pick, a result with no Intent, and an Intent with no URI; in each
        // case nothing changes.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // try-with-resources closes the stream whether decoding succeeds or not.
        try (InputStream in = profile.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            profile.profileImage.setImageBitmap(bitmap);
            // The picture is shown before it is encoded, and encodedImage gets the same bitmap the
            // user sees.
            profile.encodedImage = AppUtils.encodeBitmap(bitmap);
        } catch (IOException e) {
            // If the URI cannot be opened or read, the message is shown and the earlier picture
            // and encodedImage stay.
            Toast.makeText(profile.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
