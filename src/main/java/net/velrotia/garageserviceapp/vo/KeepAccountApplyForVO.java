/*
 * Wraps a response whose data holds a single applyId. Absent data makes getData() return null, and
 * an absent applyId reads as 0.
 */
package net.velrotia.garageserviceapp.vo;

public class KeepAccountApplyForVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private long applyId;

        public long getApplyId() { return applyId; }
    }
}
