/*
 * Collects the contact person's name, email, phone and sex for the seller registration and
 * forwards the bean to the bank step. initView reads the bean and type from the "bean" and "type"
 * extras and fills in three fields. initEvent records the radio choice in sexType. On the next
 * button, it checks the three text fields in order, writes them and the sex code into the bean,
 * and starts BankInformationActivity with both extras.
 */
package com.fennoto.fly.hengli.feature.account

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerRegisterParamsBean
import com.fennoto.fly.hengli.feature.account.mvp.LoginPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import java.io.Serializable

class ContactInformationActivity : BaseActivity<LoginPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_contact_information
    }

    /**
     * Stays -1 until a radio button is checked; it becomes 1 for rd_man and 2 for rd_woman.
     */
    var sexType:Int?=-1
    override fun initView() {
        super.initView()
        setup("联系人信息", R.mipmap.ic_black_back, { onBackPressed() })
        type=intent.getIntExtra("type", 0)
        // Without the "bean" extra, bean stays null and the three fields stay empty.
        if(intent.hasExtra("bean")){
             bean= intent.getSerializableExtra("bean") as SellerRegisterParamsBean?
            (findViewById(R.id.et_name) as EditText).setText(bean?.linkname)
            (findViewById(R.id.et_email) as EditText).setText(bean?.linkEmail)
            (findViewById(R.id.et_tel) as EditText).setText(bean?.linknameTel)
        }
    }
    override fun initEvent() {
        // Track the chosen sex before the form is submitted
        (findViewById(R.id.rg_sex) as RadioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // A checked id that matches neither button leaves sexType unchanged.
                if ((findViewById(R.id.rd_man) as RadioButton).id == checkedId) {
                    sexType = 1
                } else if ((findViewById(R.id.rd_woman) as RadioButton).id == checkedId) {
                    sexType = 2;
                }
            }
        })
        click(findViewById(R.id.btn_nexts)).subscribe {
            // Each check stops at the first empty field and shows only that field's toast.
            if (TextUtils.isEmpty((findViewById(R.id.et_name) as EditText).text.toString())) {
                ToastUtil.show("请输入名字")
            } else if (TextUtils.isEmpty((findViewById(R.id.et_email) as EditText).text.toString())) {
                ToastUtil.show("请输入邮箱")
            } else if (TextUtils.isEmpty((findViewById(R.id.et_tel) as EditText).text.toString())) {
                ToastUtil.show("请输入手机号")
            } else {
                bean!!.linkname=(findViewById(R.id.et_name) as EditText).text.toString()
                // The sex code is stored as text, so if no choice was made the bean gets "-1".
                bean!!.linkSex=""+sexType
                bean!!.linkEmail=(findViewById(R.id.et_email) as EditText).text.toString()
                bean!!.linknameTel=(findViewById(R.id.et_tel) as EditText).text.toString()

                // Casting bean and type to Serializable selects the Serializable overload of
                // putExtra, so type is sent as a boxed Integer rather than an int extra.
                startActivity(Intent(mContext, BankInformationActivity::class.java).putExtra("bean",bean as Serializable)
                        .putExtra("type",type as Serializable))


            }
        }

    }
    var bean: SellerRegisterParamsBean?=null
    var type:Int?=0
    override fun toggleOverridePendingTransition(): Boolean = false
}
