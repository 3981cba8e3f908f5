/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which each method maps one request
 * to an RxJava Observable that sends nothing until subscribed. Most results come wrapped in
 * BaseResponse, a few in BaseModifyPsdBean, and uploads as a raw ResponseBody. Methods with a
 * "Domain-Name" header name login, crm, zzbcar or carservice, while the rest use the client's base
 * URL as is. Several methods reuse api/customer/AlllistPage and differ only in which filters they
 * send; Retrofit leaves out null @Query values, so passing null drops that filter. The path
 * "/api/agent/selectAgentVMById/{id}" starts with a slash and so resolves against the host root
 * rather than the base URL's path.
 */
package zzb.ryd.zzbdrectrent.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.core.net.BaseResponse;
import zzb.ryd.zzbdrectrent.main.Request.LoginAllRequest;
import zzb.ryd.zzbdrectrent.main.entity.CustomerDetailBean;
import zzb.ryd.zzbdrectrent.main.entity.LoginDataBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.main.entity.UpdateKeyuanStatusRequest;
import zzb.ryd.zzbdrectrent.main.entity.UserCenterBean;
import zzb.ryd.zzbdrectrent.mine.Request.CRMDistributeClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMTimeOutClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CommissionOrderApplyRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CostRechargeRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstKanBanClueNumberRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddFollowUpRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageLoanInformationRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageRankRequest;
import zzb.ryd.zzbdrectrent.mine.Request.LoginSetPassWordRequest;
import zzb.ryd.zzbdrectrent.mine.Request.SetEtcReadRequest;
import zzb.ryd.zzbdrectrent.mine.Request.UpdateApkDownTimesRequest;
import zzb.ryd.zzbdrectrent.mine.Request.UpdateByPhoneRequest;
import zzb.ryd.zzbdrectrent.mine.Request.UserCenterFadeRequest;
import zzb.ryd.zzbdrectrent.mine.Request.UserPushTokenRequest;
import zzb.ryd.zzbdrectrent.mine.entity.AchievementNumberOfTransactionsBean;
import zzb.ryd.zzbdrectrent.mine.entity.BaseModifyPsdBean;
import zzb.ryd.zzbdrectrent.mine.entity.CRMDistributePersonListBean;
import zzb.ryd.zzbdrectrent.mine.entity.CommissionListBean;
import zzb.ryd.zzbdrectrent.mine.entity.CustomerEtcListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllImageBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllProvinceBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCrmInfo;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCuleListDetailsBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageInterestModelInfoBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageIsJumpAddFollowUpBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageLoanInfomationBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageMessageQueenBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageRankListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageStatisBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstpageKanBanClueNumberBean;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanData;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyUserInfoRequest;
import zzb.ryd.zzbdrectrent.mine.entity.MsgSpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.MyCustomerListBean;
import zzb.ryd.zzbdrectrent.mine.entity.MyGoldInfoBean;
import zzb.ryd.zzbdrectrent.mine.entity.SetReadRequest;
import zzb.ryd.zzbdrectrent.mine.entity.ShareSuccessRequest;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.UserCenterMyCommissionCashSectionListBean;
import zzb.ryd.zzbdrectrent.mine.entity.UserClientIdBean;

/**
 * @Desc 接口类
 */
public interface ServerApi {

    /**
     * 登录时发送验证码
     */
    @Headers("Domain-Name: login")
    @POST("api/v1/checkCode")
    Observable<BaseResponse<Boolean>> loginSendCode(@Query("telephone") String phone);

    /**
     * 获取基本信息（验证码发送和重置时）
     *
     * @return
     */
    @GET("api/channel/sendCode")
    Observable<BaseModifyPsdBean> getVerifyCode(@Query("telephone") String phone);

    /**
     * 忘记密码获取基本信息（验证码发送和重置）
     *
     * @return
     */
    @Headers("Domain-Name: login")
    @POST("api/v1/users/request/password/checkCode")
    Observable<BaseResponse<Boolean>> getVerifyForgetPsdCode(@Query("telephone") String phone);

    /**
     * 忘记密码修改密码 （验证码验证和更改密码）
     */
    @Headers("Domain-Name: login")
    @POST("api/v1/users/request/password")
    Observable<BaseResponse<Boolean>> updateByPhone(@Body UpdateByPhoneRequest updateByPhoneRequest);

