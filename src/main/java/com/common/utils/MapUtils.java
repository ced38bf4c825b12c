/*
 * Builds request parameters for the ApiService calls: a TreeMap keeps keys sorted, each put helper
 * writes one fixed key, and the getMap builders combine them and end with the sign. The doctor id
 * is read from Hawk storage under "did", so it has to be stored before any helper that reads it.
 * putSign must be the last step because it passes the map as it stands to Md5Util2.createSign and
 * then stores the result under "sign". Every put helper uses Map.put, so calling one twice keeps
 * only the last value.
 */
package com.common.utils;

import com.common.global.Constant;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数：按 key 排序的 Map，最后 putSign 加签名
 */
public class MapUtils {

    public static Map<String, String> getNewMap() {
        // A TreeMap iterates keys in string order, e.g. did, id, money, price_type, so the map
        // given to the signer has the same order however the keys were added.
        return new TreeMap<>();
    }

    public static void putSign(Map<String, String> map) {
        // Calling this twice passes the earlier "sign" entry into the second computation.
        map.put("sign", Md5Util2.createSign(map));
    }

    public static Map<String, String> getMapWithSign(Map<String, String> map) {
        putSign(map);
        return map;
    }

    private static String did() {
        // The (Object) cast picks String.valueOf(Object); with Hawk's generic return the call
        // could otherwise bind to valueOf(char[]). When nothing is stored, the entry becomes the
        // text "null" instead of being left out.
        return String.valueOf((Object) Hawk.get("did"));
    }

    public static void putDid(Map<String, String> map) {
        map.put("did", did());
    }

    public static void putDId(Map<String, String> map) {
        // Same as putDid; both spellings write the "did" key.
        putDid(map);
    }

    public static void putId(Map<String, String> map, String id) {
        map.put("id", id);
    }

    public static void putUid(Map<String, String> map, String uid) {
        map.put("uid", uid);
    }

    public static void putUids(Map<String, String> map, String uids) {
        map.put("uids", uids);
    }

    public static void putCid(Map<String, String> map, String cid) {
        map.put("cid", cid);
    }

    public static void putTid(Map<String, String> map, String tid) {
        map.put("tid", tid);
    }

    public static void putType(Map<String, String> map, String type) {
        map.put("type", type);
    }

    public static void putStype(Map<String, String> map, String stype) {
        map.put("stype", stype);
    }

    public static void putFlag(Map<String, String> map, String flag) {
        map.put("flag", flag);
    }

    public static void putPage(Map<String, String> map, String page) {
        map.put("page", page);
    }

    public static void putNum(Map<String, String> map, String num) {
        map.put("num", num);
    }

    public static void putDay(Map<String, String> map, String day) {
        map.put("day", day);
    }

    public static void putSky(Map<String, String> map, String sky) {
        map.put("sky", sky);
    }

    public static void putMoney(Map<String, String> map, String money) {
        map.put("money", money);
    }

    public static void putPriceType(Map<String, String> map, String priceType) {
        map.put("price_type", priceType);
    }

    public static void putNumber(Map<String, String> map, String number) {
        map.put("number", number);
    }

    public static void putOrderId(Map<String, String> map, String orderId) {
        map.put(Constant.ORDER_ID, orderId);
    }

    public static void putOrderCode(Map<String, String> map, String orderCode) {
        map.put("order_code", orderCode);
    }

    public static void putExt(Map<String, String> map, String ext) {
        map.put("ext", ext);
    }

    public static void putPhone(Map<String, String> map, String phone) {
        map.put("phone", phone);
    }

    public static void putPhones(Map<String, String> map, String phones) {
        map.put("phones", phones);
    }

    public static void putPwd(Map<String, String> map, String pwd) {
        map.put("pwd", pwd);
    }

    public static void putCode(Map<String, String> map, String code) {
        map.put("code", code);
    }

    public static void putName(Map<String, String> map, String name) {
        map.put("name", name);
    }

    public static void putSex(Map<String, String> map, String sex) {
        map.put("sex", sex);
    }

    public static void putAge(Map<String, String> map, String age) {
        map.put("age", age);
    }

    // 病历：主诉、诊断结果、现病史、既往史、健康指标、复诊类型、医嘱小结
    public static void putMain(Map<String, String> map, String main) {
        map.put("main", main);
    }

    public static void putResult(Map<String, String> map, String result) {
        map.put("result", result);
    }

    public static void putDis(Map<String, String> map, String dis) {
        map.put("dis", dis);
    }

    public static void putPast(Map<String, String> map, String past) {
        map.put("past", past);
    }

    public static void putText(Map<String, String> map, String text) {
        map.put("text", text);
    }

    public static void putAgain_type(Map<String, String> map, String againType) {
        map.put("again_type", againType);
    }

    public static void putDoc_cure(Map<String, String> map, String docCure) {
        map.put("doc_cure", docCure);
    }

    // 积分兑换：收货人为医生本人
    public static void putShopId(Map<String, String> map, String shopId) {
        map.put("shop_id", shopId);
    }

    public static void putUserName(Map<String, String> map) {
        // Name and phone come from Constant, not from the caller, so these two helpers take no
        // value argument.
        map.put("user_name", Constant.getDoctorName());
    }

