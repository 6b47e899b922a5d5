package com.telvotra.aipb.api;

import b.a.ab;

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

import d.ad;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description：API接口
 */
public interface ApiService2 {
    @POST("user/details/update")
    ab<ResResultsModel<ResUserInfoModel>> updateUserDetails(@Body ReqUpdateUserModel reqUpdateUserModel);
    @POST("/user/details")
    ab<ResResultsModel<ResUserInfoModel>> getUserDetails();
    @POST("/user/getWcatSign")
    ab<Map<String, Object>> getWcatSign();
    @POST("/user/getServiceInfo")
    ab<ResServiceInfoModel> getServiceInfo();
    @POST("/user/invite/list")
    ab<ResResultsModel<InviteItemModel>> listInvite(@Body ReqCommonPage reqCommonPage);
    @POST("/user/receiveInvite")
    ab<ResResultsModel<InviteResultModel>> receiveInvite(@Body ReqInviteModel reqInviteModel);
    @POST("/test/test")
    ab<BaseTransModel> testUrl(@Body ad requestBody);
    @POST("/common/checkVersion")
    ab<ResResultsModel<VersionUpdateModel>> checkVersion(@Body ReqCheckVersion reqCheckVersion);
    @POST("user/province/list")
    ab<ResCityModel> getProvinceList();
    @POST("/read/listof")
    ab<ResHumanTransferModel> getHumanPlanList(@Body ReqAddressListofModel reqAddressListofModel);
    @POST("/read/detail")
    ab<ResReadHumanDetailTransforModel> gethumanReadDetail(@Body ReqhumanReadDetailModel reqhumanReadDetailModel);
    @POST("user/recharge")
    ab<ResOrderPayModel> recharge(@Body ReqRechargeModel reqRechargeModel);
    @POST("user/recharge/list")
    ab<ResRecordchargeTransforModel> getrechargeList(@Body PageModel pageModel);
    @POST("user/login")
    ab<ResResultsModel<ResUserInfoModel>> login(@Body ReqLoginModel reqLoginModel);
    @POST("user/findPassword")
    ab<BaseTransModel> retrievePwd(@Body ReqForgetPwdModel reqForgetPwdModel);
    @POST("user/password/update")
    ab<BaseTransModel> reviseOldPwd(@Body ReqModifyPassword reqModifyPassword);
    @POST("user/register")
    ab<ResResultsModel<ResUserInfoModel>> register(@Body ReqRegisterModel reqRegisterModel);
    @POST("user/other/register")
    ab<ResResultsModel<ResUserInfoModel>> authorLogin(@Body ReqOtherLoginModel reqOtherLoginModel);
    @POST("user/other/bind")
    ab<BaseTransModel>  bindingThird(@Body ReqOtherLoginModel reqOtherLoginModel);
    @POST("user/help/info")
    ab<ResResultsModel<ResHelpMainModel>> getHelpMainList();
    @POST("user/help/plan/update")
    ab<ResPaymentModel> updatehelpPlan(@Body ReqHelpUpdateModel reqHelpUpdateModel);
    @POST("cart/goods/price")
    ab<BaseTransModel> conformationOrder(@Body ReqGoodsPriceCarModel reqGoodsPriceCarModel);
    @POST("cart/delete")
    ab<BaseTransModel> deleteshop(@Body ReqDeleteCarModel reqDeleteCarModel);
    @POST("cart/listof")
    ab<ResListofCarModle> getListofShopCar(@Body ReqListofCarModel reqListofCarModel);
    @POST("cart/insert")
    ab<BaseTransModel> addtoShopCar(@Body ReqInsertCarModel reqInsertCarModel);
    @POST("order/confirm")
    ab<ResOrderConfirmModel> getorderConformationList(@Body ReqOrderConfirmModel reqOrderConfirmModel);
    @POST("cart/update/number")
    ab<ResUpdateCarCountModel> updateCarNumber(@Body ReqUpdateNumCarModel reqUpdateNumCarModel);
    @POST("order/listof")
    ab<ResOrderListModel> getOrderList(@Body ReqOrderListModel reqOrderListModel);
    @POST("order/detail")
    ab<ResOrderDetailModel> getOrderDetail(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("/order/cancel")
    ab<BaseTransModel> cancelOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("/order/pay")
    ab<ResOrderPayModel> commitOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("/order/confirm/receipt")
    ab<BaseTransModel> confirmOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("/order/delete")
    ab<BaseTransModel> deleteOrder(@Body ReqOrderDetailModel reqOrderDetailModel);
    @POST("order/trace")
    ab<ResOrderTraceModel> getOrderkuaidiDetail(@Body ReqOrderTraceModel reqOrderTraceModel);
    @POST("/order/return/goods")
    ab<BaseTransModel> returnOrderGoods(@Body ReqOrderReturn reqOrderReturn);
    @POST("order/place")
    ab<ResOrderPayModel> submitOrder(@Body ReqSubmitOrderModel reqSubmitOrderModel);
    @POST("goods/category/list")
    ab<ResResultsModel<GrowthCollectModel>> getGoodsCategoryList(@Body ReqCategoryModel reqCategoryModel);
    @POST("goods/listof")
    ab<GoodsItemModel> getGoodsList(@Body ReqGoogsListItemModel reqGoogsListItemModel);
    @POST("goods/detail")
    ab<GoodsDetailModel> getGoodsDetail(@Body ReqGoodsDetailModel reqGoodsDetailModel);
    @POST("collect/into")
    ab<BaseTransModel> intoCollect(@Body ReqIntoFavoriteModel reqIntoFavoriteModel);
    @POST("collect/delete")
    ab<BaseTransModel> deleteCollect(@Body ReqDeleteFavoriteModel reqDeleteFavoriteModel);
    @POST("collect/listof")
    ab<GoodsItemModel> getCollectList(@Body ReqListofFavoriteModel reqListofFavoriteModel);
    @POST("collect/listof")
    ab<ResHumanTransferModel> getreadCollectList(@Body ReqListofFavoriteModel reqListofFavoriteModel);
    @POST("collect/insert")
    ab<BaseTransModel> addCollect(@Body ReqInsertFavoriteModel reqInsertFavoriteModel);
    @POST("collect/cancel")
    ab<BaseTransModel> cancelCollect(@Body ReqCancelFavoriteModel reqCancelFavoriteModel);
    @POST("user/notify/list")
    ab<ResResultsModel<NotifyMessageModel>> getNotifyMessageList(@Body PageModel pageModel);
    @POST("user/notify/flag")
    ab<BaseTransModel> flaghasread(@Body ReqIdModel reqIdModel);
    @POST("user/notify/delete")
    ab<BaseTransModel> deleteMessage(@Body ReqIdModel reqIdModel);
    @POST("user/notify/details")
    ab<ResResultsModel<ResResultsModel<NotifyDetailModel>>> getNotifyDetail(@Body ReqPageIdModel reqPageIdModel);
    @POST("user/children/list")
    ab<ResResultsModel<ResChildrenListModel>> getChildrenList();
    @POST("user/children/details")
    ab<ResResultsModel<ResChildrenDetailsModel>> getChildrenDetails(@Body ReqChildModel reqChildModel);
    @POST("user/insist/list")
    ab<ResResultsModel<ResInsistModel>> getInsistList(@Body ReqChildModel reqChildModel);
    @POST("user/habits")
    ab<ResResultsModel<GoodHabitModel>> getGoodHabitList(@Body ReqChildPageModel reqChildPageModel);
    @POST("user/shown/list")
    ab<ResResultsModel<HabitModelChange>> gethabitShowList(@Body ReqChildPageModel reqChildPageModel);
    @POST("user/shown/add")
    ab<ResResultsModel<ResGoodHabitShowModel>> addShowHabit(@Body ReqShownAddModel reqShownAddModel);
    @POST("user/shown/delete")
    ab<BaseTransModel> deleteHabitShow(@Body ReqIdModel reqIdModel);
    @POST("user/insist/sign")
    ab<BaseTransModel> signByHabitID(@Body ReqChildIdModel reqChildIdModel);
    @POST("user/habits/history")
    ab<ResHabitHistoryModel> getHabitHistory(@Body ReqHabitHistoryModel reqHabitHistoryModel);
    @POST("user/insist/history")
    ab<ResResultsModel<ResInsistHistoryModel>> getInsistHistoryList(@Body ReqChildPageModel reqChildPageModel);
    @POST("user/insist/sign/rank")
    ab<ResResultsModel<ResInsistModel.SignListModel>> getInsistSignRank(@Body ReqActiveDetailModel reqActiveDetailModel);
    @POST("user/habits/star/setting")
    ab<BaseTransModel> habitSetStar(@Body ReqHabitSetStarModel reqHabitSetStarModel);
    @POST("user/habits/complete")
    ab<BaseTransModel> habitComplete(@Body ReqFlagHabitCompleteModel reqFlagHabitCompleteModel);
    @POST("user/time/list")
    ab<ResResultsModel<ResTimeModel>> getTimeList(@Body ReqChildPageModel reqChildPageModel);
    @POST("user/time/delete")
    ab<BaseTransModel> deleteTime(@Body ReqIdModel reqIdModel);
    @POST("user/time/add")
    ab<ResResultsModel<ResTimeModel.ItemModel>> addtime(@Body ReqTimeAddModel reqTimeAddModel);
    @POST("user/children/selected")
    ab<BaseTransModel> selectChild(@Body ReqChildModel reqChildModel);
    @POST("user/city/list")
    ab<ResCityModel> getCity(@Body ReqIdModel reqIdModel);
    @POST("user/children/add")
    ab<ResResultsModel<ResChildrenDetailsModel>> addchild(@Body ReqSaveChildInfoModel reqSaveChildInfoModel);
    @POST("user/children/update")
    ab<ResResultsModel<ResChildrenDetailsModel>> modifychild(@Body ReqSaveChildInfoModel reqSaveChildInfoModel);
    @POST("user/children/delete")
    ab<BaseTransModel> deletechild(@Body ReqChildModel reqChildModel);
    @POST("user/bind/phone")
    ab<BaseTransModel> bandingPhone(@Body ReqBindPhone reqBindPhone);
    @POST("user/feedback")
    ab<BaseTransModel> sendFeedBack(@Body ReqFeedbackModel reqFeedbackModel);
    @POST("user/play/time/update")
    ab<ResPlayTimeDetailsModel> getplaytime(@Body ReqPlayTimeUpdateModel reqPlayTimeUpdateModel);
    @POST("user/children/info")
    ab<ResResultsModel<MainInfoModel>> getMainInfo(@Body ReqChildModel reqChildModel);
    @POST("user/setting/save")
    ab<BaseTransModel> saveSetting(@Body ReqSettingSaveModel reqSettingSaveModel);
    @POST("user/setting/details")
    ab<ResResultsModel<ReqSettingSaveModel>> getSettingDetails();
    @POST("/user/getMedalInfo")
    ab<ResResultsModel<MedalInfoModel>> getMedalAllInfo(@Body ReqMedal reqMedal);
    @POST("user/account/star")
    ab<ResResultsModel<ResAccountStarModel>> getAccountStar();
    @POST("user/children/playTime")
    ab<ResResultsModel<ResPlayTimeDetailsModel>> getPlayTimeDetails(@Body ReqChildModel reqChildModel);
    @POST("user/magazine/record")
    ab<BaseTransModel> hasreadMagazine(@Body ReqChildIdModel reqChildIdModel);
    @POST("user/help/plan/list")
    ab<ResResultsModel<ResHelpPlanModel>> getHelpPlan();
    @POST("user/background/image")
    ab<ResBackgroundImageModel> getbackgroundImage();
    @POST("/address/delete")
    ab<BaseTransModel> deleteAddress(@Body ReqAddressDelateModel reqAddressDelateModel);
    @POST("/address/update")
    ab<BaseTransModel> updateAddressArea(@Body ReqAddressAreaUpdateModel reqAddressAreaUpdateModel);
    @POST("/address/area/list")
    ab<ResCityModel> getAreas(@Body ReqAddressArealistModel reqAddressArealistModel);
    @POST("/address/insert")
    ab<BaseTransModel> insertAddress(@Body ReqAddressInsertModel reqAddressInsertModel);
    @POST("user/recharge/info")
    ab<ResResultsModel<RechargeStarModel>> getRechargeStarInfo();
    @POST("/address/listof")
    ab<ResAddressListofModel> getAddressList(@Body ReqAddressListofModel reqAddressListofModel);
    @POST("/address/update")
    ab<BaseTransModel> updateAddress(@Body ReqAddressUpdateModel reqAddressUpdateModel);

    @POST("/user/delete/invite")
    ab<BaseTransModel>  deletenvite(@Body InviteItemModel inviteItemModel);

    @POST("/user/send/invite")
    ab<BaseTransModel> sendInvite(@Body InviteSendModel reqInviteModel);
}
