/*
 * Shows a quotation detail picture from a URL passed in the launch intent. The picture is loaded
 * as a bitmap with Glide and handed to a zoomable SubsamplingScaleImageView, under a title bar
 * with a back arrow.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.fennoto.fly.hengli.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.peldevo.baselib.base.BaseActivity;

/**
 * 报价明细
 */

public class BaojiaDetailAct extends BaseActivity {


	@BindView(R.id.tv_title)
	TextView     tvTitle;
	@BindView(R.id.toolbar)
	Toolbar      toolbar;
	@BindView(R.id.iv_photo)
	SubsamplingScaleImageView ivPhoto;

	/**
	 * Intent extra key shared by show, which writes the URL, and initView, which reads it.
	 */
	private static final String DETAIL_URL = "detail_url";
	@Override
	public int getLayoutId() {
		return R.layout.activity_baojia_detail;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	public void initView() {
		super.initView();
		String detailUrl = getIntent().getStringExtra(DETAIL_URL);
		setup("报价明细", R.mipmap.ic_black_back,
			view -> onBackPressed());
		// The view is set only in onResourceReady, so if loading does not complete, the view stays
		// empty.
		Glide.with(mContext)
				.asBitmap()
				.load(detailUrl)
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						ivPhoto.setImage(ImageSource.bitmap(resource));
					}
				});

	}

	/**
	 * Starts the screen with the given URL stored under DETAIL_URL.
	 */
	public static void show(Context context,String url) {
		Intent intent = new Intent(context, BaojiaDetailAct.class);
		intent.putExtra(DETAIL_URL,url);
		context.startActivity(intent);
	}
}
