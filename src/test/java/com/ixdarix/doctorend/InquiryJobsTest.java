package com.ixdarix.doctorend;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Inquiry settings, the reading service price, the paid inquiry queue, inquiry records and forms, as a doctor does them. */
@RunWith(RobolectricTestRunner.class)
public class InquiryJobsTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    private static void item(Phone phone, int list, int position) {
        ((RecyclerView) phone.top().getWindow().getDecorView().findViewById(list))
                .findViewHolderForAdapterPosition(position).itemView.performClick();
        phone.settle();
    }

    private static String text(Phone phone, int id) {
        return ((TextView) phone.top().getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /** Closes the sign-in dialog that the Mine tab shows again each time the main screen comes back. */
    private static Phone signInClosed(Phone phone) {
        if (phone.dialog() != null) phone.back();
        return phone;
    }

    private static Phone mine(Phone phone) {
        return signInClosed(phone.tap(R.id.mMain_rb4));
    }

    @Test
    public void inquirySettingsApplyToTheChosenPatients() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_twwz).tap(R.id.tv_save);
        assertEquals("未选择患者", phone.toast());
        phone.tap(R.id.rl1).tap(R.id.tv_pay).tap(R.id.rb_custom).type(R.id.et, "60");
        item(phone, R.id.rv_free_day_num, 2);
        phone.tap("保存").tap(android.R.id.button1);
        assertEquals("付费问诊", text(phone, R.id.tv_inquiry));
        phone.tap(R.id.rl2);
        item(phone, R.id.rv, 1);
        phone.tap(R.id.tv_confirm);
        assertEquals("已选择1位患者", text(phone, R.id.tv_select));
        phone.tap(R.id.tv_save);
        assertEquals("问诊设定已完成", phone.toast());

        signInClosed(phone).tap(R.id.mMain_rb).tap(R.id.ll_view_all);
        item(phone, R.id.rv, 1);
        phone.tap("问诊设定");
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("患者张伟当前为付费问诊", "问诊价格:60元", "患者可在7天内免费发送消息")));
        phone.tap(R.id.tv_modify).tap(R.id.tv_free).tap("保存").tap(android.R.id.button1);
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("患者张伟当前为免费问诊", "患者发送消息无限制")));
    }

    @Test
    public void theReadingServicePriceIsSavedAndShownAgain() {
        Phone phone = mine(Phone.loggedIn()).tap(R.id.ll_ypfw);
        assertEquals("50元/次", text(phone, R.id.tv_price));
        phone.tap(R.id.rb_custom).tap(R.id.tv_save);
        assertEquals("需填写自定义价格", phone.toast());
        phone.type(R.id.et, "80").tap(R.id.tv_save);
        assertEquals("阅片服务设定已完成", phone.toast());
        signInClosed(phone).tap(R.id.ll_ypfw);
        assertEquals("80", text(phone, R.id.et));
    }
}
