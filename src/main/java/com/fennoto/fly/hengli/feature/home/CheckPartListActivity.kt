/*
 * Lets the user pick parts and their quantities from their own part list, then returns the choice
 * to the calling screen as JSON. Parts chosen earlier can arrive in the "listParams" extra. The
 * list is fetched again on every onResume, and the fetched items are merged with those earlier
 * choices and with the choices already on screen. tv_next checks the selection and returns it
 * under "partjson" with RESULT_OK. tv_save_part opens AddPartDeatilAct, and the reload on return
 * shows the new part.
 */
package com.fennoto.fly.hengli.feature.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PartModel
import com.fennoto.fly.hengli.bean.PartParamsBean
import com.fennoto.fly.hengli.feature.home.adapter.PartListAdapter
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.feature.mine.AddPartDeatilAct
import com.fennoto.fly.hengli.view.ToastUtil
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.ResultBean
import com.google.gson.Gson
import android.util.Log

import kotlinx.android.synthetic.main.activity_checj_part_list.*

class CheckPartListActivity : BaseActivity<PricePresenter>(), PriceContract.View {

    private var mPartModel: PartModel? = null
    private var listParams: ArrayList<PartParamsBean>? = null
    private var list: ArrayList<PartModel.ListBean>? = null
    private var mPartListAdapter: PartListAdapter? = null
    private var partStr:String?=null;
    override fun getLayoutId(): Int = R.layout.activity_checj_part_list
    override fun initArgs(bundle: Bundle?) {
        // Stays null when the caller passes no "listParams".
        listParams = bundle?.getSerializable("listParams") as ArrayList<PartParamsBean>?
    }

    override fun initView() {
        setup("选择零件", R.mipmap.ic_black_back
            , View.OnClickListener { v -> onBackPressed() })

        // The adapter holds this same list instance, so later updates must change it in place.
        list = ArrayList()
        mPresenter = PricePresenter(this)
        rv_content.layoutManager = LinearLayoutManager(mContext)
        mPartListAdapter = PartListAdapter(list)
        rv_content.adapter = mPartListAdapter
        mPartListAdapter!!.setOnItemClickListener { adapter, view, position ->
            list!![position].isSelect = !list!![position].isSelect
            mPartListAdapter!!.notifyDataSetChanged()
        }

        click(tv_next).subscribe {
            // Replaces listParams, so a later reload merges with this attempt, even a partial one
            // that stopped at a missing count.
            listParams = ArrayList<PartParamsBean>()
            for (i in 0..(list!!.size - 1)) {
                if (list!![i].isSelect) {
                    //有选中零件
                    if (list!![i].count > 0) {
                        listParams!!.add(
                            PartParamsBean(
                                list!![i].partId,
                                list!![i].count
                            )
                        )
                    } else {
                        ToastUtil.show("请输入选中零件数量")
                        return@subscribe
                    }
                }
            }
            if (listParams!!.size>0){
                var intent=Intent()
                // The result is a JSON array of PartParamsBean, one entry per selected part.
                intent.putExtra("partjson",Gson().toJson(listParams))
                setResult(Activity.RESULT_OK,intent)
                finish()
            }else{
                ToastUtil.show("请选择零件")
            }

        }
        click(tv_save_part).subscribe { AddPartDeatilAct.show(mContext)  }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is refreshed after returning from
        // AddPartDeatilAct.
        mPresenter.getMyPartList("","1","100")
    }

    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        when(type){
            C.NET_GET_PART_LIST->{
                Log.e(TAG_LOG,Gson().toJson(o!!.data))
                mPartModel = o.data as PartModel?
                val listTem = mPartModel!!.getList() as ArrayList<PartModel.ListBean>
                // The list is built from fresh objects each time. Selection and count come from
                // listParams, matched by partId; a part already shown keeps those made on this
                // screen, e.g. on returning from AddPartDeatilAct.
                listParams?.forEach {
                    for (l in listTem){
                        if (l.partId==it.partId){
                            l.isSelect=true
                            l.count=it.num
                        }
                    }
                }
                // Choices made on screen take priority over listParams. For example, if listParams
                // gave part 5 a num of 2 and the user set it to 4, part 5 keeps 4 after the
                // reload.
                for (l in listTem) list!!.find { it.partId == l.partId }?.let { l.isSelect = it.isSelect; l.count = it.count }
                // clear and addAll keep the instance the adapter was given.
                list!!.clear()
                list!!.addAll(listTem)
                mPartListAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }


}