    /**
     * 登录（验证码验证和登录）
     *
     * @param loginAllRequest
     * @return
     */
    @Headers("Domain-Name: login")
    @POST("api/v1/checkCode/authenticate")
    Observable<BaseResponse<LoginDataBean>> loginCode(@Body LoginAllRequest loginAllRequest);

    /**
     * 登录（手机号登录）
     *
     * @param telephone
     * @return
     */
    @GET("api/agent/selectAgentVMByPhone/{telephone}")
    Observable<BaseResponse<PoxyPersonInfo>> login(@Path("telephone") String telephone);

    /**
     * 设置密码
     */
    @Headers("Domain-Name: login")
    @POST("api/v1/users/password")
    Observable<BaseResponse<Boolean>> setPassWord(@Body LoginSetPassWordRequest passWordRequest);

    /**
     * 重置密码
     */
    @Headers("Domain-Name: login")
    @POST("api/v1/users/password/reset")
    Observable<BaseResponse<Boolean>> modifyPsd(@Body ModifyPsdRequest modifyPsdRequest);

    /**
     * 判断用户是否设置过密码
     *
     * @return
     */
    @GET("api/v1/users/password/exist")
    @Headers("Domain-Name: login")
    Observable<BaseResponse<Boolean>> isSetPassWord();

    /**
     * 登录（密码登录）
     *
     * @return
     * @phoneNumber 手机号
     * @password 密码
     */
    @Headers("Domain-Name: login")
    @POST("api/v1/authenticate")
    Observable<BaseResponse<LoginDataBean>> loginPassWord(@Body LoginAllRequest loginPWRequest);

    /**
     * 获取代理人信息
     *
     * @return
     */
    @GET("api/agent/selectAgentById/{id}")
    Observable<BaseResponse<PoxyPersonInfo>> getUserCenterSec(@Path("id") int id);

    /**
     * 按用户id查询代理人
     */
    @GET("api/agent/selectAgent")
    Observable<BaseResponse<List<UserClientIdBean>>> getUserClientIdByUid(@Query("userId") int userId);

    /**
     * 代理人信息修改
     *
     * @return
     */
    @POST("api/agent/update")
    Observable<BaseModifyPsdBean> modifyAgentInfo(@Body ModifyUserInfoRequest modifyUserInfoRequest);

    /**
     * 代理人修改身份信息
     *
     * @return
     */
    @POST("api/agent/updateIdCard")
    Observable<BaseModifyPsdBean> modifyAgentidCardInfo(@Body ModifyUserInfoRequest modifyUserInfoRequest);

    /**
     * 代理人修改银行卡信息
     *
     * @return
     */
    @POST("api/agent/updatebankInfo")
    Observable<BaseModifyPsdBean> modifyAgentBankCardInfo(@Body ModifyUserInfoRequest modifyUserInfoRequest);

    /**
     * 个人中心 获取用户信息
     *
     * @return
     */
    @GET("api/users/info")
    Observable<BaseResponse<UserCenterBean>> getUserCenter();

    /**
     * 更换手机号
     *
     * @return
     */
    @GET("api/agent/update")
    Observable<BaseModifyPsdBean> modifyTelPhone(@Query("id") String id, @Query("userId") String userId,
                                                 @Query("name") String name,
                                                 @Query("phoneNumber") String phoneNumber);

    /**
     * Sends agentId as a query parameter to api/agent/getImg and returns the reply as a
     * BaseModifyPsdBean rather than a BaseResponse, so callers read the result through that bean's
     * fields. Like modifyAgentInfo and modifyTelPhone, it has no Domain-Name header and goes to
     * the client's base URL. Because agentId is a String, passing null leaves the parameter out of
     * the request entirely instead of sending an empty value.
     */
    @GET("api/agent/getImg")
    Observable<BaseModifyPsdBean> getImg(@Query("agentId") String agentId);

    /**
     * 客源详情
     */

    @GET("api/customer/view/{id}")
    Observable<BaseResponse<CustomerDetailBean>> getCustomerDetail(@Path("id") int id);

    /**
     * 查询代理人自己下的列表
     */
    @GET("api/customer/AlllistPage")
    Observable<BaseResponse<KeyuanData>> getKeyuanList(@Query("currentPage") int currentPage,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("name") String name,
                                                       @Query("contactWay") String contactWay,
                                                       @Query("primaryAgentId") String primaryAgentId,
                                                       @Query("secondaryAgentId") String secondaryAgentId,
                                                       @Query("queryType") String queryType);