    public static void putUserPhone(Map<String, String> map) {
        map.put("user_phone", Constant.getDoctorPhone());
    }

    public static void putUserSite(Map<String, String> map, String userSite) {
        map.put("user_site", userSite);
    }

    public static void putUserAddress(Map<String, String> map, String userAddress) {
        map.put("user_address", userAddress);
    }

    public static Map<String, String> getMapWithPage(Map<String, String> map, String page, String num) {
        // Adds no sign; call putSign or getMapWithSign after the last entry.
        putPage(map, page);
        putNum(map, num);
        return map;
    }

    // did + sign
    public static Map<String, String> getMap() {
        // Holds only did and sign; entries a caller adds later are not covered by the sign.
        Map<String, String> map = getNewMap();
        putDid(map);
        return getMapWithSign(map);
    }

    public static Map<String, String> getMapWithDIdAndSign() {
        return getMap();
    }

    public static Map<String, String> getMapWithDIdAndHidAndSign(String hid) {
        Map<String, String> map = getNewMap();
        putDid(map);
        map.put("hid", hid);
        return getMapWithSign(map);
    }

    // 医生 id 以 "id" 传，不带签名
    public static Map<String, String> getMapWithId() {
        // Returns an unsigned map so callers such as getMapWithIdAndPage can add page and limit
        // before signing.
        Map<String, String> map = getNewMap();
        putId(map, did());
        return map;
    }

    public static Map<String, String> getMapWithIdAndPage(String page, String limit) {
        // The doctor's did goes under "id" here, then page and the raw "limit" key are added and
        // the map is signed.
        Map<String, String> map = getMapWithId();
        putPage(map, page);
        map.put("limit", limit);
        return getMapWithSign(map);
    }

    public static Map<String, String> getMapWithIdAndSign(String id) {
        Map<String, String> map = getNewMap();
        // Here id is the caller's value, not the stored doctor id.
        putId(map, id);
        return getMapWithSign(map);
    }

    public static Map<String, String> getMapWithUid(String uid) {
        Map<String, String> map = getNewMap();
        putUid(map, uid);
        return getMapWithSign(map);
    }

    public static Map<String, String> getMapWithRid(String rid) {
        Map<String, String> map = getNewMap();
        map.put("rid", rid);
        return getMapWithSign(map);
    }

    public static Map<String, String> getMapWithHId(String hid) {
        Map<String, String> map = getNewMap();
        map.put("hid", hid);
        return getMapWithSign(map);
    }

    // 个人店铺：按分类查商品
    public static Map<String, String> getMapWithType(String type, String page, String limit) {
        Map<String, String> map = getNewMap();
        // Unlike getMapWithIdAndPage, the doctor id goes under "did" in this builder.
        putDid(map);
        putType(map, type);
        putPage(map, page);
        map.put("limit", limit);
        return getMapWithSign(map);
    }

    // 个人店铺：按名称搜索
    public static Map<String, String> getMapWithDidAndPage(String name, String page, String limit) {
        Map<String, String> map = getNewMap();
        putDid(map);
        putName(map, name);
        putPage(map, page);
        map.put("limit", limit);
        return getMapWithSign(map);
    }

    // 药店：按名称搜索
    public static Map<String, String> getMapWithHidAndPage(String hid, String name, String page, String limit) {
        Map<String, String> map = getNewMap();
        // No did entry: these queries carry hid only, plus name and paging.
        map.put("hid", hid);
        putName(map, name);
        putPage(map, page);
        map.put("limit", limit);
        return getMapWithSign(map);
    }

    // 药店：按分类查药品
    public static Map<String, String> getMapWithHidAndTid(String hid, String tid, String tp, String page, String limit) {
        Map<String, String> map = getNewMap();
        map.put("hid", hid);
        putTid(map, tid);
        // tp and limit have no put helper and are written as raw keys.
        map.put("tp", tp);
        putPage(map, page);
        map.put("limit", limit);
        return getMapWithSign(map);
    }

    // 关闭服务：type 1 合作药店 2 线下门诊 3 电子处方
    public static Map<String, String> getCloseMap(String type) {
        Map<String, String> map = getNewMap();
        putDid(map);
        putType(map, type);
        return getMapWithSign(map);
    }

    // 推荐药品：type 1 药店药品 2 个人店铺商品，drug 为 [{id, num}] 的 json
    public static Map<String, String> getRecommendMap(String uid, int type, String hid, String drug) {
        Map<String, String> map = getNewMap();
        putDid(map);
        putUid(map, uid);
        // The int type becomes text by concatenation, e.g. 2 becomes "2"; hid and drug go in as
        // given.
        putType(map, "" + type);
        map.put("hid", hid);
        map.put("drug", drug);
        return getMapWithSign(map);
    }

    // 停诊：开始、结束时间（秒），通知内容，停诊的服务
    public static Map<String, String> getTZMap(String startTime, String endTime, String remark, List<Integer> ids) {
        Map<String, String> map = getNewMap();
        putDid(map);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("remark", remark);
        // A null list and an empty list both give an empty string; [1, 3] gives "1", the
        // separator, then "3".
        map.put("ids", ListToStringUtils.listToString(ids));
        return getMapWithSign(map);
    }
}
