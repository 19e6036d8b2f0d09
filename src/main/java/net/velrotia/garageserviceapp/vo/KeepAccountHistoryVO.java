/*
 * Carries account rows under data.retList. Each row has an amount, a balance, a notPayAmount, an
 * int flag, garage id and contact fields, an openDate and a showHangUpLimitBtn switch.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class KeepAccountHistoryVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<RetListBean> retList;

        public List<RetListBean> getRetList() { return retList; }

        public static class RetListBean {

            private double amount, balance, notPayAmount;
            /**
             * flag is a plain int with no constants declared here, so what each value means is
             * fixed wherever callers test it.
             */
            private int flag;
            private long garageId, openDate;
            private String legalName, legalPhone, name;
            private boolean showHangUpLimitBtn;

            public double getAmount() { return amount; }
            public double getBalance() { return balance; }
            public int getFlag() { return flag; }
            public long getGarageId() { return garageId; }
            public String getLegalName() { return legalName; }
            public String getLegalPhone() { return legalPhone; }
            public String getName() { return name; }
            public double getNotPayAmount() { return notPayAmount; }
            public long getOpenDate() { return openDate; }
            public boolean isShowHangUpLimitBtn() { return showHangUpLimitBtn; }
        }
    }
}
