/*
 * A data holder for the online-state answer, with one DataBean per queried account that holds the
 * account id and its state text.
 */
package net.velrotia.chaim.vo;

import java.util.List;

/**
 * Online state of IM users: {"data":[{"To_Account":"id","State":"Online|Offline"}]}.
 */
public class ChatUserStatusVO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The field names are the JSON keys exactly, capital letters included, so Gson's
         * name-based mapping fills these fields only while the names stay as they are.
         */
        private String To_Account;
        private String State;

        public String getTo_Account() {
            return To_Account;
        }

        public void setTo_Account(String To_Account) {
            this.To_Account = To_Account;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }
    }
}
