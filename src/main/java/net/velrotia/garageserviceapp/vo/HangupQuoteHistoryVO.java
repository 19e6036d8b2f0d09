package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class HangupQuoteHistoryVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String auditStatusAll, memberName;
            private double hangUpAmount, limitHangupAmount;
            private long id, memberId, modifyDate;

            public String getAuditStatusAll() { return auditStatusAll; }
            public double getHangUpAmount() { return hangUpAmount; }
            public long getId() { return id; }
            public double getLimitHangupAmount() { return limitHangupAmount; }
            public long getMemberId() { return memberId; }
            public String getMemberName() { return memberName; }
            public long getModifyDate() { return modifyDate; }
        }
    }
}