    /**
     * 查询代理人自己下的列表 消息提醒
     */
    @GET("api/customer/AlllistPage")
    Observable<BaseResponse<KeyuanData>> getMsgList(@Query("currentPage") int currentPage,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("name") String name,
                                                    @Query("contactWay") String contactWay,
                                                    @Query("primaryAgentId") String primaryAgentId,
                                                    @Query("secondaryAgentId") String secondaryAgentId,
                                                    @Query("queryType") String queryType);

    /**
     * 查询代理人自己下的 新客源提醒
     */
    @GET("api/customer/AlllistPage")
    Observable<BaseResponse<KeyuanData>> getNewKeyuanList(@Query("currentPage") int currentPage,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("tips") String tips,
                                                          @Query("name") String name,
                                                          @Query("contactWay") String contactWay,
                                                          @Query("primaryAgentId") String primaryAgentId,
                                                          @Query("secondaryAgentId") String secondaryAgentId,
                                                          @Query("queryType") String queryType);

    /**
     * 查询代理人自己下的列表 更新
     */
    @GET("api/agent/selectAgent")
    Observable<BaseResponse<List<MyCustomerListBean>>> getCustomerList(@Query("pid") String pid);

    /**
     * 首页 - 通过不同推广地的客源
     */
    @GET("api/customer/AlllistPage")
    Observable<BaseResponse<KeyuanData>> getSearchKeyuanList(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("name") String name,
                                                             @Query("contactWay") String contactWay,
                                                             @Query("primaryAgentId") String primaryAgentId,
                                                             @Query("secondaryAgentId") String secondaryAgentId,
                                                             @Query("queryType") String queryType);

    /**
     * 查询客源推广者自己和自己上级的客源
     */
    @GET("api/customer/AlllistPage")
    Observable<BaseResponse<KeyuanData>> getSearchAchementList(@Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("status") String status,
                                                               @Query("name") String name,
                                                               @Query("contactWay") String contactWay,
                                                               @Query("primaryAgentId") String primaryAgentId,
                                                               @Query("secondaryAgentId") String secondaryAgentId,
                                                               @Query("queryType") String queryType);

    /**
     * 数据统计byId
     */
    @GET("/api/agent/selectAgentVMById/{id}")
    Observable<BaseResponse<CustomerDetailBean>> getSelectVMById(@Path("id") int id);

    /**
     * 车辆订单数统计
     */
    @GET("api/customer/selcetCarCount")
    Observable<BaseResponse<AchievementNumberOfTransactionsBean>> getCarCount(@Query("agentId") int id,
                                                                              @Query("type") int type);

    /**
     * 统计消息数量
     */
    @GET("api/customer/selcetTipsCount")
    Observable<BaseResponse<Integer>> getNewKeyuanCount(@Query("agentId") int agentId,
                                                        @Query("type") int type,
                                                        @Query("tipsType") int tipsType);

    /**
     * CRM 获取所有客源列表
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/customers/customerVMPageForAPP")
    Observable<BaseResponse<KeyuanData>> getCRMKeyuanList(@Body CRMKeyuanListRequest request);

    /**
     * CRM 客源详情
     */
    @Headers("Domain-Name: crm")
    @GET("api/v1/customers/{type}/{id}")
    Observable<BaseResponse<FirstPageCuleListDetailsBean>> getCRMClueDetails(@Path("type") int type,
                                                                             @Path("id") long id);

    /**
     * CRM 获取客源超时池列表
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/overTime/overTimePageForAppVM")
    Observable<BaseResponse<KeyuanData>> getCRMTimeOutList(@Body CRMTimeOutClueRequest timeOutClueRequest);

    /**
     * 意向模型
     *
     * @return
     */
    @GET("api/v1/customerTrackInfos/getIntentionByid/{id}")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<FirstPageInterestModelInfoBean>> getInterestModelInfo(@Path("id") String id);

    /**
     * 客源渠道
     *
     * @return
     */
    @GET("api/v1/customerTrackInfos/getClazz/{pid}")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<FirstPageClueSourceListBean>>> getCustomerLevel(@Path("pid") String pid);

    /**
     * 渠道信息
     *
     * @return
     */
    @GET("api/v1/dictionary/customerSource/dictionaryList")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<FirstPageClueSourceListBean>>> getClueSourceList();

    /**
     * 获取crm rso相关信息
     *
     * @return
     */
    @GET("api/v1/customerTrackInfos/getLastActualModelCustomerTrackInfoById/{id}")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<FirstPageCrmInfo>> getRSOInfo(@Path("id") String id);

    /**
     * 获取带看 时间轴排序接口
     *
     * @return
     */
    @GET("api/v1/customers/getThreeSuccessedMessage")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<String>>> getRankBannerList();

