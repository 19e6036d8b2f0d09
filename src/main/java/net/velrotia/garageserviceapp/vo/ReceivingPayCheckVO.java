/*
 * Models a payment check reply whose DataBean holds a message and a status string.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;

public class ReceivingPayCheckVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Gson maps the keys msg and status onto msgX and statusX.
         */
        @SerializedName("msg")
        private String msgX;
        @SerializedName("status")
        private String statusX;

        public String getMsgX() { return msgX; }
        public String getStatusX() { return statusX; }
    }
}
