/*
 * Static helpers for list and dialog views. The RecyclerView initialisers each install a vertical
 * LinearLayoutManager where they need one, then attach a divider decoration whose drawable depends
 * on the method. The dialog helpers build an AppAskDialog or AppCallPhoneDialog, show it at once
 * and return it, and the shorter overloads fill in default button text from resources. callPhone
 * dials only when the CALL_PHONE permission is granted. countDownButton runs a one-second
 * countdown on a worker thread and posts each label change to the main thread through the shared
 * main-looper handler.
 */
package com.telvotra.aipb.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.dinuscxj.itemdecoration.LinearDividerItemDecoration;
import com.telvotra.aipb.R;
import com.telvotra.aipb.frame.RudenessScreenHelper;
import com.telvotra.aipb.view.common.AppAskDialog;
import com.telvotra.aipb.view.common.AppCallPhoneDialog;
import com.telvotra.aipb.view.other.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

public class ViewUtil {

    /**
     * Bound to the main looper, so runnables posted from the countdown thread touch the button on
     * the UI thread, where Android requires view updates to happen.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 一般的recyclerview 初始化方法
     *
     * @param recyclerView recyclerview
     */
    public static void initNormalRecyclerView(RecyclerView recyclerView, final Context context) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);

        LinearDividerItemDecoration listDivider = new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        // The creator for type 0 ignores parent and index and loads the same drawable each time it
        // is asked.
        listDivider.registerTypeDrawable(0, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView parent, int index) {
                return context.getResources().getDrawable(R.drawable.common_divide_left_gap);
            }
        });

        recyclerView.addItemDecoration(listDivider);
    }

    public static void initVerticalNormaldividerlRecyclerView(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);

        // No type drawable is registered here, so the decoration draws with its own default
        // divider.
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    }

    /**
     * 透明divider
     *
     * @param recyclerView recyclerview
     * @param context      context
     */
    public static void initAplhaDivider(RecyclerView recyclerView, Context context) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, OrientationHelper.VERTICAL);
        Drawable drawable = context.getResources().getDrawable(R.drawable.common_alpha_zore);
        // DividerItemDecoration sizes each gap from the drawable's intrinsic height, so this
        // resource alone decides the spacing.
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * 勋章divider
     *
     * @param recyclerView recyclerview
     * @param context      context
     */
    public static void initMedaldivider(RecyclerView recyclerView, final Context context) {
        // No layout manager is set here, so the caller must supply one.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            //绘制
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // Fills the whole canvas with one colour before the items are drawn, so the gaps
                // around each item show this background.
                c.drawColor(context.getResources().getColor(R.color.medal_black));
            }

            //取得itemview的偏移矩形
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The 10pt gap is converted to pixels by RudenessScreenHelper for the current
                // screen.
                int gap = (int) RudenessScreenHelper.pt2px(context, 10.0F);
                outRect.left = gap;
                outRect.right = gap;
                outRect.bottom = gap;
                // Only the first adapter position gets a top gap, so gaps between items are not
                // doubled. With gap g, item 0 has g above and below and item 1 has g only below,
                // leaving g between them. A view with no adapter position (NO_POSITION, -1) gets
                // no top gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = gap;
                }
            }
        });
    }

    /**
     * 间隔分割线divider
     *
     * @param recyclerView recyclerview
     * @param context      context
     */
    public static void initRecyclerViewWithMiddleDivide(RecyclerView recyclerView, final Context context) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);

        LinearDividerItemDecoration listDivider = new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        listDivider.registerTypeDrawable(0, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView parent, int index) {
                return context.getResources().getDrawable(R.drawable.common_divide_middle);
            }
        });

        recyclerView.addItemDecoration(listDivider);
    }

    public static void initSwipeMenuRecyclerViewFooter(SwipeMenuRecyclerView swipeMenuRecyclerView) {
        // The same view is added as the footer and set as the load-more view, so the footer the
        // user sees is the one that receives the load-more state.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(swipeMenuRecyclerView.getContext());
        swipeMenuRecyclerView.addFooterView(loadMoreView);
        swipeMenuRecyclerView.setLoadMoreView(loadMoreView);
    }

    /**
     * 满分割线divider
     *
     * @param recyclerView recyclerview
     * @param context      context
     */
    public static void initRecyclerViewWithFullDivide(RecyclerView recyclerView, final Context context) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);

        LinearDividerItemDecoration listDivider = new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        listDivider.registerTypeDrawable(0, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView parent, int index) {
                return context.getResources().getDrawable(R.drawable.common_divide);
            }
        });

        recyclerView.addItemDecoration(listDivider);
    }

    /**
     * 用于弹窗
     *
     * @param recyclerView recyclerview
     * @param context      context
     */
    public static void initRecyclerViewWithFullDividePop(RecyclerView recyclerView, final Context context) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);

        LinearDividerItemDecoration listDivider = new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        listDivider.registerTypeDrawable(0, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView parent, int index) {
                return context.getResources().getDrawable(R.drawable.divider_pop);
            }
        });

        recyclerView.addItemDecoration(listDivider);
    }

    /**
     * 满分割线divider,另加大分割线
     *
     * @param recyclerView recyclerview
     * @param context      context
     */
    public static void initFullDivideAndLargeDivide(RecyclerView recyclerView, final Context context) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);

        LinearDividerItemDecoration listDivider = new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        listDivider.registerTypeDrawable(0, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView parent, int index) {
                return context.getResources().getDrawable(R.drawable.common_divide);
            }
        });
        // Type 1 maps to the large divider and type 0 to the normal full divider, so one list can
        // mix the two divider kinds.
        listDivider.registerTypeDrawable(1, new LinearDividerItemDecoration.DrawableCreator() {
            @Override
            public Drawable create(RecyclerView parent, int index) {
                return context.getResources().getDrawable(R.drawable.common_divide_large);
            }
        });

        recyclerView.addItemDecoration(listDivider);
    }

    /**
     * modle and drawableRes are parallel arrays: modle[k] is registered with drawableRes[k]. For
     * example, {0, 1} with {A, B} gives type 0 → A and type 1 → B. drawableRes must be at least as
     * long as modle or an ArrayIndexOutOfBoundsException is thrown, and any extra resources are
     * ignored.
     */
    public static void initCustom(RecyclerView recyclerView, final Context context, int[] modle,
                                  int[] drawableRes) {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);

        LinearDividerItemDecoration listDivider = new LinearDividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        // i[0] is the position in drawableRes that matches the current model.
        int[] i = new int[1];
        i[0] = 0;
        for (int model : modle) {
            // drawableId is a new local on each pass, so every creator keeps its own resource id
            // rather than the last one in the loop.
            int drawableId = drawableRes[i[0]];
            listDivider.registerTypeDrawable(model, new LinearDividerItemDecoration.DrawableCreator() {
                @Override
                public Drawable create(RecyclerView parent, int index) {
                    return context.getResources().getDrawable(drawableId);
                }
            });
            i[0] += 1;
        }

        recyclerView.addItemDecoration(listDivider);
    }

    /**
     * 简单的只有确定的弹窗
     *
     * @param activity      活动
     * @param title         主标题
     * @param message       主内容
     * @param sureText      确定文字
     * @param clickListener 点击事件
     * @return 弹窗
     */
    public static AlertDialog showMakeSureDialog(Context activity, String title, String message, String sureText, AppAskDialog.AppAskDialogClickListener clickListener) {

        // There is one button at index 0, coloured yellow, and clicks go to clickListener. The
        // method returns the AppAskDialog as an AlertDialog, so AppAskDialog is an AlertDialog
        // subtype.
        AppAskDialog appAskDialog = new AppAskDialog(activity)
                .title(title)
                .message(message)
                .buttons(new String[]{sureText})
                .addButtonColor(0, activity.getResources().getColor(R.color.colorAppYellow200))
                .buttonClick(clickListener);

        appAskDialog.show();

        return appAskDialog;
    }

    /**
     * 简单的只有确定的弹窗
     *
     * @param activity      活动
     * @param title         主标题
     * @param message       主内容
     * @param clickListener 点击事件
     * @return 弹窗
     */
    public static AlertDialog showMakeSureDialog(Context activity, String title, String message, AppAskDialog.AppAskDialogClickListener clickListener) {

        // Uses the common_sure string as the button text and otherwise behaves like the overload
        // above.
        return ViewUtil.showMakeSureDialog(activity, title, message, activity.getResources().getString(R.string.common_sure), clickListener);
    }

    /**
     * 简单的有右边为操作的弹窗
     *
     * @param activity      活动
     * @param title         主标题
     * @param message       主内容
     * @param clickListener 点击事件
     * @return 弹窗
     */
    public static AlertDialog showAskDialog(Context activity, String title, String message, AppAskDialog.AppAskDialogClickListener clickListener) {

        // Delegates to the four-text overload and widens its AppAskDialog result to AlertDialog.
        return ViewUtil.showAskDialog(activity, title, message, activity.getResources().getString(R.string.common_sure), clickListener);
    }

    /**
     * 简单的有右边为操作的弹窗
     *
     * @param activity      活动
     * @param title         主标题
     * @param message       主内容
     * @param sureText      确定文字
     * @param clickListener 点击事件
     * @return 弹窗
     */
    public static AppAskDialog showAskDialog(Context activity, String title, String message, String sureText, AppAskDialog.AppAskDialogClickListener clickListener) {

        // Cancel sits at index 0 and sureText at index 1. The green colour is applied to index 1,
        // so the colour index refers to the button's position in this array.
        AppAskDialog appAskDialog = new AppAskDialog(activity)
                .title(title)
                .message(message)
                .buttons(new String[]{activity.getResources().getString(R.string.common_cancel), sureText})
                .addButtonColor(1, activity.getResources().getColor(R.color.colorAppGreen100))
                .buttonClick(clickListener);

        appAskDialog.show();

        return appAskDialog;
    }

    /**
     * 普通的问询dialog
     *
     * @param activity      activity
     * @param title         标题
     * @param message       消息
     * @param buttons       按钮
     * @param buttonColor   颜色
     * @param clickListener 按钮事件
     * @return dialog
     */
    public static AppAskDialog showDialog(Context activity, String title, String message, String[] buttons,
                                          Map<Integer, Integer> buttonColor, AppAskDialog.AppAskDialogClickListener clickListener) {

        // The dialog is shown before it is returned, so callers receive an already visible dialog
        // with the button colours from buttonColor applied.
        AppAskDialog appAskDialog = new AppAskDialog(activity)
                .title(title)
                .message(message)
                .buttons(buttons)
                .addButtonColor(buttonColor)
                .buttonClick(clickListener);

        appAskDialog.show();

        return appAskDialog;
    }

    /**
     * 拨打电话的dialog
     *
     * @param activity      activity
     * @param title         标题
     * @param message       消息（未使用）
     * @param sureText      右侧按钮文字
     * @param buttonColor   颜色
     * @param clickListener 按钮事件
     * @return dialog
     */
    public static AppCallPhoneDialog showCallPhoneDialog(Context activity, String title, String message, String sureText,
                                                         Map<Integer, Integer> buttonColor, AppCallPhoneDialog.AppAskDialogClickListener clickListener) {

        // Cancel sits at position 0 and sureText at position 1.
        AppCallPhoneDialog appAskDialog = new AppCallPhoneDialog(activity)
                .title(title)
                .buttons(new String[]{activity.getResources().getString(R.string.common_cancel), sureText})
                .addButtonColor(buttonColor)
                .buttonClick(clickListener);

        appAskDialog.show();
        return appAskDialog;
    }

    public static void callPhone(Context activity, String phone) {
        // 用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is concatenated into a tel: URI as given. A null phone becomes the text
        // "null" through Java string concatenation.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // ACTION_CALL places the call directly and needs the CALL_PHONE runtime permission. This
        // only checks the permission and never requests it, so without the grant the user gets a
        // toast instead of a call.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(intent);
        } else {
            ToastUtils.showLongToastSafe(activity, "无法跳转拨打电话");
        }
    }

    /**
     * 按钮一段时间内无法再次点击
     *
     * @param resetMsg 倒计时结束后显示的文字
     */
    public static void countDownButton(final FancyButton button, String resetMsg) {
        // Defaults to a 100-second countdown.
        ViewUtil.countDownButton(button, 100, resetMsg);
    }

    /**
     * 按钮一段时间内无法再次点击
     *
     * @param timeOut  倒计时秒数
     * @param resetMsg 倒计时结束后显示的文字
     */
    public static void countDownButton(final FancyButton button, int timeOut, final String resetMsg) {
        // The counter is a final one-element array so the anonymous thread and the posted
        // runnables can share and change it. The button is disabled before the thread starts, so
        // no second click gets through.
        final int[] i = {timeOut};
        button.setClickable(false);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass decrements first, posts the new label and then sleeps one second. With
                // timeOut 3 the labels shown are 2, 1 and 0, and then resetMsg. A timeOut of 0 or
                // less skips the loop and restores the button immediately.
                while (i[0] > 0 && button != null) {
                    i[0]--;
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This reads i[0] when the runnable runs on the main thread, so it
                            // shows the counter's value at that moment.
                            button.setText(i[0] + "");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed; the loop keeps counting down.
                        e.printStackTrace();
                    }
                }
                // Posted after the loop, so it runs after every countdown label and leaves the
                // button showing resetMsg and clickable again.
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        button.setText(resetMsg);
                        button.setClickable(true);
                    }
                });
            }
        }).start();
    }

    /**
     * 统一刷新的颜色
     *
     * @param swipeRefreshLayout 下拉刷新控件
     */
    public static void setSwipeRefreshColor(SwipeRefreshLayout swipeRefreshLayout){
        // The same colour is given three times, so the refresh spinner shows a single colour
        // throughout.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAppGreen200, R.color.colorAppGreen200, R.color.colorAppGreen200);
    }
}