    /**
     * 获取所有意向车辆车系
     *
     * @return
     */
    @GET("api/v1/rentProduct/productCarSeriesListForFX/{productCarBrand}")
    @Headers("Domain-Name: zzbcar")
    Observable<BaseResponse<List<String>>> getAllCarSystem(@Path("productCarBrand") String productCarBrand);

    /**
     * 获取意向车辆车系下的所有车型
     *
     * @return
     */
    @GET("api/v1/rentProduct/productCarModelListForFX/{carBrand}/{carSeries}")
    @Headers("Domain-Name: zzbcar")
    Observable<BaseResponse<List<String>>> getAllCarVehicle(@Path("carBrand") String carBrand,
                                                            @Path("carSeries") String carSeries);

    /**
     * 获取意向车辆车系下的首付金额
     *
     * @return
     */
    @GET("api/v1/rentProduct/firstRatioForFX/{carBrand}/{carSeries}/{carModel}")
    @Headers("Domain-Name: zzbcar")
    Observable<BaseResponse<List<String>>> getFirstPrecent(@Path("carBrand") String carBrand,
                                                           @Path("carSeries") String carSeries,
                                                           @Path("carModel") String carModel);

    /**
     * 获取意向车辆车系下的首付金额下的期限
     *
     * @return
     */
    @GET("api/v1/rentProduct/periodsNumListForFX/{carBrand}/{carSeries}/{carModel}/{firstRatio}")
    @Headers("Domain-Name: zzbcar")
    Observable<BaseResponse<List<String>>> getPeriodsNumber(@Path("carBrand") String carBrand,
                                                            @Path("carSeries") String carSeries,
                                                            @Path("carModel") String carModel,
                                                            @Path("firstRatio") String firstRatio);

    /**
     * 获取车辆品牌
     *
     * @return
     */
    @GET("api/v1/rentProduct/productCarBrandListForFX")
    @Headers("Domain-Name: zzbcar")
    Observable<BaseResponse<List<String>>> getAllCarBrand();

    /**
     * 获取所有的市区
     */
    @GET("api/v1/locations/entireTree")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<FirstPageAllProvinceBean>>> getAllCity();

    /**
     * 车金融列表
     */
    @Headers("Domain-Name: zzbcar")
    @POST("api/v1/rentProduct/otherInfoListForFX")
    Observable<BaseResponse<List<FirstPageLoanInfomationBean>>> getLoanInformation(@Body FirstPageLoanInformationRequest informationBody);

    /**
     * 更新客源状态
     */
    @POST("api/customer/update")
    Observable<BaseResponse<String>> deleteKeyuanStatus(@Body UpdateKeyuanStatusRequest updateKeyuanStatusRequest);

    /**
     * 添加线索
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/customers/createCustomerForAPP")
    Observable<BaseResponse<FirstPageIsJumpAddFollowUpBean>> addClue(@Body FirstPageAddClueRequest firstPageAddClueRequest);

    /**
     * 编辑
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/customers/updateCustomerForApp")
    Observable<BaseResponse> editClue(@Body FirstPageAddClueRequest firstPageAddClueRequest);

    /**
     * 删除消息提醒
     */
    @HTTP(hasBody = true, method = "DELETE", path = "api/customertips/delete")
    Observable<BaseResponse<String>> deleteUpdateMsg(@Query("cusid") int cusId, @Query("type") int type);

    /**
     * 获取消息弹窗
     */
    @GET("api/spread/spreadListForApp")
    Observable<BaseResponse<SpreadListBean>> getMsgSpreadList(@Query("currentPage") int currentPage,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("id") int id);

    /**
     * 获取消息弹窗 按标签
     */
    @GET("api/spread/spreadListForApp")
    Observable<BaseResponse<SpreadListBean>> getMsgSpreadListByType(@Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("id") int id,
                                                                    @Query("type") String type);

    /**
     * 修改已读消息状态
     */
    @POST("api/spread/isRead")
    Observable<BaseResponse<String>> setReadTag(@Body SetReadRequest setReadRequest);


    /**
     * 获取未读消息数量
     */
    @GET("api/spread/unReadSpreadCount")
    Observable<BaseResponse<Integer>> getMsgCount(@Query("id") int id);

    /**
     * 删除spread读取标识
     */
    @HTTP(hasBody = true, method = "DELETE", path = "api/spread/deleteSpreadAgentRead")
    Observable<BaseResponse<String>> deleteSpreadAgentRead(@Query("id") int agentId,
                                                           @Query("spreadId") int spreadId);

