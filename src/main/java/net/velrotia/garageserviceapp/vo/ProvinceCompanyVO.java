/*
 * Models a response whose data is a list directly, with no wrapper object; each entry pairs an int
 * pickingCenterId with its pickingCenterName.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class ProvinceCompanyVO extends BaseVO {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private int pickingCenterId;
        private String pickingCenterName;

        public int getPickingCenterId() { return pickingCenterId; }
        public String getPickingCenterName() { return pickingCenterName; }
    }
}
