/*
 * Shows and edits a doctor's electronic prescription service settings: which weekdays it runs,
 * start and end hours, and a signature image. initData asks the presenter for the current
 * settings. showDZCFInfo fills the hour labels, stores the busdate day string, marks those days
 * with setDate(false) and downloads the signature into signFile on a background thread. The save
 * button first switches on an editable mode in which day buttons, hour pickers and the signature
 * respond; a second tap confirms in show1 and sends the day codes "0" to "6", the times and
 * signFile to the presenter. TakePhoto needs onCreate, onSaveInstanceState, onActivityResult and
 * permission results forwarded to it, which the lifecycle overrides below do.
 */
package com.ixdarix.doctorend.mvp.function.dzcf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.common.bean.BaseBean;
import com.common.bean.DZCFBean;
import com.common.listener.PickerListener;
import com.common.utils.FileUtils;
import com.common.utils.ListToStringUtils;
import com.common.utils.MapUtils;
import com.common.utils.PickViewUtils;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.common.utils.Url2FileUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.UploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class DZCFModifyActivity extends BaseMvpActivity<DZCFModifyContracts.DZCFModifyView, DZCFModifyPresenter> implements DZCFModifyContracts.DZCFModifyView, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.tv_Sunday)
    TextView tvSunday;
    @BindView(R.id.tv_Monday)
    TextView tvMonday;
    @BindView(R.id.tv_Tuesday)
    TextView tvTuesday;
    @BindView(R.id.tv_Wednesday)
    TextView tvWednesday;
    @BindView(R.id.tv_Thursday)
    TextView tvThursday;
    @BindView(R.id.tv_Friday)
    TextView tvFriday;
    @BindView(R.id.tv_Saturday)
    TextView tvSaturday;


    @BindView(R.id.tv_everyday)
    TextView tvEveryday;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    /**
     * One picker shared by the start and end labels; the type field decides which label a
     * selection writes to.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Day codes "0" (Sunday) to "6" (Saturday) that are sent as busdate on save; addList keeps
     * them free of duplicates.
     */
    private List<String> selected = new ArrayList<>();
    /**
     * Gates every day, hour and signature click; tv_save sets it to true and tv_stop sets it back
     * to false.
     */
    private boolean editable = false;
    /**
     * Hour labels from 00:00 to 24:00 (25 entries), built in initView and shown by the picker.
     */
    private List<String> list_hour = new ArrayList<>();
    private DZCFModifyPresenter dzcfModifyPresenter;
    /**
     * Set to "dzcf_start" or "dzcf_end" just before the picker is shown, so onOptionsSelect knows
     * which label to fill.
     */
    private String type;
    /**
     * The per-day flags track which buttons are checked during editing; setDate(true) sets them
     * for the stored days, and the read-only path leaves them false.
     */
    private boolean selectedSunday = false;
    private boolean selectedMonday = false;
    private boolean selectedTuesday = false;
    private boolean selectedWednesday = false;
    private boolean selectedThursday = false;
    private boolean selectedFriday = false;
    private boolean selectedSaturday = false;
    private boolean selectedEveryday = false;
    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so showDialogPhoto can use the
     * field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * pending pick.
     */
    private InvokeParam invokeParam;
    /**
     * Signature image that modifyDZCFInfo uploads; it comes from the downloaded server picture or,
     * after a new pick, from takeSuccess.
     */
    private File signFile;
    /**
     * Day string from the server; setDate checks it with contains per digit, and it must be
     * non-null before setDate runs, which holds only after a code-1 showDZCFInfo.
     */
    private String busdate;
    /**
     * Receives the upload response posted by showDZCFModifySuccess so parsing, finish and toasts
     * run in handleMessage on this handler's looper thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.i("响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒");
                String response = (String) msg.obj;
                // Code 1 means the change was accepted and the screen closes; any other code shows
                // the server message and stays open.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 1) {
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_dzcfmodify;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("电子处方");
        // Builds labels for i = 0..24, zero-padding single digits: 7 gives "07:00", 13 gives
        // "13:00", 24 gives "24:00".
        for (int i = 0; i < 25; i++) {
            if (i < 10) {
                list_hour.add("0" + i + ":00");
            } else {
                list_hour.add(i + ":00");
            }
        }
        // Must run after list_hour is filled, because the picker is given that list.
        initCustomOptionPicker();
    }


    @Override
    public void initData() {
        // The reply arrives in showDZCFInfo.
        dzcfModifyPresenter.getDZCFInfo(true, MapUtils.getMap());
    }


    @Override
    public void networkError() {
        loadingLayout.showState(getString(R.string.network_error));
    }

    /**
     * 条件选择器
     */
    private void initCustomOptionPicker() {
        PickViewUtils pickViewUtils = new PickViewUtils();
        //条件选择器初始化
        pvCustomOptions = pickViewUtils.getPickerBuilder(mActivity).build();
        pvCustomOptions.setPicker(list_hour);
        pickViewUtils.setPickerListener(new PickerListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into list_hour, e.g. index 8 gives "08:00".
                String name = list_hour.get(options1);
                switch (type) {
                    case "dzcf_start":
                        tvStart.setText(name);
                        break;
                    case "dzcf_end":
                        tvEnd.setText(name);
                        break;
                }
            }

            @Override
            public void onSubmit() {
                // Pushes the wheel's current selection out before closing, which reaches
                // onOptionsSelect.
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            }

            @Override
            public void onCancel() {
                pvCustomOptions.dismiss();
            }

        });
    }

    @Override
    public void showError() {
        loadingLayout.showState(getString(R.string.error_text));
    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.showContent();
    }


    @Override
    public void showDZCFInfo(DZCFBean dzcfBean) {
        // Only code 1 carries usable data; otherwise the server message is shown.
        if (dzcfBean.getCode() == 1) {
            DZCFBean.DataBean data = dzcfBean.getData();
            tvStart.setText(data.getBusktime());
            tvEnd.setText(data.getBusjtime());
            // busdate is stored before setDate(false), which reads it to draw the stored days and
            // preload selected.
            busdate = data.getBusdate();
            setDate(false);
            //先通过String路径得到Bitmap资源，再由Bitmap转化成File并显示出来
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap returnBitmap = Url2FileUtils.returnBitmap("https://www.doctor-service.example/" + data.getSignpic());
                    // Saving the download as a local file lets an unchanged signature be uploaded
                    // again with modifyDZCFInfo.
                    signFile = FileUtils.saveBitmapToFile(returnBitmap);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GlideUtils.loadFile(mActivity, signFile, ivPicture);
                        }
                    });
                }
            }).start();
        } else {
            ToastUtil.showShort(mActivity, dzcfBean.getMsg());
        }
    }

    @Override
    public void showDZCFModifySuccess(int status, String response) {
        // Message.obtain reuses a pooled message; what = 1 is the only value handleMessage acts
        // on.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = response;
        handler.sendMessage(msg);
    }

    /**
     * 停用电子处方服务
     *
     * @param baseBean 停用服务反馈
     */
    @Override
    public void showStopServiceSuccess(BaseBean baseBean) {
        // Code 1 means the service was stopped, so the screen closes.
        if (baseBean.getCode() == 1) {
            finish();
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    /**
     * 尝试关闭电子处方服务
     *
     * @param baseBean 关闭服务反馈
     */
    @Override
    public void showShutBusOrSuccess(BaseBean baseBean) {
        // Code 1 means the service may be closed and opens a dialog whose confirm calls
        // stopService; code 2 opens a notice with no negative button and no action; other codes
        // show the server message.
        if (baseBean.getCode() == 1) {
            show1("cancelable", "关闭服务后将不能接收患者以及药店的处方需求，确认关闭电子处方服务？", getString(R.string.qrgb), getString(R.string.zbgb));
        } else if (baseBean.getCode() == 2) {
            show1("not_cancelable", "尚未处方单需求没有完结，待处方需求完结后可关闭服务", getString(R.string.confirm), "");
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    /**
     * One handler for all buttons; day, hour and signature taps do nothing unless editable is
     * true.
     */
    @OnClick({R.id.iv_picture, R.id.tv_Sunday, R.id.tv_Monday, R.id.tv_Tuesday, R.id.tv_Wednesday, R.id.tv_Thursday, R.id.tv_Friday, R.id.tv_Saturday, R.id.tv_everyday, R.id.tv_start, R.id.tv_end, R.id.tv_save, R.id.tv_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The first tap enters edit mode: blue text, clickable signature, visible overlay
                // icon and retake hint, and setDate(true) marks the stored days as checked and
                // sets their flags.
                if (!editable) {
                    tvSave.setText("保存设置");
                    editable = true;
                    tvStop.setText("取消");
                    tvStart.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                    tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                    tvEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
                    ivPicture.setClickable(true);
                    iv.setVisibility(View.VISIBLE);
                    tvAgain.setVisibility(View.VISIBLE);
                    setDate(true);
                } else {
                    // The second tap only asks for confirmation; the request itself is built in
                    // show1 under "nodify_dzcf_setting".
                    show1("nodify_dzcf_setting", "确认修改处方设置？", getString(R.string.confirm), getString(R.string.cancel));
                }
                break;
            case R.id.tv_stop:
                // While editing, this button acts as cancel: it restores read-only labels and
                // colours, wipes day styling, selected and every flag, then setDate(false)
                // rebuilds selected from busdate, which discards unsaved day changes.
                if (editable) {
                    editable = false;
                    tvSave.setText("修改设置");
                    tvStop.setText("关闭服务");
                    tvStart.setTextColor(ContextCompat.getColor(mActivity, R.color.col_80));
                    tvHint.setTextColor(ContextCompat.getColor(mActivity, R.color.col_80));
                    tvEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.col_80));
                    ivPicture.setClickable(false);
                    iv.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    clearAllDay();
                    clearEveryday();
                    selected.clear();
                    selectedSunday = selectedMonday = selectedTuesday = selectedWednesday = false;
                    selectedThursday = selectedFriday = selectedSaturday = selectedEveryday = false;
                    setDate(false);
                } else {
                    // Outside edit mode it first asks the server whether the service can be
                    // closed; the answer goes to showShutBusOrSuccess.
                    dzcfModifyPresenter.shutBusOr(MapUtils.getCloseMap("3"));
                }
                break;
            case R.id.tv_start:
                if (!editable) {
                    return;
                }
                type = "dzcf_start";
                pvCustomOptions.show();
                break;
            case R.id.tv_end:
                if (!editable) {
                    return;
                }
                type = "dzcf_end";
                pvCustomOptions.show();
                break;
            case R.id.tv_everyday:
                if (!editable) {
                    return;
                }
                // Always clears weekday styling and the list first, so "every day" replaces any
                // single-day picks.
                clearAllDay();
                selected.clear();
                if (selectedEveryday) {
                    clearEveryday();
                    selectedEveryday = false;
                } else {
                    // Selecting "every day" fills selected with all seven codes "0".."6" and
                    // resets the single-day flags, so only the every-day highlight shows.
                    setCheckedStyle(tvEveryday);
                    for (int i = 0; i < 7; i++) {
                        selected.add(i + "");
                    }
                    selectedEveryday = true;
                    selectedMonday = false;
                    selectedTuesday = false;
                    selectedWednesday = false;
                    selectedThursday = false;
                    selectedFriday = false;
                    selectedSaturday = false;
                    selectedSunday = false;
                }
                break;
            case R.id.tv_Sunday:
                if (!editable) {
                    return;
                }
                // clearList drops the seven-code list only if every day was active, so the tapped
                // day starts a fresh selection: with every day on, tapping Sunday leaves selected
                // as ["0"].
                clearList();
                clearEveryday();
                // The same toggle pattern repeats for each weekday with its own code: a checked
                // day is removed, unflagged and restyled as normal, and an unchecked one is
                // styled, added and flagged.
                if (selectedSunday) {
                    removeList("0");
                    selectedSunday = false;
                    clearSunday();
                } else {
                    setCheckedStyle(tvSunday);
                    addList("0");
                    selectedSunday = true;
                }
                break;
            case R.id.tv_Monday:
                if (!editable) {
                    return;
                }
                clearList();
                clearEveryday();
                if (selectedMonday) {
                    removeList("1");
                    selectedMonday = false;
                    clearMonday();
                } else {
                    setCheckedStyle(tvMonday);
                    addList("1");
                    selectedMonday = true;
                }

                break;
            case R.id.tv_Tuesday:
                if (!editable) {
                    return;
                }
                clearList();
                clearEveryday();
                if (selectedTuesday) {
                    removeList("2");
                    selectedTuesday = false;
                    clearTuesday();
                } else {
                    setCheckedStyle(tvTuesday);
                    addList("2");
                    selectedTuesday = true;
                }

                break;
            case R.id.tv_Wednesday:
                if (!editable) {
                    return;
                }
                clearList();
                clearEveryday();
                if (selectedWednesday) {
                    removeList("3");
                    selectedWednesday = false;
                    clearWednesday();
                } else {
                    setCheckedStyle(tvWednesday);
                    addList("3");
                    selectedWednesday = true;
                }

                break;
            case R.id.tv_Thursday:
                if (!editable) {
                    return;
                }
                clearList();
                clearEveryday();
                if (selectedThursday) {
                    removeList("4");
                    selectedThursday = false;
                    clearThursday();
                } else {
                    setCheckedStyle(tvThursday);
                    addList("4");
                    selectedThursday = true;
                }

                break;
            case R.id.tv_Friday:
                if (!editable) {
                    return;
                }
                clearList();
                clearEveryday();
                if (selectedFriday) {
                    removeList("5");
                    selectedFriday = false;
                    clearFriday();
                } else {
                    setCheckedStyle(tvFriday);
                    addList("5");
                    selectedFriday = true;
                }

                break;
            case R.id.tv_Saturday:
                if (!editable) {
                    return;
                }
                clearList();
                clearEveryday();
                if (selectedSaturday) {
                    removeList("6");
                    selectedSaturday = false;
                    clearSaturday();
                } else {
                    setCheckedStyle(tvSaturday);
                    addList("6");
                    selectedSaturday = true;
                }

                break;
            case R.id.iv_picture:
                // The signature can be replaced only in edit mode.
                if (editable) {
                    showDialogPhoto();
                }
                break;
        }
    }

    /**
     * 清除"每天"选项的选中样式
     */
    private void clearEveryday() {
        tvEveryday.setBackgroundResource(R.drawable.normal_bg);
        tvEveryday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    /**
     * Resets styling only; selected and the day flags are left unchanged.
     */
    private void clearAllDay() {
        clearMonday();
        clearTuesday();
        clearWednesday();
        clearThursday();
        clearFriday();
        clearSaturday();
        clearSunday();
    }

    private void clearMonday() {
        tvMonday.setBackgroundResource(R.drawable.normal_bg);
        tvMonday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    private void clearTuesday() {
        tvTuesday.setBackgroundResource(R.drawable.normal_bg);
        tvTuesday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    private void clearWednesday() {
        tvWednesday.setBackgroundResource(R.drawable.normal_bg);
        tvWednesday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    private void clearThursday() {
        tvThursday.setBackgroundResource(R.drawable.normal_bg);
        tvThursday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    private void clearFriday() {
        tvFriday.setBackgroundResource(R.drawable.normal_bg);
        tvFriday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    private void clearSaturday() {
        tvSaturday.setBackgroundResource(R.drawable.normal_bg);
        tvSaturday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    private void clearSunday() {
        tvSunday.setBackgroundResource(R.drawable.normal_bg);
        tvSunday.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    /**
     * Read-only style for stored days, distinct from normal_bg, which marks days that are not
     * chosen.
     */
    private void setNotCheckedStyle(TextView textView) {
        textView.setBackgroundResource(R.drawable.not_checked_bg);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
    }

    private void setCheckedStyle(TextView textView) {
        textView.setBackgroundResource(R.drawable.checked_bg);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
    }

    /**
     * Prevents duplicates, since setDate(false) runs both on load and after each cancel and would
     * otherwise add the same codes again.
     */
    private void addList(String s) {
        if (!selected.contains(s)) {
            selected.add(s);
        }
    }

    /**
     * Removes the first equal string; nothing happens if the code is absent.
     */
    private void removeList(String s) {
        selected.remove(s);
    }

    /**
     * For each digit 0 to 6 found in busdate, checked=false draws the not-checked style and adds
     * the code to selected, while checked=true draws the checked style and sets the flag, relying
     * on selected already holding the codes. For example, a busdate containing "2" and "5" marks
     * Tuesday and Friday. Any match also clears the every-day style.
     */
    private void setDate(boolean checked) {
        if (busdate.contains("0")) {
            clearEveryday();
            if (checked) {
                setCheckedStyle(tvSunday);
                selectedSunday = true;
            } else {
                setNotCheckedStyle(tvSunday);
                addList("0");
            }
        }
        if (busdate.contains("1")) {
            clearEveryday();
            if (checked) {
                setCheckedStyle(tvMonday);
                selectedMonday = true;
            } else {
                setNotCheckedStyle(tvMonday);
                addList("1");
            }
        }
        if (busdate.contains("2")) {
            clearEveryday();
            if (checked) {
                setCheckedStyle(tvTuesday);
                selectedTuesday = true;
            } else {
                setNotCheckedStyle(tvTuesday);
                addList("2");
            }
        }
        if (busdate.contains("3")) {
            clearEveryday();
            if (checked) {
                setCheckedStyle(tvWednesday);
                selectedWednesday = true;
            } else {
                setNotCheckedStyle(tvWednesday);
                addList("3");
            }
        }
        if (busdate.contains("4")) {
            clearEveryday();
            if (checked) {
                setCheckedStyle(tvThursday);
                selectedThursday = true;
            } else {
                setNotCheckedStyle(tvThursday);
                addList("4");
            }
        }
        if (busdate.contains("5")) {
            clearEveryday();
            if (checked) {
                setCheckedStyle(tvFriday);
                selectedFriday = true;
            } else {
                setNotCheckedStyle(tvFriday);
                addList("5");
            }
        }
        if (busdate.contains("6")) {
            clearEveryday();
            if (checked) {
                setCheckedStyle(tvSaturday);
                selectedSaturday = true;
            } else {
                setNotCheckedStyle(tvSaturday);
                addList("6");
            }
        }
    }

    /**
     * Only affects the every-day state; it does nothing when single days were chosen.
     */
    private void clearList() {
        if (selectedEveryday) {
            selected.clear();
            selectedEveryday = false;
        }
    }

    /**
     * Shows the signature example dialog, then a camera or gallery chooser; both paths crop into a
     * fresh Uri with the same options, and the result arrives in takeSuccess.
     */
    private void showDialogPhoto() {
        DialogUtil.showExamplesSinglephoto(mActivity, "上传签名照片示例", "签名需清晰可见", R.mipmap.img_ystxsl2, "确认上传", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                    @Override
                    public void onCamera() {
                        Uri fileUri = FileUtils.getUri();
                        CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                        takePhoto.onPickFromCaptureWithCrop(fileUri, cropOptions);
                    }

                    @Override
                    public void onPic() {
                        Uri fileUri = FileUtils.getUri();
                        CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                        takePhoto.onPickFromGalleryWithCrop(fileUri, cropOptions);
                    }
                });
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        // The compressed image replaces the downloaded signature, so it is what the next save
        // uploads.
        signFile = new File(result.getImage().getCompressPath());
        GlideUtils.loadFile(mActivity, signFile, ivPicture);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i(getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * TakePhoto's proxy calls this before each operation; on WAIT the permission has been
     * requested, so the parameter is kept for resuming.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // TakePhoto is created and restored before super.onCreate, so the field is set before any
        // click uses it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public DZCFModifyPresenter createPresenter() {
        dzcfModifyPresenter = new DZCFModifyPresenter(this);
        return dzcfModifyPresenter;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its own pending state across recreation, so it is saved here too.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results reach TakePhoto through this forward.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Passes the stored invokeParam so a pick that was waiting for permission can continue.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Wraps TakePhotoImpl in a proxy bound to this activity so that invoke is consulted for
     * permissions before each call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * mode chooses what confirm does: stop the service, nothing, or submit the edited settings;
     * cancel never acts.
     */
    private void show1(final String mode, String cotent, String pos, String neg) {
        DialogUtil.showReturnTips(mActivity, getString(R.string.service_reminder), cotent, pos, neg, new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                switch (mode) {
                    case "cancelable":
                        dzcfModifyPresenter.stopService(MapUtils.getCloseMap("3"));
                        break;
                    case "not_cancelable":

                        break;
                    case "nodify_dzcf_setting":
                        // busdate is the selected codes in tap order (tapping Friday then Monday
                        // gives "5" before "1"), the times come from the labels, and the map is
                        // signed before upload with signFile.
                        Map<String, String> mapWithId = MapUtils.getMapWithId();
                        mapWithId.put("busdate", ListToStringUtils.listToString(selected));
                        mapWithId.put("busktime", tvStart.getText().toString());
                        mapWithId.put("busjtime", tvEnd.getText().toString());
                        Map<String, String> mapWithSign = MapUtils.getMapWithSign(mapWithId);
                        dzcfModifyPresenter.modifyDZCFInfo(mapWithSign, signFile);
                        break;
                }
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }
}
