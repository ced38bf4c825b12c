/*
 * Pairs the group edit screen's result callbacks with the four network operations its presenter
 * must supply: add, load, delete and edit a group.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.BaseBean;
import com.common.bean.GroupUserBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface AddGroupContracts {
    interface AddGroupView extends BaseView {
        void addSuccess(BaseBean baseBean);

        void getGroupInfoSuccess(GroupUserBean groupUserBean);

        void delSuccess(BaseBean baseBean);

    }

    abstract class Presenter<V> extends BasePresenter<V> {

        /**
         * patient_ids is the joined uid string, and it is empty when the group has no patients.
         */
        public abstract void addGroup(String group_name, String patient_ids);

        public abstract void getGroupInfo(String group_id);

        public abstract void delGroup(String group_id);

        public abstract void editGroup(String group_id, String group_name, String patient_ids);
    }
}
