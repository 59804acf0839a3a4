/*
 * Holds the relative endpoint paths, plus two absolute URLs, that the app's network layer sends
 * requests to, as public static final strings on one class with no methods or state. Most paths
 * have no leading slash, so appending them to BASE_URL_OFFICIAL, which ends in "/", gives a single
 * separator. A few paths start with "/": QUERY_ALL_BANK, UN_COLLECT_GOODS,
 * CONTACT_CONDITION_SEARCH, QUERY_NOTIFICATION_MESSAGE and SELECT_CONTACT_GROUP. Paths that
 * contain %s must go through String.format with one argument before use, and the rest are used as
 * they stand. The strings are constant variables, so the compiler copies their values into each
 * class that reads them, and changing a value here needs those classes recompiled.
 */
package com.zalmedor.net.common;

/**
 * Has only static members, so callers read the fields by class name and never need an instance,
 * although the implicit public constructor still allows one. Several names share one value:
 * QUERY_GOODS_DETAIL and QUERY_GOODS_DETAIL_BY_ID; QUERY_ALL_GOODS_BY_SHOP and
 * QUERY_GOODS_BY_SHOP; PARENT_COMMENT, CHILD_COMMENT and ALL_COMMENT; SHOP_THEME and
 * DECORATE_STORE; USER_SHOP_INFO and GET_SHOP_INFO. Editing one of these leaves its twins
 * unchanged, so a caller that uses the other name keeps the old path. COLLECT_GOODS and
 * UN_COLLECT_GOODS differ only by a leading slash. The placeholder paths are QUERY_ADDRESS_BY_ID,
 * QUERY_GOODS_DETAIL, QUERY_GOODS_DETAIL_BY_ID, DELETE_PUBLISH_GOODS, CANCEL_ORDER and
 * CANCEL_PRAISE_ARTICLE. For example, String.format(QUERY_ADDRESS_BY_ID, "7") returns
 * "api/user/address/7".
 */
public class Constants {
    // 发布环境下的url
    public static final String BASE_URL_OFFICIAL = "https://www.appservice.example/";
    /**
     * Unlike the relative paths below, this is a complete URL with its own scheme, host and port,
     * so it is used on its own rather than appended to BASE_URL_OFFICIAL. It ends in "/", so text
     * concatenated onto it becomes a further path segment under the upload path. Its scheme is
     * plain http while BASE_URL_OFFICIAL uses https, so image uploads and API calls can reach
     * different servers. Moving uploads to another host means changing this value alone, and no
     * relative path depends on it.
     */
    public static final String UPLOAD_PIC = "http://192.168.0.250:11090/file/image/upload/";

    /**
     * 修改密码
     */
    public static final String FORGET_PASSWORD = "api/user/password";
    /**
     * 获取短信验证码
     */
    public static final String GET_SMS_CODE = "api/sms/code";

    /**
     * 解决重复提交
     */
    public static final String GET_IDEMPOTENCY = "api/auth/idempotency";
    /**
     * 注册
     */
    public static final String REGISTER = "api/user/register";
    /**
     * 登录(密码登录)
     */
    public static final String LOGIN_BY_PASSWORD = "api/auth/accredit";
    /**
     * 登录(短信登录)
     */
    public static final String LOGIN_BY_SMS = "api/auth/accredit/phone";

    /**
     * 绑定微信
     */
    public static final String BIND_WX = "api/auth/bind/wx";

    /**
     * 校验微信是否绑定
     */
    public static final String CHECK_WX_BIND = "api/auth/accredit/wx";

    /**
     * 登出
     */
    public static final String LOGIN_OUT = "api/auth/logout";

    /**
     * 获取用户基本信息
     */
    public static final String GET_USERINFO = "api/user/detail";

    /**
     * 获取用户中心信息
     */
    public static final String GET_USER_PART_INFO = "api/user/center";

    /**
     * 更新用户基本信息
     */
    public static final String UPDATE_USER_INFO = "api/user/app/personal";

    /**
     * 获取用户余额
     */
    public static final String QUERY_BALANCE = "api/user/app/money";

    /**
     * 设置支付密码
     */
    public static final String SET_PAY_PASSWORD = "api/user/app/insert/payPass";

    /**
     * 修改支付密码
     */
    public static final String UPDATE_PAY_PASSWORD = "api/user/app/update/payPass";

    /**
     * 余额提现
     */
    public static final String BALANCE_WITHDRAW = "api/finance/withdrawal";

