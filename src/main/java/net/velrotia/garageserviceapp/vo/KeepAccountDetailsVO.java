/*
 * Models a detailed account response as a tree. getData() returns a DataBean of amounts, client
 * counts, contact text and flags, plus three nested parts: an AppendInfoBean, a list of
 * HangupGuarantorConfigBean entries and one HangupGuarantorInfoBean. Values arrive through Gson
 * with field names as JSON keys. Nested objects and lists that the JSON leaves out stay null, so
 * callers check them before going deeper, while omitted numbers and flags read as 0 or false.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class KeepAccountDetailsVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private AppendInfoBean appendInfo;
        private String applyName, contactMobile, contactName, drawInsuranceMsg, hangupGuarantorApplyProtocol;
        private int badFinanceClientNum, overDueClientNum, unPayClientNum;
        /**
         * Amounts are double, so adding them carries binary rounding; for example 0.1 plus 0.2
         * gives 0.30000000000000004. Round before comparing or showing a sum.
         */
        private double canDrawInsuranceAmount, guaranteeAmount, hangupOrderCms, insuranceAmount;
        /**
         * This list is null, not empty, when the JSON has no hangupGuarantorConfig key, so test it
         * before iterating.
         */
        private List<HangupGuarantorConfigBean> hangupGuarantorConfig;
        private HangupGuarantorInfoBean hangupGuarantorInfo;
        private long id;
        private boolean canDrawInsurance;

        public AppendInfoBean getAppendInfo() { return appendInfo; }
        public String getApplyName() { return applyName; }
        public int getBadFinanceClientNum() { return badFinanceClientNum; }
        public double getCanDrawInsuranceAmount() { return canDrawInsuranceAmount; }
        public String getContactMobile() { return contactMobile; }
        public String getContactName() { return contactName; }
        public String getDrawInsuranceMsg() { return drawInsuranceMsg; }
        public double getGuaranteeAmount() { return guaranteeAmount; }
        public String getHangupGuarantorApplyProtocol() { return hangupGuarantorApplyProtocol; }
        public List<HangupGuarantorConfigBean> getHangupGuarantorConfig() { return hangupGuarantorConfig; }
        public HangupGuarantorInfoBean getHangupGuarantorInfo() { return hangupGuarantorInfo; }
        public double getHangupOrderCms() { return hangupOrderCms; }
        public long getId() { return id; }
        public double getInsuranceAmount() { return insuranceAmount; }
        public int getOverDueClientNum() { return overDueClientNum; }
        public int getUnPayClientNum() { return unPayClientNum; }
        public boolean isCanDrawInsurance() { return canDrawInsurance; }

        public static class AppendInfoBean {

            /**
             * The JSON key status is read into statusX, as in the other beans that use this
             * annotation.
             */
            @SerializedName("status")
            private String statusX;
            private long appendId;

            public long getAppendId() { return appendId; }
            public String getStatusX() { return statusX; }
        }

        /**
         * A configuration entry that pairs an amount with a guaranteeAmount and a remark.
         * MyCenterVO has a class of the same shape, but the two are separate, so a change to one
         * is not seen by the other.
         */
        public static class HangupGuarantorConfigBean {

            private double amount, guaranteeAmount;
            private String remark;

            public double getAmount() { return amount; }
            public double getGuaranteeAmount() { return guaranteeAmount; }
            public String getRemark() { return remark; }
        }

        /**
         * Holds totals and the matching left amounts for insurance and guarantee. Nothing here
         * ties a left value to its total; any link between them comes from the server.
         */
        public static class HangupGuarantorInfoBean {

            private double guaranteeAmount, insuranceAmount, leftGuaranteeAmount, leftInsuranceAmount;

            public double getGuaranteeAmount() { return guaranteeAmount; }
            public double getInsuranceAmount() { return insuranceAmount; }
            public double getLeftGuaranteeAmount() { return leftGuaranteeAmount; }
            public double getLeftInsuranceAmount() { return leftInsuranceAmount; }
        }
    }
}
