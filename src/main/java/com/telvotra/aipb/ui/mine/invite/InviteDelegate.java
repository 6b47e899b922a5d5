/*
 * Renders the invite screen as one RecyclerView whose row type is chosen by the model's class: a
 * leading BaseModel divider row, then a send form, a success message or a list of invite items.
 * init sets up RxValue with one layout per type and adds click hooks that forward to
 * InviteListener. notifyChange replaces the content with a single model, and setItems replaces or
 * appends a page of invites. After init, every one of these paths keeps a BaseModel at index 0 of
 * the shared items list before notifying the adapter.
 */
package com.telvotra.aipb.ui.mine.invite;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.bean.mine.InviteItemModel;
import com.telvotra.aipb.bean.mine.InviteSendModel;
import com.telvotra.aipb.bean.mine.InviteSuccessModel;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.BaseModel;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.kymjs.frame.model.IModel;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class InviteDelegate extends BaseDelegate implements RxValueList.OnViewTypeListener {

    /**
     * Row types returned by viewType; each maps to its own layout in init.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_SUCCESS = 2;
    public static final int TYPE_SENDING = 3;
    public static final int TYPE_DIVIDER = 4;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.topToolBar)
    FrameLayout topToolBar;
    RxValueList rxValueList;
    /**
     * Rows shown by the list; index 0 is the leading BaseModel divider, and 7 is only an initial
     * capacity.
     */
    List<Object> items = new ArrayList<>(7);
    InviteListener listener;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void init() {
        super.init();
        // The divider row is added before RxValue gets the list, so it shows from the start.
        items.add(new BaseModel());
        toolBarTitle.setText(R.string.title_invite);
        ViewUtil.initAplhaDivider(recyclerview, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RxValue rxValue = RxValue.create(getActivity()).withFillObj(
                RxValueUtil.createFillObjMap("recyclerview", items));
        rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .withMode(101)
                .itemLayout(TYPE_ITEM, R.layout.item_invite_child)
                .itemLayout(TYPE_SUCCESS, R.layout.item_invite_success)
                .itemLayout(TYPE_SENDING, R.layout.item_invite)
                .itemLayout(TYPE_DIVIDER, R.layout.divider)
                .viewTypeSetting(this)
                .addViewClick(R.id.invite_other, new RxValueList.OnViewClickListener() {
                    @Override
                    public void click(RecyclerView.ViewHolder viewHolder, View view, Object bindModel) {
                        if (listener != null){
                            listener.onInviteOtherClick();
                        }
                    }
                }).addViewClick(R.id.invite, new RxValueList.OnViewClickListener() {
                    @Override
                    public void click(RecyclerView.ViewHolder viewHolder, View view, Object bindModel) {
                        if (listener != null){
                            listener.onInviteClick((InviteSendModel) bindModel);
                        }
                    }
                }).addViewClick(R.id.delete, new RxValueList.OnViewClickListener() {
                    @Override
                    public void click(RecyclerView.ViewHolder viewHolder, View view, Object bindModel) {
                        if (listener != null){
                            listener.onDeleteClick((InviteItemModel) bindModel);
                        }
                    }
                })
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(final RecyclerView.ViewHolder viewHolder, int index, final Object bindModel) {
                        switch (viewType(index, bindModel)){
                            case TYPE_ITEM:
                                LinearLayout layout = viewHolder.itemView.findViewById(R.id.invite_other);
                                // Only the row whose model is last in items shows the "invite
                                // other" block; e.g. in [BaseModel, A, B], A at index 1 is hidden
                                // and B at index 2 is shown.
                                if (items.lastIndexOf(bindModel) != items.size() - 1){
                                    layout.setVisibility(View.GONE);
                                }else {
                                    layout.setVisibility(View.VISIBLE);
                                }
                                break;
                            case TYPE_SUCCESS:
                                break;
                            case TYPE_SENDING:
                                // The invite button starts disabled each time the send row is
                                // filled, and is enabled once the account field has text.
                                final FancyButton button = viewHolder.itemView.findViewById(R.id.invite);
                                button.setEnabled(false);
                                final EditText editText = viewHolder.itemView.findViewById(R.id.account);
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // While the field is non-empty, each edit writes the text
                                        // into the bound InviteSendModel, which onInviteClick
                                        // later receives; clearing the field disables the button
                                        // but leaves the last text in the model.
                                        button.setEnabled(!StringUtils.isEmpty(editText.getText().toString()));
                                        if (button.isEnabled()){
                                            ((InviteSendModel)bindModel).setAccount(editText.getText().toString());
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
        rxValue.fillView(getActivity());
    }

    @Override
    public int viewType(int index, Object bindModel) {
        // The specific model classes are tested before BaseModel, so a model matching both gets
        // its specific type; anything else returns 0, which has no registered layout.
        return bindModel instanceof InviteSendModel ? TYPE_SENDING :
                bindModel instanceof InviteSuccessModel ? TYPE_SUCCESS :
                        bindModel instanceof InviteItemModel ? TYPE_ITEM :
                                bindModel instanceof BaseModel ? TYPE_DIVIDER :
                                        0;
    }

    @Override
    public void notifyChange(IModel data) {
        // Replaces all content with the divider plus the one given model, e.g. an InviteSendModel
        // gives [BaseModel, send form].
        items.clear();
        items.add(new BaseModel());
        items.add(data);
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    /**
     * data must be a List (unchecked cast); clear=true restarts the list after the divider, and
     * false appends the page to the rows already shown.
     */
    public void setItems(Object data, boolean clear){
        if (clear){
            items.clear();
            items.add(new BaseModel());
        }
        items.addAll((List<Object>) data);
        rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
    }

    public InviteListener getListener() {
        return listener;
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.toolBarBackButton)
    public void onViewClicked() {
        // Back finishes the screen directly; no listener callback is made.
        finish();
    }

    /**
     * Implemented by InviteActivity, which turns these taps into invite, delete and new-screen
     * actions.
     */
    public interface InviteListener{
        void onInviteOtherClick();
        void onDeleteClick(InviteItemModel itemModel);
        void onInviteClick(InviteSendModel sendModel);
    }
}
