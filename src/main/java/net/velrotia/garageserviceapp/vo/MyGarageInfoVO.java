/*
 * Parses one garage's profile: address, area, legal contact, service user name and createDate,
 * plus four nested parts. BusinessInfoBean has inquiry and order counts and an order amount,
 * FcInfoBean has a balance and coins, HangupFcInfoBean has a message with left and total amounts,
 * and memberUserList holds MemberUserListBean members. Any nested object is null when the JSON
 * leaves it out, so getData().getFcInfo().getBalance() needs a check at each step.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class MyGarageInfoVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String address, areaName, legalName, legalPhone, serviceTenetUserName;
        private BusinessInfoBean businessInfo;
        private long createDate;
        private FcInfoBean fcInfo;
        private HangupFcInfoBean hangupFcInfo;
        private List<MemberUserListBean> memberUserList;

        public String getAddress() { return address; }
        public String getAreaName() { return areaName; }
        public BusinessInfoBean getBusinessInfo() { return businessInfo; }
        public long getCreateDate() { return createDate; }
        public FcInfoBean getFcInfo() { return fcInfo; }
        public HangupFcInfoBean getHangupFcInfo() { return hangupFcInfo; }
        public String getLegalName() { return legalName; }
        public String getLegalPhone() { return legalPhone; }
        public List<MemberUserListBean> getMemberUserList() { return memberUserList; }
        public String getServiceTenetUserName() { return serviceTenetUserName; }

        public static class BusinessInfoBean {

            private int enquiryNum, orderNum;
            private double orderAmount;

            public int getEnquiryNum() { return enquiryNum; }
            public double getOrderAmount() { return orderAmount; }
            public int getOrderNum() { return orderNum; }
        }

        public static class FcInfoBean {

            private double balance;
            /**
             * coins is an int while balance is a double. A fractional coins value in the JSON
             * fails to parse rather than being rounded.
             */
            private int coins;

            public double getBalance() { return balance; }
            public int getCoins() { return coins; }
        }

        public static class HangupFcInfoBean {

            private String hangupMsg;
            private double leftAmount, totalAmount;

            public String getHangupMsg() { return hangupMsg; }
            public double getLeftAmount() { return leftAmount; }
            public double getTotalAmount() { return totalAmount; }
        }

        public static class MemberUserListBean {

            private String hornImUsername, mobileNo, name;
            /**
             * The JSON key isMaster matches the field, which is why the getter is isIsMaster().
             * Renaming the field stops the value from loading.
             */
            private boolean isMaster;

            public String getHornImUsername() { return hornImUsername; }
            public String getMobileNo() { return mobileNo; }
            public String getName() { return name; }
            public boolean isIsMaster() { return isMaster; }
        }
    }
}
