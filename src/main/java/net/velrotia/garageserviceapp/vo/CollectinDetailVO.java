package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CollectinDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<GroupOrderItemListBean> groupOrderItemList;
        private ShipOrderBean shipOrder;

        public List<GroupOrderItemListBean> getGroupOrderItemList() { return groupOrderItemList; }
        public ShipOrderBean getShipOrder() { return shipOrder; }

        public static class GroupOrderItemListBean {

            private String displayName;
            private List<OrderItemListBean> orderItemList;
            private List<SupplierUserListBean> supplierUserList;

            public String getDisplayName() { return displayName; }
            public List<OrderItemListBean> getOrderItemList() { return orderItemList; }
            public List<SupplierUserListBean> getSupplierUserList() { return supplierUserList; }

            public static class OrderItemListBean {

                private String brand, orderItemStatus, orderItemStatusName, originalPartNo, prodState, productName, quality, warrantyInfo;
                private int quantity;
                private boolean isReserve;

                public String getBrand() { return brand; }
                public String getOrderItemStatus() { return orderItemStatus; }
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

                private String imUserName, userName;
                private long supplierUserId;

                public String getImUserName() { return imUserName; }
                public long getSupplierUserId() { return supplierUserId; }
                public String getUserName() { return userName; }
            }
        }

        public static class ShipOrderBean {

            @SerializedName("status")
            private String statusX;
            private double actualAmount, balanceDiscount, collectAmount, couponDiscount, paymentDiscount, promotionDiscount, totalAmount;
            private String address, consignee, garageName, invoiceInfo, itemInfo, logisticsFirmName, logisticsNo, logisticsNoImg, orderMemo, paymentMethodName, sn, supplierName, supplierOrderSn, vehicleScheduleInfo;
            private long createDate, logisticsDate, logisticsFirmId, orderDate;
            private GarageContactBean garageContact;
            private List<LabelListBean> labelList;
            private boolean canCollectMoney, canModifyLogisticsInfo, hasRejectingPo, isXiuxiuLogistics;

            public double getActualAmount() { return actualAmount; }
            public String getAddress() { return address; }
            public double getBalanceDiscount() { return balanceDiscount; }
            public double getCollectAmount() { return collectAmount; }
            public String getConsignee() { return consignee; }
            public double getCouponDiscount() { return couponDiscount; }
            public long getCreateDate() { return createDate; }
            public GarageContactBean getGarageContact() { return garageContact; }
            public String getGarageName() { return garageName; }
            public String getInvoiceInfo() { return invoiceInfo; }
            public String getItemInfo() { return itemInfo; }
            public List<LabelListBean> getLabelList() { return labelList; }
            public long getLogisticsDate() { return logisticsDate; }
            public long getLogisticsFirmId() { return logisticsFirmId; }
            public String getLogisticsFirmName() { return logisticsFirmName; }
            public String getLogisticsNo() { return logisticsNo; }
            public String getLogisticsNoImg() { return logisticsNoImg; }
            public long getOrderDate() { return orderDate; }
            public String getOrderMemo() { return orderMemo; }
            public double getPaymentDiscount() { return paymentDiscount; }
            public String getPaymentMethodName() { return paymentMethodName; }
            public double getPromotionDiscount() { return promotionDiscount; }
            public String getSn() { return sn; }
            public String getStatusX() { return statusX; }
            public String getSupplierName() { return supplierName; }
            public String getSupplierOrderSn() { return supplierOrderSn; }
            public double getTotalAmount() { return totalAmount; }
            public String getVehicleScheduleInfo() { return vehicleScheduleInfo; }
            public boolean isCanCollectMoney() { return canCollectMoney; }
            public boolean isCanModifyLogisticsInfo() { return canModifyLogisticsInfo; }
            public boolean isHasRejectingPo() { return hasRejectingPo; }
            public boolean isIsXiuxiuLogistics() { return isXiuxiuLogistics; }

            public static class GarageContactBean {

                private String hornImUsername, hornUserName;

                public String getHornImUsername() { return hornImUsername; }
                public String getHornUserName() { return hornUserName; }
            }

            public static class LabelListBean {

                private String seq, sn;
                private boolean select;

                public String getSeq() { return seq; }
                public String getSn() { return sn; }
                public boolean isSelect() { return select; }
                public void setSelect(boolean select) { this.select = select; }
            }
        }
    }
}
