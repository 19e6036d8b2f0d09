/*
 * Models a reply whose DataBean carries a single resultCode string.
 */
package net.velrotia.garageserviceapp.vo;

public class TencarResultVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String resultCode;

        public String getResultCode() { return resultCode; }
    }
}
