/*
 * Models a list of garage registrations: DataBean wraps collectionLists. Its rows carry an id,
 * creation time, garage name and address, legal name, mobile and status, and their field names
 * match fields in RegisterDetailVO's DataBean.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RegisterListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<CollectionListsBean> collectionLists;

        public List<CollectionListsBean> getCollectionLists() { return collectionLists; }

        public static class CollectionListsBean {

            /**
             * Filled from the JSON key status.
             */
            @SerializedName("status")
            private String statusX;
            /**
             * id and createDate are longs, unlike the string ids in RegisterDetailVO.
             */
            private long createDate, id;
            private String garageAddress, garageLegalName, garageName, mobile;

            public long getCreateDate() { return createDate; }
            public String getGarageAddress() { return garageAddress; }
            public String getGarageLegalName() { return garageLegalName; }
            public String getGarageName() { return garageName; }
            public long getId() { return id; }
            public String getMobile() { return mobile; }
            public String getStatusX() { return statusX; }
        }
    }
}
