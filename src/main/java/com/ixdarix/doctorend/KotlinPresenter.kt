/*
 * Fetches the patient list for the attached view by posting a parameter map carrying did and sign
 * entries, then reports the result or failure back to that view.
 */
package com.ixdarix.doctorend

import com.common.bean.PatientList1Bean
import com.common.http.ApiService
import com.common.utils.MapUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class KotlinPresenter(private val patientView: KotlinContracts.PatientView) : KotlinContracts.Presenter<KotlinContracts.PatientView>() {

    override fun getAllPatient() {
        val map = MapUtils.getNewMap()
        MapUtils.putDid(map)
        MapUtils.putSign(map)
        // The request runs on the IO scheduler, and results are delivered on the Android main
        // thread, so the view callbacks can update the UI.
        ApiService.getInstance().api.postPatientList1s(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(object : Observer<PatientList1Bean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(patientList1Bean: PatientList1Bean) {
                    // Each emitted bean is passed to the view unchanged.
                    patientView.showGetInfo(patientList1Bean)
                }

                override fun onError(e: Throwable) {
                    // The Throwable is not passed on, so the view is only told that the request
                    // failed.
                    patientView.showError()
                }

            })
    }
}
