/*
 * Lets a doctor upload a signature photo, choose service weekdays and an hour range, and submit
 * them as one multipart upload. The server reply decides whether the screen closes or moves on.
 * Photo capture runs through a TakePhoto proxy, which reports back through takeSuccess, takeFail
 * and takeCancel, and through invoke and onRequestPermissionsResult while a permission is pending.
 * The weekday chips share the selected list and one boolean per chip, and the click handler keeps
 * these in step with the chip styles. UploadUtil reports completion through onUploadDone, which
 * posts the reply to the handler for parsing and navigation.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.common.bean.DoccenterUploadInfo;
import com.common.utils.EmptyUtils;
import com.common.utils.FileUtils;
import com.common.utils.ListToStringUtils;
import com.common.utils.Md5Util2;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.UploadUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 开具电子处方  未授权
 */


public class ElectronicPrescriptionNoActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener,TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Shows the cropped signature photo after a capture; tapping it opens the sample dialog and
     * then the photo source chooser.
     */
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    /**
     * Made visible by takeSuccess once a photo has been taken.
     */
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.tv_everyday)
    TextView tvEveryday;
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
    @BindView(R.id.tv_Sunday)
    TextView tvSunday;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.bt_ktcffw)
    Button btKtcffw;
    /**
     * Codes are kept in click order, not weekday order; addList keeps out duplicates. The list is
     * sent as busdate on submit, even when it is empty.
     */
    private List<String> selected=new ArrayList<>();//0是周日，1-6 分别是 周一到周六
    /**
     * Despite its name, holds the local compressed image path set by takeSuccess. Submit is
     * refused while it is empty, and this file is uploaded as signpic.
     */
    private String headUrl="";
    /**
     * Both hours are two-digit strings from getTime. The defaults give 00 to 24, but the picker
     * only produces 00 to 23, so 24 stays only if no end hour is ever picked.
     */
    private String start_time="00";
    private String end_time="24";
    /**
     * Set by invoke only when a permission check has to wait; onRequestPermissionsResult passes it
     * back so the pending take-photo call can resume.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so the dialog callbacks never see
     * null here.
     */
    private TakePhoto takePhoto;
    /**
     * Caller tag from the intent bundle; fromChat or fromMine make a successful submit finish this
     * screen instead of opening the next one.
     */
    private String from;
    private ArrayList<String> label;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the TakePhoto proxy and restores its capture and crop state before the base
        // class setup runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initUpload(int code) {
    }
    private void initToolbar() {
        setTitle("电子处方");
        setBackArrow();
    }
    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        // Without a bundle, from stays null, and the handler treats that like any caller other
        // than chat or mine.
        if(getIntentBundle()!=null){
            from = getIntentBundle()
                    .getString("from");
        }
        //默认选中的是每天
        CheckedEveryDay();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // to store the temp information for crop image.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto needs the camera, gallery and crop results passed on here before it can call
        // takeSuccess or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a TakePhoto permission type, then resumes or fails the call
        // stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 点击上传签名照片出现的弹窗
     */
    private void showDiloagPhoto() {
        // Two dialogs in sequence: the sample image first, then, on confirm, the camera or gallery
        // chooser.
        DialogUtil.showExamplesSinglephoto(mActivity, "上传签名照片示例", "签名需清晰可见", R.mipmap.img_ystxsl2, "确认上传", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                DialogUtil dialogUtil = new DialogUtil();
                dialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                    @Override
                    public void onCamera() {
                        // The capture writes to the Uri from FileUtils and is cropped with the
                        // options from TakePhotoHelper before takeSuccess fires.
                        Uri imageUri = FileUtils.getUri();
                        //设置裁剪信息
                        CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    }

                    @Override
                    public void onPic() {
                        Uri imageUri = FileUtils.getUri();
                        //设置裁剪信息
                        CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, true);
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                });
            }
        });
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy that calls invoke for a permission check before each
            // take-photo method runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());

        // Only the compressed path is used, for both the preview and the later upload.
        File yushoulu_file = new File(result.getImage().getCompressPath());

        headUrl = result.getImage().getCompressPath();
        Glide.with(this).load(yushoulu_file).into(ivPicture);

        //再次上传照片
        tv_again.setVisibility(View.VISIBLE);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i(getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the system permission prompt is showing; the call parameters are kept so the
        // result callback can replay them.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.bt_ktcffw, R.id.iv_picture, R.id.tv_everyday, R.id.tv_Monday, R.id.tv_Tuesday, R.id.tv_Wednesday, R.id.tv_Thursday, R.id.tv_Friday, R.id.tv_Saturday, R.id.tv_Sunday, R.id.tv_start, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                showDiloagPhoto();
                break;
            case R.id.tv_everyday:
                // Both branches first reset every weekday chip and the list. Selecting fills the
                // list with 0 to 6 through CheckedEveryDay; deselecting leaves it empty, so no day
                // is chosen.
                clearAllDay();
                selected.clear();
                //点击一次每天会被选中 再次点击取消选定
                if(selectedEveryday){
                    clearEveryday();
                    selectedEveryday=false;
                }else {
                    CheckedEveryDay();
                }
                break;
            case R.id.tv_Monday:
                // clearList empties the list only when every day was selected, so picking one day
                // switches from every day to that day alone. Example: list 0..6, tap Monday gives
                // [1]; tap Wednesday gives [1, 3]; tap Monday again gives [3].
                clearList();
                clearEveryday();
                if(selectedMonday){
                    removeList("1");
                    selectedMonday=false;
                    clearMonday();
                }else {
                    setCheckedStyle(tvMonday);
                    addList("1");
                    selectedMonday=true;
                }
                break;
            case R.id.tv_Tuesday:
                // Same pattern as Monday, with code 2.
                clearList();
                clearEveryday();
                if(selectedTuesday){
                    removeList("2");
                    selectedTuesday=false;
                    clearTuesday();
                }else {
                    setCheckedStyle(tvTuesday);
                    addList("2");
                    selectedTuesday=true;
                }
                break;
            case R.id.tv_Wednesday:
                // Same pattern as Monday, with code 3.
                clearList();
                clearEveryday();
                if(selectedWednesday){
                    removeList("3");
                    selectedWednesday=false;
                    clearWednesday();
                }else {
                    setCheckedStyle(tvWednesday);
                    addList("3");
                    selectedWednesday=true;
                }
                break;
            case R.id.tv_Thursday:
                // Same pattern as Monday, with code 4.
                clearList();
                clearEveryday();
                if(selectedThursday){
                    removeList("4");
                    selectedThursday=false;
                    clearThursday();
                }else {
                    setCheckedStyle(tvThursday);
                    addList("4");
                    selectedThursday=true;
                }
                break;
            case R.id.tv_Friday:
                // Same pattern as Monday, with code 5.
                clearList();
                clearEveryday();
                if(selectedFriday){
                    removeList("5");
                    selectedFriday=false;
                    clearFriday();
                }else {
                    setCheckedStyle(tvFriday);
                    addList("5");
                    selectedFriday=true;
                }
                break;
            case R.id.tv_Saturday:
                // Same pattern as Monday, with code 6.
                clearList();
                clearEveryday();
                if(selectedSaturday){
                    removeList("6");
                    selectedSaturday=false;
                    clearSaturday();
                }else {
                    setCheckedStyle(tvSaturday);
                    addList("6");
                    selectedSaturday=true;
                }
                break;
            case R.id.tv_Sunday:
                // Sunday uses code 0, matching the 0-is-Sunday mapping of selected.
                clearList();
                clearEveryday();
                if(selectedSunday){
                    removeList("0");
                    selectedSunday=false;
                    clearSunday();
                }else {
                    setCheckedStyle(tvSunday);
                    addList("0");
                    selectedSunday=true;
                }
                break;
            case R.id.tv_start:
                //选择时间
                TimePickerView pvCustomTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        start_time=getTime(date);
                        tv_start.setText(getTime(date)+":00");
                    }
                })
                        .setTitleBgColor(0xFFFFFFFF)
                        .setTitleText("选择日期")
                        .setSubmitText("确定")
                        .setSubCalSize(15)
                        .setSubmitColor(0xFF212121)
                        .setCancelText("取消")
                        .setSubCalSize(15)
                        .setCancelColor(0xFF777777)
                        .setDividerColor(0xFFD7D7D7)
                        .setTextColorCenter(0xFF000000)
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier(2.5f)
                        .setLabel(null,null,null,"时","分",null)
                        .setType(new boolean[]{false, false, false, true, false, false})
                        .build();

                pvCustomTime.show();
                break;
            case R.id.tv_end:
                //选择时间
                TimePickerView pvCustomTime2 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        end_time=getTime(date);
                        tv_end.setText(getTime(date)+":00");
                    }
                })
                        .setTitleBgColor(0xFFFFFFFF)
                        .setTitleText("选择日期")
                        .setSubmitText("确定")
                        .setSubCalSize(15)
                        .setSubmitColor(0xFF212121)
                        .setCancelText("取消")
                        .setSubCalSize(15)
                        .setCancelColor(0xFF777777)
                        .setDividerColor(0xFFD7D7D7)
                        .setTextColorCenter(0xFF000000)
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier(2.5f)
                        .setLabel(null,null,null,"时","分",null)
                        .setType(new boolean[]{false, false, false, true, false, false})
                        .build();

                pvCustomTime2.show();
                break;
            case R.id.bt_ktcffw:
                //开始提交了
                if(EmptyUtils.isEmpty(headUrl)){
                    ToastUtil.showShort(this,"请上传签名照片");
                    return;
                }
                if(EmptyUtils.isEmpty(start_time)||EmptyUtils.isEmpty(end_time)){
                    ToastUtil.showShort(this,"请选择服务时间");
                    return;
                }
                // Hours compare as integers, so 08 to 17 passes, while 09 to 09 or 18 to 08 is
                // refused.
                if(Integer.parseInt(start_time)>=Integer.parseInt(end_time)){
                    ToastUtil.showShort(this,"结束时间不能小于等于开始时间");
                    return;
                }
                Logger.i(ListToStringUtils.listToString(selected));
                Logger.i(start_time+":00");
                Logger.i(end_time+":00");
                Logger.i(headUrl);
                Logger.i((String) Hawk.get("did"));

                UploadUtil uploadUtil = new UploadUtil();
                uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
                // TreeMap keeps keys sorted. sign is computed from id, busdate, busktime and
                // busjtime before it is inserted, so it is not part of its own input.
                Map<String, String> params = new TreeMap<>();
                // The id is read from Hawk under did; if no value is stored, string concatenation
                // sends the text null.
                params.put("id", "" + Hawk.get("did"));
                params.put("busdate",ListToStringUtils.listToString(selected));
                // Hours are sent as HH:00, for example 08:00 and 17:00.
                params.put("busktime",start_time+":00");
                params.put("busjtime",end_time+":00");
                params.put("sign", Md5Util2.createSign(params));
                // The file at headUrl goes under the form field signpic, and the result arrives in
                // onUploadDone.
                uploadUtil.uploadFile(headUrl, "signpic", "https://www.clinic.example/mobile/Docopen/doc_open", params);
                break;
        }
    }

    /**
     * Adds 0 through 6 to selected and clears every single-day flag. Both callers pass it an empty
     * list, since it appends without checking for duplicates. It does not restyle the day chips;
     * the everyday click does that with clearAllDay.
     */
    private void CheckedEveryDay(){
        //点击每天 选中每天
        setCheckedStyle(tvEveryday);
        for (int i=0;i<7;i++){
            selected.add(i+"");
        }
        selectedEveryday=true;
        selectedMonday=false;
        selectedTuesday=false;
        selectedWednesday=false;
        selectedThursday=false;
        selectedFriday=false;
        selectedSaturday=false;
        selectedSunday=false;
    }
    private String getTime(Date date){
        // HH gives a zero-padded 24-hour value, so a pick at 9 o'clock becomes 09, which parseInt
        // reads back as 9 at submit.
        SimpleDateFormat format = new SimpleDateFormat("HH");
        return format.format(date);
    }
    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // 上传结果交给主线程的 handler 处理
        Message msg = Message.obtain();
        // what 1 is the only code the handler acts on; the response code itself is not carried.
        msg.what = 1;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may touch
     * views and navigation.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                Logger.i("响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒");
                String info = (String) msg.obj;
                Logger.e("上传头像" + info);
                Gson gson = new Gson();
                DoccenterUploadInfo entityInfo;
                try {
                    // Gson returns null for empty input and throws on malformed JSON; both cases
                    // end below with a silent return and no toast.
                    entityInfo = gson.fromJson(info, DoccenterUploadInfo.class);
                } catch (JsonParseException e) {
                    entityInfo = null;
                }
                if (entityInfo == null) {
                    return;
                }
                entityInfo.getData();
                // Only code 1 counts as success; the toast below shows the server message in
                // either case.
                if(entityInfo.getCode()==1){
                    if("fromChat".equals(from)||"fromMine".equals(from)){
                        //从聊天初始化界面进来的直接返回到聊天界面
                        finish();
                    }else{
                        //跳转到下一界面
                        startAct(ElectronicPrescriptionYesActivity.class,true);
                    }

                }
                ToastUtil.showShort(mActivity, entityInfo.getMsg());
            }
            super.handleMessage(msg);

        }
    };
    /**
     * Each flag mirrors its chip's style; each is toggled by its click case and reset by
     * CheckedEveryDay.
     */
    private boolean selectedSunday=false;
    private boolean selectedMonday=false;
    private boolean selectedTuesday=false;
    private boolean selectedWednesday=false;
    private boolean selectedThursday=false;
    private boolean selectedFriday=false;
    private boolean selectedSaturday=false;
    /**
     * True while all seven codes are in selected; clearList uses it to drop them when a single day
     * is picked.
     */
    private boolean selectedEveryday=false;
    /**
     * Restores the unselected background and grey text only; the list and flags are left to
     * callers.
     */
    private void clearEveryday(){
        tvEveryday.setBackgroundResource(R.drawable.normal_bg);
        tvEveryday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    /**
     * Resets the style of every single-day chip without touching their flags.
     */
    private void clearAllDay(){
        clearMonday();
        clearTuesday();
        clearWednesday();
        clearThursday();
        clearFriday();
        clearSaturday();
        clearSunday();
    }
    private void clearMonday(){
        tvMonday.setBackgroundResource(R.drawable.normal_bg);
        tvMonday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    private void clearTuesday(){
        tvTuesday.setBackgroundResource(R.drawable.normal_bg);
        tvTuesday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    private void clearWednesday(){
        tvWednesday.setBackgroundResource(R.drawable.normal_bg);
        tvWednesday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    private void clearThursday(){
        tvThursday.setBackgroundResource(R.drawable.normal_bg);
        tvThursday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }

    private void clearFriday(){
        tvFriday.setBackgroundResource(R.drawable.normal_bg);
        tvFriday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    private void clearSaturday(){
        tvSaturday.setBackgroundResource(R.drawable.normal_bg);
        tvSaturday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    private void clearSunday(){
        tvSunday.setBackgroundResource(R.drawable.normal_bg);
        tvSunday.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    /**
     * Shared selected look for every chip: checked background and blue text.
     */
    private void setCheckedStyle(TextView view){
        view.setBackgroundResource(R.drawable.checked_bg);
        view.setTextColor(ContextCompat.getColor(mActivity,R.color.blue_51));
    }
    private void setNotCheckedStyle(TextView view){
        view.setBackgroundResource(R.drawable.not_checked_bg);
        view.setTextColor(ContextCompat.getColor(mActivity,R.color.col_b2));
    }
    /**
     * Ignores a code already in the list.
     */
    private void addList(String str){
        if(!selected.contains(str)){
            selected.add(str);
        }
    }
    /**
     * Removes by value, since the argument is a String rather than an index.
     */
    private void removeList(String str){
        selected.remove(str);
    }
    /**
     * Acts only when every day was selected; otherwise single-day picks keep adding up.
     */
    private void clearList(){
        if(selectedEveryday){
            selected.clear();
            selectedEveryday=false;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_prescription_no;
    }
}
