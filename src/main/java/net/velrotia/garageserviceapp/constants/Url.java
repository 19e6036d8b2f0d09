/*
 * Holds the server root and the relative endpoint paths the app calls, all as public static final
 * strings, with no methods. BASE_URL is built once, when the class is first loaded, from the
 * garage.server system property or a built-in default. ApiServiceFactory passes BASE_URL to
 * RetrofitClient as the root. Every other path is a relative literal, except URL_BUSINESS_CHANGE,
 * the only one with BASE_URL already prefixed. Braced segments such as {garageId}, {userId}, {sn}
 * and {inquiryId} are kept as written, and nothing here substitutes them.
 */
package net.velrotia.garageserviceapp.constants;

/**
 * BASE_URL_SHENZHEN comes from System.getProperty, so it, BASE_URL and URL_BUSINESS_CHANGE are not
 * compile-time constants. Java evaluates them at class initialization and does not accept them as
 * annotation element values. The plain literal paths are constants, so only they can appear inside
 * annotations.
 */
public class Url {

    /**
     * System.getProperty returns the default when garage.server is not set. The value is read only
     * once, at class initialization, so setting the property afterwards has no effect. The value
     * should not end with a slash, because BASE_URL appends "/api/" and a trailing slash here
     * would put a doubled slash before api/. With no property set, BASE_URL is the default root
     * followed by /api/.
     */
    public static final String BASE_URL_SHENZHEN = System.getProperty("garage.server", "https://www.service.example");
    /**
     * The trailing slash lets relative paths resolve beneath /api/ under standard relative URL
     * resolution, so garages/myList.jhtml becomes root/api/garages/myList.jhtml. A path starting
     * with "/" would resolve against the host root and drop /api/, so paths here keep no leading
     * slash. A path that itself begins with api/, such as URL_MY_GET_CODE, resolves to
     * root/api/api/sms/v1/sendMessagesNew.
     */
    public static final String BASE_URL = BASE_URL_SHENZHEN + "/api/";

    /**
     * 检查版本.
     */
    public static final String URL_VERSION_CHECK = "app/version/getLastedByPackName.jhtml";
    /**
     * 客户列表筛选
     */
    public static final String URL_GARAGE_LIST = "garages/myList.jhtml";
    /**
     * 客户信息.
     */
    public static final String URL_GARAGE_INFO = "garages/{garageId}.jhtml";
    /**
     * 登录
     */
    public static final String URL_LOGIN = "admin/login.jhtml";
    /**
     * 个人信息
     */
    public static final String URL_MY = "admins/{userId}.jhtml";
    /**
     * 首页信息
     */
    public static final String URL_HOME = "admins/home.jhtml";
    /**
     * 首页热点信息
     */
    public static final String URL_HOTINFO_MAIN = "middleSlider/hotInfo/admin.jhtml";
    /**
     * 编辑资料
     */
    public static final String URL_EDIT_PASSWORD = "admins/{userId}/password.jhtml";
    /**
     * 获取手机短信验证码
     */
    public static final String URL_MY_GET_CODE = "api/sms/v1/sendMessagesNew";

