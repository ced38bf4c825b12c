/*
 * Holds the app's server and H5 page addresses as interface constants, with separate test and
 * production roots. Most links are built when the interface loads by appending a path, often a
 * hash-route fragment, to BASE_URL or BASE_H5_URL. Callers then append an id or number before
 * opening them.
 */
package com.common.global;

/**
 * 网址
 */
public interface HttpUrl {
    // 测试地址
    String DEV_URL = "http://test99.medapp.example/";
    // 正式地址
    String BASE_URL = "https://www.medapp.example/";

    /**
     * These hold the same strings as DEV_URL and BASE_URL. The H5 links below build on them, so
     * changing them moves only those links.
     */
    String DEV_H5_URL = "http://test99.medapp.example/";// 测试 h5 地址
    String BASE_H5_URL = "https://www.medapp.example/";// 正式 h5 地址

    /**
     *
     * 医讯头条 文章地址
     *
     * */
    String ARTICLE_DETAIL = "https://www.medapp.example/doc/#/Details/";

    /**
     * A full address ending in "number=", so the record number is appended as the query value.
     */
    String PAY_INQUIRY_RECORD = "https://www.medapp.example/wechat/userPayHistoryInfo?number=";//付费问诊记录 详述

    /**
     * The release roots alias the production roots, and nothing here is built from DEV_URL or
     * DEV_H5_URL.
     */
    String RELEASE_URL = BASE_URL;

    String MODIFY_DZCF = BASE_URL + "mobile/Docreg/bus_dzcf"; // 修改电子处方信息
    String RELEASE_H5_URL = BASE_H5_URL;
    String PATIENT_RECIPE = BASE_H5_URL + "doc/#/detail/"; //  患者的处方单
    String DRUG_STORE_RECIPE = BASE_H5_URL + "doc/#/doctordetail/";
    String RECIPE_DETAIL = BASE_H5_URL + "doc/#/doctordownload/";
    String AGREEMENT = BASE_H5_URL + "doc/#/Agreement";
    String SET_TIME = BASE_H5_URL + "doc/#/SetTime/";// 设置定时 界面
    String CASE_ADD = BASE_H5_URL + "mobile/Caseuser/list_case_add";
    /**
     * Ends with "id=", so the drug id goes straight after it.
     */
    String MEDICINAL_DETAIL = BASE_H5_URL + "wechat/drugdetail?id="; // 详细说明
    /**
     * From here on, links build on BASE_URL instead. Both roots currently hold the same string, so
     * the results match.
     */
    String EXCHANGE_DETAIL = BASE_URL + "doc/#/exchangeDetail/";
    String GRADE_RULE = BASE_URL + "doc/#/ruleIntroduction/1"; // 成长值规则说明
    /**
     * The final segment picks the rule page: 1 for growth value, 2 for coins.
     */
    String COIN_RULE = BASE_URL + "doc/#/ruleIntroduction/2";
    String GOODS_DETAIL = BASE_URL + "doc/#/shopdetails/";// 商品详情
    String DRUG_DETAIL = BASE_URL + "doc/#/newshopdetails/";// 药品详情
    String DOCTOR_UPLOAD = BASE_URL + "wechat/emrdetails?id="; // 医生上传
    String PATIENT_UPLOAD = BASE_URL + "wechat/emrecorddetail?id="; // 患者上传
    /**
     * For example, did 15 gives ".../doc/#/docshare/15/".
     */
    String INVITE_PATIENT = BASE_URL + "doc/#/docshare/"; // 邀请患者，后接 did + "/"
    String INVITE_DOCTOR = BASE_URL + "doc/#/docregister/"; // 邀请医生，后接 did + "/"
}
