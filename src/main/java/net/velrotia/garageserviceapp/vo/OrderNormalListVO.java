/*
 * Models a response holding a list of ordinary orders: the outer object wraps one DataBean, which
 * wraps a list of OrderListBean rows. Each row is a read-only record of one order's amounts,
 * parties, status text and item count. No field has a setter, so values come only from whatever
 * deserializes the response.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class OrderNormalListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * getOrderList returns this same list rather than a copy, so callers share it and can
         * change it; it stays null unless something fills it.
         */
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() { return orderList; }

        public static class OrderListBean {

            private double actualPayAmount, balanceDiscount;
            private String chainShopName, orderUserName, paymentMethodName, sn, spOrderStatus, supplierName;
            private long orderDate, supplierOrderId;
            private int orderItemNum;

            public double getActualPayAmount() { return actualPayAmount; }
            public double getBalanceDiscount() { return balanceDiscount; }
            public String getChainShopName() { return chainShopName; }
            public long getOrderDate() { return orderDate; }
            public int getOrderItemNum() { return orderItemNum; }
            public String getOrderUserName() { return orderUserName; }
            public String getPaymentMethodName() { return paymentMethodName; }
            public String getSn() { return sn; }
            public String getSpOrderStatus() { return spOrderStatus; }
            public String getSupplierName() { return supplierName; }
            public long getSupplierOrderId() { return supplierOrderId; }
        }
    }
}
