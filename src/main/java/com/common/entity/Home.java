/*
 * Aggregate of four separately loaded home-screen results: an index block, article types, articles
 * and an online list. Home itself has no base class, but each nested result type extends BaseBean.
 * Home's four fields have setters, so a caller can store each result as it arrives, in any order.
 * A getter returns null until its setter has been called. The nested types have getters only, so
 * their contents can be read but not changed through this code.
 */
package com.common.entity;

import com.common.bean.BaseBean;

import java.util.List;

public class Home {

    /**
     * Filled by setHomeIndexBean; stays null until then.
     */
    private HomeIndexBean homeIndexBean;
    /**
     * Holds the article-type result, which is separate from the article list in info.
     */
    private DocarticleArticletypeInfo typeInfo;
    private DocarticleArticleInfo info;
    private OnLine onLine;

    public HomeIndexBean getHomeIndexBean() {
        return homeIndexBean;
    }

    /**
     * Stores the reference as given, so a later call replaces the earlier result completely.
     */
    public void setHomeIndexBean(HomeIndexBean homeIndexBean) {
        this.homeIndexBean = homeIndexBean;
    }

    public DocarticleArticletypeInfo getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(DocarticleArticletypeInfo typeInfo) {
        this.typeInfo = typeInfo;
    }

    public DocarticleArticleInfo getInfo() {
        return info;
    }

    public void setInfo(DocarticleArticleInfo info) {
        this.info = info;
    }

    public OnLine getOnLine() {
        return onLine;
    }

    public void setOnLine(OnLine onLine) {
        this.onLine = onLine;
    }

    /**
     * Index result: data groups banners, a single data_center block and the reg schedule block.
     */
    public static class HomeIndexBean extends BaseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * Each of the three parts can be null on its own, so check the one you need before reading
         * it.
         */
        public static class DataBean {

            private List<BannerBean> banner;
            private DataCenterBean data_center;
            private RegBean reg;

            public List<BannerBean> getBanner() {
                return banner;
            }

            public DataCenterBean getData_center() {
                return data_center;
            }

            public RegBean getReg() {
                return reg;
            }

            /**
             * One banner entry: name, pic and url are text, and app is an int code that defaults
             * to 0.
             */
            public static class BannerBean {

                private String name;
                private String pic;
                private String url;
                private int app;

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }

                public String getUrl() {
                    return url;
                }

                public int getApp() {
                    return app;
                }
            }

            /**
             * Profile and summary block: status and the three counts are ints, and all other
             * values are strings.
             */
            public static class DataCenterBean {

                private int status;
                private String true_name;
                private String gname;
                private String department_name;
                private String hospital_name;
                private String qrcode;
                private String picture;
                private String now_grade;
                /**
                 * business is a String, separate from the int busCount beside it.
                 */
                private String business;
                /**
                 * busCount, roomCount and goodsCount are plain ints that default to 0 when absent,
                 * so a 0 may mean either a real zero or a missing value.
                 */
                private int busCount;
                private int roomCount;
                private int goodsCount;

                public int getStatus() {
                    return status;
                }

                public String getTrue_name() {
                    return true_name;
                }

                public String getGname() {
                    return gname;
                }

                public String getDepartment_name() {
                    return department_name;
                }

                public String getHospital_name() {
                    return hospital_name;
                }

                public String getQrcode() {
                    return qrcode;
                }

                public String getPicture() {
                    return picture;
                }

                public String getNow_grade() {
                    return now_grade;
                }

                public String getBusiness() {
                    return business;
                }

                public int getBusCount() {
                    return busCount;
                }

                public int getRoomCount() {
                    return roomCount;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }
            }

            /**
             * Schedule block with an address string and two lists: open time rows in time and
             * closed rows in time_close.
             */
            public static class RegBean {

                private String address;
                /**
                 * Each TimeBean carries three numbered int slots plus recount, and the numbered
                 * slots line up with the three in TimeCloseBean.
                 */
                private List<TimeBean> time;
                private List<TimeCloseBean> time_close;

                public String getAddress() {
                    return address;
                }

