/*
 * Response of a token refresh; getData().getNewToken() yields the new token string.
 */
package net.velrotia.garageserviceapp.vo;

public class TokenRefreshVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String newToken;

        public String getNewToken() { return newToken; }
    }
}
