/*
 * Declares the Retrofit contract for the app's backend calls. Each method returns an RxJava
 * Observable that sends one HTTP request per subscription and emits the decoded entity. Login and
 * account, search, home, message, user-profile, calendar and other micro-application, push and
 * image-upload endpoints sit side by side. Every method tags its request with a url_name header
 * whose value (login, search, home, message, user_info, micro_application, push, jpush,
 * imageUpload) echoes the prefix of a base-URL constant group. Request data mostly travels as
 * query parameters built from a Map; two methods send a JSON body, one sends multipart parts, and
 * the alias calls take headers.
 */
package com.syneren.librarybase.net;

import com.syneren.librarybase.net.entity.BaseEntity;
import com.syneren.librarybase.net.entity.ConfigEntity;
import com.syneren.librarybase.net.entity.DeleteAliasEntity;
import com.syneren.librarybase.net.entity.GetIntentUrlEntity;
import com.syneren.librarybase.net.entity.GetLoginNoticeEntity;
import com.syneren.librarybase.net.entity.ImageUploadEntity;
import com.syneren.librarybase.net.entity.MainTabEntity;
import com.syneren.librarybase.net.entity.PolicyAgreementEntity;
import com.syneren.librarybase.net.entity.PushEntity;
import com.syneren.librarybase.net.entity.SuccessEntity;
import com.syneren.librarybase.net.entity.ThemeEntity;
import com.syneren.librarybase.net.entity.UpdateEntity;
import com.syneren.librarybase.net.entity.explore.ApplicationEntity;
import com.syneren.librarybase.net.entity.explore.HistorySearchEntity;
import com.syneren.librarybase.net.entity.explore.HotSearchEntity;
import com.syneren.librarybase.net.entity.explore.SearchEntity;
import com.syneren.librarybase.net.entity.explore.SelectLabelEntity;
import com.syneren.librarybase.net.entity.explore.ServerEntity;
import com.syneren.librarybase.net.entity.home.AppInfoEntity;
import com.syneren.librarybase.net.entity.home.ApplicationGroupEntity;
import com.syneren.librarybase.net.entity.home.ApplicationListEntity;
import com.syneren.librarybase.net.entity.home.ContenetNewsListEntity;
import com.syneren.librarybase.net.entity.home.ContentListEntity;
import com.syneren.librarybase.net.entity.home.CountEntity;
import com.syneren.librarybase.net.entity.home.HomeCardListEntity;
import com.syneren.librarybase.net.entity.home.MessageToDeal;
import com.syneren.librarybase.net.entity.home.MessageToRead;
import com.syneren.librarybase.net.entity.login.CheckAccountEntity;
import com.syneren.librarybase.net.entity.login.GetLoginTicketEntity;
import com.syneren.librarybase.net.entity.login.IDListEntity;
import com.syneren.librarybase.net.entity.login.RefreshTokenEntity;
import com.syneren.librarybase.net.entity.login.SendAuthCodeForgetPasswordEntity;
import com.syneren.librarybase.net.entity.message.ClickMessageToReadEntity;
import com.syneren.librarybase.net.entity.message.MessageHomeEntity;
import com.syneren.librarybase.net.entity.micro_application.bus.BusListEntity;
import com.syneren.librarybase.net.entity.micro_application.bus.BusNotesEntity;
import com.syneren.librarybase.net.entity.micro_application.bus.BusNoticeEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarDailyEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.CalendarMonthlyEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.NoContentEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.PersonalAffairsDetailEntity;
import com.syneren.librarybase.net.entity.micro_application.calendar.YearInfoEntity;
import com.syneren.librarybase.net.entity.micro_application.office_phone.OPSearchEntity;
import com.syneren.librarybase.net.entity.micro_application.office_phone.OfficePhoneEntity;
import com.syneren.librarybase.net.entity.mine.BindingAccountEntity;
import com.syneren.librarybase.net.entity.mine.CardListEntity;
import com.syneren.librarybase.net.entity.mine.CollectEntity;
import com.syneren.librarybase.net.entity.mine.ConfigSettingEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateApplicationEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateDetailEntity;
import com.syneren.librarybase.net.entity.mine.EvaluateServerEntity;
import com.syneren.librarybase.net.entity.mine.FeebakDetailEntity;
import com.syneren.librarybase.net.entity.mine.FeedbackEntity;
import com.syneren.librarybase.net.entity.mine.IDMEntity;
import com.syneren.librarybase.net.entity.mine.MyWidgetEntity;
import com.syneren.librarybase.net.entity.mine.ProfileEntity;
import com.syneren.librarybase.net.entity.user_info.UserInfoEntity;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * Passed to Retrofit's create(), which builds a proxy that implements each annotated method. Every
 * String and int member is implicitly public static final and a compile-time constant, so classes
 * that read one inline its value and must be recompiled when it changes.
 */
public interface ApiService<T extends BaseEntity> {
    /**
     * The base-URL constants hold only scheme and host; each route supplies its own /ump or
     * /generalservice prefix. A route with a leading slash replaces any path the base carries:
     * base path /a/ with route /ump/x resolves to /ump/x, not /a/ump/x.
     */
    String LOGIN_BASE_URL = "http://api.campus.example";
    String LOGIN_PROJECT_NAME = "/ump";

    /**
     * The only base constant with an explicit port and no paired project name. postImageUpload's
     * route imageserver/imageUpload has no leading slash, so it resolves under the base path: /a/
     * gives /a/imageserver/imageUpload, and a bare host gives /imageserver/imageUpload.
     */
    String IMAGE_UPLOAD_BASE_URL = "http://192.168.2.17:11019";
    /**
     * The search routes below already begin with /ump. Prepending SEARCH_PROJECT_NAME to one of
     * those constants would give /ump/ump/..., so the routes resolve correctly from the bare host
     * alone.
     */
    String SEARCH_BASE_URL = "http://api.campus.example";
    String SEARCH_PROJECT_NAME = "/ump";

    /**
     * Holds the same value as the login, search, message and user-info bases, so calls in these
     * groups reach one host. Because the groups are declared separately, one can point elsewhere
     * without touching the others.
     */
    String HOME_BASE_URL = "http://api.campus.example";
    String HOME_PROJECT_NAME = "/ump";

