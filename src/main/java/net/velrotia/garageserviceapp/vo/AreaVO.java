package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class AreaVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<AreaDetail> areaList;

        public List<AreaDetail> getAreaList() { return areaList; }
    }

    public static class AreaDetail {

        private int id;
        private String name;
        private boolean leaf;

        public int getId() { return id; }
        public String getName() { return name; }
        public boolean isLeaf() { return leaf; }
    }
}
