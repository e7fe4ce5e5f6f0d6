/*
 * Holder for BankTypeBean, which stores the one name given at construction and only returns it.
 */
package com.talviren.ttzclib.entity.rechargebeans;

public class DrawMoneyOfBankList {

    public static class BankTypeBean {
        private String name;

        public BankTypeBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
