/*
 * Builds two static lookup tables for the BusinessType enum when the class is first loaded: one
 * from a constant's name to the constant, and one from a constant to an icon resource. The class
 * is abstract and has only static members, so callers use it through its fields, which are public
 * and can be reassigned or changed.
 */
package net.velrotia.chaim.util;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.chaim.R;

/**
 * 描述：ChaIm
 */

public abstract class BusinessTypeUtil {

    /**
     * Keys are the exact names from BusinessType.values(), so matching is case-sensitive and an
     * unknown string gets null from get.
     */
    public static Map<String, BusinessType> businessTypeMap = null;

    public static Map<BusinessType, Integer> businessAvatar = null;

    static {

        businessTypeMap = new HashMap<String, BusinessType>();

        for(BusinessType bt: BusinessType.values()) {
            businessTypeMap.put(bt.name(),bt);
        }

        // Each entry put below maps to the same mipmap, so every listed type currently shows one
        // icon; a type left out returns null.
        businessAvatar = new HashMap<BusinessType, Integer>();

        businessAvatar.put(BusinessType.purchaseorder, R.mipmap.ic_empty_zhihu);//采购单
        businessAvatar.put(BusinessType.aftersale,     R.mipmap.ic_empty_zhihu);//售后单
        businessAvatar.put(BusinessType.finance,       R.mipmap.ic_empty_zhihu);//付款单
        businessAvatar.put(BusinessType.logistics,     R.mipmap.ic_empty_zhihu);//物流单
        businessAvatar.put(BusinessType.notice,        R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.product,       R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.promotion,     R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.system,        R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.admin,         R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.serviceorder,  R.mipmap.ic_empty_zhihu);//工单
        businessAvatar.put(BusinessType.demandservice, R.mipmap.ic_empty_zhihu);//精准营销单
        businessAvatar.put(BusinessType.ownerreservation, R.mipmap.ic_empty_zhihu);//自营预约
        businessAvatar.put(BusinessType.givecoins,        R.mipmap.ic_empty_zhihu);//奖励币
        businessAvatar.put(BusinessType.im,               R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.stopmember,       R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.wenda,            R.mipmap.ic_empty_zhihu);//问答
        businessAvatar.put(BusinessType.news,             R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.enquiry,          R.mipmap.ic_empty_zhihu);//询价单
        businessAvatar.put(BusinessType.quotation,        R.mipmap.ic_empty_zhihu);//报价单
        businessAvatar.put(BusinessType.saleorder,        R.mipmap.ic_empty_zhihu);//销售单
        businessAvatar.put(BusinessType.loanonline,       R.mipmap.ic_empty_zhihu);
        businessAvatar.put(BusinessType.checkaccountorder,R.mipmap.ic_empty_zhihu);//应收单
        businessAvatar.put(BusinessType.spenquiry,        R.mipmap.ic_empty_zhihu);

    }

}
