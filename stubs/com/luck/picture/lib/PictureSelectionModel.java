/*
 * A small stand-in for PictureSelectionModel of PictureSelector 2.x, which can't be had here: the
 * settings of one pick. The system's picker has no grid, preview, theme or crop frame to tune,
 * so those setters only keep the chain going; selection mode, count, crop and compression
 * shape the result.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PictureSelectionModel {
    final Context context;
    private Activity activity;
    private final boolean camera;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    private int minimumCompressSize = 100;
    private boolean enableCrop;
    private boolean compress;
    List<LocalMedia> selectionMedia;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Ignored here, unlike the library, which won't let a pick finish below the minimum; the
     * system picker can return fewer pictures.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    /** Marks the pictures as cut; there is no crop frame here, so the cut is the whole picture. */
    public PictureSelectionModel enableCrop(boolean enable) {
        this.enableCrop = enable;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    /** The pictures already chosen; a multiple pick returns them ahead of the new ones. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    /** Opens the system's image picker, or its camera once the camera permission is granted. */
    public void forResult(final int requestCode) {
        final Activity activity = this.activity;
        this.activity = null;
        PictureSelector.sConfig = this;
        if (!camera) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // Unlike the library's grid, the system picker puts no cap on the count; maxSelectNum
            // is kept later, by obtainMultipleResult dropping pictures past it.
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
                } else {
                    Toast.makeText(activity, "相机权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Describes a picked picture file, compressing it into dir when asked to. */
    LocalMedia toMedia(File file, File dir) throws IOException {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        BitmapFactory.Options size = PictureSelector.bounds(file);
        media.setWidth(size.outWidth);
        media.setHeight(size.outHeight);
        if (enableCrop) {
            media.setCut(true);
            media.setCutPath(file.getPath());
        }
        if (compress) {
            File out = file;
            // In place of the library's compressor, files over minimumCompressSize KB are decoded
            // with a doubling sample size until the longer side is at most 1280 and saved as JPEG
            // at quality 60: 4000x3000 tries 4000, 2000, 1000 and is written at 1000x750; smaller
            // files keep their path as compressPath.
            if (file.length() > minimumCompressSize * 1024L) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(size.outWidth, size.outHeight) / options.inSampleSize > 1280) {
                    options.inSampleSize *= 2;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap != null) {
                    out = new File(dir, "CMP_" + file.getName().replaceFirst("\\.\\w+$", "") + ".jpg");
                    PictureSelector.saveJpeg(bitmap, out, 60);
                }
            }
            media.setCompressed(true);
            media.setCompressPath(out.getPath());
        }
        return media;
    }
}
