/*
 * Lets a seller request a withdrawal. initData asks the presenter for the bound bank account, and
 * getSuccess stores the result in bankBean and fills the name, bank, code, balance and fee views.
 * onForward checks the entered name and amount against bankBean. It then opens a password popup
 * whose completion calls checkPassword on the presenter. A NET_SAVE_APPLY result opens the success
 * screen, which also finishes this one.
 */
package com.fennoto.fly.hengli.feature.seller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennoto.fly.hengli.R;
import com.fennoto.fly.hengli.bean.BankBean;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisConstract;
import com.fennoto.fly.hengli.feature.mine.mvp.PutForwardHisPresenter;
import com.fennoto.fly.hengli.view.ToastUtil;
import com.fennoto.fly.hengli.view.widget.OnPasswordInputFinish;
import com.fennoto.fly.hengli.view.widget.PopEnterPassword;
import com.peldevo.baselib.base.BaseActivity;
import com.peldevo.baselib.base.C;
import com.peldevo.baselib.base.ResultBean;
import com.google.gson.Gson;

/**
 * 我要提现 = 提现
 */
public class PutForwardActivity extends BaseActivity<PutForwardHisConstract.Presenter> implements PutForwardHisConstract.View {


    @BindView(R.id.et_input_name)
    EditText etInputName;

    @BindView(R.id.tv_bank_num_last)
    TextView tvBankId;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_input_money)
    EditText et_input_money;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.ll_root)
    LinearLayout llroot;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    /**
     * Null until the bank-account result arrives. allMoneyClick and onForward both check for null,
     * so taps before then are ignored or rejected.
     */
    private BankBean bankBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setup("提现", R.mipmap.ic_black_back, view -> finish());
        // initData calls getFatchBank on mPresenter, so this assignment must happen before
        // initData runs.
        mPresenter = new PutForwardHisPresenter(this);
    }


    @Override
    public void initData() {
        super.initData();
        mPresenter.getFatchBank();
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, PutForwardActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_all_money)
    public void allMoneyClick(View view) {
        // Fills the amount field with the whole balance. Without account data the tap does
        // nothing.
        if(bankBean!=null)
        et_input_money.setText(bankBean.getTotalMoney()+"");
    }


    @Override
    public void getSuccess(int type, ResultBean o) {
        switch (type) {
            // Bank info result. It is kept in bankBean because onForward checks the name and
            // amount against it.
            case C.NEW_BANK_ACCOUNT:
                Log.e(TAG_LOG, new Gson().toJson(o.getData()));
                bankBean = (BankBean) o.getData();
                etInputName.setText(bankBean.getName());
                tvBankName.setText(bankBean.getBank());
                String bankCode = bankBean.getBankCode();
                tvBankId.setText(bankCode);
                tv_total_money.setText(String.format(getString(R.string.s_put_forward_total), bankBean.getTotalMoney()));
                // A zero or negative fee hides the label with INVISIBLE, which keeps its space in
                // the layout. The text is still set in both cases.
                if(bankBean.getPutCharge()<=0){
                    tvServiceCharge.setVisibility(View.INVISIBLE);
                }else {
                    tvServiceCharge.setVisibility(View.VISIBLE);
                }
                tvServiceCharge.setText(String.format(getString(R.string.service_charge),bankBean.getPutCharge()));
                break;
            case C.NET_SAVE_APPLY:
                // show also finishes this activity, because it casts the context to BaseActivity
                // and calls finish on it.
                PutForwardSuccessActivity.show(this);
                break;
        }

    }

    //提现
    @OnClick(R.id.btn_put_forward)
    public void onForward() {
        // A missing account or an empty bank code stops the withdrawal, and the toast asks the
        // user to bind a card on the PC side.
        if (bankBean == null || TextUtils.isEmpty(bankBean.getBankCode())) {
            ToastUtil.show("亲爱的卖家，您的账户尚未绑定银行卡，请您移步PC端绑定银行卡");
            return;
        }
        String userInputName = etInputName.getText().toString();
        if (TextUtils.isEmpty(userInputName)) {
            ToastUtil.show("请输入开户名");
            return;
        }
        // The name must equal the account holder's name exactly, including case and spaces. On a
        // mismatch the field is cleared for re-entry.
        if (!userInputName.equals(bankBean.getName())) {
            ToastUtil.show("开户名不一致，请重新输入");
            etInputName.setText("");
            return;
        }
        String userInputMoney = et_input_money.getText().toString();
        // Text that is no number (e.g. a lone ".") counts as no amount.
        if (TextUtils.isEmpty(userInputMoney) || !userInputMoney.matches("\\d*\\.?\\d+|\\d+\\.")) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        // For example, input "500." passes the pattern and parses to 500.0. With totalMoney 300 it
        // is rejected and the maximum is shown. An amount equal to the balance passes.
        if (Double.parseDouble(userInputMoney) > bankBean.totalMoney) {
            ToastUtil.show("最多可提取" + bankBean.getTotalMoney());
            return;
        }
        // The popup is centred over llroot. userInputName and userInputMoney are captured here and
        // passed unchanged to checkPassword, so later edits to the fields do not change this
        // request.
        PopEnterPassword popEnterPassword = new PopEnterPassword(this);
        popEnterPassword.showAtLocation(llroot, Gravity.CENTER, 0, 0);
        popEnterPassword.setMoney(userInputMoney);
        popEnterPassword.pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                //密码输入完毕
                mPresenter.checkPassword(password, userInputName, userInputMoney);
                // The popup closes once the password is handed to the presenter, and any outcome
                // comes back later through the presenter's callbacks.
                popEnterPassword.dismiss();
            }
        });
    }
}