    /**
     * The message tag also covers the collect, evaluation, card-layout, config and feedback calls,
     * even though their routes lie outside /ump/message.
     */
    String MESSAGE_BASE_URL = "http://api.campus.example";
    String MESSAGE_PROJECT_NAME = "/ump";

    /**
     * Shared by every user_info-tagged call, including profile, mobile-number change, password,
     * user type, logout and third-party binding.
     */
    String USER_INFO_BASE_URL = "http://api.campus.example";
    String USER_INFO_PROJECT_NAME = "/ump";

    /**
     * Every micro-application route starts with /generalservice except the bus routes. Those are
     * relative (busqueryweb/...), so they resolve under whatever path the base carries and never
     * use this project name.
     */
    String MICRO_APPLICATION_BASE_URL = "http://api.campus.example";
    String MICRO_APP_PROJECT_NAME = "/generalservice";

    /**
     * GET_PUSH_CONTENT_URL omits this prefix. String.format(PUSH_PROJECT_NAME +
     * GET_PUSH_CONTENT_URL, "abc") gives /mqmanager/ticket/abc, the same route getPushContent's
     * annotation builds for ticket abc.
     */
    String PUSH_BASE_URL = "http://203.0.113.10";
    String PUSH_PROJECT_NAME = "/mqmanager";

                                /**
                                 * Host whose name matches the jpush tag used by getAlias and
                                 * deleteAlias. Those two methods take the alias as a path segment
                                 * and the Authorization and Accept headers as per-call arguments;
                                 * Retrofit omits a header whose argument is null.
                                 */
                                String Jpush = "https://device.jpush.cn";

    /**
     * Declared without a unit. Like the other members it is a compile-time constant, so code that
     * reads it inlines 10000.
     */
    int DEFAULT_TIMEOUT = 10000;

    //Login

    /**
     * 获取app版本信息
     */
    String GET_APP_VERSION = "/ump/configAppUpdate/getLatestVersion";
    @Headers("url_name:login")
    @GET(GET_APP_VERSION)
    Observable<SuccessEntity<UpdateEntity>> getLatestVersion(@QueryMap Map<String, Object> map);

    /**
     * 获取获取banner
     */
    String LIST_BANNER_URI = "/ump/user/front/listBanner";
    /**
     * The result is wrapped in SuccessEntity<ConfigEntity>, so the typed banner data is whatever
     * SuccessEntity exposes for its type argument.
     */
    @Headers("url_name:login")
    @GET(LIST_BANNER_URI)
    Observable<SuccessEntity<ConfigEntity>> listBanner(@QueryMap Map<String, Object> map);

    /**
     * 获取登录时配置
     */
    String GET_LOGIN_NOTICE_URL = "/ump/configSetting/get/%s";
    /**
     * Retrofit fills only the {keys} placeholder in the literal route and URL-encodes its value,
     * so a slash inside keys becomes %2F rather than a new segment. GET_LOGIN_NOTICE_URL is a
     * separate %s template for String.format; changing it does not change this request.
     */
    @Headers("url_name:login")
    @GET("/ump/configSetting/get/{keys}")
    Observable<SuccessEntity<GetLoginNoticeEntity>> getLoginNotice(@Path("keys") String keys, @QueryMap Map<String, Object> map);

    /**
     * 同意协议后设置配置
     */
    String AGREEPA = "/ump/privacyAgreementUser/agree";
    /**
     * A POST with no body: agreement data goes in the query string. The response decodes into the
     * same type that getLoginNotice returns.
     */
    @Headers("url_name:login")
    @POST(AGREEPA)
    Observable<SuccessEntity<GetLoginNoticeEntity>> agreePolicyAgreement(@QueryMap Map<String, Object> map);

    /**
     * 显示隐私协议
     */
    String SHOWPA = "/ump/privacyAgreementUser/show";
    /**
     * A GET on the sibling /show route whose payload decodes into PolicyAgreementEntity, not the
     * notice type used by agreePolicyAgreement.
     */
    @Headers("url_name:login")
    @GET(SHOWPA)
    Observable<SuccessEntity<PolicyAgreementEntity>> showPolicyAgreement(@QueryMap Map<String, Object> map);

    /**
     * 获取主题
     */
    String GET_APP_THEME = "/ump/theme/getThemeAPPEnd";
    /**
     * Theme data comes back as SuccessEntity<ThemeEntity> on the login host.
     */
    @Headers("url_name:login")
    @GET(GET_APP_THEME)
    Observable<SuccessEntity<ThemeEntity>> getThemeAPPEnd(@QueryMap Map<String, Object> map);

    //获取导航栏列表
    String LIST_NAVIGATION_URI = "/ump/user/front/listNavigation";

    /**
     * Navigation tabs decode into MainTabEntity inside the SuccessEntity envelope.
     */
    @Headers("url_name:login")
    @GET(LIST_NAVIGATION_URI)
    Observable<SuccessEntity<MainTabEntity>> listNavigation(@QueryMap Map<String, Object> map);

    //枚举
    String ENUMS_URI = "/ump/enums/IdentityNumberTypeEnum";

    /**
     * One of several calls whose Observable type is the entity itself, not SuccessEntity<...>, so
     * the whole response body is decoded directly into IDListEntity.
     */
    @Headers("url_name:login")
    @GET(ENUMS_URI)
    Observable<IDListEntity> enums(@QueryMap Map<String, Object> map);

    //检测用户是否存在
    String CHECK_USER_INFO_URI = "/ump/common/login/newUser/checkUserInfo/%s";

