/*
 * Models the reply that starts a payment: DataBean gives a paymentSn, a requestUrl, and the
 * request parameters both as a map and as one string.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.Map;

public class ReceivingPaymentInitVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String parameterString, paymentSn, requestUrl;
        /**
         * getParameters returns this same map, not a copy.
         */
        private Map<String,String> parameters;

        public String getParameterString() { return parameterString; }
        public Map<String,String> getParameters() { return parameters; }
        public String getPaymentSn() { return paymentSn; }
        public String getRequestUrl() { return requestUrl; }
    }
}
