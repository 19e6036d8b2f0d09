package net.velrotia.chaim.util;

/**
 * Business (platform notice) IM accounts: the account id is the constant's name. Their
 * conversations show in the Notice tab under getTitle(), whose first character is the avatar.
 */
public enum BusinessType {
    purchaseorder("采购单"),
    aftersale("售后单"),
    finance("付款单"),
    logistics("物流单"),
    notice("公告"),
    product("商品"),
    promotion("促销"),
    system("系统消息"),
    admin("管理员"),
    serviceorder("工单"),
    demandservice("精准营销单"),
    ownerreservation("自营预约"),
    givecoins("奖励币"),
    im("即时消息"),
    stopmember("停用通知"),
    wenda("问答"),
    news("资讯"),
    enquiry("询价单"),
    quotation("报价单"),
    saleorder("销售单"),
    loanonline("在线贷款"),
    checkaccountorder("应收单"),
    spenquiry("供应商询价");

    private final String title;

    BusinessType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
