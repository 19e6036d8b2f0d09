package net.velrotia.garageserviceapp.vo;

public class ApproveDetailBean extends BaseVO {
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private String legalName, legalPhone;
        private double hangUpAmount;
        public String getLegalName() { return legalName; }
        public String getLegalPhone() { return legalPhone; }
        public double getHangUpAmount() { return hangUpAmount; }
    }
}
