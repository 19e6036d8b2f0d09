package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class ApproveDetailsVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private int guarantorAuditedCount, notAudititedCount;
        private List<HangUpInfoListBean> hangUpInfoList;

        public int getGuarantorAuditedCount() { return guarantorAuditedCount; }
        public List<HangUpInfoListBean> getHangUpInfoList() { return hangUpInfoList; }
        public int getNotAudititedCount() { return notAudititedCount; }

        public static class HangUpInfoListBean {

            private long createDate, id;
            private ExtendBean extend;
            private double hangUpAmount;
            private String legalName, legalPhone, memberName;

            public long getCreateDate() { return createDate; }
            public ExtendBean getExtend() { return extend; }
            public double getHangUpAmount() { return hangUpAmount; }
            public long getId() { return id; }
            public String getLegalName() { return legalName; }
            public String getLegalPhone() { return legalPhone; }
            public String getMemberName() { return memberName; }

            public static class ExtendBean {

                private String statusName;
                private boolean openFlag;

                public String getStatusName() { return statusName; }
                public boolean isOpenFlag() { return openFlag; }
            }
        }
    }
}
