/*
 * Withdrawal history response: getData().getList() yields one ListBean per withdrawal, with
 * amount, bank account, dates, audit opinion and state, all read through getters only.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class WithdrawCashResultListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private double applyMoney;
            /**
             * Both dates stay raw long values here; any conversion to readable dates is left to
             * the caller.
             */
            private long auditDate, createDate;
            private String auditOpinion, bankAccount, bankAccountName, bankName;
            /**
             * A bare int; this class gives its values no meaning.
             */
            private int state;

            public double getApplyMoney() { return applyMoney; }
            public long getAuditDate() { return auditDate; }
            public String getAuditOpinion() { return auditOpinion; }
            public String getBankAccount() { return bankAccount; }
            public String getBankAccountName() { return bankAccountName; }
            public String getBankName() { return bankName; }
            public long getCreateDate() { return createDate; }
            public int getState() { return state; }
        }
    }
}
