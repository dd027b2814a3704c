/*
 * Wraps each backend endpoint in one method that turns its arguments into a full URL and, for most
 * writes and searches, a JSON or multipart body, then hands both to the matching ApiService call.
 * The account, login, version and upload endpoints use one host, and the business endpoints use
 * another. Both hosts are joined with the basePath that this instance read from ApiUrls. The auth
 * value is the AppConfig token type followed by the access token. Most calls also carry a language
 * tag chosen by getLanguage. The two upload methods differ: they read the token at once, start
 * immediately and report through HttpCallback instead of an Observable.
 */
package com.cysator.riverchief.framework.base;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.api.ApiService;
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
import com.cysator.riverchief.framework.http.HttpCallback;
import com.cysator.riverchief.framework.http.HttpError;
import com.cysator.riverchief.framework.util.ApiUrls;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.cysator.riverchief.framework.util.upload.FileUploader;
import com.cysator.riverchief.framework.util.upload.UploadCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Builds endpoint URLs from basePath and sends requests through the given ApiService and
 * FileUploader.
 *
 * Every method here follows one pattern. It builds the full URL from a fixed host, basePath and an
 * endpoint when the method is called. It then chains the request behind getToken(), so nothing is
 * sent until the returned Observable is subscribed. The token and language are read at
 * subscription time, and each subscription sends the request again.
 */
public class ApiRepository {
    /**
     * Read from ApiUrls once, when the repository is constructed, so every URL this instance
     * builds uses that value even if ApiUrls later returns another.
     */
    String basePath = ApiUrls.getBaseUrl();
    /**
     * Performs each Observable request; the two upload methods go through FileUploader instead and
     * never use it.
     */
    ApiService service;

    public ApiRepository(ApiService service) {
        this.service = service;
        // The returned instance is discarded, so the call matters only for whatever getInstance
        // does on first use, before any request reads AppConfig.
        AppConfig.getInstance();
    }

    /**
     * Wraps every value as a multipart/form-data part under its own key. A null value becomes
     * empty content rather than dropping the key, so {a: null, b: "x"} yields two parts with
     * contents "" and "x". An empty map yields an empty map.
     */
    public static Map<String, RequestBody> toMultipartParts(Map<String, String> parts) {
        Map<String, RequestBody> multipartParts = new HashMap<>();
        for (String key : parts.keySet()) {
            multipartParts.put(key,
                    RequestBody.create(MediaType.parse("multipart/form-data"),
                            parts.get(key) == null ? "" : parts.get(key)));
        }
        return multipartParts;
    }

    public Observable<CommonBean> getPublicKey() {
        final String url = "https://server.example" + basePath + "/uaa/public-key";

        // Built against the account host. The token emitted by getToken is not placed on this
        // request; getCommon receives only the language and the URL.
        return getToken()
                .flatMap(new Func1<String, Observable<CommonBean>>() {
                    @Override
                    public Observable<CommonBean> call(String token) {
                        return service.getCommon(getLanguage(), url);
                    }
                });
    }

    public Observable<UserInforBean> getUserInfo() {
        // The URL is rebuilt inside flatMap on every subscription. This request carries the token
        // but no language value.
        return getToken()
                .flatMap(new Func1<String, Observable<UserInforBean>>() {
                    @Override
                    public Observable<UserInforBean> call(String token) {
                        String url = "https://server.example" + basePath + "/org/app/employee/my_info";
                        return service.getUserInfor(url, token);
                    }
                });
    }

    public Observable<VersionBean> getAppVersion() {
        // getVersion receives only the URL, with neither token nor language, so getToken here only
        // defers the request until subscription.
        return getToken()
                .flatMap(new Func1<String, Observable<VersionBean>>() {
                    @Override
                    public Observable<VersionBean> call(String token) {
                        String url = "https://server.example" + basePath + "/upm/app/version";
                        return service.getVersion(url);
                    }
                });
    }

    public Observable<LoginBean> login(final Map<String, String> parts) {
        // The token is not sent with the login request; only the language, the URL and the form
        // fields converted by toMultipartParts are.
        return getToken()
                .flatMap(new Func1<String, Observable<LoginBean>>() {
                    @Override
                    public Observable<LoginBean> call(String token) {

                        String url = "https://server.example" + basePath + "/uaa/oauth/token";
                        // parts is converted here, at subscription time, so entries added to the
                        // map after login returns but before subscribing are still sent.
                        return service.login(getLanguage(), url, toMultipartParts(parts));
                    }
                });

    }