    /**
     * 核对手机短信验证码
     */
    public static final String URL_MY_GET_CHECK_PHONE_CODE = "api/sms/v1/CheckVerifyCode";
    /**
     * 金融账户
     */
    public static final String URL_FINANCE_MY = "admin/finance/admin/group/page.jhtml";
    /**
     * 金融账户明细
     */
    public static final String URL_FINANCE_DETAIL_MY = "admin/finance/admin/group/day/detail.jhtml";
    /**
     * 我的金融卡片
     */
    public static final String URL_FINANCE_CARD_LIST_MY = "api/citic/v1/SupplierBindBankList";
    /**
     * 信息卡片里的截取后的手机号码
     */
    public static final String URL_USER_CHECK_ACCOUNT = "admins/user/valid.jhtml";
    /**
     * 提现--额度明细
     */
    public static final String URL_FINANCE_TIXIAN_MY = "admin/finance/draw/apply.jhtml";
    /**
     *   提现--结果
     */
    public static final String URL_FINANCE_TIXIAN_RESULT_MY = "admin/finance/drawMoney/page.jhtml";
    /**
     * 充值--充值初始化
     */
    public static final String URL_PAYMENT_INIT = "payment/web/order/init.jhtml";
    /**
     * 充值--充值方式列表
     */
    public static final String URL_PAYMENT_LIST = "payment/services.jhtml";
    /**
     * 充值--轮询查询支付结果
     */
    public static final String URL_PAYMENT_STATUS_GET = "payment/info/{sn}.jhtml";
    /**
     * 支付单个供应商提现需要手续费初始化
     */
    public static final String URL_FINANCE_SHOUXUFEI_MY = "suppliers/finances/draw/apply/fee.jhtml";

    /**
     *  获取银行卡列表
     */
    public static final String URL_BANK_CARD_LIST_MY = "api/citic/v1/QuerySupplierBindCardNo";


    /**
     *   获取支行银行的列表
     */
    public static final String URL_BANK_CARD_LIST_SUB_ALL_MY = "api/citic/v1/QuerySubBankList";


    /**
     *   获取所有银行的列表
     */
    public static final String URL_BANK_CARD_LIST_ALL_MY = "api/citic/v1/QueryBankList";

    /**
     *  获取已经绑定的银行卡信息
     */
    public static final String URL_MY_BIND_CARD = "api/citic/v1/SupplierBindCardNo";
    /**
     *  获取接收中心地址列表
     */
    public static final String URL_MY_AREA_LIST = "common/area/listByPickingCenter.jhtml";


    /**
     *用户提交绑定银行卡之前
     */
    public static final String URL_MY_BIND_CARD_BEFORE = "admins/fc/bind/pre.jhtml";

    /**
     *  获取接收中心地址列表---->站点列表
     */
    public static final String URL_MY_AREA_STATION_LIST = "deliveryCenter/express/serviceStations.jhtml";
    /**
     *  获取接收中心地址列表---->站点列表
     */
    public static final String URL_AREA_STATION_LIST = "deliveryCenter/express/serviceStations2.jhtml";

    /**
     *  站点管理--->站内人员列表
     */
    public static final String URL_STATION_STAFF_LIST = "deliveryCenter/express/findDeliveryCenterUserById.jhtml";

    /**
     *  站点管理--->添加或编辑站内人员
     */
    public static final String URL_STATION_STAFF_ADD_EDIT = "deliveryCenter/express/addDeliveryCenterUser.jhtml";


    /**
     *  站点管理--->重置站内人员密码
     */
    public static final String URL_STATION_STAFF_RESET_PASSWORD = "admins/resetPass.jhtml";

    /**
     *  编辑--->编辑站点信息人员
     */
    public static final String URL_GARAGE_EDIT_STATION = "garages/modifyServiceStationUser.jhtml";
    /**
     *  我的登记
     */
    public static final String URL_MY_REGISTER_LIST = "member/acquisition/list.jhtml";

    /**
     *  手机号消息绑定的银行卡信息
     */
    public static final String URL_MY_BIND_CARD_V1 = "api/citic/v1/SupplierBindCardNoV1";
    /**
     *  手机号消息绑定的解绑银行卡信息
     */
    public static final String URL_MY_UN_BIND_CARD = "api/citic/v1/SupplierUnBindCardNoV1";

    /**
     * Like every path here except the three fields derived from BASE_URL, this is a plain string
     * literal and therefore a compile-time constant. Java copies its value into each class that
     * reads it, so an edit here takes effect in such a class only after that class is recompiled.
     * The path is relative and has no braced segment, so the full address is BASE_URL followed by
     * tenCar/common/withToken.jhtml.
     */
    public static final String URL_TENCAR_WITH_TOKEN = "tenCar/common/withToken.jhtml";
    /**
     *  修改admin相关信息
     */
    public static final String URL_SAVE_OR_UPDATE_FCCITICINFO = "admin/finance/fc/citic/saveOrUpdateFcCiticInfo.jhtml";


