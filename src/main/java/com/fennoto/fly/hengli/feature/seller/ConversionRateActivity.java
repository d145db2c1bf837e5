/*
 * Shows a seller's offer conversion statistics. initData creates the presenter and requests the
 * rate. The presenter answers through getSuccess with the NET_GET_CONVERSION_RATE type, and
 * setDataForView feeds three counts into the pie chart and four values into the text views. The
 * bound view fields are set by the matching _ViewBinding class, so they can be used only between
 * binding and unbind.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.ConvertRateBean;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisPresenter;
import com.fennoto.fly.hengli.view.widget.AnimationPercentPieView;
import com.peldevo.baselib.base.BaseActivity;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.google.gson.Gson;

public class ConversionRateActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {


    @BindView(R.id.pieView2)
    AnimationPercentPieView percentPieView;
    @BindView(R.id.tv_have_num)
    TextView tvHavaNum;
    @BindView(R.id.tv_refuse_num)
    TextView tv_refuse_num;
    @BindView(R.id.tv_no_response_num)
    TextView tv_no_response_num;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @Override
    public int getLayoutId() {
        return R.layout.activity_convert_rate;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setup("转化率统计",R.mipmap.ic_black_back,view -> onBackPressed());
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before getConversionRate is called on the next line, and it
        // gets this activity as the view that receives its getSuccess callbacks.
        mPresenter = new PutForwardHisPresenter(this);
        mPresenter.getConversionRate();
    }

    @Override
    public void getSuccess(int type , ResultBean o){
        // The base class handles every result first. Here only the conversion-rate type is acted
        // on, and any other type passes through the switch without effect.
        super.getSuccess(type,o);
        switch (type){
            case C.NET_GET_CONVERSION_RATE:
                Log.e(TAG_LOG, new Gson().toJson(o.getData()));
                // The cast assumes the presenter put a ConvertRateBean into the result for this
                // type, and any other payload throws ClassCastException.
                ConvertRateBean rateBean= (ConvertRateBean) o.getData();
                setDataForView(rateBean);
                break;
        }

    }

    private void setDataForView(ConvertRateBean rateBean) {
        // The labels are empty, so the pie shows only colours. data and color are parallel arrays:
        // index 0 is won, 1 refused and 2 no response, and their order must stay aligned.
        String[] name={"","",""};
        int[] data={rateBean.winOfferNum,rateBean.refuseOfferNum,rateBean.noResOfferNum};
        int[] color= {
                getResources().getColor(R.color.color_yellow),
                getResources().getColor(R.color.color3d),
                getResources().getColor(R.color.blue)};
        percentPieView.setData(data,name,color);
        tvHavaNum.setText(rateBean.getWin_offer_num());
        tv_refuse_num.setText(rateBean.getRefuse_offer_num());
        tv_no_response_num.setText(rateBean.getNoResOfferNumStr());
        tv_total_num.setText(rateBean.getTotal());
    }


    /**
     * Starts the screen with a plain intent and no extras, because all data comes from the request
     * made in initData.
     */
    public static void show(Context context) {
        Intent intent =new Intent(context, ConversionRateActivity.class);
        context.startActivity(intent);
    }

}
