/*
 * Pairs the invite-record view, which receives one loaded page of records, with an abstract
 * presenter that fetches a page by number, size and type.
 */
package com.ixdarix.doctorend.mvp.function.invite;

import com.common.entity.InviteDoctorRecord;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface InviteDoctorRecordContracts {

    interface InviteDoctorRecordView extends BaseView {
        void getRecordsSuccess(InviteDoctorRecord inviteDoctorRecord);
    }

    abstract class Presenter<V> extends BasePresenter<V> {

        public abstract void getRecords(int page, int num, String type);
    }
}
