/*
 * Declares the server endpoints the app calls through Retrofit, covering user accounts, children
 * and their habits, the shop cart and orders, favorites, notifications, addresses and invites.
 * Each method maps to one POST request: the annotation path is resolved against the Retrofit base
 * URL, the @Body argument is serialized by the configured converter, and the reply is decoded into
 * the declared model type. Every method returns an RxJava Observable, so Retrofit needs an RxJava
 * 2 call adapter, nothing is sent until a caller subscribes, and each subscription issues its own
 * request. Paths starting with a slash are resolved from the host root, while the others are
 * appended to the base URL's path, so the two forms reach the same server path only when the base
 * URL has no path of its own. Several calls share model types, so a value read by one call can be
 * passed straight back to another.
 */
package com.telvotra.aipb.api;

import io.reactivex.Observable;

import com.telvotra.aipb.bean.growth.GrowthCollectModel;
import com.telvotra.aipb.bean.growth.humanistic.ResHumanTransferModel;
import com.telvotra.aipb.bean.growth.humanistic.ResReadHumanDetailTransforModel;
import com.telvotra.aipb.bean.growth.shoppingcar.GoodsDetailModel;
import com.telvotra.aipb.bean.growth.shoppingcar.GoodsItemModel;
import com.telvotra.aipb.bean.growth.shoppingcar.ResListofCarModle;
import com.telvotra.aipb.bean.growth.shoppingcar.ResOrderConfirmModel;
import com.telvotra.aipb.bean.growth.shoppingcar.ResUpdateCarCountModel;
import com.telvotra.aipb.bean.habit.HabitModelChange;
import com.telvotra.aipb.bean.habit.ResGoodHabitShowModel;
import com.telvotra.aipb.bean.message.InviteResultModel;
import com.telvotra.aipb.bean.message.ReqInviteModel;
import com.telvotra.aipb.bean.mine.InviteItemModel;
import com.telvotra.aipb.bean.mine.InviteSendModel;
import com.telvotra.aipb.bean.mine.MedalInfoModel;
import com.telvotra.aipb.bean.mine.RechargeStarModel;
import com.telvotra.aipb.bean.mine.ResAddressListofModel;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.address.ReqAddressAreaUpdateModel;
import com.telvotra.aipb.bean.network.address.ReqAddressArealistModel;
import com.telvotra.aipb.bean.network.address.ReqAddressDelateModel;
import com.telvotra.aipb.bean.network.address.ReqAddressInsertModel;
import com.telvotra.aipb.bean.network.address.ReqAddressListofModel;
import com.telvotra.aipb.bean.network.address.ReqAddressUpdateModel;
import com.telvotra.aipb.bean.network.car.ReqDeleteCarModel;
import com.telvotra.aipb.bean.network.car.ReqGoodsPriceCarModel;
import com.telvotra.aipb.bean.network.car.ReqInsertCarModel;
import com.telvotra.aipb.bean.network.car.ReqListofCarModel;
import com.telvotra.aipb.bean.network.car.ReqOrderConfirmModel;
import com.telvotra.aipb.bean.network.car.ReqUpdateNumCarModel;
import com.telvotra.aipb.bean.network.common.PageModel;
import com.telvotra.aipb.bean.network.common.ReqChildIdModel;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.common.ReqChildPageModel;
import com.telvotra.aipb.bean.network.common.ReqIdModel;
import com.telvotra.aipb.bean.network.common.ReqPageIdModel;
import com.telvotra.aipb.bean.network.common.ResCityModel;
import com.telvotra.aipb.bean.network.common.ResPaymentModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.favorite.ReqCancelFavoriteModel;
import com.telvotra.aipb.bean.network.favorite.ReqDeleteFavoriteModel;
import com.telvotra.aipb.bean.network.favorite.ReqInsertFavoriteModel;
import com.telvotra.aipb.bean.network.favorite.ReqIntoFavoriteModel;
import com.telvotra.aipb.bean.network.favorite.ReqListofFavoriteModel;
import com.telvotra.aipb.bean.network.growth.ReqCategoryModel;
import com.telvotra.aipb.bean.network.growth.ReqGoodsDetailModel;
import com.telvotra.aipb.bean.network.growth.ReqGoogsListItemModel;
import com.telvotra.aipb.bean.network.growth.ReqHelpUpdateModel;
import com.telvotra.aipb.bean.network.growth.ResHelpMainModel;
import com.telvotra.aipb.bean.network.growth.ResHelpPlanModel;
import com.telvotra.aipb.bean.network.growth.readhuman.ReqhumanReadDetailModel;
import com.telvotra.aipb.bean.network.home.MainInfoModel;
import com.telvotra.aipb.bean.network.home.NotifyDetailModel;
import com.telvotra.aipb.bean.network.home.NotifyMessageModel;
import com.telvotra.aipb.bean.network.menu.GoodHabitModel;
import com.telvotra.aipb.bean.network.menu.ReqActiveDetailModel;
import com.telvotra.aipb.bean.network.menu.ReqFlagHabitCompleteModel;
import com.telvotra.aipb.bean.network.menu.ReqHabitHistoryModel;
import com.telvotra.aipb.bean.network.menu.ReqHabitSetStarModel;
import com.telvotra.aipb.bean.network.menu.ReqShownAddModel;
import com.telvotra.aipb.bean.network.menu.ReqTimeAddModel;
import com.telvotra.aipb.bean.network.menu.ResHabitHistoryModel;
import com.telvotra.aipb.bean.network.menu.ResInsistHistoryModel;
import com.telvotra.aipb.bean.network.menu.ResInsistModel;
import com.telvotra.aipb.bean.network.menu.ResTimeModel;
import com.telvotra.aipb.bean.network.mine.ReqBindPhone;
import com.telvotra.aipb.bean.network.mine.ReqFeedbackModel;
import com.telvotra.aipb.bean.network.mine.ReqMedal;
import com.telvotra.aipb.bean.network.mine.ReqPlayTimeUpdateModel;
import com.telvotra.aipb.bean.network.mine.ReqRechargeModel;
import com.telvotra.aipb.bean.network.mine.ReqSaveChildInfoModel;
import com.telvotra.aipb.bean.network.mine.ReqSettingSaveModel;
import com.telvotra.aipb.bean.network.mine.ResAccountStarModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenDetailsModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.bean.network.mine.ResPlayTimeDetailsModel;
import com.telvotra.aipb.bean.network.order.ReqOrderDetailModel;
import com.telvotra.aipb.bean.network.order.ReqOrderListModel;
import com.telvotra.aipb.bean.network.order.ReqOrderReturn;
import com.telvotra.aipb.bean.network.order.ReqOrderTraceModel;
import com.telvotra.aipb.bean.network.order.ReqSubmitOrderModel;
import com.telvotra.aipb.bean.network.update.ReqCheckVersion;
import com.telvotra.aipb.bean.network.update.VersionUpdateModel;
import com.telvotra.aipb.bean.network.user.ReqForgetPwdModel;
import com.telvotra.aipb.bean.network.user.ReqLoginModel;
import com.telvotra.aipb.bean.network.user.ReqModifyPassword;
import com.telvotra.aipb.bean.network.user.ReqOtherLoginModel;
import com.telvotra.aipb.bean.network.user.ReqRegisterModel;
import com.telvotra.aipb.bean.network.user.ReqUpdateUserModel;
import com.telvotra.aipb.bean.network.user.ResBackgroundImageModel;
import com.telvotra.aipb.bean.network.user.ResRecordchargeTransforModel;
import com.telvotra.aipb.bean.network.user.ResServiceInfoModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.bean.order.ResOrderDetailModel;
import com.telvotra.aipb.bean.order.ResOrderListModel;
import com.telvotra.aipb.bean.order.ResOrderPayModel;
import com.telvotra.aipb.bean.order.ResOrderTraceModel;
import com.telvotra.aipb.bean.other.ReqCommonPage;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description：API接口
 */
