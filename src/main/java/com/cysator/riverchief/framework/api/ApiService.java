package com.cysator.riverchief.framework.api;

import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.CommonInterfaceBean;
import com.cysator.riverchief.framework.bean.CommonInterfaceGroupBean;
import com.cysator.riverchief.framework.bean.CommonMutilpleDatasBean;
import com.cysator.riverchief.framework.bean.CommonPmsValuesBean;
import com.cysator.riverchief.framework.bean.DemandCommentListBean;
import com.cysator.riverchief.framework.bean.DemandDetailBean;
import com.cysator.riverchief.framework.bean.DemandDynamicListBean;
import com.cysator.riverchief.framework.bean.DemandEditForBean;
import com.cysator.riverchief.framework.bean.DemandFormInforBean;
import com.cysator.riverchief.framework.bean.DemandListBean;
import com.cysator.riverchief.framework.bean.DemandNoticeListBean;
import com.cysator.riverchief.framework.bean.DemandParticipantsDetailListBean;
import com.cysator.riverchief.framework.bean.DemandTypeListBean;
import com.cysator.riverchief.framework.bean.EOLDetailBean;
import com.cysator.riverchief.framework.bean.EOLListBean;
import com.cysator.riverchief.framework.bean.EOLPruductMoreListBean;
import com.cysator.riverchief.framework.bean.InforNotifiDetailBean;
import com.cysator.riverchief.framework.bean.InforNotifiListBean;
import com.cysator.riverchief.framework.bean.InforNotifiMoreInforListBean;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.bean.MessageListBean;
import com.cysator.riverchief.framework.bean.MessageNumberBean;
import com.cysator.riverchief.framework.bean.OCCharacterListBean;
import com.cysator.riverchief.framework.bean.OCContrastInforBean;
import com.cysator.riverchief.framework.bean.OCDetailBean;
import com.cysator.riverchief.framework.bean.OCListBean;
import com.cysator.riverchief.framework.bean.OCPriceListBean;
import com.cysator.riverchief.framework.bean.OCShareLinkBean;
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean;
import com.cysator.riverchief.framework.bean.ParticipantBean;
import com.cysator.riverchief.framework.bean.PriorityListBean;
import com.cysator.riverchief.framework.bean.ProductCommonDataBean;
import com.cysator.riverchief.framework.bean.ProjectListBean;
import com.cysator.riverchief.framework.bean.PruductListBean;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.bean.UpmResourceTreeListBean;
import com.cysator.riverchief.framework.bean.UserInforBean;
import com.cysator.riverchief.framework.bean.VersionBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 该 API 用于使用 Retrofit2 规范   返回普通的 Json 数据
 */

public interface ApiService {

    //-----------------------------------------通用接口


    /**
     * 通用下载
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> getCommon(@Header("Accept-Language") String lang, @Url String requestUrl);

    /**
     * 通用下载     用原始数据接受，后续处理
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonMutilpleDatasBean> getCommonMultipleDatas(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String requestUrl);


    /**
     * 通用上传
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> postCommon(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody body);

    /**
     * 通用修改
     */
    @PUT
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> putCommon(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody body);

    /**
     * 通用删除
     */
    @HTTP(method = "DELETE" ,hasBody = true)
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> deleteCommon(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody body);


    /**
     * 通用单行 下载      用原始数据接受，后续处理
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonInterfaceBean> getCommonInterface(@Header("Accept-Language") String lang, @Header("Authorization") String authorization , @Url String requestUrl);

    /**
     * 通用单行 下载
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> getCommonItem(@Header("Accept-Language") String lang, @Header("Authorization") String authorization , @Url String url);

    /**
     * 通用单行 上传查询
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST
    Observable<CommonBean> postCommonRecord(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody body);

    /**
     * 通用单行 修改
     */
    @PUT
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> putCommonItem(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody body);

    /**
     * 通用单行 删除
     */
    @HTTP(method = "DELETE" ,hasBody = true)
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonBean> deleteCommonItem(@Header("Accept-Language") String lang, @Header("Authorization") String authorization, @Url String url, @Body RequestBody body);


    //-----------------------------------------版本信息接口

    /**
     * 获取版本号
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<VersionBean> getVersion(@Url String url);

    //-----------------------------------------登陆接口
    /**
     * 登陆接口
     * @param lang 语言
     * @param loginUrl 地址
     * @return Observable<LoginBean>
     */
    @Multipart
    @POST()
    Observable<LoginBean> login(@Header("Accept-Language") String lang, @Url String loginUrl, @PartMap() Map<String, RequestBody> params);