    /**
     * 查询账单
     */
    public static final String QUERY_BILl = "api/finance/query/flowList";

    /**
     * 店铺财务统计
     */
    public static final String SHOP_FINANCE_DATA = "api/finance/app/shop/statistics";

    /**
     * 获取用户收货地址列表
     */
    public static final String QUERY_ADDRESS_BY_USER = "api/user/query/address";

    /**
     * 获取用户默认收货地址
     */
    public static final String QUERY_DEFAULT_ADDRESS = "api/user/query/check";

    /**
     * 设置默认地址
     */
    public static final String SET_DEFAULT_ADDRESS = "api/user/check";

    /**
     * 获取用户地址(by id)
     */
    public static final String QUERY_ADDRESS_BY_ID = "api/user/address/%s";

    /**
     * 增加用户地址，修改用户地址，删除用户地址
     */
    public static final String OPERATE_ADDRESS = "api/user/address";

    /**
     * 检查用户是否关注该商铺
     */
    public static final String CHECK_SHOP = "api/user/check/follow";

    /**
     * 关注，取消关注商铺
     */
    public static final String FOLLOW_SHOP = "api/user/follow/shop";

    /**
     * 获取用户关注的店铺
     */
    public static final String QUERY_FOLLOW_SHOP = "api/user/query/follow/user";

    /**
     * 获取用户所有店铺
     */
    public static final String QUERY_SHOP = "api/shop/store";

    /**
     * 查询用户店铺信息
     */
    public static final String USER_SHOP_INFO = "api/shop/store/byAccount";

    /**
     * 查询商铺认证信息列表
     */
    public static final String QUERY_SHOP_VERIFIED_INFO = "api/shop/appQuery/certification";

    /**
     * 用户商铺是否实名认证
     */
    public static final String USER_VERIFIED_STATUS = "api/shop/real/authentication";

    /**
     * 查询单条商铺认证信息
     */
    public static final String QUERY_SHOP_CERTIFICATION = "api/shop/certification/one";

    /**
     * 新增商铺认证信息(app调用)
     */
    public static final String INSERT_VERIFIED_INFO = "api/shop/appInsert/certification";

    /**
     * 修改商铺认证信息
     */
    public static final String CLEAR_VERIFIED_INFO = "api/shop/certification";

    /**
     * 查询用户默认银行卡
     */
    public static final String USER_DEFAULT_BANK_ACCOUNT = "api/shop/default/account";

    /**
     * 新增银行账户
     */
    public static final String ADD_BANK_ACCOUNT = "api/shop/account";

    /**
     * 查询所有银行信息
     */
    public static final String QUERY_ALL_BANK = "/api/shop/account/list";

    /**
     * 获取行业属性
     */
    public static final String INDUSTRY_ACCOUNT = "api/user/selectRegionIndustry";

    /**
     * 查询行业列表
     */
    public static final String QUERY_INDUSTRY = "api/user/accountIndustry/list";

    /**
     * 在收藏里上传商品或是删除该收藏商品
     */
    public static final String COLLECT_GOODS = "api/user/collection";

    /**
     * 获取用户收藏的商品列表
     */
    public static final String QUERY_COLLECT_INFO = "api/user/query/collection";

    /**
     * 取消收藏的产品列表
     */
    public static final String UN_COLLECT_GOODS = "/api/user/collection";

    /**
     * 查询用户商品信息
     */
    public static final String QUERY_USER_GOODS_INTO = "api/user/query/specific";

    /**
     * 创建订单接口
     */
    public static final String CREATE_ORDER = "api/order/create";

    /**
     * 商铺下所有商品的查询
     */
    public static final String QUERY_ALL_GOODS_BY_SHOP = "api/item/query/shop/1";

    /**
     * 查询店铺所有服务
     */
    public static final String SHOP_ALL_GOODS = "api/item/query/shop/allServe";

    /**
     * 查询商品详情
     */
    public static final String QUERY_GOODS_DETAIL = "api/item/query/%s";

    /**
     * 通过id查找商品详情
     */
    public static final String QUERY_GOODS_DETAIL_BY_ID = "api/item/query/%s";

    /**
     * 获取操作系统分页
     */
    public static final String QUERY_GOODS_BY_SHOP = "api/item/query/shop/1";

    /**
     * 获取操作系统轮播
     */
    public static final String QUERY_GOODS_ROUND = "api/item/query/round";