    /**
     *  获取忘记密码的验证码信息
     */

    public static final String URL_USER_FIND_PASSWORD_MESSAGE = "member/user/requestCode.jhtml";
    /**
     *  忘记密码
     */

    public static final String URL_USER_FIND_PASSWORD = "admins/modifyPassword2.jhtml";

    /**
     *  IM 登录
     */
    public static final String URL_IM_SIGN = "im/horn/user/sign.jhtml";


    /**
     *  重新登记
     */
    public static final String URL_REGISTER_INFO = "member/acquisition/acquisitionInfo.jhtml";

    /**
     *  重新登记-->提交
     */
    public static final String URL_REGISTER_UPLOAD = "member/acquisition/upload.jhtml";

    //--------------供应商 -> start----------

    /**
     *  供应商列表
     */
    public static final String URL_SUPPLIER_LIST = "admins/supplierShop/menus.jhtml";

    //--------------供应商 -> end----------


    /**
     *  刷新Token
     */

    public static final String URL_REFRESH_TOKEN = "members/auth/token/refresh.jhtml";
//------------------------------------充值界面 -> start------------------
    /**
     *  充值界面 -》在充值之前进行的信息的校验是否可以进行充值
     */

    public static final String URL_PAYMENT_CHECK_IS_CAN_INIT = "receiving/spShipOrder/prePay/valid.jhtml";
////------------------------------------ 品牌信息 -> start------------------

    /**
     *  品牌列表列表
     */

    public static final String URL_SUPPLIER_BRAND_LIST = "vehicle/factory/list.jhtml";


    /**
     * Shares the admin/orders/enquiryOrder/ prefix with URL_INQUIRY_LIST and URL_INQUIRY_DETAIL
     * below. Unlike URL_INQUIRY_DETAIL, it has no braced segment, so the path carries no per-call
     * value. Resolved against BASE_URL, it gives
     * root/api/admin/orders/enquiryOrder/stat/dropDown.jhtml.
     */
    public static final String URL_PROVINCE_COMPANY_LIST = "admin/orders/enquiryOrder/stat/dropDown.jhtml";

//--------------------------- 维修坚持 -------------------------
    /**
     *  维修坚持
     */
    public static final String URL_SERVICE_FORM = "admin/xiuxiu/rpt/business/findServiceTenetList.jhtml";
//--------------------------- 维修坚持 -------------------------

    //    ---Inquiry

    /**
     * 询价列表
     */
    public static final String URL_INQUIRY_LIST = "admin/orders/enquiryOrder/garage/enquiryList.jhtml";
    /**
     * 询价详情
     */
    public static final String URL_INQUIRY_DETAIL = "admin/orders/enquiryOrder/garage/detail/{inquiryId}.jhtml";

//    --- Bill

    /**
     * 历史账单列表
     */
    public static final String URL_BILL_LIST = "garages/hangup/garage/allList.jhtml";

    //本月业务
    public static final String URL_BUSINESS_CHANGE = BASE_URL + "common/vendor/business/change.jhtml";

    //    --- register goods start------------------------
//    登记中心仿爽个当前登录人所在地区的列表
    public static final String URL_MY_ADMINS_LIST = "admins/list.jhtml";
    //     登记中心仿爽个当前登录人所在地区的列表中的搜索《
    public static final String URL_MY_FORM_LIST = "admins/manager/admin/report.jhtml";
//     上传图片
    public static final String URL_IMAGE_UPLOAD = "common/upload/uploadImage.jhtml";


//--------------------------------- 收发货-----------------------------

