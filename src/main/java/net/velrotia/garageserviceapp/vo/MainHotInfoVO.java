/*
 * Parses entries under data.hotInfoList, each pairing an imageUrl with a target string. This class
 * neither checks nor opens either value.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class MainHotInfoVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<HotInfoListBean> hotInfoList;

        public List<HotInfoListBean> getHotInfoList() { return hotInfoList; }

        public static class HotInfoListBean {

            private String imageUrl, target;

            public String getImageUrl() { return imageUrl; }
            public String getTarget() { return target; }
        }
    }
}
