/*
 * Models one page of return records as parsed from JSON with Gson. The outer object holds data,
 * and data holds the paging values hasNext and totalPage plus a list of ListBean rows. Each row
 * may carry an ExtendBean with two name strings. Gson fills fields by reflection and uses their
 * names as JSON keys, so the getters and setters play no part in parsing, and a key absent from
 * the JSON leaves a field at its Java default (0, false or null). Each method only reads or writes
 * one field.
 */
package net.velrotia.garageserviceapp.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The page body sits under the key data; it stays null when the JSON lacks that key or holds null
 * there, so callers must check getData() before reading rows.
 */
public class ReceivingReturnListVO extends BaseVO{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging wrapper; totalPage and hasNext are kept as sent, and nothing here computes either one
     * from the other or from the list size.
     */
    public static class DataBean {

        /**
         * The JSON key is hasNext, taken from the field even though the getter is isHasNext; a
         * missing key reads as false.
         */
        private boolean hasNext;
        /**
         * An int, so a JSON value beyond the int range or with a fraction makes the whole parse
         * fail rather than being clipped.
         */
        private int totalPage;
        /**
         * Null when the key is absent and empty when the JSON holds an empty array; callers that
         * loop over it need to handle both.
         */
        private List<ListBean> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, so a change made through it, such as setting a row's
         * selection, is seen by every holder of this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list by reference; later edits to that list show through getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One return record. Ids, dates and amounts are primitives, so they read as 0 when their
         * key is missing. The Object-typed fields keep whatever JSON shape arrives: Gson turns a
         * string into a String, a number into a Double, an object into a map and JSON null into
         * null.
         */
        public static class ListBean {

            /**
             * Primitive long, so 0 stands for both a missing key and a real zero, and the two
             * cannot be told apart after parsing.
             */
            private long id;
            /**
             * The date fields are plain long numbers, and nothing in this class turns them into
             * dates; a non-numeric JSON string here makes the parse fail.
             */
            private long createDate;
            private long modifyDate;
            private long returner;
            private long memberId;
            private String memberName;
            private long orderDate;
            /**
             * Amounts are doubles held in binary floating point; 0.1 plus 0.2, for example, gives
             * 0.30000000000000004, so display code should format these values rather than print
             * them as they are.
             */
            private double actualPayAmount;
            private double subTotal;
            /**
             * The raw type value as sent; extend carries a separate typeName string, and nothing
             * here links the two.
             */
            private String type;
            /**
             * This annotation makes Gson read the JSON key status into statusX. Without it, Gson
             * would look for a key named statusX. The field can be renamed as long as the
             * annotation stays.
             */
            @SerializedName("status")
            private String statusX;
            private String goodsName;
            private String orderItemStatus;
            /**
             * orderItemQuantity and quantity are two separate counts taken from the JSON; neither
             * is derived from the other here.
             */
            private int orderItemQuantity;
            private int quantity;
            /**
             * Typed as Object, so after parsing this holds whatever JSON type was sent (String,
             * Double, Boolean, a map, a list or null), and callers must check the runtime type
             * before casting.
             */
            private Object collectMan;
            private Object collectDate;
            private Object collectPic;
            /**
             * Reads false when the key is missing.
             */
            private boolean consigneeLogisticsXiuxiuFlag;
            private Object consigneeId;
            private String originalPartNoDesc;
            private String brand;
            private String paymentMethod;
            private String quality;
            private Object consigneeDate;
            private Object consigneePic;
            /**
             * supplierLogisticsId is an int while consigneeLogisticsId below is an Object, so the
             * two ids come back as different Java types; a numeric consignee id arrives as a
             * Double, and 7 becomes 7.0.
             */
            private int supplierLogisticsId;
            private String supplierLogisticsName;
            private boolean spLogisticsXiuxiuFlag;
            private Object consigneeLogisticsId;
            private String consigneeLogisticsName;
            private Object consigneeLogisticsNo;
            private Object consigneeLogisticsPic;
            private long supplierId;
            private String supplierName;
            private long returnDate;
            private double returnAmount;
            /**
             * Both logistics flags are ints holding whatever code the JSON sends; 0 covers both a
             * missing key and a sent 0.
             */
            private int supplierLogisticsFlag;
            private int consigneeLogisticsFlag;
            private int serviceTenetId;
            private String serviceTenetName;
            private int stationAssistUserId;
            private String stationAssistUserName;
            private String sn;
            private long supplierOrderId;
            private String supplierOrderSn;
            /**
             * Null unless the JSON has an extend object, so check getExtend() for null before
             * reading its names.
             */
            private ExtendBean extend;
            /**
             * Holds the strings as sent and is null when the key is absent.
             */
            private List<String> sendGoodsImgList;
            private int pickingCenterId;
            private long orderItemId;
            /**
             * Gson maps this field to a JSON key named isSelect. Without that key it starts false
             * and changes only through setSelect.
             */
            private boolean isSelect;
            private List<String> collectGoodsImgList;

