package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HangupGarageQuoteVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String address, hornImUsername, legalName, legalPhone, memberName;
        private long createDate, openDate;
        private int flag;
        private HangupApplyInfoBean hangupApplyInfo;
        private LimitAuditedBean limitAudited;

        public String getAddress() { return address; }
        public long getCreateDate() { return createDate; }
        public int getFlag() { return flag; }
        public HangupApplyInfoBean getHangupApplyInfo() { return hangupApplyInfo; }
        public String getHornImUsername() { return hornImUsername; }
        public String getLegalName() { return legalName; }
        public String getLegalPhone() { return legalPhone; }
        public LimitAuditedBean getLimitAudited() { return limitAudited; }
        public String getMemberName() { return memberName; }
        public long getOpenDate() { return openDate; }

        public static class HangupApplyInfoBean {

            private String auditStatusAll;
            private List<CommentsBeanX> comments;
            private long createDate;
            private double hangUpAmount, limitHangupAmount;

            public String getAuditStatusAll() { return auditStatusAll; }
            public List<CommentsBeanX> getComments() { return comments; }
            public long getCreateDate() { return createDate; }
            public double getHangUpAmount() { return hangUpAmount; }
            public double getLimitHangupAmount() { return limitHangupAmount; }

            public static class CommentsBeanX {

                @SerializedName("status")
                private String statusX;
                private String date, memo, name;

                public String getDate() { return date; }
                public String getMemo() { return memo; }
                public String getName() { return name; }
                public String getStatusX() { return statusX; }
            }
        }

        public static class LimitAuditedBean {

            private String auditStatusAll;
            private List<CommentsBean> comments;
            private long createDate;
            private double limitHangupAmount;

            public String getAuditStatusAll() { return auditStatusAll; }
            public List<CommentsBean> getComments() { return comments; }
            public long getCreateDate() { return createDate; }
            public double getLimitHangupAmount() { return limitHangupAmount; }

            public static class CommentsBean {

                @SerializedName("status")
                private String statusX;
                private String date, memo, name;

                public String getDate() { return date; }
                public String getMemo() { return memo; }
                public String getName() { return name; }
                public String getStatusX() { return statusX; }
            }
        }
    }
}