    //  供应商名称搜索（联想）
    public static final String URL_GYS_LIST = "collectin/spShipOrder/findSupplierByName.jhtml";
    //  修理厂名称搜索（联想）
    public static final String URL_ACTION_LIST = "collectin/spShipOrder/findShippingGarageByName.jhtml";
    // 物流公司搜索联想
    public static final String URL_LOGISTICS_LIST = "collectin/spShipOrder/findFrimByAdminId.jhtml";

    // 收发货列表
    public static final String URL_COLLECTIN_LIST = "collectin/spShipOrder/page.jhtml";
    // 快递四点扫描
    public static final String URL_COLLECTIN_ITEM_SCAN = "collectin/spShipOrder/scan.jhtml";

    // 修改物流信息
    public static final String URL_COLLECTIN_LOGISTICS_EDIT = "collectin/spShipOrder/info/modifyLogisticsInfo.jhtml";
    //  收发货详细列表
    public static final String URL_COLLECTIN_DETAIL = "collectin/spShipOrder/info.jhtml";

    // 收发货信息提交
    public static final String URL_COLLECTIN_LIST_SUBMIT = "collectin/spShipOrder/confirm.jhtml";

    //  获取物流公司班次
    public static final String URL_COLLECTIN_LOGISTICS_SHIFTS = "common/logistics/vehicle/schedules.jhtml";

    //  获取物流公司名称
    public static final String URL_GET_ALL_LOGISTICS_NAME = "common/logistics/findLogisticsFirmsByAdmin2.jhtml";


    //  收发货详细列表
    public static final String URL_RECEIVING_LIST = "receiving/spShipOrder/page.jhtml";
    // 供应商名称的模糊搜索
    public static final String URL_SHOUFAHU_GYS_LIST = "receiving/spShipOrder/findShippingSupplierByName.jhtml";
    // 取消待收货的扫描
    public static final String URL_RECEIVING_SCAN = "receiving/spShipOrder/scan.jhtml";
    // 列表扫描二维码进行提交
    public static final String URL_RECEIVING_GET_SUBMIT = "receiving/spShipOrder/confirm.jhtml";

    // 真取消待发货的提交检验
    public static final String URL_RECEIVING_GET_DELIVERY_SUBMIT_CHECK = "receiving/spShipOrder/findActualCollectMoney.jhtml";
    // 取消待发货的提交
    public static final String URL_RECEIVING_GET_DELIVERY_SUBMIT = "receiving/spShipOrder/deliveryConfirm.jhtml";



    // 搜索修理厂
    public static final String URL_SHOUFAHU_QXZ_LIST = "receiving/spShipOrder/findShippingMemberByName.jhtml";

// -----------------------------------仿账中心   -----start -----------------
    // 仿账中心
    public static final String URL_KEEP_ACCOUNT_LIST = "admins/guarantor/insurance/flow.jhtml";

    // 保险详情
    public static final String URL_KEEP_ACCOUNT_AUDIT_DETAIL = "member/hangUpInfo/hangUpDetail.jhtml";

    // 核心数据
    public static final String URL_KEEP_ACCOUNT_DATA = "admins/guarantor/guarantor/info.jhtml";