    /**
     * 获取操作系统分类
     */
    public static final String QUERY_ALL_CATEGORY_BY_SHOP = "api/item/query/category/shop";

    /**
     * 获取操作系统二级分类列表
     */
    public static final String QUERY_GOODS_BY_CATEGORY = "api/item/query/category";

    /**
     * 获取操作系统信息资讯
     */
    public static final String GET_INFORMATION = "api/operate/articles/query/app";

    /**
     * 分销商发布商品
     */
    public static final String PUBLISH_GOODS = "api/item/items";

    /**
     *  下架商品
     */
    public static final String DROP_OFF_PUBLISH_GOODS = "api/item/saleable";

    /**
     * 删除商品
     */
    public static final String DELETE_PUBLISH_GOODS = "api/item/items?ids=%s";

    /**
     * 分销商查询虚拟商品
     */
    public static final String QUERY_PUBLISH_GOODS = "api/item/appQuery/shop";

    /**
     * 查询虚拟商品详细
     */
    public static final String ITEM_VIRTUAL_INFO = "api/item/itemsVirtual/info";

    /**
     * @Describe 发布并接单时，查询实体商品信息
     */
    public static final String ITEM_ENTITY_INFO = "api/item/itemEntity/info";

    /**
     * @Describe 发布并接单时，查询实体商品信息
     */
    public static final String QUERY_ITEM_ENTITY = "api/item/app/query/itemEntity";

    /**
     * @Describe 查询随机产品
     */
    public static final String RANDOM_VIRYUAL_ITEMS = "api/item/random/virtual/items";

    /**
     * @Describe 查询虚拟商品详细分页
     */
    public static final String QUERY_VIRTUAL_ITEMS = "api/item/query/virtual/items";

    /**
     * @Describe 发布并接单时，添加虚拟商品
     */
    public static final String ADD_VIRTUAL_CART = "api/user/add/virtual/cart";

    /**
     * @Describe 发布并接单时，添加虚拟商品
     */
    public static final String ADD_VIRTUAL_DEMAND = "api/user/add/virtual/demand";

    /**
     * 获取商品(查询购物车)
     */
    public static final String ACCOUNT_CART_LIST = "api/user/account/cart/list";

    /**
     * 添加购物车商品，批量是否购物车商品,修改商品(删除或更新)
     */
    public static final String OPERATE_SHOPPING_CART = "api/user/cart";

    /**
     * 微信回调 - 签约
     */
    public static final String WX_NOTIFY_SIGN_CONTRACT = "api/order/wxNotifySignContract";
    /**
     * 微信退款回调
     */
    public static final String ORDER_REFUND_CANCEL_PAID = "api/order/refund/cancel/paid";

    /**
     * 获取新母订单
     */
    public static final String ORDER_NEWS = "api/order/order/news";

    /**
     * 查询单条母订单信息
     */
    public static final String GET_ORDER_BY_ID = "api/order/order/byId";

    /**
     * 取消母订单
     */
    public static final String CANCEL_ORDER = "api/order/cancel?id=%s";

    /**
     * 母订单支付
     */
    public static final String PAY_ORDER = "api/order/pay";

    /**
     * 订单确认完成
     */
    public static final String CONFIRM_COMPLETE = "api/order/confirm/receipt";

    /**
     * 查询退款的母订单及子订单信息
     */
    public static final String QUERY_ORDER_REFUND = "api/order/refund/list/user";


    /**
     * 联合服务子订单 -由母订单取消退款,商户代发货取消退款
     */
    public static final String WITHDRAW = "api/order/refund/cancel";

    /**
     * 联合服务子订单 -商户代发货退款
     */
    public static final String REFUND = "api/order/refund";

    /**
     * 联合服务子订单-待交付的子订单退款
     */
    public static final String WAIT_DELIVER_CHILD_ORDER_REFUND = "api/order/refund/paid";

    /**
     * 查询订单
     */
    public static final String QUERY_ORDER = "api/order/query/user";

    /**
     * 需求服务-发布需求
     */
    public static final String ADD_DEMAND = "api/operate/add/demand";

    /**
     * 需求服务-收藏需求
     */
    public static final String ADD_COLLECTION_DEMAND = "api/operate/add/collection";

    /**
     * 需求服务-统计需求数量
     */
    public static final String COUNT_DEMAND = "api/operate/count/demand";

