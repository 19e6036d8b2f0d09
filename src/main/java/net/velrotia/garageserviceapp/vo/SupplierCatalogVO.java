/*
 * Models a paged supplier shop catalog: DataBean wraps a list of ShopListBean shops and a has-next
 * flag. Each shop carries an address, legal name, makes and a list of UsersBean contacts.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class SupplierCatalogVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ShopListBean> shopList;
        /**
         * Read through isIsHasNext; when unfilled it reads false, the same as no next page.
         */
        private boolean isHasNext;

        public List<ShopListBean> getShopList() { return shopList; }
        public boolean isIsHasNext() { return isHasNext; }

        public static class ShopListBean {

            private String address, legalName, makeNames, shopName;
            private List<UsersBean> users;
            /**
             * expand is the only settable field, so it can be flipped after parsing while the shop
             * data stays as received.
             */
            private boolean expand;

            public String getAddress() { return address; }
            public String getLegalName() { return legalName; }
            public String getMakeNames() { return makeNames; }
            public String getShopName() { return shopName; }
            public List<UsersBean> getUsers() { return users; }
            public boolean isExpand() { return expand; }
            public void setExpand(boolean expand) { this.expand = expand; }

            /**
             * One contact with fixPhone, mobile, imUserName, realName and vehicleNames, all
             * strings.
             */
            public static class UsersBean {

                private String fixPhone, imUserName, mobile, realName, vehicleNames;

                public String getFixPhone() { return fixPhone; }
                public String getImUserName() { return imUserName; }
                public String getMobile() { return mobile; }
                public String getRealName() { return realName; }
                public String getVehicleNames() { return vehicleNames; }
            }
        }
    }
}