    /**
     * 查询推广举行表细
     */
    @GET("api/customertips/selectByAgentIdAndType")
    Observable<BaseResponse<List<MsgSpreadListBean>>> getMsgList(@Query("agentId") int id,
                                                                 @Query("type") int type);

    /**
     * 获取回款列表
     *
     * @return
     */
    @GET("api/payAmount/listOrderPaymentDetailPage")
    Observable<BaseResponse<CommissionListBean>> getCommissionList(@Query("currentPage") int currentPage,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("agentId") long agentId);

    /**
     * 获取新的回款列表
     *
     * @return
     */
    @GET("api/payAmount/listOrderPaymentPage")
    Observable<BaseResponse<List<UserCenterMyCommissionCashSectionListBean>>> getNewCommissionList(@Query("agentId") long agentId);

    /**
     * 获取拉客分享图片
     */
    @GET("api/spread/pictureShare")
    Observable<BaseResponse<String>> getShareUrl(@Query("agentId") int id,
                                                 @Query("spreadId") String spreadId);

    /**
     * 获取拉客扣除etc列表
     */
    @GET("api/etccus/list/{currentPage}/{pageSize}")
    Observable<BaseResponse<CustomerEtcListBean>> getEtcList(@Path("currentPage") int currentPage,
                                                             @Path("pageSize") int pageSize,
                                                             @Query("agentId") String agentId,
                                                             @Query("name") String name,
                                                             @Query("telephone") String telephone,
                                                             @Query("time") String timeStart,
                                                             @Query("status") String status);

    /**
     * 更新etc已读标签消息
     */
    @POST("api/etccus/update")
    Observable<BaseResponse<String>> setEtcReadTag(@Body SetEtcReadRequest setEtcReadRequest);

    /**
     * 获取金币规则
     */
    @GET("api/goldRuld/GoldRuldList")
    Observable<BaseResponse<GoldRulesBean>> getGoldRuld();

    /**
     * 获取金币
     */
    @GET("api/goldAcquireRecord/insert")
    Observable<BaseResponse<String>> getGold(@Query("agentId") long agentId,
                                             @Query("recordId") long recordId,
                                             @Query("goldCount") long goldCount,
                                             @Query("acquiredResion") long acquiredResion);

    /**
     * 比较apk版本
     */
    @GET("api/apk/compareVersion")
    Observable<BaseResponse<CompareVersionBean>> getApkUrl(@Query("version") String version,
                                                           @Query("platform") String platform);

    /**
     * 获取实时消息
     */
    @GET("api/spread/realTimeMassage")
    Observable<BaseResponse<CompareVersionBean>> getRealTimeMessage();

    /**
     * 获取apk下载地址
     *
     * @return
     */
    @GET("api/sys/downloadAPKURL")
    Observable<BaseResponse<String>> getApkDownUrl();

    /**
     * 上传apk下载次数
     */
    @POST("api/apk/updateTotal")
    Observable<BaseResponse<String>> updateTotal(@Body UpdateApkDownTimesRequest upDateApkDownTimesRequest);


    /**
     * 更新推送token
     */
    @POST("api/users/update")
    Observable<BaseResponse> updatePushToken(@Body UserPushTokenRequest userPushTokenRequest);

    /**
     * 获取首页图片链接
     */
    @GET("api/file/getAPPFirstPageImg")
    Observable<BaseResponse<List<FirstPageAllImageBean>>> getAllImageUrl(@Query("type") String type);

    /**
     * 获取历史消息列表
     */
    @GET("api/v1/customers/app/informTipsForApp/{id}")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<FirstPageMessageQueenBean>>> getMessageQueenList(@Path("id") String id);

    /**
     * 获取渠道信息列表
     */
    @GET("api/v1/dictionary/queryByType")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<FirstPageClueSourceListBean>>> getNotModifyList(@Query("dictionaryType") String dictionaryType);

    /**
     * 获取分发人列表
     */
    @GET("api/v1/person/getUsersListByFxUserIdWithoutManager")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<CRMDistributePersonListBean>>> getDistributePersonList(@Query("fxUserId") String id);

    /**
     * 客源统计
     */
    @GET("api/v1/customers/CustomerStatistics")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<FirstPageStatisBean>> getCustomerStatistics(@Query("fxUserId") String fxUserId,
                                                                        @Query("type") String type);

