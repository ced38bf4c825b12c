/*
 * Supplies one image page per grade to a ViewPager. Each page inflates a simple layout, loads the
 * grade image from a fixed base URL plus the grade's image path, and adds itself to the container.
 * The page view itself is the key object, so destroyItem removes that view and isViewFromObject
 * matches on it.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.common.entity.MyGrade;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;

import java.util.List;

/**
 * 我的等级 ViewPager适配器
 */

public class MyPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<MyGrade.Grade> mData;

    public MyPagerAdapter(Context context, List<MyGrade.Grade> data){
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // The grade list must be non-null.
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //实例化一个layout
        View view = View.inflate(mContext, R.layout.item_base, null);
        ImageView iv = view.findViewById(R.id.iv);

        String img_url = "https://www.medhost.example/";
        GlideUtils.loadImage(mContext,img_url+mData.get(position).getImage(),iv);

        // The page must be added to the container here; the returned view is the key later matched
        // by identity in isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
