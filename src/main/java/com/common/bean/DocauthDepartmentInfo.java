/*
 * Bean holding a list of departments, each an int depid and a department_name, both read-only
 * through getters.
 */
package com.common.bean;

import java.util.List;

public class DocauthDepartmentInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int depid;
        private String department_name;

        public int getDepid() {
            return depid;
        }

        public String getDepartment_name() {
            return department_name;
        }
    }
}
