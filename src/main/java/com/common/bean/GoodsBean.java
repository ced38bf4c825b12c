/*
 * Serializable record of many string fields, two ints and a list of Spxqt picture entries. Only
 * spxqt starts non-null; every other string starts null and each int starts 0. All accessors read
 * or write the stored field directly, so the list returned by getSpxqt is the live one.
 */
package com.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization requires every reachable field to be serializable. The Strings, ints, the
 * ArrayList and the Spxqt elements all qualify. With no serialVersionUID declared, Java derives
 * one from the class structure, so adding or removing a field changes it.
 */
public class GoodsBean implements Serializable {

    private int lx;
    private String jx;
    private int yf;
    private String sccj;
    private String yxq;
    private String pzwh;
    private String gnzz;
    private String gg;
    private String yfyl;
    private String zysx;
    private String syrq;
    private String bjgn;
    private String xh;
    private String syff;
    private List<Spxqt> spxqt = new ArrayList<>(); // a new goods has no detail pictures yet

    public int getLx() {
        return lx;
    }

    public void setLx(int lx) {
        this.lx = lx;
    }

    public String getJx() {
        return jx;
    }

    public void setJx(String jx) {
        this.jx = jx;
    }

    public int getYf() {
        return yf;
    }

    public void setYf(int yf) {
        this.yf = yf;
    }

    public String getSccj() {
        return sccj;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public String getGnzz() {
        return gnzz;
    }

    public void setGnzz(String gnzz) {
        this.gnzz = gnzz;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getYfyl() {
        return yfyl;
    }

    public void setYfyl(String yfyl) {
        this.yfyl = yfyl;
    }

    public String getZysx() {
        return zysx;
    }

    public void setZysx(String zysx) {
        this.zysx = zysx;
    }

    public String getSyrq() {
        return syrq;
    }

    public void setSyrq(String syrq) {
        this.syrq = syrq;
    }

    public String getBjgn() {
        return bjgn;
    }

    public void setBjgn(String bjgn) {
        this.bjgn = bjgn;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getSyff() {
        return syff;
    }

    public void setSyff(String syff) {
        this.syff = syff;
    }

    /**
     * Returns the live list, so callers can add entries directly. After setSpxqt(null), it returns
     * null.
     */
    public List<Spxqt> getSpxqt() {
        return spxqt;
    }

    /**
     * Replaces the list reference wholesale, and later changes to the caller's list show through
     * this bean.
     */
    public void setSpxqt(List<Spxqt> spxqt) {
        this.spxqt = spxqt;
    }

    /**
     * Must itself implement Serializable, or serializing a GoodsBean whose list holds elements
     * would fail with NotSerializableException.
     */
    public static class Spxqt implements Serializable {

        private int id;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
