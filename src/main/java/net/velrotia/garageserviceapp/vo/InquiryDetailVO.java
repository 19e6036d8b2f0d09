package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class InquiryDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() { return items; }

        public static class ItemsBean {

            @SerializedName("status")
            private String statusX;
            private int amount;
            private List<BidListBean> bidList;
            private String description, name, qualityText, ssssPrice;

            public int getAmount() { return amount; }
            public List<BidListBean> getBidList() { return bidList; }
            public String getDescription() { return description; }
            public String getName() { return name; }
            public String getQualityText() { return qualityText; }
            public String getSsssPrice() { return ssssPrice; }
            public String getStatusX() { return statusX; }

            public static class BidListBean {

                private String brandName, name, originalPartNo, qualityText, remark, supplierName, supplyInfo, warrantyName;
                private long expireDate;
                private List<ImUserListBean> imUserList;
                private int isOrdered;
                private boolean isReserve, outStockQuote;

                public String getBrandName() { return brandName; }
                public long getExpireDate() { return expireDate; }
                public List<ImUserListBean> getImUserList() { return imUserList; }
                public int getIsOrdered() { return isOrdered; }
                public String getName() { return name; }
                public String getOriginalPartNo() { return originalPartNo; }
                public String getQualityText() { return qualityText; }
                public String getRemark() { return remark; }
                public String getSupplierName() { return supplierName; }
                public String getSupplyInfo() { return supplyInfo; }
                public String getWarrantyName() { return warrantyName; }
                public boolean isIsReserve() { return isReserve; }
                public boolean isOutStockQuote() { return outStockQuote; }

                public static class ImUserListBean {

                    private String supplierUsername, username;

                    public String getSupplierUsername() { return supplierUsername; }
                    public String getUsername() { return username; }
                }
            }
        }
    }
}
