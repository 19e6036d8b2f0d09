/*
 * Parses a response whose data is a JSON array of garages rather than an object, so getData()
 * returns the List directly, and a response with an object under data fails to parse. Each
 * DataBean holds garage name, address and contact strings, createDate, id, an order count and
 * purchaseTotalAmount.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class MyGarageListVO extends BaseVO {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String address, legalName, name, serviceStationUserName, userName;
        private long createDate, id;
        private int orderNum;
        private double purchaseTotalAmount;

        public String getAddress() { return address; }
        public long getCreateDate() { return createDate; }
        public long getId() { return id; }
        public String getLegalName() { return legalName; }
        public String getName() { return name; }
        public int getOrderNum() { return orderNum; }
        public double getPurchaseTotalAmount() { return purchaseTotalAmount; }
        public String getServiceStationUserName() { return serviceStationUserName; }
        public String getUserName() { return userName; }
    }
}
