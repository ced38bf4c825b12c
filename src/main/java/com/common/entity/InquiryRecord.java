/*
 * Wraps a list of PayRecord rows, each a flat set of values for one record: who (portrait, name,
 * relation), when (time, accept_time, end_time, duration), state and state reason, payment amount,
 * numbering and evaluation. Apart from the readService and evaluate booleans, every value is a
 * String returned exactly as set, so no parsing, date handling or arithmetic happens in this
 * class.
 */
package com.common.entity;

import java.util.List;

public class InquiryRecord {

    /**
     * null until setList; getList hands back the same list object, so edits made through it change
     * this record.
     */
    private List<PayRecord> list;

    public List<PayRecord> getList() {
        return list;
    }

    public void setList(List<PayRecord> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be created and filled without an enclosing InquiryRecord
     * instance.
     */
    public static class PayRecord {

        private String id;
        private String headPortrait;
        private String name;
        private String time;
        /**
         * state_reason is independent of state; nothing here clears or updates it when state
         * changes.
         */
        private String state;
        private String state_reason;
        /**
         * Booleans default to false, so an unset readService cannot be told apart from an explicit
         * false.
         */
        private boolean readService;
        /**
         * numbers and number are separate fields with separate accessors; setting one leaves the
         * other untouched.
         */
        private String numbers;
        private String accept_time;
        private String end_time;
        private String duration;
        private String treatment;
        private String relation;
        /**
         * The amount is text, so summing or comparing amounts needs parsing first, and an unset
         * amount is null rather than 0.
         */
        private String payment_amount;
        private String number;
        /**
         * evaluate is stored on its own and is not derived from evaluate_score or
         * evaluate_content, so the three can disagree unless the code that fills them keeps them
         * consistent.
         */
        private boolean evaluate;
        private String evaluate_score;
        private String evaluate_content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState_reason() {
            return state_reason;
        }

        public void setState_reason(String state_reason) {
            this.state_reason = state_reason;
        }

        public boolean isReadService() {
            return readService;
        }

        public void setReadService(boolean readService) {
            this.readService = readService;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTreatment() {
            return treatment;
        }

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(String payment_amount) {
            this.payment_amount = payment_amount;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public boolean isEvaluate() {
            return evaluate;
        }

        public void setEvaluate(boolean evaluate) {
            this.evaluate = evaluate;
        }

        public String getEvaluate_score() {
            return evaluate_score;
        }

        public void setEvaluate_score(String evaluate_score) {
            this.evaluate_score = evaluate_score;
        }

        public String getEvaluate_content() {
            return evaluate_content;
        }

        public void setEvaluate_content(String evaluate_content) {
            this.evaluate_content = evaluate_content;
        }
    }
}
