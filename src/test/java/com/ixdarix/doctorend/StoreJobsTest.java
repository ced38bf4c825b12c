package com.ixdarix.doctorend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.store.activity.GoodsDetailActivity;
import com.ixdarix.doctorend.ui.store.activity.OrderDetailActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop jobs, from the Store tab, as the seeded doctor does them on the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the lists show several rows
public class StoreJobsTest {

    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /** The first view of this type in the dialog (the pay dialogs' fields and the pickers' wheels have no id). */
    private static <T extends View> T inDialog(Phone phone, Class<T> type) {
        return type.cast(find(phone.dialog().getWindow().getDecorView(), type));
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String text(Phone phone, int id) {
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /** The shown list items that show this name. */
    private static List<View> items(Phone phone, String name) {
        ArrayList<View> found = new ArrayList<>();
        List<View> items = new ArrayList<>();
        phone.top().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            if (v.isShown() && v.getParent() instanceof RecyclerView) items.add(v);
        }
        return items;
    }

    /** Taps the view with this id on the shown list item that shows this name and offers it. */
    private static Phone onItem(Phone phone, String name, int id) {
        for (View item : items(phone, name)) {
            View target = item.findViewById(id);
            if (target != null && target.isShown()) {
                target.performClick();
                return phone.settle();
            }
        }
        throw new AssertionError("no " + name + " item with " + phone.top().getResources().getResourceEntryName(id) + " on " + phone.describe());
    }

    private static Phone store() {
        return Phone.loggedIn().tap(R.id.mMain_rb3);
    }

    @Test
    public void storeTabShowsSalesGoodsInReviewAndOrdersToShipAndReceive() {
        Phone phone = store();
        assertEquals("623.70", text(phone, R.id.tv_amount));
        assertEquals(Arrays.asList("1", "2", "1"), Arrays.asList(text(phone, R.id.tv_shz), text(phone, R.id.tv_dfh), text(phone, R.id.tv_dsh)));
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("维生素C咀嚼片") && !texts.contains("复方甘草片") && !texts.contains("深海鱼油软胶囊"));
    }

    @Test
    public void goodsDetailOffersTheActionsOfItsStateAndTakesGoodsOffTheShelf() {
        Phone phone = store().tap(R.id.rl_shz);
        assertTrue(phone.describe(), phone.texts().contains("深海鱼油软胶囊") && !phone.texts().contains("维生素C咀嚼片"));
        phone.tap("深海鱼油软胶囊");
        assertEquals(GoodsDetailActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("编辑", "删除", "上架商品")) && !phone.texts().contains("商品下架"));
        phone.back().back().tap("维生素C咀嚼片");
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) phone.top().findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("shopdetails/801"));
        phone.tap("商品下架");
        assertEquals("下架成功", phone.toast());
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.tap(R.id.rl_spgl).tap("未上架");
        assertTrue(items(phone, "维生素C咀嚼片").get(0).findViewById(R.id.ll_off_sale).isShown());
    }

    @Test
    public void listedGoodsGoOffAndOnTheShelfAndOffShelfGoodsAreDeleted() {
        Phone phone = store().tap(R.id.rl_spgl);
        onItem(phone, "蒲地蓝消炎片", R.id.rl_xj);
        assertEquals("下架成功", phone.toast());
        phone.tap("未上架");
        onItem(phone, "蒲地蓝消炎片", R.id.rl_sc);
        assertEquals("删除成功", phone.toast());
        onItem(phone, "复方甘草片", R.id.rl_sj);
        assertEquals("上架成功", phone.toast());
        onItem(phone, "深海鱼油软胶囊", R.id.rl_sj);
        assertEquals("商品审核中，审核通过后即上架", phone.toast());
        List<String> offShelf = phone.texts();
        assertTrue(offShelf.toString(), offShelf.contains("深海鱼油软胶囊") && !offShelf.contains("蒲地蓝消炎片") && !offShelf.contains("复方甘草片"));
        List<String> onShelf = phone.tap("已上架").texts();
        assertTrue(onShelf.toString(), onShelf.contains("复方甘草片") && !onShelf.contains("蒲地蓝消炎片"));
    }

    @Test
    public void aNewPriceGoesBackToReviewAndShowsWhenEditedAgain() {
        Phone phone = store().tap(R.id.rl_spgl);
        onItem(phone, "蒲地蓝消炎片", R.id.rl_bj);
        assertEquals("26.50", text(phone, R.id.et_price));
        phone.type(R.id.et_price, "28.00").tap(R.id.tv_submit).tap("确认");
        assertEquals("提交成功", phone.toast());
        phone.tap("未上架");
        onItem(phone, "蒲地蓝消炎片", R.id.rl_bj1);
        assertEquals("28.00", text(phone, R.id.et_price));
    }

    @Test
    public void aNewGoodsNeedsAMainPictureAndGoesIntoReview() {
        Phone phone = store().tap(R.id.rl_tjsp).type(R.id.et_name, "家用制氧机").type(R.id.et_price, "1299").tap("医疗器械");
        phone.tap(R.id.rl_goods_info).type(R.id.et_xh, "FY-3").type(R.id.et_sccj, "鱼跃医疗").type(R.id.et_syrq, "需要氧疗者")
                .type(R.id.et_syff, "按说明书使用").type(R.id.et_zysx, "远离明火");
        phone.tap(R.id.tv_save);
        phone.tap(R.id.tv_submit);
        assertEquals("请添加商品主图", phone.toast());
        phone.tap(R.id.iv_picture);
        phone.pickPhoto();
        phone.tap(R.id.tv_submit);
        TestBackend.await(() -> phone.settle().top() instanceof MainActivity);
        assertEquals("商品信息已保存，可在商品管理未上架商品中查看", phone.toast());
        assertTrue(phone.tap(R.id.rl_shz).texts().contains("家用制氧机"));
    }

    @Test
    public void aPaidOrderIsShippedWithACourierAndShowsItsWaybill() {
        Phone phone = store().tap(R.id.rl_dfh).tap("蒲地蓝消炎片");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("买家已付款，等待发货", "赵磊", "北京市西城区金融街19号")));
        phone.tap(R.id.tv_shipments).tap(R.id.tv_submit);
        assertEquals("请选择快递公司", phone.toast());
        phone.tap(R.id.rl_goods_info);
        inDialog(phone, NumberPicker.class).setValue(1);
        phone.tap(R.id.tv_finish).type(R.id.et_courier_number, "ZT7309876543").tap(R.id.tv_submit).tap("确定");
        assertEquals("发货成功", phone.toast());
        phone.tap("待收货").tap("蒲地蓝消炎片");
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("已发货，等待买家收货", "中通快递", "ZT7309876543")));
    }
}
