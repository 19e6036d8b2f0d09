/*
 * Parses ledger rows under data.retList. Each row has cin and cout amounts, an afterSum, an int
 * inoutType, a subject code and name, a summary and a createDate. Nothing here derives afterSum
 * from the other amounts; it is taken as sent.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class MarginListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<RetListBean> retList;

        public List<RetListBean> getRetList() { return retList; }

        public static class RetListBean {

            private double afterSum, cin, cout;
            private long createDate;
            private int inoutType;
            private String subjectCode, subjectName, summary;

            public double getAfterSum() { return afterSum; }
            public double getCin() { return cin; }
            public double getCout() { return cout; }
            public long getCreateDate() { return createDate; }
            public int getInoutType() { return inoutType; }
            public String getSubjectCode() { return subjectCode; }
            public String getSubjectName() { return subjectName; }
            public String getSummary() { return summary; }
        }
    }
}
