/*
 * Holds the library's shared constants: a page size, a response success code, SharedPreferences
 * keys and integer request codes. SPUser and SPSellerUser store their JSON users under SP_USERINFO
 * and SP_SELLER_USERINFO, so renaming either string orphans data already saved under the old key.
 * The request codes fall into numeric ranges by group: 100xx for account and ordering calls, 200xx
 * for personal management, 110xx for orders and 120xx for the ERP group. No two of the shown
 * request codes share a value, so callers can switch on them to tell responses apart.
 */
package com.peldevo.baselib.base;

/**
 * Holds only static final fields of primitive or String type, so each value is a compile-time
 * constant copied into the classes that read it, and a change takes effect there only after they
 * are recompiled. SUCCESS_CODE is the String "200", not an int, so it has to be compared with
 * equals. Codes inside a group are not always declared in numeric order: the ERP codes run
 * downward from 12009, NET_DELETE_ADDRESS (11010) comes before NET_GET_ADDRESS_LIST (11009), and
 * 11051 is skipped. A new code should therefore be checked against its whole range, not just the
 * last entry.
 */
public class C {

    //接口PageCount
    public static final int PAGE_COUNT = 10;
    //成功Code
    public static final String SUCCESS_CODE = "200";

    //通用saveMemberInfo
    public static final String SP_USERINFO = "sp_userInfo";
    //通用UserModelInfo
    public static final String SP_USERINFO_BEAN = "sp_userInfo_bean";

    //通用sp_seller_SellerInfo
    public static final String SP_SELLER_USERINFO = "sp_seller_userInfo";
    //刷新离线订单列表
    public static final String REFRESH_ORDER = "REFRESH_ORDER";
    //刷新合同列表
    public static final String REFRESH_CONTRACT = "REFRESH_CONTRACT";
    //刷新query列表
    public static final String REFRESH_QUERY = "REFRESH_QUERY";
    //刷新最新的用户信息
    public static final String REFRESH_USER_INFO = "REFRESH_USER_INFO";

    //微信AppId
    public static final String WEIXIN_AppID = "YOUR_WEIXIN_APP_ID";
    //微信AppSecret
    public static final String WEIXIN_AppSecret = "YOUR_WEIXIN_APP_SECRET";

    //当选择优惠券时传的值
    public static final String COUPON_USE_NULL = "COUPON_USE_NULL";
    //选择列表request
    public static final int CHOOSE_REQUEST_MAIN = 1086;


    //账号接口--------------------------------------------------------------------------------------------------------------------

    // 注册请求
    public static final int NET_REGISTER = 10002;
    // 登录请求
    public static final int NET_LOGIN = 10003;
    // 获取短信验证码请求
    public static final int NET_SENDCODE = 10001;
    //获取公司信息
    public static final int NET_GETCOMPINFO = 10010;

    //订货接口--------------------------------------------------------------------------------------------------------------------
    // 首页
    public static final int NET_HOMELIST = 10004;
    //获取个人设置请求
    public static final int NET_GET_INFO = 10005;
    //询价零件列表
    public static final int NET_GET_PART_LIST = 10006;
    //供应商信息
    public static final int NET_GET_SELLER_LIST = 10007;
    //即时开标
    public static final int NET_IMMEDIATEINQUIRY = 10008;
    /**
     * Value 10009 sits between NET_IMMEDIATEINQUIRY (10008) and NET_GETCOMPINFO (10010), which is
     * declared in the account block above. The 100xx range is thus shared by the account and
     * ordering blocks.
     */
    public static final int NET_MYENQUIRY_ORDER = 10009;



    //*************************个人管理*************************//
    //密码修改请求
    public static final int NET_CHANGE_PWD = 20001;
    //生成交易密码请求
    public static final int NET_CHANGE_TRANSACTION_PWD = 20002;
    // 获取转换汇率
    public static final int NET_GET_CONVERSION_RATE = 20003;
    // 生成收款账户
    public static final int NET_GET_CONMPANY_INFO = 20004;
    //零件历史报价
    public static final int NET_GET_ADVANCE = 20005;
    //修改历史报价
    public static final int NET_UPDATE_ADVANCE = 20006;
    //买方：公司资料
    public static final int NET_COMPANY_BASE_INFO = 20007;
    //资产中心：统一结算：调委托》个人风采，卖方调用个人详情接口
    public static final int NET_UPDATE_USER_INFO_NEW = 20008;
    //取消合同
    public static final int NET_CANCEL_PACT = 20009;
    //买方：零件收藏
    public static final int SAVEPARTINFO = 20010;
    //实名认证
    public static final int NET_AUTHUSER = 20011;


