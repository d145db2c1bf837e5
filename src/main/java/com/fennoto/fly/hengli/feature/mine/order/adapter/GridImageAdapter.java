/*
 * Shows the picked pictures in a grid, with an add tile after them until selectMax is reached.
 * Item counting and binding both rely on the add tile sitting at position list.size(). A tap on
 * that tile goes to the listener. A tap on a picture's delete control removes the picture from the
 * shared list and rebinds everything.
 */
package com.fennoto.fly.hengli.feature.mine.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fennoto.fly.hengli.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a form, as a grid, followed by an add tile while fewer than selectMax
 * are picked. Deleting a picture removes it from the list handed to setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context mContext;
    private onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to a cap of nine pictures; once the list holds this many, the add tile is dropped.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Neither setter notifies the adapter, so a change shows on the next notify or rebind. The
     * list is used as given, so the caller and the adapter see the same removals.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures with selectMax 9 give 4 items, the fourth being the add tile; 9
        // pictures give 9 items and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the add tile has a position equal to list.size(), since the pictures occupy 0 to
        // size minus 1.
        if (position == list.size()) {
            Glide.with(mContext).load(R.mipmap.img_attach_bg).into(holder.image);
            holder.llDel.setVisibility(View.INVISIBLE);
            // The listener passed to the constructor must be non-null, or a tap here throws
            // NullPointerException.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            Glide.with(mContext).load(list.get(position).getPath()).into(holder.image);
            holder.llDel.setVisibility(View.VISIBLE);
            // Clears an add-tile click that a recycled holder may still carry.
            holder.itemView.setOnClickListener(null);
            holder.llDel.setOnClickListener(v -> {
                // Reads the position at tap time rather than the bound one, so deletes stay
                // correct after earlier removals shift items. NO_POSITION means the holder is no
                // longer in the data set.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    // A full rebind also brings back the add tile once the count drops below
                    // selectMax.
                    notifyDataSetChanged();
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View llDel;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            llDel = view.findViewById(R.id.ll_del);
        }
    }
}
