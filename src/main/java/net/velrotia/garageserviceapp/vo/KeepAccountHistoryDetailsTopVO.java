/*
 * Parses a response nested three deep: data, then retMap, then one record's name, contact and
 * address text, its createDate and a list of LatestBillListBean entries. Reaching a bill therefore
 * takes getData().getRetMap().getLatestBillList(), and each step can return null when the JSON
 * leaves that level out.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class KeepAccountHistoryDetailsTopVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private RetMapBean retMap;

        public RetMapBean getRetMap() { return retMap; }

        public static class RetMapBean {

            private String address, imUserName, legalName, legalPhone, name;
            private long createDate;
            private List<LatestBillListBean> latestBillList;

            public String getAddress() { return address; }
            public long getCreateDate() { return createDate; }
            public String getImUserName() { return imUserName; }
            public List<LatestBillListBean> getLatestBillList() { return latestBillList; }
            public String getLegalName() { return legalName; }
            public String getLegalPhone() { return legalPhone; }
            public String getName() { return name; }

            public static class LatestBillListBean {

                private String fullName, shortName;
                private int id;
                /**
                 * The JSON key follows the field name isPaid, which is why the getter is
                 * isIsPaid(). Renaming the field to paid would stop this value from loading.
                 */
                private boolean isPaid;

                public String getFullName() { return fullName; }
                public int getId() { return id; }
                public String getShortName() { return shortName; }
                public boolean isIsPaid() { return isPaid; }
            }
        }
    }
}
