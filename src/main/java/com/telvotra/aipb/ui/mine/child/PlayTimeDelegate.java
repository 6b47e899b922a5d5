/*
 * Lets a parent view and edit a child's play-time settings: a header with the total minutes, rows
 * for daily game and cartoon minutes, and reward rows that each grant extra minutes for a count of
 * some achievement. The list rows are plain maps in fillObjList, built once by fillItems and
 * rewritten from updateModel by refreshItems before the adapter is notified. Row taps open picker
 * dialogs that write into both the row map and updateModel, then pass the minute delta to
 * applyTimeChange. Saving hands updateModel back to the caller as the activity result, after first
 * sending it to the user service when editing an existing child.
 */
package com.telvotra.aipb.ui.mine.child;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.mine.ReqPlayTimeUpdateModel;
import com.telvotra.aipb.bean.network.mine.ResPlayTimeDetailsModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.common.PlayTimePickerDialog;
import com.telvotra.aipb.view.common.TimePickerDialog;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayTimeDelegate extends BaseDelegate implements RxValueList.OnItemClickListener, RxValueList.OnViewTypeListener {

    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.playTime)
    RecyclerView playTime;

    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Wraps fillObjList under the key "playTime" and fills the view; rxValueList is the
     * adapter-side list built from it in init.
     */
    private RxValue rxValue;
    private RxValueList rxValueList;
    private List<Map<String, Object>> fillObjList = new ArrayList<>();
    private String childId;
    /**
     * True when no "childId" extra was passed; it decides between a local-only save and a server
     * save, and whether to load existing data.
     */
    private boolean isAddMode = true;
    /**
     * Starts from default save data, so the screen has values to show before, or without, a server
     * load.
     */
    private ReqPlayTimeUpdateModel updateModel = new ReqPlayTimeUpdateModel(ResPlayTimeDetailsModel.createSaveData());
    /**
     * One animator instance reused by every floating-text animation and cancelled in onDestroy.
     */
    ValueAnimator animator = new ValueAnimator();
    /**
     * Icon of the header row, captured when that row is bound; used as the horizontal anchor for
     * the floating text.
     */
    private ImageView headIconView;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_play_time;
    }


    @Override
    protected void init() {
        toolBarTitle.setText(R.string.play_time_title);
        toolBarRightBtn.setText(R.string.common_save);

        // A null or empty childId is treated the same way, as add mode.
        childId = getActPresenter().getIntent().getStringExtra("childId");
        isAddMode = StringUtils.isEmpty(childId);

        // Rows must exist, and isAddMode must be set, before the list is wired up; in edit mode
        // this also starts the async load.
        fillItems();
        // Passes view types 0 to 4 together with a parallel array of divider drawables, one per
        // type.
        ViewUtil.initCustom(playTime, getActPresenter(), new int[]{0, 1, 2, 3, 4}, new int[]{R.drawable.common_divide_middle, R.drawable.common_divide_left_gap, R.drawable.common_divide_left_gap, R.drawable.common_divide_left_gap, R.drawable.common_divide_middle});
        rxValue = RxValue.create(getActPresenter()).withFillObj(RxValueUtil.createFillObjMap("playTime", fillObjList));
        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue).viewTypeSetting(this).itemClick(this).withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
            @Override
            public void action(RecyclerView.ViewHolder viewHolder, int position, Object item) {
                // Runs after each row is filled; only the type 0 header row sets headIconView, so
                // showFloatingText does nothing until that row has been bound.
                Map map = (Map) item;RVSimpleViewHolder vh = (RVSimpleViewHolder) viewHolder;int type = (Integer) map.get("type");if(type == 0){headIconView = (ImageView) vh.holderViews.get(R.id.icon);}
            }
        }).registerAction(ImageView.class, RxValueUtil.createSimpleImageAction()).itemLayout(4, R.layout.list_item_nothing).itemLayout(0, R.layout.list_item_play_time_head).itemLayout(1, R.layout.list_item_play_time_title).itemLayout(2, R.layout.list_item_play_time_daily).itemLayout(3, R.layout.list_item_play_time_reward);
        rxValue.fillView(getActPresenter());
        // Shows the default updateModel values at once; in edit mode the server response is
        // delivered later on the main thread, after rxValueList exists, and refreshes again.
        refreshItems();
    }

    @OnClick(R.id.toolBarBackButton)
    void back() {
        finish();
    }

    @OnClick(R.id.toolBarRightBtn)
    void toolBarRightBtn() {
        // In add mode there is no child on the server yet, so the edited model is only returned to
        // the caller under "playTimeOutKey".
        if (isAddMode) {
            Intent intent = new Intent();
            intent.putExtra("playTimeOutKey", updateModel);
            getActPresenter().setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            getActPresenter().getUserService().getplaytime(updateModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObjectSubscriber(getActPresenter()) {
                @Override
                public void onNext(Object obj) {
                    handleDetails((ResPlayTimeDetailsModel) obj);
                }

                public void handleDetails(ResPlayTimeDetailsModel playTimeDetails) {
                    // The result is returned to the caller only once the service call succeeds,
                    // and it is the local updateModel that goes back, not the response.
                    super.onNext(playTimeDetails);

                    Intent intent = new Intent();
                    intent.putExtra("playTimeOutKey", updateModel);
                    PlayTimeDelegate.this.getActPresenter().setResult(Activity.RESULT_OK, intent);
                    PlayTimeDelegate.this.finish();
                }
            });
        }
    }

    private void loadChildPlayTime() {
        getActPresenter().getUserService().getPlayTimeDetails(new ReqChildModel(childId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObjectSubscriber(getActPresenter()) {
            @Override
            public void onNext(Object obj) {
                handleResults((ResResultsModel<ResPlayTimeDetailsModel>) obj);
            }

            public void handleResults(ResResultsModel<ResPlayTimeDetailsModel> resResultsModel) {
                super.onNext(resResultsModel);
                // An empty results list keeps the current default model; otherwise only the first
                // result is used.
                if (!resResultsModel.getResults().isEmpty()) {
                    updateModel = new ReqPlayTimeUpdateModel(resResultsModel.getResults().get(0));
                    // The loaded details carry no child id of their own here, so it is set before
                    // the model can be saved back.
                    updateModel.setChildId(childId);
                    updateModel.formatData();
                    refreshItems();
                }
            }
        });
    }

    /**
     * Takes the change in minutes from one edited row. With zero, the row map was already updated
     * by the caller, so a redraw is enough. Otherwise, for example game time going from 30 to 45,
     * delta 15 shows "+15" as floating text, adds 15 to the total, and refreshItems rewrites every
     * row, including the header. A negative delta prints its own minus sign.
     */
    private void applyTimeChange(int totalTimeChange) {
        if (totalTimeChange == 0) {
            rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
        } else {
            showFloatingText((totalTimeChange > 0 ? "+" + totalTimeChange : totalTimeChange) + "分钟");
            updateModel.addTotalTime(totalTimeChange);
            refreshItems();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running floating-text animation, so no update callbacks touch views after the
        // screen is destroyed.
        animator.cancel();
        animator.removeAllUpdateListeners();
    }

    private void showFloatingText(String tip) {
        if (headIconView != null) {
            int[] locations = new int[2];
            headIconView.getLocationOnScreen(locations);
            // X follows the header icon's screen position plus 140dp, while Y is a fixed 140dp,
            // not tied to the icon.
            final int startX = locations[0] + ConvertUtils.dp2px(getActPresenter(), 140);
            final int startY = ConvertUtils.dp2px(getActPresenter(), 140);
            final TextView floatText = new TextView(getActPresenter());

            animator.setDuration(2000);
            // Animates an integer from 0 to 80 over 2 seconds; each value is read as dp of upward
            // travel.
            animator.setObjectValues(new Object[]{0, 80});
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int dp = (Integer) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatText.getLayoutParams();
                    layoutParams.setMargins(startX, startY - ConvertUtils.dp2px(getActPresenter(), dp), 0, 0);
                    floatText.setLayoutParams(layoutParams);

                    // Fades linearly with travel: dp 0 gives alpha 1, dp 40 gives 0.5 and dp 80
                    // gives 0.
                    floatText.setAlpha((100 - dp * 1.25f) / 100);

                    // The final value 80 removes the text from the container, so each label cleans
                    // itself up.
                    if (dp == 80) {
                        container.removeView(floatText);
                    }

                }
            });

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(startX, startY, 0, 0);
            floatText.setLayoutParams(layoutParams);
            floatText.setTextColor(getResource().getColor(R.color.colorAppBlue));
            floatText.setText(tip);
            floatText.setTextSize(13);

            container.addView(floatText);

            animator.start();
        }
    }

    /**
     * Builds the fixed row layout in this order: header (0), daily title (1), one type 2 row per
     * "id:title" entry of playTimeDurationPerDay, a spacer (4), reward title (1), and one type 3
     * row per "id:assetFile:title" entry of rewardTime. An entry with too few ':' parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private void fillItems() {
        Map<String, Object> item = RxValueUtil.createFillObjMap("type", 0);
        fillObjList.add(item);

        item = RxValueUtil.createFillObjMap("type", 1);
        item.put("title", getString(R.string.play_time_daily_title));
        fillObjList.add(item);
        String[] dailyPlayTimes = getResource().getStringArray(R.array.playTimeDurationPerDay);
        for (String dailyPlayTimeStr : dailyPlayTimes) {
            String[] dailyPlayTimeSplits = dailyPlayTimeStr.split(":");
            item = RxValueUtil.createFillObjMap("type", 2);
            item.put("id", dailyPlayTimeSplits[0]);
            item.put("title", dailyPlayTimeSplits[1]);
            fillObjList.add(item);
        }
        item = RxValueUtil.createFillObjMap("type", 4);
        fillObjList.add(item);

        item = RxValueUtil.createFillObjMap("type", 1);
        item.put("title", getString(R.string.play_time_reward_title));
        fillObjList.add(item);
        String[] rewardsList = getResource().getStringArray(R.array.rewardTime);
        for (String rewardStr : rewardsList) {
            String[] rewardsSplits = rewardStr.split(":");
            item = RxValueUtil.createFillObjMap("type", 3);

            item.put("id", rewardsSplits[0]);
            item.put("icon", "file:///android_asset/" + rewardsSplits[1]);
            item.put("title", rewardsSplits[2]);
            // Placeholder texts remain until refreshItems finds a matching reward item in
            // updateModel.
            item.put("needCase", getUnitName(item));
            item.put("rewardTime", "延长 分钟");
            fillObjList.add(item);
        }

        if (!isAddMode) {
            loadChildPlayTime();
        }
    }

    /**
     * Copies updateModel into the row maps by type: the total into the header, game or cartoon
     * minutes into daily rows matched by id, and need count plus reward minutes into reward rows
     * through getRewardKey. Reward rows with no matching item keep their current text.
     */
    private void refreshItems() {
        if (updateModel == null) {
            return;
        }
        for (Map<String, Object> item : fillObjList) {
            int type = (Integer) item.get("type");
            if (type == 0) {
                item.put("totalTime", updateModel.getTotalTime() + "分钟");
            } else if (2 == type) {
                Object id = item.get("id");
                if ("playPer".equals(id)) {
                    item.put("text", updateModel.getGameTime() + "分钟");
                } else if ("cartonPer".equals(id)) {
                    item.put("text", updateModel.getCartoonTime() + "分钟");
                }
            } else if (3 == type) {
                String rewardKey = getRewardKey(item);
                String unitName = getUnitName(item);
                ResPlayTimeDetailsModel.ItemModel itemModel = updateModel.getRewardItem(rewardKey);
                if (itemModel != null) {
                    item.put("needCase", String.format("%s" + unitName, itemModel.getNeedCase()));
                    item.put("rewardTime", String.format("延长%s分钟", itemModel.getRewardTime()));
                }
            }
        }

        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    /**
     * Maps a reward row id to the unit suffix shown after its count; an unknown id gives null.
     */
    private String getUnitName(Map<String, Object> item) {
        Object id = item.get("id");
        String rewardUnitName = null;
        if ("study".equals(id)) {
            rewardUnitName = "小时";
        } else if ("completeHabit".equals(id)) {
            rewardUnitName = "个好习惯";
        } else if ("hasMedal".equals(id)) {
            rewardUnitName = "个勋章";
        } else if ("goodShown".equals(id)) {
            rewardUnitName = "个好表现";
        } else if ("consume".equals(id)) {
            rewardUnitName = "颗星星";
        }
        return rewardUnitName;
    }

    /**
     * Translates a reward row id into the key updateModel uses for that reward item; an unknown id
     * gives null.
     */
    private String getRewardKey(Map<String, Object> item) {
        Object id = item.get("id");
        String rewardKey = null;
        if ("study".equals(id)) {
            rewardKey = "study";
        } else if ("completeHabit".equals(id)) {
            rewardKey = "habit";
        } else if ("hasMedal".equals(id)) {
            rewardKey = "medal";
        } else if ("goodShown".equals(id)) {
            rewardKey = "show";
        } else if ("consume".equals(id)) {
            rewardKey = "star";
        }
        return rewardKey;
    }

    @Override
    public int viewType(int position, Object item) {
        // Row type comes straight from the map's "type" entry, matching the itemLayout
        // registrations in init.
        return (int) ((Map) item).get("type");
    }

    @Override
    public void click(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        int viewType = viewType(position, item);
        final Map<String, Object> map = (Map<String, Object>) item;

        if (viewType == 2) {//每日时间

            final Object id = map.get("id");
            // Stays 0 when the stored minutes are missing or not numeric, since any parse
            // exception is swallowed.
            int time = 0;
            if ("playPer".equals(id)) {
                try {
                    time = Integer.parseInt(updateModel.getGameTime());
                } catch (Exception e) {

                }
            } else if ("cartonPer".equals(id)) {
                try {
                    time = Integer.parseInt(updateModel.getCartoonTime());
                } catch (Exception e) {

                }
            }
            final TimePickerDialog timePickerDialog = new TimePickerDialog(getActPresenter());
            timePickerDialog.setTime(time);
            // Kept so the confirm handler can send the delta rather than the new value, for
            // example 30 then 45 sends 15.
            final int initialTime = time;
            timePickerDialog.setSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int time = timePickerDialog.getTime();
                    if ("playPer".equals(id)) {
                        updateModel.setGameTime(time + "");
                    } else if ("cartonPer".equals(id)) {
                        updateModel.setCartoonTime(time + "");
                    }
                    // Updates the row text directly, so a zero delta needs only the redraw in
                    // applyTimeChange.
                    map.put("text", time + "分钟");

                    applyTimeChange(time - initialTime);

                    timePickerDialog.dismiss();
                }
            });

            timePickerDialog.setTitle(map.get("title").toString());
            timePickerDialog.show();
        } else if (viewType == 3) {//奖励
            final String unitName = getUnitName(map);
            String rewardKey = getRewardKey(map);
            final ResPlayTimeDetailsModel.ItemModel itemModel = updateModel.getRewardItem(rewardKey);
            int time = 0;
            // Defaults used when the stored strings fail to parse: 0 extra minutes for a need
            // count of 1.
            int needCase = 1;
            try {
                time = Integer.parseInt(itemModel.getRewardTime());
            } catch (Exception e) {

            }
            try {
                needCase = Integer.parseInt(itemModel.getNeedCase());
            } catch (Exception e) {

            }
            final PlayTimePickerDialog queryDialog = new PlayTimePickerDialog(getActPresenter(), getUnitName(map));
            // The dialog data is {need count, reward minutes}, and getData returns the same order.
            queryDialog.setData(new int[]{needCase, time});

            final int initailRewardTime = time;
            queryDialog.setSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] data = queryDialog.getData();
                    map.put("needCase", String.format("%s" + unitName, data[0] + ""));
                    map.put("rewardTime", String.format("延长%s分钟", data[1] + ""));

                    itemModel.setNeedCase(data[0] + "");
                    itemModel.setRewardTime(data[1] + "");

                    // Only the reward minutes affect the total; changing the need count alone
                    // gives a zero delta.
                    applyTimeChange(data[1] - initailRewardTime);

                    queryDialog.dismiss();
                }
            });

            queryDialog.setTitle(map.get("title").toString());
            queryDialog.show();
        }

    }


}
