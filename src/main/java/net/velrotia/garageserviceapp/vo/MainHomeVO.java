/*
 * Gathers into one response the data for a summary view. DataBean holds shop and service names and
 * ids, seven unresolved-item counters, seven permission or display flags and a SaleStatBean of
 * sale amounts and garage counts. getData() and getSaleStat() each return null when the JSON
 * leaves that object out, so callers check both before reading a count.
 */
package net.velrotia.garageserviceapp.vo;

public class MainHomeVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String citicFulfillInfo, citicShopName, jobName, serviceTenetName, stationMangerMobile;
        /**
         * The two ids are long, so values above 2147483647 still load; an int field would fail to
         * parse them.
         */
        private long citicShopId, serviceTenetId;
        private SaleStatBean saleStat;
        /**
         * Counts of open items by kind. An absent key reads as 0, so a zero here cannot tell "none
         * pending" from "not sent".
         */
        private int unResolveBackReturnNum, unResolveEnquiryNum, unResolveHangupOrderNum, unResolveOrderNum, unResolveReceiveNum, unResolveRejectOrderNum, unResolveReturnOrderNum;
        /**
         * These flags default to false when absent. The field isCanSawReportDetail keeps its is
         * prefix, so its JSON key keeps it too, and its getter becomes isIsCanSawReportDetail().
         */
        private boolean adminDisabled, canRegisterGarage, isCanSawReportDetail, serviceStationHasOrg, serviceStationManger, serviceStationUser, showFulfillFcInfo;

        public String getCiticFulfillInfo() { return citicFulfillInfo; }
        public long getCiticShopId() { return citicShopId; }
        public String getCiticShopName() { return citicShopName; }
        public String getJobName() { return jobName; }
        public SaleStatBean getSaleStat() { return saleStat; }
        public long getServiceTenetId() { return serviceTenetId; }
        public String getServiceTenetName() { return serviceTenetName; }
        public String getStationMangerMobile() { return stationMangerMobile; }
        public int getUnResolveBackReturnNum() { return unResolveBackReturnNum; }
        public int getUnResolveEnquiryNum() { return unResolveEnquiryNum; }
        public int getUnResolveHangupOrderNum() { return unResolveHangupOrderNum; }
        public int getUnResolveOrderNum() { return unResolveOrderNum; }
        public int getUnResolveReceiveNum() { return unResolveReceiveNum; }
        public int getUnResolveRejectOrderNum() { return unResolveRejectOrderNum; }
        public int getUnResolveReturnOrderNum() { return unResolveReturnOrderNum; }
        public boolean isAdminDisabled() { return adminDisabled; }
        public boolean isCanRegisterGarage() { return canRegisterGarage; }
        public boolean isIsCanSawReportDetail() { return isCanSawReportDetail; }
        public boolean isServiceStationHasOrg() { return serviceStationHasOrg; }
        public boolean isServiceStationManger() { return serviceStationManger; }
        public boolean isServiceStationUser() { return serviceStationUser; }
        public boolean isShowFulfillFcInfo() { return showFulfillFcInfo; }

        /**
         * Holds sales totals as doubles and garage counts as ints. The greatOne, greatThree and
         * greatTen counts are separate fields, so whether they overlap is decided by the server,
         * not here.
         */
        public static class SaleStatBean {

            private double actualCancelAmount, rejectAmount, returnAmount, saleAmount;
            private int afterSaleNum, enquiryNum, greatOneGarageNum, greatTenGarageNum, greatThreeGarageNum, hangUpGarageNum, orderedGarageNum, registerGarageNum, saleOrder, totalGarageNum, unOrderGarageNum;

            public double getActualCancelAmount() { return actualCancelAmount; }
            public int getAfterSaleNum() { return afterSaleNum; }
            public int getEnquiryNum() { return enquiryNum; }
            public int getGreatOneGarageNum() { return greatOneGarageNum; }
            public int getGreatTenGarageNum() { return greatTenGarageNum; }
            public int getGreatThreeGarageNum() { return greatThreeGarageNum; }
            public int getHangUpGarageNum() { return hangUpGarageNum; }
            public int getOrderedGarageNum() { return orderedGarageNum; }
            public int getRegisterGarageNum() { return registerGarageNum; }
            public double getRejectAmount() { return rejectAmount; }
            public double getReturnAmount() { return returnAmount; }
            public double getSaleAmount() { return saleAmount; }
            public int getSaleOrder() { return saleOrder; }
            public int getTotalGarageNum() { return totalGarageNum; }
            public int getUnOrderGarageNum() { return unOrderGarageNum; }
        }
    }
}
