package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class CollectinListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private GarageInfoBean garageInfo;
        private List<RetListBean> retList;
        private StatInfoBean statInfo;

        public GarageInfoBean getGarageInfo() { return garageInfo; }
        public List<RetListBean> getRetList() { return retList; }
        public StatInfoBean getStatInfo() { return statInfo; }

        public static class GarageInfoBean {

            private String garageName, orderNum, serviceStationUserMobile, serviceStationUserName, stationAssistUserMobile, stationAssistUserName;
            private double rejectAmount, totalAmount, totalCollectAmount;

            public String getGarageName() { return garageName; }
            public String getOrderNum() { return orderNum; }
            public double getRejectAmount() { return rejectAmount; }
            public String getServiceStationUserMobile() { return serviceStationUserMobile; }
            public String getServiceStationUserName() { return serviceStationUserName; }
            public String getStationAssistUserMobile() { return stationAssistUserMobile; }
            public String getStationAssistUserName() { return stationAssistUserName; }
            public double getTotalAmount() { return totalAmount; }
            public double getTotalCollectAmount() { return totalCollectAmount; }
        }

        public static class RetListBean {

            private double collectAmount;
            private String consigneeName, garageName, itemInfo, logisticsFirmName, logisticsNo, logisticsNoImg, rejectingPoInfo, serviceStationName, shipType, sn, statusName, supplierName, supplierOrderSn, supplierStatus, trunkLogistics, vehicleScheduleInfo;
            private long createDate, garageId, id, logisticsDate;
            private List<LabelListBean> labelList;
            private boolean canDeliveryGoods, canSelected, hasRejectingPo, isXiuxiuLogistics, overDueUnPay, paid, select;

            public double getCollectAmount() { return collectAmount; }
            public String getConsigneeName() { return consigneeName; }
            public long getCreateDate() { return createDate; }
            public long getGarageId() { return garageId; }
            public String getGarageName() { return garageName; }
            public long getId() { return id; }
            public String getItemInfo() { return itemInfo; }
            public List<LabelListBean> getLabelList() { return labelList; }
            public long getLogisticsDate() { return logisticsDate; }
            public String getLogisticsFirmName() { return logisticsFirmName; }
            public String getLogisticsNo() { return logisticsNo; }
            public String getLogisticsNoImg() { return logisticsNoImg; }
            public String getRejectingPoInfo() { return rejectingPoInfo; }
            public String getServiceStationName() { return serviceStationName; }
            public String getShipType() { return shipType; }
            public String getSn() { return sn; }
            public String getStatusName() { return statusName; }
            public String getSupplierName() { return supplierName; }
            public String getSupplierOrderSn() { return supplierOrderSn; }
            public String getSupplierStatus() { return supplierStatus; }
            public String getTrunkLogistics() { return trunkLogistics; }
            public String getVehicleScheduleInfo() { return vehicleScheduleInfo; }
            public boolean isCanDeliveryGoods() { return canDeliveryGoods; }
            public boolean isCanSelected() { return canSelected; }
            public boolean isHasRejectingPo() { return hasRejectingPo; }
            public boolean isIsXiuxiuLogistics() { return isXiuxiuLogistics; }
            public boolean isOverDueUnPay() { return overDueUnPay; }
            public boolean isPaid() { return paid; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }

            public static class LabelListBean {

                private String seq, sn;
                private boolean select;

                public String getSeq() { return seq; }
                public String getSn() { return sn; }
                public boolean isSelect() { return select; }
                public void setSelect(boolean select) { this.select = select; }
            }
        }

        public static class StatInfoBean {

            private double totalAmount, totalPayAmount;
            private int totalOrderItemNum, totalPkgNum, totalProductNum;

            public double getTotalAmount() { return totalAmount; }
            public int getTotalOrderItemNum() { return totalOrderItemNum; }
            public double getTotalPayAmount() { return totalPayAmount; }
            public int getTotalPkgNum() { return totalPkgNum; }
            public int getTotalProductNum() { return totalProductNum; }
        }
    }
}
