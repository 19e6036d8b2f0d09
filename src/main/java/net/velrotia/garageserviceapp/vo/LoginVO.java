/*
 * Parses a login reply whose data gives a token, user identity strings and two status values.
 */
package net.velrotia.garageserviceapp.vo;

public class LoginVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * isLocked is a String, not a boolean, so callers must compare its text. id is also text
         * rather than a number.
         */
        private String hornImUsername, id, isLocked, optName, token, username;
        private boolean initPass;

        public String getHornImUsername() { return hornImUsername; }
        public String getId() { return id; }
        public String getIsLocked() { return isLocked; }
        public String getOptName() { return optName; }
        public String getToken() { return token; }
        public String getUsername() { return username; }
        public boolean isInitPass() { return initPass; }
    }
}
