/*
 * Drives the home page list, which mixes three row kinds registered in the constructor: a top
 * banner with shortcut buttons, a row of today's counts, and a nested list of sellers. The banner
 * view and the nested RecyclerView are stored in public fields the first time their row binds and
 * reused on later binds. setClearView drops both, so the next bind fetches them again.
 * setServiceTel stores a number that is read only when the support dialog is opened, so it can be
 * set at any time before a tap.
 */
package com.fennoto.fly.hengli.feature.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennoto.fly.hengli.App;
import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.HomeBean;
import com.fennoto.fly.hengli.bean.HomeMultipleItemBean;
import com.fennoto.fly.hengli.feature.h5.SellerDetailsH5Activity;
import com.fennoto.fly.hengli.feature.home.EnquiryPriceActivity;
import com.fennoto.fly.hengli.feature.home.SellerListActivity;
import com.fennoto.fly.hengli.feature.mine.order.MyEnquiryPriceActivity;
import com.fennoto.fly.hengli.view.RatioBanner;
import com.fennoto.fly.hengli.view.dialog.DialogKeFu;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldevo.baselib.bean.SPUser;
import com.peldevo.baselib.utils.GlideUtil;
import com.peldevo.baselib.utils.tablayout.MyTools;

import java.util.List;

public class HomePageAdp extends BaseMultiItemQuickAdapter<HomeMultipleItemBean, BaseViewHolder> {
    /**
     * Read at tap time, not at bind time, so a later setServiceTel still reaches dialogs opened
     * after it.
     */
    private String serviceTel;
    public RecyclerView rv_content;
    public RatioBanner ratioBanner;

    public HomePageAdp(List<HomeMultipleItemBean> data) {
        super(data);
        addItemType(HomeMultipleItemBean.BANNER, R.layout.layout_home_banner);
        addItemType(HomeMultipleItemBean.DYNAMIC, R.layout.layout_home_dyanmic);
        addItemType(HomeMultipleItemBean.SELLER_LIST, R.layout.layout_home_gold_sellers);
    }

    /**
     * After this, the next BANNER and SELLER_LIST binds fetch their views again and attach fresh
     * adapters.
     */
    public void setClearView() {
        ratioBanner = null;
        rv_content = null;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItemBean item) {
        switch (helper.getItemViewType()) {
            case HomeMultipleItemBean.BANNER://首页banner
                // The image adapter is attached only on the first bind, while autoplay, data and
                // delegate are set again on every bind.
                if (null == ratioBanner) {
                    ratioBanner = helper.getView(R.id.banner_home_top);
                    ratioBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeBean.AdverViewBean.ListBean>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBean.AdverViewBean.ListBean model, int position) {
                            GlideUtil.displayImageBanner(mContext, model.getPicUrl(), itemView);
                        }
                    });
                }
                ratioBanner.setAutoPlayAble(true);
                ratioBanner.setData(item.getList(), null);
                // The delegate leaves taps on banner images without effect.
                ratioBanner.setDelegate(new BGABanner.Delegate<View, HomeBean.AdverViewBean.ListBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, HomeBean.AdverViewBean.ListBean model, int position) {
                    }
                });
                //立即询价
                MyTools.click(helper.getView(R.id.ll_enquiry)).subscribe(o -> EnquiryPriceActivity.show(mContext, ""));
                //商家管理
                MyTools.click(helper.getView(R.id.iv_shop_store)).subscribe(o -> mContext.startActivity(new Intent(mContext, SellerListActivity.class)));
                //询价单
                MyTools.click(helper.getView(R.id.ll_xjd)).subscribe(o -> MyEnquiryPriceActivity.show(mContext));

                //客服
                MyTools.click(helper.getView(R.id.ll_kefu)).subscribe(o -> {
                    // A new dialog is built on each tap and gets serviceTel as it stands at that
                    // moment.
                    DialogKeFu dialogKeFu = new DialogKeFu(mContext, R.style.custom_dialog, serviceTel);
                    dialogKeFu.getCallView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null serviceTel dials the bare "tel:" URI, so the dialer opens
                            // with no number.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (serviceTel == null ? "" : serviceTel)));
                            mContext.startActivity(intent);
                        }
                    });
                    dialogKeFu.getCannelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogKeFu.cancel();
                        }
                    });
                    dialogKeFu.show();
                });

                break;
            case HomeMultipleItemBean.DYNAMIC://首页动态 —— 累计成交
                // The DYNAMIC row's obj must be a BusinessViewBean, or this cast throws
                // ClassCastException.
                HomeBean.BusinessViewBean bean = (HomeBean.BusinessViewBean) item.getObj();
                // Each count goes through Double.valueOf before formatting, so the face_value
                // pattern must accept a Double argument.
                helper.setText(R.id.tv_ljcj,String.format(App.getStringText(R.string.face_value),Double.valueOf(bean.getTodayOfferNum())));
                helper.setText(R.id.tv_mj_count,String.format(App.getStringText(R.string.face_value),Double.valueOf(bean.getTodayUserNum())));
                helper.setText(R.id.tv_userenq,String.format(App.getStringText(R.string.face_value),Double.valueOf(bean.getTodayEnquiryNum())));
                break;
            case HomeMultipleItemBean.SELLER_LIST://金牌商家
                // Only the first bind builds the nested adapter from item.getList(). Later binds
                // keep showing that first list until setClearView resets rv_content.
                if (null == rv_content) {
                    rv_content = helper.getView(R.id.rv_list);
                    rv_content.setLayoutManager(new LinearLayoutManager(mContext));
                    HomeListAdapter listAdapter = new HomeListAdapter(item.getList());
                    rv_content.setAdapter(listAdapter);
                    listAdapter.setOnItemClickListener((adapter, view, position) -> {
                        HomeBean.SellerViewBean.ListBeanX  seller =  listAdapter.getItem(position);
                        String url=null;
                        // If getItem returns null, url stays null and SellerDetailsH5Activity.show
                        // is still called with it.
                        if (seller!=null){
                            // The token is read from SPUser at tap time, so it matches the current
                            // login and not the one at bind time.
                            url = "https://www.seller-portal.example/h5/seller_info.html?id=" + seller.getUid()
                                    + "&token=" + SPUser.getToken();
                        }
                        SellerDetailsH5Activity.show(mContext,url,"");

                    });
                }

                break;

            default:
                break;
        }
    }


}