    /**
     * Returns a raw SuccessEntity with no type argument, so callers see the envelope and any
     * payload arrives untyped. A null ticket makes Retrofit throw IllegalArgumentException when
     * the request is built.
     */
    @Headers("url_name:login")
    @POST("/ump/common/login/newUser/checkUserInfo/{ticket}")
    Observable<SuccessEntity> checkUserInfo(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //向未注册的用户发送验证码
    String SEND_AUTH_CODE_NEW_USER_URI = "/ump/common/login/newUser/sendAuthCode/%s";

    /**
     * Same ticket-in-path shape as checkUserInfo, under /sendAuthCode; only the {ticket} literal
     * in the annotation decides the request path.
     */
    @Headers("url_name:login")
    @POST("/ump/common/login/newUser/sendAuthCode/{ticket}")
    Observable<SuccessEntity> sendAuthCodeNewUser(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //校验未注册用户验证码
    String CHECK_AUTH_CODE_NEW_USER_URI = "/ump/common/login/newUser/checkAuthCode/%s";

    /**
     * Also follows the /ump/common/login/newUser/.../{ticket} shape and returns the raw envelope.
     */
    @Headers("url_name:login")
    @POST("/ump/common/login/newUser/checkAuthCode/{ticket}")
    Observable<SuccessEntity> checkAuthCodeNewUser(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //设置用户密码
    String SET_PASSWORD_URI = "/ump/mobile/login/newUser/setPassword/%s";

    /**
     * Unlike the /common newUser calls above, this route sits under /ump/mobile and decodes
     * directly into CheckAccountEntity.
     */
    @Headers("url_name:login")
    @POST("/ump/mobile/login/newUser/setPassword/{ticket}")
    Observable<CheckAccountEntity> setPassword(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //向忘记密码的用户发送验证码
    String SEND_AUTH_CODE_FORGET_PASSWORD_URI = "/ump/common/login/forgetPassword/sendAuthCode";

    /**
     * The route has no placeholder, so the constant goes straight into the annotation; the result
     * decodes directly into SendAuthCodeForgetPasswordEntity.
     */
    @Headers("url_name:login")
    @POST(SEND_AUTH_CODE_FORGET_PASSWORD_URI )
    Observable<SendAuthCodeForgetPasswordEntity> sendAuthCodeForgetPassword(@QueryMap Map<String, Object> map);

    //校验忘记密码用户验证码
    String CHECK_AUTH_CODE_FORGET_PASSWORD_URI = "/ump/common/login/forgetPassword/checkAuthCode/%s";

    /**
     * Retrofit binds the argument through the annotation value "ticket", not the Java name
     * ticject, so the route still fills. Renaming the Java parameter is harmless; changing the
     * annotation value so it no longer matches {ticket} makes Retrofit reject the method.
     */
    @Headers("url_name:login")
    @POST("/ump/common/login/forgetPassword/checkAuthCode/{ticket}")
    Observable<SuccessEntity> checkAuthCodeForgetPassword(@Path("ticket") String ticject, @QueryMap Map<String, Object> map);

    //设置新密码
    String SET_NEW_PASSWORD_URI = "/ump/common/login/forgetPassword/setNewPassword/%s";

    /**
     * Same ticket-in-path shape as checkAuthCodeForgetPassword, with a raw SuccessEntity result.
     */
    @Headers("url_name:login")
    @POST("/ump/common/login/forgetPassword/setNewPassword/{ticket}")
    Observable<SuccessEntity> setNewPassword(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //图片上传
    @Multipart
    @Headers("url_name:imageUpload")
    @POST("imageserver/imageUpload")
    Observable<SuccessEntity<ImageUploadEntity>> postImageUpload(@QueryMap Map<String, Object> map, @Part List<MultipartBody.Part> part);

    //获取提示消息    已注册的用户检测账号是否存在
    String CHECK_ACCOUNT_URI = "/ump/mobile/login/account/checkAccount/%s";

    /**
     * The parameter name mapp has no effect on the request; QueryMap uses the map's own keys. The
     * result decodes directly into CheckAccountEntity.
     */
    @Headers("url_name:login")
    @POST("/ump/mobile/login/account/checkAccount/{ticket}")
    Observable<CheckAccountEntity> checkAccount(@Path("ticket") String ticket, @QueryMap Map<String, Object> mapp);

    //已注册的用户向手机发送验证码
    String SEND_AUTH_CODE_URI = "/ump/common/login/mobile/sendAuthCode/%s";

    /**
     * This send route lives under /ump/common, while checkAuthCode below lives under /ump/mobile,
     * so the two routes differ in prefix as well as action.
     */
    @Headers("url_name:login")
    @POST("/ump/common/login/mobile/sendAuthCode/{ticket}")
    Observable<SuccessEntity> sendAuthCode(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //已注册的用户校验手机验证码
    String CHECK_AUTH_CODE_URI = "/ump/mobile/login/mobile/checkAuthCode/%s";

    /**
     * Returns CheckAccountEntity directly, not the raw envelope that sendAuthCode returns.
     */
    @Headers("url_name:login")
    @POST("/ump/mobile/login/mobile/checkAuthCode/{ticket}")
    Observable<CheckAccountEntity> checkAuthCode(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //已注册的用户使用密码登录
    String GET_LOGIN_TICKET_URI = "/ump/common/login/getLoginTicket";

    /**
     * The result decodes directly into GetLoginTicketEntity, the same type checkPassword returns.
     */
    @Headers("url_name:login")
    @POST(GET_LOGIN_TICKET_URI )
    Observable<GetLoginTicketEntity> getLoginTicket(@QueryMap Map<String, Object> map);

    //第三方账号登录同意获取ticket
    String CHECKE_BIND_URI = "/ump/mobile/login/thirdLogin/checkBind/%s";

    /**
     * The ticket fills the last path segment; the response decodes directly into
     * CheckAccountEntity, like checkAccount and checkAuthCode.
     */
    @Headers("url_name:login")
    @POST("/ump/mobile/login/thirdLogin/checkBind/{ticket}")
    Observable<CheckAccountEntity> checkBind(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //已注册的用户修改登录简单密码
    String SIMPLE_PASSWORD_URI = "/ump/mobile/login/simplePassword/reset/%s";

    /**
     * Same ticket-in-path POST shape and CheckAccountEntity result as checkBind.
     */
    @Headers("url_name:login")
    @POST("/ump/mobile/login/simplePassword/reset/{ticket}")
    Observable<CheckAccountEntity> simplePassword(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //已注册的用户使用刷新token
    String REFRESH_TOKEN_URI = "/ump/mobile/login/refreshToken/%s";

    @Headers("url_name:login")
    @POST("/ump/mobile/login/refreshToken/{refreshToken}")
    Observable<SuccessEntity<RefreshTokenEntity>> refreshToken(@Path("refreshToken") String refreshToken, @QueryMap Map<String, Object> map);

    //扫码登录
    String SCAN_LOGIN_URI = "/ump/user/front/mobile/scan/code/%s";

    /**
     * A GET, not a POST like the other ticket routes. Ticket t1 gives
     * /ump/user/front/mobile/scan/code/t1.
     */
    @Headers("url_name:login")
    @GET("/ump/user/front/mobile/scan/code/{ticket}")
    Observable<SuccessEntity> scanLogin(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //取消扫码登录
    String SCAN_LOGIN_CANCEL_URI = "/ump/user/front/mobile/scan/code/cancel/%s";

    /**
     * Cancelling adds /cancel before the ticket: ticket t1 gives
     * /ump/user/front/mobile/scan/code/cancel/t1.
     */
    @Headers("url_name:login")
    @GET("/ump/user/front/mobile/scan/code/cancel/{ticket}")
    Observable<SuccessEntity> scanLoginCancel(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    //个人信息
    String USER_PROFILE_URI = "/ump/user/front/data/info";

    /**
     * Tagged user_info and sent as a POST carrying only query parameters; it returns
     * SuccessEntity<ProfileEntity>.
     */
    @Headers("url_name:user_info")
    @POST(USER_PROFILE_URI )
    Observable<SuccessEntity<ProfileEntity>> userProfile(@QueryMap Map<String, Object> map);

    //获取My widget列表
    String LIST_MY_WIDGET_URI = "/ump/user/front/listMyWidget";

    /**
     * Tagged login although the route sits under /ump/user/front, like the user_info calls.
     */
    @Headers("url_name:login")
    @GET(LIST_MY_WIDGET_URI )
    Observable<SuccessEntity<MyWidgetEntity>> listMyWidget(@QueryMap Map<String, Object> map);
    /**
     * 搜索应用列表
     */
    String SELECT_BY_LATELY_URL = "/ump/serveCenter/appSelectByLately";

    /**
     * The search-tagged calls share the /ump/serveCenter prefix. appSelectByLately and
     * mobileService both decode into ServerEntity.
     */
    @Headers("url_name:search")
    @GET(SELECT_BY_LATELY_URL )
    Observable<SuccessEntity<ServerEntity>> appSelectByLately(@QueryMap Map<String, Object> map);

    /**
     * 搜索服务列表
     */
    String MOBILE_SERVICE_URL = "/ump/serveCenter/mobileService";

    /**
     * Shares its result type with appSelectByLately, so one handler signature serves both lists.
     */
    @Headers("url_name:search")
    @GET(MOBILE_SERVICE_URL )
    Observable<SuccessEntity<ServerEntity>> mobileService(@QueryMap Map<String, Object> map);

    /**
     * 搜索应用查询条件
     */
    String SELECT_LABE_URL = "/ump/serveCenter/mobileSelectLabelAndGroup";

    /**
     * A POST that still carries its parameters in the query string; it returns label and group
     * data as SelectLabelEntity.
     */
    @Headers("url_name:search")
    @POST(SELECT_LABE_URL )
    Observable<SuccessEntity<SelectLabelEntity>> mobileSelectLabelAndGroup(@QueryMap Map<String, Object> map);

    /**
     * 应用搜索
     */
    String SEARCH_URL = "/ump/serveCenter/appSearchByValue";

    /**
     * Search values travel as query parameters of a POST; results decode into SearchEntity.
     */
    @Headers("url_name:search")
    @POST(SEARCH_URL )
    Observable<SuccessEntity<SearchEntity>> appSearchByValue(@QueryMap Map<String, Object> map);
    /**
     * 搜索历史
     */
    String SEARCH_LOG_URL = "/ump/serveCenter/mobileSelectSearchLog";

    /**
     * A GET; history entries decode into HistorySearchEntity.
     */
    @Headers("url_name:search")
    @GET(SEARCH_LOG_URL )
    Observable<SuccessEntity<HistorySearchEntity>> mobileSelectSearchLog(@QueryMap Map<String, Object> map);

    /**
     * 删除搜索历史
     */
    String SEARCH_LOG_DELETE_URL = "/ump/serveCenter/mobileDeleteSearchLog";

    /**
     * Returns a raw envelope; the query map decides which entry the request refers to.
     */
    @Headers("url_name:search")
    @POST(SEARCH_LOG_DELETE_URL )
    Observable<SuccessEntity> mobileDeleteSearchLog(@QueryMap Map<String, Object> map);

    /**
     * 删除全部搜索历史
     */
    String SEARCH_LOG_DELETE_ALL_URL = "/ump/serveCenter/mobileDeleteAllSearchLog";

    /**
     * The map must still be non-null; pass an empty map to send no query parameters.
     */
    @Headers("url_name:search")
    @POST(SEARCH_LOG_DELETE_ALL_URL )
    Observable<SuccessEntity> mobileDeleteAllSearchLog(@QueryMap Map<String, Object> map);

    /**
     * 热门搜索
     */
    String SEARCH_HOT_URL = "/ump/serveCenter/mobileHotSearchApplication";

    /**
     * A GET on the search host; results decode into HotSearchEntity.
     */
    @Headers("url_name:search")
    @GET(SEARCH_HOT_URL )
    Observable<SuccessEntity<HotSearchEntity>> hotSearchApplication(@QueryMap Map<String, Object> map);

    /**
     * 个人收藏
     */
    String PERSON_COLLECT_URL = "/ump/serveCenter/mobilePersonCollect";

    /**
     * Collect and its cancel counterpart both return a raw envelope and differ only in route.
     */
    @Headers("url_name:search")
    @POST(PERSON_COLLECT_URL )
    Observable<SuccessEntity> mobilePersonCollect(@QueryMap Map<String, Object> map);

    /**
     * 取消个人收藏
     */
    String CANCEL_PERSON_COLLECT_URL = "/ump/serveCenter/mobileCancelPersonCollect";

    /**
     * Mirrors mobilePersonCollect on the /mobileCancelPersonCollect route.
     */
    @Headers("url_name:search")
    @POST(CANCEL_PERSON_COLLECT_URL )
    Observable<SuccessEntity> mobileCancelPersonCollect(@QueryMap Map<String, Object> map);

    /**
     * 应用列表
     */
    String MOBILE_APPLICATION_URL = "/ump/serveCenter/mobileApplication";

    /**
     * A GET; the list decodes into ApplicationEntity.
     */
    @Headers("url_name:search")
    @GET(MOBILE_APPLICATION_URL )
    Observable<SuccessEntity<ApplicationEntity>> mobileApplication(@QueryMap Map<String, Object> map);

    /**
     * 记录应用访问
     */
    String MOBILE_APPLICATION_ACCESS_LOG_URI = "/ump/application/mobileApplicationAccessLog";

    /**
     * Tagged home although the route sits under /ump/application; returns a raw envelope.
     */
    @Headers("url_name:home")
    @POST(MOBILE_APPLICATION_ACCESS_LOG_URI )
    Observable<SuccessEntity> mobileApplicationAccessLog(@QueryMap Map<String, Object> map);

    /**
     * 获取应用意图
     */
    String GET_APPLICATION_URL_URI = "/ump/officeHall/getApplicationUrl";

    /**
     * A GET whose payload decodes into GetIntentUrlEntity.
     */
    @Headers("url_name:home")
    @GET(GET_APPLICATION_URL_URI )
    Observable<SuccessEntity<GetIntentUrlEntity>> getApplicationUrl(@QueryMap Map<String, Object> map);

    /**
     * 全局应用列表
     */
    String MOBILE_APPLICATION_ITEMIZE_URI = "/ump/officeHallPageHome/mobileApplicationItemize";

    /**
     * Shares ApplicationListEntity with mobileApplicationCollects, so both lists can feed one
     * adapter type.
     */
    @Headers("url_name:home")
    @GET(MOBILE_APPLICATION_ITEMIZE_URI )
    Observable<SuccessEntity<ApplicationListEntity>> mobileApplicationItemize(@QueryMap Map<String, Object> map);

    /**
     * 获取个人收藏列表
     */
    String MOBILE_APPLICATION_COLLECTS_URI = "/ump/officeHallPageHome/mobileApplicationCollects";

    /**
     * Same result type as mobileApplicationItemize, on the /mobileApplicationCollects route.
     */
    @Headers("url_name:home")
    @GET(MOBILE_APPLICATION_COLLECTS_URI )
    Observable<SuccessEntity<ApplicationListEntity>> mobileApplicationCollects(@QueryMap Map<String, Object> map);

    /**
     * 修改个人收藏列表
     */
    String PUT_COLLECT_LIST_URL = "/ump/applicationCollect/collectAppsAppEnd";

    /**
     * Tagged message and sent as a POST whose collect list travels entirely in query parameters;
     * it returns a raw envelope.
     */
    @Headers("url_name:message")
    @POST(PUT_COLLECT_LIST_URL )
    Observable<SuccessEntity> putApplicationCollectListAppEnd(@QueryMap Map<String, Object> map);

    /**
     * 获取全部应用分组
     */
    String COLLECT_LIST_URL = "/ump/applicationClassify/applicationCollectListAppEnd";

    /**
     * A GET whose groups decode into CollectEntity.
     */
    @Headers("url_name:message")
    @GET(COLLECT_LIST_URL )
    Observable<SuccessEntity<CollectEntity>> applicationCollectListAppEnd(@QueryMap Map<String, Object> map);

    /**
     * 评价列表
     */
    String EVALUATE_DETAIL = "/ump/officeHallPageHome/applicationGradeByUser";

    /**
     * A GET returning EvaluateDetailEntity, on the same /officeHallPageHome prefix as the submit
     * call.
     */
    @Headers("url_name:message")
    @GET(EVALUATE_DETAIL )
    Observable<SuccessEntity<EvaluateDetailEntity>> applicationGradeByUser(@QueryMap Map<String, Object> map);

    /**
     * 提交评价
     */
    String SUBMIT_EVALUATE = "/ump/officeHallPageHome/addApplicationGradeByUser";

    @Headers("url_name:message")
    @POST(SUBMIT_EVALUATE )
    Observable<SuccessEntity> addApplicationGradeByUser(@Body Map<String, Object> body);

    /**
     * 评价应用
     */
    String COMMENT_APPLICATION = "/ump/serveCenter/listMobileCommentApplications";

    @Headers("url_name:message")
    @GET(COMMENT_APPLICATION )
    Observable<SuccessEntity<EvaluateApplicationEntity>> listMobileCommentApplications(@QueryMap Map<String, Object> body);

    /**
     * 评价服务
     */
    String COMMENT_SERCICES= "/ump/serveCenter/listMobileCommentServices";

    /**
     * Also sends its map as query parameters despite the name; results decode into
     * EvaluateServerEntity.
     */
    @Headers("url_name:message")
    @GET(COMMENT_SERCICES )
    Observable<SuccessEntity<EvaluateServerEntity>> listMobileCommentServices(@QueryMap Map<String, Object> body);

    /**
     * 首页列表
     */
    String GET_HOME_CARD_LAYOUT_LIST_URI = "/ump/appHomeCardLayout/home";

    /**
     * The response is decoded directly into HomeCardListEntity, with no SuccessEntity wrapper.
     */
    @Headers("url_name:home")
    @GET(GET_HOME_CARD_LAYOUT_LIST_URI )
    Observable<HomeCardListEntity> getHomeCardLayoutList(@QueryMap Map<String, Object> map);

    /**
     * 获取一条资讯
     */
    String CONTENT_LIST_URI = "/ump/news/contentList";

    /**
     * Decoded directly into ContentListEntity; contrast contentNewsList, which returns a wrapped
     * result.
     */
    @Headers("url_name:home")
    @GET(CONTENT_LIST_URI )
    Observable<ContentListEntity> contentList(@QueryMap Map<String, Object> map);

    /**
     * 消息首页用到的应用分组
     */
    String APPLICATION_GROUP_URI = "/ump/message/applicationGroup";

    /**
     * A POST under /ump/message returning ApplicationGroupEntity inside the envelope.
     */
    @Headers("url_name:message")
    @POST(APPLICATION_GROUP_URI )
    Observable<SuccessEntity<ApplicationGroupEntity>> applicationGroup(@QueryMap Map<String, Object> map);

    /**
     * 消息首页
     */
    String MESSAGE_HOME_URI = "/ump/message/messageHome";

    /**
     * A POST whose home data decodes into MessageHomeEntity.
     */
    @Headers("url_name:message")
    @POST(MESSAGE_HOME_URI )
    Observable<SuccessEntity<MessageHomeEntity>> messageHome(@QueryMap Map<String, Object> map);

    /**
     * 消息已办列表
     */
    String LIST_MESSAGE_TO_DEAL_URI = "/ump/message/listMessageToDeal";

    /**
     * Decodes into MessageToDeal, a type distinct from the one listMessageToRead returns.
     */
    @Headers("url_name:message")
    @POST(LIST_MESSAGE_TO_DEAL_URI )
    Observable<SuccessEntity<MessageToDeal>> listMessageToDeal(@QueryMap Map<String, Object> map);

    /**
     * 消息待办列表
     */
    String LIST_MESSAGE_TO_READ_URI = "/ump/message/listMessageToRead";

    /**
     * Decodes into MessageToRead.
     */
    @Headers("url_name:message")
    @POST(LIST_MESSAGE_TO_READ_URI )
    Observable<SuccessEntity<MessageToRead>> listMessageToRead(@QueryMap Map<String, Object> map);

    /**
     * 消息全部已读
     */
    String READ_ALL_URI = "/ump/message/readAll";

    /**
     * Returns only the raw envelope; the query map carries whatever scope the request needs.
     */
    @Headers("url_name:message")
    @POST(READ_ALL_URI )
    Observable<SuccessEntity> readAll(@QueryMap Map<String, Object> map);

    /**
     * 消息隐藏
     */
    String HIDDEN_MESSAGE_URI = "/ump/message/hidden";

    /**
     * Same raw-envelope POST shape as readAll, on the /hidden route.
     */
    @Headers("url_name:message")
    @POST(HIDDEN_MESSAGE_URI )
    Observable<SuccessEntity> hiddenMessage(@QueryMap Map<String, Object> map);

    /**
     * 消息开关
     */
    String MESSAGE_SWITCH_URI = "/ump/message/switch";

    /**
     * Returns ClickMessageToReadEntity, the same payload type as the two click calls below.
     */
    @Headers("url_name:message")
    @POST(MESSAGE_SWITCH_URI )
    Observable<SuccessEntity<ClickMessageToReadEntity>> messageSwitch(@QueryMap Map<String, Object> map);

    /**
     * 点击已办推送消息
     */
    String CLICK_MESSAGE_TO_DEAL_URI = "/ump/message/clickMessageToDeal";

    /**
     * Shares its result type with clickMessageToRead and messageSwitch.
     */
    @Headers("url_name:message")
    @POST(CLICK_MESSAGE_TO_DEAL_URI )
    Observable<SuccessEntity<ClickMessageToReadEntity>>  clickMessageToDeal(@QueryMap Map<String, Object> map);

    /**
     * 点击待办推送消息
     */
    String CLICK_MESSAGE_TO_READ_URI = "/ump/message/clickMessageToRead";

    /**
     * Same shape as clickMessageToDeal, on the /clickMessageToRead route.
     */
    @Headers("url_name:message")
    @POST(CLICK_MESSAGE_TO_READ_URI )
    Observable<SuccessEntity<ClickMessageToReadEntity>> clickMessageToRead(@QueryMap Map<String, Object> map);

    /**
     * 新闻快讯
     */
    String CONTENT_NEWS_LIST_URI = "/ump/news/list";

    /**
     * Uses /ump/news/list and a SuccessEntity wrapper, unlike contentList's /contentList route and
     * direct entity.
     */
    @Headers("url_name:home")
    @GET(CONTENT_NEWS_LIST_URI )
    Observable<SuccessEntity<ContenetNewsListEntity>>  contentNewsList(@QueryMap Map<String, Object> map);

    /**
     * 传阅数量
     */
    String COUNT_MESSAGE_URI = "/ump/message/countMessage";

    /**
     * A POST whose counts decode into CountEntity.
     */
    @Headers("url_name:message")
    @POST(COUNT_MESSAGE_URI )
    Observable<SuccessEntity<CountEntity>>  countMessage(@QueryMap Map<String, Object> map);

    /**
     * 获取推送内容
     */
    String GET_PUSH_CONTENT_URL = "/ticket/%s";

    /**
     * The annotation includes /mqmanager literally, so the request path does not depend on
     * PUSH_PROJECT_NAME.
     */
    @Headers("url_name:push")
    @GET("/mqmanager/ticket/{ticket}")
    Observable<SuccessEntity<PushEntity>>  getPushContent(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    /**
     * 获取别名
     */
    @GET("/v3/aliases/{alias_value}")
    @Headers("url_name:jpush")
    Observable<DeleteAliasEntity> getAlias(@Path("alias_value") String alias_value, @Header("Authorization") String auth, @Header("Accept") String accept);

    /**
     * 删除别名
     */
    @DELETE("/v3/aliases/{alias_value}")
    @Headers("url_name:jpush")
    Observable<DeleteAliasEntity> deleteAlias(@Path("alias_value") String alias_value, @Header("Authorization") String auth, @Header("Accept") String accept);

    /**
     * 校验更换手机号验证码
     */
    String CHECK_AUTH_CODE_CHANGE_MOBILE_URI = "/ump/user/front/changeMobile/checkAuthCode/%s";
    /**
     * Ticket-in-path POST on the user_info host; returns a raw envelope.
     */
    @Headers("url_name:user_info")
    @POST("/ump/user/front/changeMobile/checkAuthCode/{ticket}")
    Observable<SuccessEntity> changeMobileCheckAuthCode(@Path("ticket") String ticket,@QueryMap Map<String, Object> map);

    /**
     * 发送更换手机号验证码
     */
    String SEND_AUTH_CODE_CHANGE_MOBILE_URI = "/ump/user/front/changeMobile/sendAuthCode/%s";
    /**
     * Same shape as changeMobileCheckAuthCode, on /sendAuthCode.
     */
    @Headers("url_name:user_info")
    @POST("/ump/user/front/changeMobile/sendAuthCode/{ticket}")
    Observable<SuccessEntity> changeMobileSendAuthCode(@Path("ticket") String ticket,@QueryMap Map<String, Object> map);

    /**
     * 修改头像
     */
    String CHANGE_HEAD_URI = "/ump/user/front/changeHead";
    /**
     * Sends only query parameters; any value describing the new head image must be one of the
     * map's entries.
     */
    @Headers("url_name:user_info")
    @POST(CHANGE_HEAD_URI)
    Observable<SuccessEntity> changeHead(@QueryMap Map<String, Object> map);

    /**
     * 修改密码
     */
    String CHANGE_PASSWORD_URI = "/ump/user/front/changePassword";
    /**
     * A POST whose password fields travel in the map's query parameters; returns a raw envelope.
     */
    @Headers("url_name:user_info")
    @POST(CHANGE_PASSWORD_URI)
    Observable<SuccessEntity> changePassword(@QueryMap Map<String, Object> map);

    /**
     * 切换用户类型
     */
    String CHANGE_USER_TYPE_URI = "/ump/user/front/changeUserType";
    /**
     * A POST carrying only query parameters; returns a raw envelope.
     */
    @Headers("url_name:user_info")
    @POST(CHANGE_USER_TYPE_URI)
    Observable<SuccessEntity> changeUserType(@QueryMap Map<String, Object> map);

    /**
     * 更换手机号前校验密码
     */
    String CHECK_PASSWORD_URI = "/ump/user/front/changeMobile/checkPassword";
    /**
     * Decodes directly into GetLoginTicketEntity, the type getLoginTicket returns.
     */
    @Headers("url_name:user_info")
    @POST(CHECK_PASSWORD_URI)
    Observable<GetLoginTicketEntity> checkPassword(@QueryMap Map<String, Object> map);

    /**
     * 获取用户信息
     */
    String  INFO_URI = "/ump/user/front/info";
    /**
     * Returns UserInfoEntity unwrapped, unlike userProfile's SuccessEntity<ProfileEntity>.
     */
    @Headers("url_name:user_info")
    @POST(INFO_URI)
    Observable<UserInfoEntity> info(@QueryMap Map<String, Object> map);


    /**
     * 获取首页卡片列表
     */
    String  CARD_LIST_URI = "/ump/appHomeCardLayout/listMine";
    /**
     * Tagged message; the card list decodes into CardListEntity inside the envelope.
     */
    @Headers("url_name:message")
    @GET(CARD_LIST_URI)
    Observable<SuccessEntity<CardListEntity>> getCardList(@QueryMap Map<String, Object> map);

    /**
     * 切换首页卡片开关
     */
    String  OPEN_CARD_URI = "/ump/appHomeCardLayout/turn/%s";
    @Headers("url_name:message")
    @POST("/ump/appHomeCardLayout/turn/{cardId}")
    Observable<SuccessEntity<CardListEntity>> openCard(@Path("cardId") String cardId, @QueryMap Map<String, Object> map);

    /**
     * 获取全部配置
     */
    String  CONFIG_SETTING = "/ump/configSetting/all";
    /**
     * A GET whose settings decode into ConfigSettingEntity.
     */
    @Headers("url_name:message")
    @GET(CONFIG_SETTING)
    Observable<SuccessEntity<ConfigSettingEntity>> configSetting(@QueryMap Map<String, Object> map);

    /**
     * 提交反馈
     */
    String  FEEDBACK_ADD_URL = "/ump/feedback/add";
    /**
     * A POST whose feedback content travels in query parameters; returns a raw envelope.
     */
    @Headers("url_name:message")
    @POST(FEEDBACK_ADD_URL)
    Observable<SuccessEntity> feedbackAdd(@QueryMap Map<String, Object> map);

    /**
     * 反馈详情
     */
    String  FEEDBACK_DETAIL_URL = "/ump/feedback/view";
    /**
     * A GET whose result decodes into FeebakDetailEntity.
     */
    @Headers("url_name:message")
    @GET(FEEDBACK_DETAIL_URL)
    Observable<SuccessEntity<FeebakDetailEntity>> feedbackDetail(@QueryMap Map<String, Object> map);

    /**
     * 我的反馈列表
     */
    String  FEEDBACK_URL = "/ump/feedback/mine";
    /**
     * A GET whose list decodes into FeedbackEntity.
     */
    @Headers("url_name:message")
    @GET(FEEDBACK_URL)
    Observable<SuccessEntity<FeedbackEntity>> feedbackList(@QueryMap Map<String, Object> map);


    /**
     * 登出
     */
    String  LOGOUT_URI = "/ump/user/front/logout";
    /**
     * A POST on the user_info host; returns a raw envelope.
     */
    @Headers("url_name:user_info")
    @POST(LOGOUT_URI)
    Observable<SuccessEntity> logout(@QueryMap Map<String, Object> map);

    /**
     * 校历-学年信息
     */
    String  LIST_TEACH_YEAR_INFO_URI = "/generalservice/calendarTeachYear/listTeachYearInfo";
    /**
     * Calendar calls use the micro_application tag and the /generalservice prefix, and decode
     * directly into their entity types.
     */
    @Headers("url_name:micro_application")
    @GET(LIST_TEACH_YEAR_INFO_URI)
    Observable<YearInfoEntity> listTeachYearInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取教学日历列表
     */
    String  CALENDAR_DAILY_URL = "/generalservice/calendarTeachYear/listTeachYearActionDaily";
    /**
     * Sibling of the monthly call under /calendarTeachYear; decodes into CalendarDailyEntity.
     */
    @Headers("url_name:micro_application")
    @GET(CALENDAR_DAILY_URL)
    Observable<CalendarDailyEntity> getCalendarDaily(@QueryMap Map<String, Object> map);

    /**
     * 获取校历月视图列表数据
     */
    String  GET_CALENDAR_MOTHLY_URI = "/generalservice/calendarTeachYear/listTeachYearActionMonthly";
    /**
     * Decodes into CalendarMonthlyEntity, not the daily type.
     */
    @Headers("url_name:micro_application")
    @GET(GET_CALENDAR_MOTHLY_URI)
    Observable<CalendarMonthlyEntity> getCalendarMonthly(@QueryMap Map<String, Object> map);
    /**
     * 获取校历列表详情数据
     */
    String  GET_CALENDAR_PERSONAL_URI = "/generalservice/calendarPersonalActivity/%s";
    /**
     * Shares its route with deleteCalendarPersonalActivity; only the HTTP method tells the two
     * apart.
     */
    @Headers("url_name:micro_application")
    @GET("/generalservice/calendarPersonalActivity/{personalActivityCode}")
    Observable<PersonalAffairsDetailEntity> getCalendarPersonalActivity(@Path("personalActivityCode") String personalActivityCode,@QueryMap Map<String, Object> map);

    /**
     * 删除日程记录
     */
    String  DELETE_CALENDAR_PERSONAL_URI = "/generalservice/calendarPersonalActivity/%s";
    /**
     * A DELETE on the same {personalActivityCode} route; the response decodes into
     * NoContentEntity.
     */
    @Headers("url_name:micro_application")
    @DELETE("/generalservice/calendarPersonalActivity/{personalActivityCode}")
    Observable<NoContentEntity> deleteCalendarPersonalActivity(@Path("personalActivityCode") String personalActivityCode,@QueryMap Map<String, Object> map);

    /**
     * 保存日程记录
     */
    String  SAVE_CALENDAR_PERSONAL_URI = "/generalservice/calendarPersonalActivity";
    @Headers("url_name:micro_application")
    @POST(SAVE_CALENDAR_PERSONAL_URI)
    Observable<NoContentEntity> saveCalendarPersonalActivity(@Body Map<String, Object> body);
    /**
     * 获取应用信息
     */
    String  APPINFO_URI = "/ump/user/front/appInfo/%s";
    /**
     * Tagged login; the ticket fills the last segment of /ump/user/front/appInfo.
     */
    @Headers("url_name:login")
    @GET("/ump/user/front/appInfo/{ticket}")
    Observable<SuccessEntity<AppInfoEntity>> appInfo(@Path("ticket") String ticket, @QueryMap Map<String, Object> map);

    /**
     * 获取常用电话列表
     */
    String  OFFICE_PHONE_LIST_URL = "/generalservice/contact/listContact";
    /**
     * A GET whose contacts decode into OfficePhoneEntity.
     */
    @Headers("url_name:micro_application")
    @GET(OFFICE_PHONE_LIST_URL)
    Observable<SuccessEntity<OfficePhoneEntity>> getOfficePhoneList(@QueryMap Map<String, Object> map);

    /**
     * 搜索常用电话
     */
    String  SEARCH_PHONE_URL = "/generalservice/contact/searchPhoneNumber";
    /**
     * A GET; the search values in the query map return OPSearchEntity.
     */
    @Headers("url_name:micro_application")
    @GET(SEARCH_PHONE_URL)
    Observable<SuccessEntity<OPSearchEntity>> searchPhoneNumber(@QueryMap Map<String, Object> map);

    /**
     * 解绑第三方账号
     */
    String  UNBIND_THIRD_ACCOUT_URI = "/ump/user/front/unbindThirdAccount";
    /**
     * Unbind and bind share the user_info host and raw-envelope result, differing only in route.
     */
    @Headers("url_name:user_info")
    @POST(UNBIND_THIRD_ACCOUT_URI)
    Observable<SuccessEntity> unbindThirdAccount(@QueryMap Map<String, Object> map);

    /**
     * 绑定第三方账号
     */
    String  BIND_THIRD_ACCOUNT_URI = "/ump/user/front/bindThirdAccount";
    /**
     * Same shape as unbindThirdAccount, on /bindThirdAccount.
     */
    @Headers("url_name:user_info")
    @POST(BIND_THIRD_ACCOUNT_URI)
    Observable<SuccessEntity> bindThirdAccount(@QueryMap Map<String, Object> map);

    /**
     * 获取绑定第三方账号列表
     */
    String  LIST_THIRD_BIND_URI = "/ump/user/front/listThirdBind";
    /**
     * A POST despite returning a list; the result decodes into BindingAccountEntity.
     */
    @Headers("url_name:user_info")
    @POST(LIST_THIRD_BIND_URI)
    Observable<SuccessEntity<BindingAccountEntity>> listThirdBind(@QueryMap Map<String, Object> map);

    /**
     * 获取用户类型列表
     */
    String  LIST_USER_TYPE_URI = "/ump/user/front/listUserType";
    /**
     * A GET whose types decode into IDMEntity. The bus methods that follow use relative routes and
     * POST their maps as query parameters.
     */
    @Headers("url_name:user_info")
    @GET(LIST_USER_TYPE_URI)
    Observable<SuccessEntity<IDMEntity>> listUserType(@QueryMap Map<String, Object> map);

    /**
     * 公交线路
     */
    @Headers("url_name:micro_application")
    @POST("busqueryweb/bus/app/listBusRoute")
    Observable<SuccessEntity<BusListEntity>> getBusList(@QueryMap Map<String, Object> map);

    /**
     * 公交须知
     */
    @Headers("url_name:micro_application")
    @POST("busqueryweb/bus/app/getBusNotesInfo")
    Observable<SuccessEntity<BusNotesEntity>> getBusNotes(@QueryMap Map<String, Object> map);

    /**
     * 公交公告
     */
    @Headers("url_name:micro_application")
    @POST("busqueryweb/bus/app/listBusNotice")
    Observable<SuccessEntity<BusNoticeEntity>> getBusNoticeList(@QueryMap Map<String, Object> map);

}
