/*
 * Lets the user edit avatar, nickname and birthday, and sends each change to the user service. The
 * delegate reports taps through MyInfoClickListener, and init registers this activity and shows
 * the locally stored user info. Nickname edits go through UpdateMyInfoActivity under request code
 * 4. An avatar change asks for camera permission, opens a single-select cropping image picker,
 * uploads the file and then saves its image id. Birthday uses a reused date picker. Each change
 * sends a ResUserInfoModel with only that field set. A non-empty reply replaces the stored info
 * and sets infoChanged, which onBackClick uses to return the new info to the caller.
 */
package com.telvotra.aipb.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ImageInfoModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.user.ReqUpdateUserModel;
import com.telvotra.aipb.bean.network.user.ResUserInfoModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.frame.MLogger;
import com.telvotra.aipb.ui.home.HomeActivityV3;
import com.telvotra.aipb.ui.mine.info.MyInfoDelegate;
import com.telvotra.aipb.util.ConstantUtil;
import com.telvotra.aipb.util.DateUtil;
import com.telvotra.aipb.util.FileUtil;
import com.telvotra.aipb.view.common.DatePickerDialog;
import com.telvotra.aipb.view.common.ToastDialog;
import com.kymjs.frame.databind.DataBinder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import java.util.List;

public class MyInfoActivity extends BaseActivityPresenter<MyInfoDelegate> implements MyInfoDelegate.MyInfoClickListener {
    /**
     * Value 5 tells picker results apart from the nickname edit's request code 4 in
     * onActivityResult.
     */
    private static final int imagePickRequestCode = 5;

    @Override
    protected void init() {
        getIDelegate().setListener(this);
        // Initial field values come from the locally stored user info, not from the network.
        notifyModelChanged(ConstantUtil.getUserInfo(this));
    }

    /**
     * Overridden with no body and no super call, so the base status-bar setup is not applied on
     * this screen.
     */
    @Override
    protected void setStatuBar() {

    }

