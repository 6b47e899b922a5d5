/*
 * Shows a popup list of children inside a bubble-shaped layout, anchored below a view so that the
 * bubble's arrow points back at it. The constructor inflates dialog_choose_child, sizes the
 * window, and wires an RxValue binding. That binding maps the children list into the RecyclerView
 * and shows each item's name in its text view. Item clicks pass through click, which forwards the
 * item to the external listener and closes the popup. setChildren edits the same list object the
 * binding was built with and then refreshes the adapter.
 */
package com.telvotra.aipb.view.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.utils.ScreenUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.frame.RudenessScreenHelper;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.other.BubbleLinearLayout;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;

import java.util.List;

public class ChoiceChildPopWindow extends PopupWindow implements RxValueList.OnItemClickListener {
    private Context mContext;
    private BubbleLinearLayout bubbleLinearLayout;
    private RxValueList.OnItemClickListener<ResChildrenListModel> onItemClickListener;
    /**
     * The same list instance that the binding reads. setChildren clears and refills it in place,
     * so the list given to the constructor must be mutable.
     */
    private List<ResChildrenListModel> children;
    private RecyclerView childrenRecyclerView;
    private  RxValue rxValue;
    private RxValueList rxValueList;

    public ChoiceChildPopWindow(Context context, List<ResChildrenListModel> children) {
        // Inflated without a parent. Its root must be a BubbleLinearLayout because getContentView
        // is cast to that type below.
        super(LayoutInflater.from(context).inflate(R.layout.dialog_choose_child, null, false));
        this.mContext = context;
        bubbleLinearLayout = (BubbleLinearLayout) getContentView();
        this.children = children;
        // A transparent background (color 0) lets the bubble's own shape show instead of a
        // rectangle.
        setBackgroundDrawable(new ColorDrawable(0));
        preInit(context);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        init(context, getContentView());

    }

    private void preInit(Context context) {
        // Example: on a 1080 px wide screen, 1080 * 0.34 = 367.2 is truncated to 367 px.
        int widthPixels = (int) (ScreenUtils.getScreenWidth(context) * 0.34);  //屏幕宽度的34%
        int heightPixels = (int) RudenessScreenHelper.pt2px(context, 230);  //设计图的高度
        setWidth(widthPixels);
        setHeight(heightPixels);
    }

    private void init(Context context, View view) {
        childrenRecyclerView = (RecyclerView) view.findViewById(R.id.children);
        childrenRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ViewUtil.initRecyclerViewWithFullDividePop(childrenRecyclerView, mContext);
        // The data map's key "children" is the same name as the RecyclerView's id.
        rxValue = RxValue.create(context).withFillObj(RxValueUtil.createFillObjMap("children", children));
        // Clicks route to this class's click method, and convertKey pairs the model key "name"
        // with the item view key "text". After each item is filled, its text is recolored to the
        // app's black.
        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue).itemClick(this).convertKey("name", "text").withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
            @Override
            public void action(RecyclerView.ViewHolder holder, int position, Object obj) {
                TextView textView = (TextView) ((RVSimpleViewHolder) holder).holderViews.get(R.id.text);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorAppBlack));
            }
        }).itemLayout(R.layout.list_item_popchoice_text);

        // Applies the bound data to the bubble layout, which holds the RecyclerView, so the list
        // appears.
        rxValue.fillView(bubbleLinearLayout);
    }

    public List<ResChildrenListModel> getChildren() {
        return children;
    }

    public void setChildren(List<ResChildrenListModel> children) {
        this.children.clear();
        this.children.addAll(children);
        // rxValueList is always built by the constructor, so the adapter exists by the time this
        // runs.
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(RxValueList.OnItemClickListener<ResChildrenListModel>  onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void click(RecyclerView.ViewHolder holder, int position, Object obj) {
        if (onItemClickListener != null) {
            // Items come from the children list, so each object is a ResChildrenListModel.
            onItemClickListener.click(holder, position, (ResChildrenListModel)obj);
        }
        // The popup closes after every pick, whether or not a listener is set.
        dismiss();
    }

    public void showPop(View anchor){
        int[] anchorLoc = new int[2];
        anchor.getLocationInWindow(anchorLoc);
        // Integer math: for a width of 367, 367/6*5 = 305, and a 100 px anchor then puts the arrow
        // at 305 - 50 = 255 px.
        bubbleLinearLayout.setmArrowPosition(getWidth()/6*5-anchor.getWidth()/2);

        // The x offset shifts the bubble left by its arrow offset, half the arrow width and 10 pt.
        // The negative y offset pulls the bubble up by half the arrow height so the arrow overlaps
        // the anchor.
        showAsDropDown(anchor, (int) (anchorLoc[0]-getWidth()/6*5-anchor.getWidth()/2-bubbleLinearLayout.getmArrowWidth()/2.0F-RudenessScreenHelper.pt2px(getContentView().getContext(), 10)),-(int) bubbleLinearLayout.getmArrowHeight()/2);
    }

}
