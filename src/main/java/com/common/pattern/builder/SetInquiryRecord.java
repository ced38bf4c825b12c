/*
 * Immutable record of a name, status, pay time and retreat type, filled through the nested Builder
 * and copied into final fields by the private constructor, so build() is the only way to get an
 * instance. Builder setters return the builder for chaining, and any field never set keeps its
 * Java default: a null name and zero numbers. Each build() creates a new object, so changing the
 * builder afterwards leaves records already built unchanged.
 */
package com.common.pattern.builder;

/**
 * 问诊记录的公共字段（姓名、状态、支付时间、退诊类型），由 Builder 创建
 */
public class SetInquiryRecord {
    private final String real_name;
    private final int status;
    private final long pay_time;
    private final int retreat_type;

    private SetInquiryRecord(Builder builder) {
        real_name = builder.real_name;
        status = builder.status;
        pay_time = builder.pay_time;
        retreat_type = builder.retreat_type;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getStatus() {
        return status;
    }

    public long getPay_time() {
        return pay_time;
    }

    public int getRetreat_type() {
        return retreat_type;
    }

    public static class Builder {
        private String real_name;
        private int status;
        private long pay_time;
        private int retreat_type;

        public Builder setReal_name(String real_name) {
            this.real_name = real_name;
            return this;
        }

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setPay_time(long pay_time) {
            this.pay_time = pay_time;
            return this;
        }

        public Builder setRetreat_type(int retreat_type) {
            this.retreat_type = retreat_type;
            return this;
        }

        public SetInquiryRecord build() {
            return new SetInquiryRecord(this);
        }
    }
}