    /**
     * 需求服务-查询个人发布需求的数量
     */
    public static final String DEMAND_COUNT_NUMBER = "api/operate/count/current/number";

    /**
     * 需求服务-更新需求状态
     */
    public static final String DEMAND_UPDATE_STATUS = "api/operate/update/demand/status/";

    /**
     * 查询投标人的状态
     */
    public static final String DEMAND_SELECT_TENDER_STATUS = "api/operate/select/tender/status";

    /**
     * 需求服务-获取个人发布需求列表
     */
    public static final String DEMAND_PUBLISH_LIST = "api/operate/demandPublish/list";

    /**
     * 需求服务-删除需求
     */
    public static final String DEMAND_DELETE = "api/operate/del/demand";

    /**
     * 需求服务-编辑需求
     */
    public static final String DEMAND_EDIT = "api/operate/edit/demand";

    /**
     * 需求服务-获取当前个人投标的需求列表
     */
    public static final String DEMAND_TENDER_LIST = "api/operate/demandTender/list";

    /**
     * 需求服务-获取个人发布需求详情
     */
    public static final String DEMAND_PUBLISH_INFO = "api/operate/demandPublish/info";

    /**
     * 根据接单人id查询个人信息
     */
    public static final String DEMAND_TENDER_TAKER = "api/operate/select/taker";

    /**
     * 需求服务-获取个人承接的需求中标详情
     */
    public static final String DEMAND_TENDER_INFO = "api/operate/demandTender/info";

    /**
     * 需求服务-接收需求邀请
     */
    public static final String DEMAND_ADD_BIDDING = "api/operate/add/demand/bidding";

    /**
     * 需求服务-需求取消收藏
     */
    public static final String DEMAND_CANCEL_COLLECT = "api/operate/cancel/collect";

    /**
     * 需求服务-招标随机查询同行
     */
    public static final String RANDOM_DEMAND = "api/operate/random/demand";

    /**
     * 需求服务-批量上下架招标状态
     */
    public static final String DEMAND_BATCH_UP = "api/operate/batch/up";

    /**
     * 需求服务-产品信息和供需搜索
     */
    public static final String PLATFORM_NUMBER = "api/operate/platform/number";

    /**
     * 需求服务-是否收藏该需求
     */
    public static final String DEMAND_IS_COLLECT = "api/operate/isCollect";

    /**
     * 需求服务-查询所有需求分类
     */
    public static final String DEMAND_CATEGORY = "api/operate/demandCategory/tree";

    /**
     * 需求服务-需求保证金记录接口
     */
    public static final String DEMAND_HOSTING_MONEY = "api/operate/demand/hosting/money";

    /**
     * 需求服务-查询供需信息
     */
    public static final String DEMAND_SELECT_SEARCH = "api/operate/select/demand";

    /**
     * 服务产品-增加投标资质
     */
    public static final String DEMAND_ADD_USER_AUTH = "api/operate/add/userAuth";

    /**
     * 服务产品-查询当前投标资质
     */
    public static final String DEMAND_ACCOUNT_ISAUTH = "api/operate/account/isAuth";

    /**
     * 服务产品-执照验证
     */
    public static final String DEMAND_LICENSE_AUTH = "api/operate/license/auth";

    /**
     * 服务产品-查询发布需求的联系人信息
     */
    public static final String SELECT_PUBLISHER_DEMAND = "api/operate/select/publisher";

    /**
     * 服务产品-查询是否有权限接受邀请
     */
    public static final String DEMAND_IDCARD_AUTHENTICATION = "api/operate/idCard/Authentication";

    /**
     * 服务产品-查询保证金流水
     */
    public static final String QUERY_CAPITAL = "api/operate/fund/list";

    /**
     * @Describe 供需信息的保证金查询
     */
    public static final String QUERY_FIND_CAPITAL_BY_ID = "api/operate/fund/byId";

    /**
     * @Describe 绑定手机号码
     */
    public static final String REPLACE_PHONE = "api/operate/replace/phone";

    /**
     * @Describe 项目交付
     */
    public static final String DELIVERY_PROJECT = "api/operate/fund/delivery";

    /**
     * @Description 查询是否审核后后台更新招标信息
     */
    public static final String DEMAND_UPDATE_VERIFY = "api/operate/update/demand/verify";

    /**
     * 服务产品-根据id查询项目明细详情
     */
    public static final String QUERY_PROJECT_DETAIL_BY_ID = "api/operate/general/selectById";

