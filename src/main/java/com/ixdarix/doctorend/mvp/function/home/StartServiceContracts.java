/*
 * Declares the contract for opening and closing the service. Each presenter request takes a
 * parameter map, and each has a view callback named to match it. StartServiceActivity treats a
 * result code of 1 as success in every callback. In shutBusOr's callback it also handles code 2,
 * which means closing is not allowed.
 */
package com.ixdarix.doctorend.mvp.function.home;

import com.common.bean.BaseBean;
import com.common.bean.OrganizationNameBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface StartServiceContracts {
    interface StartServiceView extends BaseView{
        //开通门诊成功
        void showOpenSuccess(BaseBean baseBean);
        //关闭门诊成功
        void showCloseSuccess(BaseBean baseBean);
        //查询机构门诊名称
        void showOrganizationName(OrganizationNameBean organizationNameBean);
        //判断是否可以关闭门诊服务
        void showShutBusOrSuccess(BaseBean baseBean);

    }

    abstract class Presenter<V> extends BasePresenter<V> {
        //开启机构门诊服务
        public abstract void startService(boolean isOpen,Map<String,String> map);
        //关闭门诊服务
        public abstract void stopService(boolean isClose,Map<String,String> map);
        //查询机构门诊名称
        public abstract void getOrganizationName(Map<String,String> map);
        //判断是否可以关闭门诊服务
        public abstract void shutBusOr(Map<String,String> map);

    }
}
