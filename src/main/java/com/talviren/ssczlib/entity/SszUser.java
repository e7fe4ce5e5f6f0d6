/*
 * Logged-in user parsed from JSON by field name. isSetPinCode and isApplyProxy arrive as ints, and
 * their getters report true only for 1. The setters take the raw int, and setPhone updates the
 * stored phone.
 */
package com.talviren.ssczlib.entity;

public class SszUser {
    private int id;
    private String username;
    private String sid;
    private String phone;
    private int isSetPinCode;
    private int isApplyProxy;

    public int getId() { return id; }

    public String getUsername() { return username; }

    public String getSid() { return sid; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public boolean getIsSetPinCode() { return isSetPinCode == 1; }

    public void setIsSetPinCode(int isSetPinCode) { this.isSetPinCode = isSetPinCode; }

    public boolean getIsApplyProxy() { return isApplyProxy == 1; }

    public void setIsApplyProxy(int isApplyProxy) { this.isApplyProxy = isApplyProxy; }
}