                public List<TimeBean> getTime() {
                    return time;
                }

                public List<TimeCloseBean> getTime_close() {
                    return time_close;
                }

                /**
                 * One open row: days is text, and reg_time1, reg_time2 and reg_time3 are three
                 * separate int slots.
                 */
                public static class TimeBean {

                    private String days;
                    private int reg_time1;
                    private int reg_time2;
                    private int reg_time3;
                    /**
                     * recount is an int that defaults to 0, and TimeCloseBean has no matching
                     * field.
                     */
                    private int recount;

                    public String getDays() {
                        return days;
                    }

                    public int getReg_time1() {
                        return reg_time1;
                    }

                    public int getReg_time2() {
                        return reg_time2;
                    }

                    public int getReg_time3() {
                        return reg_time3;
                    }

                    public int getRecount() {
                        return recount;
                    }
                }

                /**
                 * One closed row, with the same layout as TimeBean minus recount and with each
                 * name prefixed by close_.
                 */
                public static class TimeCloseBean {

                    /**
                     * close_days is text, like days in TimeBean, so matching a closed row to an
                     * open row means comparing these strings.
                     */
                    private String close_days;
                    private int close_reg_time1;
                    private int close_reg_time2;
                    private int close_reg_time3;

                    public String getClose_days() {
                        return close_days;
                    }

                    public int getClose_reg_time1() {
                        return close_reg_time1;
                    }

                    public int getClose_reg_time2() {
                        return close_reg_time2;
                    }

                    public int getClose_reg_time3() {
                        return close_reg_time3;
                    }
                }
            }
        }
    }

    /**
     * Article-type result: a list of int id and name pairs.
     */
    public static class DocarticleArticletypeInfo extends BaseBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * id defaults to 0 when absent, so a 0 may mean either a real id or a missing one.
         */
        public static class DataBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Article result: a list of rows, each with an int id and created_at and String title, img and
     * editer.
     */
    public static class DocarticleArticleInfo extends BaseBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String title;
            private String img;
            private String editer;
            /**
             * created_at is an int, while the articles' other values are strings.
             */
            private int created_at;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getEditer() {
                return editer;
            }

            public int getCreated_at() {
                return created_at;
            }
        }
    }

    /**
     * Online result: a CountBean with two int totals plus a list of DataBean rows, each of which
     * can hold one nested ChatBean.
     */
    public static class OnLine extends BaseBean {

        /**
         * count is stored apart from data, so its totals need not match data.size().
         */
        private CountBean count;
        private List<DataBean> data;

        public CountBean getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * etc_count and ask_count are separate ints that default to 0.
         */
        public static class CountBean {

            private int etc_count;
            private int ask_count;

            public int getEtc_count() {
                return etc_count;
            }

            public int getAsk_count() {
                return ask_count;
            }
        }

        /**
         * One row: uid, sex, age, status, busitype, pay_time and server_time are ints, and
         * real_name, pic and remark are Strings.
         */
        public static class DataBean {

            private int uid;
            private String real_name;
            private int sex;
            /**
             * age is an int here but a String in the other patient beans, so code shared between
             * them must convert it.
             */
            private int age;
            private String pic;
            private String remark;
            private int status;
            private int busitype;
            /**
             * pay_time and server_time are separate ints, and nothing here relates one to the
             * other.
             */
            private int pay_time;
            private int server_time;
            /**
             * chat can be null, so check it before reading its uname or pic.
             */
            private ChatBean chat;

            public int getUid() {
                return uid;
            }

            public String getReal_name() {
                return real_name;
            }

            public int getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getPic() {
                return pic;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public int getBusitype() {
                return busitype;
            }

            public int getPay_time() {
                return pay_time;
            }

            public int getServer_time() {
                return server_time;
            }

            public ChatBean getChat() {
                return chat;
            }

            /**
             * Nested chat block with two Strings, uname and pic, which are separate from the row's
             * own real_name and pic.
             */
            public static class ChatBean {

                private String uname;
                private String pic;

                public String getUname() {
                    return uname;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
