/*
 * Shows a small dialog listing children at the top-left of the window, positioned so that its
 * right edge meets the left side of an arrow view. The constructor binds the internal children
 * list to the RecyclerView through RxValue, and onCreate sets the layout. show then resizes and
 * positions the window before filling the views, and clicks go to an optional external listener.
 * setChildren must run before show, because the height is worked out from the list's size at that
 * point and the list is only drawn during show.
 */
package com.telvotra.aipb.view.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.network.home.HomeHabitModel;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.telvotra.rxvalue.adapter.RVSimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseChildDialog extends AlertDialog implements RxValueList.OnItemClickListener<HomeHabitModel.HomeHabitChildModel> {
    /**
     * An owned list; setChildren copies into it, so the binding made in the constructor keeps
     * pointing at the same object.
     */
    private List<HomeHabitModel.HomeHabitChildModel> children = new ArrayList<>();
    private RecyclerView childrenRecyclerView;
    private RxValueList.OnItemClickListener<HomeHabitModel.HomeHabitChildModel> onItemClickListener;
    private View arrowView;
    private RxValue rxValue;

    public ChooseChildDialog(@NonNull Context context,View arrowView) {
        super(context, R.style.appCustomDialog);
        this.arrowView=arrowView;
        // The binding is built here, before any views exist; it is applied to the views later in
        // show.
        rxValue = RxValue.create(getContext()).withFillObj(RxValueUtil.createFillObjMap("children",children));
        RxValueUtil.getRecyclerViewRxValueList(rxValue).itemClick(this).convertKey("name","text").withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
            @Override
            public void action(RecyclerView.ViewHolder holder, int position,Object obj) {
                TextView textView = (TextView) ((RVSimpleViewHolder) holder).holderViews.get(R.id.text);
                // Each item's text is set to white after it is filled.
                textView.setTextColor(Color.WHITE);
            }
        }).itemLayout(R.layout.list_item_center_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_child);
        // A tap outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        childrenRecyclerView = (RecyclerView) findViewById(R.id.children);
        ViewUtil.initRecyclerViewWithFullDividePop(childrenRecyclerView,getContext());
    }

    public List<HomeHabitModel.HomeHabitChildModel> getChildren() {
        return children;
    }

    public void setChildren(List<HomeHabitModel.HomeHabitChildModel> children) {
        this.children.clear();
        this.children.addAll(children);
    }

    public void setOnItemClickListener(RxValueList.OnItemClickListener<HomeHabitModel.HomeHabitChildModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void show() {
        Window window = getWindow();
        // The animation is set before super.show so it applies to the dialog's entrance.
        window.setWindowAnimations(R.style.appToastDialogAnim);
        // super.show runs onCreate on the first call, so the content view exists before the layout
        // and fill steps below.
        super.show();
        int[] locations=new int[2];
        // This reads the arrow's on-screen position, so the arrow view must already be laid out.
        arrowView.getLocationInWindow(locations);
        int dialogWidth=ConvertUtils.dp2px(getContext(),160);
        int screenWidth= ScreenUtils.getScreenWidth(getContext());
        int parentPad = ConvertUtils.dp2px(getContext(),1);
        int itemHeight = ConvertUtils.dp2px(getContext(),50);
        int marginTop=ConvertUtils.dp2px(getContext(),35);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //position the dialog to the left of the arrow view
        attributes.width = dialogWidth;
        // At most three rows are counted, plus a 35dp margin: 2 children give 100 + 35 = 135dp, 5
        // children give 150 + 35 = 185dp, and none gives 35dp.
        attributes.height = (children.size()>3?itemHeight*3:itemHeight*children.size())+marginTop;
        // Puts the dialog's right edge at the arrow's left edge; this pairs with the TOP|LEFT
        // gravity below, which makes x and y offsets from the window's top-left.
        attributes.x=locations[0]-dialogWidth;
        attributes.y=locations[1]+arrowView.getHeight()/2;
        window.setGravity(Gravity.TOP|Gravity.LEFT);
        window.setAttributes(attributes);
        // Filling happens only after the window is shown and sized, because the decor view's list
        // is created in onCreate.
        rxValue.fillView(window.getDecorView());
    }

    @Override
    public void click(RecyclerView.ViewHolder holder, int position,HomeHabitModel.HomeHabitChildModel obj) {
        if (onItemClickListener!=null){
            // The dialog stays open after a pick; closing it is up to the listener.
            onItemClickListener.click(holder,position,obj);
        }
    }

}
