/*
 * Collects the company phone, fax, authorised person and authorisation end date for a seller
 * registration, then passes the registration bean on to the contact step. The bean arrives through
 * initArgs, and initData fills the three text fields from it and wires two click streams. The date
 * field builds and shows a picker whose selection is written back as yyyy-MM-dd. The submit button
 * checks the four fields in order, copies them into the bean and starts ContactInformationActivity
 * with the bean and type under the keys "bean" and "type".
 */
package com.fennoto.fly.hengli.feature.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.SellerRegisterParamsBean
import com.fennoto.fly.hengli.feature.mine.mvp.ModifyPasswordPresenter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CompanySummaryActivity : BaseActivity<ModifyPasswordPresenter>() {
    private var bean: SellerRegisterParamsBean? = null

    companion object {

        /**
         * Starts this screen with the bean under RegisterActivity.KEY_REGISTER_BEAN and the flow
         * type under "type"; the bean is forwarded as given, including null.
         */
        @JvmStatic fun show(context: Context, bean: SellerRegisterParamsBean?,type:Int) {
            val intent = Intent(context, CompanySummaryActivity::class.java)
            intent.putExtra(RegisterActivity.KEY_REGISTER_BEAN, bean)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    private var type: Int? = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_company_summary
    }

    override fun initArgs(bundle: Bundle?) {
        // The bean is read back under the same key that show uses, and the nullable cast keeps a
        // missing extra as null.
        bean = bundle?.getSerializable(RegisterActivity.KEY_REGISTER_BEAN) as SellerRegisterParamsBean?
    }

    override fun initView() {
        super.initView()
        setup("公司概况", R.mipmap.ic_black_back, { onBackPressed() })

    }

    override fun initData() {
        // The type comes from the launching intent, falling back to 0, and is forwarded unchanged
        // to the next step.
        type=intent.getIntExtra("type", 0)
        Log.d("test","gongsi  "+bean?.toString())
        val et_phone = findViewById(R.id.et_phone) as EditText
        et_phone.setText(bean?.compTel)
        val et_fax = findViewById(R.id.et_fax) as EditText
        et_fax.setText(bean?.compFax)
        val et_auth_person = findViewById(R.id.et_auth_person) as EditText
        et_auth_person.setText(bean?.authName)

        // A new picker is built on every tap, so its date range is recomputed from the current day
        // each time it opens.
        click(findViewById(R.id.tv_time)).subscribe {
            initCustomTimePicker()
            pvCustomTime!!.show()
        }
        // Fields are read again at submit time, so edits made on screen replace the prefilled
        // values; the checks run in order and only the first empty field gets a toast.
        click(findViewById(R.id.btn_submit)).subscribe {
            val phone = (findViewById(R.id.et_phone) as EditText).text.toString()
            val fax = (findViewById(R.id.et_fax) as EditText).text.toString()
            val authPerson = (findViewById(R.id.et_auth_person) as EditText).text.toString()
            val time = (findViewById(R.id.tv_time) as TextView).text.toString()

            if (phone.isEmpty()) {
                ToastUtil.show("请输入公司电话")
            } else if (fax.isEmpty()) {
                ToastUtil.show("请输入公司传真")
            } else if (authPerson.isEmpty()) {
                ToastUtil.show("请输入法定授权人")
            } else if (time.isEmpty()) {
                ToastUtil.show("请输入授权截止日期")
            } else {
                // The four values are written into the bean only after every check passes, and the
                // bean then travels serialized in the intent.
                bean!!.compTel = phone
                bean!!.compFax = fax
                bean!!.authName = authPerson
                bean!!.authEndDate = time
                startActivity(Intent(mContext, ContactInformationActivity::class.java).putExtra("bean", bean).putExtra("type",type!!))
            }
        }
    }

    var pvCustomTime: TimePickerView? = null
    private fun initCustomTimePicker() {

        //时间选择器 ，自定义布局

        val selectedDate = Calendar.getInstance()
        // Calendar is lenient, so day 0 of January rolls back to the last day of the preceding
        // December, putting the lower bound just before 1900.
        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 0)
        val endDate = Calendar.getInstance()
        var cal=Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH,15)
        // The upper bound starts from a day 15 days ahead. One is added to its year, and because
        // Calendar months are zero-based, adding 1 to the month index moves it a month further:
        // month index 2, day 10 becomes month index 3, day 10 of the next year.
        endDate.set(cal.get(Calendar.YEAR)+1,cal.get(Calendar.MONTH)+1,cal.get(Calendar.DAY_OF_MONTH))
        // The chosen date is written into tv_time, which is the text the submit check reads.
        pvCustomTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调

            (findViewById(R.id.tv_time) as TextView).text = getTime(date)

        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                    run {
                        // The custom layout supplies its own buttons: confirm hands the current
                        // wheel value back through returnData and then dismisses, while cancel
                        // only dismisses.
                        val tvSubmit = v.findViewById(R.id.tv_finish) as TextView
                        val ivCancel = v.findViewById(R.id.iv_cancel) as TextView
                        tvSubmit.setOnClickListener {
                            pvCustomTime!!.returnData()
                            pvCustomTime!!.dismiss()
                        }
                        ivCancel.setOnClickListener { pvCustomTime!!.dismiss() }
                    }
                }
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-14373475)
                .build()
    }

    var pickedDate:String?=""
    /** Formats the selected date as yyyy-MM-dd and keeps it in [pickedDate]. */
    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        // The date is formatted twice with the same pattern, so the returned text and pickedDate
        // hold the same value.
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd")
        pickedDate= format.format(date)
        return format.format(date)
    }
    override fun toggleOverridePendingTransition(): Boolean = false

    /**
     * Hides the soft keyboard for the window holding view; with HIDE_NOT_ALWAYS it stays open if
     * it was shown with SHOW_FORCED.
     */
    private fun hide_keyboard_from(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
