/*
 * Static helpers that build and show the app's popups: sample-image dialogs, a bottom photo-source
 * picker, confirm/cancel prompts, a payment-password sheet, an SMS-code sheet, a payment-method
 * sheet that loads the user's bank cards, and assorted notice, sign-in, upgrade, text-input and
 * agreement dialogs. Most helpers create a dialog, set or inflate a layout, size its window, and
 * wire its views to a callback interface the caller passes in. Most of them dismiss themselves on
 * close or confirm, but the sign-in and upgrade dialogs are returned so the caller decides when to
 * close them. The password, SMS and login flows reuse showReturnTips for their confirmation step.
 * The only shared state is the static card list and its adapter, which the payment-method sheet
 * refills from a signed request whose result is delivered on the main thread.
 */
package com.ixdarix.doctorend.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.DocbankMybankcardInfo;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.ui.pay.activity.AddBankcardActivity;
import com.ixdarix.doctorend.ui.pay.minepay.SetForgetPaypwdActivity;
import com.ixdarix.doctorend.ui.pay.view.OnPasswordInputFinish;
import com.ixdarix.doctorend.ui.pay.view.PasswordView2;
import com.ixdarix.doctorend.ui.pay.view.PhoneSmsView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DialogUtil {

    //聊天使用实例图
    public static void showExamplesSinglephoto(Context context, String title, String content, int img, int bgResource, ToolbarListenter listenter) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        // The custom layout is set after show() so that it replaces the content AlertDialog
        // installs when it is first shown; set before show(), that default content would cover it.
        dialog.setContentView(R.layout.alertdialog_shili_liaojie);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);         //  此处可以设置dialog显示的位置为居中
        // The cast means context must be an Activity, or this line throws ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();   //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing the decor view padding lets the custom layout reach the window edges instead of
        // sitting inside the theme's default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tv_title = dialog.findViewById(R.id.title);
        TextView tv_content = dialog.findViewById(R.id.content);
        ImageView iv = dialog.findViewById(R.id.iv);
        Button bt = dialog.findViewById(R.id.bt);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_title.setText(title);
        tv_content.setText(content);
        iv.setImageResource(img);
        bt.setBackgroundResource(bgResource);
        // Runs the callback before dismiss, so the callback sees the dialog still showing.
        bt.setOnClickListener(view -> {
            listenter.onClickListenter();
            dialog.dismiss();
        });
    }

    //聊天使用实例图
    public static void showExamplesSinglephoto(Context context, String title, String content, int img, String bt_msg, ToolbarListenter listenter) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_shili_scqm);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);         //  此处可以设置dialog显示的位置为居中
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();   //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tv_title = dialog.findViewById(R.id.title);
        TextView tv_content = dialog.findViewById(R.id.content);
        ImageView iv = dialog.findViewById(R.id.iv);
        TextView bt = dialog.findViewById(R.id.bt);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_title.setText(title);
        tv_content.setText(content);
        iv.setImageResource(img);
        // Appending "" turns a null bt_msg into the text "null" rather than passing null to
        // setText.
        bt.setText(bt_msg + "");
        bt.setOnClickListener(view -> {
            listenter.onClickListenter();
            dialog.dismiss();
        });
    }

    //选择相机相册
    public static void showTakePhoto(Context context, TakePhotoListenter listener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_xiangjixiangce);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xiangjixiangce, null);
        TextView camera = view.findViewById(R.id.camera);
        TextView pic = view.findViewById(R.id.pic);
        TextView cancel = view.findViewById(R.id.cancel);
        camera.setOnClickListener(v -> {
            listener.onCamera();
            dialog.dismiss();
        });
        pic.setOnClickListener(v -> {
            listener.onPic();
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Gravity is set before show() so the dialog first appears anchored to the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        // Window attributes are changed again after show(), once the window is attached; the
        // attribute object is re-read here and edited in place.
        dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With BOTTOM gravity, y offsets the window upward from the bottom edge, here by 20
        // pixels.
        lp.y = 20;//设置Dialog距离底部的距离
        dialogWindow.setAttributes(lp);
        // Width and height are set on the same attribute object and applied a second time, so the
        // sheet spans the screen width and wraps its height.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//窗口充满
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    //提示弹窗，cancelable为true时不可通过点击外部或按键关闭
    public static void showReturnTips(Context context, String title, String content, String sure, String cancel, final DialogSureCancelListenter listener, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)//标题
                .setMessage(content)//内容
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSureListenter();
                    }
                }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelListenter();
                    }
                }).create();
        // Only when the flag is true are touches outside ignored and keys blocked; when it is
        // false the dialog keeps AlertDialog's default dismiss-on-outside-touch and back
        // behaviour.
        if (cancelable) {
            dialog.setCanceledOnTouchOutside(false);//点击外部Dialog不自动关闭，需要手动关闭
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes every key event, back included, while the dialog is visible, so
                    // only the two buttons can close it.
                    if (dialog != null && ((Dialog) dialog).isShowing()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        dialog.show();
        // getButton only returns the buttons after show() has created them, so the colouring has
        // to come after show(); both buttons get the same ARGB colour.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFF6191F4);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFF6191F4);
    }


    //支付弹窗
    public static void showPayDialog(Context context, PayListenter listener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_popwindow_pay2);
        Window window = dialog.getWindow();
        // The window is first stretched to fill the screen, then its attributes are narrowed below
        // to full width and wrapped height, anchored at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);         //  显示在底部
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();   //获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Applies the mystyle window animation for showing and hiding the sheet.
        window.setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(false);
        // The password view is found through the window, because the content was set directly on
        // the dialog rather than inflated into a View held here.
        PasswordView2 passwordView = window.findViewById(R.id.pwd_view);
        passwordView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
            }

            // Triggered by the password view's exit action: asks for confirmation in a second
            // dialog and dismisses this sheet only if the user confirms.
            @Override
            public void outfo() {
                showReturnTips(context, "", "确定退出吗？", "确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
            }

            @Override
            public void forgetPwd() {
                dialog.dismiss();
                ToastUtil.showShort(context, "忘记密码");
                Intent intent = new Intent(context, SetForgetPaypwdActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void inputFinish(TextView tv_pay_pwd) {
                // Forwards only when exactly six characters have been entered; for any other
                // length nothing happens and the sheet stays open.
                if (passwordView.getStrPassword().length() == 6) {
                    listener.onClick(passwordView.getStrPassword(), dialog, tv_pay_pwd);
                }
            }
        });
        //系统键监听
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Handles only the back key-down; returning true consumes it so the sheet stays
                // open and the confirmation appears, while other keys and the key-up fall through
                // as false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (dialog != null && ((Dialog) dialog).isShowing()) {
                        DialogUtil.showReturnTips(context, "", "确定退出吗？", "确定", "取消", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                // dialog here is the key listener's own parameter, which is this
                                // sheet, so confirming dismisses the sheet itself and not the
                                // confirmation prompt.
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }, false);
                    }
                    return true;
                } else return false;
            }
        });
    }

    //充值手机认证码
    public static void showPhoneSmsDialog(Context context, RechargeListenter listener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_popwindow_phonesms);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);         //  显示在底部
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();   //获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(false);
        PhoneSmsView phoneSmsView = window.findViewById(R.id.phone_sms);
        // Both text views are looked up inside the custom view so the caller can set the phone
        // number and drive the send-code countdown text.
        TextView bankelmValue = phoneSmsView.findViewById(R.id.tv_bankel);
        TextView tv_hqsms = phoneSmsView.findViewById(R.id.tv_hqsms);
        // Called before the input listener is attached and before postHttp, so the caller can fill
        // in the phone text first.
        listener.onTextPhone(bankelmValue, tv_hqsms);
        phoneSmsView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // Forwards whatever the view reports as its entered code, with no length check
                // here, together with the dialog so the caller can close it.
                listener.onClick(phoneSmsView.getStrPassword(), dialog);
            }

            @Override
            public void outfo() {
                showReturnTips(context, "", "确定退出吗？", "确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
            }

            @Override
            public void forgetPwd() {
                //发送验证码
                listener.sendSms(tv_hqsms);
            }

            @Override
            public void inputFinish(TextView tv_pay_pwd) {

            }
        });
        // Lets the caller start its request once the views are wired; this runs before the
        // back-key handler is set.
        listener.postHttp();
        //系统键监听
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Same back handling as the password sheet: the back key-down is consumed and
                // shows a confirmation that dismisses this sheet.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (dialog != null && ((Dialog) dialog).isShowing()) {
                        DialogUtil.showReturnTips(context, "", "确定退出吗？", "确定", "取消", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }, false);
                    }
                    return true;
                } else return false;
            }
        });
    }

    //收款支付方式
    public static void showPayFangshiDialog(Context context, boolean clearHiddn, boolean hidden_money, SelectPayListenter listener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_popwindow_pay);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);         //  显示在底部
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();   //获取对话框当前的参数值
        // Height is 0.6 of the display height; on a 1920-pixel-tall display that is (int)(1920 *
        // 0.6) = 1152 pixels.
        lp.height = (int) (d.getHeight() * 0.6);    //高度设置为屏幕的0.6
        lp.width = (int) WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mystyle);
        LinearLayout mh_ll_zfb = window.findViewById(R.id.ll_zfb);
        LinearLayout mh_ll_wx = window.findViewById(R.id.ll_wx);
        LinearLayout mh_ll_addcard = window.findViewById(R.id.ll_addcard);
        // When hidden_money is true the two fixed rows are hidden and get no click listeners, so
        // only bank cards and the add-card row remain.
        if (hidden_money) {
            mh_ll_zfb.setVisibility(View.GONE);
            mh_ll_wx.setVisibility(View.GONE);
        } else {
            mh_ll_zfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the fixed rows the first argument is a drawable resource id turned into
                    // a string, the id is the literal "1" or "2", and the phone text is empty.
                    listener.onClick(String.valueOf(R.mipmap.icon_zfb), "支付宝支付", "1", "", dialog);
                }
            });
            mh_ll_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(String.valueOf(R.mipmap.icon_wx), "微信支付", "2", "", dialog);
                }
            });
        }
        mh_ll_addcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-card screen and closes the sheet; the new card is not shown here
                // until the sheet is opened again.
                context.startActivity(new Intent(context, AddBankcardActivity.class));
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView rv_cardlist = window.findViewById(R.id.rv_cardlist);
        // A TreeMap keeps its keys in sorted order, so the signing helper sees the parameters in a
        // fixed order.
        Map<String, String> map = new TreeMap<>();
        // String concatenation turns a missing stored value into the text "null" rather than
        // failing here.
        map.put("id", "" + Hawk.get("did"));
        // The signature is computed before the "sign" entry is added, so the signature covers only
        // the other parameters and not itself.
        String sign = Md5Util2.createSign(map);
        map.put("sign",sign);
        // The request runs on an IO thread and its result is delivered through the main-thread
        // scheduler, so onNext runs after this method has assigned adapter below.
        ApiService.getInstance().api.postDocbankMybankcard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocbankMybankcardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocbankMybankcardInfo info) {
                        Logger.e("我的银行卡列表" + info.toString());
                        // With clearHiddn false, the cards from an earlier call stay in the shared
                        // list and the new ones are appended after them.
                        if (clearHiddn) {
                            list.clear();
                        }
                        // Cards are added only when the response code is 1 and the data list is
                        // non-empty; otherwise the list is left as it is (or empty if it was just
                        // cleared), and the adapter is refreshed either way.
                        if (info.getCode() == 1) {
                            if (info.getData() != null && info.getData().size() > 0) {
                                list.addAll(info.getData());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The adapter is rebuilt on every call but wraps the same static list, so the data that
        // onNext adds is what the new adapter shows.
        adapter = new BaseRecyclerAdapter<DocbankMybankcardInfo.DataBean>(context, list, R.layout.adapter_item_mypayfangshi) {
            @Override
            public void convert(BaseRecyclerHolder holder, DocbankMybankcardInfo.DataBean bean, int position, boolean isScrolling) {
                // Each row label is the bank name plus the card tail; bank "A" with numberu "1234"
                // gives "A (尾数1234)".
                holder.setText(R.id.tv_cardtype_name, bean.getBank_name() + " (尾数" + bean.getNumberu() + ")");
                // The image URL is formed by appending the card's img path to a fixed base
                // address.
                holder.setImageByUrl(R.id.iv_img, "https://www.doctor-app.example/" + bean.getImg());
            }
        };
        rv_cardlist.setLayoutManager(new LinearLayoutManager(context));
        rv_cardlist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the shared list directly, so it must match what the adapter is
                // currently showing.
                int id = list.get(position).getBindid();
                int cardtype = list.get(position).getCardtype();
                String img = list.get(position).getImg();
                String name = list.get(position).getBank_name();
                String numberu = list.get(position).getNumberu();
                String phone = "验证码已发送手机号" + list.get(position).getBanktel();
                bundle.putString("id", "" + id);
                bundle.putString("cardtype", "" + cardtype);
                bundle.putString("img", "" + img);
                bundle.putString("name", "" + name);
                bundle.putString("numberu", "" + numberu);
                // For a card, the listener gets the card's img path, the "name (尾数tail)" label,
                // the bind id as a string and a text that ends with the card's bank phone number.
                listener.onClick(img,name + " (尾数" + numberu + ")" , String.valueOf(id),phone, dialog);
            }
        });
    }
