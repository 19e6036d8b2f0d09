/*
 * Pairs a summary with daily rows. getData() gives a StatInfoBean holding canOutBalance with its
 * canOutBalanceMsg, garageHangUpAmount and saleCommission, and a tradeList of TradeListBean rows
 * with a financeDay, a subject code and name, cin, cout and daySubAmount. The two parts are parsed
 * independently, and no code here sums the rows into the summary.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class MyBusiCommissionVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private StatInfoBean statInfo;
        private List<TradeListBean> tradeList;

        public StatInfoBean getStatInfo() { return statInfo; }
        public List<TradeListBean> getTradeList() { return tradeList; }

        public static class StatInfoBean {

            private double canOutBalance, garageHangUpAmount, saleCommission;
            private String canOutBalanceMsg;

            public double getCanOutBalance() { return canOutBalance; }
            public String getCanOutBalanceMsg() { return canOutBalanceMsg; }
            public double getGarageHangUpAmount() { return garageHangUpAmount; }
            public double getSaleCommission() { return saleCommission; }
        }

        /**
         * Has the same name as the TradeListBean in MyBusiCommissionDetailVO but different fields,
         * so refer to it through its outer class to avoid mixing the two up.
         */
        public static class TradeListBean {

            private double cinAmount, coutAmount, daySubAmount;
            private String financeDay, subjectCode, subjectName;

            public double getCinAmount() { return cinAmount; }
            public double getCoutAmount() { return coutAmount; }
            public double getDaySubAmount() { return daySubAmount; }
            public String getFinanceDay() { return financeDay; }
            public String getSubjectCode() { return subjectCode; }
            public String getSubjectName() { return subjectName; }
        }
    }
}
