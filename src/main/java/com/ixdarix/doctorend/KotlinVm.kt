/*
 * ViewModel for Kotlin1Activity. It holds the latest patient list and error text as LiveData and
 * fills both from KotlinModel.
 */
package com.ixdarix.doctorend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.bean.PatientList1Bean

class KotlinVm : ViewModel() {
    private val kotlinModel = KotlinModel()
    var allPatient: MutableLiveData<PatientList1Bean> = MutableLiveData<PatientList1Bean>()
    var error: MutableLiveData<String> = MutableLiveData<String>()

    fun fetchAllPatient() {
        kotlinModel.getAllPatient(object : KotlinModel.getAllPatientListener {
            override fun onError(e: String) {
                // Setting value directly is allowed because KotlinModel delivers its callbacks on
                // the main thread.
                error.value = e
            }

            override fun getInfo(patientList1Bean: PatientList1Bean) {
                allPatient.value = patientList1Bean
            }
        })
    }
}
