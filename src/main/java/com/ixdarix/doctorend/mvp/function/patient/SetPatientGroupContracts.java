/*
 * Pairs the group-editing view with its presenter. getPatientGroup answers through GetInfoSuccess,
 * savePatientToGroup through savePatientToGroupSuccess, and addGroup through addGroupSuccess.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.BaseBean;
import com.common.bean.GroupListBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface SetPatientGroupContracts {
    interface SetPatientGroupView extends BaseView{
        void GetInfoSuccess(GroupListBean data);

        void savePatientToGroupSuccess(BaseBean baseBean);

        void addGroupSuccess(BaseBean baseBean);
    }

    abstract static class Presenter<V> extends BasePresenter<V> {
        public abstract void getPatientGroup();

        /**
         * group_ids and cencelids are already-joined strings of the ids to add and to remove.
         */
        public abstract void savePatientToGroup(String uid, String group_ids,String cencelids);

        public abstract void addGroup(String name);
    }
}
