/*
 * Holds one withdrawal record: bank account and bank name, a status string, an amount as a boxed
 * Double and a time in a nested object, all with plain getters and setters.
 */
package com.android.lyc.model.bean;

public final class MyWithdrawalsRecordBean {
    private String bankAccount;
    private Time time;
    private String status;
    private String bankName;
    /**
     * Boxed, so getMoney can return null; unboxing it without a check throws NullPointerException.
     */
    private Double money;

    /**
     * An inner class rather than a static one, so creating one directly needs an enclosing record,
     * as in record.new Time(); its long time is 0 until set.
     */
    public final class Time {
        private long time;

        public Time() {
        }

        public final long getTime() {
            return this.time;
        }

        public final void setTime(long time) {
            this.time = time;
        }
    }

    public final String getBankAccount() {
        return this.bankAccount;
    }

    public final void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public final Time getTime() {
        return this.time;
    }

    public final void setTime(Time time) {
        this.time = time;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final Double getMoney() {
        return this.money;
    }

    public final void setMoney(Double money) {
        this.money = money;
    }
}
