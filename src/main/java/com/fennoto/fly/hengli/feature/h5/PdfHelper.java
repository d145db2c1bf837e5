package com.fennoto.fly.hengli.feature.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the PDF at a URL in a vertical LinearLayout: fetches the file, then renders each page,
 * as wide as the screen, into an ImageView added to the container, one under the other.
 */
public class PdfHelper {

    /** Told on the main thread how the showing ended. */
    public interface OnPdfListener {
        void onLoaded(int pageCount);

        void onError(Exception e);
    }

    public static void showPdf(String url, LinearLayout container, OnPdfListener listener) {
        Context context = container.getContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = null;
            try {
                file = File.createTempFile("pdf", ".pdf", context.getCacheDir());
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                }
                int width = context.getResources().getDisplayMetrics().widthPixels;
                int pageCount;
                try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                    pageCount = renderer.getPageCount();
                    for (int i = 0; i < pageCount; i++) {
                        Bitmap bitmap;
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        }
                        main.post(() -> {
                            ImageView imageView = new ImageView(context);
                            imageView.setAdjustViewBounds(true);
                            imageView.setImageBitmap(bitmap);
                            container.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        });
                    }
                }
                int pages = pageCount;
                main.post(() -> {
                    if (listener != null) listener.onLoaded(pages);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listener != null) listener.onError(e);
                });
            } finally {
                if (file != null) file.delete();
            }
        }).start();
    }
}
