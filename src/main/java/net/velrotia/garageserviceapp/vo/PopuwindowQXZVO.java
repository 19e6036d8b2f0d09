/*
 * Models a response with a list of id and name pairs wrapped in DataBean.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class PopuwindowQXZVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private long id;
            private String name;

            public long getId() { return id; }
            public String getName() { return name; }
            /**
             * Only name can be replaced after parsing; id stays as received.
             */
            public void setName(String name) { this.name = name; }
        }
    }
}
