/*
 * Bottom sheet that offers six fixed money amounts in a three-column grid, where the fifth entry
 * is a special card with an extra label. The list is built when bindView runs. RxValue then picks
 * each cell's layout through viewType, writes the amount text, and highlights the cell whose face
 * equals the amount passed to the constructor. Tapping a cell reports the chosen model to
 * OnAmountChanged and closes the sheet, while the cancel button only closes it.
 */
package com.telvotra.aipb.view.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import me.shaohui.bottomdialog.BaseBottomDialog;

import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.other.BaseMoneyModel;
import com.telvotra.aipb.bean.other.MoneyModel;
import com.telvotra.aipb.bean.other.SpecialMoneyFaceModel;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;

import java.util.ArrayList;
import java.util.List;

public class HelpPickAmountDialog extends BaseBottomDialog implements View.OnClickListener, RxValueList.OnViewTypeListener {
    /**
     * View type ids; each one is registered with its own cell layout in initRecyclerView.
     */
    private static final int NORMAL = 1;
    private static final int SPECIAL = 2;

    /**
     * Holds MoneyModel and SpecialMoneyFaceModel entries; both are handled as BaseMoneyModel when
     * bound.
     */
    private List<Object> mList = new ArrayList<>(6);
    private RecyclerView recyclerView;
    private BaseMoneyModel selestMoney;
    private TextView cancelBtn;
    private OnAmountChanged onAmountChanged;

    /**
     * With no preselected amount, cells keep their layout's default colors.
     */
    public HelpPickAmountDialog() {
    }

    public HelpPickAmountDialog(BaseMoneyModel selestMoney) {
        this.selestMoney = selestMoney;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is wired to this listener.
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
        }
    }

    public void setOnAmountChanged(OnAmountChanged onAmountChanged) {
        this.onAmountChanged = onAmountChanged;
    }

    @Override
    public int viewType(int position, Object obj) {
        if (obj instanceof MoneyModel) {
            return NORMAL;
        } else if (obj instanceof SpecialMoneyFaceModel) {
            return SPECIAL;
        }
        // 0 is returned for any other object type, and no layout is registered for that type.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_help_pick_amount;
    }

    @Override
    public void bindView(View view) {
        cancelBtn = (TextView) view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        initRecyclerView(view);
    }

    private void initRecyclerView(View view) {
        addDataList();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Three columns lay the six amounts out in two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        RxValue rxValue = RxValue.create(getActivity()).withFillObj(RxValueUtil.createFillObjMap("recyclerview", mList));
        RxValueUtil.getRecyclerViewRxValueList(rxValue).itemLayout(NORMAL, R.layout.normal_money_face).itemLayout(SPECIAL, R.layout.especial_money_face).viewTypeSetting(this).withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
            @Override
            public void action(RecyclerView.ViewHolder holder, int position, Object obj) {
                BaseMoneyModel baseMoneyModel = (BaseMoneyModel) obj;
                TextView face = (TextView) holder.itemView.findViewById(R.id.face);
                face.setText(baseMoneyModel.getFace());
                // When a preselection exists, both branches set colors, so a recycled cell never
                // keeps the highlight of an earlier binding.
                if(selestMoney!=null){
                    // Faces are compared as strings; for example, a preselected "50元" matches only
                    // the third cell.
                    if(selestMoney.getFace().equals(baseMoneyModel.getFace())){
                        holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorAppGreen200));
                        face.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        holder.itemView.setBackgroundColor(getResources().getColor(R.color.colorAppGray430));
                        face.setTextColor(getResources().getColor(R.color.colorAppBlack));
                    }
                }
            }
        }).itemClick(new RxValueList.OnItemClickListener() {
            @Override
            public void click(RecyclerView.ViewHolder holder, int position, Object obj) {
                if (onAmountChanged != null)
                    onAmountChanged.amountChanged((BaseMoneyModel) obj);
                // The sheet closes after each pick, even when no listener is set.
                dismiss();
            }
        });
        rxValue.fillView(view);
    }

    private void addDataList() {
        // The ids run from 1 to 6 in display order; the fifth item carries an extra label shown by
        // the special layout.
        mList.add(new MoneyModel("1", "9元"));
        mList.add(new MoneyModel("2", "30元"));
        mList.add(new MoneyModel("3", "50元"));
        mList.add(new MoneyModel("4", "100元"));
        mList.add(new SpecialMoneyFaceModel("5", "预估年花费", "150元"));
        mList.add(new MoneyModel("6", "300元"));
    }

    /**
     * Receives the tapped amount model just before the sheet closes.
     */
    public interface OnAmountChanged {
        void amountChanged(BaseMoneyModel obj);
    }


}
