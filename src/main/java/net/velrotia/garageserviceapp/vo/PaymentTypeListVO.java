/*
 * Models the list of payment services offered: DataBean wraps ServicesBean entries, each with a
 * name, description, logo, plugin id and a numeric paymentId.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class PaymentTypeListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ServicesBean> services;

        public List<ServicesBean> getServices() { return services; }

        public static class ServicesBean {

            private String description, logo, paymentName, pluginId;
            private long paymentId;
            /**
             * select is the only field with a setter, so code can mark an entry after parsing
             * while the rest stays as received; it starts false unless filled.
             */
            private boolean select;

            public String getDescription() { return description; }
            public String getLogo() { return logo; }
            public long getPaymentId() { return paymentId; }
            public String getPaymentName() { return paymentName; }
            public String getPluginId() { return pluginId; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
        }
    }
}
