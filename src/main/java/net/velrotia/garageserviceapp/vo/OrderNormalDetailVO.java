/*
 * Parses one order's detail. DataBean carries six amounts (a subtotal, four discounts and the
 * actual payment), delivery, contact and invoice text, status, payment method, sn, orderDate,
 * product counts and a groupList. Each GroupListBean has a displayName, its OrderItemListBean
 * lines and its SupplierUserListBean contacts, so a line is reached through
 * getData().getGroupList().get(i).getOrderItemList(). This code does not compute actualPayAmount
 * from the subtotal and discounts; all six values are taken as sent.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class OrderNormalDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private double actualPayAmount, balanceDiscount, couponDiscount, onlinePayDiscount, promotionDiscount, subTotalPrice;
        private String address, consignee, hornImUsername, hornUserName, invoiceInfo, memberName, memo, mobileNo, orderStatus, paymentMethodName, sn, supplierName;
        private List<GroupListBean> groupList;
        private long orderDate;
        /**
         * These counts arrive alongside the groups; nothing here checks them against the number of
         * item lines.
         */
        private int productNum, productTypeNum;

        public double getActualPayAmount() { return actualPayAmount; }
        public String getAddress() { return address; }
        public double getBalanceDiscount() { return balanceDiscount; }
        public String getConsignee() { return consignee; }
        public double getCouponDiscount() { return couponDiscount; }
        public List<GroupListBean> getGroupList() { return groupList; }
        public String getHornImUsername() { return hornImUsername; }
        public String getHornUserName() { return hornUserName; }
        public String getInvoiceInfo() { return invoiceInfo; }
        public String getMemberName() { return memberName; }
        public String getMemo() { return memo; }
        public String getMobileNo() { return mobileNo; }
        public double getOnlinePayDiscount() { return onlinePayDiscount; }
        public long getOrderDate() { return orderDate; }
        public String getOrderStatus() { return orderStatus; }
        public String getPaymentMethodName() { return paymentMethodName; }
        public int getProductNum() { return productNum; }
        public int getProductTypeNum() { return productTypeNum; }
        public double getPromotionDiscount() { return promotionDiscount; }
        public String getSn() { return sn; }
        public double getSubTotalPrice() { return subTotalPrice; }
        public String getSupplierName() { return supplierName; }

        public static class GroupListBean {

            private String displayName;
            private List<OrderItemListBean> orderItemList;
            private List<SupplierUserListBean> supplierUserList;

            public String getDisplayName() { return displayName; }
            public List<OrderItemListBean> getOrderItemList() { return orderItemList; }
            public List<SupplierUserListBean> getSupplierUserList() { return supplierUserList; }

            public static class OrderItemListBean {

                /**
                 * Line attributes such as quality, prodState and orderItemStatusName are plain
                 * strings, not enums, so no fixed set of values is enforced here.
                 */
                private String brand, orderItemStatusName, originalPartNo, prodState, productName, quality, warrantyInfo;
                private int quantity;
                /**
                 * Loaded from the key isReserve, which matches the field name; hence the getter
                 * isIsReserve().
                 */
                private boolean isReserve;

                public String getBrand() { return brand; }
                public String getOrderItemStatusName() { return orderItemStatusName; }
                public String getOriginalPartNo() { return originalPartNo; }
                public String getProdState() { return prodState; }
                public String getProductName() { return productName; }
                public String getQuality() { return quality; }
                public int getQuantity() { return quantity; }
                public String getWarrantyInfo() { return warrantyInfo; }
                public boolean isIsReserve() { return isReserve; }
            }

            public static class SupplierUserListBean {

                /**
                 * Each supplier contact has its own imUserName, separate from the order-level
                 * hornImUsername and hornUserName fields.
                 */
                private String imUserName, userName;

                public String getImUserName() { return imUserName; }
                public String getUserName() { return userName; }
            }
        }
    }
}
