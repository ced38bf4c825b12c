/*
 * Aggregates task data: gid, pic and num text, an int growth value, a double coin count, and lists
 * of nested SignIn, DailyTask and NewTask entries. String getters swap null for an empty string,
 * and list getters swap null for a fresh empty ArrayList, so none of them returns null. DailyTask
 * and NewTask declare identical fields and accessors but are separate types, so a list of one
 * cannot hold the other.
 */
package com.common.entity;

import java.util.ArrayList;
import java.util.List;

public class DoctorTask {
    private int gid;
    private String pic ;
    private String num;

    private int growthValue;
    /**
     * coinNum is a double while growthValue is an int, so coin amounts may carry fractions and
     * binary rounding; format them before display.
     */
    private double coinNum;
    private List<SignIn> signIns ;
    private List<DailyTask> dailyTasks;
    private List<NewTask> newTasks;

    public String getPic() {
        return pic==null?"":pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNum() {
        return num==null?"":num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * When the field is null a new list is returned on each call and never stored, so adding to it
     * is lost; for example getSignIns().add(x) on an unset object leaves the next getSignIns()
     * empty, and setSignIns must run first.
     */
    public List<SignIn> getSignIns() {
        return signIns==null?new ArrayList<>():signIns;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setSignIns(List<SignIn> signIns) {
        this.signIns = signIns;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public double getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(double coinNum) {
        this.coinNum = coinNum;
    }

    /**
     * Follows the same null rule as getSignIns: the fallback list is discarded, so changes persist
     * only once setDailyTasks has stored a list.
     */
    public List<DailyTask> getDailyTasks() {
        return dailyTasks==null?new ArrayList<>():dailyTasks;
    }

    public void setDailyTasks(List<DailyTask> dailyTasks) {
        this.dailyTasks = dailyTasks;
    }

    /**
     * Returns the stored list itself when set, so edits through it change this object; a null
     * field yields a throwaway empty list.
     */
    public List<NewTask> getNewTasks() {
        return newTasks==null?new ArrayList<>():newTasks;
    }

    public void setNewTasks(List<NewTask> newTasks) {
        this.newTasks = newTasks;
    }

    /**
     * Describes one sign-in entry with two boolean flags that default to false, and add and dayNum
     * text whose getters return an empty string for null.
     */
    public static class SignIn{
        private boolean isSignIn;
        private String add;
        private String dayNum;
        private boolean isAddIntegral;

        /**
         * Under JavaBeans rules these accessors expose a boolean property named addIntegral, while
         * the field itself is isAddIntegral; setSignIn and isSignIn do the same for signIn.
         */
        public boolean isAddIntegral() {
            return isAddIntegral;
        }

        public void setAddIntegral(boolean addIntegral) {
            isAddIntegral = addIntegral;
        }

        public boolean isSignIn() {
            return isSignIn;
        }

        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }

        public String getAdd() {
            return add==null?"":add;
        }

        public void setAdd(String add) {
            this.add = add;
        }

        public String getDayNum() {
            return dayNum==null?"":dayNum;
        }

        public void setDayNum(String dayNum) {
            this.dayNum = dayNum;
        }
    }

    /**
     * Describes one task with a url_type code, title and content text, int addIntegral and addCoin
     * amounts that default to 0, and completed and unverified flags that default to false.
     */
    public static class DailyTask{
        /**
         * url_type has no range check here and is 0 when never set.
         */
        private int url_type;

        private String title;
        private String content;
        private int addIntegral;
        private int addCoin;
        private boolean completed;
        private boolean unverified;

        public boolean isUnverified() {
            return unverified;
        }

        public void setUnverified(boolean unverified) {
            this.unverified = unverified;
        }

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content==null?"":content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public int getAddIntegral() {
            return addIntegral;
        }

        public void setAddIntegral(int addIntegral) {
            this.addIntegral = addIntegral;
        }

        public int getAddCoin() {
            return addCoin;
        }

        public void setAddCoin(int addCoin) {
            this.addCoin = addCoin;
        }
    }

    /**
     * Mirrors DailyTask field for field, including the null-to-empty title and content getters, so
     * a change to one type's shape is not reflected in the other.
     */
    public static class NewTask{
        private int url_type;

        private String title;
        private String content;
        private int addIntegral;
        private int addCoin;
        private boolean completed;
        private boolean unverified;

        public boolean isUnverified() {
            return unverified;
        }

        public void setUnverified(boolean unverified) {
            this.unverified = unverified;
        }

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content==null?"":content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public int getAddIntegral() {
            return addIntegral;
        }

        public void setAddIntegral(int addIntegral) {
            this.addIntegral = addIntegral;
        }

        public int getAddCoin() {
            return addCoin;
        }

        public void setAddCoin(int addCoin) {
            this.addCoin = addCoin;
        }
    }
}
