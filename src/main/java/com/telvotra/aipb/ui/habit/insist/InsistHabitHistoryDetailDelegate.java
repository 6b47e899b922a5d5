/*
 * Shows one history entry of an insist habit with its sign ranking list. init reads the entry from
 * the launching intent, fills the header, hides controls not used here, builds requestModel, sets
 * up the ranking list over signList and then fetches all signs. If the "model" extra is absent,
 * none of this runs. loadDetail replaces signList with the server result and refreshSignState
 * redraws it, while bindSignItem styles each row from its position, its sign flags and
 * requestModel's type. requestModel must be built by initViews before any load or row bind, and a
 * sign_range click reruns the same fetch from page 1.
 */
package com.telvotra.aipb.ui.habit.insist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.menu.ReqActiveDetailModel;
import com.telvotra.aipb.bean.network.menu.ResInsistHistoryModel;
import com.telvotra.aipb.bean.network.menu.ResInsistModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.util.GlideUtils;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.common.ShareDialog;
import com.telvotra.aipb.view.other.BlureCircleImageView;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields below are assigned and cleared by InsistHabitHistoryDetailDelegate_ViewBinding,
 * which also routes the click handlers.
 */
public class InsistHabitHistoryDetailDelegate extends BaseDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sign_range)
    TextView signRange;
    @BindView(R.id.today_range)
    TextView todayRange;
    @BindView(R.id.signText)
    TextView signText;

    @BindView(R.id.signButton)
    LinearLayout signButton;

    @BindView(R.id.imageUrl)
    ImageView bannerBgIv;

    @BindView(R.id.middle)
    TextView middle;
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.discription)
    TextView discription;
    @BindView(R.id.joinNumber)
    TextView joinNumber;
    @BindView(R.id.signNumber)
    TextView signNumber;
    @BindView(R.id.shareButton)
    ImageView shareButton;
    @BindView(R.id.insistRecyclerView)
    RecyclerView insistRecyclerView;


    /**
     * Built in initViews from the entry's id, and init calls initViews before loadAllSigns, so it
     * is non-null by the first fetch; the load and click handlers then change its type and page.
     */
    protected ReqActiveDetailModel requestModel;


    /**
     * Backing list of the ranking RecyclerView, registered once in init, so loads clear and refill
     * this same instance instead of assigning a new list.
     */
    List<ResInsistModel.SignListModel> signList = new ArrayList<>();

    /**
     * Gives access to the ranking adapter, which must be notified after signList changes.
     */
    RxValueList rxValueList;
    RxValue rxValue;
    /**
     * The history entry passed as the "model" extra; when it is null, init skips all setup.
     */
    ResInsistHistoryModel.ItemModel item;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_insist;
    }


    @Override
    protected void init() {
        item= (ResInsistHistoryModel.ItemModel) getActPresenter().getIntent().getSerializableExtra("model");
        // Without the entry nothing is bound, requestModel stays null and no request is sent.
        if (item != null) {
            signNumber.setText(item.getSignToday());
            fillHeaderView();
            styleSignRange();
            // Must run before loadAllSigns, because it creates requestModel, which loadAllSigns
            // and every row bind dereference.
            initViews();
            String activeTitle = getActPresenter().getIntent().getStringExtra("title");
            toolBarTitle.setText(activeTitle);

            //引用控件
            ViewUtil.initCustom(recyclerView, getActPresenter(), new int[]{0, 1, 2},
                    new int[]{R.drawable.common_no_divide, R.drawable.common_divide, R.drawable.common_no_divide});

            rxValue = RxValue.create(getActPresenter())
                    .withFillObj(RxValueUtil.createFillObjMap("recyclerView", signList));
            // The after-fill hook reads the requestModel field at bind time, so rows reflect
            // whichever type was set last.
            rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue).itemLayout(R.layout.item_instst)
                    .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                        @Override
                        public void action(RecyclerView.ViewHolder holder, int position, Object item) {
                            bindSignItem(requestModel, holder, position, (ResInsistModel.SignListModel) item);
                        }
                    });
            rxValue.fillView(getActPresenter());
            // Rows appear only after the response refills signList and refreshSignState notifies
            // the adapter.
            loadAllSigns();
        }
    }

    private void fillHeaderView() {
        // Binds the entry's values into the header views of the activity_insist layout through
        // RxValue.
        RxValue.create(getActPresenter()).withFillObj(item).layoutId(R.layout.activity_insist).fillView(getActPresenter());
    }



    /**
     * Rows at index 0 to 2 get a star and yellow text for every label. From index 3 on, the rank
     * number shows, the "and" and days labels use the title color, and each name is title-colored
     * when its flag is "1" and gray otherwise. Example: position 0 shows a star, while position 4
     * shows "5" with the child name gray when ischildrensign is "0".
     */
    void bindSignItem(ReqChildModel requestModel, RecyclerView.ViewHolder holder, int position, ResInsistModel.SignListModel signListModel) {
        ImageView star = holder.itemView.findViewById(R.id.star);
        TextView num = holder.itemView.findViewById(R.id.num);
        TextView childrenName = holder.itemView.findViewById(R.id.childrenName);
        TextView and = holder.itemView.findViewById(R.id.and);
        TextView relations = holder.itemView.findViewById(R.id.relations);
        TextView inisit = holder.itemView.findViewById(R.id.inisit);
        //头像
        BlureCircleImageView childrenAvatarUrl = holder.itemView.findViewById(R.id.childrenAvatarUrl);
        BlureCircleImageView avatarUrl = holder.itemView.findViewById(R.id.userAvatarUrl);

        // An avatar is blurred only when its flag equals "0"; any other value, including null,
        // leaves it sharp.
        if ("0".equals(signListModel.getIschildrensign())) {
            childrenAvatarUrl.setmIsBlure(true);
        } else {
            childrenAvatarUrl.setmIsBlure(false);
        }

        if ("0".equals(signListModel.getIsusersign())) {
            avatarUrl.setmIsBlure(true);
        } else {
            avatarUrl.setmIsBlure(false);
        }

        if (position > 2) {
            num.setVisibility(View.VISIBLE);
            star.setVisibility(View.GONE);

            int textColorTitle = getColor(R.color.colorAppTitle);
            int textColorGray = getColor(R.color.colorAppGray500);

            and.setTextColor(textColorTitle);
            if ("1".equals(signListModel.getIschildrensign())) {
                childrenName.setTextColor(textColorTitle);
            } else {
                childrenName.setTextColor(textColorGray);
            }
            if ("1".equals(signListModel.getIsusersign())) {
                relations.setTextColor(textColorTitle);
            } else {
                relations.setTextColor(textColorGray);
            }
            inisit.setTextColor(textColorTitle);

        } else {
            num.setVisibility(View.GONE);
            star.setVisibility(View.VISIBLE);

            int textColorYellow = getColor(R.color.Yellow);
            childrenName.setTextColor(textColorYellow);
            and.setTextColor(textColorYellow);
            relations.setTextColor(textColorYellow);
            inisit.setTextColor(textColorYellow);
        }
        // getDays is inserted through %s, so a null value prints as "null".
        inisit.setText(String.format("已坚持%s天", signListModel.getDays()));
        // The label is shown only for type "all", which loadAllSigns always sets; otherwise
        // INVISIBLE hides it but keeps its space in the row.
        if (requestModel.getType().equals("all")) {
            inisit.setVisibility(View.VISIBLE);
        } else {
            inisit.setVisibility(View.INVISIBLE);
        }
        // The rank is one-based: position 3 shows "4".
        num.setText(String.valueOf(position + 1));

    }

    /**
     * Forces the "all" type before fetching, which also makes the days label visible in each row.
     */
    void loadAllSigns() {
        requestModel.setType("all");
        loadDetail();
    }

    void loadDetail() {
        // The request is sent only when the intent carries "childId"; otherwise signList stays as
        // it is and nothing is reported.
        String child_id = getActPresenter().getIntent().getStringExtra("childId");
        if (child_id != null) {
            requestModel.setChildId(child_id);
            getActPresenter().getUserService().getInsistSignRank(requestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(getActPresenter()) {
                        @Override
                        public void onNext(Object o) {
                            handleResults((ResResultsModel<ResInsistModel.SignListModel>) o);
                        }

                        public void handleResults(ResResultsModel<ResInsistModel.SignListModel> signList) {
                            // super.onNext runs first; then signList is replaced in place, and
                            // refreshSignState notifies the adapter.
                            super.onNext(signList);
                            InsistHabitHistoryDetailDelegate.this.signList.clear();
                            InsistHabitHistoryDetailDelegate.this.signList.addAll(signList.getResults());

                            // Passes the item field, which init has already checked for null, so
                            // the redraw branch runs.
                            refreshSignState(item);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
        }
    }

    @OnClick(R.id.toolBarRightBtn)
    void toolBarRightButtonClick() {
        // Opens the full history list, although initViews makes this button invisible.
        Intent intent = new Intent(getActPresenter(), InsistHistoryActivity.class);
        getActPresenter().startActivity(intent);
    }

    @OnClick(R.id.shareButton)
    void shareButtonClick() {
        ShareDialog dialog = new ShareDialog(getActPresenter(), getActPresenter());
        dialog.show();
    }

    @OnClick(R.id.toolBarBackButton)
    void tooback() {
        finish();
    }

    @OnClick({R.id.sign_range, R.id.today_range})
    public void onViewClicked(View view) {
        // Every click first empties the list and redraws it. Only sign_range then restyles and
        // refetches from page 1, so a today_range click leaves the list empty.
        signList.clear();
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
        switch (view.getId()) {
            case R.id.sign_range:
                requestModel.setPage(1);
                styleSignRange();
                loadAllSigns();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing when model is null; otherwise it redraws the rows from signList and hides
     * signText after setting its text.
     */
    void refreshSignState(ResInsistHistoryModel.ItemModel model) {
        if (model != null) {
            rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
            signText.setVisibility(View.INVISIBLE);
            signText.setText("已签到");
            requestModel.setPage(requestModel.getPage());
        }
    }

    void styleSignRange() {
        signRange.setTextColor(getResource().getColor(R.color.colorAppTitle));
        // TextView.setTextSize(float) takes scaled pixels, so this is 16sp.
        signRange.setTextSize(16);
    }

    /**
     * Shortcut used by bindSignItem to resolve color resources through getResource().
     */
    int getColor(int id) {
        return getResource().getColor(id);
    }

    void initViews() {
        // Hides the middle label, the today tab and the sign button, and makes the history button
        // invisible, leaving a view-only screen.
        middle.setVisibility(View.GONE);
        toolBarRightBtn.setVisibility(View.INVISIBLE);
        todayRange.setVisibility(View.GONE);
        signButton.setVisibility(View.GONE);

        //得到标题
        String activeTitle = getActPresenter().getIntent().getStringExtra("title");
        toolBarTitle.setText(activeTitle);

        //得到model
        ResInsistHistoryModel.ItemModel liActive = (ResInsistHistoryModel.ItemModel)
                getActivity().getIntent().getSerializableExtra("model");

        requestModel = new ReqActiveDetailModel("", liActive.getId());

        // Fills the header from this entry, as fillHeaderView does with item.
        RxValue.create(getActPresenter()).withFillObj(liActive).layoutId(R.layout.activity_insist).fillView(getActPresenter());

        //主图
        GlideUtils.loadImageView(getActPresenter(), liActive.getImageUrl(), bannerBgIv);
    }


}
