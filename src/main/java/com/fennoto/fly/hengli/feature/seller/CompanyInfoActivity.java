/*
 * Hosts the company profile editor as two tabs, company info and advantages, in a ViewPager tied
 * to a SlidingTabLayout. initView creates the presenter, builds the title and fragment lists, and
 * then attaches the adapter, so the lists must exist before the adapter reads them. Activity
 * results are forwarded to the fragment on the current page, which is how images picked from
 * CompanyFragment reach it.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisPresenter;
import com.peldevo.baselib.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class CompanyInfoActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {

	@BindView(R.id.slidingTabLayout)
	SlidingTabLayout slidingTabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	private MyPagerAdapter adapter;
	private ArrayList<String> mDataList;
	private ArrayList<Fragment> mFragments;
	private CompanyFragment companyFragment;
	private AdvantageFragment advantageFragment;

	@Override
	public int getLayoutId() {
		return R.layout.activity_company_info;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	public void initView() {
		super.initView();
		mPresenter = new PutForwardHisPresenter(this);
		initSource();
		initTableLayout();
	}


	/**
	 * Titles and fragments are matched by index, so both lists must keep the same order and
	 * length.
	 */
	private void initSource() {
		mDataList = new ArrayList<>();
		mDataList.add("公司信息");
		mDataList.add("优势介绍");

		mFragments = new ArrayList<>();
		companyFragment = CompanyFragment.getInstance();
		advantageFragment = AdvantageFragment.getInstance();

		mFragments.add(companyFragment);
		mFragments.add(advantageFragment);
	}

	private void initTableLayout() {
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		slidingTabLayout.setViewPager(viewPager);
		// A limit equal to the page count keeps both fragments alive, so switching tabs does not
		// destroy CompanyFragment or lose its form input.
		viewPager.setOffscreenPageLimit(mFragments.size());
		//默认选中第一个Tab
		slidingTabLayout.setCurrentTab(0);
	}

	/**
	 * Serves the same fragment instances created in initSource rather than creating new ones per
	 * position.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mDataList.get(position);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the visible page receives the result. CompanyFragment starts its picker through
		// getActivity(), so a pick it started reaches it while the first tab is current.
		mFragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.ll_back)
	public void onClick(View view) {
		finish();
	}

	/**
	 * 打开公司信息页
	 *
	 * @param context 上下文
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, CompanyInfoActivity.class);
		context.startActivity(intent);
	}
}