            public long getSupplierOrderId() {
                return supplierOrderId;
            }

            public void setSupplierOrderId(long supplierOrderId) {
                this.supplierOrderId = supplierOrderId;
            }

            public ExtendBean getExtend() {
                return extend;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }

            public long getOrderItemId() {
                return orderItemId;
            }

            public void setOrderItemId(long orderItemId) {
                this.orderItemId = orderItemId;
            }

            /**
             * The getter is isSelect() and the setter is setSelect(), so tools that derive
             * property names from accessors see a property named select, not isSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public long getReturner() {
                return returner;
            }

            public void setReturner(long returner) {
                this.returner = returner;
            }

            public long getMemberId() {
                return memberId;
            }

            public void setMemberId(long memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public long getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(long supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getSupplierLogisticsId() {
                return supplierLogisticsId;
            }

            public void setSupplierLogisticsId(int supplierLogisticsId) {
                this.supplierLogisticsId = supplierLogisticsId;
            }

            public String getSupplierLogisticsName() {
                return supplierLogisticsName;
            }

            public void setSupplierLogisticsName(String supplierLogisticsName) {
                this.supplierLogisticsName = supplierLogisticsName;
            }

            /**
             * Returns the raw parsed object; String.valueOf on it gives 3.0, for instance, when
             * the JSON number was 3.
             */
            public Object getCollectMan() {
                return collectMan;
            }

            public void setCollectMan(Object collectMan) {
                this.collectMan = collectMan;
            }

            public Object getCollectDate() {
                return collectDate;
            }

            public void setCollectDate(Object collectDate) {
                this.collectDate = collectDate;
            }

            public Object getCollectPic() {
                return collectPic;
            }

            public void setCollectPic(Object collectPic) {
                this.collectPic = collectPic;
            }

            public Object getConsigneeId() {
                return consigneeId;
            }

            public void setConsigneeId(Object consigneeId) {
                this.consigneeId = consigneeId;
            }

            public Object getConsigneeDate() {
                return consigneeDate;
            }

            public void setConsigneeDate(Object consigneeDate) {
                this.consigneeDate = consigneeDate;
            }

            public Object getConsigneePic() {
                return consigneePic;
            }

            public void setConsigneePic(Object consigneePic) {
                this.consigneePic = consigneePic;
            }

            /**
             * Typed as Object like consigneeId: a number comes back as a Double and a string as a
             * String.
             */
            public Object getConsigneeLogisticsId() {
                return consigneeLogisticsId;
            }

            public void setConsigneeLogisticsId(Object consigneeLogisticsId) {
                this.consigneeLogisticsId = consigneeLogisticsId;
            }

            public String getConsigneeLogisticsName() {
                return consigneeLogisticsName;
            }

            public void setConsigneeLogisticsName(String consigneeLogisticsName) {
                this.consigneeLogisticsName = consigneeLogisticsName;
            }

            public Object getConsigneeLogisticsNo() {
                return consigneeLogisticsNo;
            }

            public void setConsigneeLogisticsNo(Object consigneeLogisticsNo) {
                this.consigneeLogisticsNo = consigneeLogisticsNo;
            }

            public Object getConsigneeLogisticsPic() {
                return consigneeLogisticsPic;
            }

            public void setConsigneeLogisticsPic(Object consigneeLogisticsPic) {
                this.consigneeLogisticsPic = consigneeLogisticsPic;
            }

            public String getSupplierOrderSn() {
                return supplierOrderSn;
            }

