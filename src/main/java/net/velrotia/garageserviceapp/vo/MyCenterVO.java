/*
 * Carries one user's account data. DataBean holds a commission amount, two counts, a guarantor
 * apply id with its status and protocol text, contact and identity strings, three permission flags
 * and three lists: guarantor configs, online service contacts and shop users. Unlike its
 * neighbours, the outer class and each nested class implement Serializable, so a parsed instance
 * can be written with Java serialization to pass it between components.
 */
package net.velrotia.garageserviceapp.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reached through the fields to be Serializable. The nested
 * beans are, and the ArrayList that Gson builds for a List by default is too. Any nested type
 * added later must also implement Serializable, or writing fails with NotSerializableException.
 */
public class MyCenterVO extends BaseVO implements Serializable {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {

        private double busiCommission;
        private int hangupFeeProfitNum, unAuditHangupApplyNum;
        /**
         * An absent key leaves 0 here, so 0 cannot be told apart from having no apply id.
         */
        private long hangupGuarantorApplyId;
        private String hangupGuarantorApplyProtocol, hangupGuarantorStatus, img, mobile, name, serviceStationInfo, userMobile, userSn;
        private List<HangupGuarantorConfigBean> hangupGuarantorConfig;
        private List<OnlineServiceListBean> onlineServiceList;
        private List<ShopUserListBean> shopUserList;
        private boolean canBindCard, canDrawMoney, showHangupGuarantor;

        public double getBusiCommission() { return busiCommission; }
        public int getHangupFeeProfitNum() { return hangupFeeProfitNum; }
        public long getHangupGuarantorApplyId() { return hangupGuarantorApplyId; }
        public String getHangupGuarantorApplyProtocol() { return hangupGuarantorApplyProtocol; }
        public List<HangupGuarantorConfigBean> getHangupGuarantorConfig() { return hangupGuarantorConfig; }
        public String getHangupGuarantorStatus() { return hangupGuarantorStatus; }
        public String getImg() { return img; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public List<OnlineServiceListBean> getOnlineServiceList() { return onlineServiceList; }
        public String getServiceStationInfo() { return serviceStationInfo; }
        public List<ShopUserListBean> getShopUserList() { return shopUserList; }
        public int getUnAuditHangupApplyNum() { return unAuditHangupApplyNum; }
        public String getUserMobile() { return userMobile; }
        public String getUserSn() { return userSn; }
        public boolean isCanBindCard() { return canBindCard; }
        public boolean isCanDrawMoney() { return canDrawMoney; }
        public boolean isShowHangupGuarantor() { return showHangupGuarantor; }

        /**
         * The only bean in this class with setters. getHangupGuarantorConfig() returns the held
         * list itself, so changing an entry changes what later callers of that getter see.
         */
        public static class HangupGuarantorConfigBean implements Serializable {

            private double amount, guaranteeAmount;
            private String remark;

            public double getAmount() { return amount; }
            public void setAmount(double amount) { this.amount = amount; }
            public double getGuaranteeAmount() { return guaranteeAmount; }
            public void setGuaranteeAmount(double guaranteeAmount) { this.guaranteeAmount = guaranteeAmount; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
        }

        public static class OnlineServiceListBean implements Serializable {

            private String imUserAccount, img, userName, userTel;

            public String getImUserAccount() { return imUserAccount; }
            public String getImg() { return img; }
            public String getUserName() { return userName; }
            public String getUserTel() { return userTel; }
        }

        public static class ShopUserListBean implements Serializable {

            private String imUserAccount, img, jobName, userName, userTel;

            public String getImUserAccount() { return imUserAccount; }
            public String getImg() { return img; }
            public String getJobName() { return jobName; }
            public String getUserName() { return userName; }
            public String getUserTel() { return userTel; }
        }
    }
}
