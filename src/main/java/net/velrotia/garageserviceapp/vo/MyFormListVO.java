/*
 * Parses report rows under data.rptList, each tagged with an adminId and adminName and holding
 * four amounts and eleven counts for inquiries, orders, returns and garages. It shares most
 * counters with MainHomeVO's SaleStatBean but adds adminId, adminName, totalAmount, orderNum and
 * returnOrderNum, and leaves out saleAmount, saleOrder and afterSaleNum. The two classes share no
 * code, so a counter needed in both must be added to each.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class MyFormListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<RptListBean> rptList;

        public List<RptListBean> getRptList() { return rptList; }

        public static class RptListBean {

            private double actualCancelAmount, rejectAmount, returnAmount, totalAmount;
            private long adminId;
            private String adminName;
            private int enquiryNum, greatOneGarageNum, greatTenGarageNum, greatThreeGarageNum, hangUpGarageNum, orderNum, orderedGarageNum, registerGarageNum, returnOrderNum, totalGarageNum, unOrderGarageNum;

            public double getActualCancelAmount() { return actualCancelAmount; }
            public long getAdminId() { return adminId; }
            public String getAdminName() { return adminName; }
            public int getEnquiryNum() { return enquiryNum; }
            public int getGreatOneGarageNum() { return greatOneGarageNum; }
            public int getGreatTenGarageNum() { return greatTenGarageNum; }
            public int getGreatThreeGarageNum() { return greatThreeGarageNum; }
            public int getHangUpGarageNum() { return hangUpGarageNum; }
            public int getOrderNum() { return orderNum; }
            public int getOrderedGarageNum() { return orderedGarageNum; }
            public int getRegisterGarageNum() { return registerGarageNum; }
            public double getRejectAmount() { return rejectAmount; }
            public double getReturnAmount() { return returnAmount; }
            public int getReturnOrderNum() { return returnOrderNum; }
            public double getTotalAmount() { return totalAmount; }
            public int getTotalGarageNum() { return totalGarageNum; }
            public int getUnOrderGarageNum() { return unOrderGarageNum; }
        }
    }
}
