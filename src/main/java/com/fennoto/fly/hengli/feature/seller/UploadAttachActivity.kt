/*
 * Lets a seller attach images and remarks to one order and submit them. initArgs reads the order
 * bean, and initData asks the presenter for existing attachments and binds the adapter to the
 * shared list. The fetch reply fills that list and pads it with blank rows. Picking an image
 * returns through onActivityResult, where the request code names the row; the file is uploaded,
 * and the reply stores its id on the row held in currentPosition. Submit turns the non-empty rows
 * into a JSON array and sends it; on success a refresh event is posted and the screen closes.
 */
package com.fennoto.fly.hengli.feature.seller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.Button
import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.AttachRsbBean
import com.fennoto.fly.hengli.bean.SellerOrderBean
import com.fennoto.fly.hengli.bean.UploadAttachBean
import com.fennoto.fly.hengli.bean.UploadAttachRequest
import com.fennoto.fly.hengli.bean.UploadBean
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataContract
import com.fennoto.fly.hengli.feature.mine.mvp.PersonalDataPresenter
import com.fennoto.fly.hengli.feature.seller.adapter.UploadAttachAdapter
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.bean.MessageEvent
import com.peldevo.baselib.utils.GsonUtil
import com.luck.picture.lib.PictureSelector
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.jvm.JvmStatic

class UploadAttachActivity : BaseActivity<PersonalDataPresenter>(), PersonalDataContract.View {
    override fun toggleOverridePendingTransition(): Boolean = false
    private var listBean: SellerOrderBean.ListBean? = null
    private var uploadModel: ArrayList<UploadBean>? = null
    private  var mAdapter:UploadAttachAdapter?=null
    /**
     * The adapter receives this same instance, so changing it and then calling
     * notifyDataSetChanged updates what is shown.
     */
    private var list=ArrayList<UploadAttachBean>()

    /**
     * Stays -1 until an image result arrives; the NET_UPLOAD_FILE reply reads it to find which row
     * gets the new image id.
     */
    private var currentPosition:Int=-1
    override fun getLayoutId(): Int = R.layout.activity_upload_attach
    override fun initArgs(bundle: Bundle?) {
        // Null if the extra is missing, and the !! in initData would then throw.
        listBean = bundle?.getSerializable(KEY_BEAN) as SellerOrderBean.ListBean?
    }

    override fun initView() {
        super.initView()
        mPresenter = PersonalDataPresenter(this)
        setup("上传附件", R.mipmap.ic_black_back) { onBackPressed() }
    }

    override fun initData() {
        // This call is asynchronous; its reply fills list in getSuccess after the adapter below is
        // attached.
        mPresenter.getAttach("${listBean!!.orderId}")

        findViewById<RecyclerView>(R.id.recycler).layoutManager=LinearLayoutManager(mContext)
        mAdapter=UploadAttachAdapter(list,this,mPresenter)
        findViewById<RecyclerView>(R.id.recycler).adapter=mAdapter
    }

    override fun initEvent() {
        click(findViewById<Button>(R.id.btn_submit)).subscribe {
            val rows = mAdapter!!.data

            val requests=ArrayList<UploadAttachRequest>()
            // Drop rows that have neither an uploaded image nor a remark
            rows.filter { it.imgId<=0&&it.remark.isNullOrEmpty() }.forEach {
                // filter has already built a separate list, so removing here does not change rows
                // while it is being iterated.
                rows.remove(it)
            }

            rows.forEach {
                val request = UploadAttachRequest()
                request.oid = it.oid
                request.orderId = it.orderId
                request.imgId = it.imgId
                request.remark = it.remark
                request.relationType = it.relationType
                requests.add(request)
            }

            // Produces one JSON object per kept row.
            val json=GsonUtil.toJsonStr(requests)
            Log.d("devtester",json)
            mPresenter.uploadAttach(json)
        }
    }

    companion object {
        val KEY_BEAN = "KEY_BEAN"

        @JvmStatic
        fun show(context: Context, listBean: SellerOrderBean.ListBean) {
            val intent = Intent(context, UploadAttachActivity::class.java)
            intent.putExtra(KEY_BEAN, listBean)
            context.startActivity(intent)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker can return no data, so nothing is uploaded.
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            var imagePath = ""
            // Each entry overwrites imagePath, so only the last one counts; a cropped path wins
            // over the compressed one.
            selectList.forEach {
                imagePath = if (it.isCut) {
                    it.cutPath
                } else {
                    it.compressPath
                }
            }
            // The request code carries the adapter position of the picked row
            this.currentPosition = requestCode
            // Throws if the request code is not a valid row index.
            val item = mAdapter!!.getItem(currentPosition)!!
            item.imagePath = imagePath
            // The reply arrives as NET_UPLOAD_FILE, which relies on currentPosition still naming
            // this row.
            mPresenter.uploadFile(File(imagePath))
        }
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when (type) {
            C.NET_GET_ATTACH -> {
                val attachBean = o?.data as AttachRsbBean?
                if (attachBean != null) {
                    list.addAll(attachBean.list)
                }
                // Pads until there are five rows: two fetched rows get three blanks, and five or
                // more get none.
                var size=list.size
                if (size<=4){
                    while (size<=4){
                        list.add(UploadAttachBean())
                        size++
                    }
                }

                // Fetched and blank rows alike get the order id and the same relation type, so
                // every submitted request carries them.
                list.forEach {
                    it.orderId=listBean!!.orderId
                    it.relationType="生产中"
                }

                mAdapter!!.notifyDataSetChanged()
            }
            C.NET_UPLOAD_FILE -> {
                // Only the first returned element is used; its oid becomes the row's imgId.
                this.uploadModel = o?.data as ArrayList<UploadBean>
                val uploadBean = uploadModel?.get(0)
                val item = mAdapter!!.getItem(currentPosition)!!
                item.imgId = uploadBean!!.oid
                mAdapter!!.notifyDataSetChanged()
            }
            C.NET_UPLOAD_ATTACH -> {
                ToastUtil.show("附件上传成功")
                // Lets other screens reload their orders before this one closes.
                EventBus.getDefault().post(MessageEvent(C.REFRESH_ORDER))
                finish()
            }
            C.NET_DELETE_ATTACH -> {
                ToastUtil.show("删除附件成功")
            }
        }
    }

}
