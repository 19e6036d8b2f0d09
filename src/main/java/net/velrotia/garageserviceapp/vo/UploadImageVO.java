/*
 * Upload response: data lists one DataBean per returned image, each carrying its url.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class UploadImageVO extends BaseVO {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String url;

        public String getUrl() { return url; }
    }
}
