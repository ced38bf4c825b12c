/*
 * Collects a new product from a form: name, price, one main picture, a grid of extra pictures, a
 * three-way category tag choice and a two-way listing-state choice. Category details come back
 * from one of three detail screens through onActivityResult, which stores them in that category's
 * fields and in goods1, goods2 or goods3, so reopening a screen shows the earlier input. Pictures
 * come from TakePhoto; isMasterMap, isSelect and pos are set before a pick starts, and takeSuccess
 * reads them to decide where the cropped path goes. On submit the form is checked, a sorted
 * parameter map is signed and sent with three picture lists through UploadUtil, and the reply is
 * parsed on the handler to either close the page or show the server message.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.bean.BaseBean;
import com.common.bean.GoodsBean;
import com.common.utils.EmptyUtils;
import com.common.utils.FileUtils;
import com.common.utils.Md5Util2;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SelectPicAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.UploadUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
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
 * description: 添加商品
 */
public class AddGoodsActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;
    @BindView(R.id.gv_figure)
    GridView gv_figure;
    /**
     * Paths of the grid pictures. The same list object is handed to SelectPicAdapter, so changing
     * it and calling notifyDataSetChanged updates the grid. It is uploaded under "picarr[]".
     */
    private List<String> list = new ArrayList<>();
    private SelectPicAdapter selectPicAdapter;
    private TakePhoto takePhoto;
    /**
     * isSelect and pos are set when a grid cell is tapped and read later in takeSuccess: true
     * means replace the picture at pos, false means append a new one.
     */
    private boolean isSelect;
    private int pos;
    // 要在权限申请成功后，调用TakePhoto的方法，由于Activity的生命周期，我们将要执行的方法传递给invokeParam，再super.onRequestPermissionsResult中执行方法。
    private InvokeParam invokeParam;
    //药品参数
    private int yp_type;
    /**
     * Filled only from GoodsInfo1Activity's result. yp_yf is a zero-based index that submit sends
     * as yp_yf + 1.
     */
    private int yp_yf;
    private String yp_jx;
    private String yp_sccj;
    private String yp_yxq;
    private String yp_pzwh;
    private String yp_gnzz;
    private String yp_gg;
    private String yp_yfyl;
    private String yp_zysx;
    /**
     * Picture paths returned by the first detail screen, replaced as a whole on each return and
     * sent under "imgarr[]" when tag 0 is chosen.
     */
    private ArrayList<String> yp_spxqt = new ArrayList<>();
    //保健品参数
    private int bjp_yf;
    /**
     * Filled from GoodsInfoActivity's result in the same way; bjp_yf is also sent plus one.
     */
    private String bjp_jx;
    private String bjp_sccj;
    private String bjp_yxq;
    private String bjp_pzwh;
    private String bjp_syrq;
    private String bjp_bjgn;
    private String bjp_gg;
    private String bjp_yfyl;
    private String bjp_zysx;
    private ArrayList<String> bjp_spxqt = new ArrayList<>();
    //医疗器械参数
    private String ylqx_xh;
    private String ylqx_sccj;
    private String ylqx_syrq;
    private String ylqx_syff;
    private String ylqx_zysx;
    /**
     * Picture paths returned by GoodsInfo2Activity, sent under "imgarr[]" when tag 2 is chosen.
     */
    private ArrayList<String> ylqx_spxqt = new ArrayList<>();
    //主图参数
    private boolean isMasterMap = false;

    /**
     * Holds at most one path, because takeSuccess adds the first and then overwrites index 0. It
     * is sent under "pic" and must be non-empty before submit proceeds.
     */
    private ArrayList<String> masterMapList = new ArrayList<>();
    /**
     * Mirrors of the last result from each detail screen, passed back as the "data" extra so the
     * screen can show what was entered before.
     */
    private GoodsBean goods1 = new GoodsBean();
    private GoodsBean goods2 = new GoodsBean();
    private GoodsBean goods3 = new GoodsBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    /**
     * The back arrow asks for confirmation only when haveContent finds something entered;
     * otherwise the page closes at once.
     */
    private void initToolbar() {
        setTitle("添加商品");
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                if (haveContent()) {
                    DialogUtil.showReturnTips(mActivity, "", "商品信息填写尚未保存,是否确认退出", "确认退出", "暂不退出", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {
                            finish();
                        }

                        @Override
                        public void onCancelListenter() {
                        }
                    }, false);
                }else{
                    finish();
                }
            }
        });
    }

    /**
     * Handles taps on the main picture, the detail row and the submit button.
     */
    @OnClick({R.id.iv_picture, R.id.rl_goods_info, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                    @Override
                    public void onCamera() {
                        // Set before the pick starts so takeSuccess puts the result in the main
                        // picture slot rather than in the grid; the grid picker sets it back to
                        // false.
                        isMasterMap = true;
                        Uri imageUri = FileUtils.getUri();
                        CropOptions options = TakePhotoHelper.configTakePhoto(takePhoto, true);
                        takePhoto.onPickFromCaptureWithCrop(imageUri, options);
                    }

                    @Override
                    public void onPic() {
                        isMasterMap = true;
                        Uri imageUri = FileUtils.getUri();
                        CropOptions options = TakePhotoHelper.configTakePhoto(takePhoto, true);
                        takePhoto.onPickFromGalleryWithCrop(imageUri, options);
                    }
                });
                break;
            case R.id.rl_goods_info:
                // The index of the selected tag in the first group chooses which detail screen
                // opens. Each screen gets its one-based index as "goods_type" and its bean with
                // earlier input.
                int type = getGoodsType(flowLayout);
                Intent intent = new Intent();
                if (type == 0) {
                    intent.setClass(mActivity, GoodsInfo1Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_type", "1");
                    bundle.putSerializable("data", goods1);
                    intent.putExtras(bundle);
                    // The same constant is later checked as both request code and result code in
                    // onActivityResult.
                    startActivityForResult(intent, GoodsInfo1Activity.REQUEST_CODE);
                } else if (type == 1) {
                    intent.setClass(mActivity, GoodsInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_type", "2");
                    bundle.putSerializable("data", goods2);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, GoodsInfoActivity.REQUEST_CODE);
                } else if (type == 2) {
                    intent.setClass(mActivity, GoodsInfo2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_type", "3");
                    bundle.putSerializable("data", goods3);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, GoodsInfo2Activity.REQUEST_CODE);
                }
                break;
            case R.id.tv_submit:
                // When isFastClick returns true the tap is ignored, which keeps quick repeated
                // taps from starting several uploads.
                if (!OnclickUtil.isFastClick()) {
                    // Checks run in order: name, main picture, price. The first missing one shows
                    // a toast and stops the submit.
                    if (EmptyUtils.isEmpty(et_name.getText().toString())) {
                        ToastUtil.showShort(mActivity, "请填写商品名称");
                    } else if (EmptyUtils.isEmpty(masterMapList)) {
                        ToastUtil.showShort(mActivity, "请添加商品主图");
                    } else if (EmptyUtils.isEmpty(et_price.getText().toString())) {
                        ToastUtil.showShort(mActivity, "请填写商品价格");
                    } else {
                        // Only onUploadDone is used; size and progress callbacks are left empty.
                        UploadUtil util = new UploadUtil();
                        util.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {
                            @Override
                            public void initUpload(int fileSize) {
                            }

                            @Override
                            public void onUploadProcess(int uploadSize) {
                            }

                            @Override
                            public void onUploadDone(int responseCode, String message) {
                                // The reply is relayed through the handler, which was created with
                                // the no-argument constructor on the thread that built the
                                // activity. handleMessage therefore runs on that looper whichever
                                // thread calls onUploadDone.
                                Message msg = Message.obtain();
                                msg.what = 1;
                                msg.obj = message;
                                handler.sendMessage(msg);
                            }
                        });
                        // TreeMap keeps its keys in ascending order, so the order of entries when
                        // signed and logged does not depend on insertion order.
                        TreeMap<String, String> map = new TreeMap<>();
                        map.put("did", Hawk.get("did") + "");
                        map.put("name", et_name.getText().toString());
                        map.put("price", et_price.getText().toString());
                        // Re-read so the category chosen at submit time decides which detail
                        // fields are sent.
                        type = getGoodsType(flowLayout);
                        ArrayList<String> imgArr = new ArrayList<>();
                        if (type == 0) {
                            // Each category has one required detail field. If it is still empty,
                            // for example because its detail screen never returned a result, a
                            // toast asks for more info and nothing is sent.
                            if (EmptyUtils.isEmpty(yp_jx)) {
                                ToastUtil.showShort(mActivity, "请补充商品信息");
                                return;
                            }
                            // The category goes out one-based: tag 0 gives "1". usetype is shifted
                            // the same way, so yp_yf 0 gives "1".
                            map.put("type", (type + 1) + "");
                            map.put("recipe", yp_type + "");
                            map.put("type2", yp_jx);
                            map.put("usetype", (yp_yf + 1) + "");
                            map.put("enterprise", yp_sccj);
                            map.put("uselife", yp_yxq);
                            map.put("code", yp_pzwh);
                            map.put("attending_functions", yp_gnzz);
                            map.put("specification", yp_gg);
                            map.put("dose", yp_yfyl);
                            map.put("cautions", yp_zysx);

                            // Only the chosen category's detail pictures go into imgArr; the lists
                            // of the other categories are left out.
                            imgArr.addAll(yp_spxqt);
                            submit(map, util, imgArr);
                        } else if (type == 1) {
                            if (EmptyUtils.isEmpty(bjp_jx)) {
                                ToastUtil.showShort(mActivity, "请补充商品信息");
                                return;
                            }
                            map.put("type", (type + 1) + "");
                            map.put("type2", bjp_jx);
                            map.put("usetype", (bjp_yf + 1) + "");
                            map.put("enterprise", bjp_sccj);
                            map.put("uselife", bjp_yxq);
                            map.put("code", bjp_pzwh);
                            map.put("appropriate", bjp_syrq);
                            map.put("health", bjp_bjgn);
                            map.put("specification", bjp_gg);
                            map.put("dose", bjp_yfyl);
                            map.put("cautions", bjp_zysx);

                            imgArr.addAll(bjp_spxqt);
                            submit(map, util, imgArr);
                        } else if (type == 2) {
                            if (EmptyUtils.isEmpty(ylqx_xh)) {
                                ToastUtil.showShort(mActivity, "请补充商品信息");
                                return;
                            }
                            map.put("type", (type + 1) + "");
                            map.put("model", ylqx_xh);
                            map.put("enterprise", ylqx_sccj);
                            map.put("appropriate", ylqx_syrq);
                            map.put("utype", ylqx_syff);
                            map.put("cautions", ylqx_zysx);

                            imgArr.addAll(ylqx_spxqt);
                            submit(map, util, imgArr);
                        }
                    }
                }
                break;
        }
    }

    /**
     * description: 提交
     */
    private void submit(Map<String, String> map, UploadUtil util, ArrayList<String> imgArr) {
        // Reads the listing-state tag group: position 0 sends state "2", any other position sends
        // "1".
        int state = getGoodsType(flowLayout1);
        if (state == 0) {
            map.put("state", "2");
        } else {
            //审核后即上架
            map.put("state", "1");
        }
        // The sign is computed before the "sign" key is added, so it covers every other parameter
        // but not itself. A parameter put into the map after this line would not be covered.
        String sign = Md5Util2.createSign(map);
        map.put("sign", sign);
        Logger.e(map.toString());
        Logger.e(masterMapList.toString()+"");
        Logger.e(list.toString()+"");
        Logger.e(imgArr.toString()+"");
        // Sends three path lists, each under its own field name: the main picture, the grid
        // pictures and the category pictures, with the signed map as the other form fields.
        util.uploadFileMoreMultikey("pic",
                masterMapList,
                "picarr[]",
                list,
                "imgarr[]",
                imgArr,
                "https://www.api.example/mobile/docgoods/add_goods", map);
    }

    /**
     * description: 添加商品成功回调
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is the upload-done message, and obj holds the raw reply text. It is parsed as
            // BaseBean: code 1 shows a saved toast and closes the page, and any other code shows
            // the server's msg.
            if (msg.what == 1) {
                Logger.i("响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒");
                String msg1 = (String) msg.obj;
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(msg1, BaseBean.class);
                // Gson returns null for an empty reply; in that case nothing is shown and the page
                // stays open.
                if (bean == null) return;
                if (bean.getCode() == 1) {
                    ToastUtil.showShort(mActivity, "商品信息已保存，可在商品管理未上架商品中查看");
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, bean.getMsg());
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());

        // isMasterMap was set by whichever picker started this pick, so it routes the path to
        // either the main picture or the grid.
        if (isMasterMap) {
            // Keeps masterMapList at one entry: the first pick adds it and later picks replace
            // index 0.
            if (masterMapList.size() == 0) {
                masterMapList.add(result.getImage().getCompressPath());
            } else {
                masterMapList.set(0, result.getImage().getCompressPath());
            }
            Glide.with(mActivity).load(new File(result.getImage().getCompressPath())).into(iv_picture);
        } else {
            // Replaces the tapped picture at pos, or appends when an add was tapped, then
            // refreshes the grid.
            if (isSelect) {
                list.set(pos, result.getImage().getCompressPath());
            } else {
                list.add(result.getImage().getCompressPath());
            }
            selectPicAdapter.notifyDataSetChanged();
        }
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
        // WAIT means a permission request is still pending. invokeParam is saved so
        // onRequestPermissionsResult can resume the TakePhoto call once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 使系统的权限管理与TakePhoto的权限管理相兼容
        getTakePhoto().onCreate(savedInstanceState);
        // getTakePhoto runs before super.onCreate. The pick handlers use the takePhoto field
        // directly, so it must already exist by the time any picture dialog can open.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initToolbar();
        // The filter limits the number of decimals; the watcher below deals with stray dots.
        et_price.setFilters(new InputFilter[]{inputFilter});
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                } else {
                    // A lone "." is cleared, so the price cannot start with a dot.
                    if (s.length() == 1 && s.toString().equals(".")) {
                        et_price.setText("");
                        return;
                    }
                }
                // With more than one dot, the text is cut to end at the first one: "1.2." has its
                // first dot at index 1 and becomes "1.". setText fires this method again, but then
                // only one dot is left, so it does not loop.
                if (counter(s.toString(), '.') > 1) {
                    int index = s.toString().indexOf('.');
                    et_price.setText(s.subSequence(0, index + 1));
                }
                // setText moves the cursor to the start, so it is put back at the end of the text.
                et_price.setSelection(et_price.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 统计字符在字符串中出现的次数
    public int counter(String str, char t) {
        // Counts each position that holds t: "a.b.c" with '.' gives 2, and an empty string gives
        // 0.
        int counter = 0;
        char[] num = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            if (num[i] == t) {
                counter++;//计算该字符在字符串中出现的次数
            }
        }
        return counter;
    }

    /**
     * description: 输入框小数处理
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions arrive with an empty source; returning null accepts the change unaltered.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            String dValue = dest.toString();
            // Splits the current text at the dot. "12." gives one part, because split drops
            // trailing empty strings, so the first decimal digit is still allowed.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // diff is the number of decimals already present minus one. "12.5" gives 0, so
                // input is accepted. "12.55" gives 1, so a one-character insertion "3" is cut to
                // source.subSequence(0, 0) and rejected, which keeps at most two decimals.
                int diff = dotValue.length() + 1 - 2;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    @Override
    public void initData() {
        //设置详情 既是药品保健品医疗器械  默认是药品
        List<String> gd = new ArrayList<>();
        gd.add("药品");
        gd.add("保健品");
        gd.add(getString(R.string.household_equipment));
        // Tag 0 is preselected, so getGoodsType(flowLayout) returns 0 until the user picks another
        // category.
        TagAdapter<String> flowAdapter = new TagAdapter<String>(gd) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the tag group without attaching; TagFlowLayout adds the
                // returned view itself.
                TextView text = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv1, flowLayout, false);
                text.setText(s);
                return text;
            }
        };
        flowAdapter.setSelectedList(0);
        flowLayout.setAdapter(flowAdapter);

        //审核状态 默认是审核后暂不上架
        List<String> sh = new ArrayList<>();
        sh.add("审核后暂不上架");
        sh.add("审核后即上架售卖");
        TagAdapter<String> flowAdapter1 = new TagAdapter<String>(sh) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView text = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv1, flowLayout1, false);
                text.setText(s);
                return text;
            }
        };
        // Position 0 is preselected, so submit sends state "2" unless the other tag is chosen.
        flowAdapter1.setSelectedList(0);
        flowLayout1.setAdapter(flowAdapter1);

        //添加图片
        selectPicAdapter = new SelectPicAdapter(list, mActivity);
        gv_figure.setAdapter(selectPicAdapter);
        selectPicAdapter.setOnItemClickListener(new SelectPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Removes the path at the tapped position and redraws the grid.
                        list.remove(position);
                        selectPicAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_picture:
                        // A tap inside the list replaces that picture. A position at or beyond
                        // list.size() appends instead.
                        if (position < list.size()) {
                            isSelect = true;
                            pos = position;
                        } else {
                            isSelect = false;
                        }
                        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                            @Override
                            public void onCamera() {
                                // Cleared so takeSuccess sends this result to the grid and not to
                                // the main picture.
                                isMasterMap = false;
                                Uri imageUri = FileUtils.getUri();
                                CropOptions options = TakePhotoHelper.configTakePhoto(takePhoto, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, options);
                            }

                            @Override
                            public void onPic() {
                                isMasterMap = false;
                                Uri imageUri = FileUtils.getUri();
                                CropOptions options = TakePhotoHelper.configTakePhoto(takePhoto, true);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, options);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 使系统的权限管理与TakePhoto的权限管理相兼容
        getTakePhoto().onSaveInstanceState(outState);
        // TakePhoto saves its state before the activity's own state is saved, mirroring the order
        // used in onCreate.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to TakePhoto first so capture and crop results reach takeSuccess; the detail
        // screen results are handled below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only when both the request code and the result code equal
        // GoodsInfo1Activity.REQUEST_CODE. Missing int extras fall back to 0.
        if (requestCode == GoodsInfo1Activity.REQUEST_CODE && resultCode == GoodsInfo1Activity.REQUEST_CODE) {
            yp_type = data.getIntExtra("type", 0);
            yp_yf = data.getIntExtra("yf", 0);
            yp_jx = data.getStringExtra("jx");
            yp_sccj = data.getStringExtra("sccj");
            yp_yxq = data.getStringExtra("yxq");
            yp_pzwh = data.getStringExtra("pzwh");
            yp_gnzz = data.getStringExtra("gnzz");
            yp_gg = data.getStringExtra("gg");
            yp_yfyl = data.getStringExtra("yfyl");
            yp_zysx = data.getStringExtra("zysx");
            yp_spxqt = data.getStringArrayListExtra("spxqt");

            // Copied into goods1 so the next time the detail screen opens it receives the values
            // entered last time.
            goods1.setLx(yp_type);
            goods1.setJx(yp_jx);
            goods1.setYf(yp_yf);
            goods1.setSccj(yp_sccj);
            goods1.setYxq(yp_yxq);
            goods1.setPzwh(yp_pzwh);
            goods1.setGnzz(yp_gnzz);
            goods1.setGg(yp_gg);
            goods1.setYfyl(yp_yfyl);
            goods1.setZysx(yp_zysx);
            // Each returned path is wrapped in a GoodsBean.Spxqt, keeping the list order.
            List<GoodsBean.Spxqt> goodsInfoList = new ArrayList<>();
            for (int i = 0; i < yp_spxqt.size(); i++) {
                GoodsBean.Spxqt sp = new GoodsBean.Spxqt();
                sp.setImg(yp_spxqt.get(i));
                goodsInfoList.add(sp);
            }
            goods1.setSpxqt(goodsInfoList);

        }
        // Same flow for GoodsInfoActivity: fields first, then goods2.
        if (requestCode == GoodsInfoActivity.REQUEST_CODE && resultCode == GoodsInfoActivity.REQUEST_CODE) {
            bjp_yf = data.getIntExtra("yf", 0);
            bjp_jx = data.getStringExtra("jx");
            bjp_sccj = data.getStringExtra("sccj");
            bjp_yxq = data.getStringExtra("yxq");
            bjp_pzwh = data.getStringExtra("pzwh");
            bjp_syrq = data.getStringExtra("syrq");
            bjp_bjgn = data.getStringExtra("bjgn");
            bjp_gg = data.getStringExtra("gg");
            bjp_yfyl = data.getStringExtra("yfyl");
            bjp_zysx = data.getStringExtra("zysx");
            bjp_spxqt = data.getStringArrayListExtra("spxqt");

            goods2.setJx(bjp_jx);
            goods2.setYf(bjp_yf);
            goods2.setSccj(bjp_sccj);
            goods2.setYxq(bjp_yxq);
            goods2.setPzwh(bjp_pzwh);
            goods2.setSyrq(bjp_syrq);
            goods2.setBjgn(bjp_bjgn);
            goods2.setGg(bjp_gg);
            goods2.setYfyl(bjp_yfyl);
            goods2.setZysx(bjp_zysx);


            List<GoodsBean.Spxqt> goodsInfoList = new ArrayList<>();
            for (int i = 0; i < bjp_spxqt.size(); i++) {
                GoodsBean.Spxqt sp = new GoodsBean.Spxqt();
                sp.setImg(bjp_spxqt.get(i));
                goodsInfoList.add(sp);
            }
            goods2.setSpxqt(goodsInfoList);
        }
        // Same flow for GoodsInfo2Activity, filling the ylqx_ fields and goods3.
        if (requestCode == GoodsInfo2Activity.REQUEST_CODE && resultCode == GoodsInfo2Activity.REQUEST_CODE) {
            ylqx_xh = data.getStringExtra("xh");
            ylqx_sccj = data.getStringExtra("sccj");
            ylqx_syrq = data.getStringExtra("syrq");
            ylqx_syff = data.getStringExtra("syff");
            ylqx_zysx = data.getStringExtra("zysx");
            ylqx_spxqt = data.getStringArrayListExtra("spxqt");

            goods3.setXh(ylqx_xh);
            goods3.setSccj(ylqx_sccj);
            goods3.setSyrq(ylqx_syrq);
            goods3.setSyff(ylqx_syff);
            goods3.setZysx(ylqx_zysx);

            List<GoodsBean.Spxqt> goodsInfoList = new ArrayList<>();
            for (int i = 0; i < ylqx_spxqt.size(); i++) {
                GoodsBean.Spxqt sp = new GoodsBean.Spxqt();
                sp.setImg(ylqx_spxqt.get(i));
                goodsInfoList.add(sp);
            }
            goods3.setSpxqt(goodsInfoList);
        }
    }

    /**
     * description: 将权限申请结果交给TakePhoto处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The system result is turned into a TPermissionType, and the call saved in invokeParam by
        // invoke is resumed or dropped accordingly.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * description: 通过TakePhotoInvocationHandler包装TakePhoto，
     * 使系统的权限管理与TakePhoto的权限管理相兼容
     */
    public TakePhoto getTakePhoto() {
        // Created once and reused. The proxy returned by TakePhotoInvocationHandler passes
        // TakePhoto calls through invoke, so a permission check runs before each pick.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * description:用于检测页面中是否含有内容
     */
    private boolean haveContent() {
        // Shared fields are checked first; any one of them being non-empty is enough to ask before
        // leaving.
        if (EmptyUtils.isNotEmpty(et_name.getText().toString())) {
            return true;
        } else if (masterMapList.size() > 0) {
            return true;
        } else if (list.size() > 0) {
            return true;
        } else if (EmptyUtils.isNotEmpty(et_price.getText().toString())) {
            return true;
        }
        // Only the currently selected category's details are checked, so details entered under a
        // different category do not trigger the exit prompt.
        if (getGoodsType(flowLayout) == 0) {
            if (EmptyUtils.isNotEmpty(yp_jx)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(yp_sccj)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(yp_yxq)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(yp_pzwh)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(yp_gnzz)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(yp_gg)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(yp_yfyl)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(yp_zysx)) {
                return true;
            } else if (yp_spxqt.size() > 0) {
                return true;
            }
        } else if (getGoodsType(flowLayout) == 1) {
            if (EmptyUtils.isNotEmpty(bjp_jx)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_sccj)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_yxq)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_pzwh)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_syrq)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_bjgn)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_gg)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_yfyl)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(bjp_zysx)) {
                return true;
            } else if (bjp_spxqt.size() > 0) {
                return true;
            }
        } else if (getGoodsType(flowLayout) == 2) {
            if (EmptyUtils.isNotEmpty(ylqx_xh)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(ylqx_sccj)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(ylqx_syrq)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(ylqx_syff)) {
                return true;
            } else if (EmptyUtils.isNotEmpty(ylqx_zysx)) {
                return true;
            } else if (ylqx_spxqt.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * description: 获取商品类型
     */
    private int getGoodsType(TagFlowLayout tagFlowLayout) {
        int type = 0;
        // Keeps the last index in the selected set; with nothing selected the result is 0, the
        // first category or state.
        for (Integer integer : tagFlowLayout.getSelectedList()) {
            type = integer;
        }
        return type;
    }
}
