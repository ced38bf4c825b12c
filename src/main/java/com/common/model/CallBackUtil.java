/*
 * Groups the callback interfaces through which model code hands results back to its callers. All
 * but four extend BaseResponse, whose onError(String) implementers must also supply;
 * getNumberListener, modifyStatus, doctorSendMessageListener and Spannable have no such error
 * path. Most declare a single getInfo taking the parsed response bean. A few name it differently
 * (save, getBase), and two take no argument because the data has already been written into a
 * shared object, as HomeModel does with Home.
 */
package com.common.model;

import com.common.base.BaseResponse;
import com.common.bean.AlidayuSendsmsInfo;
import com.common.bean.BaseBean;
import com.common.bean.ChatState;
import com.common.bean.DocGiftShop;
import com.common.bean.DocTitle;
import com.common.bean.DoccenterCenterInfo;
import com.common.bean.DocloginIssetpInfo;
import com.common.bean.DocloginLogin;
import com.common.bean.GiftShopDetail;
import com.common.bean.GroupListBean;
import com.common.bean.GroupUserBean;
import com.common.bean.IsSign;
import com.common.bean.IsUpgradeWindow;
import com.common.bean.NewAddPatientBean;
import com.common.bean.PatientListBean;
import com.common.bean.ServiceTime;
import com.common.bean.TestDemo;
import com.common.bean.UserData;
import com.common.bean.UserRecord;
import com.common.entity.DoctorTask;
import com.common.entity.ElectronicMedicalRecordInfo;
import com.common.entity.Home;
import com.common.entity.Inquiry;
import com.common.entity.InquiryLook;
import com.common.entity.InquiryModify;
import com.common.entity.InquiryRecord;
import com.common.entity.InviteDoctorRecord;
import com.common.entity.MedicalRecordContent;
import com.common.entity.MyGrade;
import com.common.entity.Value;
import com.common.entity.Visit;

import java.util.List;

/**
 * model层的接口
 */
public interface CallBackUtil {

    interface GetGroupList extends BaseResponse {
        void getInfo(GroupListBean groupList);
    }

    interface GetNewPatient  extends BaseResponse{
        void getInfo(NewAddPatientBean bean);
    }

    interface GetAllPatient  extends BaseResponse{
        void getInfo(PatientListBean patientList);
    }

    interface GetSMSInfo extends BaseResponse {
        void getInfo(AlidayuSendsmsInfo info);
    }

    interface GetGroupInfo extends BaseResponse {
        void getInfo(GroupUserBean groupList);

    }

    /**
     * Besides the login result, the callback gets an isLogin flag that the implementer must take
     * into account.
     */
    interface LoginSuccess extends BaseResponse{
        void getInfo(DocloginLogin login, boolean isLogin  );
    }

    interface GetIsOrNotRegistration extends BaseResponse{
        void getInfo(DocloginIssetpInfo info);
    }

    interface GetRecords extends BaseResponse{
        void getInfo(InviteDoctorRecord record);
    }

    /**
     * Receives the nested DataBean, not the whole DoccenterCenterInfo response.
     */
    interface GetDoctorInfo extends BaseResponse{
        void getInfo(DoccenterCenterInfo.DataBean t);
    }

    /**
     * InfoModel.getInfo1 calls getInfo with the zipped TestDemo first, then getInfo1 with the
     * article list that is fetched afterwards, so an implementer sees the two in that order.
     */
    interface Test extends BaseResponse{
        void getInfo(TestDemo testDemo);

        void getInfo1(Home.DocarticleArticleInfo info);
    }

    interface IsShowSign extends BaseResponse{
        void getInfo(IsSign t);
    }

    interface IsShowUpgrade extends BaseResponse{
        void getInfo(IsUpgradeWindow t);
    }

    interface GetExchangeLimit extends BaseResponse{
        void getInfo(BaseBean bean);
    }

    interface GetDetail extends BaseResponse{
        void getInfo(GiftShopDetail bean);
    }

    interface GetGoods extends BaseResponse{
        void getInfo(DocGiftShop bean);
    }

    interface GetValueInfo extends BaseResponse{
        void getInfo(Value bean);
    }

    interface GetDoctorTaskInfo extends BaseResponse{
        void getInfo(DoctorTask bean);
    }

    interface GetGradeInfo extends BaseResponse{
        void getInfo(MyGrade bean);
    }

    interface GetHintInfo extends BaseResponse{
        void getInfo(DocTitle bean);
    }

    interface GetUserRecord extends BaseResponse{
        void getInfo(UserRecord userRecord);
    }

    interface GetUserData extends BaseResponse{
        void getInfo(UserData userData);
    }

    interface getNumberListener {
        void getNumber(String number);
    }

    interface modifyStatus{
        void modifySuccess();
        void notNeedModify();
    }

    interface getInquiryLook extends BaseResponse{
        void getInfo(InquiryLook bean);
    }

    interface doctorSendMessageListener{
        void send();
        void refreshHint();
    }

    interface Spannable{
        void click();
    }

    interface getServiceTime extends BaseResponse{
        void getInfo(ServiceTime bean);
    }

    interface getChatState extends BaseResponse{
        void getInfo(ChatState chatState);
    }

    /**
     * No argument is passed: HomeModel.getPayInquiryList stores the online list on the Home it was
     * given before calling this, so the caller reads the result from that Home.
     */
    interface getPayInquiryList extends BaseResponse{
        void getInfo();
    }

    /**
     * HomeModel.getArticle1 delivers a Home on which only the article list has been set.
     */
    interface getArticleSuccess extends BaseResponse{
        void getInfo(Home bean);
    }

    /**
     * The Home delivered here carries only the online list.
     */
    interface refreshPayInquiryListSuccess extends BaseResponse{
        void getInfo(Home bean);
    }

    /**
     * HomeModel.getHomeData delivers a Home holding the index, article types, article list and
     * online list, and only after all four requests have succeeded.
     */
    interface getHomeSuccess extends BaseResponse{
        void getInfo(Home bean);
    }

    /**
     * As with getPayInquiryList, completion is signalled without data; the article list has
     * already been set on the caller's Home.
     */
    interface getArticle extends BaseResponse{
        void getInfo();
    }

    interface getInquiryRecord extends BaseResponse{
        void getInfo(InquiryRecord bean);
    }

    interface getInquiryRecordDetail extends BaseResponse{
        void getInfo(InquiryRecord.PayRecord bean);
    }

    interface getInquirySetInfo extends BaseResponse{
        void getInfo(Inquiry inquiry);
    }

    interface getInquiryModifyInfo extends BaseResponse{
        void getInfo(InquiryModify inquiryModify);
    }

    /**
     * Unlike its neighbours, the result method here is named save.
     */
    interface saveInquiryModify extends BaseResponse{
        void save(BaseBean bean);
    }

    interface getRecommendPrice extends BaseResponse{
        void getInfo(InquiryModify bean);
    }

    interface getBaseBean extends BaseResponse{
        void getBase(BaseBean bean);
    }

    interface GetVisitListSuccess extends BaseResponse{
        void getInfo(List<Visit> bean);
    }

    interface GetMedicalRecordContent extends BaseResponse{
        void getInfo(MedicalRecordContent bean);
    }

    interface GetElectronicMedicalRecordSuccess extends BaseResponse{
        void getInfo(ElectronicMedicalRecordInfo bean);
    }
}