//收款
    public interface SelectPayListenter {
        void onClick(String img, String name, String id,String phone, AlertDialog dialog);
    }
    //充值
    public interface RechargeListenter {
        void onClick(String msg, AlertDialog dialog);

        void onTextPhone(TextView phone, TextView sms);

        void sendSms(TextView sms);

        void postHttp();
    }
    //提现
    public interface PayListenter {
        void onClick(String msg, AlertDialog dialog, TextView phone);
    }

    /**
     * Shared by every call to showPayFangshiDialog; it holds the bank cards shown by the latest
     * sheet.
     */
    private static List<DocbankMybankcardInfo.DataBean> list = new ArrayList<>();
    /**
     * Assigned on each showPayFangshiDialog call and read by that call's network callback to
     * refresh the rows.
     */
    private static BaseRecyclerAdapter<DocbankMybankcardInfo.DataBean> adapter;

    /**
     * Sample-image dialog using the same layout as the first overload, but the button only
     * dismisses and no callback is involved.
     */
    public static void showExamplesSinglephoto(Context context, String title, String content, int img) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_shili_liaojie);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);         //  此处可以设置dialog显示的位置为居中
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();   //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tv_title = dialog.findViewById(R.id.title);
        TextView tv_content = dialog.findViewById(R.id.content);
        ImageView iv = dialog.findViewById(R.id.iv);
        Button bt = dialog.findViewById(R.id.bt);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_title.setText(title);
        tv_content.setText(content);
        iv.setImageResource(img);
        bt.setOnClickListener(view -> {
            dialog.dismiss();
        });


    }

    /**
     * Sample dialog with left and right arrows that cycle through three built-in images; s is only
     * the image shown at first.
     */
    public static void showExamplesMorephoto(Context context, String title, String content, int s) {
        int[] imgs = {R.drawable.img_xgzssl, R.drawable.img_xgzssl2, R.drawable.img_xgzss3}; //图片资源id集合
        // A one-element array holds the current position, since the click lambdas cannot reassign
        // a captured local variable.
        int[] index = {0};
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_shili_liaojie2);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);         //  此处可以设置dialog显示的位置为居中
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();   //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tv_title = dialog.findViewById(R.id.title);
        TextView tv_content = dialog.findViewById(R.id.content);
        ImageView iv = dialog.findViewById(R.id.iv);
        ImageView iv_left = dialog.findViewById(R.id.iv_left);
        ImageView iv_right = dialog.findViewById(R.id.iv_right);
        Button bt = dialog.findViewById(R.id.bt);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_title.setText(title);
        tv_content.setText(content);
        iv.setImageResource(s);
        bt.setOnClickListener(view -> {
            dialog.dismiss();
        });
        iv_left.setOnClickListener(view -> {
            // Stepping left from 0 gives -1, which wraps to the last index 2, so the first left
            // tap shows the third image.
            index[0]--;
            if (index[0] < 0) {
                index[0] = imgs.length - 1;
            }
            iv.setImageResource(imgs[index[0]]);
        });

        iv_right.setOnClickListener(view -> {
            // Stepping right from 2 gives 3, which wraps to 0; the first right tap from the start
            // shows the second image.
            index[0]++;
            if (index[0] >= imgs.length) {
                index[0] = 0;
            }
            iv.setImageResource(imgs[index[0]]);
        });
    }


    //用户身份认证重复验证处理
    public static void showAuthentication(Context context, ToolbarListenter listener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.setCanceledOnTouchOutside(false);//点击外部Dialog不自动关闭，需要手动关闭
        // Set before show(): while the dialog is visible every key, back included, is consumed, so
        // outside touches and keys cannot close it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (dialog != null && ((Dialog) dialog).isShowing()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_authentication_sh);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);         //  此处可以设置dialog显示的位置为居中
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();   //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        Button bt = dialog.findViewById(R.id.bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener may be null; in that case the button only dismisses.
                if (listener != null) {
                    listener.onClickListenter();
                }
            }
        });
    }

    /**
     * Single callback used by the red-packet, sign-in and upgrade dialogs for their close or
     * accept actions.
     */
    public interface ClickListener {
        void cancel();
    }

    /**
     * Called by the upgrade dialog's look link.
     */
    public interface LookListener {
        void look();

    }

    /**
     * Receives the phone number typed into the invite dialog.
     */
    public interface addPhoneListener {
        void verify(String phone);

    }
    //添加分组
    public interface AddGroupListener {
        void addGroup(String groupName);

    }
    //解释 提示框
    public static void showExplainDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_explain, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 80% of the screen width; on a 1080-pixel-wide screen that is (int)(1080 *
        // 0.8) = 864 pixels.
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();
    }
    //加速 提示框
    public static void showSpeedDialog(Context context, int img_close, int img, int solid, String lose_efficacy, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_speed, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView iv = (ImageView) dialog.findViewById(R.id.iv);
        TextView tv_lose_efficacy = (TextView) dialog.findViewById(R.id.tv_lose_efficacy);
        TextView tv_circle = (TextView) dialog.findViewById(R.id.circle);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        iv_close.setImageResource(img_close);
        iv.setImageResource(img);
        tv_circle.setBackgroundResource(solid);
        // The expiry text is shown with " 失效" appended, e.g. "3天" becomes "3天 失效".
        tv_lose_efficacy.setText(lose_efficacy + " 失效");
        tv_content.setText(content);

        iv_close.setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();
    }

    //红包提示框
    public static void showRedPacDialog(Context context, double money, final ClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_pac, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_money = (TextView) dialog.findViewById(R.id.tv_money);

        // Concatenation formats the double with Java's default conversion, so 5 is shown as "5.0"
        // and 12.5 as "12.5".
        tv_money.setText(money + "");

        iv_close.setOnClickListener(view1 -> {
            dialog.dismiss();
            listener.cancel();
        });
        dialog.show();
    }

    //显示签到dialog
    public static Dialog showSignInDialog(Context context, String coinNum, String growth_value, String signDay, final ClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);

        TextView tv_day = (TextView) dialog.findViewById(R.id.tv_day);
        TextView tv_growth_value = (TextView) dialog.findViewById(R.id.tv_growth_value);
        TextView tv_coin_num = (TextView) dialog.findViewById(R.id.tv_coin_num);
        TextView tv_sign_in = (TextView) dialog.findViewById(R.id.tv_sign_in);

        tv_coin_num.setText(coinNum);
        tv_growth_value.setText(growth_value);
        tv_day.setText(signDay);
        // The growth line is hidden when growth_value is empty according to EmptyUtils and shown
        // otherwise.
        if (EmptyUtils.isEmpty(growth_value)) {
            tv_growth_value.setVisibility(View.GONE);
        } else {
            tv_growth_value.setVisibility(View.VISIBLE);
        }

        dialog.setCanceledOnTouchOutside(false);
        //屏蔽返回键
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        tv_sign_in.setOnClickListener(view1 -> {
            listener.cancel();
        });
        dialog.show();
        return dialog;
    }


    /**
     * Shows the upgrade dialog, reusing the passed dialog when it is non-null, and returns it;
     * none of its actions dismiss it, so the caller closes it through the returned reference.
     */
    public static Dialog showUpGradeDialog(final Dialog dialog, Context context, int img_grade, int img_close, int solid, int img_look, String title, String content, String score, String money, int img_icon, int look_color, final ClickListener listener, LookListener lookListener) {
        Dialog dialog1 = dialog;
        // A reused dialog is not re-inflated, so it must already hold the upgrade layout or the
        // lookups below find nothing.
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_upgrade, null);
            dialog1 = new Dialog(context, R.style.custom_dialog);
            dialog1.setContentView(view);
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog1.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog1.getWindow().setAttributes(lp);

        ImageView iv_close = (ImageView) dialog1.findViewById(R.id.iv_close);
        ImageView iv_grade = (ImageView) dialog1.findViewById(R.id.iv_grade);
        TextView tv_title = (TextView) dialog1.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) dialog1.findViewById(R.id.tv_content);
        TextView tv_score = (TextView) dialog1.findViewById(R.id.tv_num);
        TextView tv_money = (TextView) dialog1.findViewById(R.id.tv_num1);
        TextView tv_accept = (TextView) dialog1.findViewById(R.id.tv_accept);
        TextView tv_look = (TextView) dialog1.findViewById(R.id.tv_look);

        iv_grade.setImageResource(img_grade);
        iv_close.setImageResource(img_close);
        tv_accept.setBackgroundResource(solid);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_score.setText(score);
        tv_money.setText(money);

        // The same icon drawable is placed at the start of both the score and the money text.
        Drawable img = context.getResources().getDrawable(img_icon);
        tv_score.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        tv_money.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        Drawable img2 = context.getResources().getDrawable(img_look);
        // look_color is a colour resource id, resolved through ContextCompat against the current
        // theme.
        tv_look.setTextColor(ContextCompat.getColor(context,look_color));
        tv_look.setCompoundDrawablesWithIntrinsicBounds(null, null, img2, null);

        dialog1.setCanceledOnTouchOutside(false);
        //屏蔽返回键
        dialog1.setOnKeyListener((dialog2, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        // Listeners are set again on every call, replacing those of an earlier call when the
        // dialog is reused.
        iv_close.setOnClickListener(view1 -> {
            listener.cancel();
        });

        tv_accept.setOnClickListener(view1 -> {
            listener.cancel();
        });

        tv_look.setOnClickListener(view1 -> {
            lookListener.look();
        });
        dialog1.show();

        return dialog1;
    }

    /**
     * Unlike the other helpers this is an instance method, so it needs a DialogUtil object; it
     * shows an image and, on the button, dismisses and then runs the listener.
     */
    public void showExamplesSinglephoto(Context context, int img, ToolbarListenter listener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_renzheng_queding);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);         //  此处可以设置dialog显示的位置为居中
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();   //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        ImageView iv = dialog.findViewById(R.id.iv);
        iv.setImageResource(img);
        Button bt = dialog.findViewById(R.id.bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickListenter();
            }
        });
    }

    //解释提示框
    public static void showDescriptionDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_block_description, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);

        TextView tv_i_know = (TextView) dialog.findViewById(R.id.tv_i_know);
        tv_i_know.setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();
    }

    //邀请手机号 弹窗
    public static void showInvitePhoneNum(Context context, final addPhoneListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_phone, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);

        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_verify = (TextView) dialog.findViewById(R.id.tv_verify);
        EditText et = (EditText) dialog.findViewById(R.id.et);

        tv_cancel.setOnClickListener(view1 -> dialog.dismiss());
        tv_verify.setOnClickListener(view1 -> {
            listener.verify(SetAttributeUtils.getText(et));
            dialog.dismiss();
        });
        dialog.show();
    }
    //添加群分组 弹窗
    public static void showAddGroup(Context context, final AddGroupListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_group, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);

        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_verify = (TextView) dialog.findViewById(R.id.tv_save );
        EditText et = (EditText) dialog.findViewById(R.id.et);

        tv_cancel.setOnClickListener(view1 -> dialog.dismiss());
        tv_verify.setOnClickListener(view1 -> {
            listener.addGroup(SetAttributeUtils.getText(et));
            dialog.dismiss();
        });
        dialog.show();
    }
    //去登录 弹窗
    public static void showToLoginDialog(Context context) {
        DialogUtil.showReturnTips(context, "", "登录后可使用此功能", "去登录", "", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                ToAnotherActivity.toLoginActivity(context);
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }

    //协议1
    public static void showProtocol1(Context context,  final ConfirmListener1 listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null);
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(view);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) dialog.findViewById(R.id.tv_agree);
        TextView tv_hint = (TextView) dialog.findViewById(R.id.tv_hint);

        // Fills the hint text view with the agreement text through the protocol helper.
        ProtocolUtilsKt.setProtocol1(context,tv_hint);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before calling the listener, while agree below calls the
                // listener first and dismisses after it.
                dialog.dismiss();
                listener.cancel();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Result of the agreement dialog: confirm on agree, cancel on decline.
     */
    public interface ConfirmListener1 {
        void cancel();

        void confirm();

    }
}
