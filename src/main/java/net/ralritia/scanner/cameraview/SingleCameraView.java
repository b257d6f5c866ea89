/*
 * Launches the camera app with ACTION_IMAGE_CAPTURE aimed at a new file in the task directory
 * through a FileProvider URI, then waits for the result. The file's path survives recreation, so
 * the result can still be checked after the activity is rebuilt. Success is reported only when the
 * file has content.
 */
package net.ralritia.scanner.cameraview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.storage.AppDirectories;

import java.io.File;
import java.util.ArrayList;

import net.ralritia.scanner.R;

/**
 * Takes one photo with the device camera app and returns it as a one-element Uri list under "obj",
 * the form the album screen returns; a cancelled shot returns RESULT_CANCELED.
 */
public class SingleCameraView extends Activity {
    private static final int TAKE_PICTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the camera was already launched, so only the file is restored and no
        // second capture starts.
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
            return;
        }
        // The millisecond time keeps file names from clashing between shots.
        photo = new File(AppDirectories.INSTANCE.getTaskDirectory(this), "SINGLE_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is saved so a rebuilt activity can find the file the camera writes to.
        outState.putString("photo", photo.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A zero length covers both an empty file and a missing one, since File.length returns 0
        // for a file that doesn't exist; requestCode goes unchecked because only one request is
        // ever made.
        if (resultCode == RESULT_OK && photo.length() > 0) {
            ArrayList<Uri> images = new ArrayList<>();
            images.add(Uri.fromFile(photo));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("obj", images));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