    // 充值初始化
    public static final String URL_KEEP_ACCOUNT_PAY = "payment/web/recharge/init.jhtml";

//  历史仿账申请详情
    public static final String URL_KEEP_ACCOUNT_DETAIL = "admins/guarantor/apply/detail.jhtml";

//    仿账申请
    public static final String URL_KEEP_ACCOUNT_APPLY= "admins/guarantor/apply.jhtml";

//     仿账申请审核列表
    public static final String URL_KEEP_ACCOUNT_AUDIT_LIST= "member/hangUpInfo/findHangUpInfoList.jhtml";

//    仿账申请审核详情
    public static final String URL_KEEP_ACCOUNT_CLIENT_DETAILS= "garages/hangup/garage/info/billInfo.jhtml";

//  仿账申请审核数据(逾期的订单列表)
    public static final String URL_KEEP_ACCOUNT_CLIENT_DETAILS_TOP = "garages/hangup/garage/info.jhtml";

//    仿账申请审核
    public static final String URL_KEEP_ACCOUNT_AUDIT= "member/hangUpInfo/auditHangUpApply.jhtml";


//    修理厂仿账列表
    public static final String URL_KEEP_ACCOUNT_CLIENT_LIST = "garages/hangup/garage/list.jhtml";


//    取消申请仿账
    public static final String URL_CANCLE_KEEP_ACCOUNT = "admins/guarantor/apply/cancel.jhtml";



//  仿账额度修改轮询状态
    public static final String URL_HANGUP_GARAGE_EDIT_INFO = "member/hangUpLimitList/hangUpLimitDetailApp.jhtml";

//    仿账额度修改申请
    public static final String URL_HANGUP_GARAGE_EDIT_SUBMIT = "member/hangUpLimitList/applyhangUpLimit.jhtml";

// 仿账额度修改取消
public static final String URL_HANGUP_GARAGE_EDIT_CANCEL = "member/hangUpLimitList/cancelHangUpLimit.jhtml";

//     仿账额度,申请成功修改(历史列表)
    public static final String URL_HANGUP_GARAGE_EDIT_HISTORY = "member/hangUpLimitList/hangUpLimitHistoryList.jhtml";
//   仿账额度  历史详情
    public static final String URL_HANGUP_GARAGE_EDIT_INFO_HISTORY = "member/hangUpLimitList/hangUpLimitDetailAppByHangUpId.jhtml";

// -----------------------------------仿账中心   -----end -----------------
//     中央仓
//    充值单
    public static final String URL_CHARGEUP_LIST = "orders/checkAccount/central/page.jhtml";

    //     充值单详情
    public static final String URL_CHARGEUP_DETAIL = "orders/checkAccount/central/info.jhtml";


    //-------退户
    //发货退货列表
    public static final String URL_COLLECTIN_GARAGE_RETURN_LIST = "admin/backSupplierShipping/list.jhtml";
    //发货退货详情信息
    public static final String URL_COLLECTIN_GARAGE_RETURN_DETAIL = "admin/backSupplierShipping/backSupplierShippingDetail.jhtml";
    //退货并收集四点修理厂扫描物料结果
    public static final String URL_COLLECTIN_GARAGE_RETURN_COLLECT_SUBMIT = "admin/backSupplierShipping/collectBackSupplier.jhtml";
    //退货无需收集四点，物料在哪里报废
    public static final String URL_COLLECTIN_GARAGE_RETURN_CONSI_SUBMIT = "admin/backSupplierShipping/consiBackSupplier.jhtml";

    //未到货列表
    public static final String URL_COLLECTIN_GARAGE_LIST = "receiving/unDeliveried/group/list.jhtml";
    //未到货修改列表
    public static final String URL_COLLECTIN_GARAGE_UPDATE_LIST = "receiving/unDeliveried/group/setOrder.jhtml";

    //   采购单列表
    public static final String URL_ORDER_RETURN_LIST = "orders/returnOrderList.jhtml";
    //  采购单--->采购单的详情列表
    public static final String URL_ORDER_RETURN_DETAIL= "orders/returnOrderDetailList.jhtml";
    //   退货单单列表
    public static final String URL_ORDER_REJECT_LIST = "orders/rejectOrderList.jhtml";
    //  退货单单--->采购单的详情列表
    public static final String URL_ORDER_REJECT_DETAIL = "orders/rejectOrderDetailList.jhtml";

    //  正常单列表
    public static final String URL_ORDER_NORMAL_LIST = "orders/findSupplierOrderList.jhtml";
    //  正常单详情
    public static final String URL_ORDER_NORMAL_DETAIL = "orders/supplierOrderDetail.jhtml";

}