    /**
     * 服务产品-投标方撤回标
     */
    public static final String DEMAND_TENDER_RETRACT = "api/operate/tender/retract";

    /**
     * 服务产品-邀请人在线参加
     */
    public static final String INVITE_ANSWER_PEOPLES = "api/user/query/industry";

    /**
     * 查询邀请列表
     */
    public static final String INVITE_LIST = "api/user/query/list";

    /**
     * 查询快讯
     */
    public static final String QUERY_INNOVATION_PROGRAM_NEWS = "api/operate/select/news";

    /**
     * 查询方案
     */
    public static final String QUERY_INNOVATION_PROGRAM = "api/operate/select/project";

    /**
     * 方案详情
     */
    public static final String INNOVATION_PROGRAM_DETAIL = "api/operate/select/project/details";

    /**
     * 立即报名
     */
    public static final String APPLY_JOIN = "api/operate/insert/league";

    /**
     * 最新项目提交信息
     */
    public static final String APPOINTMENT_PROJECT = "api/operate/insert/projectMsg";

    /**
     * 最新项目提交搜索条件查询
     */
    public static final String QUERY_PROJECT = "api/operate/general/seachCity";

    /**
     * 个人基本信息
     */
    public static final String PERSONAL_DATA = "api/user/query/personalData";

    /**
     * 编辑工作经历
     */
    public static final String EDIT_WORK_EXPERIENCE = "api/user/insert/work";

    /**
     * 查询工作经历
     */
    public static final String GET_EXPERIENCE = "api/user/query/work";

    /**
     * * 个人基本信息的保存和更新接口
     */
    public static final String EDIT_PERSONAL_INFO = "api/user/insert/skill";

    /**
     * 编辑教育经历
     */
    public static final String EDIT_EDUCATION_EXPERIENCE = "api/user/insert/education";

    /**
     * 查询教育经历
     */
    public static final String GET_EDUCATION_EXPERIENCE = "api/user/query/education";

    /**
     * 编辑职位信息
     */
    public static final String OPERATION_POSITION = "api/user/editPosition";

    /**
     * 查询求职意向意向
     */
    public static final String GET_PROFESSION = "api/user/query/intention";

    /**
     * 保存和更新求职意向
     */
    public static final String SAVE_PROFESSION = "api/user/insert/intention";

    /**
     * 临时删除求职意向
     */
    public static final String DEL_POSITION = "api/user/delPosition";

    /**
     * 修改，删除工作经历
     */
    public static final String DEL_EXPERIENCE = "api/user/delete/work";

    /**
     * 修改，删除教育经历
     */
    public static final String DEL_EDUCATION_EXPERIENCE = "api/user/delete/education";

    /**
     * 发布职位
     */
    public static final String PUBLISH_POSITION = "api/user/addPosition";

    /**
     * 查询发布职位数量
     */
    public static final String PUBLISH_POSITION_ACCOUNT = "api/user/selectCountPosistion";

    /**
     * 更新职位
     */
    public static final String UPDATE_POSITION = "api/user/updatePosition";

    /**
     * 获取当前用户指定企业职位的详情列表
     */
    public static final String POSITION_LIST = "api/user/accountPosition/list";

    /**
     * 批量操作职位（下载,下架）
     */
    public static final String BATCH_DEL_ITEM = "api/user/batch/del/item";

    /**
     * 收藏需求
     */
    public static final String COLLECT_POSITION = "api/user/insert/favorites";

    /**
     * 收藏申请列表
     */
    public static final String COLLECT_POSITION_LIST = "api/user/query/favoritesList";

    /**
     * 删除收藏需求
     */
    public static final String DEL_COLLECT_POSITION = "api/user/delete/favorites";

    /**
     * 查询投递简历
     */
    public static final String DELIVER_LIST = "api/user/query/sendList";

    /**
     * 查询收到的简历
     */
    public static final String RECEIVE_RESUME_LIST = "api/user/query/receiveList";

    /**
     * 保存基本信息
     */
    public static final String INSERT_RESUME = "api/user/insert/resume";

    /**
     * 查询简历信息
     */
    public static final String RESUME_LIST = "api/user/query/resumeList";

    /**
     * 删除投递简历和所有接收的简历
     */
    public static final String DEL_DELIVERY_RECEIVE_RESUME = "api/user/delete/deliveryResume";

    /**
     * 删除简历
     */
    public static final String DEL_RESUME = "api/user/delete/resume";

