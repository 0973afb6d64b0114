/*
 * Builds the HTTP requests the app sends to its backend and hands each reply to a caller's
 * callback, tagged with an integer result code. Most static endpoint methods first store their
 * GetResultCallBack in the shared static mCallback. They then fill a URL template or a parameter
 * map and call one of four dispatchers: get, getWithCheck, post or postWithOutCheck. Each
 * dispatcher copies mCallback into a local before starting OkHttpClientManager's asynchronous
 * call, so the reply reaches the callback that was current when the dispatcher ran. The checking
 * dispatchers pass the body through isParse and swap the caller's code for 405 when the "code"
 * field is not "000"; all four report transport errors as 404. Instance methods upload or download
 * image batches, count completions in per-instance fields, and then deliver one collected ImgBean.
 */
package com.jalvevex.pilot_education.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.GetBeanCallBack;
import com.jalvevex.pilot_education.activity.interfaces.GetResultCallBack;
import com.jalvevex.pilot_education.bean.CartCalcBean;
import com.jalvevex.pilot_education.bean.CountBean;
import com.jalvevex.pilot_education.bean.ImageBeanForOrder;
import com.jalvevex.pilot_education.bean.ImgBean;
import com.jalvevex.pilot_education.bean.ResumeEduExpriencebean;
import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;
import com.jalvevex.pilot_education.bean.ResumePersonInfobean;
import com.jalvevex.pilot_education.bean.StudentInfoBean;
import com.jalvevex.pilot_education.util.FileUtils;
import com.jalvevex.pilot_education.util.ImageUtils;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.OkHttpClientManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state except the static mCallback slot and the two image counters on each
 * instance. Almost every method is static and needs no instance; only the batch image methods use
 * one.
 */
public class AppClient {

    public static final String TAG = "AppClient";

    /**
     * Shared slot that static endpoint methods write before dispatching. get, getWithCheck, post
     * and postWithOutCheck read it once into a final local. It must therefore be set before those
     * helpers are called, and the next request may overwrite it as soon as a helper returns.
     */
    public static GetResultCallBack mCallback;

    /**
     * Returns a new object on every call, not a shared one. The image counters pos and
     * pos_download therefore start at zero for each instance obtained here, and only batches run
     * through that same instance share them.
     */
    public static AppClient getInstance() {
        return new AppClient();
    }

    /**
     * Read once when the class is initialised. The value becomes the prefix of every endpoint
     * built from it, so setting the property after the class loads does not change these
     * constants. Because BASE_URL comes from a method call, the constants concatenated with it are
     * not compile-time constants and are computed at class initialisation.
     */
    public static final String BASE_URL                 = System.getProperty("pilot.base_url", "http://203.0.113.10/app/");
    /**
     * Template with two %s slots, the mobile number and then the code type. getPhoneCode fills
     * both, and getPhoneCodeFindPwd fixes the second to a literal. String.format inserts the
     * values verbatim with no URL encoding: mobile 13800000000 and type REGISTER end the URL with
     * getCode?mobile=13800000000&vercode_type=REGISTER.
     */
    public static final String API_GET_PHONE_CODE       = BASE_URL + "vercode/getCode?mobile=%s&vercode_type=%s";


    /**
     * Target of postUserRegister. The trailing question mark stays in the URL that post sends to;
     * the parameters travel separately in the map handed to OkHttpClientManager.postAsyn.
     */
    public static final String API_POST_USER_REGISTER_INFO = BASE_URL + "user/signUp?";

    /**
     * 最新招聘
     **/
    public static final String API_GET_RECRUIT_CODE               = BASE_URL + "recruit/list?";
    /**
     * 简历
     **/
    public static final String API_GET_RESUME_INFO               = BASE_URL + "recruit/applyDetail?";
    /**
     * Shared by getBookingTime and getCurrentTime. Both fetch this exact URL and differ only in
     * the result code their callback receives, 212 or 213.
     */
    public static final String API_GET_BOOKING_TIME               = BASE_URL + "cleanReserve/rsvTime?";
    /**
     * Fetched by getCustomeMobileInfo through get. The reply reaches the callback with code 273
     * and no check of its "code" field.
     */
    public static final String API_GET_CUSTOME_MOBILE               = BASE_URL + "user/getMobileNumber?";

    /**
     * Four %s slots, filled in order by getBalanceHistory: user id, token, page number and page
     * size. Ints formatted with %s become their decimal text, so page 2 of size 20 ends the URL
     * with no=2&size=20.
     */
    public static final String API_GET_BALANCE_HISTORY_URL
            = BASE_URL + "user/moneyrecords?lt-id=%s&lt-token=%s&no=%s&size=%s";

    /**
     * Posted by postCourseReviewWithPicture, which sends the review text under class_evaluate and
     * the item id under id.
     */
    public static final String API_GET_COMMIT_COURSE_REVIEW_CODE= BASE_URL + "order/submitEvaluate?";
    /**
     * Posted by postTaskWithPicture with the session pair, content, images and the task id under
     * id.
     */
    public static final String API_GET_COMMIT_COURSE_TASK_CODE= BASE_URL + "homework/submitHomework?";

    /**
     * 课程评价获取
     */
    public static final String API_GET_CLASS_REVIEW_LIST_INFO       = BASE_URL + "order/evaluateList?";

    /**
     * 删除课程评价
     */
    public static final String API_GET_DELETE_CLASS_REVIEW_INFO       = BASE_URL + "order/delEvaluate?";
    /**
     * 课程明细列表
     */
    public static final String API_GET_CLASS_DETAIL_LIST_INFO          = BASE_URL + "order/classDetailList?";


    /**
     * Listing endpoint shared by getclassDetailList and getSystemNews when neither their
     * class-list branch nor their delete branch applies. Both report a successful listing as 302.
     */
    public static final String API_GET_SYSTEM_NEWS_INFO              = BASE_URL + "msg/list?";
    /**
     * 课程统计
     */
    public static final String API_GET_COURSE_STATICTAS_CODE               = BASE_URL + "order/classStatisticsList?";
    /**
     * 课程统计详情
     */
    public static final String API_GET_COURSE_STATICTAS_DETAIL_CODE= BASE_URL + "order/classStatisticsDetail?";
    /**
     * 作业
     */
    public static final String API_GET_COURSE_TASK_CODE               = BASE_URL + "homework/list?";
    /**
     * 作业详情
     */
    public static final String API_GET_TASK_INFO_DETAIL               = BASE_URL + "homework/detail?";
    /**
     * 就业协议和劳务合同
     */
    public static final String API_GET_CONTRACT_INFO_DETAIL               = BASE_URL + "contract/contractDetail?";
    /**
     * 就业协议和劳务合同
     */
    public static final String API_GET_INAUGURAL_AGREEMENT_DETAIL               = BASE_URL + "inauguralAgreement/get?";
    /**
     * 注册时查询可用的开班城市
     */
    public static final String API_GET_CITYS_LIST                 = BASE_URL + "common/citys?";
    /**
     * 删除系统消息
     */
    public static final String API_GET_DELETE_SYSTEM_NEWS_INFO              = BASE_URL + "msg/del?";

    /**
     * 账号切换
     */
    public static final String API_GET_SWITCH_INVITE_CODE = BASE_URL + "user/switchInviteCode?";
    /**
     * 密码登录
     */
    public static final String API_POST_LOGIN_BY_PASSWORD_INFO = BASE_URL + "user/login?";
    /**
     * 身份列表
     */
    public static final String API_POST_USER_INDENTITY_INFO = BASE_URL + "user/identityList?";
    /**
     * 忘记密码
     */
    public static final String API_POST_FIND_PWD_INFO = BASE_URL + "user/forgetPwd?";

    /**
     * 退出登录
     */
    public static final String API_POST_LOGOUT_INFO = BASE_URL + "user/logout?";
    /**
     * 验证码登录
     */
    public static final String API_POST_LOGIN_BY_CODE_INFO = BASE_URL + "user/login?";
    /**
     * 课程表
     */
    public static final String INTRODUCE_FUNCTION_INFO = BASE_URL + "user/getClassScheduleCard?";
    /**
     * 常见问题
     */
    public static final String COMMOM_PROBLEM_INFO = BASE_URL + "shop/introduceDetail?";


    /**
     * One %s slot for the banner id, filled by getBannerDetail.
     */
    public static final String API_GET_BANNER_DETAIL          = BASE_URL + "user/getImgDetail?id=%s";


    /**
     * 广告列表
     */
    public static final String API_GET_BANNER_LIST = BASE_URL + "user/imgs?";

    /**
     * Fetched by getTelecastInfo through get. Its reply arrives with code 201, the code many other
     * lookups here also use, so a receiver tells them apart only by which callback it registered.
     */
    public static final String API_GET_TELECAST_INFO              = BASE_URL + "user/getUrl?";

    /**
     * 修改密码
     */
    public static final String API_POST_MODIFY_PWD_INFO               = BASE_URL + "user/updatePassword?";

    /**
     * 首页商品分类slide
     */
    public static final String API_GET_INDEX_GOODS_CATEGORY_LIST       = BASE_URL + "category/querySecondClass?super_id=%s";

    /**
     * 首页商品三级分类slide
     */
    public static final String API_GET_GOODS_CATEGORY_THREE_LIST       = BASE_URL + "category/queryThirdCategory?";
    /**
     * 首页商品二级分类slide
     */
    public static final String API_GET_GOODS_CATEGORY_SECOND_LIST       = BASE_URL + "category/querySecondClass?";
    /**
     * 首页商品一级分类slide
     */
    public static final String API_GET_GOODS_CATEGORY_FIRST_LIST       = BASE_URL + "category/queryFirstClass?";

    /**
     * List中商品一级分类slide
     */
    public static final String API_GET_GOODS_LIST_CATEGORIES       = BASE_URL + "goods/goodsCategories?";




    /**
     * 商品分类
     */
    public static final String API_GET_GOODS_CATEGORY_FANXIAN_LIST       = BASE_URL + "goods/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&category_id=%s";


    /**
     * 热点课程列表
     */
    public static final String API_GET_HOT_GOODS_CATEGORY_LIST       = BASE_URL + "goods/hotclassGoodsList?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&id=%s";


    /**
     * Posted by getRecommendInviter with only the session id and token. The reply comes back under
     * code 201.
     */
    public static final String API_GET_H5_URL              = BASE_URL + "user/share_url?";


    /**
     * 首页商品分组
     */
    public static final String API_GET_GOODS_GROUPING_LIST       = BASE_URL + "shop/homeShow?";

    /**
     * 公告列表
     */
    public static final String API_GET_NOTICE_LIST       = BASE_URL + "shop/msgList?";

    /**
     *新品推荐
     */
    public static final String API_GET_NEW_GOODS_LIST               = BASE_URL + "goods/newGoods?pageNo=%s&pageSize=%s";
    /**
     *猜你喜欢
     */
    public static final String API_GET_GUESS_LIKE_LIST                        = BASE_URL + "goods/list?pageNo=%s&pageSize=%s";

    /**
     *物流信息
     */
    public static final String API_GET_LOGISTICS_INFORMATION_INFO              = BASE_URL + "logisticsInfo/weishopInfo?";

    /**
     *商家动态详情
     */
    public static final String API_GET_COMPANY_INFO_DETAIL              = BASE_URL + "shopNotice/detail?id=%s";

    /**
     *取消预约
     */
    public static final String API_POST_CANCEL_ORDER               = BASE_URL + "cleanReserve/cancel?";

    /**
     *用户信息
     */
    public static final String API_GET_USER_INFO               = BASE_URL + "user/info?lt-id=%s&lt-token=%s";
    /**
     *上传头像
     */
    public static final String API_POST_AVATAR_INFO                 = BASE_URL + "user/updateIcon?";
    /**
     *修改个人资料
     */
    public static final String API_POST_GENDER_INFO                 = BASE_URL + "user/editPersonalData?";

    /**
     *建议反馈
     */
    public static final String API_POST_SUGGEST_INFO                     = BASE_URL + "user/feedback?";
    /**
     *投诉
     */
    public static final String API_POST_COMPLAINT_INFO                     = BASE_URL + "user/complaint?";

    /**
     *设置默认地址
     */
    public static final String API_GET_ADDRESS_DEFAULT_URL                     = BASE_URL + "address/setDefault?";

    /**
     * 我的推荐详细
     */
    public static final String API_POST_MYRECOMMENDDETAIL_INFO= BASE_URL + "spread/getInvitedByMe?";

    /**
     * 记录详细
     */
    public static final String API_POST_MYREWARDDETAIL_INFO  = BASE_URL + "spreadAwards/list?";

    /**
     * 奖励数量
     */
    public static final String API_POST_AWARDS_NUMBER_INFO  = BASE_URL + "spreadAwards/list?";


    /**
     * 推荐总金额
     */
    public static final String API_POST_SUMREWARD_INFO       = BASE_URL + "spread/getSumRewards?";


    /**
     * 发起提现
     */
    public static final String API_POST_WITHDRAW                = BASE_URL + "spreadAwards/withdraw?";
    /**
     * 提现状态
     */
    public static final String API_POST_WITHDRAW_STATUS                = BASE_URL + "payAccount/result?";



    /**
     * 预约
     */
    public static final String API_POST_RESERVER_INFO                = BASE_URL + "cleanReserve/reserve?";
    /**
     * 充值卡充值
     */
    public static final String API_POST_RECHARGE_CARD       = BASE_URL + "user/chargeByCard?";

