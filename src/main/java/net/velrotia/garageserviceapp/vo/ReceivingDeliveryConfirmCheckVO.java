/*
 * Models a delivery confirmation check: DataBean holds a list of per-order collect amounts, their
 * total, a string of ship order numbers and a flag for whether money can be collected.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class ReceivingDeliveryConfirmCheckVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<CollectMoneyListBean> collectMoneyList;
        private String shipOrderSns;
        /**
         * totalCollectAmount is stored as received; nothing here sums collectMoneyList to check
         * it.
         */
        private double totalCollectAmount;
        /**
         * The field keeps its is prefix, so its getter becomes isIsCanCollectMoney.
         */
        private boolean isCanCollectMoney;

        public List<CollectMoneyListBean> getCollectMoneyList() { return collectMoneyList; }
        public String getShipOrderSns() { return shipOrderSns; }
        public double getTotalCollectAmount() { return totalCollectAmount; }
        public boolean isIsCanCollectMoney() { return isCanCollectMoney; }

        public static class CollectMoneyListBean {

            private double collectAmount;
            private String orderSn;

            public double getCollectAmount() { return collectAmount; }
            public String getOrderSn() { return orderSn; }
        }
    }
}
