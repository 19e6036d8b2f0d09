/*
 * Models a list response of returned order items: DataBean wraps a list of flat ListBean rows.
 * Each row has an id, creation time, buyer, supplier, payment method, status, amount and quantity.
 * Unlike OrderRejectListVO, nothing is nested inside a row.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderReturnListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            /**
             * Gson fills statusX from the JSON key status.
             */
            @SerializedName("status")
            private String statusX;
            /**
             * create and id are longs, so an unfilled row reads 0.
             */
            private long create, id;
            private String logisticsInfo, memberName, memberUser, paymentMethod, sn, supplierName;
            private double returnAmount;
            private int returnQuantity;
            /**
             * A boolean read through isLogisticsID; when it is absent, it reads as false.
             */
            private boolean logisticsID;

            public long getCreate() { return create; }
            public long getId() { return id; }
            public String getLogisticsInfo() { return logisticsInfo; }
            public String getMemberName() { return memberName; }
            public String getMemberUser() { return memberUser; }
            public String getPaymentMethod() { return paymentMethod; }
            public double getReturnAmount() { return returnAmount; }
            public int getReturnQuantity() { return returnQuantity; }
            public String getSn() { return sn; }
            public String getStatusX() { return statusX; }
            public String getSupplierName() { return supplierName; }
            public boolean isLogisticsID() { return logisticsID; }
        }
    }
}
