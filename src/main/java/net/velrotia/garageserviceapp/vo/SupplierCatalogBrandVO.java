/*
 * Models a response whose data is a list directly, each entry a brandCode and brandName pair.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class SupplierCatalogBrandVO extends BaseVO {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String brandCode, brandName;

        public String getBrandCode() { return brandCode; }
        public String getBrandName() { return brandName; }
    }
}
