package net.velrotia.garageserviceapp.vo;

public class BussinessChangeShowVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private double balance, canoutBalance;
        private String kzAdminAppAndroidUrl, servicePhone;
        private boolean isShowNotice;

        public double getBalance() { return balance; }
        public double getCanoutBalance() { return canoutBalance; }
        public String getKzAdminAppAndroidUrl() { return kzAdminAppAndroidUrl; }
        public String getServicePhone() { return servicePhone; }
        public boolean isIsShowNotice() { return isShowNotice; }
    }
}
