/*
 * Holds a read-only list of DataBean records, each with cid, type, relation, real_name, sex, age
 * and pic, plus one UserCaseBean and a list of DocCaseBean entries. Reading goes down two levels,
 * as in getData().get(0).getDoc_case().get(0).getResult(), and any list or nested object may be
 * null. No setters exist anywhere in the file.
 */
package com.common.bean;

import java.util.List;

public class ListCase extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private int type;
        private String relation;
        private String real_name;
        private int sex;
        private String age;
        private String pic;
        /**
         * user_case is a single object while doc_case is a list, so one record can carry many
         * DocCaseBean entries but at most one UserCaseBean.
         */
        private UserCaseBean user_case;
        private List<DocCaseBean> doc_case;

        public int getCid() {
            return cid;
        }

        public int getType() {
            return type;
        }

        public String getRelation() {
            return relation;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getPic() {
            return pic;
        }

        public UserCaseBean getUser_case() {
            return user_case;
        }

        public List<DocCaseBean> getDoc_case() {
            return doc_case;
        }

        public static class UserCaseBean {
            private int id;
            private String height_weight;
            private String main;
            private String ago;

            public int getId() {
                return id;
            }

            public String getHeight_weight() {
                return height_weight;
            }

            public String getMain() {
                return main;
            }

            public String getAgo() {
                return ago;
            }
        }

        public static class DocCaseBean {
            private int id;
            /**
             * addtime is a long, so it holds values beyond the int maximum of 2147483647.
             */
            private long addtime;
            private String result;

            public int getId() {
                return id;
            }

            public long getAddtime() {
                return addtime;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