    @Override
    protected Class<MyInfoDelegate> getDelegateClass() {
        return MyInfoDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressWarnings("all")
    private void requestCameraPermission() {
        // The picker opens only when the permission is granted, and a denial does nothing; the
        // picker configuration below offers the camera.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new ObjectSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean granted) {
                handlePermission(granted);
            }

            public void handlePermission(Boolean granted) {
                if (granted) {
                    openImagePicker();
                }
            }
        });
    }


    private void openImagePicker() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    com.bumptech.glide.Glide.with(context).load(path).into(imageView);
                }
            };
        }

        // Single selection, cropped to a 1:1 square with a 200 by 200 output, and with a camera
        // entry.
        com.yuyh.library.imgsel.config.ISListConfig config = new com.yuyh.library.imgsel.config.ISListConfig.Builder()
                .multiSelect(false)
                .btnTextColor(getResources().getColor(R.color.colorAppBlack))
                .statusBarColor(getResources().getColor(R.color.colorAppGreen200))
                .backResId(R.mipmap.back_arrow)
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.colorAppGreen200))
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                .build();

        ISNav.getInstance().toListActivity(this, config, imagePickRequestCode);
    }


    private void uploadAvatar(String path){
        // A null part means nothing is uploaded and no dialog is shown.
        MultipartBody.Part body = FileUtil.createUploadBodyPart(path);
        if(body!=null){
            // The upload message shows for up to 60000 ms (one minute). onStart shows it and
            // onCompleted dismisses it.
            final ToastDialog dialog = ToastDialog.showToast(instance,"正在上传图片,请稍后",60000L);
            getCommonService().uploadImage(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber<ResResultsModel<ImageInfoModel>>(this) {
                        @Override
                        public void onStart() {
                            dialog.show();
                        }

                        @Override
                        public void onCompleted() {
                            ToastUtils.showLongToastSafe(instance, obj.getHead().getReturnMessage());
                            dialog.dismiss();

                            // An empty result list leaves both the avatar and the profile
                            // unchanged.
                            ImageInfoModel model = obj.getResults().isEmpty() ? null : obj.getResults().get(0);
                            if(model!=null){
                                // The avatar display updates right away from the returned URL, and
                                // then the image id is sent as a profile update.
                                getIDelegate().updateAvatar(model.getImageUrl());
                                ResUserInfoModel rModel = new ResUserInfoModel();
                                rModel.setAvatarImageId(model.getImageId());
                                updateUserInfo(rModel);
                            }
                        }
                    });
        }
    }

    @Override
    @SuppressWarnings("all")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4 is the nickname edit started in onNicknameClick. The new value is sent to
        // the server and shown locally.
        if (requestCode == 4
                && resultCode == RESULT_OK) {
            UpdateMyInfoActivity.EditInfoParams infoParams = (UpdateMyInfoActivity.EditInfoParams) data.getSerializableExtra("params");
            String val = infoParams.getResultValue();
            ResUserInfoModel rModel = new ResUserInfoModel();
            rModel.setNickname(val);
            updateUserInfo(rModel);

            getIDelegate().updateNickname(val);

        } else if (requestCode == imagePickRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns paths under "result", and because it is single-select only
                // the first one is used.
                List<String> pathList = data.getStringArrayListExtra("result");
                if(pathList!=null){
                    String path = pathList.get(0);
                    uploadAvatar(path);
                }
            }
        }
    }

    private void updateUserInfo(ResUserInfoModel rModel){
        // Sends the update with a null account id.
        submitUserInfo(rModel,null);
    }

    private void submitUserInfo(ResUserInfoModel rModel,String accountId){
        getUserService().updateUserDetails(new ReqUpdateUserModel(rModel,accountId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber<ResResultsModel<ResUserInfoModel>>(this) {
                    @Override
                    public void onNext(ResResultsModel<ResUserInfoModel> result) {
                        handleUserInfo(result);
                    }

                    public void handleUserInfo(ResResultsModel<ResUserInfoModel> result) {
                        super.onNext(result);
                        MLogger.d(result);
                        // A null or empty result list leaves the stored info and infoChanged
                        // untouched.
                        if(result.getResults()!=null&&!result.getResults().isEmpty()){
                            ConstantUtil.setUserInfo(MyInfoActivity.this,obj.getResults().get(0));
                            infoChanged = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * False until an update returns a result; after that it stays true for the rest of this
     * screen's life.
     */
    private boolean infoChanged = false;

    @Override
    public void onBackClick() {
        // Only after a change does back return RESULT_OK with the stored info under "userInfo" and
        // finish; with no change this method does nothing.
        if(infoChanged){
            Intent intent = new Intent(this,HomeActivityV3.class);
            intent.putExtra("userInfo",ConstantUtil.getUserInfo(this));
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onAvatarClick() {
        requestCameraPermission();
    }

    @Override
    public void onNicknameClick() {
        UpdateMyInfoActivity.EditInfoParams params = new UpdateMyInfoActivity.EditInfoParams();
        params.setTitleResId(R.string.my_info_nickname);
        startActivityForResult(new Intent(this, UpdateMyInfoActivity.class)
                .putExtra("params", params), 4);
    }

    ImageLoader imageLoader;
    DatePickerDialog datePickerDialog;
    @Override
    public void onBirthdayClick() {
        // The picker is created on the first tap and reused. Its confirm click formats the chosen
        // date with DateUtil.birth, shows it, sends it as the birthday update, and dismisses the
        // dialog.
        if(datePickerDialog==null){
            datePickerDialog = new DatePickerDialog(instance, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String date = DateUtil.birth(datePickerDialog.getDate());
                    getIDelegate().updateBirthday(date);
                    ResUserInfoModel rModel = new ResUserInfoModel();
                    rModel.setBirthday(date);
                    updateUserInfo(rModel);
                    datePickerDialog.dismiss();
                }
            });
        }
        datePickerDialog.show();
    }
}
