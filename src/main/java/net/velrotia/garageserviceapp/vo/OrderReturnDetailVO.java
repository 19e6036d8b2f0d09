/*
 * Models the detail response for one returned order item: a single DataBean holds order, product,
 * buyer, audit and logistics values as flat fields, plus a list of GarageAgentInfoBean contacts.
 * It mirrors OrderRejectDetailVO field for field and adds confirmReturnQuantity next to
 * returnQuantity. All members are read through getters and none has a setter, so the data is fixed
 * once parsed.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderReturnDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Gson fills statusX from the JSON key status; removing the annotation would make Gson's
         * default naming look for statusX instead.
         */
        @SerializedName("status")
        private String statusX;
        private String address, auditInfo, auditorName, brand, completeName, consignee, hornImUserName, invoiceTitle, logisticsInfo, memberName, memberUser, memo, paymentMethod, productName, quality, reason, sn, spProductNo, userMobile, vehicleName, warrantyName;
        /**
         * These timestamps are plain longs with no conversion here; unfilled, they read as 0.
         */
        private long completeDate, orderCreateDate, returnCreate;
        /**
         * The two counts are independent and nothing here relates them: a return of 3 with 2
         * confirmed is stored as 3 and 2, with no check between them.
         */
        private int confirmReturnQuantity, returnQuantity;
        private List<GarageAgentInfoBean> garageAgentInfo;
        /**
         * Monetary doubles; 0.1 + 0.2 yields 0.30000000000000004, so exact comparison of sums can
         * fail.
         */
        private double price, resolveAmount, returnAmount;
        private boolean logisticsID, reserve;

        public String getAddress() { return address; }
        public String getAuditInfo() { return auditInfo; }
        public String getAuditorName() { return auditorName; }
        public String getBrand() { return brand; }
        public long getCompleteDate() { return completeDate; }
        public String getCompleteName() { return completeName; }
        public int getConfirmReturnQuantity() { return confirmReturnQuantity; }
        public String getConsignee() { return consignee; }
        public List<GarageAgentInfoBean> getGarageAgentInfo() { return garageAgentInfo; }
        public String getHornImUserName() { return hornImUserName; }
        public String getInvoiceTitle() { return invoiceTitle; }
        public String getLogisticsInfo() { return logisticsInfo; }
        public String getMemberName() { return memberName; }
        public String getMemberUser() { return memberUser; }
        public String getMemo() { return memo; }
        public long getOrderCreateDate() { return orderCreateDate; }
        public String getPaymentMethod() { return paymentMethod; }
        public double getPrice() { return price; }
        public String getProductName() { return productName; }
        public String getQuality() { return quality; }
        public String getReason() { return reason; }
        public double getResolveAmount() { return resolveAmount; }
        public double getReturnAmount() { return returnAmount; }
        public long getReturnCreate() { return returnCreate; }
        public int getReturnQuantity() { return returnQuantity; }
        public String getSn() { return sn; }
        public String getSpProductNo() { return spProductNo; }
        public String getStatusX() { return statusX; }
        public String getUserMobile() { return userMobile; }
        public String getVehicleName() { return vehicleName; }
        public String getWarrantyName() { return warrantyName; }
        public boolean isLogisticsID() { return logisticsID; }
        public boolean isReserve() { return reserve; }

        /**
         * The contact row inside garageAgentInfo; it repeats OrderRejectDetailVO's nested type but
         * is a separate class.
         */
        public static class GarageAgentInfoBean {

            private String imUserName, supplierName, userName;

            public String getImUserName() { return imUserName; }
            public String getSupplierName() { return supplierName; }
            public String getUserName() { return userName; }
        }
    }
}
