/*
 * A small stand-in for PictureSelector 2.x, which can't be had here: picking goes through the
 * system's image picker or camera, the result's pictures are copied into the app's cache and
 * handed back as LocalMedia; preview goes through the system's viewer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The settings of the last pick started, read back when its result arrives. */
    static PictureSelectionModel sConfig;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    /** Opens the picture at position in the system's viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        String path = medias.get(position).getPath();
        if (TextUtils.isEmpty(path)) return;
        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
    }

    /** The pictures a pick returned, each readable at its path. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // The result is rebuilt from the static sConfig of the last pick started rather than from
        // data alone, unlike the library, so a result that arrives after another pick began uses
        // that later pick's settings, and with sConfig null the list is empty.
        PictureSelectionModel config = sConfig;
        if (data == null || config == null) return result;
        if (config.selectionMode == PictureConfig.MULTIPLE && config.selectionMedia != null) {
            result.addAll(config.selectionMedia);
        }
        File dir = PictureFileUtils.getDiskCacheDir(config.context);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            // The camera is started with no output file, so its answer is only the small thumbnail
            // in the data extra, saved at JPEG quality 100; the library keeps the full-size photo.
            Bitmap thumbnail = data.getParcelableExtra("data");
            if (uris.isEmpty() && thumbnail != null) {
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                saveJpeg(thumbnail, file, 100);
                result.add(config.toMedia(file, dir));
            }
            int max = config.selectionMode == PictureConfig.SINGLE ? 1 : config.maxSelectNum;
            for (int i = 0; i < uris.size() && result.size() < max; i++) {
                Uri uri = uris.get(i);
                File file;
                if ("file".equals(uri.getScheme())) {
                    file = new File(uri.getPath());
                } else {
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(config.context.getContentResolver().getType(uri));
                    file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + "." + (ext == null ? "jpg" : ext));
                    copy(config.context.getContentResolver().openInputStream(uri), file);
                }
                result.add(config.toMedia(file, dir));
            }
        } catch (IOException e) {
            Log.e("PictureSelector", "could not read the picked picture", e);
        }
        return result;
    }

    private static void copy(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    static void saveJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    /** Decodes only the size of a picture file. */
    static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }
}