    //订单接口--------------------------------------------------------------------------------------------------------------------
    //获取离线列表数据(竞价列表)
    public static final int NET_OFF_WIN = 11000;
    //我的订单
    public static final int NET_GET_ORDER_LIST = 11001;
    //获取协议列表
    public static final int NET_GET_PACT_LIST = 11002;
    //修改头像
    public static final int NET_UPDATE_PORTRAIT = 11003;
    //修改用户信息
    public static final int NET_UPDATE_USER_INFO = 11004;
    //获取用户信息
    public static final int NET_GET_USER_INFO = 11005;
    //个人实名认证请求
    public static final int NET_IDENTITY_USER = 11006;
    //个人资料修改请求
    public static final int NET_IDENTITY_USER_AFTER = 11007;
    //提交地址请求
    public static final int NET_ADD_ADDRESS = 11008;
    //删除地址请求
    public static final int NET_DELETE_ADDRESS = 11010;
    //获取地址集合请求
    public static final int NET_GET_ADDRESS_LIST = 11009;
    //设置默认地址请求
    public static final int NET_SET_DEFAULT_ADDRESS = 11011;
    //我的评价
    public static final int NET_GET_MY_EVALUATE_LIST = 11012;
    //获取交易动态
    public static final int NET_GET_TRADE_TRENDS = 11013;
    //系统消息列表
    public static final int NET_GET_SYSTEM_MESSAGE = 11014;
    //离线订单详情
    public static final int NET_GET_ORDER_DETAILS = 11015;
    //获取生产信息
    public static final int NET_GET_PRODUCE_INFO = 11016;
    // 维修证书
    public static final int NET_GET_SIGN_INFO = 11017;
    //申请服务
    public static final int NET_APPLY_SERVICE = 11018;
    //催单生产
    public static final int NET_URGE_PRODUCE = 11019;
    //催单发货
    public static final int NET_URGE_DELIVER = 11020;
    //延长收货
    public static final int NET_DELAY_RECEIVE = 11021;
    //发表有效评价
    public static final int NET_EVALUATE = 11022;
    //竞标信息列表
    public static final int NET_GET_OFFER_LIST = 11023;
    //选中供应商
    public static final int NET_SELECT_SELLER = 11024;
    //消息记录
    public static final int NET_GET_MESSAGE_SELLER = 11025;
    //支付审核
    public static final int NET_CONFIRM_MONEY_QUERY = 11026;
    //供应商支付审核
    public static final int NET_CONFIRM_MONEY = 11027;
    //供应商订单详情
    public static final int NET_GET_SELLER_ORDER_DETAILS = 11028;
    //退运订单列表
    public static final int NET_GET_REFUND_LIST = 11029;
    //退运申请详情
    public static final int NET_GET_REFUND_DETAILS = 11030;
    //供应商退运申请列表
    public static final int NET_GET_SELLER_REFUND_LIST = 11031;
    //买家取消退款
    public static final int NET_REFUND_VERIFY = 11032;
    //提交资料
    public static final int NET_REFUND_INFO = 11033;
    //买家退货清点
    public static final int NET_REFUND_VERIFY_GOODS = 11034;
    //买家合同签章
    public static final int NET_SIGN_CONTRACT_BUYER = 11035;
    //卖家合同签章
    public static final int NET_SIGN_CONTRACT_SELLER = 11036;
    //收藏列表
    public static final int NET_COLLECT_LIST = 11037;
    //收藏
    public static final int NET_COLLECT = 11038;
    //取消收藏
    public static final int NET_DELETE_COLLECT = 11039;
    //确认收货
    public static final int NET_CONFIRM_RECEIVE = 11040;
    //更新订单状态
    public static final int NET_UPDATE_ORDER_STATUS = 11041;
    //获取附件
    public static final int NET_GET_ATTACH = 11042;
    //上传附件
    public static final int NET_UPLOAD_ATTACH = 11043;
    //卖方确认发货
    public static final int NET_DELIVER = 11044;
    //获取合同信息
    public static final int NET_GET_CONTRACT_INFO = 11045;
    //承兑汇票
    public static final int NET_PAY_FIRST = 11046;
    //支付尾款
    public static final int NET_PAY_FINAL = 11047;
    //退汇申请
    public static final int NET_PUT_FORWARD_LIST = 11048;
    //新增银行账户
    public static final int NEW_BANK_ACCOUNT = 11049;
    //新建合同
    public static final int NET_SAVE_APPLY = 11050;
    //我的客服
    public static final int NET_GET_SERVICE_TEL = 11052;
    //买方签订合同---供应商资料
    public static final int NET_USER_INFO_COMPANY = 11053;
    //保存买方信息
    public static final int NET_SAVE_SELLER_INFO = 11054;
    //退货申请
    public static final int NET_REFUND_QUERY = 11055;
    //货物清点完成确认
    public static final int NET_CONFIRM_REFUND = 11056;
    //获取可用优惠券
    public static final int NET_GET_AVALIABLE_COUPON = 11057;
    //删除附件
    public static final int NET_DELETE_ATTACH = 11058;
    //获取各个订单的数量
    public static final int NET_ORDER_COUNT = 11059;
    //上传头像
    public static final int NET_UPLOAD_FILE_MAIN = 11060;
    //卖方评价列表
    public static final int NET_GET_SELLER_EVLUATE_LIST = 11061;
    //查询回款详情
    public static final int NET_GET_PAY_DETAILS = 11062;
    //查询支付回单
    public static final int NET_GET_PAY_INFO = 11063;
    //忘记密码
    public static final int NET_FORGET_PSD = 11064;
    //买方首页banner
    public static final int NET_BANNER_SELLER = 11065;
    //获取零件价格列表
    public static final int NET_GET_PRICE_DETAIL = 11066;
    //获取零件是否收藏
    public static final int NET_GET_IS_COLLECT = 11067;

    //ERP接口-----------------------------------------------------------------------------------------------------------------------------
    //供应商零件列表
    public static final int NET_GET_PARTS_LIST = 12009;
    //供应商零件详情
    public static final int NET_GET_PARTS_DETAILS = 12008;
    //供应商订单列表
    public static final int NET_SELLER_ORDERLIST = 12007;
    //供应商合同列表
    public static final int NET_SELLER_CONTRACT = 12006;
    //供应商报价
   public static final int NET_SELLER_PRICE = 12005;
   //供应商注册
   public static final int NET_SELLER_REG = 12004;
   //上传文件
   public static final int NET_UPLOAD_FILE = 12003;
   //修改密码
   public static final int NET_MODIFY_PASSWORD = 12002;
   //获取优惠券
   public static final int NET_GET_COUPON = 12001;
   //卖方实名认证回显
   public static final int NET_GET_AUTH_SELLER = 12010;
}