public interface ApiService2 {
    /**
     * This path has no leading slash, unlike getUserDetails below, so it is appended to the base
     * URL's path while /user/details starts from the host root.
     */
    @POST("user/details/update")
    Observable<ResResultsModel<ResUserInfoModel>> updateUserDetails(@Body ReqUpdateUserModel reqUpdateUserModel);
    @POST("/user/details")
    Observable<ResResultsModel<ResUserInfoModel>> getUserDetails();
    /**
     * The reply is decoded into a plain map rather than a model, so callers look fields up by key
     * at runtime and a missing key yields null from get instead of a decoding error.
     */
    @POST("/user/getWcatSign")
    Observable<Map<String, Object>> getWcatSign();
    /**
     * The reply is not wrapped in ResResultsModel, unlike most user calls here, so callers read
     * ResServiceInfoModel directly.
     */
    @POST("/user/getServiceInfo")
    Observable<ResServiceInfoModel> getServiceInfo();
    /**
     * Each InviteItemModel returned here is the same type that deletenvite posts as its body, so
     * an entry from this list can be sent back as it is to delete it.
     */
    @POST("/user/invite/list")
    Observable<ResResultsModel<InviteItemModel>> listInvite(@Body ReqCommonPage reqCommonPage);
    @POST("/user/receiveInvite")
    Observable<ResResultsModel<InviteResultModel>> receiveInvite(@Body ReqInviteModel reqInviteModel);
    /**
     * A raw RequestBody bypasses the converter and is sent exactly as built, so the caller chooses
     * both the content type and the bytes.
     */
    @POST("/test/test")
    Observable<BaseTransModel> testUrl(@Body RequestBody requestBody);
    @POST("/common/checkVersion")
    Observable<ResResultsModel<VersionUpdateModel>> checkVersion(@Body ReqCheckVersion reqCheckVersion);
    /**
     * Takes no body. getCity and getAreas decode into the same ResCityModel, so province, city and
     * area lists share one model and one parsing path.
     */
    @POST("user/province/list")
    Observable<ResCityModel> getProvinceList();
    /**
     * Takes ReqAddressListofModel, the same request type as getAddressList, and decodes into
     * ResHumanTransferModel, which getreadCollectList also returns.
     */
    @POST("/read/listof")
    Observable<ResHumanTransferModel> getHumanPlanList(@Body ReqAddressListofModel reqAddressListofModel);
    @POST("/read/detail")
    Observable<ResReadHumanDetailTransforModel> gethumanReadDetail(@Body ReqhumanReadDetailModel reqhumanReadDetailModel);
    /**
     * Decodes into ResOrderPayModel, the same type returned by commitOrder and submitOrder, so
     * payment replies can be handled by one code path.
     */
    @POST("user/recharge")
    Observable<ResOrderPayModel> recharge(@Body ReqRechargeModel reqRechargeModel);
    @POST("user/recharge/list")
    Observable<ResRecordchargeTransforModel> getrechargeList(@Body PageModel pageModel);
    /**
     * login, register and authorLogin all decode into ResResultsModel<ResUserInfoModel>, so a
     * caller can treat a successful reply from any of them the same way.
     */
    @POST("user/login")
    Observable<ResResultsModel<ResUserInfoModel>> login(@Body ReqLoginModel reqLoginModel);
    @POST("user/findPassword")
    Observable<BaseTransModel> retrievePwd(@Body ReqForgetPwdModel reqForgetPwdModel);
    @POST("user/password/update")
    Observable<BaseTransModel> reviseOldPwd(@Body ReqModifyPassword reqModifyPassword);
    @POST("user/register")
    Observable<ResResultsModel<ResUserInfoModel>> register(@Body ReqRegisterModel reqRegisterModel);
    /**
     * authorLogin and bindingThird post the same ReqOtherLoginModel; only the path differs, and
     * only this call returns user info.
     */
    @POST("user/other/register")
    Observable<ResResultsModel<ResUserInfoModel>> authorLogin(@Body ReqOtherLoginModel reqOtherLoginModel);
    @POST("user/other/bind")
    Observable<BaseTransModel>  bindingThird(@Body ReqOtherLoginModel reqOtherLoginModel);
    @POST("user/help/info")
    Observable<ResResultsModel<ResHelpMainModel>> getHelpMainList();
    @POST("user/help/plan/update")
    Observable<ResPaymentModel> updatehelpPlan(@Body ReqHelpUpdateModel reqHelpUpdateModel);
    /**
     * Posts to cart/goods/price rather than order/confirm; getorderConformationList is the method
     * that reaches order/confirm.
     */
    @POST("cart/goods/price")
    Observable<BaseTransModel> conformationOrder(@Body ReqGoodsPriceCarModel reqGoodsPriceCarModel);
    @POST("cart/delete")
    Observable<BaseTransModel> deleteshop(@Body ReqDeleteCarModel reqDeleteCarModel);
    @POST("cart/listof")
    Observable<ResListofCarModle> getListofShopCar(@Body ReqListofCarModel reqListofCarModel);
    @POST("cart/insert")
    Observable<BaseTransModel> addtoShopCar(@Body ReqInsertCarModel reqInsertCarModel);
    @POST("order/confirm")
    Observable<ResOrderConfirmModel> getorderConformationList(@Body ReqOrderConfirmModel reqOrderConfirmModel);
    /**
     * Unlike the other cart changes, which decode into BaseTransModel, this returns
     * ResUpdateCarCountModel, so the caller gets data back after a quantity change.
     */
    @POST("cart/update/number")
    Observable<ResUpdateCarCountModel> updateCarNumber(@Body ReqUpdateNumCarModel reqUpdateNumCarModel);
    @POST("order/listof")
    Observable<ResOrderListModel> getOrderList(@Body ReqOrderListModel reqOrderListModel);
    @POST("order/detail")
    Observable<ResOrderDetailModel> getOrderDetail(@Body ReqOrderDetailModel reqOrderDetailModel);
    /**
     * getOrderDetail, cancelOrder, commitOrder, confirmOrder and deleteOrder all take
     * ReqOrderDetailModel, so one request object can drive each of them and only the path selects
     * the action.
     */
    @POST("/order/cancel")
    Observable<BaseTransModel> cancelOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("/order/pay")
    Observable<ResOrderPayModel> commitOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("/order/confirm/receipt")
    Observable<BaseTransModel> confirmOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("/order/delete")
    Observable<BaseTransModel> deleteOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    /**
     * This relative path sits among absolute /order/ paths, so it resolves under the base URL's
     * path while those resolve from the host root.
     */
    @POST("order/trace")
    Observable<ResOrderTraceModel> getOrderkuaidiDetail(@Body ReqOrderTraceModel reqOrderTraceModel);
    @POST("/order/return/goods")
    Observable<BaseTransModel> returnOrderGoods(@Body ReqOrderReturn reqOrderReturn);
    /**
     * submitOrder posts ReqSubmitOrderModel to order/place, while commitOrder posts an order
     * detail request to /order/pay; both decode into ResOrderPayModel.
     */
    @POST("order/place")
    Observable<ResOrderPayModel> submitOrder(@Body ReqSubmitOrderModel reqSubmitOrderModel);
    @POST("goods/category/list")
    Observable<ResResultsModel<GrowthCollectModel>> getGoodsCategoryList(@Body ReqCategoryModel reqCategoryModel);
    @POST("goods/listof")
    Observable<GoodsItemModel> getGoodsList(@Body ReqGoogsListItemModel reqGoogsListItemModel);
    @POST("goods/detail")
    Observable<GoodsDetailModel> getGoodsDetail(@Body ReqGoodsDetailModel reqGoodsDetailModel);
    /**
     * The collect endpoints use four separate paths (into, delete, insert, cancel), each with its
     * own request type, so the method chosen fixes both path and body shape.
     */
    @POST("collect/into")
    Observable<BaseTransModel> intoCollect(@Body ReqIntoFavoriteModel reqIntoFavoriteModel);
    @POST("collect/delete")
    Observable<BaseTransModel> deleteCollect(@Body ReqDeleteFavoriteModel reqDeleteFavoriteModel);
    /**
     * getCollectList and getreadCollectList post the same request type to the same collect/listof
     * path; they differ only in the type the reply is decoded into, so the caller must pick the
     * method that matches the content its request asks for.
     */
    @POST("collect/listof")
    Observable<GoodsItemModel> getCollectList(@Body ReqListofFavoriteModel reqListofFavoriteModel);
    @POST("collect/listof")
    Observable<ResHumanTransferModel> getreadCollectList(@Body ReqListofFavoriteModel reqListofFavoriteModel);
    @POST("collect/insert")
    Observable<BaseTransModel> addCollect(@Body ReqInsertFavoriteModel reqInsertFavoriteModel);
    @POST("collect/cancel")
    Observable<BaseTransModel> cancelCollect(@Body ReqCancelFavoriteModel reqCancelFavoriteModel);
    /**
     * Paged with PageModel, like getrechargeList, while most child-scoped lists use
     * ReqChildPageModel.
     */
    @POST("user/notify/list")
    Observable<ResResultsModel<NotifyMessageModel>> getNotifyMessageList(@Body PageModel pageModel);
    @POST("user/notify/flag")
    Observable<BaseTransModel> flaghasread(@Body ReqIdModel reqIdModel);
    @POST("user/notify/delete")
    Observable<BaseTransModel> deleteMessage(@Body ReqIdModel reqIdModel);
    /**
     * The reply type nests ResResultsModel inside ResResultsModel, so callers unwrap two levels to
     * reach NotifyDetailModel.
     */
    @POST("user/notify/details")
    Observable<ResResultsModel<ResResultsModel<NotifyDetailModel>>> getNotifyDetail(@Body ReqPageIdModel reqPageIdModel);
    /**
     * Takes no body, unlike getChildrenDetails below, which needs a ReqChildModel to name one
     * child.
     */
    @POST("user/children/list")
    Observable<ResResultsModel<ResChildrenListModel>> getChildrenList();
    @POST("user/children/details")
    Observable<ResResultsModel<ResChildrenDetailsModel>> getChildrenDetails(@Body ReqChildModel reqChildModel);
    @POST("user/insist/list")
    Observable<ResResultsModel<ResInsistModel>> getInsistList(@Body ReqChildModel reqChildModel);
    /**
     * getGoodHabitList, gethabitShowList, getInsistHistoryList and getTimeList all take
     * ReqChildPageModel, so one paging request per child can be reused across these lists.
     */
    @POST("user/habits")
    Observable<ResResultsModel<GoodHabitModel>> getGoodHabitList(@Body ReqChildPageModel reqChildPageModel);
    @POST("user/shown/list")
    Observable<ResResultsModel<HabitModelChange>> gethabitShowList(@Body ReqChildPageModel reqChildPageModel);
    /**
     * addShowHabit returns the created ResGoodHabitShowModel, while deleteHabitShow takes only a
     * ReqIdModel and returns BaseTransModel.
     */
    @POST("user/shown/add")
    Observable<ResResultsModel<ResGoodHabitShowModel>> addShowHabit(@Body ReqShownAddModel reqShownAddModel);
    @POST("user/shown/delete")
    Observable<BaseTransModel> deleteHabitShow(@Body ReqIdModel reqIdModel);
    @POST("user/insist/sign")
    Observable<BaseTransModel> signByHabitID(@Body ReqChildIdModel reqChildIdModel);
    /**
     * The reply is ResHabitHistoryModel directly, not wrapped in ResResultsModel like
     * getInsistHistoryList below.
     */
    @POST("user/habits/history")
    Observable<ResHabitHistoryModel> getHabitHistory(@Body ReqHabitHistoryModel reqHabitHistoryModel);
    @POST("user/insist/history")
    Observable<ResResultsModel<ResInsistHistoryModel>> getInsistHistoryList(@Body ReqChildPageModel reqChildPageModel);
    /**
     * Decodes into SignListModel, a type nested in ResInsistModel, which getInsistList returns.
     */
    @POST("user/insist/sign/rank")
    Observable<ResResultsModel<ResInsistModel.SignListModel>> getInsistSignRank(@Body ReqActiveDetailModel reqActiveDetailModel);
    @POST("user/habits/star/setting")
    Observable<BaseTransModel> habitSetStar(@Body ReqHabitSetStarModel reqHabitSetStarModel);
    @POST("user/habits/complete")
    Observable<BaseTransModel> habitComplete(@Body ReqFlagHabitCompleteModel reqFlagHabitCompleteModel);
    @POST("user/time/list")
    Observable<ResResultsModel<ResTimeModel>> getTimeList(@Body ReqChildPageModel reqChildPageModel);
    @POST("user/time/delete")
    Observable<BaseTransModel> deleteTime(@Body ReqIdModel reqIdModel);
    /**
     * The reply is ResTimeModel.ItemModel, nested in the model getTimeList returns, so a newly
     * added entry has the same type as the items of a loaded list.
     */
    @POST("user/time/add")
    Observable<ResResultsModel<ResTimeModel.ItemModel>> addtime(@Body ReqTimeAddModel reqTimeAddModel);
    @POST("user/children/selected")
    Observable<BaseTransModel> selectChild(@Body ReqChildModel reqChildModel);
    /**
     * Shares ResCityModel with getProvinceList and getAreas but needs a ReqIdModel body.
     */
    @POST("user/city/list")
    Observable<ResCityModel> getCity(@Body ReqIdModel reqIdModel);
    /**
     * addchild and modifychild take the same ReqSaveChildInfoModel and return the same reply type;
     * only the path decides whether a child is created or changed.
     */
    @POST("user/children/add")
    Observable<ResResultsModel<ResChildrenDetailsModel>> addchild(@Body ReqSaveChildInfoModel reqSaveChildInfoModel);
    @POST("user/children/update")
    Observable<ResResultsModel<ResChildrenDetailsModel>> modifychild(@Body ReqSaveChildInfoModel reqSaveChildInfoModel);
    @POST("user/children/delete")
    Observable<BaseTransModel> deletechild(@Body ReqChildModel reqChildModel);
    @POST("user/bind/phone")
    Observable<BaseTransModel> bandingPhone(@Body ReqBindPhone reqBindPhone);
    @POST("user/feedback")
    Observable<BaseTransModel> sendFeedBack(@Body ReqFeedbackModel reqFeedbackModel);
    /**
     * Decodes ResPlayTimeDetailsModel directly, while getPlayTimeDetails wraps the same model in
     * ResResultsModel, so the two replies are parsed differently.
     */
    @POST("user/play/time/update")
    Observable<ResPlayTimeDetailsModel> getplaytime(@Body ReqPlayTimeUpdateModel reqPlayTimeUpdateModel);
    @POST("user/children/info")
    Observable<ResResultsModel<MainInfoModel>> getMainInfo(@Body ReqChildModel reqChildModel);
    @POST("user/setting/save")
    Observable<BaseTransModel> saveSetting(@Body ReqSettingSaveModel reqSettingSaveModel);
    /**
     * Decodes into ReqSettingSaveModel, the same type saveSetting posts, so settings read here can
     * be changed and sent back without conversion.
     */
    @POST("user/setting/details")
    Observable<ResResultsModel<ReqSettingSaveModel>> getSettingDetails();
    /**
     * Absolute path among relative user/ paths, so it resolves from the host root rather than
     * under the base URL's path.
     */
    @POST("/user/getMedalInfo")
    Observable<ResResultsModel<MedalInfoModel>> getMedalAllInfo(@Body ReqMedal reqMedal);
    @POST("user/account/star")
    Observable<ResResultsModel<ResAccountStarModel>> getAccountStar();
    @POST("user/children/playTime")
    Observable<ResResultsModel<ResPlayTimeDetailsModel>> getPlayTimeDetails(@Body ReqChildModel reqChildModel);
    @POST("user/magazine/record")
    Observable<BaseTransModel> hasreadMagazine(@Body ReqChildIdModel reqChildIdModel);
    @POST("user/help/plan/list")
    Observable<ResResultsModel<ResHelpPlanModel>> getHelpPlan();
    /**
     * Takes no body and decodes ResBackgroundImageModel directly rather than through
     * ResResultsModel.
     */
    @POST("user/background/image")
    Observable<ResBackgroundImageModel> getbackgroundImage();
    @POST("/address/delete")
    Observable<BaseTransModel> deleteAddress(@Body ReqAddressDelateModel reqAddressDelateModel);
    /**
     * /address/update is declared twice, here and in updateAddress, with different request types;
     * the server tells them apart only by the fields each model serializes.
     */
    @POST("/address/update")
    Observable<BaseTransModel> updateAddressArea(@Body ReqAddressAreaUpdateModel reqAddressAreaUpdateModel);
    @POST("/address/area/list")
    Observable<ResCityModel> getAreas(@Body ReqAddressArealistModel reqAddressArealistModel);
    @POST("/address/insert")
    Observable<BaseTransModel> insertAddress(@Body ReqAddressInsertModel reqAddressInsertModel);
    /**
     * Takes no body and returns RechargeStarModel wrapped in ResResultsModel, while recharge
     * itself returns an unwrapped ResOrderPayModel.
     */
    @POST("user/recharge/info")
    Observable<ResResultsModel<RechargeStarModel>> getRechargeStarInfo();
    /**
     * Shares ReqAddressListofModel with getHumanPlanList, so the same request type pages both
     * lists.
     */
    @POST("/address/listof")
    Observable<ResAddressListofModel> getAddressList(@Body ReqAddressListofModel reqAddressListofModel);
    /**
     * Same path as updateAddressArea; ReqAddressUpdateModel decides which fields the request
     * carries.
     */
    @POST("/address/update")
    Observable<BaseTransModel> updateAddress(@Body ReqAddressUpdateModel reqAddressUpdateModel);

    /**
     * Posts an InviteItemModel, the element type listInvite returns, so a listed invite is sent
     * back whole rather than by id.
     */
    @POST("/user/delete/invite")
    Observable<BaseTransModel>  deletenvite(@Body InviteItemModel inviteItemModel);

    /**
     * Invites are sent with InviteSendModel and deleted with InviteItemModel, so creating and
     * removing an invite use different body types.
     */
    @POST("/user/send/invite")
    Observable<BaseTransModel> sendInvite(@Body InviteSendModel inviteSendModel);
}
