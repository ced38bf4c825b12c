/*
 * Pages a ViewPager through ready-made RecyclerViews. Each one is added to the container when its
 * page is instantiated and removed when the page is destroyed, and the view itself serves as the
 * page key.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomeWjkAdapter extends PagerAdapter {
    private List<RecyclerView> list;
    private Context context;



    public HomeWjkAdapter(List<RecyclerView> list, Context context) {
        this.list=list;
        this.context = context;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // instantiateItem returns the view itself as the key, so an identity comparison matches a
        // page to its view.
        return arg0==arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page is a single RecyclerView instance, so it must leave the container here before
        // the same page can be added again; adding a view that still has a parent throws
        // IllegalStateException.
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

}
