/*
 * Renders the insist screen: a header filled from a ResInsistModel, a ranked list of sign entries,
 * a sign-in button and two range tabs. InsistActivity drives it by calling setType and
 * clearSignItems before each load, and each model passed to notifyChange is appended to signItems
 * by bindModel before the adapter is told to refresh. Clicks go through onViewClicked to the
 * InsistActionListener set with setListener; with no listener, clicks do nothing. init must run
 * before clearSignItems or bindModel, because both use recyclerValueList, which is built there.
 */
package com.telvotra.aipb.ui.habit.insist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.menu.ResInsistModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.other.BlureCircleImageView;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.kymjs.frame.model.IModel;

import java.util.ArrayList;
import java.util.List;

public class InsistActDelegate extends BaseDelegate {
    public static final String TYPE_ALL = "all";
    public static final String TYPE_TODAY = "today";
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    @BindView(R.id.imageUrl)
    ImageView imageUrl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.discription)
    TextView discription;
    @BindView(R.id.joinNumber)
    TextView joinNumber;
    @BindView(R.id.signNumber)
    TextView signNumber;
    @BindView(R.id.sign_range)
    TextView signRange;
    @BindView(R.id.middle)
    TextView middle;
    @BindView(R.id.today_range)
    TextView todayRange;
    @BindView(R.id.shareButton)
    ImageView shareButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.signText)
    TextView signText;
    @BindView(R.id.signButton)
    LinearLayout signButton;
    @BindView(R.id.insistRecyclerView)
    RecyclerView insistRecyclerView;
    /**
     * Decides in bindItemView whether the days label shows. It starts empty, which matches neither
     * TYPE constant, so the label stays invisible until setType is called with TYPE_ALL.
     */
    private String type = "";

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Rows for the ranked list; bindModel appends to it and clearSignItems empties it, and each
     * then refreshes the adapter from recyclerValueList.
     */
    List<ResInsistModel.SignListModel> signItems = new ArrayList<>();

    RxValue recyclerValue;
    RxValueList recyclerValueList;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_insist;
    }

    @Override
    protected void init() {
        super.init();
        initViews();
    }

    private void initViews() {
        // Starts with the "all" tab emphasised, matching the TYPE_ALL load that
        // InsistActivity.init begins with.
        highlightSignRange();
        toolBarTitle.setText(R.string.home_menu_insist);
        toolBarRightBtn.setText(R.string.wang_qi);
        ViewUtil.initCustom(recyclerView, getActPresenter(), new int[]{0, 1, 2}, new int[]{R.drawable.common_no_divide, R.drawable.common_divide, R.drawable.common_no_divide});
        // The fill map exposes signItems under the key "recyclerView", and recyclerValueList is
        // built on this RxValue; its adapter is the one notified after signItems changes.
        recyclerValue = RxValue.create(getActPresenter()).withFillObj(RxValueUtil.createFillObjMap("recyclerView", signItems));
        recyclerValueList = RxValueUtil.getRecyclerViewRxValueList(recyclerValue)
                .itemLayout(R.layout.item_instst)
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int position, Object model) {
                        bindItemView(holder, position, (ResInsistModel.SignListModel) model);
                    }
                });
        recyclerValue.fillView(getActPresenter());
    }

    /**
     * Styles one row. An avatar is blurred when its sign flag is "0". Positions 0 to 2 show a star
     * with all text yellow, and later rows show their rank with black text, or gray for a name
     * whose flag is not "1". Example: position 3 hides the star and shows "4".
     */
    void bindItemView(RecyclerView.ViewHolder holder, int position, ResInsistModel.SignListModel model) {
        ImageView star = (ImageView) holder.itemView.findViewById(R.id.star);
        TextView num = (TextView) holder.itemView.findViewById(R.id.num);
        TextView childrenName = (TextView) holder.itemView.findViewById(R.id.childrenName);
        TextView and = (TextView) holder.itemView.findViewById(R.id.and);
        TextView relations = (TextView) holder.itemView.findViewById(R.id.relations);
        TextView inisit = (TextView) holder.itemView.findViewById(R.id.inisit);
        BlureCircleImageView leftIcon = (BlureCircleImageView) holder.itemView.findViewById(R.id.childrenAvatarUrl);
        BlureCircleImageView rightIcon = (BlureCircleImageView) holder.itemView.findViewById(R.id.userAvatarUrl);
        // Only the exact string "0" blurs, so null or any other value leaves the avatar sharp. The
        // colour checks below need "1", so a null flag gives a sharp avatar with a gray name.
        if ("0".equals(model.getIschildrensign())) {
            leftIcon.setmIsBlure(true);
        } else {
            leftIcon.setmIsBlure(false);
        }
        if ("0".equals(model.getIsusersign())) {
            rightIcon.setmIsBlure(true);
        } else {
            rightIcon.setmIsBlure(false);
        }
        // the first three entries are highlighted with a star instead of a rank number
        if (position > 2) {
            num.setVisibility(View.VISIBLE);
            star.setVisibility(View.GONE);
            int blackColor = getResource().getColor(R.color.colorAppBlack);
            int grayColor = getResource().getColor(R.color.colorAppGray500);
            and.setTextColor(blackColor);
            if ("1".equals(model.getIschildrensign())) {
                childrenName.setTextColor(blackColor);
            } else {
                childrenName.setTextColor(grayColor);
            }
            if ("1".equals(model.getIsusersign())) {
                relations.setTextColor(blackColor);
            } else {
                relations.setTextColor(grayColor);
            }
            inisit.setTextColor(blackColor);
        } else {
            num.setVisibility(View.GONE);
            star.setVisibility(View.VISIBLE);
            int yellow = getResource().getColor(R.color.Yellow);
            childrenName.setTextColor(yellow);
            and.setTextColor(yellow);
            relations.setTextColor(yellow);
            inisit.setTextColor(yellow);
        }
        // The days count is written into the label even when the label is then made invisible.
        String insistText = String.format("已坚持%s天", model.getDays());
        inisit.setText(insistText);
        // INVISIBLE rather than GONE keeps the space the label takes in the row layout.
        if (type.equals(TYPE_ALL)) {
            inisit.setVisibility(View.VISIBLE);
        } else {
            inisit.setVisibility(View.INVISIBLE);
        }
        // position is zero-based, so the shown rank is position + 1; the top three rows also get
        // the number, but it is hidden.
        num.setText(String.valueOf(position + 1));
    }

    /**
     * Called before each new load and after sign-in, so rows from the previous range or page
     * sequence are dropped before new ones are appended.
     */
    public void clearSignItems() {
        signItems.clear();
        recyclerValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    @Override
    public void notifyChange(List<IModel> models) {
        super.notifyChange(models);

    }

    @Override
    public void notifyChange(IModel model) {
        // The cast assumes every single model delivered here is a ResInsistModel.
        super.notifyChange(model);
        bindModel((ResInsistModel) model);

    }

    /**
     * Appends the model's sign list to what is already shown, so successive pages build up until
     * clearSignItems. When isSign is "1" the button is disabled and relabelled; otherwise its
     * state is left as it is. A second RxValue then fills the header views from the model, and
     * Glide loads imageUrl. A null model changes nothing.
     */
    void bindModel(ResInsistModel model) {
        if (model != null) {
            signItems.addAll(model.getSignList());
            recyclerValueList.getRecyclerViewAdapter().notifyDataSetChanged();
            if ("1".equals(model.getIsSign())) {
                signButton.setClickable(false);
                signText.setText("已签到");
            }
            RxValue.create(getActPresenter())
                    .withFillObj(model)
                    .layoutId(R.layout.activity_insist)
                    .fillView(getActPresenter());
            Glide.with(getActPresenter()).load(model.getImageUrl()).into(imageUrl);
        }
    }

    /**
     * The two range tabs are styled as a pair: the chosen one gets blackSelect at 16sp, and the
     * other gets blackunSelect at 14sp (the float setTextSize uses sp units).
     */
    void highlightSignRange() {
        signRange.setTextColor(getResource().getColor(R.color.blackSelect));
        todayRange.setTextColor(getResource().getColor(R.color.blackunSelect));
        signRange.setTextSize(16f);
        todayRange.setTextSize(14f);
    }

    void highlightTodayRange() {
        signRange.setTextColor(getResource().getColor(R.color.blackunSelect));
        todayRange.setTextColor(getResource().getColor(R.color.blackSelect));
        signRange.setTextSize(14f);
        todayRange.setTextSize(16f);
    }

    @OnClick({R.id.toolBarRightBtn, R.id.shareButton, R.id.sign_range, R.id.today_range, R.id.toolBarBackButton, R.id.signButton})
    public void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.toolBarRightBtn:
                    listener.onOpenHistory();
                    break;
                case R.id.shareButton:
                    listener.onShare();
                    break;
                case R.id.sign_range:
                    highlightSignRange();
                    listener.onSelectSignRange();
                    break;
                case R.id.today_range:
                    highlightTodayRange();
                    listener.onSelectTodayRange();

                    break;
                case R.id.toolBarBackButton:
                    finish();
                    listener.onBack();
                    break;
                case R.id.signButton:
                    listener.onSign();
                    break;
            }
        }
    }

    /**
     * Lets the activity update the button label after a sign-in without rebinding the whole model.
     */
    public void setSignText(String str) {
        signText.setText(str);
    }

    /**
     * Used with setSignText after a successful sign-in to block a second tap.
     */
    public void setSignClickable(boolean b) {
        signButton.setClickable(b);
    }


    public void setListener(InsistActionListener listener) {
        this.listener = listener;
    }

    InsistActionListener listener;

    /**
     * Actions the screen reports to its owner; InsistActivity implements all six.
     */
    public interface InsistActionListener {
        void onBack();

        void onOpenHistory();

        void onSelectSignRange();

        void onSelectTodayRange();

        void onShare();

        void onSign();
    }
}
