/*
 * Models a sales statistics response: DataBean holds overall sale, return, reject and cancel
 * amounts, a paging flag, and a list of OrderStatBean rows. Each row's ExtendBean gives one named
 * entry's sale, return, reject and cancel amounts.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class ServiceFormVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * The overall totals are stored as received; nothing here checks that they equal the sum
         * of the rows.
         */
        private double actualCancelAmountAll, rejectAmountAll, returnAmountAll, saleAmountAll;
        private List<OrderStatBean> orderStat;
        /**
         * Read through isIsHasNext, because the field keeps its is prefix.
         */
        private boolean isHasNext;

        public double getActualCancelAmountAll() { return actualCancelAmountAll; }
        public List<OrderStatBean> getOrderStat() { return orderStat; }
        public double getRejectAmountAll() { return rejectAmountAll; }
        public double getReturnAmountAll() { return returnAmountAll; }
        public double getSaleAmountAll() { return saleAmountAll; }
        public boolean isIsHasNext() { return isHasNext; }

        public static class OrderStatBean {

            private ExtendBean extend;

            public ExtendBean getExtend() { return extend; }

            public static class ExtendBean {

                /**
                 * Per-row amounts are doubles, so an unfilled one reads 0.0.
                 */
                private double cancleTotalAmount, rejectAmount, returnAmount, saleAmount;
                private String name;

                public double getCancleTotalAmount() { return cancleTotalAmount; }
                public String getName() { return name; }
                public double getRejectAmount() { return rejectAmount; }
                public double getReturnAmount() { return returnAmount; }
                public double getSaleAmount() { return saleAmount; }
            }
        }
    }
}
