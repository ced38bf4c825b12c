/*
 * Defines the clinic-slot screen's contract. The view receives the slot list and the reply to
 * sending a slot. The presenter loads slots, optionally showing loading, and sends a chosen slot.
 */
package com.ixdarix.doctorend.mvp.function.appointment;

import com.common.bean.MZTimeBean;
import com.common.bean.SendCustomMessageBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface AppointmentTimeContracts {

    interface AppointmentView extends BaseView{
          void showGetInfo(MZTimeBean mzTimeBean);

          void showSendMZTimeSuccess(SendCustomMessageBean bean);
    }


    public abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void appointmentTime(boolean needLoading,Map<String, String> map);
        public abstract void sendMZTime(Map<String, String> map);
    }
}