    /**
     * 投递简历
     */
    public static final String ADD_SEND_RESUME = "api/user/send/resume";

    /**
     * 删除收到的邀请
     */
    public static final String DEL_RECEIVE_INTITE = "api/user/delReceivedInvitation";

    /**
     * 同步简历邀请
     */
    public static final String ADD_INVITE = "api/user/addReceivedInvitation";

    /**
     * 查看企业的职位
     */
    public static final String POSITION_DETAIL = "api/user/selectPositionDetail";

    /**
     * 查看企业的详情
     */
    public static final String COMPANY_DETAIL = "api/user/accountCompany/info";

    /**
     * 推荐职位列表
     */
    public static final String RECOMMEND_POSITION = "api/user/query/recommendList";

    /**
     * 搜索职位
     */
    public static final String SEARCH_POSITION = "api/user/search/recommendList";

    /**
     * 查询是否收藏接口
     */
    public static final String POSITION_COLLECT_STATUS = "api/user/isCollect/position";

    /**
     * 查询创新人才是否有联系的同行信息
     */
    public static final String GET_TALENT_POOL_LIST = "api/user/accountTelentPool/list";

    /**
     * 查询人脉是否有联系的同行信息
     */
    public static final String GET_FRIEND_LIST = "api/user/accounctFirend/list";

    /**
     * 添加删除人才库信息
     */
    public static final String ADD_TALENT_POOL = "api/user/addTelnetPool";

    /**
     * 添加删除人才库信息
     */
    public static final String DEL_TALENT_POOL = "api/user/delTelentPool";

    /**
     * 查询好友的申请数量
     */
    public static final String GET_FRIEND_APPLY_NUM = "api/user/selectFriendCount";

    /**
     * 查询好友申请列表
     */
    public static final String GET_FRIEND_APPLY = "api/user/friendApply";

    /**
     * 同意或拒绝好友申请
     */
    public static final String EDIT_FRIEND_REQUEST_STATUS="api/user/editFriendStatus";

    /**
     * 同意好友申请
     */
    public static final String ACCEPT_ADD_REQUEST = "api/user/addFriend";

    /**
     * 忽略好友申请
     */
    public static final String DEL_ADD_REQUEST = "api/user/delFriendApply";

    /**
     * 发送好友申请
     */
    public static final String SEND_ADD_FRIEND_REQUEST = "api/user/addFriendApply";

    /**
     * 查询好友信息和按工作经历
     */
    public static final String GET_FRIEND_BY_GROUP = "api/user/selectFriendGroupBy";

    /**
     * 搜索人脉
     */
    public static final String SEARCH_PEOPLE = "api/user/selectNetwork";

    /**
     * 添加浏览记录
     */
    public static final String ADD_FOOTPRINT = "api/user/foot";


    /**
     * 获取我收到的应约项目个数
     */
    public static final String BUSINESS_EVENT_COUNT = "api/user/selectPioneerCount";

    /**
     * 获取我收到的精品项目个数
     */
    public static final String BOUTIQUE_PROJECT_COUNT = "api/user/selectSubjectCount";

    /**
     * 获取我收到的投资融资数
     */
    public static final String FIND_INVEST_COUNT = "api/user/selectInvestmentCount";

    /**
     * 获取我收到的投资事件数
     */
    public static final String INVEST_EVENT_COUNT = "api/user/selectInvestmentEvent";

    /**
     * 搜索关注列表类型
     */
    public static final String CONTACT_CONDITION_SEARCH = "/api/user/contactsConditionSearch";

    /**
     * 获取用户消息通知
     */
    public static final String QUERY_NOTIFICATION_MESSAGE = "/api/user/query/message";

    /**
     * 新公告面板-查询关注列表
     */
    public static final String SEARCH_CONTACT = "api/user/contactsSeach";

    /**
     * 添加职位意向人员
     */
    public static final String ADD_POSITION_INTERACTIVE = "api/user/add/positionInteractive";

    /**
     * 删除职位意向人员
     */
    public static final String DEL_POSITION_INTERACTIVE = "api/user/del/positionInteractive";

    /**
     * 职位意向人员列表查询
     */
    public static final String POSITION_INTERACTIVE_LIST = "api/user/positionInterctive/list";

    /**
     * 获取关注人员列表分组
     */
    public static final String SELECT_CONTACT_GROUP = "/api/user/selectContactsByGroup";
    /**
     * 添加工作地点
     */
    public static final String ADD_WORK_ADDRESS = "api/user/add/workAddress";

