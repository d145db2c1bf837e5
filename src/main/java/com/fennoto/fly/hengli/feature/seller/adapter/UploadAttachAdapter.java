/*
 * Binds editable attachment slots, each with a remark field, an image preview, a delete action and
 * an image-picking action. Typed remarks are written straight into the slot's bean through a
 * TextWatcher kept in the EditText's tag, and that watcher is swapped on every bind. Delete asks
 * the presenter to remove the attachment by oid, resets the bean's fields and rebinds the whole
 * list. Picking opens PictureSelector from the activity with the row's adapter position as the
 * request code. The imageView field is overwritten on each bind.
 */
package com.fennoto.fly.hengli.feature.seller.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.UploadAttachBean;
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter;
import com.fennoto.fly.hengli.feature.seller.UploadAttachActivity;
import com.fennoto.fly.hengli.feature.seller.helper.TextWatcherImpl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

public class UploadAttachAdapter extends BaseQuickAdapter<UploadAttachBean, BaseViewHolder> {

    private UploadAttachActivity activity;
    /**
     * This field holds only the image view of the row bound most recently.
     */
    private ImageView imageView;
    private PersonalDataPresenter presenter;

    public UploadAttachAdapter(@Nullable List<UploadAttachBean> data, UploadAttachActivity activity, PersonalDataPresenter presenter) {
        super(R.layout.layout_item_upload_attach, data);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadAttachBean item) {
        // The watcher of the slot this recycled row showed before is removed first, so neither
        // this remark nor later edits reach that slot.
        EditText editText = helper.getView(R.id.et_remark);
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        // The remark is set before the new watcher is attached, so loading it does not write back
        // into the bean.
        helper.setText(R.id.et_remark, item.getRemark());
        imageView = helper.getView(com.peldevo.baselib.R.id.image);
        String imagePath = item.getImagePath();
        // A slot with no image path hides the preview. The placeholder is still loaded into the
        // hidden view so it does not keep the previous slot's picture.
        if (!TextUtils.isEmpty(imagePath)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imagePath).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.img_attach_bg).into(imageView);
        }
        TextWatcher watcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
                item.setRemark(editable.toString());
            }
        };
        // The watcher is kept as the tag so the next bind of this EditText can remove it.
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
        helper.getView(R.id.tv_delete).setOnClickListener(view -> {
            // The oid is sent as text, for example 12 becomes "12". The request is sent before the
            // local fields are reset to 0.
            presenter.deleteAttach(item.getOid()+"");
            item.setRemark("");
            item.setImagePath("");
            // The watcher is still attached here, so clearing the field also writes "" into the
            // bean's remark.
            editText.setText("");
            item.setImgId(0L);
            item.setOid(0L);
            // A full refresh rebinds every row, so this slot shows the hidden preview and empty
            // remark.
            notifyDataSetChanged();
        });
        // The adapter position is read when the user clicks and goes to forResult as the request
        // code, which ties the picked image to this slot's position.
        helper.getView(R.id.image_layout).setOnClickListener(view ->
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(4)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .isGif(false)
                        .compress(true)
                        .minimumCompressSize(200)
                        .freeStyleCropEnabled(true)
                        .forResult(helper.getAdapterPosition()));

    }
}
