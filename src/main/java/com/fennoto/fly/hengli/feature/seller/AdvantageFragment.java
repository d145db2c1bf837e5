/*
 * Edits the seller's advantage profile: four text fields for scale, standards authentication,
 * equipment and production capacity, plus up to five pictures in a four-column grid. initData asks
 * the presenter for the current info, and getSuccess, keyed by response type, fills the form from
 * it. Submitting first uploads any newly picked pictures, then sends the text and a
 * comma-separated id list through updateSellerForteInfo. A successful update closes the host
 * activity. selectList, ids and advanceBean carry state between these steps.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.AdvanceBean;
import com.fennoto.fly.hengli.bean.UploadBean;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisPresenter;
import com.fennoto.fly.hengli.feature.mine.order.adapter.GridImageAdapter;
import com.fennoto.fly.hengli.view.ToastUtil;
import com.peldevo.baselib.base.BaseFragment;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdvantageFragment extends BaseFragment<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.et_company_type)
    EditText et_company_type;
    @BindView(R.id.et_company_mac)
    EditText et_company_mac;
    @BindView(R.id.et_company_pow)
    EditText et_company_pow;
    @BindView(R.id.et_company_auth)
    EditText et_company_auth;
    private GridImageAdapter mAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();//存储选择的图片

    private AdvanceBean advanceBean;//当前详情信息

    /**
     * Comma-separated picture ids for the update request. onCommitClick rebuilds it from pictures
     * already on the server, and the upload response appends the ids of new ones.
     */
    private String ids = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advantage;
    }

    public static AdvantageFragment getInstance() {
        return new AdvantageFragment();
    }

    @Override
    public void initView() {
        super.initView();
        scrollView.scrollTo(0, 0);
        // Both the fetch in initData and every submit go through this presenter.
        mPresenter = new PutForwardHisPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recycler.setLayoutManager(gridLayoutManager);
        // The adapter is given the same selectList instance, so entries that setDataForView adds
        // show up once it is notified. The listener opens the picture picker, whose maxSelectNum
        // matches the limit of five set below.
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(5);
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getSellerForteInfo();
    }

    @Override
    public void getSuccess(int type, ResultBean o) {
        super.getSuccess(type, o);
        switch (type) {
            case C.NET_GET_ADVANCE: // 优势信息
                // This local variable shadows the field; setDataForView stores it into the field.
                AdvanceBean advanceBean = (AdvanceBean) o.getData();
                setDataForView(advanceBean);
                break;
            case C.NET_UPDATE_ADVANCE: // 更新优势信息
                ToastUtil.show("更新成功");
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case C.NET_UPLOAD_FILE: // 图片上传
                @SuppressWarnings("unchecked")
                ArrayList<UploadBean> uploadBeans = (ArrayList<UploadBean>) o.getData();
                // Each uploaded file's oid is appended with a trailing comma, and the last comma
                // is then removed, so oids 12 and 13 become "12,13".
                StringBuilder stringBuffer = new StringBuilder();
                for (UploadBean uploadBean : uploadBeans) {
                    stringBuffer.append(uploadBean.getOid()).append(",");
                }
                String lastId = stringBuffer.deleteCharAt(stringBuffer.toString().length() - 1).toString();
                // The new ids are appended to those of the kept server pictures, so "7,9," plus
                // "12,13" gives "7,9,12,13". The update is sent only after this step.
                ids = ids.concat(lastId);
                doCommit();
                break;
        }
    }

    /**
     * Stores the response so that doCommit can read companyId later, then copies its four text
     * values into the fields.
     */
    private void setDataForView(AdvanceBean advanceBean) {
        this.advanceBean = advanceBean;
        et_company_type.setText(advanceBean.scale);
        et_company_auth.setText(advanceBean.normAuth);
        et_company_mac.setText(advanceBean.facility);
        et_company_pow.setText(advanceBean.productCapacity);
        List<AdvanceBean.ImgsBean> imgs = advanceBean.getList();
        if (imgs != null && imgs.size() > 0) {
            for (AdvanceBean.ImgsBean img : imgs) {
                // Each server picture becomes a picker entry that holds the URL as its path and
                // the image id in the picture type field. onCommitClick later reads that field
                // back as the id to keep.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(img.getUrl());
                localMedia.setPictureType(img.getImageId() + "");
                selectList.add(localMedia);
            }

            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }

    }


    @OnClick({R.id.btn_commit})
    public void onCommitClick(View view) {
        // No company id to save under until the 20005 response has come (it may have failed).
        if (advanceBean == null) {
            return;
        }
        // files collects the pictures to upload; stringBuilder collects the ids of pictures
        // already on the server.
        List<File> files = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (selectList.size() > 0) {
            for (LocalMedia localMedia : selectList) {
                File file;
                //是否压缩
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    // The compressed copy is uploaded when the picker made one; otherwise the
                    // original path is used.
                    file = new File(localMedia.getCompressPath());
                } else {
                    file = new File(localMedia.getPath());
                }
                // An entry without a positive width and height is treated as a server picture, so
                // its stored id goes into the list instead of a file. With ids 7 and 9 kept, the
                // list becomes "7,9,".
                if (localMedia.getHeight() <= 0 || localMedia.getWidth() <= 0) {
                    stringBuilder.append(localMedia.getPictureType()).append(",");
                } else {
                    files.add(file);
                }
            }
            // ids is overwritten here, so any value from an earlier submit is dropped.
            ids = stringBuilder.toString();
            if (files.size() > 0) {
                ToastUtil.show("正在上传图片");
                // doCommit runs later, from getSuccess, once the upload response arrives.
                mPresenter.uploadFile(files);
            } else {
                doCommit();
            }
        } else {
            // With no pictures, the update is sent at once, using ids as it currently stands.
            doCommit();
        }
    }

    /**
     * Needs advanceBean from the 20005 response for companyId (onCommitClick waits for it); ids is
     * sent as built by onCommitClick or the upload response.
     */
    private void doCommit() {

        // The text is read at send time, so edits made while an upload is running are included.
        String scale = et_company_type.getText().toString();
        String facility = et_company_mac.getText().toString();
        String productCapacity = et_company_pow.getText().toString();
        String auth = et_company_auth.getText().toString();
        mPresenter.updateSellerForteInfo(advanceBean.companyId, scale, facility, productCapacity, auth, ids);

    }


    /**
     * 添加图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current selection is passed in as selectionMedia, and the result handled in
            // onActivityResult replaces selectList. The request code is CHOOSE_REQUEST.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(5)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying the picker's request code changes the list; any other
        // result is ignored.
        switch (resultCode) {
            // 图片选择结果回调
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST: //图片选择
                        // A new list instance replaces the old one, so the adapter must be given
                        // it again before it is refreshed.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        mAdapter.setList(selectList);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }
}
