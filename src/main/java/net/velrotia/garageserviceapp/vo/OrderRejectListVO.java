/*
 * Models a list response of rejected order items: DataBean wraps a list of ListBean rows. Each row
 * nests an ExtendBean with names and logistics text, and an OrderBean with the buyer's user name
 * and payment method. Callers reach these details through getExtend or getOrder, and either
 * returns null unless it was filled.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class OrderRejectListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private long createDate, id;
            private ExtendBean extend;
            private OrderBean order;
            private String orderItemSn, resolveStatus;
            /**
             * rejectAmount is a double and rejectQuantity an int, so an unfilled row reads 0.0 and
             * 0, which look the same as a real zero.
             */
            private double rejectAmount;
            private int rejectQuantity;

            public long getCreateDate() { return createDate; }
            public ExtendBean getExtend() { return extend; }
            public long getId() { return id; }
            public OrderBean getOrder() { return order; }
            public String getOrderItemSn() { return orderItemSn; }
            public double getRejectAmount() { return rejectAmount; }
            public int getRejectQuantity() { return rejectQuantity; }
            public String getResolveStatus() { return resolveStatus; }

            public static class ExtendBean {

                private String logisticsInfo, memberName, supplierName;
                private boolean logisticsID;

                public String getLogisticsInfo() { return logisticsInfo; }
                public String getMemberName() { return memberName; }
                public String getSupplierName() { return supplierName; }
                public boolean isLogisticsID() { return logisticsID; }
            }

            public static class OrderBean {

                private String memberUserName, paymentMethodName;

                public String getMemberUserName() { return memberUserName; }
                public String getPaymentMethodName() { return paymentMethodName; }
            }
        }
    }
}