    /**
     * 添加地址
     */
    public static final String API_POST_ADD_ADDRESS         = BASE_URL + "address/add?";


    /**
     * 删除地址
     */
    public static final String API_POST_DEL_ADDRESS         = BASE_URL + "address/delete?";

    /**
     * 修改地址
     */
    public static final String API_POST_MODIFY_ADDRESS         = BASE_URL + "address/edit?";
    /**
     * 支付前充值
     */
    public static final String API_POST_PAY_BEFORE_RECHARGE_INFO       = BASE_URL + "user/getRechargeCode?";
    /**
     * 预约支付
     */
    public static final String API_POST_PAY_BEFORE_INFO       = BASE_URL + "cleanReserve/cleanRsvPay?";
    /**
     * 众筹详情
     */
    public static final String API_GET_CROWDFUNDING_DETAIL               = BASE_URL + "crowdFunding/info?";
    /**
     * 地址列表
     */
    public static final String API_GET_ADDRESS_URL         = BASE_URL + "address/list?lt-id=%s&lt-token=%s&no=%s&size=%s";
    /**
     *分享页提示
     */
    public static final String API_GET_RELUS               = BASE_URL + "activity/sharePageTip?";
    /**
     *返现说明
     */
    public static final String API_GET_CASH_BACK_INTRODUCTION               = BASE_URL + "activity/cashBackNotice?";
    /**
     *返现规则
     */
    public static final String API_GET_CASH_BACK_RELUS               = BASE_URL + "activity/cashBackRule?";

    /**
     *创建订单
     */
    public static final String API_POST_CREATE_ORDER            = BASE_URL + "cart/createOrder?";


    /**
     *立即购买
     */
    public static final String API_POST_CREATE_ORDER_BUY_NOW   = BASE_URL + "cart/buyNow?";

    /**
     *订单金额计算
     */
    public static final String API_POST_SHOP_CART_CALC          = BASE_URL + "cart/checkMoney?";

    /**
     *添加订单
     */
    public static final String API_POST_ORDER_IMMEDIATE_ADD          = BASE_URL + "order/add?";


    /**
     *实名认证说明
     */
    public static final String API_GET_CERTIFICATION_INTRODUCTION                      = BASE_URL + "realnameAuth/declare?";

    /**
     *实名认证提交
     */
    public static final String API_POST_CERTIFICATION                      = BASE_URL + "user/addRealInfo?";

    /**
     *是否已收藏
     */
    public static final String API_POST_IS_MY_FAVOURITES                      = BASE_URL + "favourites/isfavourite?";

    /**
     *添加收藏
     */
    public static final String API_POST_ADD_FAVOURITES                      = BASE_URL + "favourites/favouriteGoods?";
    /**
     *删除收藏
     */
    public static final String API_POST_DEL_COLLECT                      = BASE_URL + "favourites/notFavouriteGoods?";


    /**
     *添加到购物车
     */
    public static final String API_POST_ADD_TO_CARSHOP                      = BASE_URL + "cart/add?";

    /**
     *获取购物车列表
     */
    public static final String API_GET_SHOPCAR_LIST               = BASE_URL + "cart/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
    /**
     *删除购物车
     */
    public static final String API_POST_DEL_SHOP_CART               = BASE_URL + "cart/delete?";

    /**
     *修改购物车数量
     */
    public static final String API_POST_UPDATE_GOODS_NUM               = BASE_URL + "cart/updateGoodsNum?";
    /**
     *我的收藏
     */
    public static final String API_GET_MINE_COLLECTION_INFO               = BASE_URL + "favourites/favouriteList?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
    /**
     *商品详情
     */
    public static final String API_GET_GOODS_DETAIL               = BASE_URL + "goods/detail?goods_id=%s";

    /**
     *作品提交
     */
    public static final String API_POST_SUBMISSION   = BASE_URL + "submission/add?";
    /**
     *订单评价
     */
    public static final String API_POST_ORDER_EVALUATION   = BASE_URL + "orderReview/review?";
    /**
     *商品列表
     */
    public static final String API_GET_GOODS_LIST               = BASE_URL + "goods/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
    /**
     *商品详情
     */
    public static final String API_GET_GOODS_LIST_DETAIL               = BASE_URL + "goods/detail?goods_id=%s";
    /**
     *商品搜索
     */
    public static final String API_POST_GOODS_SEARCH_INFO               = BASE_URL + "goods/list?";

    /**
     *实名认证状态
     */
    public static final String API_POST_CERTIFICATION_STATUS                     = BASE_URL + "realnameAuth/result?";
    /**
     *商品剩余数量
     */
    public static final String API_GET_GOODS_REST_NUMBER              = BASE_URL + "goods/getRestNum?lt-id=%s&lt-token=%s&goods_ids=%s";
    /**
     * Two %s slots, user id and then token.
     */
    public static final String API_GET_VOUCHERCARDS_BEFORE       = BASE_URL + "user/nextChargeCode?lt-id=%s&lt-token=%s";
    /**
     * Two %s slots, user id and then token.
     */
    public static final String API_GET_VOUCHERCARDS_INFO       = BASE_URL + "user/vouchercards?lt-id=%s&lt-token=%s";
    /**
     *充值
     */
    public static final String API_POST_VOUCHERCARDS_BEFORE = BASE_URL + "user/charge?";
    public static final String API_POST_VOUCHERCARDS_AFTER = BASE_URL + "payAccount/charge?";
    /**
     *在线充值
     */
    public static final String API_POST_RECHARGE_INFO = BASE_URL + "user/charge?";
    public static final String API_POST_SETTLEMENT = BASE_URL + "user/recharge?";

    /**
     *订单列表
     */
    public static final String API_POST_ORDER                   = BASE_URL + "order/list?";
    /**
     *充值支付宝参数
     */
    public static final String API_GET_ALIPAY_RECHARGE_PARMS            = BASE_URL + "payParams/getRechargeByAliPayParams?lt-id=%s&lt-token=%s&order_id=%s";
    /**
     *根据订单ID获取相应支付宝参数
     */
    public static final String API_GET_ALIPAY_PAY_PARMS            = BASE_URL + "payParams/getOrderByAliPayParams?lt-id=%s&lt-token=%s&order_id=%s";
    /**
     *再来一单
     */
    public static final String API_POST_ORDER_ANOTHER_ONE                   = BASE_URL + "order/anotherOne?";
    /**
     * 订单 取消
     */
    public static final String API_POST_ORDER_CANCEL                   = BASE_URL + "order/cancel?lt-id=%s&lt-token=%s&order_id=%s";
    /**
     * 确认收货
     */
    public static final String API_POST_ORDER_ONFIRM                   = BASE_URL + "order/finish?lt-id=%s&lt-token=%s&order_id=%s";
    /**
     * 删除订单
     */
    public static final String API_POST_ORDER_DELETE                   = BASE_URL + "order/delete?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * 转账
     */
    public static final String API_POST_TRANSFERACCOUNTS                   = BASE_URL + "user/transferAccounts?";

    /**
     * 免费试听提交
     */
    public static final String API_POST_EDIT_USER_INFO = BASE_URL + "user/submitFreeListen?";
    /**
     * 简历修改
     */
    public static final String API_POST_EDIT_RESUME = BASE_URL + "recruit/edit?";
    /**
     * 提交简历
     */
    public static final String API_POST_COMMIT_RESUME = BASE_URL + "recruit/apply?";


    public static final String API_POST_WITHDRAW_INFO = BASE_URL + "cleanReserve/withdraw?";
    public static final String API_POST_REVERT_VOUCHER = BASE_URL + "cleanReserve/alipayFailed?";
    /**
     * 启动图列表
     */
    public static final String API_POST_USER_SPLASH_IMG_INFO                 = BASE_URL + "system/openImgList?";

    /**
     * A complete literal URL rather than a BASE_URL suffix, so it does not follow the base-url
     * property. getUnionAcpTn fetches it with result code 244.
     */
    public static final String API_GET_UNION_PAY_URL = "http://101.231.204.84:8091/sim/getacptn";
    /**
     * 获取衣服标题
     */
    public static final String API_GET_WASH_CLOTHES_TITLE            = BASE_URL + "cleanPrice/getTitle?type=%s";

    /**
     * 检查支付密码
     */
    public static final String API_POST_PAY_PWD                = BASE_URL + "user/checkPassword?";

    public static final String API_GET_LOGIN_INFO               = BASE_URL + "/user/sns?snsid=%s";
    /**
     * 账单
     */
    public static final String API_GET_BILL_LIST               = BASE_URL + "payAccount/bills?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
    /**
     * 积分账单
     */
    public static final String API_GET_INTEGRAL_BILL_LIST               = BASE_URL + "user/pointsMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&recordType=%s";
    /**
     * 用户信息
     */
    public static final String API_GET_USER_ADDRESS_INFO               = BASE_URL + "user/personInfo?";
    /**
     * 用户档案获取
     */
    public static final String API_GET_USER_ARCHIVES_INFO               = BASE_URL + "user/personalDataDetail?";
    /**
     * 个人中心优惠券数量
     */
    public static final String API_GET_USER_VOUCHER_COUNT_INFO               = BASE_URL + "voucher/count?lt-id=%s&lt-token=%s";
    /**
     * 用户基本信息
     */
    public static final String API_GET_USER_BASE_INFO               = BASE_URL + "user/personInfo?lt-id=%s&lt-token=%s";
    /**
     * 是否可申请退款
     */
    public static final String API_POST_IS_REFUND_APPLY                   = BASE_URL + "refund/applyIsOk?";
    /**
     *退款
     */
    public static final String API_POST_REFUND_APPLY                   = BASE_URL + "order/refund?";
    /**
     * Posted by postRefundApplyPass, which sends its rId argument under the key order_id.
     */
    public static final String API_POST_REFUND_APPLY_PASS                   = BASE_URL + "refund/applyPass?";
    /**
     * Four %s slots filled by getRefundList: user id, token, page number and size.
     */
    public static final String API_GET_REFUND_LIST                    = BASE_URL + "order/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
    /**
     * 我的优惠券
     */
    public static final String API_GET_MY_VOUCHER_INFO               = BASE_URL + "voucher/list?lt-id=%s&lt-token=%s&no=%s&size=%s";
    /**
     * 商品评价
     */
    public static final String API_GET_GOODS_REVIEW                = BASE_URL + "orderReview/list?goods_id=%s&pageNo=%s&size=%s";
    /**
     * 商品销量
     */
    public static final String API_GET_GOODS_SALES                = BASE_URL + "goods/sales?goods_id=%s&pageNo=%s&size=%s";
    /**
     * Filled by getMaterialInfo with user id, token, page and size, in that order. Its replies
     * share code 220 with getCompanyInfo.
     */
    public static final String API_GET_MATERIAL_INFO                   = BASE_URL + "shop/random?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    /**
     * 公司动态
     */
    public static final String API_GET_COMPANY_INFO               = BASE_URL + "user/getPushListForAndroid?pageNo=%s&size=%s";

    /**
     * 是否可购买
     */
    public static final String API_GETI_IS_CAN_BUY               = BASE_URL + "cart/canBuy?lt-id=%s&lt-token=%s&goods_id=%s&provice=%s&city=%s";

    /**
     * 确认退款
     */
    public static final String API_POST_REFUND_APPLY_SURE                   = BASE_URL + "refund/sure?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * 订单锁定
     */
    public static final String API_GET_ORDER_LOCK               = BASE_URL + "order/lock?order_id=%s";

    /**
     * 订单解锁
     */
    public static final String API_GET_ORDER_UNLOCKING               = BASE_URL + "order/unlock?order_id=%s";

    /**
     * 已完成的预约列表
     */
    public static final String API_GET_COMPLETED_ORDER               = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&status=FINISHED";
    /**
     * 预约列表
     */
    public static final String API_GET_UNCOMPLETED_ORDER               = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";
    /**
     * 售后申请
     */
    public static final String API_POST_AFTER_SALES_APPLY                    = BASE_URL + "afterSales/apply?";
    /**
     * 订单详情
     */
    public static final String API_GET_ORDER_DETAIL_INFO               = BASE_URL + "order/detail?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * 售后列表
     */
    public static final String API_GET_AFTER_SALES_LIST                = BASE_URL + "afterSales/list?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
    /**
     * 货到付款
     */
    public static final String API_POST_PAY_AFTER_DELIVERY              = BASE_URL + "pay/cashOnDelivery?";
    /**
     * 余额支付
     */
    public static final String API_POST_PAY_AFTER_INFO                   = BASE_URL + "pay/restmoney?";
    /**
     * 退货收货人信息
     */
    public static final String API_GET_CONSIGNEE_INFO_SUCESS = BASE_URL + "refund/getAddress?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * 积分支付
     */
    public static final String API_POST_INTEGRAL_PAY_AFTER_INFO                   = BASE_URL + "order/pointsPay?";
    /**
     * 退款状态
     */
    public static final String API_POST_REFUND_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";
    /**
     * 退货退款状态
     */
    public static final String API_POST_REFUND_OF_GOODS_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";
    /**
     * 撤销退款
     */
    public static final String API_POST_REFUND_APPLY_REPEAL                     = BASE_URL + "refund/cancel?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     *属性值
     */
    public static final String API_GET_GOOD_ATTR_INFO                     = BASE_URL + "goods/speces?lt-id=%s&lt-token=%s&goods_id=%s";
    /**
     *规格库存
     */
    public static final String API_POST_ATTR_GET_RESTNUM                     = BASE_URL + "goods/num?";

