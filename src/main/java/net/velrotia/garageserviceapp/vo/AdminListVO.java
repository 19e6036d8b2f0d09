package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class AdminListVO extends BaseVO {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private long id;
        private String jobName, mobile, name;

        public long getId() { return id; }
        public String getJobName() { return jobName; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
    }
}
