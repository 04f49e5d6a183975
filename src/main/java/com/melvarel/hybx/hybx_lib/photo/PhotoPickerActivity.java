/*
 * Acts only as a bridge: onCreate launches the system chooser once, and onActivityResult turns its
 * answer into file paths and finishes with the result for the caller. copyToCache gives each
 * picked image a readable path, either the file path itself or a fresh copy in the cache
 * directory. A cancel or missing answer finishes with RESULT_CANCELED and no paths.
 */
package com.melvarel.hybx.hybx_lib.photo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picker screen without a view of its own: opens the system image chooser, copies the chosen
 * images into the app cache and returns their paths under PhotoPicker.KEY_SELECTED_PHOTOS,
 * after the photos passed in as already selected, up to the photo count.
 */
public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_SYSTEM_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a screen recreated while the chooser is open does not launch
        // it twice.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is asked for only when the photo count is above 1; the default
            // count is 9.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9) > 1);
            startActivityForResult(pick, REQUEST_SYSTEM_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        ArrayList<String> paths = new ArrayList<>();
        // Photos passed in come first and count toward the limit: with 9 allowed and 7 passed in,
        // at most 2 new ones are added.
        ArrayList<String> original = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);
        if (original != null) {
            paths.addAll(original);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData; a single pick may arrive only as getData().
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (paths.size() >= max) {
                break;
            }
            String path = copyToCache(uri);
            // An image that cannot be copied is skipped and not counted.
            if (path != null) {
                paths.add(path);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private String copyToCache(Uri uri) {
        // File URIs already point at a path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // nanoTime keeps names apart across picks; the .jpg ending is used whatever the image
        // type.
        File out = new File(getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        // Both streams are closed by try-with-resources, also when reading fails, and any failure
        // gives null.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
