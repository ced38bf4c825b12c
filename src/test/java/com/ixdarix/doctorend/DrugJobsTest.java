package com.ixdarix.doctorend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.doctorend.mvp.function.medicalrecord.ElectronicMedicalRecordActivity;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.ui.home.activity.news.YDCFActivity;
import com.ixdarix.doctorend.ui.patients.activity.KJCFActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prescriptions, drug advice, pharmacy requests, partner pharmacies and medical records, as a doctor reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DrugJobsTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /** The chat with the first patient of Home's paid-inquiry list (王芳). */
    private static Phone chat() {
        Phone phone = Phone.loggedIn();
        row(phone, R.id.rv_home_xswz, 0).performClick();
        return phone.settle();
    }

    /** The Mine tab, past the daily sign-in dialog. */
    private static Phone mine(Phone phone) {
        phone.tap(R.id.mMain_rb4);
        return phone.dialog() != null ? phone.back() : phone;
    }

    /** The row of a list at this position, scrolled into view. */
    private static View row(Phone phone, int list, int position) {
        return row(phone, (RecyclerView) phone.top().getWindow().getDecorView().findViewById(list), position);
    }

    private static View row(Phone phone, RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row that shows this text, in the lists with this id (the pages of a pager hold one each). */
    private static Phone tapRow(Phone phone, int list, String text) {
        List<View> lists = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), list, lists);
        for (View rv : lists) {
            for (int i = 0; i < ((RecyclerView) rv).getAdapter().getItemCount(); i++) {
                View row = row(phone, (RecyclerView) rv, i);
                if (texts(row).contains(text + "|")) {
                    row.performClick();
                    return phone.settle();
                }
            }
        }
        throw new AssertionError("no row \"" + text + "\" on " + phone.describe());
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    @Test
    public void aPrescriptionWrittenInTheChatReachesThePatientAndTheRecords() {
        Phone phone = chat().tap("开处方");
        assertEquals(KJCFActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("王芳"));

        phone.tap(R.id.rl_hzxx);
        assertTrue(phone.texts().toString(), phone.texts().contains("慢性胃炎"));
        phone.tap(R.id.tv_save);

        phone.tap("手动添加药品");
        View drug = row(phone, R.id.rv, 0);
        type(drug, R.id.et_name, "复方甘草片");
        type(drug, R.id.et_num, "2");
        type(drug, R.id.et_ypgg, "100片");
        type(drug, R.id.et_yfyl, "口服，一次3片，一日3次");
        phone.tap(R.id.tv_save);
        assertTrue(phone.texts().toString(), phone.texts().contains("复方甘草片") && phone.texts().contains("x2"));

        phone.tap("生成处方");
        assertEquals("请填写患者主诉", phone.toast());
        phone.type(R.id.et2, "咳嗽三天，咽痛").type(R.id.et1, "上呼吸道感染").tap("生成处方").tap("确定");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        phone.back();
        row(phone, R.id.rv_home_xswz, 0).performClick();
        assertTrue(phone.settle().texts().toString(), phone.texts().contains("医生为王芳开具了电子处方"));

        phone.back();
        mine(phone).tap(R.id.ll_cfjl);
        List<String> records = phone.texts();
        assertTrue(records.toString(), records.indexOf("患者姓名： 王芳") >= 0 && records.indexOf("患者姓名： 王芳") < records.indexOf("患者姓名： 赵磊"));
        tapRow(phone, R.id.rv_list, "患者姓名： 王芳");
        assertEquals(YDCFActivity.class, phone.top().getClass());
    }

    @Test
    public void drugAdviceFromADrugstoreIsSentToThePatientWithinTheStock() {
        Phone phone = chat().tap("开药建议");
        assertTrue(phone.texts().toString(), phone.texts().contains("康宁大药房"));
        tapRow(phone, R.id.rv, "康宁大药房");
        assertTrue(phone.texts().toString(), phone.texts().contains("阿莫西林胶囊"));

        phone.tap(R.id.rl_search).type(R.id.et, "阿奇");
        assertTrue(texts(row(phone, R.id.rv, 0)), texts(row(phone, R.id.rv, 0)).contains("阿奇霉素片|"));
        for (int i = 0; i < 3; i++) row(phone, R.id.rv, 0).findViewById(R.id.iv_add).performClick();
        assertEquals(phone.top().getString(R.string.understock), phone.toast());

        phone.tap(R.id.tv_recommend).tap("确定");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("医生为您推荐了1种药品"));
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = wheel(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void changedPrescriptionHoursAreKept() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_dzcf);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("08:00", "18:00")));
        signature(phone.tap("修改设置")).tap(R.id.tv_end);
        wheel(phone.dialog().getWindow().getDecorView()).setValue(20);
        phone.tap(R.id.tv_finish).tap("保存设置").tap("确认");
        assertEquals(MainActivity.class, phone.top().getClass());

        phone.tap(R.id.ll_dzcf);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("08:00", "20:00")));
    }

    /** Uploads a signature picture: the example dialog, then "album", and the gallery hands back a picture. */
    private static Phone signature(Phone phone) {
        return phone.tap(R.id.iv_picture).tap(R.id.bt).pickPhoto();
    }

    @Test
    public void aDoctorWhoClosedThePrescriptionServiceEnrolsAgainBeforePrescribing() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_dzcf).tap("关闭服务").tap("确认关闭");
        phone.tap(R.id.mMain_rb);
        row(phone, R.id.rv_home_xswz, 0).performClick();
        phone.settle().tap("开处方");
        assertTrue(phone.texts().toString(), phone.texts().contains("您尚未开通电子处方服务，是否前往开通？"));
        phone.tap("确定");
        assertEquals(ElectronicPrescriptionNoActivity.class, phone.top().getClass());

        phone.tap("开通处方服务");
        assertEquals("请上传签名照片", phone.toast());
        signature(phone).tap("开通处方服务");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());

        phone.tap("开处方");
        assertEquals(KJCFActivity.class, phone.top().getClass());
    }

    @Test
    public void pharmacyRequestsAreRefusedOrTakenAndIssued() {
        Phone phone = Phone.loggedIn().tap("电子处方");
        tapRow(phone, R.id.rv_ydcfxq, "患者姓名： 周强").tap("拒绝接单");
        phone.type(R.id.et_jjyy, "头孢过敏，建议线下就诊").tap("拒绝接单");
        assertEquals("已拒绝接单", phone.toast());
        phone.back().tap("电子处方");
        assertFalse(phone.texts().toString(), phone.texts().contains("患者姓名： 周强"));

        tapRow(phone, R.id.rv_ydcfxq, "患者姓名： 陈静").tap("接单");
        assertTrue(phone.texts().toString(), phone.texts().contains("患者主诉：咳嗽三天，咽痛，无发热"));
        phone.type(R.id.et_zdjg, "急性咽炎").type(R.id.et_zdyj, "多饮水，按时服药").tap("提交");
        assertEquals("处方已开具，等待药店审核", phone.toast());
        phone.back().tap("电子处方");
        assertTrue(texts(row(phone, R.id.rv_ydcfxq, 0)), texts(row(phone, R.id.rv_ydcfxq, 0)).startsWith("已开具|"));

        phone.back();
        mine(phone).tap(R.id.ll_cfjl).tap("药店处方记录");
        tapRow(phone, R.id.rv_list, "患者姓名： 陈静");
        assertEquals(YDCFActivity.class, phone.top().getClass());
    }

    @Test
    public void agreeingToAPharmacyAndEndingACooperation() {
        Phone phone = Phone.loggedIn().tap("合作药店").tap("申请记录");
        assertTrue(phone.texts().toString(), phone.texts().contains("同心药房"));
        row(phone, R.id.record_jilu, 0).findViewById(R.id.tv_tyhz).performClick();
        phone.settle().tap("确定");
        assertEquals("已同意合作", phone.toast());
        phone.tap("合作中药店");
        assertTrue(phone.texts().toString(), phone.texts().contains("同心药房"));

        tapRow(phone, R.id.rv_list, "康宁大药房").tap("药店信息");
        assertTrue(phone.texts().toString(), phone.texts().contains("合作中"));
        phone.tap("终止合作").type(R.id.et, "药店距离太远").tap("提交").tap("确定");
        assertEquals("已提交终止申请，等待药店确认", phone.toast());
        phone.back().tap("药店信息");
        assertTrue(phone.texts().toString(), phone.texts().contains("终止审核中") && phone.texts().contains("药店距离太远"));
    }

    @Test
    public void aMedicalRecordAddedFromThePatientsRecordsShowsThere() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_task_center);
        row(phone, R.id.rv_daily, 0).findViewById(R.id.tv_to_complete).performClick();
        tapRow(phone.settle(), R.id.rv, "赵磊").tap(R.id.iv_electronic_medical_record);
        assertTrue(phone.texts().toString(), phone.texts().contains("诊断：急性支气管炎"));

        phone.tap("添加病历").tap("保存并发送给患者");
        assertEquals("请填写患者主诉", phone.toast());
        phone.tap(R.id.rl_patient_complain).type(R.id.et1, "咳嗽咳痰三天，夜间加重");
        phone.tap(R.id.tv_execute);
        phone.tap(R.id.rl_diagnosis).type(R.id.et1, "慢性支气管炎急性发作");
        phone.tap(R.id.tv_execute);
        phone.tap("保存并发送给患者");
        assertEquals(SendAMessageActivity.class, phone.top().getClass());

        phone.back().tap(R.id.iv_electronic_medical_record);
        assertEquals(ElectronicMedicalRecordActivity.class, phone.top().getClass());
        assertTrue(phone.texts().toString(), phone.texts().contains("诊断：慢性支气管炎急性发作"));
    }
}
