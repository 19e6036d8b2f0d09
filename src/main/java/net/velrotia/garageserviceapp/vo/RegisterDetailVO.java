/*
 * Models the detail of one garage registration: DataBean holds the garage, legal person, area,
 * assigned staff, share code, file references, memo and status, all as strings. Ids such as areaId
 * and saleAssistId are strings here too, so no numeric parsing happens in this class.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;

public class RegisterDetailVO extends BaseVO {
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        /**
         * The file fields hold strings only; nothing here loads or checks them.
         */
        private String garageName, businessLicenseNumber, garageLegalName, legalSex, mobile, areaId, areaName, garageAddress,
                saleAssistId, saleAssistName, serviceStationManagerId, serviceStationManagerName, shareCode,
                qualificationFile, organizationFile, businessLicenseFile, frontDoorFile, memo;
        /**
         * Gson reads the JSON key status into statusX; the value is a plain string, not an enum,
         * so any value passes.
         */
        @SerializedName("status")
        private String statusX;
        public String getGarageName() { return garageName; }
        public String getBusinessLicenseNumber() { return businessLicenseNumber; }
        public String getGarageLegalName() { return garageLegalName; }
        public String getLegalSex() { return legalSex; }
        public String getMobile() { return mobile; }
        public String getAreaId() { return areaId; }
        public String getAreaName() { return areaName; }
        public String getGarageAddress() { return garageAddress; }
        public String getSaleAssistId() { return saleAssistId; }
        public String getSaleAssistName() { return saleAssistName; }
        public String getServiceStationManagerId() { return serviceStationManagerId; }
        public String getServiceStationManagerName() { return serviceStationManagerName; }
        public String getShareCode() { return shareCode; }
        public String getQualificationFile() { return qualificationFile; }
        public String getOrganizationFile() { return organizationFile; }
        public String getBusinessLicenseFile() { return businessLicenseFile; }
        public String getFrontDoorFile() { return frontDoorFile; }
        public String getMemo() { return memo; }
        public String getStatusX() { return statusX; }
    }
}
