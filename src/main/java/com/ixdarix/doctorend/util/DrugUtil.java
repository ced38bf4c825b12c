/*
 * Builds entries for the selected-drug list from store goods data and appends them to the list.
 */
package com.ixdarix.doctorend.util;

import com.common.bean.Drug;
import com.common.bean.DrugList;
import com.common.utils.EmptyUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 已选药品列表
 */
public class DrugUtil {

    /**
     * 药品详情页（网页）加入的药品
     *
     * @param drug 网页传来的药品 json
     * @param flag 1 药店药品 2 个人店铺商品（两者的 json 相同）
     */
    public static void addList(int drugId, int num, int flag, String drug, List<DrugList.Drug> list) {
        // Gson yields null for a null or empty string, so an empty bean is used instead. The id
        // always comes from drugId, never from the JSON.
        Drug.DataBean.GoodsBean goods = new Gson().fromJson(drug, Drug.DataBean.GoodsBean.class);
        if (goods == null) goods = new Drug.DataBean.GoodsBean();
        goods.setId(drugId);
        addSelectDrugList(num, goods, list);
    }

    public static void addSelectDrugList(int num, Drug.DataBean.GoodsBean goods, List<DrugList.Drug> list) {
        DrugList.Drug drug = new DrugList.Drug();
        drug.setId(goods.getId());
        drug.setTid(goods.getTid());
        drug.setName(goods.getName());
        drug.setSpecification(goods.getGg());
        drug.setUsage(goods.getYfyl());
        // An empty money field becomes price 0; any other text must parse as a number.
        drug.setPrice(EmptyUtils.isEmpty(goods.getMoney()) ? 0 : Double.parseDouble(goods.getMoney()));
        drug.setNum(num);
        // A new entry is appended on every call, even when the same id is already in the list.
        list.add(drug);
    }
}
