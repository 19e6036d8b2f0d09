package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ChargeupListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<TradeListBean> tradeList;

        public List<TradeListBean> getTradeList() { return tradeList; }

        public static class TradeListBean {

            @SerializedName("status")
            private String statusX;
            private double amount, totalPaidAmount;
            private long createDate, id;
            private GarageInfoBean garageInfo;
            private String period, sn;

            public double getAmount() { return amount; }
            public long getCreateDate() { return createDate; }
            public GarageInfoBean getGarageInfo() { return garageInfo; }
            public long getId() { return id; }
            public String getPeriod() { return period; }
            public String getSn() { return sn; }
            public String getStatusX() { return statusX; }
            public double getTotalPaidAmount() { return totalPaidAmount; }

            public static class GarageInfoBean {

                private String shortName;

                public String getShortName() { return shortName; }
            }
        }
    }
}
