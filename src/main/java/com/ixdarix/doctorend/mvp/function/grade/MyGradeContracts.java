/*
 * Defines the contract for the grade screen: the presenter fetches grade data with getMyGrade, and
 * the view receives it through getMyGradeSuccess.
 */
package com.ixdarix.doctorend.mvp.function.grade;

import com.common.entity.MyGrade;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface MyGradeContracts {

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getMyGrade();
    }

    interface MyGradeView extends BaseView {
        void getMyGradeSuccess(MyGrade myGrade);
    }
}
