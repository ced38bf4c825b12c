/*
 * Pairs a String drugstoreId with a list of nested Drug records. It does not extend BaseBean. The
 * list and id are null until set, and getList returns the stored list itself, so changes made
 * through it show in this object.
 */
package com.common.bean;

import java.util.List;

public class DrugList {

    private String drugstoreId;
    /**
     * Here Drug means the member class DrugList.Drug declared below, not the top-level
     * com.common.bean.Drug, because a member type shadows a same-package type of the same name
     * within the class body.
     */
    private List<Drug> list;

    public String getDrugstoreId() {
        return drugstoreId;
    }

    public void setDrugstoreId(String drugstoreId) {
        this.drugstoreId = drugstoreId;
    }

    public List<Drug> getList() {
        return list;
    }

    public void setList(List<Drug> list) {
        this.list = list;
    }

    /**
     * A flat record whose fields are independent. The strings read null when unset and the numbers
     * read 0.
     */
    public static class Drug {

        private int id;
        private int tid;
        private String name;
        private String specification;
        private String usage;
        /**
         * A binary double, so many decimal amounts are not exact. For example, 0.1 + 0.2 evaluates
         * to 0.30000000000000004, so totals built from these prices need rounding before display
         * or comparison.
         */
        private double price;
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