    /**
     * 看板统计
     */
    @POST("api/v1/customers/customerStatusCountForSales")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<FirstpageKanBanClueNumberBean>> getSalesKanBanClueNumber(@Body FirstKanBanClueNumberRequest request);

    /**
     * 看板统计
     */
    @POST("api/v1/customers/customerStatusCountForManager")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<FirstpageKanBanClueNumberBean>> getManagerKanBanClueNumber(@Body FirstKanBanClueNumberRequest request);

    /**
     * 分享成功后上报
     */
    @POST("api/spread/isSpread")
    Observable<BaseResponse<String>> setAfterShareSuccess(@Body ShareSuccessRequest shareSuccessRequest);

    /**
     * 拉客排行榜 周 月 总
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/customers/getRankingVM")
    Observable<BaseResponse<FirstPageRankListBean>> getRankList(@Body FirstPageRankRequest rankRequest);

    /**
     * 获得兑换金额
     */
    @GET("api/payAmount/getPaymentAmount")
    Observable<BaseResponse<Double>> getPaymentAmount(@Query("agentId") int agentId,
                                                      @Query("yearMonth") String yearMonth,
                                                      @Query("closeAccountStatus") String closeAccountStatus);

    /**
     * 佣金兑换
     */
    @POST("api/goledExchange/exchange")
    Observable<BaseResponse<String>> costRecharge(@Body CostRechargeRequest costRechargeRequest);

    /**
     * 获取金币信息
     */
    @GET("api/goldAcquireRecord/getAgentGold")
    Observable<BaseResponse<MyGoldInfoBean>> getMyGoldInfo(@Query("agentId") int agentId);


    /**
     * 获取产品类型列表
     */
    @GET("api/v1/dictionary/productType/dictionaryList")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<FirstPageClueSourceListBean>>> getProductType();

    /**
     * 按状态查询客源列表
     */
    @GET("api/customer/viewAgentCusList")
    Observable<BaseResponse<KeyuanData>> getStatusKeyuanList(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("status") String status,
                                                             @Query("primaryAgentId") String agentId,
                                                             @Query("secondaryAgentId") String secondaryAgentId);

    /**
     * 按类型获取字典列表
     */
    @GET("api/v1/dictionary/{type}/dictionaryList")
    @Headers("Domain-Name: crm")
    Observable<BaseResponse<List<FirstPageClueSourceListBean>>> getCustomerListByType(@Path("type") String customerType);

    /**
     * 提交佣金兑换申请
     */
    @POST("api/orderApply/create")
    Observable<BaseResponse<String>> commissionOrderApply(@Body CommissionOrderApplyRequest commissionOrderApplyRequest);

    /**
     * 意见反馈
     */
    @POST("api/suggestions/create")
    Observable<BaseResponse> loadFadeBack(@Body UserCenterFadeRequest userCenterFadeRequest);

    /**
     * 分发
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/customers/distribute/handleForApp")
    Observable<BaseResponse> distributeClue(@Body CRMDistributeClueRequest distributeClueRequest);

    /**
     * 添加跟进
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/customerTrackInfos/saveCustomerTrackInfoForApp")
    Observable<BaseResponse> addFollowUp(@Body FirstPageAddFollowUpRequest addFollowUpRequest);

    /**
     * 查询审核列表
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/verifyRecords/pageForApp")
    Observable<BaseResponse<KeyuanData>> getCRMExamineClueList(@Body CRMExamineClueListRequest request);

    /**
     * 审核线索
     */
    @Headers("Domain-Name: crm")
    @POST("api/v1/verifyRecords/audit")
    Observable<BaseResponse> examineClue(@Body CRMExamineClueRequest examineClueRequest);

    /**
     * 文件上传
     */
    @Headers("Domain-Name: carservice")
    @Multipart
    @POST("upload")
    Observable<ResponseBody> upLoadImg(@Query("project") String project,
                                       @Query("code") String code,
                                       @Part List<MultipartBody.Part> parts);

    /**
     * 文件上传
     */
    @Headers("Domain-Name: carservice")
    @Multipart
    @POST("upload")
    Observable<ResponseBody> upLoadImg(@PartMap Map<String, Object> map,
                                       @Part List<MultipartBody.Part> parts,
                                       @Query("project") String project,
                                       @Query("code") String code,
                                       @Query("filename") String filename);

    /**
     * 代理人上传图片
     */
    @Multipart
    @POST("api/agent/uploadImg")
    Observable<ResponseBody> upLoadImg(@PartMap Map<String, Object> map, @Part MultipartBody.Part parts);

}