    /**
     * 登陆后获取用户信息接口
     * @param url 链接
     * @return UserInforBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<UserInforBean> getUserInfor( @Url String url, @Header("Authorization") String authorization);


    //-----------------------------------------主界面相关接口

    /**
     * 获取tenantId 中 获取租户-》getRegions          获取tenant租户信息
     * @param lang 语言类型
     * @param url 链接
     * @return TenantInforBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<TenantInforBean> getTenantInfor(@Header("Accept-Language") String lang, @Header("Authorization") String authorization , @Url String url);

    /**
     *  问题清单 列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return DemandListBean
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST
    Observable<DemandListBean> postDemandList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url, @Body RequestBody requestBody);

    /**
     *  问题清单 详细信息 明细
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return DemandDetailBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<DemandDetailBean> getDemandDetail(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);


    /**
     *  问题清单 详细信息 明细
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return DemandEditForBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<DemandEditForBean> getDemandEditFor(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     *  问题清单 评论列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return DemandCommentListBean
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST
    Observable<DemandCommentListBean> postDemandCommentList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url, @Body RequestBody requestBody);


    /**
     *  问题清单 通知列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return DemandNoticeListBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<DemandNoticeListBean> getDemandNoticeList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     *  问题清单 动态列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return DemandDynamicListBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<DemandDynamicListBean> getDemandDynamicList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     *  问题清单 参与者列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return DemandParticipantsDetailListBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<DemandParticipantsDetailListBean> getDemandParticipantsDetailList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);


    /**
     *  页面消息通知列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return MessageListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<MessageListBean> postMessageList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);


    /**
     *  页面消息通知数量
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return MessageNumberBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<MessageNumberBean> getMessageNumber(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     *  通讯录组织信息列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return OrgEmployeeListBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<OrgEmployeeListBean> getOrgEmployeeList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);


    /**
     *  通讯录组织成员详情
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return AddressEmployeeDetailBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<AddressEmployeeDetailBean> getAddressEmployeeDetail(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     *  通信录 列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return UpmResourceTreeListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<UpmResourceTreeListBean> postUpmResourceTreeList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);


    /**
     *  资源表单 组合数据
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return CommonPmsValuesBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonPmsValuesBean> postCommonPmsValues(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);

    //-----------------------------------------字典接口

    /**
     * 问题清单 问题类型 字典
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return DemandTypeListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<DemandTypeListBean> postDemandTypeList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);

    /**
     * 问题清单 问题来源 字典
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return DemandFormInforBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<DemandFormInforBean> getDemandFormInfor(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     * 问题清单 优先级 字典
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求数据
     * @return PriorityListBean
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST
    Observable<PriorityListBean> postPriorityList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);

    //-----------------------------------------产品相关接口

    /**
     * 获取产品 通用信息
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return ProductCommonDataBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<ProductCommonDataBean> getProductCommonData(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     * 产品列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return PruductListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<PruductListBean> postProductList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);


    /**
     * EOL相关
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return EOLListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<EOLListBean> postEolList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);

    /**
     * 产品详情EOL相关
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return EOLDetailBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<EOLDetailBean> getEolDetail(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     * 产品详情EOL--更多产品相关
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return EOLPruductMoreListBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<EOLPruductMoreListBean> getEolProductMoreList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     * 项目列表相关
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return ProjectListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<ProjectListBean> postProjectList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);


    /**
     * 信息公告列表相关
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return InforNotifiListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<InforNotifiListBean> postInforNotifiList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);

    /**
     * 信息公告明细
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return InforNotifiDetailBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<InforNotifiDetailBean> getInforNotifiDetail(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);


    /**
     * 信息公告更多信息列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return InforNotifiMoreInforListBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<InforNotifiMoreInforListBean> getInforNotifiMoreInforList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     * Online Contract列表
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return OCListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<OCListBean> postOcList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);


    /**
     * Online Contract 明细
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return OCDetailBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<OCDetailBean> getOcDetail(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);


    /**
     *  署名信息对比   组合数据
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return OCContrastInforBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<OCContrastInforBean> postOcContrastInfor(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);

    /**
     * 获取 OC 共享
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return OCShareLinkBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<OCShareLinkBean> postOcShareLink(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);

    /**
     * 列表价格 信息 相关
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @param requestBody 请求内容
     * @return OCPriceListBean
     */
    @POST
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<OCPriceListBean> postOcPriceList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url , @Body RequestBody requestBody);


    /**
     * 参与者信息
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return ParticipantBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<ParticipantBean> getParticipant(@Header("Accept-Language") String lang , @Header("Authorization") String authorization, @Url String url);

    /**
     * OffLine  Character List
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return OCCharacterListBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<OCCharacterListBean> getOcCharacterList(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

    /**
     * 通用 接口 组 相关  组合数据
     * @param lang 语言类型
     * @param url 链接
     * @param authorization token
     * @return CommonInterfaceGroupBean
     */
    @GET
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<CommonInterfaceGroupBean> getCommonInterfaceGroup(@Header("Accept-Language") String lang , @Header("Authorization") String authorization ,@Url String url);

}