    /**
     *请求升级
     */
    public static final String UPDATA_VERSION_INFO                   = BASE_URL + "system/upgrade?";
    /**
     * 请求nickname
     */
    public static final String API_POST_NICK_NAME_INFO                = BASE_URL + "user/updateNickname?";
    /**
     *图片上传
     */
    public static final String API_POST_PICTURE_INFO                = BASE_URL + "aliYunOss/upload?";
    /**
     * 衣物价格列表
     */
    public static final String API_GET_CLOTHES_LIST_INFO             = BASE_URL + "cleanPrice/list?categoryId=%s&city=%s";
    /**
     * Complete literal template outside BASE_URL, with two %s slots: the id first, then the uid.
     */
    public static final String API_GET_DELICIOUS_FOOD_DETAIL             = "http://dev.recipes.example/api/caipu/Module_data?id=%s&uid=%s&os=android";
    /**
     * 微信openid
     */
    public static final String API_GET_WEIXIN_OPENID  = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    /**
     * 众筹介绍
     **/
    public static final String API_GET_CROWD_FUNDING_INTRODUCTION = BASE_URL + "crowdFunding/intro?";
    /**
     * 众筹评价
     */
    public static final String API_POST_ORDER_CROWDFUNDING_EVA          = BASE_URL + "crowdFunding/review?";

    /**
     * 众筹订单
     */
    public static final String API_GET_ORDER_CROWDFUNDING_URL          = BASE_URL + "crowdFunding/personal_orders?lt-id=%s&lt-token=%s&no=%s&size=%s";
    /**
     * 是否可申请众筹退款
     */
    public static final String API_POST_IS_CAN_DRAWBACK              = BASE_URL + "crowdRefund/applyIsOk?";
    /**
     * 众筹退款申请
     */
    public static final String API_POST_DRAWBACK               = BASE_URL + "crowdRefund/apply?";

    /**
     * The callback is stored before get runs because get copies mCallback at call time. Calling
     * get first would send the reply to whichever callback the previous request left in the slot.
     */
    public static void getPhoneCode(String phone, String type, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_PHONE_CODE, phone, type);
        get(URL, Constant.API_GET_PHONE_CODE_SUCCESS);
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param vercode
     * @param callBack
     */
    public static void postCodeLogin(String mobile, String vercode, GetResultCallBack callBack) {
        // Uses the same path ("user/login?") and the same result code 286 as postPasswordLogin.
        // The two differ only in sending vercode instead of password, so a receiver of 286 cannot
        // tell which login form produced the reply.
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("mobile", mobile);
        post.put("vercode", vercode);
        post(API_POST_LOGIN_BY_CODE_INFO, post, 286);
    }

    /**
     * 账号切换
     * @param callBack
     */
    public static void switchInviteCode(GetResultCallBack callBack) {
        mCallback = callBack;
        // String.format with no arguments returns the template unchanged as long as it holds no
        // '%' sequence. BASE_URL comes from a system property, so a property value containing '%'
        // would be parsed as a format specifier here. The same applies to the other argument-free
        // format calls below.
        final String URL = String.format(API_GET_SWITCH_INVITE_CODE);
        get(URL, 209);
    }

    /**
     * 最新招聘
     * @param callBack
     */
    public static void getRecruitInfo(GetResultCallBack callBack) {
        // Result code 288 is also used by postCommitUerInfoAddApi and getVoucherCountInfo. A
        // callback shared across those calls sees the same code for three different replies.
        mCallback = callBack;
        final String URL = String.format(API_GET_RECRUIT_CODE);
        get(URL, 288);
    }

    /**
     * 课程统计
     * @param callBack
     */
    public static void postCourseStatistics(String pageSize, String pageNo, String uId,  String token,GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        // This endpoint takes the paging values under size and no, while postCourseTask uses
        // pageSize and pageNo. In the signature the page size comes before the page number. The
        // reply code is 304.
        post.put("size", pageSize);
        post.put("no", pageNo);
        post.put("lt-id", uId);
        post.put("lt-token", token);

        post(API_GET_COURSE_STATICTAS_CODE, post, 304);
    }
    /**
     * 课程统计详情
     * @param callBack
     */
    public static void postCourseStatisticsDetail(String id, String pageId, String uId,  String token,GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        // Sends the statistics id together with the session pair. The reply code is 305.
        post.put("id", id);
        post.put("lt-id", uId);
        post.put("lt-token", token);

        post(API_GET_COURSE_STATICTAS_DETAIL_CODE, post, 305);
    }
    /**
     * 作业列表
     * @param callBack
     */
    public static void postCourseTask(String pageSize, String pageNo, String uId,  String token,GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        // Paging keys here are pageSize and pageNo. The reply arrives as 306.
        post.put("pageSize", pageSize);
        post.put("pageNo", pageNo);
        post.put("lt-id", uId);
        post.put("lt-token", token);

        post(API_GET_COURSE_TASK_CODE, post, 306);
    }
    /**
     *作业
     */
    public static void getTaskDetail(String uId, String token, String id, GetResultCallBack callBack) {
        // Posts the session pair and the homework id. The reply is reported as 201.
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post.put("id", id);
        post(API_GET_TASK_INFO_DETAIL, post, 201);
    }
    /**
     *就业协议和劳务合同
     */
    public static void getInauguralgreementADetail(String type, GetResultCallBack callBack) {
        // The only parameter sent is the type, with no session fields. The reply code is 201.
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("type", type);
        post(API_GET_INAUGURAL_AGREEMENT_DETAIL, post, 201);
    }
    /**
     *就业协议和劳务合同
     */
    public static void getContractDetail(String uId, String token,String type, GetResultCallBack callBack) {
        // Sends the same type key as getInauguralgreementADetail plus the session pair, to the
        // contract endpoint, again with code 201.
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post.put("type", type);
        post(API_GET_CONTRACT_INFO_DETAIL, post, 201);
    }
    /**
     *作业
     */
    public static void postTaskWithPicture(String uId, String token, String mark, String order_id, String task_id, String content, String images, String speces, GetResultCallBack callBack) {
        // images is passed through as one prepared string; this method builds no list. The task id
        // goes under id, and the reply code is 201.
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post.put("content", content);
        post.put("images", images);
        post.put("id", task_id);

        post(API_GET_COMMIT_COURSE_TASK_CODE, post, 201);
    }
    /**
     *评价
     */
    public static void postCourseReviewWithPicture(String uId, String token, String mark, String order_id, String goods_id, String content, String images, String speces, GetResultCallBack callBack) {
        // The review text is sent under class_evaluate and goods_id under id. The images string is
        // passed as given. The reply code is 201.
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post.put("class_evaluate", content);
        post.put("images", images);
        post.put("id", goods_id);
        post(API_GET_COMMIT_COURSE_REVIEW_CODE, post, 201);
    }
    /**
     * 课程评价
     * @param szie
     * @param pageId
     * @param callBack
     */
    public static void getCourseReviewList(String uId , String token, String type, String status, int pageId, int szie ,GetResultCallBack callBack) {
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        // A status of "delete" switches the call to deletion and reuses pageId as the review id.
        // For example, pageId 57 deletes review 57 with code 303 and sends no paging. Any other
        // status, null included, lists page pageId with szie rows under code 302.
        if("delete".equals(status)){
            post.put("id", pageId +"");
            post(API_GET_DELETE_CLASS_REVIEW_INFO, post, 303);
        }else {
            post.put("pageNo", pageId +  "");
            post.put("pageSize", szie +  "");
            post(API_GET_CLASS_REVIEW_LIST_INFO, post, 302);
        }
    }
    /**
     * 课程明细或系统消息
     *
     * @param uId
     * @param token
     * @param status
     *
     * @param size
     * @param callBack
     */
    public static void getclassDetailList( String uId, String token, String data, String status, int current, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post.put("pageNo", current + "");
        post.put("pageSize", size + "");
        // data equal to "class_list" wins over status: it lists class details with code 307 even
        // when status is "delete". Otherwise "delete" sends current as the message id to the
        // delete endpoint with code 303, keeping the paging keys in the map. Anything else lists
        // system messages with code 302.
        if ("class_list".equals(data)) {
            post(API_GET_CLASS_DETAIL_LIST_INFO, post, 307);
        }else if("delete".equals(status)){
            post.put("id", current+"");
            post(API_GET_DELETE_SYSTEM_NEWS_INFO, post, 303);
        }else {
            post(API_GET_SYSTEM_NEWS_INFO, post, 302);
        }
    }

    /**
     * 根据订单ID获取支付宝参数
     * @param callBack
     */
    public static void getAlipayPayParms(String uId, String token, String orderId, GetResultCallBack callBack) {
        // Session and order id ride in the query string. The reply code 289 is shared with
        // getUerInfoApi.
        mCallback = callBack;
        final String URL = String.format(API_GET_ALIPAY_PAY_PARMS, uId, token, orderId);
        get(URL, 289);
    }
    /**
     * 获取充值支付宝参数
     * @param callBack
     */
    public static void getAlipayRechargeParms(String uId, String token, String orderId, GetResultCallBack callBack) {
        // Same three slots as getAlipayPayParms but a different endpoint. The reply code 230 is
        // shared with postForgetPwd and postUserFindBackPwd.
        mCallback = callBack;
        final String URL = String.format(API_GET_ALIPAY_RECHARGE_PARMS, uId, token, orderId);
        get(URL, 230);
    }

    /**
     * 账号登录
     *
     * @param login_name
     * @param login_pwd
     * @param callBack
     */
    public static void postPasswordLogin(String login_name, String login_pwd, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        // The login name is sent under the key mobile, the same key postCodeLogin uses.
        post.put("mobile", login_name);
        post.put("password", login_pwd);
        post(API_POST_LOGIN_BY_PASSWORD_INFO, post, 286);
    }

    /**
     * 获取找回密码验证码
     * @param phone
     * @param callBack
     */
    public static void getPhoneCodeFindPwd(String phone, GetResultCallBack callBack) {
        mCallback = callBack;
        // Fixes the code type to a literal instead of taking it from the caller. Success is
        // reported with Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS rather than the code
        // getPhoneCode uses.
        final String URL = String.format(API_GET_PHONE_CODE, phone, "GTE_BACK_PWD");
        get(URL, Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS);
    }


    /**
     * 忘记密码
     * @param mobile
     * @param callBack
     */
    public static void postForgetPwd(String  mobile , String pwd, String vercode, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> post = new HashMap<String, String>();
        post.put("mobile", mobile);
        // Sends the new password under password, whereas postUserFindBackPwd posts to the same
        // endpoint under newpwd. Both report 230.
        post.put("password", pwd);
        post.put("vercode", vercode);

        post(API_POST_FIND_PWD_INFO, post, 230);
    }
    /**
     * 注册时查询可用的开班城市
     *
     * @param callBack
     */
    public static void getCitysList(GetResultCallBack callBack) {
        // Fetched without session fields. The reply code is 205.
        mCallback = callBack;
        final String URL = String.format(API_GET_CITYS_LIST);
        get(URL, 205);
    }
    /**
     * 用户注册接口
     *
     * @param callBack
     */
    public static void postUserRegister(String  name, String pwd, String mobile, String vercode, String recommend,String identity_id, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("password", pwd);
        post.put("mobile", mobile);
        post.put("vercode", vercode);
        // The inviter mobile is added only when recommend is neither null nor empty, as
        // TextUtils.isEmpty decides, so the key is absent rather than blank when there is no
        // inviter. The reply is reported as 207.
        if (!TextUtils.isEmpty(recommend)) {
            post.put("inviter_mobile", recommend);
        }
        post(API_POST_USER_REGISTER_INFO, post, 207);
    }



    /**
     * 身份列表
     *
     * @param callBack
     */
    public static void getUserIdentity(GetResultCallBack callBack) {
        mCallback = callBack;
        // Sent through get despite the POST-style constant name. Code 287 is also the non-refresh
        // code of getGuessLikeList.
        final String URL = String.format(API_POST_USER_INDENTITY_INFO);
        get(URL, 287);
    }


    /**
     * 退出登录
     *
     * @param uId
     * @param token
     * @param callBack
     */
    public static void postUserLogOut(String uId, String token, GetResultCallBack callBack) {
        // Sends only the session pair. The reply code is 231.
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post(API_POST_LOGOUT_INFO, post, 231);
    }

    /**
     * 忘记密码
     * @param phone
     * @param code
     * @param pwd
     * @param callBack
     */
    public static void postUserFindBackPwd(String phone, String code, String pwd, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("mobile", phone);
        post.put("vercode", code);
        // Same endpoint and code 230 as postForgetPwd, but the new password goes under newpwd.
        post.put("newpwd", pwd);
        post(API_POST_FIND_PWD_INFO, post, 230);
    }
    /**
     * 修改密码
     *
     * @param uId
     * @param token
     * @param old_psw
     * @param new_psw
     * @param callBack
     */
    public static void postUserModifyPwd(String uId, String token, String old_psw, String new_psw, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        // The old and new passwords go under oldpwd and newpwd next to the session pair. The reply
        // code is 200.
        post.put("oldpwd", old_psw);
        post.put("newpwd", new_psw);
        post(API_POST_MODIFY_PWD_INFO, post, 200);
    }

