/*
 * Holds a parsed list of inquiries: getData() leads to a DataBean with the inquiry rows and an int
 * unOrderedFlag, and each EnquiryListBean row gives one inquiry's fields through getters only.
 * Gson fills the fields, so field names serve as JSON keys. Absent keys leave null, 0 or false,
 * and an absent enquiryList is null rather than an empty list.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class InquiryListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<EnquiryListBean> enquiryList;
        private int unOrderedFlag;

        public List<EnquiryListBean> getEnquiryList() { return enquiryList; }
        public int getUnOrderedFlag() { return unOrderedFlag; }

        public static class EnquiryListBean {

            /**
             * Gson reads the JSON key status into statusX. Renaming the field keeps the mapping
             * while this annotation stays; changing the annotation's value breaks it.
             */
            @SerializedName("status")
            private String statusX;
            private String chainShopName, enquiryStatus, enquiryUserName, insuranceNames, type, vehicleInfo, vin;
            private long enquiryTime, id;
            private boolean insuranceEnquiry;

            public String getChainShopName() { return chainShopName; }
            public String getEnquiryStatus() { return enquiryStatus; }
            public long getEnquiryTime() { return enquiryTime; }
            public String getEnquiryUserName() { return enquiryUserName; }
            public long getId() { return id; }
            public String getInsuranceNames() { return insuranceNames; }
            public String getStatusX() { return statusX; }
            public String getType() { return type; }
            public String getVehicleInfo() { return vehicleInfo; }
            public String getVin() { return vin; }
            public boolean isInsuranceEnquiry() { return insuranceEnquiry; }
        }
    }
}
