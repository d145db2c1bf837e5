package com.fennoto.fly.hengli.feature.mine.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fennoto.fly.hengli.R;

/**
 * Bottom popup to get a picture: take a photo or pick one from the gallery. A tap on either is
 * handed to the listener with its view (R.id.tv_take_photo / R.id.tv_from_gallery).
 */
public class ModifyPhotoPop extends PopupWindow {

    public interface ItemClickListener {
        void onItemClick(View v);
    }

    private final Activity activity;
    private ItemClickListener listener;

    public ModifyPhotoPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_modify_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View.OnClickListener click = v -> {
            if (listener != null) listener.onItemClick(v);
        };
        getContentView().findViewById(R.id.tv_take_photo).setOnClickListener(click);
        getContentView().findViewById(R.id.tv_from_gallery).setOnClickListener(click);
    }

    public void setOnTtemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
