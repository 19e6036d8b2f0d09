package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class CollectinLogisticsShiftsVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<RetListBean> retList;

        public List<RetListBean> getRetList() { return retList; }

        public static class RetListBean {

            private String fullName, sn;
            private boolean select;

            public String getFullName() { return fullName; }
            public String getSn() { return sn; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
        }
    }
}
