/*
 * Models a list of logistics options: DataBean wraps RetListBean rows, each with an int id, a name
 * and an int flag.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class RecevingAllLogisticsVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<RetListBean> retList;

        public List<RetListBean> getRetList() { return retList; }

        public static class RetListBean {

            /**
             * xiuxiuFlag is an int, not a boolean, so any code value passes through unchecked.
             */
            private int id, xiuxiuFlag;
            private String name;

            public int getId() { return id; }
            public String getName() { return name; }
            public int getXiuxiuFlag() { return xiuxiuFlag; }
        }
    }
}
