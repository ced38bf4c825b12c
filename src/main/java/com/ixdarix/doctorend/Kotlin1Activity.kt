/*
 * Shows the patient list through a ViewModel. onCreate wires the RecyclerView and adapter, asks
 * KotlinVm to fetch, then observes its two LiveData fields. A result replaces the shown rows and
 * switches the loading layout to content or empty. An error string hands the layout to showState.
 */
package com.ixdarix.doctorend

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.bean.PatientList1Bean
import com.common.utils.ToastUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdarix.doctorend.mvp.utils.LoadingLayout

class Kotlin1Activity : AppCompatActivity() {
    /**
     * Getter, so findViewById runs again on every access.
     */
    private val rv get() = findViewById<RecyclerView>(R.id.rv)
    private val loading_layout get() = findViewById<LoadingLayout>(R.id.loading_layout)
    private var patients: MutableList<PatientList1Bean.Data> = mutableListOf()
    private lateinit var adapter: PatientAdapter
    private lateinit var kotlinVm: KotlinVm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kotlin)

        kotlinVm = ViewModelProviders.of(this).get(KotlinVm::class.java)

        adapter = PatientAdapter(R.layout.child_item_layout1, patients, this, true)
        val linearLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = linearLayoutManager
        rv.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            ToastUtil.showShort(this, "位置信息$position")
        }

        loading_layout.showLoading()

        // The request only completes later on the main thread, and LiveData replays its latest
        // value to a new observer, so observing after this call loses nothing.
        kotlinVm.fetchAllPatient()

        kotlinVm.allPatient.observe(this, Observer<PatientList1Bean> { pa ->
            patients.clear()
            // A null body or null list leaves patients empty, so the empty state is shown.
            pa?.data?.let { patients.addAll(it) }
            adapter.notifyDataSetChanged()
            if (patients.size == 0) {
                loading_layout.showEmpty()
            } else {
                loading_layout.showContent()
            }
        })

        kotlinVm.error.observe(this, Observer { e ->
            loading_layout.showState(e)
        })

    }
}
