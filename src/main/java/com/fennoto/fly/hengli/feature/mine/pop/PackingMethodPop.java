/*
 * Shows a bottom popup that lists six fixed packing kinds in a RecyclerView and reports the
 * confirm tap to a listener. The bean list is created once and handed to PackingMethodAdapter as
 * the same instance. getSelectList therefore reads whatever tick state those beans hold when the
 * listener calls it. showPopupWindow needs the context to be an Activity.
 */
package com.fennoto.fly.hengli.feature.mine.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.PackingMethodBean;
import com.fennoto.fly.hengli.feature.home.adapter.PackingMethodAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup to choose the packing kinds of an enquiry (PackingMethodAdapter keeps "无" and "其他"
 * exclusive). A tap on 确定 (R.id.tv_confirm) is handed to the listener, which reads getSelectList().
 */
public class PackingMethodPop extends PopupWindow {

    public interface ItemClickListener {
        void onItemClick(View v);
    }

    /**
     * Stored as a Context, but showPopupWindow casts it to Activity.
     */
    private final Context context;
    /**
     * Shared with the adapter; its order is both the display order and the order getSelectList
     * returns.
     */
    private final List<PackingMethodBean> list = new ArrayList<>();
    private ItemClickListener listener;

    public PackingMethodPop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_packing_method, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Resizes the popup content when the soft keyboard appears.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        for (String name : new String[]{"纸盒", "纸箱", "木托", "木箱", "无", "其他"}) {
            list.add(new PackingMethodBean(name));
        }
        RecyclerView rvContent = getContentView().findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(new PackingMethodAdapter(list));
        // Only the confirm button reports to the listener; ticking an item does not.
        getContentView().findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v);
        });
    }

    public void setOnTtemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /** The ticked kinds, in list order. */
    public List<PackingMethodBean> getSelectList() {
        // The returned list is new on each call, but the beans inside it are the popup's own
        // objects. An empty result means nothing is ticked.
        List<PackingMethodBean> selected = new ArrayList<>();
        for (PackingMethodBean bean : list) {
            if (bean.isIschecked()) selected.add(bean);
        }
        return selected;
    }

    public void showPopupWindow() {
        // Throws ClassCastException if the popup was built with a non-Activity context.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
