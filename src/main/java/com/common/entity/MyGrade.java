/*
 * Holds a grade summary: gid, a portrait string, grow and up_total_grow ints, and a list of Grade
 * entries. getLevelList never returns null, but when the field is unset the empty list it returns
 * is not stored, so changes to it are lost. Each Grade carries a level label, a level_status int,
 * an image string and an isSelected flag.
 */
package com.common.entity;

import java.util.ArrayList;
import java.util.List;

public class MyGrade {
    private int gid;
    private String portrait;
    private int grow;
    private int up_total_grow;
    private List<Grade> levelList;

    /**
     * Only levelList is printed, read from the raw field, so an unset list shows as null rather
     * than [].
     */
    @Override
    public String toString() {
        return "MyGrade{" +
                "levelList=" + levelList +
                '}';
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getPortrait() {
        return portrait==null?"":portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getGrow() {
        return grow;
    }

    public void setGrow(int grow) {
        this.grow = grow;
    }

    public int getUp_total_grow() {
        return up_total_grow;
    }

    public void setUp_total_grow(int up_total_grow) {
        this.up_total_grow = up_total_grow;
    }

    public List<Grade> getLevelList() {
        return levelList==null?new ArrayList<>():levelList;
    }

    public void setLevelList(List<Grade> levelList) {
        this.levelList = levelList;
    }

    public static class Grade{
        private String level;
        private int level_status;
        private boolean isSelected;
        private String image;

        public String getImage() {
            return image==null?"":image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Declaring this constructor removes the implicit no-argument one, so code must supply
         * level and level_status; isSelected starts false and image starts null, which getImage
         * reports as an empty string.
         */
        public Grade(String level, int level_status) {
            this.level = level;
            this.level_status = level_status;
        }

        @Override
        public String toString() {
            return "Grade{" +
                    "level='" + level + '\'' +
                    ", level_status=" + level_status +
                    '}';
        }

        public String getLevel() {
            return level==null?"":level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getLevel_status() {
            return level_status;
        }

        public void setLevel_status(int level_status) {
            this.level_status = level_status;
        }
    }
}
