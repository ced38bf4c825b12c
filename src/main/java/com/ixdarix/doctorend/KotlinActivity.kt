/*
 * MVP version of the same patient list screen. It extends BaseMvpActivity and acts as the
 * PatientView that KotlinPresenter calls back. createPresenter has to run before initData, which
 * uses the lateinit kotlinPresenter. initView has to run before showGetInfo, which uses the
 * lateinit adapter. Data flows from initData, to getAllPatient, to showGetInfo, which refills the
 * list and picks the content or empty state.
 */
package com.ixdarix.doctorend

import androidx.recyclerview.widget.LinearLayoutManager
import com.common.bean.PatientList1Bean
import com.common.utils.ToastUtil
import com.orhanobut.logger.Logger
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity
import com.ixdarix.doctorend.setattribute.SetAttributeUtils
import androidx.recyclerview.widget.RecyclerView
import com.ixdarix.doctorend.mvp.utils.LoadingLayout

class KotlinActivity : BaseMvpActivity<KotlinContracts.PatientView, KotlinPresenter>(), KotlinContracts.PatientView {
    private val rv get() = findViewById<RecyclerView>(R.id.rv)
    private val loading_layout get() = findViewById<LoadingLayout>(R.id.loading_layout)
    private lateinit var kotlinPresenter: KotlinPresenter
    private var patients: MutableList<PatientList1Bean.Data> = mutableListOf()
    private lateinit var adapter: PatientAdapter
    /**
     * Keeps its own reference to the presenter so initData can call getAllPatient on it.
     */
    override fun createPresenter(): KotlinPresenter {
        kotlinPresenter = KotlinPresenter(this)
        return kotlinPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kotlin
    }

    override fun initView() {
        setBackArrow()
        setTitle("Kotlin试验")

        // The same patients list is given to the adapter, and showGetInfo later clears and refills
        // it.
        adapter = PatientAdapter(R.layout.child_item_layout1, patients, mActivity, true)
        val linearLayoutManager = LinearLayoutManager(mActivity)
        rv.layoutManager = linearLayoutManager
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ToastUtil.showShort(mActivity, "位置信息$position")
        }
    }

    override fun initData() {
        loading_layout.showLoading()
        kotlinPresenter.getAllPatient()
    }

    override fun networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loading_layout, mActivity)
    }

    override fun showError() {
        SetAttributeUtils.setLoadingLayoutError(loading_layout, mActivity)
    }

    override fun showEmpty() {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun hideLoading() {
        TODO("not implemented")
    }

    /**
     * Called by KotlinPresenter on the main thread with each response. The rows are replaced,
     * notifyDataSetChanged redraws everything, and zero rows shows the empty state.
     */
    override fun showGetInfo(info: PatientList1Bean) {
        Logger.e(info.toString())
        patients.clear()
        patients.addAll(info.data)
        adapter.notifyDataSetChanged()
        if (patients.size == 0) {
            loading_layout.showEmpty()
        } else {
            loading_layout.showContent()
        }
    }
}