    /**
     * 删除工作地点
     */
    public static final String DEL_WORK_ADDRESS = "api/user/del/workAddress";

    /**
     * 修改工作地点
     */
    public static final String EDIT_WORK_ADDRESS = "api/user/edit/workAddress";

    /**
     * 查询所有工作地点列表
     */
    public static final String WORK_ADDRESS_LIST = "api/user/workAddress/list";

    /**
     * 查询单个工作地点详情
     */
    public static final String WORK_ADDRESS_DETAIL = "api/user/workAddress/one";

    /**
     * 获取关注者的所有userId
     */
    public static final String ALL_USER_ID = "api/user/selectFrient/ids";

    /**
     * 获取联系人
     */
    public static final String GET_USER_INFO_BY_PHONE = "api/user/query/phone/account";

    /**
     * * 收藏，取消收藏某一篇文章
     */
    public static final String COLLECT_ARTICLE = "api/business/collection/add";
    /**
     * Undoing a collection uses its own path ending in "del", next to COLLECT_ARTICLE's "add"
     * under the same api/business/collection prefix. The choice between collecting and
     * uncollecting is therefore made by picking the constant, not by a flag in one shared path.
     * Neither constant has a placeholder, so the target article cannot travel in the path and must
     * be sent some other way. This prefix lies under api/business and is separate from the goods
     * collection paths under api/user, so article and goods favourites reach different services.
     */
    public static final String UN_COLLECT_ARTICLE = "api/business/collection/del";

    /**
     * * 点赞，取消点赞评论
     */
    public static final String PRAISE_COMMENT = "api/business/comment/edit";
    /**
     * Withdrawing a like on a comment uses a "cancel" path, while PRAISE_COMMENT above ends in
     * "edit". The two actions differ only in the last path segment under api/business/comment.
     * Neither has a %s placeholder, so the comment being liked or unliked must be identified
     * outside the URL path. The article-level pair below follows a different pattern, which is why
     * the two like flows can't share one URL-building helper without handling each case.
     */
    public static final String UN_PRAISE_COMMENT = "api/business/comment/cancel";

    /**
     * * 查询父评论
     */
    public static final String PARENT_COMMENT = "api/business/comment/detail/list";

    /**
     * * 查询子评论
     */
    public static final String CHILD_COMMENT = "api/business/comment/detail/list";

    /**
     * * 获取文章对应的评论信息
     */
    public static final String ARTICLE_COMMENT = "api/business/comment/list";

    /**
     * * 根据id获取当前文章的所有评论分页列表
     */
    public static final String ALL_COMMENT = "api/business/comment/detail/list";

    /**
     * * 新增评论
     */
    public static final String ADD_COMMENT = "api/business/comment/add";

    /**
     * * 用户点赞，取消点赞某一文章
     */
    public static final String PRAISE_ARTICLE = "api/business/article/like";
    /**
     * Unlike PRAISE_ARTICLE, which has no placeholder, this path ends in %s, so the caller must
     * format it with exactly one argument before sending. String.format(CANCEL_PRAISE_ARTICLE,
     * "42") gives "api/business/article/cancel/like/42". A null argument is written as the text
     * "null", and leaving out the argument throws MissingFormatArgumentException. Extra arguments
     * are ignored. String.format does no URL encoding, so a value that contains "/" or "?" changes
     * the shape of the path. The same rules apply to CANCEL_ORDER and DELETE_PUBLISH_GOODS, whose
     * %s sits after "?id=" and "?ids=". There, String.format(DELETE_PUBLISH_GOODS, "3,5") yields
     * "api/item/items?ids=3,5" with the comma left as it is.
     */
    public static final String CANCEL_PRAISE_ARTICLE = "api/business/article/cancel/like/%s";
    /**
     * * 获取文章详情，文章id
     */
    public static final String BUSINESS_ARTICLE_DETAIL = "api/business/article/info";
    /**
     * * 查询用户所有动态
     */
    public static final String MY_BUSINESS_CIRCLE_DATA = "api/business/article/account/list";
    /**
     * * 上传文章
     */
    public static final String PUBLISH_DYNAMIC = "api/business/article/add";
    /**
     * * 获取文章列表-商圈热点展示[科技服务，营销推广（协议）]
     */
    public static final String BUSINESS_CIRCLE = "api/business/article/list";
    /**
     * Shares the api/business/article prefix with BUSINESS_CIRCLE directly above and differs only
     * in its final segment. Because this line has no doc comment of its own, the list-paging
     * comment above BUSINESS_CIRCLE is the nearest description a reader will see, and it doesn't
     * necessarily apply here. The path has no %s, so it is sent unchanged. Any argument given to
     * String.format for it would be ignored.
     */
    public static final String HOT_LIST = "api/business/article/hot";

