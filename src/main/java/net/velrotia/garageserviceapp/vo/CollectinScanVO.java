package net.velrotia.garageserviceapp.vo;

public class CollectinScanVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private ShipOrderBean shipOrder;

        public ShipOrderBean getShipOrder() { return shipOrder; }

        public static class ShipOrderBean {

            private long id;
            private String scanSn;
            private CollectinListVO.DataBean.RetListBean shipOrderInfo;

            public long getId() { return id; }
            public String getScanSn() { return scanSn; }
            public CollectinListVO.DataBean.RetListBean getShipOrderInfo() { return shipOrderInfo; }
        }
    }
}
