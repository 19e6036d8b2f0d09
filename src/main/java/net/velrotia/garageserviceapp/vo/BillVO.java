package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class BillVO extends BaseVO {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private long id;
        private String fullName;
        private boolean isPaid;
        public long getId() { return id; }
        public String getFullName() { return fullName; }
        public boolean isIsPaid() { return isPaid; }
    }
}
