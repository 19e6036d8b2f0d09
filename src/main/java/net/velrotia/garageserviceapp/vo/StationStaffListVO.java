/*
 * Models a list of station staff: DataBean wraps ListBean rows, each with an id, id number, job,
 * sex, name, phone, and enabled and locked flags.
 */
package net.velrotia.garageserviceapp.vo;

import java.util.List;

public class StationStaffListVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private long id;
            private String idNo, jobName, sex, userName, userPhone;
            /**
             * isEnabled is read with getIsEnabled while locked uses isLocked; both read false when
             * unfilled.
             */
            private boolean isEnabled, locked;

            public long getId() { return id; }
            public String getIdNo() { return idNo; }
            public boolean getIsEnabled() { return isEnabled; }
            public String getJobName() { return jobName; }
            public String getSex() { return sex; }
            public String getUserName() { return userName; }
            public String getUserPhone() { return userPhone; }
            public boolean isLocked() { return locked; }
        }
    }
}
