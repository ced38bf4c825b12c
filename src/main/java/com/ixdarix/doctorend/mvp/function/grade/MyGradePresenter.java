/*
 * Loads the doctor's grade data through DoctorModel and passes a successful result unchanged to
 * the view given at construction. onError has an empty body, so failures reach no view method.
 */
package com.ixdarix.doctorend.mvp.function.grade;

import com.common.entity.MyGrade;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;

public class MyGradePresenter extends MyGradeContracts.Presenter<MyGradeContracts.MyGradeView> {
    private MyGradeContracts.MyGradeView myGradeView;
    private DoctorModel doctorModel;

    /**
     * Each presenter creates its own DoctorModel.
     */
    public MyGradePresenter(MyGradeContracts.MyGradeView myGradeView) {
        this.myGradeView = myGradeView;
        doctorModel = new DoctorModel();
    }

    @Override
    public void getMyGrade() {
         doctorModel.getDoctorLevel(new CallBackUtil.GetGradeInfo() {
             @Override
             public void getInfo(MyGrade myGrade) {
                 myGradeView.getMyGradeSuccess(myGrade);
             }

             @Override
             public void onError(String message) {

             }
         });
    }
}
