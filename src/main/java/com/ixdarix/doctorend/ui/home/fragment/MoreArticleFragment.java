/*
 * Lists articles of one numeric type in a RecyclerView and opens the tapped article in a web view.
 * initData takes the type from the arguments and builds the adapter over the shared articleList.
 * Loading starts only when the fragment becomes visible, and each time the list is reloaded from
 * page 1 and replaced. Requests are signed, run on the io scheduler and are delivered on the main
 * thread. Only replies with code 1 change the list.
 */
package com.ixdarix.doctorend.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.entity.Home;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.ui.home.activity.MoreArticleWebviewActivity;
import com.ixdarix.doctorend.util.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MoreArticleFragment extends BaseFragment {
    /**
     * Despite its name, this is the bundle key for the article type.
     */
    public static final String ARGS_PAGE = "MoreArticleFragment";
    //文章列表的类型
    private String type;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    /**
     * Reset to 1 on every visibility change; nothing in this class advances it.
     */
    private int currentPage=1;
    private List<Home.DocarticleArticleInfo.DataBean> articleList=new ArrayList<>();
    private BaseRecyclerAdapter<Home.DocarticleArticleInfo.DataBean> articleAdapter;
    /**
     * The type is stored as an int and converted to a string in initData.
     */
    public static MoreArticleFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARGS_PAGE, type);
        MoreArticleFragment fragment = new MoreArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // The reply updates articleAdapter, which initAdapter creates during initData.
        if (isVisibleToUser) {
            currentPage=1;
            initPostDocarticleArticle(currentPage,true);
        }
    }

    private void initPostDocarticleArticle(int page, final boolean isCle) {
        Map<String, String> params = new TreeMap<>();
        // Keys sort as page then type, and the sign covers both.
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("sign", Md5Util2.createSign(params));
        // The network call runs on io and callbacks run on the main thread, so onNext may touch
        // the adapter directly.
        ApiService.getInstance().api.postDocarticleArticle(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Home.DocarticleArticleInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Home.DocarticleArticleInfo docarticleArticleInfo) {
                        Logger.e("更多名医名师" + docarticleArticleInfo.toString());
                        // Clearing happens only inside this branch, so any other code leaves the
                        // list as it was.
                        if (docarticleArticleInfo.getCode() == 1 ) {
                            if (isCle){
                                articleList.clear();
                            }
                            if (docarticleArticleInfo.getData()!=null && docarticleArticleInfo.getData().size()>0){
                                articleList.addAll(docarticleArticleInfo.getData());
                            }
                            articleAdapter.notifyDataSetChanged();
                        }
                    }

                    // Failures are swallowed; the list keeps its previous contents.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public int getLayoutId() { return R.layout.fragment_morearticle;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Relies on the arguments set by newInstance, since getArguments is not null-checked here.
        type = String.valueOf(getArguments().getInt(ARGS_PAGE));
        Logger.e("type——————" + type);
        initAdapter();
    }

    private void initAdapter() {
        articleAdapter=new BaseRecyclerAdapter<Home.DocarticleArticleInfo.DataBean>(getActivity(), articleList, R.layout.adapter_item_morearticle) {
            @Override
            public void convert(BaseRecyclerHolder holder, Home.DocarticleArticleInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_title,item.getTitle());
                holder.setText(R.id.tv_created_at, TimeUtil.getInstance().getMmDd(item.getCreated_at()));
                // img is appended to a fixed site root, so it is used as a relative path.
                holder.setImageByUrl(R.id.iv_img,"https://www.clinic.example/"+item.getImg());
                holder.setText(R.id.tv_editer,"来源："+item.getEditer());
            }
        };
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvArticle.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                Intent intent = new Intent();
                int aid = articleList.get(position).getId();
                // The detail URL combines the did stored in Hawk with the article id. The id is
                // also passed as its own string extra.
                intent.putExtra("url", "https://www.clinic.example/doc/#/Details/"+ Hawk.get("did")+"/"+aid );
                intent.putExtra("aid", aid + "");
                launchIntent(intent, MoreArticleWebviewActivity.class, null);
            }
        });
    }
}
