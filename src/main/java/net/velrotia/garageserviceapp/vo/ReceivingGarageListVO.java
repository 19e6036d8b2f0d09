/*
 * Models a list of garages for receiving: DataBean wraps RetListBean rows. Each row has a garage
 * id and short name, an order count string, the contact names and mobiles of the service station
 * and its assistant, and a total amount to collect.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class ReceivingGarageListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<RetListBean> retList;

        public List<RetListBean> getRetList() { return retList; }

        public static class RetListBean {

            /**
             * orderNum is a String, so it must be parsed before any arithmetic.
             */
            private String garageShortName, orderNum, serviceStationUserMobile, serviceStationUserName, stationAssistUserMobile, stationAssistUserName;
            private double totalCollectAmount;
            /**
             * garageId is a long; an unfilled row reads 0.
             */
            private long garageId;

            public long getGarageId() { return garageId; }
            public String getGarageShortName() { return garageShortName; }
            public String getOrderNum() { return orderNum; }
            public String getServiceStationUserMobile() { return serviceStationUserMobile; }
            public String getServiceStationUserName() { return serviceStationUserName; }
            public String getStationAssistUserMobile() { return stationAssistUserMobile; }
            public String getStationAssistUserName() { return stationAssistUserName; }
            public double getTotalCollectAmount() { return totalCollectAmount; }
        }
    }
}
