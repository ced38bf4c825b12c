/*
 * Contract between KotlinPresenter and KotlinActivity: the presenter fetches all patients and the
 * view receives the list.
 */
package com.ixdarix.doctorend

import com.common.bean.PatientList1Bean
import com.ixdarix.doctorend.mvp.base.BasePresenter
import com.ixdarix.doctorend.mvp.base.BaseView

interface KotlinContracts {
    abstract class Presenter<V> : BasePresenter<V>() {
        abstract fun getAllPatient()
    }

    interface PatientView : BaseView {
        fun showGetInfo(info: PatientList1Bean)
    }
}
