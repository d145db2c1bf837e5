/*
 * Lists the parts the user processes, filtered by a name typed into the search field. A keyboard
 * action on the field, a tap on the search view, initData and every onResume each request page 1
 * with 100 items for the current partName. getSuccess swaps the whole list for the result. Tapping
 * a row opens the edit screen for that part's id, and the add button opens the add screen. The
 * onResume refetch shows changes made on those screens when the user returns.
 */
package com.fennoto.fly.hengli.feature.mine

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.fennoto.fly.hengli.R
import com.fennoto.fly.hengli.bean.PartModel
import com.fennoto.fly.hengli.feature.home.mvp.PriceContract
import com.fennoto.fly.hengli.feature.home.mvp.PricePresenter
import com.fennoto.fly.hengli.feature.mine.adapter.PartAdp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.peldevo.baselib.base.BaseActivity
import com.peldevo.baselib.base.C
import com.peldevo.baselib.base.ResultBean
import com.peldevo.baselib.utils.tablayout.MyTools

import kotlinx.android.synthetic.main.act_parts.*

import kotlin.jvm.JvmStatic

class MyPartAct : BaseActivity<PricePresenter>(), PriceContract.View {

    override fun toggleOverridePendingTransition(): Boolean = false

    private var mPartAdp: PartAdp? = null
    private var partModel: PartModel? = null
    private var mList: ArrayList<PartModel.ListBean>? = null
    /**
     * Last searched text, reused by initData and onResume so a filter survives a trip to another
     * screen.
     */
    private var partName = "";

    override fun getLayoutId(): Int = R.layout.act_parts

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val intent = Intent(context, MyPartAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        setup("加工零件列表", R.mipmap.ic_black_back, View.OnClickListener { onBackPressed() })
        tv_search_title.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        };

        tv_search_title.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the editor action for every action id, not only search.
                partName = v.text.toString()
                mPresenter.getMyPartList(partName, "1", "100")
                return true
            }
        })

        click(tv_add_part).subscribe {
            AddPartDeatilAct.show(mContext)
        }
        // Tapping this view runs the same search as the keyboard action, reading the field's
        // current text.
        click(view).subscribe(object : io.reactivex.functions.Consumer<Any> {
            override fun accept(it: Any) {
                partName = tv_search_title.text.toString()
                mPresenter.getMyPartList(partName, "1", "100")

            }


        })

        //初始化零件列表
        mList = ArrayList()
        MyTools.initRecycleView(mContext, recyclerView, 1)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mPartAdp = PartAdp(mList)
        recyclerView.adapter = mPartAdp
    }

    override fun initData() {
        super.initData()
        // mPresenter is assigned here; the listeners set up in initView use it only later, when
        // the user triggers them.
        mPresenter = PricePresenter(this)
        mPresenter.getMyPartList(partName, "1", "100")
    }

    override fun initEvent() {
        super.initEvent()
        mPartAdp!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // position indexes mList, the same list the adapter displays, so the id belongs to
                // the tapped row.
                EditDetailPartAct.show(mContext, mList!![position].partId.toString())
            }
        }
    }

    //零件列表加载成功
    override fun getSuccess(type: Int, o: ResultBean<*>?) {
        super.getSuccess(type, o)
        when (type) {
            C.NET_GET_PART_LIST -> {
                partModel = (o!!.data as PartModel)
                // Clearing before addAll replaces the rows, because every request asks for page 1
                // and no page is appended.
                mList!!.clear()
                mList!!.addAll(partModel!!.list!!)
                mPartAdp!!.notifyDataSetChanged()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches with the current filter each time the screen comes back to the front, for
        // example after adding or editing a part.
        mPresenter.getMyPartList(partName, "1", "100")
    }
}
