/*
 * Holds one statement's summary and its order lines. getData() gives a CentralCheckOrderInfoBean
 * with amount, paid, unpaid and overdue-fee totals plus a period string, and a retList of
 * RetListBean rows, each naming a supplier, an ordering user, an amount and an orderDate. This
 * code does not check that the row amounts add up to the summary.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class KeepAccountHistoryDetailsVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private CentralCheckOrderInfoBean centralCheckOrderInfo;
        private List<RetListBean> retList;

        public CentralCheckOrderInfoBean getCentralCheckOrderInfo() { return centralCheckOrderInfo; }
        public List<RetListBean> getRetList() { return retList; }

        public static class CentralCheckOrderInfoBean {

            private double amount, leftUnPayAmount, totalOverDueFees, totalPaidAmount;
            private long createDate;
            /**
             * period arrives as free text, not a date type, so any parsing of it is left to the
             * caller.
             */
            private String period;

            public double getAmount() { return amount; }
            public long getCreateDate() { return createDate; }
            public double getLeftUnPayAmount() { return leftUnPayAmount; }
            public String getPeriod() { return period; }
            public double getTotalOverDueFees() { return totalOverDueFees; }
            public double getTotalPaidAmount() { return totalPaidAmount; }
        }

        public static class RetListBean {

            private double amount;
            private long orderDate;
            private String orderUser, supplierName;

            public double getAmount() { return amount; }
            public long getOrderDate() { return orderDate; }
            public String getOrderUser() { return orderUser; }
            public String getSupplierName() { return supplierName; }
        }
    }
}
