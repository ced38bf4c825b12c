/*
 * Drives the Store tab's jobs end to end on a Robolectric phone, logged in as the seeded doctor,
 * against the test backend reset before each test. Phone taps, types and reads the screen. The
 * helpers here find RecyclerView rows by a text they show, drop rows on pager pages not in view,
 * and click a button inside a chosen row. Tests assert on shown texts, toasts, the top activity
 * and, where a job saves data, the backend's tables. The steps follow the order a user takes,
 * since each one depends on the screen the previous one left.
 */
package com.ixdarix.doctorend;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixdarix.doctorend.ui.MainActivity;
import com.ixdarix.doctorend.ui.store.activity.GoodsDetailActivity;
import com.ixdarix.doctorend.ui.store.activity.GoodsInfo1Activity;
import com.ixdarix.doctorend.ui.store.activity.GoodsInfoActivity;
import com.ixdarix.doctorend.ui.store.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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
        // Tests change goods and orders on the backend, so each one starts from the seed state.
        // Without this reset, the counts asserted below would depend on which test ran first.
        TestBackend.fresh();
    }

    /** The first view of this type in the dialog (the pay dialogs' fields and the pickers' wheels have no id). */
    private static <T extends View> T inDialog(Phone phone, Class<T> type) {
        // Takes the first match, so a dialog holding no view of that type throws instead of
        // returning null.
        return Phone.views(phone.dialog().getWindow().getDecorView(), type).get(0);
    }

    private static String text(Phone phone, int id) {
        // Reads the view with that id on the top activity. An id that is not on the shown screen
        // fails with a NullPointerException.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /** The shown list items that show this name. */
    private static List<View> items(Phone phone, String name) {
        ArrayList<View> found = new ArrayList<>();
        List<View> items = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the name, ignoring case, so the
        // name may be part of a longer text.
        phone.top().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // A row is kept only if it is shown, sits directly in a RecyclerView and is on the
            // pager page in view. A row matched by two of its texts is added twice, which matters
            // for the size checks in the tests.
            if (v.isShown() && v.getParent() instanceof RecyclerView && onScreen(v)) items.add(v);
        }
        return items;
    }

    /** Not on a page of a pager beside the one shown (the pager keeps its neighbouring pages too). */
    private static boolean onScreen(View v) {
        // Checks every ancestor, so a row under nested pagers must be on the current page of each
        // one.
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) v.getParent();
                // The page a child belongs to is read through ViewPager's internal infoForChild by
                // reflection. Its position field is then compared with the page in view.
                Object page = ReflectionHelpers.callInstanceMethod(pager, "infoForChild", ClassParameter.from(View.class, v));
                if (ReflectionHelpers.<Integer>getField(page, "position") != pager.getCurrentItem()) return false;
            }
        }
        return true;
    }

    /** Taps the view with this id on the shown list item that shows this name and offers it. */
    static Phone onItem(Phone phone, String name, int id) {
        // Rows are tried in the order found. The first one whose view with this id exists and is
        // shown is clicked, and settle lets the work it starts finish before the test goes on.
        for (View item : items(phone, name)) {
            View target = item.findViewById(id);
            if (target != null && target.isShown()) {
                target.performClick();
                return phone.settle();
            }
        }
        // The failure names the id by its resource entry name and describes the screen, so a
        // missing row or button reads plainly in the report.
        throw new AssertionError("no " + name + " item with " + phone.top().getResources().getResourceEntryName(id) + " on " + phone.describe());
    }

    private static Phone store() {
        // The third main tab is the Store tab, opened after the shared login.
        return Phone.loggedIn().tap(R.id.mMain_rb3);
    }

    @Test
    public void storeTabShowsSalesGoodsInReviewAndOrdersToShipAndReceive() {
        Phone phone = store();
        // From the seed: sales of 623.70, one goods in review, two orders to ship and one to
        // receive. The tab's list shows goods on sale but neither the off-shelf goods nor the one
        // in review.
        assertEquals("623.70", text(phone, R.id.tv_amount));
        assertEquals(Arrays.asList("1", "2", "1"), Arrays.asList(text(phone, R.id.tv_shz), text(phone, R.id.tv_dfh), text(phone, R.id.tv_dsh)));
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("维生素C咀嚼片") && !texts.contains("复方甘草片") && !texts.contains("深海鱼油软胶囊"));
        assertTrue(phone.tap(R.id.rl_dsh).texts().contains("已发货 等待用户收货"));
    }

    @Test
    public void goodsDetailOffersTheActionsOfItsStateAndDeletesAfterConfirming() {
        // The in-review entry opens a list holding only the goods in review.
        Phone phone = store().tap(R.id.rl_shz);
        assertTrue(phone.describe(), phone.texts().contains("深海鱼油软胶囊") && !phone.texts().contains("维生素C咀嚼片"));
        phone.tap("深海鱼油软胶囊");
        assertEquals(GoodsDetailActivity.class, phone.top().getClass());
        // A goods in review offers editing, deleting and listing, but not taking off the shelf.
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("编辑", "删除", "上架商品")) && !phone.texts().contains("商品下架"));
        // Cancelling the confirmation keeps both the goods and the screen. The later second tap on
        // the same label hits the dialog's own confirm button.
        phone.tap("删除").tap("取消");
        assertEquals(GoodsDetailActivity.class, phone.top().getClass());
        phone.tap("删除");
        assertTrue(phone.texts().contains("确定删除该商品吗？"));
        phone.tap("删除");
        assertEquals("删除成功", phone.toast());
        phone.back();
        // After deleting and going back, the in-review count on the Store tab has dropped from 1
        // to 0.
        assertEquals("0", text(phone, R.id.tv_shz));

        phone.tap("维生素C咀嚼片");
        // The detail page's WebView is the first child of the first child of R.id.container. A
        // layout change there breaks this cast.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) phone.top().findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("shopdetails/801"));
        phone.tap("商品下架");
        assertEquals("下架成功", phone.toast());
        // Taking the goods off the shelf closes the detail and returns to the main screen.
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.tap(R.id.rl_spgl).tap("未上架");
        // In goods management's off-shelf tab, the row now shows its off-sale marker.
        assertTrue(items(phone, "维生素C咀嚼片").get(0).findViewById(R.id.ll_off_sale).isShown());
    }

    @Test
    public void listedGoodsGoOffAndOnTheShelfAndOffShelfGoodsAreDeleted() {
        Phone phone = store().tap(R.id.rl_spgl);
        // Goods management rows carry their own buttons, so onItem clicks the one for this action
        // inside the named row.
        onItem(phone, "蒲地蓝消炎片", R.id.rl_xj);
        assertEquals("下架成功", phone.toast());
        phone.tap("未上架");
        onItem(phone, "蒲地蓝消炎片", R.id.rl_sc);
        assertEquals("删除成功", phone.toast());
        // An off-shelf goods is listed at once. A goods still in review only gets a message that
        // it goes on sale after review, and it stays in the off-shelf list.
        onItem(phone, "复方甘草片", R.id.rl_sj);
        assertEquals("上架成功", phone.toast());
        onItem(phone, "深海鱼油软胶囊", R.id.rl_sj);
        assertEquals("商品审核中，审核通过后即上架", phone.toast());
        List<String> offShelf = phone.texts();
        assertTrue(offShelf.toString(), offShelf.contains("深海鱼油软胶囊") && !offShelf.contains("蒲地蓝消炎片") && !offShelf.contains("复方甘草片"));
        List<String> onShelf = phone.tap("已上架").texts();
        // The listed goods moved to the on-shelf tab, and the deleted one is on neither tab.
        assertTrue(onShelf.toString(), onShelf.contains("复方甘草片") && !onShelf.contains("蒲地蓝消炎片"));
    }

    @Test
    public void aNewPriceGoesBackToReviewAndShowsWhenEditedAgain() {
        Phone phone = store().tap(R.id.rl_spgl);
        onItem(phone, "蒲地蓝消炎片", R.id.rl_bj);
        // The edit form opens with the current price.
        assertEquals("26.50", text(phone, R.id.et_price));
        phone.tap(R.id.tv_submit);
        // An unchanged form and then an empty price are each refused with their own toast.
        assertEquals("商品信息未更改", phone.toast());
        phone.type(R.id.et_price, "").tap(R.id.tv_submit);
        assertEquals("请填写商品价格", phone.toast());
        // A new price asks for confirmation. Afterwards the goods is found under off-shelf, behind
        // a different edit button, still showing the new price.
        phone.type(R.id.et_price, "28.00").tap(R.id.tv_submit).tap("确认");
        assertEquals("提交成功", phone.toast());
        phone.tap("未上架");
        onItem(phone, "蒲地蓝消炎片", R.id.rl_bj1);
        assertEquals("28.00", text(phone, R.id.et_price));
        // another type chosen, the toolbar's back asks before leaving
        phone.tap(R.id.tv2).tap("确定").click(Phone.views(phone.top().findViewById(R.id.common_title_tb), ImageButton.class).get(0));
        assertTrue(phone.texts().toString(), phone.texts().contains("商品信息已修改，尚未保存，是否确认返回"));
    }

    @Test
    public void aNewGoodsNeedsANamePictureAndItsInformationAndGoesIntoReview() {
        // Submitting checks the name, then the main picture, then the goods information, each with
        // its own toast. Each step fills just enough to reach the next check.
        Phone phone = store().tap(R.id.rl_tjsp).tap(R.id.tv_submit);
        assertEquals("请填写商品名称", phone.toast());
        phone.type(R.id.et_name, "板蓝根颗粒").type(R.id.et_price, "15.8").tap(R.id.tv_submit);
        assertEquals("请添加商品主图", phone.toast());
        phone.tap(R.id.iv_picture);
        // pickPhoto answers the picture chooser that the tap opened.
        phone.pickPhoto();
        phone.tap(R.id.tv_submit);
        assertEquals("请补充商品信息", phone.toast());

        // each kind has its own information form: a health product's, then a drug's with its dosage-form picker
        phone.tap("保健品").tap(R.id.rl_goods_info);
        assertEquals(GoodsInfoActivity.class, phone.top().getClass());
        phone.back().tap("药品").tap(R.id.rl_goods_info);
        assertEquals(GoodsInfo1Activity.class, phone.top().getClass());
        phone.tap(R.id.tv_save);
        assertEquals("请选择剂型", phone.toast());
        phone.tap(R.id.rl_goods_info);
        // The dosage-form wheel has no id. Setting it to value 3 chooses the form checked next in
        // tv_select.
        inDialog(phone, NumberPicker.class).setValue(3);
        phone.tap(R.id.tv_finish);
        assertEquals("颗粒剂", text(phone, R.id.tv_select));
        phone.type(R.id.et_sccj, "白云山制药").type(R.id.et_yxq, "24个月").type(R.id.et_pzwh, "国药准字Z44021940").type(R.id.et_gnzz, "清热解毒")
                .type(R.id.et_gg, "10g*20袋").type(R.id.et_yfyl, "开水冲服，一次1袋").type(R.id.et_zysx, "忌烟酒").tap(R.id.tv_save);

        phone.tap("审核后即上架售卖").tap(R.id.tv_submit);
        // Saving finishes asynchronously, so the main looper runs until the app is back on
        // MainActivity, for up to ten seconds.
        TestBackend.await(() -> phone.settle().top() instanceof MainActivity);
        assertEquals("商品信息已保存，可在商品管理未上架商品中查看", phone.toast());
        JsonObject saved = TestBackend.row("goods", "name", "板蓝根颗粒");
        // The backend row holds type "1", the chosen form in type2 and state "1".
        assertEquals(Arrays.asList("1", "颗粒剂", "1"), Arrays.asList(saved.get("type").getAsString(), saved.get("type2").getAsString(), saved.get("state").getAsString()));
        assertTrue(phone.tap(R.id.rl_shz).texts().contains("板蓝根颗粒"));
        phone.back().tap(R.id.rl_spgl).tap("未上架");
        // Exactly one off-shelf row, so the goods was saved once.
        assertEquals(1, items(phone, "板蓝根颗粒").size());
    }

    @Test
    public void theOrderTabsShowOrdersOfOneAndOfSeveralGoodsWithTheirDetails() {
        Phone phone = store().tap(R.id.rl_ddgl);
        // The orders screen opens on the unpaid tab, which holds one unpaid order for a single
        // goods.
        assertTrue(phone.describe(), items(phone, "用户已下单 暂未付款").size() == 1 && items(phone, "蒲地蓝消炎片").size() == 1);
        phone.tap("蒲地蓝消炎片");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertTrue(phone.describe(), phone.texts().contains("等待买家付款") && text(phone, R.id.tv_remaining_time).endsWith("内未付款 订单将关闭"));
        // An unpaid order shows a closing countdown and no ship button.
        assertTrue(!phone.top().findViewById(R.id.tv_shipments).isShown());

        phone.back().tap("待发货");
        View twoGoods = items(phone, "订单号：SY20240602").get(0);
        // The order of two goods shows both pictures, and the list shows three pieces totalling
        // 278.80.
        assertEquals(2, ((RecyclerView) twoGoods.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
        assertTrue(phone.texts().containsAll(Arrays.asList("共3件商品 合计：", "￥278.80")));
        // Clicking the row itself opens the detail, which lists each goods with its count.
        twoGoods.performClick();
        List<String> detail = phone.settle().texts();
        assertTrue(detail.toString(), detail.containsAll(Arrays.asList("维生素C咀嚼片", "x2", "医用电子血压计", "x1", "共3件商品 合计：", "请尽快发货")));

        phone.back().tap("已完成");
        // The done tab holds one completed order of four pieces.
        assertTrue(phone.describe(), items(phone, "用户已收货 订单已完成").size() == 1 && items(phone, "共4件商品 合计：").size() == 1);
    }

    @Test
    public void aPaidOrderIsShippedWithACourierAndANumberAndMovesToReceive() {
        Phone phone = store().tap(R.id.rl_dfh).tap("蒲地蓝消炎片");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        // The seeded paid order of this goods shows its buyer and address.
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("买家已付款，等待发货", "赵磊", "北京市西城区金融街19号")));
        // Shipping checks for the courier first and the tracking number second.
        phone.tap(R.id.tv_shipments).tap(R.id.tv_submit);
        assertEquals("请选择快递公司", phone.toast());
        phone.tap(R.id.rl_goods_info);
        // Courier wheel value 1 chooses the courier that the shipped order shows at the end.
        inDialog(phone, NumberPicker.class).setValue(1);
        phone.tap(R.id.tv_finish).tap(R.id.tv_submit);
        assertEquals("请填写快递单号", phone.toast());
        phone.type(R.id.et_courier_number, "ZT7309876543").tap(R.id.tv_submit).tap("确定");
        assertEquals("发货成功", phone.toast());
        // Once shipped, this order leaves the to-ship list while the other paid order stays.
        assertTrue(phone.describe(), items(phone, "蒲地蓝消炎片").isEmpty() && items(phone, "订单号：SY20240602").size() == 1);
        phone.tap("待收货").tap("蒲地蓝消炎片");
        // The detail under the receive tab shows the chosen courier and the typed number.
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("已发货，等待买家收货", "中通快递", "ZT7309876543")));
    }
}
