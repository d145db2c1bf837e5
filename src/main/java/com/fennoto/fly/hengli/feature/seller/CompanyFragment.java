/*
 * Shows and edits a seller's company profile. On load it asks the presenter for the stored info
 * and fills the form. A region picker built from address.json supplies province, city and area
 * codes. Two image grids hold up to five display pictures and one main picture. On commit, newly
 * picked images, recognised by having a width and height, are uploaded first, while images that
 * came from the server keep their ids or URL. The isOk and isMainOk flags track the two uploads,
 * doCommit runs only once both are true, and a successful save finishes the host activity.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelin.cityselect.AddressProvider;
import com.tortelin.cityselect.AddressSelector;
import com.tortelin.cityselect.BottomDialog;
import com.tortelin.cityselect.OnAddressSelectedListener;
import com.tortelin.cityselect.model.AreaBean;
import com.tortelin.cityselect.model.CityBean;
import com.tortelin.cityselect.model.DistrictBean;
import com.tortelin.cityselect.model.ProvinceBean;
import com.tortelin.cityselect.model.Street;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.CompanyInfoBean;
import com.fennoto.fly.hengli.bean.UploadBean;
import com.fennoto.fly.hengli.feature.mine.order.adapter.GridImageAdapter;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderContract;
import com.fennoto.fly.hengli.feature.mine.order.mvp.OrderPresenter;
import com.fennoto.fly.hengli.view.LocalJsonResolutionUtils;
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

public class CompanyFragment extends BaseFragment<OrderPresenter> implements OrderContract.View, OnAddressSelectedListener {
    @BindView(R.id.recycler_main)
    RecyclerView recyclerMain;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_input_area)
    TextView et_input_area;
    @BindView(R.id.et_real_area)
    EditText et_real_area;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.et_about)
    EditText et_about;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_info;
    }

    public static CompanyFragment getInstance() {
        return new CompanyFragment();
    }

    private DistrictBean mDistrictBean;
    private BottomDialog mCityDialog;
    //省
    private String mProvinceName;
    private String mProvinceId;
    //市
    private String mCityName;
    private String mCityId;
    //区
    private String mAreaName;
    private String mAreaId;

    @Override
    public void initView() {
        super.initView();
        // The presenter must exist before initData, which calls getCompanyInfo on it.
        mPresenter = new OrderPresenter(this);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        GridLayoutManager managerMain = new GridLayoutManager(mContext, 4);

        recycler.setLayoutManager(manager);
        // The display grid shows selectList. Later code that replaces the list must hand the new
        // one to the adapter again, as onActivityResult does.
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mAdapter.setList(selectList);
        // The limit of five matches maxSelectNum in the display picker.
        mAdapter.setSelectMax(5);
        recycler.setAdapter(mAdapter);

        recyclerMain.setLayoutManager(managerMain);
        mAdapterMain = new GridImageAdapter(mContext, onAddPicClickListenerMain);
        mAdapterMain.setSelectMax(1);
        recyclerMain.setAdapter(mAdapterMain);

        String path = "address.json";
        // The region tree is parsed once here, and only its top-level region list is given to the
        // selector as provinces.
        String provinceString = LocalJsonResolutionUtils.getJson(mContext, path);
        mDistrictBean = LocalJsonResolutionUtils.JsonToObject(provinceString, DistrictBean.class);

        AddressSelector mAddressSelector = new AddressSelector(getActivity());
        mAddressSelector.setAddressProvider(new AddressProvider() {

            @Override
            public void provideProvinces(AddressReceiver<ProvinceBean> addressReceiver) {
                addressReceiver.send(mDistrictBean.getRegion());
            }
        });

        // The dialog is built once. onSelectAreaClick shows it, and onAddressSelected dismisses
        // it.
        mCityDialog = new BottomDialog(mContext);
        mCityDialog.init(mContext, mAddressSelector);
        mCityDialog.setOnAddressSelectedListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        // The reply arrives in getSuccess as NET_GET_CONMPANY_INFO, which stores companyInfoBean
        // and fills the form.
        mPresenter.getCompanyInfo();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClick() {
        // No company id to save under until the 20004 response has come (it may have failed).
        if (companyInfoBean == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // Items with a positive width and height were picked on the device and are queued for
        // upload, using the compressed copy when there is one. Items without dimensions are server
        // images, whose id setDataForView stored in pictureType; these are collected as "id,"
        // text. For example, kept images 7 and 9 plus one new photo give ids "7,9," and a one-file
        // upload.
        if (selectList.size() > 0) {
            for (LocalMedia localMedia : selectList) {
                File file;
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    file = new File(localMedia.getCompressPath());
                } else {
                    file = new File(localMedia.getPath());
                }
                if (localMedia.getHeight() > 0 && localMedia.getWidth() > 0) {
                    files.add(file);
                } else {
                    stringBuilder.append(localMedia.getPictureType()).append(",");
                }
            }
            ids = stringBuilder.toString();
            if (files.size() > 0) {
                // isOk stays false until NET_UPLOAD_FILE arrives. With nothing new to upload it is
                // set true straight away.
                isOk = false;
                mPresenter.uploadFile(files);
            } else {
                isOk = true;
            }
        } else {
            isOk = true;
            ids = "";
        }

        if (selectListMain.size() > 0) {
            List<File> filesMain = new ArrayList<>();
            // Only the first main item is used. A picked image is uploaded, and the returned URL
            // becomes mpicUrl. A server image already carries its URL as its path.
            if (selectListMain.get(0).getWidth() > 0 && selectListMain.get(0).getHeight() > 0) {
                File file;
                if (!TextUtils.isEmpty(selectListMain.get(0).getCompressPath())) {
                    file = new File(selectListMain.get(0).getCompressPath());
                } else {
                    file = new File(selectListMain.get(0).getPath());
                }
                filesMain.add(file);
                isMainOk = false;
                mPresenter.uploadFileMain(filesMain);
            } else {
                mpicUrl = selectListMain.get(0).getPath();
                isMainOk = true;
            }
        } else {
            isMainOk = true;
        }
        // When no upload was started, both flags are true and the save goes out now. Otherwise the
        // last upload reply in getSuccess calls doCommit.
        if (isOk && isMainOk) {
            doCommit();
        }
    }

    private GridImageAdapter mAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();

    private GridImageAdapter mAdapterMain;
    private List<LocalMedia> selectListMain = new ArrayList<>();
    private List<LocalMedia> imgAll = new ArrayList<>();

    private String ids = "";
    private String idBefore = "";
    private boolean isMainOk = false;
    private boolean isOk = false;

    private void doCommit() {
        // Concatenating with "" turns the company id into the String that saveSellerInfo takes.
        String companyId = companyInfoBean.getCompanyId() + "";
        String company = et_company_name.getText().toString().trim();
        String compAddress = et_real_area.getText().toString().trim();
        String compTel = et_user_phone.getText().toString().trim();
        String linkname = et_user_name.getText().toString().trim();
        String brief = et_about.getText().toString().trim();
        String showImgids = ids;//展示图id
        // With no main URL set yet, the stored main picture URL is sent so the save keeps it.
        if(TextUtils.isEmpty(mpicUrl)){
            mpicUrl = companyInfoBean.getMpicUrl();//展示主图
        }
        String categoryIds = "151";


        // Region ids come from setDataForView, or from onAddressSelected if the user picked a
        // region again.
        mPresenter.saveSellerInfo(companyId, company, compAddress, compTel, linkname, brief, showImgids, mpicUrl, categoryIds,
                mProvinceId, mCityId, mAreaId, etConnectPhone.getText().toString().trim());
    }


    @BindView(R.id.et_connect_phone)
    EditText etConnectPhone;
    private CompanyInfoBean companyInfoBean;

    @Override
    public void getSuccess(int type, ResultBean result) {
        super.getSuccess(type, result);
        switch (type) {
            // Only the first returned item is read, since onViewClick sends at most one main file.
            case C.NET_UPLOAD_FILE_MAIN://主图上传
                isMainOk = true;
                List<UploadBean> mainUploadBeans = (List<UploadBean>) result.getData();
                mpicUrl = mainUploadBeans.get(0).getUrl();
                if (isMainOk && isOk) {
                    doCommit();
                }
                break;
            case C.NET_UPLOAD_FILE://展示图上传
                isOk = true;
                List<UploadBean> uploadBeans = (List<UploadBean>) result.getData();
                StringBuffer stringBuffer = new StringBuffer();
                for (UploadBean uploadBean : uploadBeans) {
                    stringBuffer.append(uploadBean.getOid()).append(",");
                }
                // Dropping the last comma joins the returned oids: oids 12 and 15 give "12,15".
                // Appended to kept ids "7,9," this gives "7,9,12,15".
                String content = stringBuffer.deleteCharAt(stringBuffer.toString().length() - 1).toString();
                ids = ids.concat(content);
                if (isMainOk && isOk) {
                    doCommit();
                }
                break;
            case C.NET_GET_CONMPANY_INFO:
                 // Stored so that onViewClick can proceed and doCommit can read the company id and
                 // stored main URL.
                 companyInfoBean = (CompanyInfoBean) result.getData();
                setDataForView(companyInfoBean);
                break;
            case C.NET_SAVE_SELLER_INFO:
                ToastUtil.show("保存成功");
                // Finishing the activity closes both tabs of CompanyInfoActivity.
                getActivity().finish();
                break;
        }
    }

    private String mpicUrl;

    /**
     * The stored region ids are copied so that a save without re-picking the region keeps them.
     * The region label joins the province, city and area names with no separator.
     */
    private void setDataForView(CompanyInfoBean companyInfoBean) {
        mProvinceId = companyInfoBean.getProvince();
        mCityId = companyInfoBean.getCtye();
        mAreaId = companyInfoBean.getArea();
        et_company_name.setText(companyInfoBean.getCompany());
        et_input_area.setText(companyInfoBean.getProvinceName().concat(companyInfoBean.getCtyeName().concat(companyInfoBean.getAreaName())));
        et_real_area.setText(companyInfoBean.getCompAddress());
        et_user_name.setText(companyInfoBean.getLinkname());
        et_about.setText(companyInfoBean.getBrief());
        et_user_phone.setText(companyInfoBean.getCompTel());
        etConnectPhone.setText(companyInfoBean.getLinknameTel());
        List<CompanyInfoBean.ImgsBean> imgs = companyInfoBean.getImgs();
        // Each server image becomes a LocalMedia with its URL as the path and its id as the
        // picture type. Having no width or height, onViewClick treats it as already uploaded and
        // sends its id.
        for (CompanyInfoBean.ImgsBean img : imgs) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(img.getImgUrl());
            localMedia.setPictureType(img.getImgId() + "");
            selectList.add(localMedia);
        }
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(companyInfoBean.getMpicUrl());
        // Clearing first leaves exactly one main item, the server's main picture.
        selectListMain.clear();
        selectListMain.add(localMedia);
        mAdapterMain.setList(selectListMain);
        mAdapterMain.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves both lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册
                    // The picker was opened with the current list preselected, and its result
                    // replaces the whole display list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();

                    break;
                case C.CHOOSE_REQUEST_MAIN:
                    selectListMain = PictureSelector.obtainMultipleResult(data);
                    mAdapterMain.setList(selectListMain);
                    mAdapterMain.notifyDataSetChanged();

                    break;
            }
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for one to five images with the camera allowed, compression on and
            // cropping off. The result comes back to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(CompanyFragment.this.getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(5)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerMain = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Picks a single cropped image with nothing preselected. It uses
            // C.CHOOSE_REQUEST_MAIN, so onActivityResult routes the result to the main grid.
            PictureSelector.create(CompanyFragment.this.getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .selectionMedia(null)
                    .minimumCompressSize(100)
                    .forResult(C.CHOOSE_REQUEST_MAIN);
        }
    };

    @OnClick(R.id.et_input_area)
    public void onSelectAreaClick(View view) {
        mCityDialog.show();
    }

    @Override
    public void onAddressSelected(ProvinceBean province, CityBean city, AreaBean county, Street street) {
        mCityDialog.dismiss();
        mProvinceName = province.getCity_name();
        mProvinceId = province.getRegion_code();
        mCityName = city.getCity_name();
        mCityId = city.getRegion_code();
        mAreaName = county.getCity_name();
        mAreaId = county.getRegion_code();
        et_input_area.setText(province.getCity_name() + city.getCity_name() + county.getCity_name());

    }
}