    /**
     * 获取轮播广告列表
     *
     * @param callBack
     */
    public static void getBannerList(GetResultCallBack callBack) {
        // Banner list without session fields. The reply code is 206.
        mCallback = callBack;
        final String URL = String.format(API_GET_BANNER_LIST);
        get(URL, 206);
    }

    /**
     * 获取商品分类列表
     *
     * @param uid
     * @param type
     * @param callBack
     */
    public static void getGoodsCategoryList(String uid, String type, String level, String category, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("type", type);
        // level picks the endpoint. "2" sends category as super_id to the second-level list with
        // code 233. "3" sends it to the third-level list with code 258. Any other value, null
        // included, requests first-level categories with only type and code 232.
        if ("2".equals(level)) {
            post.put("super_id", category);
            post(API_GET_GOODS_CATEGORY_SECOND_LIST, post, 233);
        } else if ("3".equals(level)) {
            post.put("super_id", category);
            post(API_GET_GOODS_CATEGORY_THREE_LIST, post, 258);
        } else {
            post(API_GET_GOODS_CATEGORY_FIRST_LIST, post, 232);
        }

    }

    /**
     * 获取首页商品分组
     *
     * @param callBack
     */
    public static void getGoodsGroupingAPI(GetResultCallBack callBack) {
        mCallback = callBack;
        // Argument-free template. The reply code is 234.
        final String URL = String.format(API_GET_GOODS_GROUPING_LIST);
        get(URL, 234);
    }

    /**
     * 获取公告列表
     *
     * @param callBack
     */
    public static void getNoticeList(GetResultCallBack callBack) {
        mCallback = callBack;
        // Argument-free template. The reply code is 284.
        final String URL = String.format(API_GET_NOTICE_LIST);
        get(URL, 284);
    }

    /**
     * 获取新品列表
     *
     * @param callBack
     */
    public static void getNewsGoodsList(int pageNo, int pageSize, GetResultCallBack callBack) {
        mCallback = callBack;
        // pageNo and pageSize are ints formatted with %s: 1 and 10 end the URL with
        // newGoods?pageNo=1&pageSize=10. The reply code is 283.
        final String URL = String.format(API_GET_NEW_GOODS_LIST, pageNo, pageSize);
        get(URL, 283);
    }

