/*
 * Presents a "complete info" menu with a back arrow. One row opens BaseInformationActivity with
 * the argument 1, and the other opens the company profile screen.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.account.BaseInformationActivity;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.peldevo.baselib.base.BaseActivity;

public class CompleteInfoActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {

	@Override
	public int getLayoutId() {
		return R.layout.activity_complete_info;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	public void initView() {
		super.initView();
		// The title bar's back icon behaves like the system back button.
		setup("完善信息", R.mipmap.ic_black_back, view -> onBackPressed());
	}


	/**
	 * 打开完善信息页
	 *
	 * @param context 上下文
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, CompleteInfoActivity.class);
		context.startActivity(intent);
	}

	@OnClick({R.id.ll_change_transaction, R.id.ll_company_change})
	public void onClick(View view) {
		// Both rows share this handler, and the view id chooses the screen to open.
		switch (view.getId()){
			case R.id.ll_change_transaction:
				BaseInformationActivity.show(CompleteInfoActivity.this, 1);
				break;
			case R.id.ll_company_change:
				CompanyInfoActivity.show(CompleteInfoActivity.this);
				break;
		}

	}

}
