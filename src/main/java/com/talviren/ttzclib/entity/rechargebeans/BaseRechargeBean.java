/*
 * Serializable record of one pay way, read through getters whose names copy the snake_case fields.
 * With no setters and no declared constructor, the fields stay 0 or null unless deserialization
 * writes them. YGTDActivity receives it as an Intent extra and picks a panel from getType,
 * treating any value other than "alipay" or "weixin" as a bank.
 */
package com.talviren.ttzclib.entity.rechargebeans;

import java.io.Serializable;

/**
 * A pay way; type is "alipay", "weixin" or "bank".
 */
public class BaseRechargeBean implements Serializable {
    private int id;
    private String type;
    private String title;
    private String pay_limit;
    private String pay_remark;
    private String account;
    private String account_name;
    private String bank_name;
    private String bank_branch;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPay_limit() {
        return pay_limit;
    }

    public String getPay_remark() {
        return pay_remark;
    }

    public String getAccount() {
        return account;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }
}
