/*
 * Bottom share sheet that offers six targets in a three-column grid and shares a web link through
 * the Umeng social SDK. onCreate binds the static target list to the RecyclerView with RxValue and
 * routes item taps to click. click maps the tapped target's id to a SHARE_MEDIA and starts a
 * ShareAction with a UMWeb built from shareUrl and shareMsg. show places the window as a
 * full-width sheet. Share results go to the caller's UMShareListener, or to ShareListener if none
 * is set.
 */
package com.telvotra.aipb.view.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends AlertDialog implements View.OnClickListener, RxValueList.OnItemClickListener<ShareDialog.ShareModel> {

    /**
     * Target ids; click matches ShareModel ids against these, so each entry in dataSource must use
     * one of them.
     */
    private static final String WX_FRIENDS = "friends";

    private static final String WEIXIN = "weixin";

    private static final String SINA = "weibo";

    private static final String QQ = "qq";

    private static final String QQ_SPACE = "qq space";

    private static final String MESSAGE = "message";


    private RecyclerView shareRecyclerView;

    /**
     * Link and description for the share; when empty or null, a default page and the app name are
     * used instead.
     */
    private String shareMsg = null;
    private String shareUrl = null;


    /**
     * Shared by every instance; its order sets the grid order, giving two rows of three.
     */
    private static final ShareModel[] dataSource = new ShareModel[]{
            new ShareModel(WX_FRIENDS, "朋友圈", R.mipmap.friend_icon),
            new ShareModel(WEIXIN, "微信", R.mipmap.wx_icon),
            new ShareModel(SINA, "微博", R.mipmap.sina_icon),
            new ShareModel(MESSAGE, "短信", R.mipmap.message_icon),
            new ShareModel(QQ, "QQ", R.mipmap.qq_icon),
            new ShareModel(QQ_SPACE, "QQ空间", R.mipmap.qq_space_icon)};


    private Button cancelBtn;
    /**
     * Activity the ShareAction runs from, held apart from the dialog's own context.
     */
    private Activity activity;
    private UMShareListener umShareListener;


    public ShareDialog(@NonNull Context context, Activity activity) {
        super(context, R.style.appCustomDialog_share);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        shareRecyclerView = (RecyclerView) findViewById(R.id.share);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        // Three columns for the six targets.
        shareRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Copies the static array into a new list, so the array itself is never handed to RxValue.
        List<ShareModel> list = new ArrayList<>();
        for (ShareModel shareModel : dataSource) {
            list.add(shareModel);
        }
        // The list goes to RxValue under the key "share", and itemClick(this) routes taps on the
        // grid's items to click.
        RxValue rv = RxValue.create(getContext()).withFillObj(
                RxValueUtil.createFillObjMap("share", list)
        );

        RxValueUtil.getRecyclerViewRxValueList(rv).registerAction(ImageView.class, RxValueUtil.createSimpleImageAction())
                .itemLayout(R.layout.item_share).itemClick(this);
        rv.fillView(getWindow().getDecorView());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
        }

    }


    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    @Override
    public void click(RecyclerView.ViewHolder holder, int index, ShareModel shareModel) {
        // Stays null for an id outside the six constants, and then nothing is shared.
        SHARE_MEDIA shareMedia = null;
        switch (shareModel.getId()) {
            case WX_FRIENDS:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case WEIXIN:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case SINA:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case MESSAGE:
                shareMedia = SHARE_MEDIA.SMS;
                break;
            case QQ:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case QQ_SPACE:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
        }
        if (shareMedia != null) {
            // The caller's listener takes precedence; otherwise the default listener shows a toast
            // and dismisses the dialog.
            UMShareListener listener = umShareListener;
            if (listener == null) {
                listener = new ShareListener();
            }
            // The UMWeb's title is always the app name and its thumbnail is the launcher icon.
            UMWeb web = new UMWeb(StringUtils.isEmpty(shareUrl) ? "http://www.sharepage.example" : shareUrl);
            web.setTitle(getContext().getString(R.string.app_name));
            web.setThumb(new UMImage(getContext(), R.mipmap.ic_launcher));
            web.setDescription(StringUtils.isEmpty(shareMsg) ? getContext().getString(R.string.app_name) : shareMsg);
            new ShareAction(activity).setPlatform(shareMedia).withMedia(web)
                    .setCallback(listener).share();
        }

    }


    @Override
    public void show() {
        // The animation is set before super.show so it applies to the opening transition.
        Window window = getWindow();
        window.setWindowAnimations(R.style.appShareDialogAnim);
        super.show();
        // Attributes are applied after super.show: the height is 210dp and the width is the screen
        // width.
        int height = ConvertUtils.dp2px(getContext(), 210);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = ScreenUtils.getScreenWidth(getContext());
        lp.x = 0;
        // y is the screen height minus the sheet height; e.g. a 1920px screen with 210dp at
        // density 3 (630px) gives y = 1290.
        lp.y = ScreenUtils.getScreenHeight(getContext()) - lp.height;
        window.setAttributes(lp);
    }


    /**
     * Default share callback used when no UMShareListener was set; every outcome except start
     * shows a toast and closes the dialog.
     */
    private class ShareListener implements UMShareListener {


        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d("=====> start share");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showLongToast(ShareDialog.this.getContext(), "分享成功");
            ShareDialog.this.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Uses the throwable's own message as the toast text.
            ToastUtils.showLongToast(ShareDialog.this.getContext(), throwable.getMessage());
            ShareDialog.this.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showLongToast(ShareDialog.this.getContext(), "分享取消");
            ShareDialog.this.dismiss();
        }
    }


    /**
     * One grid entry: its id selects the platform in click, and its title and icon resource are
     * display data for the item layout.
     */
    public static class ShareModel {

        private String id;
        private String title;
        private int icon;

        public ShareModel(String id, String title, int icon) {
            this.id = id;
            this.title = title;
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }
}
