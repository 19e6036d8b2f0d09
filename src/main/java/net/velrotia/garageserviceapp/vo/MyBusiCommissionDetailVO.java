/*
 * Parses trade rows under data.tradeList. Each row joins order data (spOrderSn, supplierOrderId,
 * orderDate, item and product counts, payment method, actual paid amount) with booking data
 * (subject, cin and cout amounts, financeDate). All values are taken as sent; nothing here derives
 * one from another.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class MyBusiCommissionDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<TradeListBean> tradeList;

        public List<TradeListBean> getTradeList() { return tradeList; }

        public static class TradeListBean {

            private double actualPayAmount, cinAmount, coutAmount;
            /**
             * financeDate is a string while orderDate is a long, so each needs its own parsing
             * before the two can be compared.
             */
            private String financeDate, garageName, groupName, paymentMethodName, spOrderSn, subjectName, supplierName;
            private int itemNum, prdQuantity;
            /**
             * supplierOrderId is a long here but a String in OrderHXVO, so moving it from one
             * class to the other needs a conversion.
             */
            private long orderDate, supplierOrderId;

            public double getActualPayAmount() { return actualPayAmount; }
            public double getCinAmount() { return cinAmount; }
            public double getCoutAmount() { return coutAmount; }
            public String getFinanceDate() { return financeDate; }
            public String getGarageName() { return garageName; }
            public String getGroupName() { return groupName; }
            public int getItemNum() { return itemNum; }
            public long getOrderDate() { return orderDate; }
            public String getPaymentMethodName() { return paymentMethodName; }
            public int getPrdQuantity() { return prdQuantity; }
            public String getSpOrderSn() { return spOrderSn; }
            public String getSubjectName() { return subjectName; }
            public String getSupplierName() { return supplierName; }
            public long getSupplierOrderId() { return supplierOrderId; }
        }
    }
}
