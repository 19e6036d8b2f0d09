/*
 * Models the detail of one received return: a single DataBean holds flat values for the supplier
 * order, product and quantity. It also holds the return, collection and consignee steps with their
 * names, horn values, pictures and logistics details. There are no nested types and no setters, so
 * each value is read straight through its getter.
 */
package net.velrotia.garageserviceapp.vo;

public class ReceivingReturnDetailVO extends BaseVO {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Four timestamps kept as raw longs; each reads 0 when unfilled, so a missing date cannot
         * be told apart from a zero value.
         */
        private long collectDate, consigneeDate, createDate, supplierOrderId;
        private String collectHorn, collectMan, collectPic, consigneeHorn, consigneeLogisticsName, consigneeLogisticsNo, consigneeLogisticsPic, consigneeName, consigneePic, memberName, productName, returnHorn, returnName, supplierLogisticsName, supplierName, supplierOrderSn, type;
        /**
         * The two logistics flags are ints, not booleans, so their meaning rests on the numeric
         * codes the response sends; quantity is a plain count.
         */
        private int consigneeLogisticsFlag, quantity, supplierLogisticsFlag;

        public long getCollectDate() { return collectDate; }
        public String getCollectHorn() { return collectHorn; }
        public String getCollectMan() { return collectMan; }
        public String getCollectPic() { return collectPic; }
        public long getConsigneeDate() { return consigneeDate; }
        public String getConsigneeHorn() { return consigneeHorn; }
        public int getConsigneeLogisticsFlag() { return consigneeLogisticsFlag; }
        public String getConsigneeLogisticsName() { return consigneeLogisticsName; }
        public String getConsigneeLogisticsNo() { return consigneeLogisticsNo; }
        public String getConsigneeLogisticsPic() { return consigneeLogisticsPic; }
        public String getConsigneeName() { return consigneeName; }
        public String getConsigneePic() { return consigneePic; }
        public long getCreateDate() { return createDate; }
        public String getMemberName() { return memberName; }
        public String getProductName() { return productName; }
        public int getQuantity() { return quantity; }
        public String getReturnHorn() { return returnHorn; }
        public String getReturnName() { return returnName; }
        public int getSupplierLogisticsFlag() { return supplierLogisticsFlag; }
        public String getSupplierLogisticsName() { return supplierLogisticsName; }
        public String getSupplierName() { return supplierName; }
        public long getSupplierOrderId() { return supplierOrderId; }
        public String getSupplierOrderSn() { return supplierOrderSn; }
        public String getType() { return type; }
    }
}
