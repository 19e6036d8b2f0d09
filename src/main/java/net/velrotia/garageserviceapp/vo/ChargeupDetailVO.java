package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ChargeupDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private CentralCheckOrderInfoBean centralCheckOrderInfo;
        private List<GroupListBean> groupList;

        public CentralCheckOrderInfoBean getCentralCheckOrderInfo() { return centralCheckOrderInfo; }
        public List<GroupListBean> getGroupList() { return groupList; }

        public static class CentralCheckOrderInfoBean {

            @SerializedName("status")
            private String statusX;
            private double amount, leftUnPayAmount, totalOverDueFees, totalPaidAmount;
            private long createDate, lastPayDate;
            private ExtendBean extend;
            private String period, sn;
            private boolean isInvoice;

            public double getAmount() { return amount; }
            public long getCreateDate() { return createDate; }
            public ExtendBean getExtend() { return extend; }
            public long getLastPayDate() { return lastPayDate; }
            public double getLeftUnPayAmount() { return leftUnPayAmount; }
            public String getPeriod() { return period; }
            public String getSn() { return sn; }
            public String getStatusX() { return statusX; }
            public double getTotalOverDueFees() { return totalOverDueFees; }
            public double getTotalPaidAmount() { return totalPaidAmount; }
            public boolean isIsInvoice() { return isInvoice; }

            public static class ExtendBean {

                private String checkAccountContactUser;

                public String getCheckAccountContactUser() { return checkAccountContactUser; }
            }
        }

        public static class GroupListBean {

            private double amount;
            private ExtendBeanX extend;
            private String statsName;
            private SupplierInfoBean supplierInfo;

            public double getAmount() { return amount; }
            public ExtendBeanX getExtend() { return extend; }
            public String getStatsName() { return statsName; }
            public SupplierInfoBean getSupplierInfo() { return supplierInfo; }

            public static class SupplierInfoBean {

                private String shortName;

                public String getShortName() { return shortName; }
            }

            public static class ExtendBeanX {

                private List<GoInfoListBean> goInfoList;

                public List<GoInfoListBean> getGoInfoList() { return goInfoList; }

                public static class GoInfoListBean {

                    private double amount, totalAmount;
                    private long createDate;
                    private String invoiceType, orderUser, paymentMethod, SN;

                    public double getAmount() { return amount; }
                    public long getCreateDate() { return createDate; }
                    public String getInvoiceType() { return invoiceType; }
                    public String getOrderUser() { return orderUser; }
                    public String getPaymentMethod() { return paymentMethod; }
                    public String getSN() { return SN; }
                    public double getTotalAmount() { return totalAmount; }
                }
            }
        }
    }
}