    /**
     * 获取猜你喜欢列表
     *
     * @param callBack
     */
    public static void getGuessLikeList(int pageNo, int pageSize, String tag, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_GUESS_LIKE_LIST, pageNo, pageSize);
        // Both branches fetch the same URL; only the code differs, 285 when tag is "refresh" and
        // 287 otherwise. This lets the receiver tell a reload from an appended page.
        if ("refresh".equals(tag)) {
            get(URL, 285);
        } else {
            get(URL, 287);
        }
    }

    /**
     * 获取广告详情
     *
     * @param callBack
     */
    public static void getBannerDetail(String id, GetResultCallBack callBack) {
        mCallback = callBack;
        // The id fills the single slot. The reply is reported as 201.
        final String URL = String.format(API_GET_BANNER_DETAIL, id);
        get(URL, 201);
    }

    /**
     * 获取商家动态
     *
     * @param callBack
     */
    public static void getCompanyInfo(int page, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        // page and size fill the two slots in order. Code 220 is shared with getMaterialInfo.
        final String URL = String.format(API_GET_COMPANY_INFO, page, size);
        get(URL, 220);
    }

    /**
     * 新闻资讯
     *
     * @param callBack
     */
    public static void getMaterialInfo(String uid, String token, int page, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_MATERIAL_INFO, uid, token, page, size);
        get(URL, 220);
    }
    /**
     * 直播地址
     *
     * @param callBack
     */
    public static void getTelecastInfo(String uid, String token, String page, String size, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_TELECAST_INFO, uid, token, page, size);
        get(URL, 201);
    }

    /**
     * 获取商家动态详情
     *
     * @param id
     * @param callBack
     */
    public static void getCompanyInfoDetail(String id, GetResultCallBack callBack) {
        mCallback = callBack;
        // The id fills the single slot. The reply is reported as 201.
        final String URL = String.format(API_GET_COMPANY_INFO_DETAIL, id);
        get(URL, 201);
    }

    /**
     * 获取个人中心用户信息
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void getUserInfo(String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        // Uses the same template as getUserBaseInfo. The two fetch identical URLs and differ only
        // in the code, 219 here and 224 there.
        final String URL = String.format(API_GET_USER_BASE_INFO, uid, token);
        get(URL, 219);
    }

    /**
     * 系统消息
     *
     * @param uId
     * @param token
     * @param status
     * @param type
     * @param size
     * @param callBack
     */
    public static void getSystemNews(String uId, String token, String type, String status, int current, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post.put("pageNo", current + "");
        post.put("size", size + "");
        post.put("type", type);
        // Unlike getclassDetailList, this method sends the page size under size and always
        // includes type. A status of "delete" reuses current as the message id and posts to the
        // delete endpoint with code 303. Any other status lists messages with code 302.
        if ("delete".equals(status)) {
            post.put("id", current+"");
            post(API_GET_DELETE_SYSTEM_NEWS_INFO, post, 303);
        }else {
            post(API_GET_SYSTEM_NEWS_INFO, post, 302);
        }

    }

    /**
     * 获取衣服标题
     *
     * @param type
     * @param callBack
     */
    public static void getWashClothesTitle(String type, GetResultCallBack callBack) {
        mCallback = callBack;
        // type fills the single slot. The reply code is 208.
        final String URL = String.format(API_GET_WASH_CLOTHES_TITLE, type);
        get(URL, 208);
    }
    /**
     * 获取首页商品分类
     *
     * @param type
     * @param callBack
     */
    public static void getIndexGoodsCategoryList(String categoryId, String type, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("type", type);
        // Only an exactly empty categoryId selects the first-level endpoint. Any other value, null
        // included, is both posted as super_id and formatted into the second-level template, so
        // null yields the text "null" in the URL. Both paths report 232.
        if ("".equals(categoryId)) {
            URL = API_GET_GOODS_CATEGORY_FIRST_LIST;
        } else {
            post.put("super_id", categoryId);
            URL = String.format(API_GET_INDEX_GOODS_CATEGORY_LIST, categoryId);
        }

        post(URL, post, 232);
    }

    /**
     * 预约时间
     *
     * @param callBack
     */
    public static void getBookingTime(GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_BOOKING_TIME);
        get(URL, 212);
    }
    /**
     * 当前时间
     *
     * @param callBack
     */
    public static void getCurrentTime(GetResultCallBack callBack) {
        mCallback = callBack;
        // Same URL as getBookingTime. Only the result code 213 differs.
        final String URL = String.format(API_GET_BOOKING_TIME);
        get(URL, 213);
    }

    /**
     * 意见反馈接口
     *
     * @param uId
     * @param token
     * @param mes
     * @param callBack
     */
    public static void postSuggestInfo(String uId, String token, String mes, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        // The feedback text goes under content. The reply code is 201.
        post.put("content", mes);
        post(API_POST_SUGGEST_INFO, post, 201);
    }
    /**
     * 投诉接口
     *
     * @param uId
     * @param token
     * @param content
     * @param category
     * @param callBack
     */
    public static void postCompliantInfo(String uId, String token, String content, String category, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post.put("content", content);
        // category is sent next to content. The reply code is 201, the same as the feedback call.
        post.put("category", category);
        post(API_POST_COMPLAINT_INFO, post, 201);
    }


    /**
     * 设置默认地址
     *
     * @param uid
     * @param token
     * @param addId
     * @param callBack
     */

    public static void setDefaultAddress(String uid, String token, String addId, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // The address id goes under address_id. The reply code is 210.
        post.put("address_id", addId);
        post(API_GET_ADDRESS_DEFAULT_URL, post, 210);

    }

    /**
     * 规则说明
     *
     * @param callBack
     */
    public static void getRuleInstruction(GetResultCallBack callBack) {
        // Code 203 is shared with getIntroduceFunctionInfo and getCommonProblemInfo, so the
        // receiver distinguishes them only by which callback it registered.
        mCallback = callBack;
        get(API_GET_RELUS, 203);

    }

    /**
     * 获取个人邀请二维码
     *
     * @param uId
     * @param token
     * @param callBack
     */
    public static void getRecommendInviter(String uId, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        post(API_GET_H5_URL, post, 201);
    }

    /**
     * 确认提现
     */
    public static void postConfirmWithdrawal(String userName , String account, String type,String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("account_name", userName);
        post.put("account", account);
        post.put("account_type", type);
        post.put("lt-id", uid);
        post.put("lt-token", token);
    }

    /**
     * 我的推荐总金额
     *
     * @param uId
     * @param token
     * @param callBack
     */
    public static void postSumReward(String uId, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        // Code 221 is also how postUploadAvator reports a successful upload.
        post(API_POST_SUMREWARD_INFO, post, 221);
    }

    /**
     * 我的推荐详细
     *
     * @param pageSize
     * @param pageNo
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postMyRecommendDetail(String pageSize, String pageNo, String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        // Paging goes under size and no, with the size argument first. The reply code is 223.
        post.put("size", pageSize);
        post.put("no", pageNo);
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post(API_POST_MYRECOMMENDDETAIL_INFO, post, 223);

    }

    /**
     * 记录详细
     *
     * @param pageSize
     * @param pageNo
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postMyRewardDetail(String pageSize, String pageNo, String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        // Same paging keys as postMyRecommendDetail. Code 222 is shared with
        // postModifyUserBaseInfo and postModifyNick.
        post.put("size", pageSize);
        post.put("no", pageNo);
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post(API_POST_MYREWARDDETAIL_INFO, post, 222);

    }

    /**
     * 记录详细
     *
     * @param pageSize
     * @param pageNo
     * @param uid
     * @param token
     * @param callBack
     */
    public static void MyAwardsNumberDetail(String pageSize, String pageNo, String uid, String token, String recordType, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        // Appending "" leaves a String unchanged except that null becomes the text "null".
        // recordType is sent under level. The path is the same as postMyRewardDetail, but the code
        // here is 251.
        post.put("pageNo", pageNo +"");
        post.put("size", pageSize +"");
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("level", recordType);
        post(API_POST_AWARDS_NUMBER_INFO, post, 251);

    }


    /**
     * 课程表
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void getIntroduceFunctionInfo(String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // Posts only the session pair. The reply code is 203.
        post(INTRODUCE_FUNCTION_INFO, post, 203);

    }

    /**
     * 常见问题
     *
     * @param callBack
     */
    public static void getCommonProblemInfo(GetResultCallBack callBack) {
        mCallback = callBack;
        get(COMMOM_PROBLEM_INFO, 203);

    }

    /**
     * 升级检查接口
     *
     * @param version
     * @param callBack
     */
    public static void postUpdateVersionInfo(String version, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("version_code", version);
        // target is always CUSTOMER, and the caller's version goes under version_code. The reply
        // code is 201.
        post.put("target", "CUSTOMER");
        post(UPDATA_VERSION_INFO, post, 201);
    }

    /**
     * 账单
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void getBillList(String uid, String token, int pageNo, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        // Four slots in order: user id, token, page and size. With pageNo 2 and size 20 the query
        // ends pageNo=2&size=20. The reply code is 201.
        final String URL = String.format(API_GET_BILL_LIST, uid, token, pageNo, size);
        get(URL, 201);
    }
    /**
     * 积分账单
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void getIntegralBillListApi(String uid, String token, int pageNo, int size, String recordType, GetResultCallBack callBack) {
        mCallback = callBack;
        // Five slots; recordType fills the last one, recordType. The reply code is 201.
        final String URL = String.format(API_GET_INTEGRAL_BILL_LIST, uid, token, pageNo, size, recordType);
        get(URL, 201);
    }

    /**
     * 充值卡充值
     *
     * @param password 充值卡号
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postMyRechargeCard(String password, String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("password", password);
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // The card value goes under password with the session pair. The reply code is 201.
        post(API_POST_RECHARGE_CARD, post, 201);
    }

    /**
     * 提交地址详情
     *
     * @param uid
     * @param token
     * @param addressId
     * @param cityId
     * @param name
     * @param mobile
     * @param address
     * @param lat
     * @param lng
     * @param callBack
     */
    public static void postModifyAddressInfo(String uid, String token, String addressId, String cityId, String name, String mobile,
                                             String address, String lat, String lng, String province, String city, String area, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("city_id", cityId);
        post.put("name", name);
        post.put("mobile", mobile);
        post.put("address", address);
        post.put("lat", lat);
        post.put("lng", lng);
        post.put("province", province);
        post.put("city", city);
        post.put("area", area);
        // A non-empty addressId is sent twice, once as aid and once as address_id, by this check
        // and the next. A null or empty addressId sends neither key.
        if (!TextUtils.isEmpty(addressId)) {
            post.put("aid", addressId);
        }

        // A non-empty addressId routes to the edit endpoint; otherwise a new address is added.
        // Both report 201, so the receiver cannot tell add from edit by the code alone.
        if (!TextUtils.isEmpty(addressId)) {
            post.put("address_id", addressId);
            post(API_POST_MODIFY_ADDRESS, post, 201);
        } else {
            post(API_POST_ADD_ADDRESS, post, 201);
        }

    }

    /**
     * 删除地址
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postDelAddressInfo(String uid, String token, String addId, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("address_id", addId);
        // The reply code is 211.
        post(API_POST_DEL_ADDRESS, post, 211);
    }

    /**
     * 预约
     *
     * @param uid
     * @param token
     * @param username
     * @param mobile
     * @param address
     * @param lat
     * @param lng
     * @param category
     * @param time
     * @param remark
     * @param addr_id
     * @param callBack
     */
    public static void postReserverInfo(String uid, String token, String username, String mobile,
                                        String address, String lat, String lng, String category, String time,
                                        String remark, String addr_id, GetResultCallBack callBack
    ) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("username", username);
        post.put("mobile", mobile);
        post.put("address", address);
        post.put("lat", lat);
        post.put("lng", lng);
        post.put("category", category);
        post.put("time", time);
        post.put("remark", remark);
        post.put("addr_id", addr_id);
        // Every argument is sent as given under its own key. The reply code is 201.
        post(API_POST_RESERVER_INFO, post, 201);
    }

    /**
     * 取消预约
     *
     * @param uid
     * @param token
     * @param id
     * @param callBack
     */
    public static void postCancelOrder(String uid, String token, String id, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // The reservation id is sent under order_id. The reply code is 218.
        post.put("order_id", id);
        post(API_POST_CANCEL_ORDER, post, 218);
    }
    /**
     * 提交反馈、评价
     *
     * @param uid
     * @param order_id
     * @param callBack
     */
    public static void postOrderEvaInfoWithPicture(String uid, String token,  String mark, String order_id,String goods_id, String content, String images, String speces, GetResultCallBack callBack) {
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("mark", mark);
        post.put("order_id", order_id);
        post.put("goods_id", goods_id);
        post.put("content", content);
        post.put("images", images);
        post.put("speces", speces);
        // All eight fields are sent, including mark and speces. The reply code is 201.
        post(API_POST_ORDER_EVALUATION, post, 201);
    }
    /**
     * 作品提交
     *
     * @param uid
     * @param order_id
     * @param callBack
     */
    public static void postSubmissionApiWithPicture(String uid, String token,  String mark, String order_id,String goods_id, String content, String images, String speces, GetResultCallBack callBack) {
        mCallback = callBack;
        final Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("content", content);
        post.put("images", images);
        // Shares the result code 201 with the evaluation call above.
        post(API_POST_SUBMISSION, post, 201);
    }
    /**
     * 实名认证提交
     *
     * @param uid
     * @param token
     * @param name
     * @param company
     * @param callBack
     */
    public static void postCertificationInfo(String uid, String token, String name, String company, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("real_name", name);
        post.put("company_name", company);
        // The name and company go under real_name and company_name. The reply code is 201.
        post(API_POST_CERTIFICATION, post, 201);
    }


    /**
     * The template fixes status=FINISHED in its query and takes four values: user id, token, page
     * and size. The reply code is 215.
     */
    public static void getCompletedOrderList(String uid, String token, int pageNo, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_COMPLETED_ORDER, uid, token, pageNo, size);
        get(URL, 215);
    }

    /**
     * The order id is the only query value. The reply code is 276.
     */
    public static void getOrderLock(String orderId, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_ORDER_LOCK, orderId);
        get(URL, 276);
    }

    /**
     * Mirrors getOrderLock on the unlock path. The reply code is 277.
     */
    public static void getOrderUnlocking(String orderId, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_ORDER_UNLOCKING, orderId);
        get(URL, 277);
    }

    /**
     * The callback parameter has a different name but is stored in the same shared slot. The reply
     * code is 201.
     */
    public static void getOrderDetailInfo(String uid, String token, String orderId, GetResultCallBack OrderDetailCallBack) {
        mCallback = OrderDetailCallBack;
        final String URL = String.format(API_GET_ORDER_DETAIL_INFO, uid, token, orderId);
        get(URL, 201);

    }


    /**
     * 获取物流信息
     *
     * @param uid
     * @param token
     * @param express_company
     * @param express_code
     * @param logisticsCallBack
     */
    public static void getLogisticsInformationInfo(String uid, String token, String express_company, String express_code, GetResultCallBack logisticsCallBack) {
        mCallback = logisticsCallBack;
        Map<String, String> post = new HashMap<>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("express_company", express_company);
        post.put("express_code", express_code);
        // The express company and code are posted next to the session pair. The reply code is 254.
        post(API_GET_LOGISTICS_INFORMATION_INFO, post, 254);
    }

    /**
     * 充值接口
     *
     * @param uid
     * @param token
     * @param voucherMoney
     * @param beforePayCallBack
     */

    public static void postPayBeforeRecharge(String uid, String token, String voucherMoney, GetResultCallBack beforePayCallBack) {
        mCallback = beforePayCallBack;
        Map<String, String> post = new HashMap<>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("money", voucherMoney);


        // The amount goes under money. The reply code is 216.
        post(API_POST_PAY_BEFORE_RECHARGE_INFO, post, 216);
    }


    /**
     * 支付后接口
     *
     * @param uid
     * @param token
     * @param totalMoney
     * @param afterPayCallBack
     */

    public static void postPayAfterInfo(String uid, String token, String orderId, String totalMoney, GetResultCallBack afterPayCallBack) {
        mCallback = afterPayCallBack;
        Map<String, String> post = new HashMap<>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", orderId);

        // An empty totalMoney selects cash on delivery and sends no pay_money; any other value
        // pays from balance and sends pay_money. Both report 217. A null totalMoney throws
        // NullPointerException here after mCallback has already been replaced.
        if (totalMoney.isEmpty()) {
            post(API_POST_PAY_AFTER_DELIVERY, post, 217);
        } else {
            post.put("pay_money", totalMoney);
            post(API_POST_PAY_AFTER_INFO, post, 217);
        }

    }

    /**
     * 客服电话
     *
     * @param getResultCallBack
     */
    public static void getCustomeMobileInfo(GetResultCallBack getResultCallBack) {
        mCallback = getResultCallBack;
        get(API_GET_CUSTOME_MOBILE, 273);
    }
    /**
     * 商品分类
     *
     * @param getResultCallBack
     */
    public static void getGoodsListInfo(GetResultCallBack getResultCallBack) {
        // Categories for the goods list screen. Code 232 is shared with the category-list methods.
        mCallback = getResultCallBack;
        get(API_GET_GOODS_LIST_CATEGORIES, 232);
    }

    /**
     * 商品列表
     *
     * @param getResultCallBack
     */
    public static void getGoodsListInfo(String uid, String token, int pageNo, int pageSize, String catId, String type, GetResultCallBack getResultCallBack) {
        mCallback = getResultCallBack;
        final String URL;
        // A type equal to the hot-course literal uses the hot list and puts catId in its id slot,
        // even when catId is empty. Otherwise a null or empty catId gives the plain goods list,
        // and any other value gives the category-filtered list. Example: catId "12" with another
        // type ends the query with category_id=12.
        if("热点课程".equals(type)){
            URL = String.format(API_GET_HOT_GOODS_CATEGORY_LIST, uid, token, pageNo, pageSize, catId);
        }else if ( TextUtils.isEmpty(catId) ) {
            URL = String.format(API_GET_GOODS_LIST, uid, token, pageNo, pageSize);
        } else {
            URL = String.format(API_GET_GOODS_CATEGORY_FANXIAN_LIST, uid, token, pageNo, pageSize, catId);
        }

        // Goes through getWithCheck, so a reply whose code is not "000" arrives as 405. Code 259
        // is shared with getIsCanBuy.
        getWithCheck(URL, 259);
    }

    /**
     * 获取商品信息
     *
     * @param id
     * @param callBack
     */
    public static void getGoodsListDetailInfo(String id, GetResultCallBack callBack) {
        // The template has the same path as getGoodsDetail's, but this method reports 235.
        mCallback = callBack;
        get(String.format(API_GET_GOODS_LIST_DETAIL, id), 235);
    }

    /**
     * 获取商品剩余数量
     *
     * @param uid
     * @param token
     * @param goods_id
     * @param callBack
     */
    public static void getGoodsRestNumber(String uid, String token, String goods_id, GetResultCallBack callBack) {
        // Three slots: user id, token and the goods ids. The reply code is 266.
        mCallback = callBack;
        get(String.format(API_GET_GOODS_REST_NUMBER, uid, token, goods_id), 266);
    }

    /**
     * 实名认证说明
     *
     * @param callBack
     */
    public static void getCertificationInstruction(GetResultCallBack callBack) {
        // Fetched without session fields.
        mCallback = callBack;
        get(API_GET_CERTIFICATION_INTRODUCTION, 252);
    }

    /**
     * 众筹介绍 (新品规则), answered under the same type as the certification instruction
     *
     * @param callBack
     */
    public static void getCrowdFundingIntroduction(GetResultCallBack callBack) {
        mCallback = callBack;
        get(API_GET_CROWD_FUNDING_INTRODUCTION, 252);
    }

    /**
     * 是否是我的Favourites
     *
     * @param uid
     * @param token
     * @param goods_id
     * @param callBack
     */
    public static void postIsMyFavourites(String uid, String token, String goods_id, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("goods_id", goods_id);
        // Asks about one goods id. The reply code is 236.
        post(API_POST_IS_MY_FAVOURITES, post, 236);
    }

    /**
     * 添加我的收藏
     *
     * @param uid
     * @param token
     * @param goods_id
     * @param callBack
     */
    public static void postAddMyFavourites(String uid, String token, String goods_id, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("goods_id", goods_id);
        // The reply code is 237.
        post(API_POST_ADD_FAVOURITES, post, 237);
    }

    /**
     * 我的收藏
     *
     * @param uid
     * @param token
     * @param pageNo
     * @param pageSize
     * @param catId
     * @param callBack
     */
    public static void postMyFavourites(String uid, String token, int pageNo, int pageSize,
                                        String catId, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL;

        URL = String.format(API_GET_MINE_COLLECTION_INFO, uid, token, pageNo, pageSize);


        // Uses the checking fetch; code 238 is also what postAddToCarShop reports.
        getWithCheck(URL, 238);
    }

    /**
     * delete收藏商品
     *
     * @param uid
     * @param token
     * @param ids
     * @param callBack
     */
    public static void postDelFromCollect(String uid, String token, String ids, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("goods_id", ids);
        // The ids string goes under goods_id. Code 256 is shared with postCreateOrderBuyNow and
        // postCreateOrder.
        post(API_POST_DEL_COLLECT, post, 256);
    }

    /**
     * 添加商品
     *
     * @param uid
     * @param speces
     * @param goods_number
     * @param goods_price
     * @param goods_id
     * @param token
     * @param callBack
     */
    public static void postAddToCarShop(String uid, String token, String goods_id,
                                        String goods_price, String goods_number, String speces, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("goods_id", goods_id);
        // The price is sent under price and the quantity under count, not under the parameter
        // names.
        post.put("price", goods_price);
        post.put("count", goods_number);
        post.put("speces", speces);
        post(API_POST_ADD_TO_CARSHOP, post, 238);
    }

    /**
     * 获取购物车列表
     *
     * @param uid
     * @param token
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public static void getShopCarList(String uid, String token, int pageNo, int pageSize, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_SHOPCAR_LIST, uid, token, pageNo, pageSize);
        // Uses the checking fetch. The reply code is 239.
        getWithCheck(URL, 239);
    }

    /**
     * delete product from shop cart
     *
     * @param uid
     * @param token
     * @param ids
     * @param callBack
     */
    public static void postDelFromShopCart(String uid, String token, String ids, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("ids", ids);
        // Reports success with a constant from Constant rather than a literal.
        post(API_POST_DEL_SHOP_CART, post, Constant.API_POST_DEL_SHOP_CART_SUCCESS);
    }

    /**
     * 对购物车内的商品数量进行修改
     *
     * @param uid
     * @param token
     * @param num_info
     * @param callBack
     */
    public static void postUpdateGoodsNum(String uid, String token, List<CountBean> num_info,
                                          GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // Only the first CountBean is sent. An empty list throws IndexOutOfBoundsException after
        // mCallback has been replaced and before any request starts. A first entry with cart id 7
        // and num 3 posts cart_id=7 and count=3.
        post.put("cart_id", num_info.get(0).getCartId() + "");
        post.put("count", num_info.get(0).getNum() + "");
        post(API_POST_UPDATE_GOODS_NUM, post, 242);
    }

    /**
     * 立即购买
     *
     * @param uid
     * @param token
     * @param goodsId
     * @param count
     * @param speces
     * @param callBack
     */
    public static void postCreateOrderBuyNow(String uid, String token, String goodsId, String count,
                                             String speces, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("goods_id", goodsId);
        post.put("count", count);
        post.put("speces", speces);
        // Code 256 matches postCreateOrder and postDelFromCollect.
        post(API_POST_CREATE_ORDER_BUY_NOW, post, 256);
    }

    /**
     * 提交订单鉴权
     *
     * @param uid
     * @param token
     * @param ids
     * @param callBack
     */
    public static void postCreateOrder(String uid, String token, String ids, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("ids", ids);
        // The ids string is passed through as given. The reply code is 256.
        post(API_POST_CREATE_ORDER, post, 256);
    }

    /**
     * 提交订单
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postShopCartCalc(String uid, String token, String orderId, String ps_method, List<CartCalcBean> types, String aid,
                                        StudentInfoBean studentInfoBean, String totalMoney, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", orderId);
        // Only the first CartCalcBean is read, for freight and the voucher. An empty list throws
        // before the request starts.
        post.put("freight", types.get(0).getFreight() + "");
        post.put("total_money",  totalMoney);

        Double voucherMoney = types.get(0).getVoucherMoney();
        // The Double is unboxed for this comparison, so a null voucher amount throws
        // NullPointerException. A zero amount sends voucher_money "0" and no voucher_id. Any other
        // amount sends both: 5.5 gives voucher_money "5.5" next to the bean's voucher id.
        if (voucherMoney == 0.0) {
            Log.i("TTLLA","voucherMoney为空");
            post.put("voucher_money", "0");
        }else {
            Log.i("TTLLA","voucherMoney有值");
            post.put("voucher_id", types.get(0).getVoucherId() + "");
            post.put("voucher_money", voucherMoney + "");
        }

        post.put("address_id", aid);

        post(API_POST_SHOP_CART_CALC, post, 243);
    }
    /**
     * 简历
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void getUerResumeInfo(String uid, String token, String orderId, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // Posts only the session pair. The reply code is 301.
        post(API_GET_RESUME_INFO, post, 301);
    }
    /**
     * 提交简历
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postCommitWork(String uid, String token, String recruitId,GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // Code 300 is also how both branches of postCommitEdieResume report.
        post.put("recruit_id", recruitId);
        post(API_POST_COMMIT_RESUME, post, 300);
    }
    /**
     * 简历编辑
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postCommitEdieResume(String uid, String token,ResumePersonInfobean studentInfoBean,
                                            String mAdvantage,
                                            List<ResumeJobExpriencebean> JobExpriencebeanList,List<ResumeEduExpriencebean> eduExpriencebeanList,String aid,String resume_id,GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // The work and education entries are turned into two JSON arrays, each sent as a single
        // string field.
        JSONArray jsonArray = new JSONArray();
        JSONArray eduArray = new JSONArray();
          LogsUtil.normal(""+JobExpriencebeanList.size());
      for(int i=0;i< JobExpriencebeanList.size();i++) {
          LogsUtil.normal(""+JobExpriencebeanList.get(0).toString());
          // 任一字段为空的工作经历不提交
          if (JobExpriencebeanList.get(i).toString().isEmpty() || (JobExpriencebeanList.get(i).getJob_type().isEmpty()) || (JobExpriencebeanList.get(i).getJob_name().isEmpty())){
                continue;
          }
            JSONObject itemObject = new JSONObject();
            try {
                itemObject.put("job_type", JobExpriencebeanList.get(i).getJob_type());
                itemObject.put("job_name", JobExpriencebeanList.get(i).getJob_name());
                itemObject.put("company_name",JobExpriencebeanList.get(i).getCompany_name());
                itemObject.put("department", JobExpriencebeanList.get(i).getDepartment());
                itemObject.put("work_time_begin", JobExpriencebeanList.get(i).getWork_time_start());
                itemObject.put("work_time_end",JobExpriencebeanList.get(i).getWork_time_end());
                itemObject.put("work_content", JobExpriencebeanList.get(i).getWork_content());
                itemObject.put("work_achievement", JobExpriencebeanList.get(i).getWork_achievement());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(itemObject);
        }
        for (int i = 0; i < eduExpriencebeanList.size(); i++) {

            // An education entry is left out when its school is empty. Entries with other fields
            // empty are still sent.
            if  (eduExpriencebeanList.get(i).getSchool().isEmpty() && (eduExpriencebeanList.get(i).getSchool().isEmpty())){
                continue;
            }
            JSONObject itemObject = new JSONObject();
            try {
                itemObject.put("school", eduExpriencebeanList.get(i).getSchool());
                itemObject.put("major", eduExpriencebeanList.get(i).getMajor());
                itemObject.put("education",eduExpriencebeanList.get(i).getEducation());
                itemObject.put("begin_time", eduExpriencebeanList.get(i).getWork_time_start());
                itemObject.put("end_time", eduExpriencebeanList.get(i).getWork_time_end());
                itemObject.put("school_achievement",eduExpriencebeanList.get(i).getSchool_achievement());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            eduArray.put(itemObject);
        }
        // resume_id goes under recruit_id, the key postCommitWork also uses.
        post.put("recruit_id", resume_id);
        post.put("work_experience", jsonArray.toString());
        post.put("edu_experience", eduArray.toString());
        post.put("avatar", studentInfoBean.getAvatar());
        post.put("name", studentInfoBean.getName());
        post.put("sex", studentInfoBean.getSex());
        post.put("worktime", studentInfoBean.getWork_time());
        post.put("birthday", studentInfoBean.getBirthday());
        post.put("advantage", mAdvantage);
        post.put("contact_number", studentInfoBean.getContact_number());
        post.put("age", studentInfoBean.getAge());
        post.put("height", studentInfoBean.getHeight());
        post.put("address", studentInfoBean.getAddress());
        post.put("id_number", studentInfoBean.getIdentity_numaber());
        post.put("id_face", studentInfoBean.getIdentity_top());
        post.put("id_back", studentInfoBean.getIdentity_back());

        // An empty or null aid posts a new application. Otherwise aid is sent under id to the edit
        // endpoint. Both report 300.
        if(TextUtils.isEmpty(aid)){
            post(API_POST_COMMIT_RESUME, post,
                300);
        }else {
            post.put("id", aid);
            post(API_POST_EDIT_RESUME, post,
                    300);
        }

    }
    /**
     * 提交订单及学员信息
     *
     * @param uid
     * @param token
     * @param ps_method
     * @param aid
     * @param callBack
     */
    public static void postImmediateOrderAdd(String uid, String token,String order_id, String ps_method, List<CartCalcBean> types, String aid, String fright, String payType,String total_money,String type, StudentInfoBean studentInfoBean,boolean isAddStudent,GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // Only the first CartCalcBean is read; its remark is sent under license_reg_deadline.
        post.put("license_reg_deadline", types.get(0).getRemark());

        Double voucherMoney = types.get(0).getVoucherMoney();
        // Same voucher rule as postShopCartCalc: zero sends "0" with no voucher_id, and a null
        // amount throws while unboxing.
        if (voucherMoney == 0.0) {
            Log.i("TTLLA","voucherMoney为空");
            post.put("voucher_money", "0");
        }else {
            post.put("voucher_id", types.get(0).getVoucherId() + "");
            post.put("voucher_money", voucherMoney + "");
        }
        post.put("order_id", order_id);
        post.put("address_id", aid);
        // payType is sent under the key type. The method's own type argument only selects the
        // student fields below.
        post.put("type", payType);
        post.put("freight", fright );
        post.put("total_money", total_money );
        // The course type string picks which student fields join the map. The first two branches
        // send the same fields, and the second also adds reading_time. The third sends student and
        // parent phone numbers under separate keys plus grade and parent name. The sharing branch
        // and any unmatched type add nothing.
        if("艺术培训".equals(type)){
            post.put("name", studentInfoBean.getName());
            post.put("sex", studentInfoBean.getSex());
            post.put("nation", studentInfoBean.getPerson_family());
            post.put("birthday", studentInfoBean.getBirth_date());
            post.put("native_place", studentInfoBean.getProvince());
            post.put("address_now", studentInfoBean.getAddress_date());
            post.put("school_class", studentInfoBean.getAttend_school());
            post.put("qq", studentInfoBean.getQq());
            post.put("wechat", studentInfoBean.getWx());
            post.put("remark", studentInfoBean.getRemark());
            post.put("school_student", studentInfoBean.getIn_school());
            post.put("contact_number", studentInfoBean.getPhone());
            post.put("profession_intention", studentInfoBean.getMajor());
        }else if("技能专科".equals(type)){
            post.put("name", studentInfoBean.getName());
            post.put("sex", studentInfoBean.getSex());
            post.put("nation", studentInfoBean.getPerson_family());
            post.put("birthday", studentInfoBean.getBirth_date());
            post.put("native_place", studentInfoBean.getProvince());
            post.put("address_now", studentInfoBean.getAddress_date());
            post.put("school_class", studentInfoBean.getAttend_school());
            post.put("qq", studentInfoBean.getQq());
            post.put("wechat", studentInfoBean.getWx());
            post.put("remark", studentInfoBean.getRemark());
            post.put("school_student", studentInfoBean.getIn_school());
            post.put("reading_time", studentInfoBean.getAttend_time());
            post.put("contact_number", studentInfoBean.getPhone());
            post.put("profession_intention", studentInfoBean.getMajor());
        }else if("学历深造".equals(type)) {
            post.put("name", studentInfoBean.getName());
            post.put("sex", studentInfoBean.getSex());
            post.put("nation", studentInfoBean.getPerson_family());
            post.put("birthday", studentInfoBean.getBirth_date());
            post.put("native_place", studentInfoBean.getProvince());
            post.put("address_now", studentInfoBean.getAddress_date());
            post.put("qq", studentInfoBean.getQq());
            post.put("wechat", studentInfoBean.getWx());
            post.put("remark", studentInfoBean.getRemark());
            post.put("studied_subject", studentInfoBean.getAttent_course());
            post.put("student_contact_number", studentInfoBean.getPhone());
            post.put("parent_contact_number", studentInfoBean.getParents_phone());
            post.put("grade", studentInfoBean.getGrade());
            post.put("parent_name", studentInfoBean.getPartents());
        }else if("朋友圈分享".equals(type)) {

        }

        // Posts to the same endpoint with the same code 243 as postShopCartCalc, so both replies
        // look alike to the receiver.
        post(API_POST_SHOP_CART_CALC, post, 243);

    }

    /**
     * Posts a student's profile together with a goods id. Every field is read from
     * studentInfoBean, so it must not be null. The reply code is 288.
     */
    public static void postCommitUerInfoAddApi(String uid, String token,String gooods_id, StudentInfoBean studentInfoBean, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id",uid);
        post.put("lt-token",token);
        post.put("name",studentInfoBean.getName());
        post.put("sex",studentInfoBean.getSex());
        post.put("nation",studentInfoBean.getPerson_family());
        post.put("native_place",studentInfoBean.getProvince());
        post.put("address_now",studentInfoBean.getAddress_date());
        post.put("buy_class",studentInfoBean.getCoursr_number());
        post.put("grade",studentInfoBean.getGrade());
        post.put("parent_name",studentInfoBean.getPartents());
        post.put("subject",studentInfoBean.getAttent_course());
        post.put("personal_class",studentInfoBean.getType());
        post.put("school_class",studentInfoBean.getAttend_school());
        post.put("qq",studentInfoBean.getQq());
        post.put("wechat",studentInfoBean.getWx());
        post.put("remark",studentInfoBean.getRemark());
        post.put("sign_up_time",studentInfoBean.getJion_time());
        post.put("contact_number",studentInfoBean.getPhone());
        post.put("goods_id",gooods_id);

        post(API_POST_EDIT_USER_INFO, post, 288);
    }

    /**
     * 用户档案获取
     *
     * @param uId
     * @param token
     * @param callBack
     */
    public static void getUerInfoApi(String uId, String token, String orderId, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uId);
        post.put("lt-token", token);
        // Posts only the session pair. Code 289 is shared with getAlipayPayParms.
        post(API_GET_USER_ARCHIVES_INFO, post, 289);

    }

    /**
     * 再来一单
     *
     * @param uid
     * @param token
     * @param order_id
     * @param address_id
     * @param remark
     * @param ps_method
     * @param callBack
     */
    public static void postAnotherOneOrder(String uid, String token, String order_id, String address_id,
                                           String remark, String ps_method, String freight, String voucher_id, String voucher_money, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", order_id);
        post.put("address_id", address_id);
        post.put("remark", remark);
        post.put("ps_method", ps_method);
        post.put("freight", "0");
        post.put("voucher_id", voucher_id);
        post.put("voucher_money", voucher_money);

        // Code 243 matches postShopCartCalc and postImmediateOrderAdd.
        post(API_POST_ORDER_ANOTHER_ONE, post, 243);
    }

    /**
     * 获取订单列表
     *
     * @param uid
     * @param token
     * @param status
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public static void getOrderList(String uid, String token, String status, int pageNo, int pageSize, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("pageNo", pageNo + "");
        post.put("pageSize", pageSize + "");
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // An empty status lists all orders. "FINISHED" also asks for orders waiting for review.
        // Any other value, null included, is sent as the status, so null reaches the map as a null
        // value. The reply code is 246.
        if (!"".equals(status)) {
            if ("FINISHED".equals(status)) {
                post.put("review_status", "REVIEW_WAITTING");
                post.put("status", status);
            } else {
                post.put("status", status);
            }

        }
        post(API_POST_ORDER, post, 246);
    }

    /**
     * 取消订单
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void getOrderOrderCancel(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        // The order action is a GET with the session and order id in the query. The reply code is
        // 247.
        final String URL = String.format(API_POST_ORDER_CANCEL, uid, token, order_id);
        get(URL, 247);
    }

    /**
     * 确认收货
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void getOrderConfirm(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        // Same query shape as the cancel call. The reply code is 248.
        final String URL = String.format(API_POST_ORDER_ONFIRM, uid, token, order_id);
        get(URL, 248);
    }

    /**
     * 删除订单
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void getOrderDelete(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        // Same query shape again. The reply code is 249.
        final String URL = String.format(API_POST_ORDER_DELETE, uid, token, order_id);
        get(URL, 249);
    }


    /**
     * 获取商品信息
     *
     * @param goods_id
     * @param callBack
     */
    public static void getGoodsDetail(String goods_id, GetResultCallBack callBack) {
        mCallback = callBack;
        get(String.format(API_GET_GOODS_DETAIL, goods_id), 257);
    }


    /**
     * 商品销量
     */
    public static void getGoodsSales(String page, String size, String gooods_id, GetResultCallBack callBack) {
        // The template wants the goods id first, but the signature puts page and size first, so
        // the arguments are reordered here: goods "9", page "1" and size "10" give
        // goods_id=9&pageNo=1&size=10.
        mCallback = callBack;
        get(String.format(API_GET_GOODS_SALES, gooods_id, page, size), 201);
    }
    /**
     * 商品评价
     */
    public static void getGoodsReview(String page, String size, String gooods_id, GetResultCallBack callBack) {
        // Same reordering as getGoodsSales, on the review path.
        mCallback = callBack;
        get(String.format(API_GET_GOODS_REVIEW, gooods_id, page, size), 201);
    }
    /**
     * 是否可购买
     */
    public static void getIsCanBuy(String uid, String token, String gId, String provice, String city, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GETI_IS_CAN_BUY, uid, token, gId, provice, city);

        // Uses the checking fetch; code 259 is shared with getGoodsListInfo.
        getWithCheck(URL, 259);
    }

    /**
     * 申请退款
     *
     * @param uid
     * @param token
     * @param order_id
     * @param reason
     * @param images
     * @param refundType
     * @param order_money
     * @param callBack
     */
    public static void postRefundApplyInfo(String uid, String token, String order_id, String reason, String images, String refundType, String order_money, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", order_id);
        post.put("reason", reason);
        // An empty images string leaves the key out. A null one throws NullPointerException here.
        if (!images.isEmpty()) {
            post.put("images", images);
        }

        // The amount goes under money. The reply code is 261.
        post.put("money", order_money);
        post(API_POST_REFUND_APPLY, post, 261);
    }

    /**
     * 是否可申请退款
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void postIsRefundApplyOk(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", order_id);
        // The reply code is 263.
        post(API_POST_IS_REFUND_APPLY, post, 263);
    }
    /**
     * 退货退款申请
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void postIsReturnOfGoodsApplyOk(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", order_id);
        // Same endpoint and body as postIsRefundApplyOk; only the code differs. Code 264 is also
        // used by postAfterSaleApply.
        post(API_POST_IS_REFUND_APPLY, post, 264);
    }

    /**
     * 申请状态(优惠金额)
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void getRefundStatus(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        // This template and the one used by getRefunOfGoodsdStatus produce identical URLs; the
        // codes are 278 here and 279 there.
        final String URL = String.format(API_POST_REFUND_APPLY_STATUS, uid, token, order_id);
        get(URL, 278);
    }


    /**
     * Query-string GET on the confirm path. The reply code is 280.
     */
    public static void getRefundSureApi(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_POST_REFUND_APPLY_SURE, uid, token, order_id);
        get(URL, 280);
    }

    /**
     * Query-string GET on the cancel path. The reply code is 281.
     */
    public static void getRefundRepeal(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_POST_REFUND_APPLY_REPEAL, uid, token, order_id);
        get(URL, 281);
    }

    /**
     * 申请状态(退货退款)
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void getRefunOfGoodsdStatus(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        // Same URL as getRefundStatus. Only the code 279 differs.
        final String URL = String.format(API_POST_REFUND_OF_GOODS_APPLY_STATUS, uid, token, order_id);
        get(URL, 279);
    }

    /**
     * 退货申请通过后提交物流信息
     *
     * @param uid
     * @param token
     * @param rId
     * @param company
     * @param wuliu_no
     * @param money
     * @param callBack
     */
    public static void postRefundApplyPass(String uid, String token, String rId, String company,
                                           String wuliu_no, String money, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", rId);
        post.put("company", company);
        post.put("wuliu_no", wuliu_no);
        post.put("money", money);

        // The reply code is 262.
        post(API_POST_REFUND_APPLY_PASS, post, 262);
    }

    /**
     * 退款
     *
     * @param uid
     * @param token
     * @param pageNo
     * @param size
     * @param callBack
     */
    public static void getRefundList(String uid, String token, int pageNo, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        // The reply code is 260.
        final String URL = String.format(API_GET_REFUND_LIST, uid, token, pageNo, size);
        get(URL, 260);
    }

    /**
     * 退货收货人信息
     *
     * @param uid
     * @param token
     * @param order_id
     * @param callBack
     */
    public static void getConsigneeInfo(String uid, String token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        // The reply code is 282.
        final String URL = String.format(API_GET_CONSIGNEE_INFO_SUCESS, uid, token, order_id);
        get(URL, 282);
    }

    /**
     * 提交修改个人信息
     *
     * @param uid
     * @param token
     * @param informationType
     * @param callBack
     */
    public static void postModifyUserBaseInfo(String uid, String token, String nameText, String informationType,  GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // informationType chooses the one profile key that carries nameText, and every matched
        // branch posts to the same endpoint with 222. An unmatched type, null included, starts no
        // request, so the callback stored above is never called.
        if ("修改姓名".equals(informationType)) {
            post.put("name", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改年级".equals(informationType)) {
            post.put("grade", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改族别".equals(informationType)) {
            post.put("nation", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改籍贯".equals(informationType)) {
            post.put("native_place", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改现住地址".equals(informationType)) {
            post.put("address_now", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改家长姓名".equals(informationType)) {
            post.put("parent_name", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改就读学校及班级".equals(informationType)) {
            post.put("school_class", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改联系电话".equals(informationType)) {
            post.put("contact_number", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改QQ".equals(informationType)) {
            post.put("qq", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改微信".equals(informationType)) {
            post.put("wechat", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改QQ".equals(informationType)) {
            post.put("qq", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改备注".equals(informationType)) {
            post.put("remark", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        } else if ("修改性别".equals(informationType)) {
            post.put("sex", nameText);
            post(API_POST_GENDER_INFO, post, 222);
        }
    }

    /**
     * 售后申请
     *
     * @param uid
     * @param token
     * @param oId
     * @param msg
     * @param callBack
     */
    public static void postAfterSaleApply(String uid, String token, String oId, String msg, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("order_id", oId);
        post.put("content", msg);
        // The message goes under content. The reply code is 264.
        post(API_POST_AFTER_SALES_APPLY, post, 264);
    }

    /**
     * 售后列表
     *
     * @param uid
     * @param token
     * @param page
     * @param size
     * @param callBack
     */
    public static void getAfterSaleList(String uid, String token, int page, int size, GetResultCallBack callBack) {
        mCallback = callBack;
        // Four slots: user id, token, page and size. The reply code is 265.
        final String URL = String.format(API_GET_AFTER_SALES_LIST, uid, token, page, size);
        get(URL, 265);
    }

    /**
     * 获取当前商品的属性值
     *
     * @param uid
     * @param token
     * @param gId
     * @param callBack
     */
    public static void getGoodAttrInfo(String uid, String token, String gId, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_GOOD_ATTR_INFO, uid, token, gId);
        // Uses the checking fetch. Code 267 is shared with postPayPwd.
        getWithCheck(URL, 267);
    }

    /**
     * 获取当前商品的剩余库存
     *
     * @param uid
     * @param token
     * @param gId
     * @param speces
     * @param callBack
     */
    public static void postAttrGetRestNum(String uid, String token, String gId, String speces, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("goods_id", gId);
        post.put("speces", speces);
        // Sends the chosen spec string for one goods id. The reply code is 268.
        post(API_POST_ATTR_GET_RESTNUM, post, 268);
    }

    /**
     * 获取我的地址列表
     *
     * @param uid
     * @param token
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public static void getAddressList(String uid, String token, int pageNo, int pageSize, GetResultCallBack callBack) {
        mCallback = callBack;
        // Paging goes under no and size in this template. The reply code is 201.
        final String URL = String.format(API_GET_ADDRESS_URL, uid, token, pageNo, pageSize);
        get(URL, 201);
    }
    /**
     * 获取我的优惠券列表
     *
     * @param uid
     * @param token
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public static void getVoucherList(String uid, String token, int pageNo, int pageSize, GetResultCallBack callBack) {
        mCallback = callBack;
        // Same slot order as getAddressList. The reply code is 201.
        final String URL = String.format(API_GET_MY_VOUCHER_INFO, uid, token, pageNo, pageSize);
        get(URL, 201);
    }

    /**
     * 修改nick
     *
     * @param uid
     * @param token
     * @param nick
     * @param callBack
     */
    public static void postModifyNick(String uid, String token, String nick, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("nickname", nick);
        // The reply code is 222, shared with the profile edit calls.
        post(API_POST_NICK_NAME_INFO, post, 222);
    }

    /**
     * 获取个人基本信息
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void getUserBaseInfo(String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        final String URL = String.format(API_GET_USER_BASE_INFO, uid, token);
        get(URL, 224);
    }

    /**
     * 获取优惠券数量
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void getVoucherCountInfo(String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        // Code 288 is shared with getRecruitInfo and postCommitUerInfoAddApi.
        final String URL = String.format(API_GET_USER_VOUCHER_COUNT_INFO, uid, token);
        get(URL, 288);
    }

    /**
     * 提现状态
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postWithDrawStatus(String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // The reply code is 275.
        post(API_POST_WITHDRAW_STATUS, post, 275);
    }

    /**
     * 获取实名认证状态信息接口
     *
     * @param uid
     * @param token
     * @param callBack
     */
    public static void postCertificationStatus(String uid, String token, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        // Uses postWithOutCheck, so the reply reaches the callback as 274 whatever its code field
        // says, and without the "{}" rewrite that post applies.
        postWithOutCheck(API_POST_CERTIFICATION_STATUS, post, 274);
    }

    /**
     * 提交充值接口
     *
     * @param uid
     * @param token
     * @param vId
     * @param type
     * @param money
     * @param callBack
     */
    public static void postVouchercardsBefore(String uid, String token, String vId, String type, String money, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("vid", vId);
        post.put("type", type);
        post.put("money", money);
        // vId, type and money are sent under vid, type and money. The reply code is 226.
        post(API_POST_VOUCHERCARDS_BEFORE, post, 226);
    }

    /**
     * @param uid
     * @param token
     * @param price
     * @param account_name
     * @param account
     * @param callBack
     */
    public static void postWithDraw(String uid, String token, String price, String account_name, String account, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("account_name", account_name);
        post.put("account", account);
        post.put("money", price);
        // The amount goes under money. The reply code is 201.
        post(API_POST_WITHDRAW, post, 201);
    }

    /**
     * Posts to the same endpoint as postWithDraw but names the amount cashMoney and the holder
     * username. It adds bank_name and a fixed branch_name of "1". Both report 201.
     */
    public static void postWithDrawBank(String uid, String token, String price, String account_name, String account, String bank_name, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("cashMoney", price);
        post.put("username", account_name);
        post.put("account", account);
        post.put("bank_name", bank_name);
        post.put("branch_name", "1");
        post(API_POST_WITHDRAW, post, 201);
    }

    /**
     * 转增用户余额
     *
     * @param uid
     * @param token
     * @param mobile
     * @param money
     * @param account
     * @param code
     * @param callBack
     */
    public static void postTransferAccount(String uid, String token, String mobile, String money, String account, String code, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("mobile", mobile);
        // The amount is sent under points. Both the sender mobile and the target account mobile
        // are included with the verification code.
        post.put("points", money);
        post.put("accounts_mobile", account);
        post.put("vercode", code);
        post(API_POST_TRANSFERACCOUNTS, post, 201);

    }

    /**
     * 检查支付密码接口
     *
     * @param uid
     * @param token
     * @param pay_pwd
     * @param callBack
     */
    public static void postPayPwd(String uid, String token, String pay_pwd, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("lt-id", uid);
        post.put("lt-token", token);
        post.put("password", pay_pwd);
        // Code 267 is shared with getGoodAttrInfo.
        post(API_POST_PAY_PWD, post, 267);
    }

    /**
     * 余额历史记录
     *
     * @param uid
     * @param token
     * @param pageNo
     * @param pageSize
     * @param callBack
     */
    public static void getBalanceHistory(String uid, String token, int pageNo,
                                         int pageSize, GetResultCallBack callBack) {
        mCallback = callBack;
        // Page values fill the no and size slots. The reply code is 201.
        final String URL = String.format(API_GET_BALANCE_HISTORY_URL, uid, token, pageNo, pageSize);
        get(URL, 201);
    }

    /**
     * 商品搜索
     *
     * @param content
     * @param callBack
     */
    public static void postSearchContent(String content, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> post = new HashMap<String, String>();
        post.put("title", content);
        // Always asks for page 1 with up to 1000 rows, so one request returns the whole result the
        // server allows.
        post.put("pageNo", "1");
        post.put("pageSize", "1000");
        post(API_POST_GOODS_SEARCH_INFO, post, 255);
    }

    /**
     * okhttp客户端请求
     *
     * @param url
     * @param type
     */
    public static void get(String url, int type) {
        final String REQUEST_URL = url;
        // Captures the shared slot now. The asynchronous handlers run later and must reach the
        // caller that issued this request, even if another endpoint method has replaced mCallback
        // in the meantime.
        final GetResultCallBack cb = mCallback;
        Log.i(TAG, "get.url=" + url);
        OkHttpClientManager.getAsyn(REQUEST_URL, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "API_REQUEST_FAILURE");
                        // A transport failure reaches the caller as the request's toString with
                        // code 404, so a 404 receiver gets request text, not a response body.
                        cb.getResult(request.toString(), 404);
                    }

            @Override
            public void onResponse(String u) {
                Log.e(TAG, "API_REQUEST_SUCCESS" + ",type=" + type);
                // No isParse check here: the raw body arrives with the caller's code even when its
                // code field signals failure.
                cb.getResult(u, type);
            }
        });
    }


    /**
     * Same as get, except that the body from a completed transport first goes through isParse. A
     * "000" code keeps the caller's type; anything else, including text that is not JSON, becomes
     * 405.
     */
    public static void getWithCheck(String url, int type) {
        final String REQUEST_URL = url;
        final GetResultCallBack cb = mCallback;
        Log.i(TAG, "get.url=" + url);
        OkHttpClientManager.getAsyn(REQUEST_URL, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Log.e(TAG, "API_REQUEST_FAILURE");
                cb.getResult(request.toString(), 404);


            }

            @Override
            public void onResponse(String u) {
                Log.e(TAG, "API_REQUEST_SUCCESS" + ",type=" + type);

                // An exception thrown by the callback itself is caught and printed here, so it
                // does not leave the response handler.
                try {
                    if (isParse(u)) {
                        Log.i(TAG, "onResponse1=");
                        cb.getResult(u, type);
                    } else {
                        Log.i(TAG, "onResponse2=");
                        cb.getResult(u, 405);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 提交到银联服务器获取TN
     */
    public static void getUnionAcpTn(GetResultCallBack callBack) {
        mCallback = callBack;
        // Argument-free format of the literal URL. The reply code is 244.
        final String URL = String.format(API_GET_UNION_PAY_URL);
        get(URL, 244);
    }

    /**
     * 图片上传
     *
     * @param uId
     * @param token
     * @param mBitmap
     * @param classify
     * @param mContext
     * @param callBack
     */
    public static void postUploadPicture(String uId, String token, String mBitmap, String classify, Context mContext, GetResultCallBack callBack) {
        // The handlers below call the callBack parameter directly rather than the shared slot, so
        // a later request cannot redirect this upload's reply.
        mCallback = callBack;
        // The path string is wrapped in a File as given. It is sent under the form field img along
        // with the session pair and the directory Param.
        File mFile = new File(mBitmap);

        Log.i(TAG, "uploadPic.uid=" + uId + ",path=" + mBitmap+",file="+mFile);
//        数据通过对象Param传递
        OkHttpClientManager.getUploadDelegate().postAsyn(API_POST_PICTURE_INFO, "img", mFile, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("lt-id", uId),
                new OkHttpClientManager.Param("lt-token", token),
                new OkHttpClientManager.Param("directory", classify)}, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failure is reported as request text with 404, the same convention the
                // dispatchers use.
                callBack.getResult(request.toString(), 404);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Success is reported as 269; a non-"000" reply is reported as 405.
                    if (isParse(response)) {
                        callBack.getResult(response, 269);
                    } else {
                        callBack.getResult(response, 405);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mContext);
    }

    /**
     * Counts successful single-image uploads of the current batch in fileUpload. It lives on the
     * instance, so two batches run at once on one instance count into the same field.
     */
    int pos = 0;
    /**
     * The matching counter for downloads in postDownloadPicture.
     */
    int pos_download = 0;

    /**
     * 压缩图片后逐张上传, 全部完成后回调
     */
    public void uploadImgs(String uId, String token, List<String> photes,String directory, Context mContext,final GetBeanCallBack<ImgBean> callBack) {
        LogsUtil.error("AppClient.uploadImgs");

        // One ImgBean wraps the list that every fileUpload call of this batch appends to. It is
        // the object finally delivered.
        List<ImageBeanForOrder> list = new ArrayList<>();
        ImgBean imgBean = new ImgBean(list);


        for (int i = 0; i < photes.size(); i++) {
            try {
                // Each iteration sleeps 200 ms on the calling thread before decoding. N photos
                // block the caller for at least N times 200 ms, even though the uploads themselves
                // are asynchronous.
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Decodes the photo with orientation handling, passing 360 and 600 to ImageUtils. The
            // result is written as a new file under the base path's Download folder, and that file
            // is uploaded, not the original path.
            Bitmap bitmap = ImageUtils.decodeBitmapWithOrientationMax(photes.get(i),
                    360, 600);
            try {
                File file = ImageUtils.saveToFile2(
                        FileUtils.getInst().getBasePath() + "/Download", true, bitmap);
                // photes.size() is passed so each upload handler can recognise the last success.
                // The log line after this call runs once the upload has been started, not when it
                // finishes.
                fileUpload(uId, token, file, mContext, callBack, imgBean, photes.size(),directory);
                Log.i("TEST", "上传第:" + i + "张,一共多少张:" + photes.size());
            } catch (IOException e) {
                // A failed save reports the shared ImgBean with 404 on the main looper, and the
                // loop goes on to the next photo, so one batch can deliver several 404s.
                e.printStackTrace();
                Log.i("TEST", "Error=" + e.getMessage());
                // This loop runs on the caller's worker thread; the callback expects the main one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.getResult(imgBean, 404);
                    }
                });
            }
        }

    }

    /**
     * Uploads one file under the form field file and appends the parsed reply to the shared
     * imgBean; size is the batch length and pos counts successes. With three photos, the first two
     * successes raise pos to 1 and 2. On the third, size-1 equals pos, so the whole list is
     * delivered with Constant.REQUEST_TYPE_UPLOAD_PICS.
     */
    public void fileUpload(String uId, String token,File _file,Context mContext,final GetBeanCallBack<ImgBean> callBack,ImgBean imgBean,int size,String dir) {

        OkHttpClientManager.getUploadDelegate().postAsyn(API_POST_PICTURE_INFO, "file", _file, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("lt-id", uId),
                new OkHttpClientManager.Param("lt-token", token),
                new OkHttpClientManager.Param("directory", dir)}, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // Each failed upload is reported at once with 404 and does not advance pos, so the
                // batch delivery needs size successful replies.
                callBack.getResult( imgBean, 404);
                Log.e(TAG,"单张上传onError:"+e.getMessage() + "\nImgUrl="+ API_POST_PICTURE_INFO);

            }

            @Override
            public void onResponse(String response) {
                try {
                    Log.i(TAG,"单张上传onResponse");
                    if (isParse(response)) {
                        Gson gson= new Gson();

                        // Replies are appended in arrival order, which can differ from the order
                        // of the paths given to uploadImgs.
                        ImageBeanForOrder pic = gson.fromJson(response, ImageBeanForOrder.class);
                        imgBean.getData() .add(pic);
                        if(size-1==pos){
                            pos =0;
                            Log.i(TAG, "图片上传最终:" + imgBean.getData().size());
                            callBack.getResult(imgBean, Constant.REQUEST_TYPE_UPLOAD_PICS);
                        }
                        pos++;
                    } else {
                        // A reply whose code is not "000" is reported with 405 and is not counted.
                        callBack.getResult(imgBean, 405);
                    }

                } catch (Exception e) {
                    // Parsing or callback exceptions are only logged, and no callback is made for
                    // that reply.
                    Log.e(TAG,"图片上传Exception:"+e.getMessage());
                    e.printStackTrace();
                }
            }
        }, mContext);
    }

    /**
     * 逐张下载图片, 全部完成后回调
     */
    public void downloadImgs(List<String> photes,String destFileDir, Context mContext,final GetBeanCallBack<ImgBean> callBack) {
        // Follows the same batching scheme as uploadImgs: one shared ImgBean, a 200 ms sleep per
        // item on the calling thread, and one postDownloadPicture call per URL.
        LogsUtil.error("AppClient.uploadImgs");

        List<ImageBeanForOrder> list = new ArrayList<>();
        ImgBean imgBean = new ImgBean(list);


        for (int i = 0; i < photes.size(); i++) {
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            postDownloadPicture(photes.get(i),destFileDir, mContext, callBack, imgBean, photes.size());
        }

    }

    /**
     * Downloads one URL into destFileDir. The string the download delegate hands to onResponse is
     * wrapped as an ImageBeanForOrder without any isParse check, so every completed download
     * counts toward pos_download. Delivery uses the same size-1 test and the same constant code as
     * fileUpload.
     */
    public void postDownloadPicture(String url, String destFileDir,Context mContext, final GetBeanCallBack<ImgBean> callBack, ImgBean imgBean, int size) {

        OkHttpClientManager.getDownloadDelegate(). downloadAsyn (url, destFileDir, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // A failure reports the partial ImgBean with 404 and does not advance
                // pos_download.
                callBack.getResult( imgBean, 404);
                Log.e(TAG,"单张图片下载 onError:"+e.getMessage() + "\nImgUrl="+ API_POST_PICTURE_INFO);

            }

            @Override
            public void onResponse(String response) {
                try {
                    Log.i(TAG,"单张下载onResponse");

                        // The same code literal that isParse accepts is stored with each
                        // downloaded entry.
                        ImageBeanForOrder pic = new ImageBeanForOrder(response,"000");
                        imgBean.getData() .add(pic);
                        if(size-1==pos_download){
                            pos_download =0;
                            Log.i(TAG, "图片下载最终:" + imgBean.getData().size());
                            callBack.getResult(imgBean, Constant.REQUEST_TYPE_UPLOAD_PICS);
                        }
                        pos_download++;


                } catch (Exception e) {
                    Log.e(TAG,"图片上传Exception:"+e.getMessage());
                    e.printStackTrace();
                }
            }
        }, mContext);
    }

    /**
     * 头像上传接口
     *
     * @param uId
     * @param path
     * @param callBack
     */
    public static void postUploadAvator(String uId, String token, String path, Context mContext, GetResultCallBack callBack) {
        // Like postUploadPicture, the handlers use the callBack parameter rather than the shared
        // slot.
        mCallback = callBack;
        File mFile = new File(path);

        // The file is sent under the form field img with only the session pair as Params.
        Log.i(TAG, "uploadPic.uid=" + uId + ",path=" + path + ",file=" + mFile);
//       数据通过对象Param传递
        OkHttpClientManager.getUploadDelegate().postAsyn(API_POST_AVATAR_INFO, "img", mFile, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("lt-id", uId),
                new OkHttpClientManager.Param("lt-token", token)}, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.getResult(request.toString(), 404);
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (isParse(response)) {
                        // Success is reported as 221, the same code postSumReward uses; a
                        // non-"000" reply becomes 405.
                        callBack.getResult(response, 221);
                        Log.i(TAG, "图片下载onResponse");
                    } else {
                        callBack.getResult(response, 405);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mContext);

    }

    /**
     * Posts params asynchronously to url and reports through the callback captured from mCallback
     * at call time. A transport failure gives 404 with the request text. Otherwise the rewritten
     * body goes out with the caller's type when isParse accepts it, and with 405 when it does not.
     */
    public static void post(String url, Map<String, String> params, final int type) {
        String postUrl = url;
        final GetResultCallBack cb = mCallback;
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // 只记录参数名, 不记录参数值
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(entry.getKey());
            }
        }
        // postUrl only feeds the log line; the request goes to url with params passed separately.
        // Names are joined in HashMap iteration order, so a login logs either
        // user/login?mobile&password or the reverse.
        postUrl += sb.toString();
        Log.i(TAG, "postUrl=" + postUrl);
        OkHttpClientManager.postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "Error=" + request.toString());
                cb.getResult(request.toString(), 404);
            }

            @Override
            public void onResponse(String response) {
                    // 空对象替换为空字符串
                    String strNew = response.replace("{}", "\"\"");

                    // The rewrite changes every literal {} in the text, including inside string
                    // values: {"code":"000","data":{}} becomes {"code":"000","data":""}. Both the
                    // check and the callback see the rewritten text.
                    try {
                        if (isParse(strNew)) {
                            Log.i(TAG, "onResponse1,type=" + type);
                            cb.getResult(strNew, type);
                        } else {
                            Log.i(TAG, "onResponse2,type=" + type);
                            cb.getResult(strNew, 405);
                        }
                    } catch (Exception e) {
                        // Exceptions from isParse or the callback stop here, so a failing callback
                        // gets no second call.
                        e.printStackTrace();
                    }
            }
        });
    }

    /**
     * Same logging and transport as post, but the body is delivered untouched with the caller's
     * type: no rewrite and no code check. Only postCertificationStatus uses it here.
     */
    public static void postWithOutCheck(String url, Map<String, String> params, final int type) {
        String postUrl = url;
        final GetResultCallBack cb = mCallback;
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // 只记录参数名, 不记录参数值
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(entry.getKey());
            }
        }
        postUrl += sb.toString();
        Log.i(TAG, "postUrl=" + postUrl);
        OkHttpClientManager.postAsyn(url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i(TAG, "Error=" + request.toString());
                cb.getResult(request.toString(), 404);
            }

            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse,type=" + type);
                cb.getResult(response, type);
            }
        });
    }

    /**
     * Returns true only when the text parses as a JSON object with a code field whose string value
     * equals "000". {"code":"000"} gives true; {"code":"101"} and {"msg":"x"} give false. A JSON
     * array, plain text or null throws inside the try and gives false after logging. getString
     * turns a numeric code into its number text, so {"code":0} compares "0" and fails.
     */
    public static boolean isParse(String response) {
        boolean isParse = false;
        try {
            JSONObject mJsonObject = new JSONObject(response);
            if (mJsonObject.has("code")) {
                String code = mJsonObject.getString("code");
                if (code.equals("000")) {
                    isParse = true;
                } else {
                    isParse = false;
                }
            } else {
                isParse = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsUtil.error("isParse.Error="+e.getMessage());
        }
        return isParse;
    }

}