            public void setSupplierOrderSn(String supplierOrderSn) {
                this.supplierOrderSn = supplierOrderSn;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns the value of the JSON status key; Java code reads it under the name statusX.
             */
            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public int getSupplierLogisticsFlag() {
                return supplierLogisticsFlag;
            }

            public void setSupplierLogisticsFlag(int supplierLogisticsFlag) {
                this.supplierLogisticsFlag = supplierLogisticsFlag;
            }

            public int getConsigneeLogisticsFlag() {
                return consigneeLogisticsFlag;
            }

            public void setConsigneeLogisticsFlag(int consigneeLogisticsFlag) {
                this.consigneeLogisticsFlag = consigneeLogisticsFlag;
            }

            public int getServiceTenetId() {
                return serviceTenetId;
            }

            public void setServiceTenetId(int serviceTenetId) {
                this.serviceTenetId = serviceTenetId;
            }

            public String getServiceTenetName() {
                return serviceTenetName;
            }

            public void setServiceTenetName(String serviceTenetName) {
                this.serviceTenetName = serviceTenetName;
            }

            public int getStationAssistUserId() {
                return stationAssistUserId;
            }

            public void setStationAssistUserId(int stationAssistUserId) {
                this.stationAssistUserId = stationAssistUserId;
            }

            public String getStationAssistUserName() {
                return stationAssistUserName;
            }

            public void setStationAssistUserName(String stationAssistUserName) {
                this.stationAssistUserName = stationAssistUserName;
            }

            public String getOriginalPartNoDesc() {
                return originalPartNoDesc;
            }

            public void setOriginalPartNoDesc(String originalPartNoDesc) {
                this.originalPartNoDesc = originalPartNoDesc;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public int getOrderItemQuantity() {
                return orderItemQuantity;
            }

            public void setOrderItemQuantity(int orderItemQuantity) {
                this.orderItemQuantity = orderItemQuantity;
            }

            public double getActualPayAmount() {
                return actualPayAmount;
            }

            public void setActualPayAmount(double actualPayAmount) {
                this.actualPayAmount = actualPayAmount;
            }

            public double getSubTotal() {
                return subTotal;
            }

            public void setSubTotal(double subTotal) {
                this.subTotal = subTotal;
            }

            public long getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(long orderDate) {
                this.orderDate = orderDate;
            }

            public long getReturnDate() {
                return returnDate;
            }

            public void setReturnDate(long returnDate) {
                this.returnDate = returnDate;
            }

            /**
             * A double copied as sent, like the other amounts; it is not checked against
             * actualPayAmount or subTotal.
             */
            public double getReturnAmount() {
                return returnAmount;
            }

            public void setReturnAmount(double returnAmount) {
                this.returnAmount = returnAmount;
            }

            public String getOrderItemStatus() {
                return orderItemStatus;
            }

            public void setOrderItemStatus(String orderItemStatus) {
                this.orderItemStatus = orderItemStatus;
            }

            public int getPickingCenterId() {
                return pickingCenterId;
            }

            public void setPickingCenterId(int pickingCenterId) {
                this.pickingCenterId = pickingCenterId;
            }

            public boolean isSpLogisticsXiuxiuFlag() {
                return spLogisticsXiuxiuFlag;
            }

            public void setSpLogisticsXiuxiuFlag(boolean spLogisticsXiuxiuFlag) {
                this.spLogisticsXiuxiuFlag = spLogisticsXiuxiuFlag;
            }

            public boolean isConsigneeLogisticsXiuxiuFlag() {
                return consigneeLogisticsXiuxiuFlag;
            }

            public void setConsigneeLogisticsXiuxiuFlag(boolean consigneeLogisticsXiuxiuFlag) {
                this.consigneeLogisticsXiuxiuFlag = consigneeLogisticsXiuxiuFlag;
            }

            /**
             * Returns the stored list reference, which may be null.
             */
            public List<String> getCollectGoodsImgList() {
                return collectGoodsImgList;
            }

            public void setCollectGoodsImgList(List<String> collectGoodsImgList) {
                this.collectGoodsImgList = collectGoodsImgList;
            }

            public List<String> getSendGoodsImgList() {
                return sendGoodsImgList;
            }

            public void setSendGoodsImgList(List<String> sendGoodsImgList) {
                this.sendGoodsImgList = sendGoodsImgList;
            }

            /**
             * Optional per-row name strings; each is null when its key is missing.
             */
            public static class ExtendBean {

                private String typeName;
                private String statusName;

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }
            }
        }
    }
}