    /**
     * * 获取收藏的文章列表
     */
    public static final String MY_COLLECT = "api/business/article/collection/list";

    /**
     * * 我关注和关注我的所有的人列表
     */
    public static final String ATTENT_FANS = "api/business/follow/list";

    /**
     * * 查询是否已关注某用户，当前用户，被关注者的ID
     */
    public static final String CHECK_IS_FOLLOW = "api/business/follow/check";

    /**
     * * 举报某一文章
     */
    public static final String REPORT = "api/business/report/add";

    /**
     * * 用户取消关注
     */
    public static final String CANCEL_ATTENTION_SHOP = "api/user/follow/cancel";

    /**
     * * 关注用户
     */
    public static final String FOLLOW_AUTHOR = "api/business/follow/add";
    /**
     * The unfollow partner of FOLLOW_AUTHOR: "del" replaces "add" under api/business/follow.
     * Following or unfollowing another user and checking the state with CHECK_IS_FOLLOW all go
     * through api/business/follow. Following a shop goes through FOLLOW_SHOP, and
     * CANCEL_ATTENTION_SHOP uses api/user/follow/cancel, so the two kinds of follow reach
     * different services. The two paths can't be swapped without the server side agreeing.
     */
    public static final String DELETE_FOLLOW_AUTHOR = "api/business/follow/del";

    /**
     * * 不喜欢某一用户
     */
    public static final String DISLIKE_AUTHOR = "api/business/dislike/add";

    /**
     * * app根据userid查询商铺下所有信息，包括评论
     */
    public static final String GET_SHOP_INFO = "api/shop/store/byAccount";

    /**
     * * 删除动态
     */
    public static final String DELETE_DYNAMIC = "api/business/article/del";

    /**
     * * 查询用户草稿箱
     */
    public static final String DRAFTS_DATA = "api/business/draft/list";

    /**
     * * 新增草稿
     */
    public static final String ADD_DRAFTS = "api/business/add";

    /**
     * * 删除草稿箱
     */
    public static final String DEL_DRAFTS = "api/business/del";

    /**
     * * 修改草稿数据
     */
    public static final String EDIT_DRAFTS = "api/business/article/edit";

    /**
     * * 草稿箱的数量
     */
    public static final String DRAFTS_NUM = "api/business/businessBox/num";

    /**
     * 查询工商信息
     */
    public static final String MY_BUSINESS_INFO = "api/business/business/info";

    /**
     * 创建店铺信息
     */
    public static final String SAVE_USER_SHOP_INTO = "api/shop/insert/store";

    /**
     * 更新店铺信息
     */
    public static final String MODIFY_USER_SHOP_INTO = "api/shop/alter/store";

    /**
     * 保存企业信息
     */
    public static final String SAVE_COMPANY_INFO = "api/user/addCompany";

    /**
     * 编辑企业信息
     */
    public static final String EDIT_COMPANY_INFO = "api/user/editCompany";

    /**
     * 查询是否有企业名称
     */
    public static final String COMPANY_PROFILE = "api/user/company/info";

    /**
     * App店铺装修主题
     */
    public static final String SHOP_THEME = "api/shop/theme";

    /**
     * 店铺装修
     */
    public static final String DECORATE_STORE = "api/shop/theme";

    /**
     * 推荐好友
     */
    public static final String RECOMMEND_FRIEND = "api/user/recommendFriends";

    /**
     * One of the few paths under the api/auth prefix. The others are GET_IDEMPOTENCY, both login
     * paths, BIND_WX, CHECK_WX_BIND and LOGIN_OUT, so this request goes to the same service as
     * sign-in rather than to the user or shop services. It has no placeholder and is appended to
     * the base URL as it stands. It has no doc comment, so the constant's name and path are the
     * only description of it here.
     */
    public static final String APP_UPDATE_INFO = "api/auth/select/releases";

    /**
     * 升级为商家发送的请求
     */
    public static final String GET_UPGRADE_TO_SELLER = "api/shop/business/upgradeApp";

}
