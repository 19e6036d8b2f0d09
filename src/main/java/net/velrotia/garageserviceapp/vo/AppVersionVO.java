package net.velrotia.garageserviceapp.vo;

public class AppVersionVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String downUrl, forcedUpdate, remark, versionName;
        private int versionNum;

        public String getDownUrl() { return downUrl; }
        public String getForcedUpdate() { return forcedUpdate; }
        public String getRemark() { return remark; }
        public String getVersionName() { return versionName; }
        public int getVersionNum() { return versionNum; }
    }
}
