/*
 * Loads one shop item by its id, shows its name, price, main image and gallery images for editing,
 * and lets the user switch among three item types whose detail fields are edited on separate
 * screens and returned through onActivityResult. initData requests the detail, and setGoodsInfo
 * copies it into per-type fields and GoodsBean payloads. Those same server values are the baseline
 * for the change checks. Picked photos are kept as local paths beside host-prefixed server URLs,
 * and a "http" test splits them into files to upload and server images to delete. Submit validates
 * the input, checks for changes and may ask for confirmation before UploadUtil sends the edit. The
 * reply reaches the Handler, which closes the screen on success.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.bean.GoodsBean;
import com.common.bean.GoodsDetailBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.FileUtils;
import com.common.utils.ListToStringUtils;
import com.common.utils.Md5Util2;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SelectPicAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.UploadUtil;

import java.io.File;
import java.text.DecimalFormat;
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

/*
* 商品管理
* */
public class EditGoodsInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    /**
     * tv1, tv2 and tv3 are the type 1, 2 and 3 tabs; selectDrug, selectHealth and selectMedical
     * repaint all three so that only the chosen tab has the checked colour and background.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.gv_figure)
    GridView gv_figure;

    /**
     * Response from getGoodsDetail. It stays null until that request succeeds with code 1, and the
     * change checks, KeyModifyOrNot, getDeleteId and submit all read their server baseline from
     * it.
     */
    private GoodsDetailBean goodsDetail;

    private SelectPicAdapter selectPicAdapter;
    /**
     * Created lazily by getTakePhoto, which onCreate calls before anything else, so the
     * photo-dialog callbacks that read this field directly find it set.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when invoke reports that a permission request is pending (WAIT), so
     * onRequestPermissionsResult can hand it back to TakePhoto and resume the call.
     */
    private InvokeParam invokeParam;
    /**
     * Selected type, 1 to 3, set by the select methods. It stays 0 until the detail has loaded;
     * with 0 the back arrow matches no branch and submit builds no request after its first checks.
     */
    private int goods_type = 0;
    /**
     * pos and isSelect record which grid cell started a photo pick: isSelect true makes
     * takeSuccess replace list entry pos, false makes it append.
     */
    private int pos;
    private boolean isSelect;
    /**
     * Set by each dialog callback just before picking, so that takeSuccess knows whether the
     * cropped result is the main image or a grid image.
     */
    private boolean isMasterMap;

    /**
     * Both are read from the launching intent's bundle: goods_id keys the detail request and the
     * edit upload, and a state of "3" sends every submit through the resubmit confirmation.
     */
    private String goods_id;
    private String state;

    /**
     * Type 1 detail values, filled by setDrugInfo from the server and replaced by
     * GoodsInfo1Activity results. yp_yf holds the server usetype minus one, and submitYP adds the
     * one back.
     */
    private int yp_type;             // 类型
    private String yp_jx;           // 剂型
    private int yp_yf;              // 用法
    private String yp_sccj;         // 生产厂家
    private String yp_yxq;          // 有效期
    private String yp_pzwh;         // 批准文号
    private String yp_gnzz;         // 功能主治
    private String yp_gg;           // 规格
    private String yp_yfyl;         // 用法用量
    private String yp_zysx;         // 注意事项
    /**
     * yp_spxqt mixes server URLs and local paths; yp_delete_spxqt is the list returned by the
     * detail screen, which getDeleteId matches against the server's detail images.
     */
    private ArrayList<String> yp_spxqt = new ArrayList<>();         // 商品详情图
    private ArrayList<String> yp_delete_spxqt = new ArrayList<>();  // 删除的商品详情图

    /**
     * Type 2 counterparts, filled by setHealthInfo and by GoodsInfoActivity results, with the same
     * one-lower convention for bjp_yf.
     */
    private String bjp_jx;           // 剂型
    private int bjp_yf;              // 用法
    private String bjp_sccj;         // 生产厂家
    private String bjp_yxq;          // 有效期
    private String bjp_pzwh;         // 批准文号
    private String bjp_syrq;         // 适宜人群
    private String bjp_bjgn;         // 保健功能
    private String bjp_gg;           // 规格
    private String bjp_yfyl;         // 用法用量
    private String bjp_zysx;         // 注意事项
    private ArrayList<String> bjp_spxqt = new ArrayList<>();
    private ArrayList<String> bjp_delete_spxqt = new ArrayList<>();

    /**
     * Type 3 counterparts, filled by setMedicalInfo and by GoodsInfo2Activity results; this type
     * carries no usage index and no recipe value.
     */
    private String ylqx_xh;           // 型号
    private String ylqx_sccj;         // 生产厂家
    private String ylqx_syrq;         // 适用人群
    private String ylqx_syff;         // 使用方法
    private String ylqx_zysx;         // 注意事项
    private ArrayList<String> ylqx_spxqt = new ArrayList<>();
    private ArrayList<String> ylqx_delete_spxqt = new ArrayList<>();

    /**
     * Grid images given to selectPicAdapter: host-prefixed server URLs from the detail plus local
     * compressed paths from TakePhoto. Each change here is followed by notifyDataSetChanged so the
     * grid redraws.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Main image slot: setGoodsInfo adds the server URL, and takeSuccess then overwrites index 0
     * with each new local pick. Submit refuses to run while it is empty.
     */
    private ArrayList<String> masterMapList = new ArrayList<>();
    /**
     * Becomes true when a new main image is picked and is never reset, so from then on every
     * change check and KeyModifyOrNot report a change.
     */
    private boolean masterMapModify = false;
    /**
     * The _file lists are rebuilt on each submit from their matching image lists and keep only
     * entries without "http", which are the local files still to upload.
     */
    private ArrayList<String> list_file = new ArrayList<>();
    private ArrayList<String> yp_spxqt_file = new ArrayList<>();
    private ArrayList<String> bjp_spxqt_file = new ArrayList<>();
    private ArrayList<String> ylqx_spxqt_file = new ArrayList<>();
    private ArrayList<String> masterMapList_file = new ArrayList<>();
    /**
     * Server grid images the user deleted or replaced, collected by setDeleteList and turned into
     * pic ids by getDeleteId.
     */
    private ArrayList<String> deleteList = new ArrayList<>();

    /**
     * Payloads handed to the three detail screens. The per-type setter fills the one for the
     * loaded type and creates the other two empty, so after a load the detail-screen launch and
     * the setters in onActivityResult find an object for any type.
     */
    private GoodsBean goods1, goods2, goods3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restores its saved state before the base activity runs its own
        // setup, since the photo callbacks use the takePhoto field without going through
        // getTakePhoto.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_goods_info;
    }

    @Override
    public void initView() {
        initToolbar();

        // The filter limits the digits after the decimal point, while the watcher below removes a
        // lone leading dot and any second dot.
        et_price.setFilters(new InputFilter[]{inputFilter});
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // A dot typed into an empty field is removed, so the price never starts with ".".
                if (s.length() == 1 && s.toString().equals(".")) {
                    et_price.setText("");
                    return;
                }
                // A second dot cuts the text just after the first one: "1.2." has its first dot at
                // index 1 and becomes "1.". That setText fires this watcher again, which now sees
                // one dot and only moves the caret.
                if (counter(s.toString(), '.') > 1) {
                    int index = s.toString().indexOf('.');
                    et_price.setText(s.subSequence(0, index + 1));
                }
                // Puts the caret at the end of the text, including after the setText calls above.
                et_price.setSelection(et_price.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 商品图的动态管理
     */
    @Override
    public void initData() {
        // goods_id and state must be read before the request below, which sends goods_id as its
        // only field besides the signature.
        if (getIntentBundle() != null) {
            goods_id = getIntentBundle().getString("goods_id");
            state = getIntentBundle().getString("state");
        }

        selectPicAdapter = new SelectPicAdapter(list, mActivity);
        gv_figure.setAdapter(selectPicAdapter);
        // Grid clicks: the delete icon removes that image, and the picture opens the
        // camera/gallery chooser to replace it or add a new one.
        selectPicAdapter.setOnItemClickListener(new SelectPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // setDeleteList has to run before remove because it reads the entry still
                        // at this position. Only server images are recorded.
                        setDeleteList(position);
                        list.remove(position);
                        selectPicAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_picture:
                        // A position inside the list means that image is replaced; a position at
                        // or past its end means the pick is appended.
                        if (position < list.size()) {
                            isSelect = true;
                            pos = position;
                        } else {
                            isSelect = false;
                        }
                        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                            @Override
                            public void onCamera() {
                                // Both choices clear isMasterMap so takeSuccess sends the cropped
                                // result to the grid; each pick writes to a fresh Uri from
                                // FileUtils.
                                isMasterMap = false;
                                Uri imageUri = FileUtils.getUri();
                                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(EditGoodsInfoActivity.this.takePhoto, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }

                            @Override
                            public void onPic() {
                                isMasterMap = false;
                                Uri imageUri = FileUtils.getUri();
                                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(EditGoodsInfoActivity.this.takePhoto, true);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                            }
                        });
                        break;
                }
            }
        });

        // TreeMap keeps the keys sorted. The signature is computed once the id is in the map and
        // is put in last.
        Map<String, String> map = new TreeMap<>();
        map.put("id", goods_id);
        map.put("sign", Md5Util2.createSign(map));

        ApiService.getInstance().api.getGoodsDetail(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<GoodsDetailBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(GoodsDetailBean data) {

                        // Only code 1 fills the screen; any other code leaves goodsDetail null and
                        // the fields empty.
                        if (data.getCode() == 1) {
                            goodsDetail = data;
                            setGoodsInfo();
                        }
                    }
                });
    }

    /**
     * 填充商品信息
     */
    private void setGoodsInfo() {
        // Runs after each successful load. The per-type setter both fills the fields and builds
        // the GoodsBean payload, and the select call highlights the matching tab.
        GoodsDetailBean.DataBean goods = goodsDetail.getData();
        et_name.setText(goods.getName());
        et_price.setText(goods.getPrice());
        // goods_type is set here and again by the matching select method. A type outside 1 to 3
        // highlights no tab and leaves goods1 to goods3 null.
        goods_type = goods.getType();


        // 商品类型   1-药品 2-保健品 3-医疗器械
        if (goods.getType() == 1) {
            selectDrug();
            setDrugInfo(goods);
        } else if (goods.getType() == 2) {
            selectHealth();
            setHealthInfo(goods);
        } else if (goods.getType() == 3) {
            selectMedical();
            setMedicalInfo(goods);
        }

        // 商品主图
        masterMapList.add("https://www.shop-host.example/" + goods.getPic());
        GlideUtils.loadImage(mActivity, "https://www.shop-host.example/" + goods.getPic(), iv_picture);
        // 商品图
        if (goodsDetail.getPic().size() > 1) {
            for (int i = 1; i < goodsDetail.getPic().size(); i++) {
                list.add("https://www.shop-host.example/" + goodsDetail.getPic().get(i).getImg());
            }
            selectPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the type 3 values, adds each detail image to ylqx_spxqt as a full URL, and builds
     * goods3 with the same values plus each image's id, so the detail screen receives both path
     * and id.
     */
    private void setMedicalInfo(GoodsDetailBean.DataBean goods) {
        ylqx_xh = goods.getModel();
        ylqx_sccj = goods.getEnterprise();
        ylqx_syrq = goods.getAppropriate();
        ylqx_syff = goods.getUtype();
        ylqx_zysx = goods.getCautions();

        for (int i = 0; i < goodsDetail.getImg().size(); i++) {
            ylqx_spxqt.add("https://www.shop-host.example/" + goodsDetail.getImg().get(i).getImg());
        }

        goods3 = new GoodsBean();
        goods3.setXh(ylqx_xh);
        goods3.setSccj(ylqx_sccj);
        goods3.setSyrq(ylqx_syrq);
        goods3.setSyff(ylqx_syff);
        goods3.setZysx(ylqx_zysx);
        List<GoodsBean.Spxqt> spxqtList = new ArrayList<>();
        for (int i = 0; i < goodsDetail.getImg().size(); i++) {
            GoodsBean.Spxqt spxqt = new GoodsBean.Spxqt();
            spxqt.setId(goodsDetail.getImg().get(i).getId());
            spxqt.setImg("https://www.shop-host.example/" + goodsDetail.getImg().get(i).getImg());
            spxqtList.add(spxqt);
        }
        goods3.setSpxqt(spxqtList);
        goods1 = new GoodsBean();
        goods2 = new GoodsBean();
    }

    private void setHealthInfo(GoodsDetailBean.DataBean goods) {
        bjp_jx = goods.getType2();
        // usetype is stored one lower: a server value of 2 becomes 1 here, and submitBJP sends it
        // back as "2".
        bjp_yf = goods.getUsetype() - 1;
        bjp_sccj = goods.getEnterprise();
        bjp_yxq = goods.getUselife();
        bjp_pzwh = goods.getCode();
        bjp_syrq = goods.getAppropriate();
        bjp_bjgn = goods.getHealth();
        bjp_gg = goods.getSpecification();
        bjp_yfyl = goods.getDose();
        bjp_zysx = goods.getCautions();
        for (int i = 0; i < goodsDetail.getImg().size(); i++) {
            bjp_spxqt.add("https://www.shop-host.example/" + goodsDetail.getImg().get(i).getImg());
        }

        goods2 = new GoodsBean();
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
        List<GoodsBean.Spxqt> spxqtList = new ArrayList<>();
        for (int i = 0; i < goodsDetail.getImg().size(); i++) {
            GoodsBean.Spxqt spxqt = new GoodsBean.Spxqt();
            spxqt.setId(goodsDetail.getImg().get(i).getId());
            spxqt.setImg("https://www.shop-host.example/" + goodsDetail.getImg().get(i).getImg());
            spxqtList.add(spxqt);
        }
        goods2.setSpxqt(spxqtList);
        goods1 = new GoodsBean();
        goods3 = new GoodsBean();
    }

    /**
     * Type 1 version of the loader; it also keeps recipe in yp_type, which KeyModifyOrNot compares
     * and submitYP sends.
     */
    private void setDrugInfo(GoodsDetailBean.DataBean goods) {
        yp_type = goods.getRecipe();
        yp_jx = goods.getType2();
        yp_yf = goods.getUsetype() - 1;
        yp_sccj = goods.getEnterprise();
        yp_yxq = goods.getUselife();
        yp_pzwh = goods.getCode();
        yp_gnzz = goods.getAttending_functions();
        yp_gg = goods.getSpecification();
        yp_yfyl = goods.getDose();
        yp_zysx = goods.getCautions();
        for (int i = 0; i < goodsDetail.getImg().size(); i++) {
            yp_spxqt.add("https://www.shop-host.example/" + goodsDetail.getImg().get(i).getImg());
        }

        goods1 = new GoodsBean();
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
        List<GoodsBean.Spxqt> spxqtList = new ArrayList<>();
        for (int i = 0; i < goodsDetail.getImg().size(); i++) {
            GoodsBean.Spxqt spxqt = new GoodsBean.Spxqt();
            spxqt.setId(goodsDetail.getImg().get(i).getId());
            spxqt.setImg("https://www.shop-host.example/" + goodsDetail.getImg().get(i).getImg());
            spxqtList.add(spxqt);
        }
        goods1.setSpxqt(spxqtList);
        goods2 = new GoodsBean();
        goods3 = new GoodsBean();
    }

    /**
     * Each select method sets goods_type and repaints all three tabs. The stored values of the
     * other types stay as they are.
     */
    private void selectMedical() {
        goods_type = 3;
        tv1.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tv1.setBackgroundResource(R.drawable.normal_bg);
        tv2.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tv2.setBackgroundResource(R.drawable.normal_bg);
        tv3.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tv3.setBackgroundResource(R.drawable.checked_bg);
    }

    private void selectHealth() {
        goods_type = 2;
        tv1.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tv1.setBackgroundResource(R.drawable.normal_bg);
        tv2.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tv2.setBackgroundResource(R.drawable.checked_bg);
        tv3.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tv3.setBackgroundResource(R.drawable.normal_bg);
    }

    private void selectDrug() {
        goods_type = 1;
        tv1.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_51));
        tv1.setBackgroundResource(R.drawable.checked_bg);
        tv2.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tv2.setBackgroundResource(R.drawable.normal_bg);
        tv3.setTextColor(ContextCompat.getColor(mActivity, R.color.col_b2));
        tv3.setBackgroundResource(R.drawable.normal_bg);
    }

    private void initToolbar() {
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                // The back arrow asks for confirmation only when the change check for the selected
                // type reports a change: confirming finishes, cancelling keeps the screen.
                if (goods_type == 1) {
                    if (!isYpUnchanged()) {
                        DialogUtil.showReturnTips(mActivity, "", "商品信息已修改，尚未保存，是否确认返回", "确认返回", "暂不返回", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                finish();
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }, false);
                    } else {
                        finish();
                    }
                } else if (goods_type == 2) {
                    if (!isBjpUnchanged()) {
                        DialogUtil.showReturnTips(mActivity, "", "商品信息已修改，尚未保存，是否确认返回", "确认返回", "暂不返回", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                finish();
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }, false);
                    } else {
                        finish();
                    }
                } else if (goods_type == 3) {
                    if (!isYlqxUnchanged()) {
                        DialogUtil.showReturnTips(mActivity, "", "商品信息已修改，尚未保存，是否确认返回", "确认返回", "暂不返回", new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                finish();
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }, false);
                    } else {
                        finish();
                    }
                }
            }
        });
        setTitle("商品编辑");
    }

    /**
     * Butter Knife click dispatch for the type tabs, the submit button, the detail-info row and
     * the main image.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv_submit, R.id.rl_goods_info, R.id.iv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                    @Override
                    public void onCamera() {
                        // isMasterMap true makes takeSuccess put the cropped result in the main
                        // image slot instead of the grid.
                        isMasterMap = true;
                        Uri imageUri = FileUtils.getUri();
                        CropOptions cropOptions = TakePhotoHelper.configTakePhoto(EditGoodsInfoActivity.this.takePhoto, true);
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    }

                    @Override
                    public void onPic() {
                        isMasterMap = true;
                        Uri imageUri = FileUtils.getUri();
                        CropOptions cropOptions = TakePhotoHelper.configTakePhoto(EditGoodsInfoActivity.this.takePhoto, true);
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                });
                break;
            case R.id.rl_goods_info:
                // Opens the detail screen for the selected type with its GoodsBean. The result
                // comes back with that screen's REQUEST_CODE as both request and result code,
                // which is what onActivityResult checks.
                Intent intent = new Intent();
                if (goods_type == 1) {
                    intent.setClass(mActivity, GoodsInfo1Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_type", goods_type + "");
                    bundle.putSerializable("data", goods1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, GoodsInfo1Activity.REQUEST_CODE);
                } else if (goods_type == 2) {
                    intent.setClass(mActivity, GoodsInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_type", goods_type + "");
                    bundle.putSerializable("data", goods2);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, GoodsInfoActivity.REQUEST_CODE);
                } else if (goods_type == 3) {
                    intent.setClass(mActivity, GoodsInfo2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_type", goods_type + "");
                    bundle.putSerializable("data", goods3);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, GoodsInfo2Activity.REQUEST_CODE);
                }
                break;
            case R.id.tv1:
                // Choosing a different type asks first. Confirming only switches goods_type and
                // the highlight, so if the new type is not the loaded one its values start empty
                // and submit will want them filled on the detail screen.
                if (goods_type != 1) {
                    DialogUtil.showReturnTips(mActivity, "", "修改商品类型后，需重新完善商品信息，是否确认修改", "确定", "取消", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {
                            selectDrug();

                        }

                        @Override
                        public void onCancelListenter() {

                        }
                    }, false);
                }
                break;
            case R.id.tv2:
                if (goods_type != 2) {
                    DialogUtil.showReturnTips(mActivity, "", "修改商品类型后，需重新完善商品信息，是否确认修改", "确定", "取消", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {
                            selectHealth();
                        }

                        @Override
                        public void onCancelListenter() {

                        }
                    }, false);
                }
                break;
            case R.id.tv3:
                if (goods_type != 3) {
                    DialogUtil.showReturnTips(mActivity, "", "修改商品类型后，需重新完善商品信息，是否确认修改", "确定", "取消", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {
                            selectMedical();
                        }

                        @Override
                        public void onCancelListenter() {

                        }
                    }, false);
                }
                break;
            case R.id.tv_submit:
                // A tap too soon after the previous one is ignored, so a double tap does not start
                // two uploads.
                if (OnclickUtil.isFastClick()) return;

                // Name, main image and price are required in that order, and the first one missing
                // shows its toast and stops the submit.
                if (EmptyUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写商品名称");
                    return;
                }
                if (EmptyUtils.isEmpty(masterMapList)) {
                    ToastUtil.showShort(mActivity, "请添加商品主图");
                    return;
                }
                if (EmptyUtils.isEmpty(et_price.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写商品价格");
                    return;
                }

                // Only the final reply is forwarded: it is posted as message 1 to the handler,
                // which was created with the activity and handles it on that thread.
                UploadUtil util = new UploadUtil();
                util.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {
                    @Override
                    public void onUploadProcess(int uploadSize) {

                    }

                    @Override
                    public void initUpload(int fileSize) {

                    }

                    @Override
                    public void onUploadDone(int responseCode, final String message) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = message;
                        handler.sendMessage(msg);
                    }
                });

                // Fields shared by all types go in first; submitYP, submitBJP or submitYLQX adds
                // the type fields, and submit signs the whole map.
                final Map<String, String> map = new TreeMap<>();
                map.put("id", goods_id);
                map.put("name", et_name.getText().toString());
                map.put("price", et_price.getText().toString());

                // 商品主图
                masterMapList_file.clear();
                for (int i = 0; i < masterMapList.size(); i++) {
                    if (!masterMapList.get(i).contains("http")) {
                        masterMapList_file.add(masterMapList.get(i));
                    }
                }

                // 商品图
                list_file.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).contains("http")) {
                        list_file.add(list.get(i));
                    }
                }

                if (goods_type == 1) {
                    // If type 1 is also the loaded type and yp_jx is empty, every type 1 value is
                    // reloaded from the server detail before the check below. A type chosen by
                    // switching has no such fallback.
                    if (goodsDetail.getData().getType() == 1) {
                        if (EmptyUtils.isEmpty(yp_jx)) {
                            GoodsDetailBean.DataBean goods = goodsDetail.getData();
                            yp_type = goods.getRecipe();
                            yp_jx = goods.getType2();
                            yp_yf = goods.getUsetype() - 1;
                            yp_sccj = goods.getEnterprise();
                            yp_yxq = goods.getUselife();
                            yp_pzwh = goods.getCode();
                            yp_gnzz = goods.getAttending_functions();
                            yp_gg = goods.getSpecification();
                            yp_yfyl = goods.getDose();
                            yp_zysx = goods.getCautions();
                        }
                    }

                    // yp_jx is the only detail value checked here; without it the submit stops
                    // with the fill-in toast.
                    if (EmptyUtils.isEmpty(yp_jx)) {
                        ToastUtil.showShort(mActivity, "请补充商品信息");
                        return;
                    }

                    // 商品详情图
                    yp_spxqt_file.clear();
                    for (int i = 0; i < yp_spxqt.size(); i++) {
                        if (!yp_spxqt.get(i).contains("http")) {
                            yp_spxqt_file.add(yp_spxqt.get(i));
                        }
                    }

                    // The _file lists must be filled before this point, because this check and
                    // KeyModifyOrNot both read their sizes.
                    if (isYpUnchanged()) {
                        ToastUtil.showShort(mActivity, "商品信息未更改");
                        return;
                    }

                    // With state "3" the resubmit confirmation is shown even when no key value
                    // changed.
                    if (state.equals("3")) {
                        showKeyModifyDialog(getString(R.string.resubmit), goods_type, map, util);
                        return;
                    }

                    // A key change needs confirmation first; any other change goes straight to
                    // submitYP.
                    if (KeyModifyOrNot(goods_type)) {
                        showKeyModifyDialog(getString(R.string.key_info_modify), goods_type, map, util);
                    } else {
                        submitYP(map, util);
                    }

                } else if (goods_type == 2) {
                    // Same sequence as type 1, with bjp_jx as the required value and bjp_spxqt as
                    // the detail image source.
                    if (goodsDetail.getData().getType() == 2) {
                        if (EmptyUtils.isEmpty(bjp_jx)) {
                            GoodsDetailBean.DataBean goods = goodsDetail.getData();
                            bjp_jx = goods.getType2();
                            bjp_yf = goods.getUsetype() - 1;
                            bjp_sccj = goods.getEnterprise();
                            bjp_yxq = goods.getUselife();
                            bjp_pzwh = goods.getCode();
                            bjp_syrq = goods.getAppropriate();
                            bjp_bjgn = goods.getHealth();
                            bjp_gg = goods.getSpecification();
                            bjp_yfyl = goods.getDose();
                            bjp_zysx = goods.getCautions();
                        }
                    }
                    if (EmptyUtils.isEmpty(bjp_jx)) {
                        ToastUtil.showShort(mActivity, "请补充商品信息");
                        return;
                    }

                    // 商品详情图
                    bjp_spxqt_file.clear();
                    for (int i = 0; i < bjp_spxqt.size(); i++) {
                        if (!bjp_spxqt.get(i).contains("http")) {
                            bjp_spxqt_file.add(bjp_spxqt.get(i));
                        }
                    }

                    if (isBjpUnchanged()) {
                        ToastUtil.showShort(mActivity, "商品信息未更改");
                        return;
                    }

                    if (state.equals("3")) {
                        showKeyModifyDialog(getString(R.string.resubmit), goods_type, map, util);
                        return;
                    }

                    if (KeyModifyOrNot(goods_type)) {
                        showKeyModifyDialog(getString(R.string.key_info_modify), goods_type, map, util);
                    } else {
                        submitBJP(map, util);
                    }
                } else if (goods_type == 3) {
                    // Same sequence again, with ylqx_xh as the required value for type 3.
                    if (goodsDetail.getData().getType() == 3) {
                        if (EmptyUtils.isEmpty(ylqx_xh)) {
                            GoodsDetailBean.DataBean goods = goodsDetail.getData();
                            ylqx_xh = goods.getModel();
                            ylqx_sccj = goods.getEnterprise();
                            ylqx_syrq = goods.getAppropriate();
                            ylqx_syff = goods.getUtype();
                            ylqx_zysx = goods.getCautions();
                        }
                    }
                    if (EmptyUtils.isEmpty(ylqx_xh)) {
                        ToastUtil.showShort(mActivity, "请补充商品信息");
                        return;
                    }

                    // 商品详情图
                    ylqx_spxqt_file.clear();
                    for (int i = 0; i < ylqx_spxqt.size(); i++) {
                        if (!ylqx_spxqt.get(i).contains("http")) {
                            ylqx_spxqt_file.add(ylqx_spxqt.get(i));
                        }
                    }

                    if (isYlqxUnchanged()) {
                        ToastUtil.showShort(mActivity, "商品信息未更改");
                        return;
                    }

                    if (state.equals("3")) {
                        showKeyModifyDialog(getString(R.string.resubmit), goods_type, map, util);
                        return;
                    }

                    if (KeyModifyOrNot(goods_type)) {
                        showKeyModifyDialog(getString(R.string.key_info_modify), goods_type, map, util);
                    } else {
                        submitYLQX(map, util);
                    }
                }
                break;
        }
    }

    /**
     * 关键信息是否更改
     *
     * @return
     */
    private boolean KeyModifyOrNot(int goods_type) {
        // Reports a key change when the name or price text differs from the server, a new main
        // image was picked, a server grid image was removed, or a local grid image waits for
        // upload; for type 1 a different recipe also counts. Detail values and detail images are
        // not counted, so changing only cautions returns false and submit runs without this
        // dialog.
        final GoodsDetailBean.DataBean goods = goodsDetail.getData();
        if (!et_name.getText().toString().equals(goods.getName())) {
            return true;
        }
        // Price is compared as raw text, so the same amount written differently, such as "5" and
        // "5.00", counts as changed.
        if (!et_price.getText().toString().equals(goods.getPrice())) {
            return true;
        }
        // 商品主图
        if (masterMapModify) {
            return true;
        }

        // 商品图
        if (deleteList.size() != 0) {
            return true;
        }
        if (list_file.size() != 0) {
            return true;
        }

        // 比较药品类型
        if (goods_type == 1) {
            if (yp_type != goods.getRecipe()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 药品
     *
     * @return
     */
    private boolean isYpUnchanged() {
        // Returns true only when every check below matches the server detail; the first difference
        // returns false. It reads the _file lists as submit last built them, and the back arrow
        // calls it without rebuilding them.
        final GoodsDetailBean.DataBean goods = goodsDetail.getData();
        if (!et_name.getText().toString().equals(goods.getName())) {
            return false;
        }
        // 价格为空时视为已修改
        if (TextUtils.isEmpty(et_price.getText().toString())) {
            return false;
        }
        double post_price = Double.parseDouble(et_price.getText().toString());
        double old_price = Double.parseDouble(goods.getPrice());
        // Both prices are formatted with two decimals before comparing, so 12.5 and 12.50 both
        // give "12.50" and count as equal. isBjpUnchanged and isYlqxUnchanged compare raw text
        // instead.
        DecimalFormat df = new DecimalFormat("#.00");
        if (!df.format(post_price).equals(df.format(old_price))) {
            return false;
        }
        // 商品主图
        if (masterMapModify) {
            return false;
        }

        // 商品图
        if (deleteList.size() != 0) {
            return false;
        }
        if (yp_delete_spxqt.size() != 0) {
            return false;
        }
        if (list_file.size() != 0) {
            return false;
        }
        if (yp_spxqt_file.size() != 0) {
            return false;
        }
        if (yp_type != goods.getRecipe()) {
            return false;
        }
        // When the item was loaded as another type, having type 1 selected is a change in itself.
        if (goods.getType() != 1) {
            return false;
        }
        // From here the detail values are compared with equals, so each yp_ string must be
        // non-null when this point is reached.
        if (!yp_jx.equals(goods.getType2())) {
            return false;
        }
        if (yp_yf != (goods.getUsetype() - 1)) {
            return false;
        }
        if (!yp_sccj.equals(goods.getEnterprise())) {
            return false;
        }
        if (!yp_yxq.equals(goods.getUselife())) {
            return false;
        }
        if (!yp_pzwh.equals(goods.getCode())) {
            return false;
        }
        if (!yp_gnzz.equals(goods.getAttending_functions())) {
            return false;
        }
        if (!yp_gg.equals(goods.getSpecification())) {
            return false;
        }
        if (!yp_yfyl.equals(goods.getDose())) {
            return false;
        }
        if (!yp_zysx.equals(goods.getCautions())) {
            return false;
        }
        return true;
    }

    /**
     * 保健品
     *
     * @return
     */
    private boolean isBjpUnchanged() {
        // Type 2 version of the check: the shared checks with the price compared as raw text, then
        // the ten detail values; there is no recipe check.
        final GoodsDetailBean.DataBean goods = goodsDetail.getData();
        if (!et_name.getText().toString().equals(goods.getName())) {
            return false;
        }
        if (!et_price.getText().toString().equals(goods.getPrice())) {
            return false;
        }
        // 商品主图
        if (masterMapModify) {
            return false;
        }

        // 商品图
        if (deleteList.size() != 0) {
            return false;
        }
        if (bjp_delete_spxqt.size() != 0) {
            return false;
        }
        if (list_file.size() != 0) {
            return false;
        }
        if (bjp_spxqt_file.size() != 0) {
            return false;
        }
        if (goods.getType() != 2) {
            return false;
        }
        if (!bjp_jx.equals(goods.getType2())) {
            return false;
        }
        if (bjp_yf != (goods.getUsetype() - 1)) {
            return false;
        }
        if (!bjp_sccj.equals(goods.getEnterprise())) {
            return false;
        }
        if (!bjp_yxq.equals(goods.getUselife())) {
            return false;
        }
        if (!bjp_pzwh.equals(goods.getCode())) {
            return false;
        }
        if (!bjp_syrq.equals(goods.getAppropriate())) {
            return false;
        }
        if (!bjp_bjgn.equals(goods.getHealth())) {
            return false;
        }
        if (!bjp_gg.equals(goods.getSpecification())) {
            return false;
        }
        if (!bjp_yfyl.equals(goods.getDose())) {
            return false;
        }
        if (!bjp_zysx.equals(goods.getCautions())) {
            return false;
        }
        return true;
    }

    /**
     * 医疗器械
     *
     * @return
     */
    private boolean isYlqxUnchanged() {
        // Type 3 version: the shared checks with the price compared as raw text, then the five
        // detail strings.
        final GoodsDetailBean.DataBean goods = goodsDetail.getData();
        if (!et_name.getText().toString().equals(goods.getName())) {
            return false;
        }
        if (!et_price.getText().toString().equals(goods.getPrice())) {
            return false;
        }
        // 商品主图
        if (masterMapModify) {
            return false;
        }
        // 商品图
        if (deleteList.size() != 0) {
            return false;
        }
        if (ylqx_delete_spxqt.size() != 0) {
            return false;
        }
        if (list_file.size() != 0) {
            return false;
        }
        if (ylqx_spxqt_file.size() != 0) {
            return false;
        }

        if (goods.getType() != 3) {
            return false;
        }
        if (!ylqx_xh.equals(goods.getModel())) {
            return false;
        }
        if (!ylqx_sccj.equals(goods.getEnterprise())) {
            return false;
        }
        if (!ylqx_syrq.equals(goods.getAppropriate())) {
            return false;
        }
        if (!ylqx_syff.equals(goods.getUtype())) {
            return false;
        }
        if (!ylqx_zysx.equals(goods.getCautions())) {
            return false;
        }
        return true;
    }

    @Override

    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        // The compressed path is used both for display and as the file to upload. Setting
        // masterMapModify marks the item as changed for every later check.
        if (isMasterMap) {
            if (masterMapList.size() == 0) {
                masterMapList.add(result.getImage().getCompressPath());
            } else {
                masterMapList.set(0, result.getImage().getCompressPath());
            }
            Glide.with(mActivity).load(new File(result.getImage().getCompressPath())).into(iv_picture);
            masterMapModify = true;
        } else {
            // Replacing a grid cell first records the old image for deletion if it came from the
            // server, then overwrites it; otherwise the pick is appended.
            if (isSelect) {
                setDeleteList(pos);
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
        // Asks PermissionManager about the permission this TakePhoto call needs. On WAIT the call
        // is kept so the permission result can continue it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 统计字符在字符串中出现的次数
     */
    public int counter(String value, char key) {
        // Scans every char and counts matches; "1.2.3" with '.' gives 2, and an empty string gives
        // 0.
        int counter = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == key) {
                counter += 1;
            }
        }
        return counter;
    }

    /**
     * 控制输入小数点后两位
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null accepts the typed text unchanged. An empty source is a deletion and
            // is accepted.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            // Only the existing text is looked at: split on the dot gives the digits after it, and
            // diff is how many typed chars go past two decimals, counting one for the new input.
            // With "12.3" and typing "5", diff is 1+1-2 = 0 and "5" is kept; with "12.35" and
            // typing "6", diff is 1, the source is cut to end-1, which is empty, and the key is
            // dropped.
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            // Without a dot there is no limit; "12." also splits into one part, because the empty
            // text after the dot is dropped, so the first decimals can be typed.
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - 2;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }

            return null;
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending state with the activity, so a pick in progress survives
        // recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so its camera and gallery returns are handled. The
        // detail screens' results are told apart below by matching request and result codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GoodsInfo1Activity.REQUEST_CODE && resultCode == GoodsInfo1Activity.REQUEST_CODE) {
            // Returned values replace the type 1 fields wholesale, including both image lists. yf
            // is stored without adjustment, so it is in the same one-lower form as yp_yf.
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
            yp_delete_spxqt = data.getStringArrayListExtra("delete_spxqt");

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
            // The payload's detail images are rebuilt from the returned strings without ids, so
            // the next visit to the detail screen gets paths only.
            List<GoodsBean.Spxqt> spxqt = new ArrayList<>();
            for (int i = 0; i < yp_spxqt.size(); i++) {
                GoodsBean.Spxqt img = new GoodsBean.Spxqt();
                img.setImg(yp_spxqt.get(i));
                spxqt.add(img);
            }
            goods1.setSpxqt(spxqt);
        }

        if (requestCode == GoodsInfoActivity.REQUEST_CODE && resultCode == GoodsInfoActivity.REQUEST_CODE) {
            // Type 2 result: same wholesale replacement into the bjp_ fields and goods2.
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
            bjp_delete_spxqt = data.getStringArrayListExtra("delete_spxqt");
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
            List<GoodsBean.Spxqt> spxqt = new ArrayList<>();
            for (int i = 0; i < bjp_spxqt.size(); i++) {
                GoodsBean.Spxqt img = new GoodsBean.Spxqt();
                img.setImg(bjp_spxqt.get(i));
                spxqt.add(img);
            }
            goods2.setSpxqt(spxqt);
        }

        if (requestCode == GoodsInfo2Activity.REQUEST_CODE && resultCode == GoodsInfo2Activity.REQUEST_CODE) {
            // Type 3 result: same wholesale replacement into the ylqx_ fields and goods3.
            ylqx_xh = data.getStringExtra("xh");
            ylqx_sccj = data.getStringExtra("sccj");
            ylqx_syrq = data.getStringExtra("syrq");
            ylqx_syff = data.getStringExtra("syff");
            ylqx_zysx = data.getStringExtra("zysx");
            ylqx_spxqt = data.getStringArrayListExtra("spxqt");
            ylqx_delete_spxqt = data.getStringArrayListExtra("delete_spxqt");

            goods3.setXh(ylqx_xh);
            goods3.setSccj(ylqx_sccj);
            goods3.setSyrq(ylqx_syrq);
            goods3.setSyff(ylqx_syff);
            goods3.setZysx(ylqx_zysx);
            List<GoodsBean.Spxqt> spxqt = new ArrayList<>();
            for (int i = 0; i < ylqx_spxqt.size(); i++) {
                GoodsBean.Spxqt img = new GoodsBean.Spxqt();
                img.setImg(ylqx_spxqt.get(i));
                spxqt.add(img);
            }
            goods3.setSpxqt(spxqt);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 comes from onUploadDone. An empty reply is ignored; otherwise Gson parses
            // it as BaseBean, code 1 shows the success toast and closes the screen, and any other
            // code shows the server message.
            switch (msg.what) {
                case 1:
                    Logger.i("响应码：" + msg.arg1
                            + "\n" + "响应信息：" + msg.obj
                            + "\n" + "耗时：" + UploadUtil.getRequestTime() + "秒");
                    if (EmptyUtils.isEmpty(msg.obj)) {
                        return;
                    }

                    String str = (String) msg.obj;
                    BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                    if (baseBean.getCode() == 1) {
                        ToastUtil.showShort(mActivity, "提交成功");
                        finish();
                    } else {
                        ToastUtil.showShort(mActivity, baseBean.getMsg());
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission outcome is passed to TakePhoto together with the invokeParam kept by
        // invoke, so the pending pick can continue.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 以下代码为Takephoto需要添加代码
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                this.invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        // Builds one TakePhoto on first use, bound through TakePhotoInvocationHandler so its calls
        // pass through invoke for the permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void clearDrugInfo() {
        yp_type = 0;
        yp_jx = "";
        yp_yf = 0;
        yp_sccj = "";
        yp_yxq = "";
        yp_pzwh = "";
        yp_gnzz = "";
        yp_gg = "";
        yp_yfyl = "";
        yp_zysx = "";
        yp_spxqt.clear();
    }

    private void clearHealthInfo() {
        bjp_jx = "";
        bjp_yf = 0;
        bjp_sccj = "";
        bjp_yxq = "";
        bjp_pzwh = "";
        bjp_syrq = "";
        bjp_bjgn = "";
        bjp_gg = "";
        bjp_yfyl = "";
        bjp_zysx = "";
        bjp_spxqt.clear();
    }

    private void clearMedicalInfo() {
        ylqx_xh = "";
        ylqx_sccj = "";
        ylqx_syrq = "";
        ylqx_syff = "";
        ylqx_zysx = "";
        ylqx_spxqt.clear();
    }

    private void submit(Map<String, String> map, UploadUtil util, ArrayList<String> spxqt_img) {
        // The signature is computed once every other field is in the map, so it has to stay the
        // last put. The main, grid and detail image files go under "pic", "picarr[]" and
        // "imgarr[]", and the reply arrives through the listener set in onViewClicked.
        map.put("sign", Md5Util2.createSign(map));
        Logger.e(map.toString());
        Logger.e(masterMapList_file.toString());
        Logger.e(list_file.toString());
        Logger.e(spxqt_img.toString());
        util.uploadFileMoreMultikey("pic", masterMapList_file, "picarr[]", list_file, "imgarr[]", spxqt_img,
                "https://www.shop-host.example/mobile/docgoods/edit_goods", map);
    }

    private void setDeleteList(int position) {
        // Only server images, those containing "http", need a delete id; local picks were never
        // uploaded and are simply dropped from the list.
        if (list.get(position).contains("http")) {
            deleteList.add(list.get(position));
        }
    }

    private String getDeleteId(ArrayList<String> list) {
        // Each deleteList entry that contains a pic's relative path adds that pic's id, and each
        // entry of the given list that contains a detail image's path adds that image's id. For
        // example, an entry ending in the img path of the pic with id 7 adds "7". The ids are
        // joined by ListToStringUtils, and an empty result means no delpic is sent.
        final List<String> delete = new ArrayList<>();
        for (int j = 0; j < goodsDetail.getPic().size(); j++) {
            for (int k = 0; k < deleteList.size(); k++) {
                GoodsDetailBean.PicBean pic = goodsDetail.getPic().get(j);
                if (deleteList.get(k).contains(pic.getImg())) {
                    delete.add("" + pic.getId());
                }
            }
        }
        for (int j = 0; j < goodsDetail.getImg().size(); j++) {
            for (int k = 0; k < list.size(); k++) {
                GoodsDetailBean.ImgBean img = goodsDetail.getImg().get(j);
                if (list.get(k).contains(img.getImg())) {
                    delete.add("" + img.getId());
                }
            }
        }
        return ListToStringUtils.listToString(delete);
    }

    private void showKeyModifyDialog(String content, int goods_type, Map<String, String> map, UploadUtil util) {
        // Shows the given text with confirm and cancel. Confirm runs the submit method for
        // goods_type; cancel changes nothing, so the user can edit and submit again.
        DialogUtil.showReturnTips(mActivity, "", content, "确认", "取消", new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                if (goods_type == 1) {
                    submitYP(map, util);
                } else if (goods_type == 2) {
                    submitBJP(map, util);
                } else if (goods_type == 3) {
                    submitYLQX(map, util);
                }
            }

            @Override
            public void onCancelListenter() {

            }
        }, false);
    }

    private void submitYLQX(Map<String, String> map, UploadUtil util) {
        // Adds the type 3 values and this type's local detail images. delpic is added only when
        // getDeleteId finds at least one id.
        ArrayList<String> imgs = new ArrayList<>();
        map.put("type", goods_type + "");
        map.put("model", ylqx_xh);
        map.put("enterprise", ylqx_sccj);
        map.put("appropriate", ylqx_syrq);
        map.put("utype", ylqx_syff);
        map.put("cautions", ylqx_zysx);
        imgs.addAll(ylqx_spxqt_file);
        if (EmptyUtils.isNotEmpty(getDeleteId(ylqx_delete_spxqt))) {
            map.put("delpic", getDeleteId(ylqx_delete_spxqt));
        }
        submit(map, util, imgs);
    }

    private void submitBJP(Map<String, String> map, UploadUtil util) {
        ArrayList<String> imgs = new ArrayList<>();
        map.put("type", goods_type + "");
        map.put("type2", bjp_jx);
        // usetype is sent one higher than bjp_yf, undoing the minus one applied on load.
        map.put("usetype", (bjp_yf + 1) + "");
        map.put("enterprise", bjp_sccj);
        map.put("uselife", bjp_yxq);
        map.put("code", bjp_pzwh);
        map.put("appropriate", bjp_syrq);
        map.put("health", bjp_bjgn);
        map.put("specification", bjp_gg);
        map.put("dose", bjp_yfyl);
        map.put("cautions", bjp_zysx);
        imgs.addAll(bjp_spxqt_file);
        if (EmptyUtils.isNotEmpty(getDeleteId(bjp_delete_spxqt))) {
            map.put("delpic", getDeleteId(bjp_delete_spxqt));
        }
        submit(map, util, imgs);
    }

    private void submitYP(Map<String, String> map, UploadUtil util) {
        ArrayList<String> imgs = new ArrayList<>();
        map.put("type", goods_type + "");
        // yp_type goes out as recipe; only type 1 sends it.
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
        imgs.addAll(yp_spxqt_file);
        Logger.i(getDeleteId(yp_delete_spxqt));
        if (EmptyUtils.isNotEmpty(getDeleteId(yp_delete_spxqt))) {
            map.put("delpic", getDeleteId(yp_delete_spxqt));
        }
        submit(map, util, imgs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any upload reply still queued, so it is not handled after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
