/*
 * Models a list of station nodes: DataBean wraps ListBean entries, each with a string id, display
 * text, a leaf flag, a select flag and an ExtraBean holding a treePath string.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class RegisterStationVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private ExtraBean extra;
            private String id, text;
            /**
             * select has a setter, so it can change after parsing; leaf has none and stays as
             * received.
             */
            private boolean leaf, select;

            public ExtraBean getExtra() { return extra; }
            public String getId() { return id; }
            public String getText() { return text; }
            public boolean isLeaf() { return leaf; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }

            public static class ExtraBean {

                private String treePath;

                public String getTreePath() { return treePath; }
            }
        }
    }
}
