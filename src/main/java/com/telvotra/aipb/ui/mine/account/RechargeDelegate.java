/*
 * Builds the recharge screen's view: a three-column grid of star packages, a custom amount field,
 * an agreement toggle and a pay button. Package models live in starModels. The grid is filled from
 * that list, and notifyChange replaces its contents. Each cell is painted from its model's select
 * flag and colours. User actions go to the ActionListener set through setListener. Tile selection
 * and typed input exclude each other: typing clears every selection, a tile click clears the
 * input, and the pay button sends whichever of the two is active.
 */
package com.telvotra.aipb.ui.mine.account;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.mine.RechargeStarModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.RudenessScreenHelper;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.flyco.roundview.RoundLinearLayout;
import com.kymjs.frame.model.IModel;
import com.dinuscxj.itemdecoration.GridOffsetsItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class RechargeDelegate extends BaseDelegate implements RxValueList.OnViewTypeListener, TextWatcher {
    /**
     * Callbacks through which the delegate reports user actions. init dereferences the listener
     * for getItemClickListener, so setListener must run before init.
     */
    public interface ActionListener {
        void close();
        void onStatusChanged(int status);
        void showMessage(String msg);
        void setPayEnabled(boolean can);
        void onPayFinished();
        void createOrder(RechargeStarModel model);
        void openProtocol();
        RxValueList.OnItemClickListener getItemClickListener();
    }

    @Override
    protected void init() {
        toolBarTitle.setText(R.string.common_recharge);
        // Three columns; the 41 pt horizontal and 45 pt vertical spacing are converted to pixels
        // for the current screen.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(GridLayoutManager.VERTICAL);
        itemDecoration.setHorizontalItemOffsets((int) RudenessScreenHelper.pt2px(getActivity(), 41));
        itemDecoration.setVerticalItemOffsets((int) RudenessScreenHelper.pt2px(getActivity(), 45));
        recyclerview.addItemDecoration(itemDecoration);
        // Binds starModels under the "recyclerview" key, so the grid reads this same list.
        // notifyChange and resetSelection therefore change it in place rather than replacing the
        // reference.
        RxValue rxValue = RxValue.create(getActPresenter()).withFillObj(RxValueUtil.createFillObjMap("recyclerview",starModels));
        recyclerList = RxValueUtil.getRecyclerViewRxValueList(rxValue).viewTypeSetting(this)
                .itemClick(listener.getItemClickListener())
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    // Runs after each cell is filled. A model with 10 stars and money 9.00 shows
                    // "x 10" and "¥ 9.00". The money text takes the model's selectColor. The
                    // background uses the selected or normal colour for both the normal and
                    // pressed states. Color.parseColor throws IllegalArgumentException on an
                    // unparseable colour string.
                    @Override
                    public void action(RecyclerView.ViewHolder vh, int position, Object obj) {
                        RechargeStarModel model = (RechargeStarModel) obj;
                        RoundLinearLayout round = (RoundLinearLayout) vh.itemView.findViewById(R.id.round);
                        TextView money = (TextView) vh.itemView.findViewById(R.id.money);
                        TextView stars = (TextView) vh.itemView.findViewById(R.id.stars);
                        stars.setText(String.format("x %s", model.getStars()));
                        money.setText(String.format("¥ %s", model.getMoney()));
                        money.setTextColor(Color.parseColor(model.getSelectColor()));
                        if (model.isSelect()) {
                            round.getDelegate().setBackgroundColor(Color.parseColor(model.bgcolo1S));
                            round.getDelegate().setBackgroundPressColor(Color.parseColor(model.bgcolo1S));
                        } else {
                            round.getDelegate().setBackgroundColor(Color.parseColor(model.bgcolo1N));
                            round.getDelegate().setBackgroundPressColor(Color.parseColor(model.bgcolo1N));
                        }

                    }
                })
                .itemLayout(R.layout.item_recharge_star);
        rxValue.fillView(getActPresenter());
        // The green icon matches the initial agreed = true. The text watcher makes any non-empty
        // input clear the tile selection.
        isAgree.setImageResource(R.mipmap.choose_notselected_green_icon_);
        starNumber.addTextChangedListener(this);
    }

    @Override
    public void notifyChange(List<IModel> list) {
        if (list != null) {
            starModels.clear();
            starModels.addAll((Collection) list);
            if (!starModels.isEmpty()) {
                starModels.get(0).setSelect(true);
            }
            recyclerList.getRecyclerViewAdapter().notifyDataSetChanged();
        }
    }

    private void initStarModels() {
        RechargeStarModel model = new RechargeStarModel(String.valueOf(1),String.valueOf(1.00));
        model.setSelect(true);
        starModels.add(model);
        starModels.add(new RechargeStarModel(String.valueOf(10),"9.00"));
        starModels.add(new RechargeStarModel(String.valueOf(50),"45.00"));
        starModels.add(new RechargeStarModel(String.valueOf(100),"80.00"));
        starModels.add(new RechargeStarModel(String.valueOf(500),"380.00"));
        starModels.add(new RechargeStarModel(String.valueOf(1000),"600.00"));
    }

    @Override
    public int viewType(int position, Object obj) {
        return 0;
    }

    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.starNumber)
    EditText starNumber;
    @BindView(R.id.payment)
    FancyButton payment;
    @BindView(R.id.isAgree)
    ImageView isAgree;
    @BindView(R.id.agree)
    LinearLayout agree;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * The agree toggle reaches this through the activity's setPayEnabled, so the button is enabled
     * exactly while agreed is true.
     */
    public void setPayEnabled(boolean can) {
        payment.setEnabled(can);
    }

    RxValueList recyclerList;
    
    /**
     * Public because the activity walks it on tile clicks; it is the same list bound to the grid.
     */
    public List<RechargeStarModel> starModels = new ArrayList<>();
    /**
     * Starts true to match the green icon set in init; it is flipped by each click on the agree
     * row.
     */
    private boolean agreed = true;
    ActionListener listener;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_rechargev2;
    }

    @OnClick({R.id.toolBarBackButton, R.id.toolBarRightBtn, R.id.payment, R.id.agree, R.id.protocol})
    public void onViewClicked(View view) {
        if (null == listener) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolBarBackButton:
                listener.close();
                break;
            case R.id.agree:
                // Flips agreed, swaps the icon to match, and forwards the new state to enable or
                // disable payment.
                if (agreed) {
                    agreed = false;
                    isAgree.setImageResource(R.mipmap.choose_notselected_icon_);
                } else {
                    agreed = true;
                    isAgree.setImageResource(R.mipmap.choose_notselected_green_icon_);
                }
                listener.setPayEnabled(agreed);
                break;
            case R.id.protocol:
                listener.openProtocol();
                break;
            case R.id.payment:
                // Typed text takes priority. When it is non-empty, a fresh model carrying only
                // that money is sent; typing 30 orders amount "30" with no reActiveId. When it is
                // empty, the first selected package is sent. If no package is selected, no order
                // is created.
                String inputNumberStr = getInputNumber();
                if (inputNumberStr.isEmpty()) {
                    int size = starModels.size();
                    for (int i = 0; i < size; i++) {
                        RechargeStarModel model = starModels.get(i);
                        if (model.isSelect()) {
                            listener.createOrder(model);
                            break;
                        }
                    }
                } else {
                    RechargeStarModel model = new RechargeStarModel();
                    model.setMoney(inputNumberStr);
                    listener.createOrder(model);
                }
                break;
        }
    }

    private String getInputNumber() {
        return starNumber.getText().toString();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(starNumber.getText().toString())) {
            resetSelection();
        }
    }

    /**
     * Unselects every model without touching selectColor, then redraws the grid so the backgrounds
     * switch to the normal colour.
     */
    private void resetSelection() {
        int size = starModels.size();
        for (int i = 0; i < size; i++) {
            starModels.get(i).setSelect(false);
        }
        recyclerList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        starNumber.setText("");
    }

    public void clearInput(){
        starNumber.setText("");
    }
}