    public void uploadImage(String path, HttpCallback<String> callback) {
        // The token is read when uploadImage is called, not deferred, and the upload starts at
        // once. The file goes under the part name "file".
        String token = AppConfig.getInstance().getTokenType() + AppConfig.getInstance().getAccessToken();
        String url = "https://server.example" + basePath + "/common/file/uploadR";
        FileUploader.getInstance().uploadFile(path, "file",
                token,
                url, new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The raw response text is passed on unparsed; UploadPresenter decodes it.
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // The failure text becomes the message of an HttpError, so callers get the
                        // same error type from both upload methods.
                        callback.onError(new HttpError(errorMessage));
                    }
                });
    }

    public void uploadFileList(List<String> urlList, HttpCallback<String> callback) {
        String token = AppConfig.getInstance().getTokenType() + AppConfig.getInstance().getAccessToken();
        // Batch endpoint on the account host, under a different path prefix than the single-file
        // endpoint of uploadImage.
        String url = "https://server.example" + basePath + "/zuul/common/file/batch_upload";

        // The whole list goes to FileUploader in one call, and the callback outcomes map the same
        // way as in uploadImage.
        FileUploader.getInstance().uploadFiles(
                urlList,
                token,
                url, new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        callback.onError(new HttpError(errorMessage));
                    }
                });
    }

    /**
     * 通知列表查询
     */
    public Observable<InforNotifiListBean> fetchInforNotifiList(JSONObject js) {
        // Posts js as the JSON body. This endpoint and all the later ones use the second host
        // rather than the account host.
        final String url = "https://portal.example" + basePath + "/product/v1/sampleSendingNotice/listForApp";
        return getToken().flatMap(new Func1<String, Observable<InforNotifiListBean>>() {
            @Override
            public Observable<InforNotifiListBean> call(String token) {
                return service.postInforNotifiList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * AppConfig language type 2 selects "zh-cn", and every other value, including 0 and 1, selects
     * "en-US". It is read on each request, so a language switch affects the next subscription.
     */
    protected String getLanguage() {
        return AppConfig.getInstance().getLanguageType() == 2 ? "zh-cn" : "en-US";
    }

    protected Observable<String> getToken() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                // Joins the parts with no separator: a token type "Bearer " and an access token
                // "abc" give "Bearer abc", so any space must already end the token type. A null
                // part turns into the text "null" through string concatenation.
                String token = AppConfig.getInstance().getTokenType() + AppConfig.getInstance().getAccessToken();
                return token;
            }
        });

    }

    /**
     * 消息列表
     */
    public Observable<MessageListBean> fetchMessageList(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/msgreader/v1/app_msg/reader/find_page";
        return getToken().flatMap(new Func1<String, Observable<MessageListBean>>() {
            @Override
            public Observable<MessageListBean> call(String token) {
                return service.postMessageList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 消息数量
     */
    public Observable<MessageNumberBean> fetchMessageCount() {
        // Takes no arguments; the appServiceId query value is fixed in the URL.
        final String url = "https://portal.example" + basePath + "/msgreader/v1/app_msg/reader/app_count?appServiceId=pms";
        return getToken().flatMap(new Func1<String, Observable<MessageNumberBean>>() {
            @Override
            public Observable<MessageNumberBean> call(String token) {
                return service.getMessageNumber(getLanguage(), token, url);
            }
        });
    }

    /**
     * 通用数据
     */
    public Observable<CommonMutilpleDatasBean> fetchCommonDatas(String path) {
        // path is appended directly after basePath with no slash added, so it has to begin with
        // '/' and carry any query string already encoded.
        final String url = "https://portal.example" + basePath + path;
        return getToken().flatMap(new Func1<String, Observable<CommonMutilpleDatasBean>>() {
            @Override
            public Observable<CommonMutilpleDatasBean> call(String token) {
                return service.getCommonMultipleDatas(getLanguage(), token, url);
            }
        });
    }

    /**
     * OC特征性列表
     */
    public Observable<OCCharacterListBean> fetchOCCharacterList(String key) {
        // A null or empty key omits the query entirely. Otherwise key is percent-encoded, so "a b"
        // gives ?key=a%20b.
        final String url = "https://portal.example" + basePath + "/project/v1/OC/getOCCharacterList" + (TextUtils.isEmpty(key) ? "" : ("?key=" + Uri.encode(key)));
        return getToken().flatMap(new Func1<String, Observable<OCCharacterListBean>>() {
            @Override
            public Observable<OCCharacterListBean> call(String token) {
                return service.getOcCharacterList(getLanguage(), token, url);
            }
        });
    }

    /**
     * OC详情
     */
    public Observable<OCDetailBean> fetchOCDetail(String id) {
        // id is placed in the path as given, without encoding, and newVersion=true is always
        // appended.
        final String url = "https://portal.example" + basePath + "/project/v1/OC/getOCByIdForApp/" + id + "?newVersion=true";
        return getToken().flatMap(new Func1<String, Observable<OCDetailBean>>() {
            @Override
            public Observable<OCDetailBean> call(String token) {
                return service.getOcDetail(getLanguage(), token, url);
            }
        });
    }

    /**
     * OC列表
     */
    public Observable<OCListBean> fetchOCList(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/project/v1/OC/pageSimple";
        return getToken().flatMap(new Func1<String, Observable<OCListBean>>() {
            @Override
            public Observable<OCListBean> call(String token) {
                return service.postOcList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * OC号OC价格列表
     */
    public Observable<OCPriceListBean> fetchOCPriceList(JSONArray js) {
        final String url = "https://portal.example" + basePath + "/project/v1/OC/getOCPriceByIds";
        return getToken().flatMap(new Func1<String, Observable<OCPriceListBean>>() {
            @Override
            public Observable<OCPriceListBean> call(String token) {
                // The body is a JSONArray, and toRequestBody accepts only a JSONObject, so the
                // array is serialized here with the same JSON media type.
                return service.postOcPriceList(getLanguage(), token, url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), js.toJSONString()));
            }
        });
    }

    /**
     * OC对比信息
     */
    public Observable<OCContrastInforBean> fetchOCContrastInfo(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/infrastructure/v1/contrast/contrastInfo";
        return getToken().flatMap(new Func1<String, Observable<OCContrastInforBean>>() {
            @Override
            public Observable<OCContrastInforBean> call(String token) {
                return service.postOcContrastInfor(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * OC对比信息分享
     */
    public Observable<OCShareLinkBean> fetchOCShareLink(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/infrastructure/v1/share";
        return getToken().flatMap(new Func1<String, Observable<OCShareLinkBean>>() {
            @Override
            public Observable<OCShareLinkBean> call(String token) {
                return service.postOcShareLink(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 获取OC开放标志
     */
    public Observable<CommonBean> fetchOCOpenFlag() {
        final String url = "https://portal.example" + basePath + "/project/v1/OC/getOpenFlag";
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                // A GET with no parameters, decoded into a CommonBean.
                return service.getCommonItem(getLanguage(), token, url);
            }
        });
    }

    /**
     * 优先级列表
     */
    public Observable<PriorityListBean> fetchPriorityList() {
        // The body is fixed: one priorityTypeId field holding this constant. It is built on each
        // call and serialized when the Observable is subscribed.
        JSONObject js = new JSONObject();
        js.put("priorityTypeId","eb6946d8-3424-4151-9102-7033fe47497d");
        final String url = "https://portal.example" + basePath + "/general/v1/priority/all/front";
        return getToken().flatMap(new Func1<String, Observable<PriorityListBean>>() {
            @Override
            public Observable<PriorityListBean> call(String token) {
                return service.postPriorityList(getLanguage(), token, url,toRequestBody(js));
            }
        });
    }

    //查看优先级列表权限
    public Observable<CommonBean> fetchPriorityAuth() {
        final String url = "https://portal.example" + basePath + "/general/v1/priority/auth";
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.getCommonItem(getLanguage(), token, url);
            }
        });
    }

    /**
     * 产品通用数据
     *
     * @param type     接口路径
     * @param lineId   可选的lineId参数
     * @param prodName 可选的productName参数
     */
    public Observable<ProductCommonDataBean> fetchProductCommonData(String type, String lineId, String prodName) {
        StringBuffer sb = new StringBuffer();
        // The host, basePath, a slash and type are joined first. A query follows only if lineId or
        // prodName is non-empty.
        sb.append("https://portal.example");
        sb.append(basePath);
        sb.append("/");
        // type is appended raw after the inserted slash, so it is given without a leading slash of
        // its own, unlike the path arguments elsewhere in this class.
        sb.append(type);
        // Cases: both empty gives no '?'; lineId "L1" alone gives ?lineId=L1; prodName "a b" alone
        // gives ?productName=a%20b; both give ?lineId=L1&productName=a%20b. Only prodName is
        // percent-encoded.
        if (!(TextUtils.isEmpty(lineId) && TextUtils.isEmpty(prodName))) {
            sb.append("?");
            if (!TextUtils.isEmpty(lineId)) {
                sb.append("lineId=");
                sb.append(lineId);
                if (!TextUtils.isEmpty(prodName)) {
                    // The '&' is written only when a productName follows, so the query never ends
                    // with a separator.
                    sb.append("&");
                }
            }
            if (!TextUtils.isEmpty(prodName)) {
                sb.append("productName=");
                sb.append(Uri.encode(prodName));
            }
        }
        final String url = sb.toString();
        return getToken().flatMap(new Func1<String, Observable<ProductCommonDataBean>>() {
            @Override
            public Observable<ProductCommonDataBean> call(String token) {
                return service.getProductCommonData(getLanguage(), token, url);
            }
        });
    }

    /**
     * 根据lineId查询品名列表
     */
    public Observable<PruductListBean> fetchProductNameList(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/product/pdm/v1/listProductNameByLineIdForApp";
        return getToken().flatMap(new Func1<String, Observable<PruductListBean>>() {
            @Override
            public Observable<PruductListBean> call(String token) {
                return service.postProductList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 项目列表
     */
    public Observable<ProjectListBean> fetchProjectList(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/project/v1/projectBase/page";
        return getToken().flatMap(new Func1<String, Observable<ProjectListBean>>() {
            @Override
            public Observable<ProjectListBean> call(String token) {
                return service.postProjectList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    protected RequestBody toRequestBody(JSONObject params) {
        // Serializes params when called, and every call site calls it inside flatMap, so the body
        // reflects the JSONObject as it is at subscription time. A null params throws here, and
        // inside flatMap that exception reaches the subscriber as onError.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toJSONString());
    }

    /**
     * 获取当前租户信息
     */
    public Observable<TenantInforBean> fetchTenantInfo() {
        final String url = "https://portal.example" + basePath + "/uc/app/user/current_info";
        return getToken().flatMap(new Func1<String, Observable<TenantInforBean>>() {
            @Override
            public Observable<TenantInforBean> call(String token) {
                // A GET with no parameters, so the only identification sent is the token.
                return service.getTenantInfor(getLanguage(), token, url);
            }
        });
    }

    /**
     * 获取资源树列表
     */
    public Observable<UpmResourceTreeListBean> fetchUpmResourceTree(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/upm/resource/tree";
        return getToken().flatMap(new Func1<String, Observable<UpmResourceTreeListBean>>() {
            @Override
            public Observable<UpmResourceTreeListBean> call(String token) {
                return service.postUpmResourceTreeList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 保存(编辑原始需求)
     */
    public Observable<CommonBean> saveRawDemand(String id, JSONObject js, boolean isEditForSubmitted) {
        // isEditForSubmitted only picks the URL suffix, and id decides the verb: a null or empty
        // id posts through postCommonRecord, and any other id puts through putCommon. For example,
        // id "7" with isEditForSubmitted true gives a PUT to .../app/editSubmittedRawDemandApp.
        // The id itself is not added to the URL or to js here.
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand/app" + (isEditForSubmitted ? "/editSubmittedRawDemandApp" : "");
        if (TextUtils.isEmpty(id)) {
            return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
                @Override
                public Observable<CommonBean> call(String token) {
                    return service.postCommonRecord(getLanguage(), token, url, toRequestBody(js));
                }
            });
        } else {
            return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
                @Override
                public Observable<CommonBean> call(String token) {
                    return service.putCommon(getLanguage(), token, url, toRequestBody(js));
                }
            });
        }
    }

    /**
     * 发布(发布原始需求)
     */
    public Observable<CommonBean> submitRawDemand(JSONObject js, boolean isEdit) {
        //isEdit  true 表示为已提交的需求去编辑 false表示为草稿单
        final String url = "https://portal.example" + basePath + (isEdit ? "/requirement/v1/rawdemand/app/reSubmit" : "/requirement/v1/rawdemand/app/submit");
        // Both the submit and the reSubmit endpoint are called with PUT through putCommon.
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.putCommon(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 修改消息状态
     */
    public Observable<CommonBean> changeMessageType(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/msgreader/v1/app_msg/reader/change_msg_type";
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                // Sent as PUT through putCommonItem, the same call that changeMessageStateTime
                // below uses.
                return service.putCommonItem(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 更改消息处理状态
     */
    public Observable<CommonBean> changeMessageStateTime(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/msgreader/v1/app_msg/reader/change_state_time";
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.putCommonItem(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 向指定路径提交以更改对应资源
     */
    public Observable<CommonBean> postToPath(JSONObject js, String path) {
        // path is appended with no slash added, as in fetchCommonDatas. This POST goes through
        // postCommon, whereas createRawDemand uses postCommonRecord.
        final String url = "https://portal.example" + basePath + path;
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.postCommon(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 通用请求
     */
    public Observable<CommonBean> fetchCommonBean(String path) {
        final String url = "https://portal.example" + basePath + path;
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                // A GET through getCommonItem to a caller-supplied path, joined by the same rule
                // as postToPath.
                return service.getCommonItem(getLanguage(), token, url);
            }
        });
    }

    /**
     * 发送至指定路径以更改对应资源
     */
    public Observable<CommonBean> sendToPath(JSONObject js, String path) {
        final String url = "https://portal.example" + basePath + path;
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                // Same URL rule as postToPath, but the body is sent as PUT through putCommonItem.
                return service.putCommonItem(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 创建草稿单(创建原始需求)
     */
    public Observable<CommonBean> createRawDemand(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand";
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                // A POST through postCommonRecord, the same service call that saveRawDemand makes
                // for an empty id, but to the bare rawdemand path.
                return service.postCommonRecord(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 删除草稿单(删除原始需求)
     */
    public Observable<CommonBean> deleteDemand(JSONObject js) {
        // The same bare rawdemand path that createRawDemand posts to, with DELETE and a body {"id"}.
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand";
        return getToken().flatMap(new Func1<String, Observable<CommonBean>>() {
            @Override
            public Observable<CommonBean> call(String token) {
                return service.deleteCommon(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 请求细节数据
     */
    public Observable<AddressEmployeeDetailBean> fetchEmployeeDetail(String userId) {
        // userId is appended without encoding, so a null userId becomes the text "null" in the
        // query.
        final String url = "https://portal.example" + basePath + "/org/app/employee/details?userId=" + userId;
        return getToken().flatMap(new Func1<String, Observable<AddressEmployeeDetailBean>>() {
            @Override
            public Observable<AddressEmployeeDetailBean> call(String token) {
                return service.getAddressEmployeeDetail(getLanguage(), token, url);
            }
        });
    }

    /**
     * 获取子部门员工列表
     */
    public Observable<OrgEmployeeListBean> fetchAddressBookEmployees(String deptId, String key) {
        String path = "/org/app/employee/search_address_book_of_emp";
        // deptId opens the query when it is present and is added without encoding.
        if (!TextUtils.isEmpty(deptId)) {
            path = path + "?deptId=" + deptId;
        }
        if (!TextUtils.isEmpty(key)) {
            // The contains check picks '&' only when deptId has already opened the query. deptId
            // "D1" with key "a b" gives ?deptId=D1&key=a%20b, key alone gives ?key=a%20b, and
            // neither gives no query.
            path = path + (path.contains("?") ? "&" : "?") + "key=" + Uri.encode(key);
        }
        final String url = "https://portal.example" + basePath + path;
        return getToken().flatMap(new Func1<String, Observable<OrgEmployeeListBean>>() {
            @Override
            public Observable<OrgEmployeeListBean> call(String token) {
                return service.getOrgEmployeeList(getLanguage(), token, url);
            }
        });
    }

    /**
     * 通用数据列表
     */
    public Observable<CommonInterfaceBean> fetchCommonInterface(String type, String typeDetail) {
        // A slash is inserted before type, and a non-empty typeDetail becomes an encoded code
        // parameter. For example, type "t" and typeDetail "x y" give /t?code=x%20y.
        final String url = "https://portal.example" + basePath + "/" + type + (TextUtils.isEmpty(typeDetail) ? "" : "?code=" + Uri.encode(typeDetail));
        return getToken().flatMap(new Func1<String, Observable<CommonInterfaceBean>>() {
            @Override
            public Observable<CommonInterfaceBean> call(String token) {
                return service.getCommonInterface(getLanguage(), token, url);
            }
        });
    }

    /**
     * pms获取属性取值
     */
    public Observable<CommonPmsValuesBean> fetchPmsValues(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/general/v1/attribute/all/attribute/value";
        return getToken().flatMap(new Func1<String, Observable<CommonPmsValuesBean>>() {
            @Override
            public Observable<CommonPmsValuesBean> call(String token) {
                return service.postCommonPmsValues(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 通用数据包组
     */
    public Observable<CommonInterfaceGroupBean> fetchCommonInterfaceGroup(String type, String typeDetail) {
        // Same URL rule as fetchCommonInterface; only the service call and the reply bean differ.
        final String url = "https://portal.example" + basePath + "/" + type + (TextUtils.isEmpty(typeDetail) ? "" : "?code=" + Uri.encode(typeDetail));
        return getToken().flatMap(new Func1<String, Observable<CommonInterfaceGroupBean>>() {
            @Override
            public Observable<CommonInterfaceGroupBean> call(String token) {
                return service.getCommonInterfaceGroup(getLanguage(), token, url);
            }
        });
    }

    /**
     * 获取参与人
     */
    public Observable<ParticipantBean> fetchParticipant(String id) {
        // id becomes the rawDemandId query value without encoding.
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand/participant?rawDemandId=" + id;
        return getToken().flatMap(new Func1<String, Observable<ParticipantBean>>() {
            @Override
            public Observable<ParticipantBean> call(String token) {
                return service.getParticipant(getLanguage(), token, url);
            }
        });
    }

    /**
     * 需求动态列表
     */
    public Observable<DemandDynamicListBean> fetchDemandDynamicList(String rawDemandId) {
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand/operate/log/list?rawDemandId=" + rawDemandId;
        return getToken().flatMap(new Func1<String, Observable<DemandDynamicListBean>>() {
            @Override
            public Observable<DemandDynamicListBean> call(String token) {
                return service.getDemandDynamicList(getLanguage(), token, url);
            }
        });
    }

    /**
     * 需求编辑获取当前信息
     */
    public Observable<DemandEditForBean> fetchDemandEditInfo(String id) {
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand/app/edit/info?id=" + id;
        return getToken().flatMap(new Func1<String, Observable<DemandEditForBean>>() {
            @Override
            public Observable<DemandEditForBean> call(String token) {
                return service.getDemandEditFor(getLanguage(), token, url);
            }
        });
    }

    /**
     * 根据原始需求类型获取对应类型表单信息
     */
    public Observable<DemandFormInforBean> fetchDemandFormInfo(String rawDemandTypeId) {
        // The '?' is part of the fixed path, so the rawDemandTypeId parameter is always present,
        // unencoded, even when the value is empty.
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawDemandType/form/info/app?" + "rawDemandTypeId=" + rawDemandTypeId;
        return getToken().flatMap(new Func1<String, Observable<DemandFormInforBean>>() {
            @Override
            public Observable<DemandFormInforBean> call(String token) {
                return service.getDemandFormInfor(getLanguage(), token, url);
            }
        });
    }

    /**
     * 需求详情数据
     */
    public Observable<DemandDetailBean> fetchDemandDetail(String id) {
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand/app/info?id=" + id;
        return getToken().flatMap(new Func1<String, Observable<DemandDetailBean>>() {
            @Override
            public Observable<DemandDetailBean> call(String token) {
                return service.getDemandDetail(getLanguage(), token, url);
            }
        });
    }

    /**
     * 需求列表
     */
    public Observable<DemandListBean> fetchDemandList(String path, JSONObject js) {
        // path is caller-supplied and appended as is, so DemandListBean is decoded from whichever
        // list endpoint the caller names.
        final String url = "https://portal.example" + basePath + path;
        return getToken().flatMap(new Func1<String, Observable<DemandListBean>>() {
            @Override
            public Observable<DemandListBean> call(String token) {
                return service.postDemandList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 获取需求绑定通知单信息列表
     */
    public Observable<DemandNoticeListBean> fetchDemandNoticeList(String rawDemandId) {
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand/notice/list?rawDemandId=" + rawDemandId;
        return getToken().flatMap(new Func1<String, Observable<DemandNoticeListBean>>() {
            @Override
            public Observable<DemandNoticeListBean> call(String token) {
                return service.getDemandNoticeList(getLanguage(), token, url);
            }
        });
    }

    /**
     * 获取评论列表
     */
    public Observable<DemandCommentListBean> fetchDemandCommentList(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/infrastructure/comment/pageComment";
        return getToken().flatMap(new Func1<String, Observable<DemandCommentListBean>>() {
            @Override
            public Observable<DemandCommentListBean> call(String token) {
                return service.postDemandCommentList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 获取参与人详情
     */
    public Observable<DemandParticipantsDetailListBean> fetchDemandParticipantsDetail(String rawDemandId, String key) {
        // rawDemandId is always sent, unencoded. key is added after '&' and percent-encoded only
        // when it is non-empty.
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawdemand/participantDetails?" + "rawDemandId=" + rawDemandId + (TextUtils.isEmpty(key) ? "" : "&key=" + Uri.encode(key));
        return getToken().flatMap(new Func1<String, Observable<DemandParticipantsDetailListBean>>() {
            @Override
            public Observable<DemandParticipantsDetailListBean> call(String token) {
                return service.getDemandParticipantsDetailList(getLanguage(), token, url);
            }
        });
    }

    /**
     * 获取需求类型列表
     */
    public Observable<DemandTypeListBean> fetchDemandTypeList(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/requirement/v1/rawDemandType/list/type";
        return getToken().flatMap(new Func1<String, Observable<DemandTypeListBean>>() {
            @Override
            public Observable<DemandTypeListBean> call(String token) {
                return service.postDemandTypeList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * EOL详情
     */
    public Observable<EOLDetailBean> fetchEolDetail(String id) {
        // id is a path segment and is not encoded.
        final String url = "https://portal.example" + basePath + "/project/v1/OC/EOL/queryEOLInforApp/" + id;
        return getToken().flatMap(new Func1<String, Observable<EOLDetailBean>>() {
            @Override
            public Observable<EOLDetailBean> call(String token) {
                return service.getEolDetail(getLanguage(), token, url);
            }
        });
    }

    /**
     * EOL产品信息列表
     */
    public Observable<EOLPruductMoreListBean> fetchEolProductList(String id, boolean isOld) {
        // isOld is written as the text true or false in the flag parameter.
        final String url = "https://portal.example" + basePath + "/project/v1/OC/EOL/queryEOLProductInfo/" + id + "?flag=" + isOld;
        return getToken().flatMap(new Func1<String, Observable<EOLPruductMoreListBean>>() {
            @Override
            public Observable<EOLPruductMoreListBean> call(String token) {
                return service.getEolProductMoreList(getLanguage(), token, url);
            }
        });
    }

    /**
     * EOL列表
     */
    public Observable<EOLListBean> fetchEolList(JSONObject js) {
        final String url = "https://portal.example" + basePath + "/project/v1/OC/EOL/queryEOLListforApp";
        return getToken().flatMap(new Func1<String, Observable<EOLListBean>>() {
            @Override
            public Observable<EOLListBean> call(String token) {
                return service.postEolList(getLanguage(), token, url, toRequestBody(js));
            }
        });
    }

    /**
     * 通知单详情
     */
    public Observable<InforNotifiDetailBean> fetchInforNotifiDetail(String id) {
        // This lookup and the next put id into the path unencoded and differ only in endpoint and
        // reply type.
        final String url = "https://portal.example" + basePath + "/product/v1/sampleSendingNotice/getForApp/" + id;
        return getToken().flatMap(new Func1<String, Observable<InforNotifiDetailBean>>() {
            @Override
            public Observable<InforNotifiDetailBean> call(String token) {
                return service.getInforNotifiDetail(getLanguage(), token, url);
            }
        });
    }

    /**
     * 更多信息列表
     */
    public Observable<InforNotifiMoreInforListBean> fetchInforNotifiMoreInfoList(String id) {
        final String url = "https://portal.example" + basePath + "/product/v1/sampleSendingNotice/getMoreInfoForApp/" + id;
        return getToken().flatMap(new Func1<String, Observable<InforNotifiMoreInforListBean>>() {
            @Override
            public Observable<InforNotifiMoreInforListBean> call(String token) {
                return service.getInforNotifiMoreInforList(getLanguage(), token, url);
            }
        });
    }
}
