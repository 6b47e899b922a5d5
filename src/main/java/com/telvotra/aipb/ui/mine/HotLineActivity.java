/*
 * Shows a list of contact lines read from a string-array resource, fills their subtitles from a
 * service-info request, and handles taps. HotLineActivity only names its delegate and data binder,
 * and HotLineDelegate does the work in init. It splits each array entry into a KeyValueModel,
 * binds the list to the recycler view through RxValue, and then starts the request. When the
 * request completes, each field of the first result whose name matches an entry id becomes that
 * entry's subtitle. Taps are dispatched by id: wx and qq copy the subtitle, and tel offers to dial
 * it after CALL_PHONE is granted.
 */
package com.telvotra.aipb.ui.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.common.KeyValueModel;
import com.telvotra.aipb.bean.network.user.ResServiceInfoModel;
import com.telvotra.aipb.frame.BaseActivityPresenter;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.util.ViewUtil;
import com.telvotra.aipb.view.common.AppCallPhoneDialog;
import com.telvotra.aipb.view.common.ToastDialog;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kymjs.frame.databind.DataBinder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotLineActivity extends BaseActivityPresenter<HotLineActivity.HotLineDelegate> {


    /**
     * Left empty; the screen's setup runs in HotLineDelegate.init.
     */
    @Override
    protected void init() {

    }

    @Override
    protected Class<HotLineDelegate> getDelegateClass() {
        return HotLineDelegate.class;
    }

    @Override
    public DataBinder getDataBinder() {
        return new DataBinderImpl();
    }

    public static class HotLineDelegate extends BaseDelegate {

        @BindView(R.id.toolBarRightBtn)
        TextView toolBarRightBtn;
        @BindView(R.id.toolBarTitle)
        TextView toolBarTitle;
        @BindView(R.id.topToolBar)
        FrameLayout topToolBar;
        @BindView(R.id.key_value)
        RecyclerView hotLineRecyclerView;

        /**
         * Backing list for the recycler view, in the order of hotLineArray. loadServiceInfo later
         * updates its entries in place rather than replacing them.
         */
        private List<KeyValueModel> keyValueList = new ArrayList<>();
        private RxValueList rxValueList;

        @Override
        protected void init() {
            toolBarTitle.setText(R.string.hot_line_title);
            ViewUtil.initNormalRecyclerView(hotLineRecyclerView, getActPresenter());

            String[] keyArray = getResource().getStringArray(R.array.hotLineArray);
            for (String s : keyArray) {
                // Each entry needs at least two ':' separators, or temp[2] throws
                // ArrayIndexOutOfBoundsException. For example, "a:b:c" gives three parts, and any
                // parts after the third are dropped.
                String[] temp = s.split(":");
                keyValueList.add(new KeyValueModel(temp[0], temp[1], temp[2]));
            }

            // The fill key "key_value" is the same name as the recycler view's id, R.id.key_value.
            RxValue rxValue = RxValue.create(getActPresenter()).withFillObj(RxValueUtil.createFillObjMap("key_value", keyValueList));
            // A tapped row passes its bound object, which is cast back to the KeyValueModel from
            // keyValueList.
            rxValueList = RxValueUtil.getRecyclerViewRxValueList(rxValue).itemClick(new RxValueList.OnItemClickListener() {
                @Override
                public void click(RecyclerView.ViewHolder viewHolder, int pos, Object obj) {
                    onHotLineClick(viewHolder, pos, (KeyValueModel) obj);
                }
            }).itemLayout(R.layout.list_item_hot_line);
            rxValue.fillView(getActPresenter());

            // This call must come last, because its callback searches keyValueList and notifies
            // rxValueList's adapter, and both have to exist by then.
            loadServiceInfo();
        }

        //把服务信息的各字段按 key 填入对应条目
        private void loadServiceInfo() {
            getActPresenter().getUserService().getServiceInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber<ResServiceInfoModel>(getActPresenter()) {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            GsonBuilder gsonBuilder=new GsonBuilder();
                            Gson gson=gsonBuilder.create();
                            // The first result is serialized to JSON and parsed back as a Map, so
                            // each JSON field name becomes a key. Gson reads JSON numbers into a
                            // raw Map as Double, so a numeric field 5 becomes the subtitle "5.0".
                            // Gson also leaves out null fields by default, so no entry value here
                            // is null.
                            Map<String, Object> map = gson.fromJson(gson.toJson(obj.getResults().get(0)),Map.class);
                            for(Map.Entry<String,Object> entry:map.entrySet()){
                                // Field names that match no entry id are ignored.
                                KeyValueModel model = findModelById(entry.getKey());
                                if(model!=null){
                                    model.setSubTitle(entry.getValue().toString());
                                }
                            }
                            // Triggers one full refresh after all matching subtitles have been
                            // set.
                            rxValueList.getRecyclerViewAdapter().notifyDataSetChanged();
                        }
                    });
        }

        /**
         * Linear search that returns the first entry whose id equals the given id, or null when
         * none does. The id must be non-null.
         */
        private KeyValueModel findModelById(String id){
            for(KeyValueModel model: keyValueList){
                if(id.equals(model.getId())){
                    return model;
                }
            }
            return null;
        }

        public void onHotLineClick(RecyclerView.ViewHolder viewHolder, final int pos, final KeyValueModel model) {
            // Only the ids wx, qq and tel have an effect; any other id, including partner, does
            // nothing.
            if ("wx".equals(model.getId()) || "qq".equals(model.getId())) {
                ClipboardManager manager = (ClipboardManager) getActPresenter().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(model.getSubTitle());
                ToastDialog.showToast(getActPresenter(), R.string.common_copy_to_clip);
            } else if ("tel".equals(model.getId())) {
                Map<Integer, Integer> color = new HashMap<>();
                color.put(0, getResource().getColor(R.color.colorAppBlue500));
                color.put(1, getResource().getColor(R.color.colorAppBlue500));
                ViewUtil.showCallPhoneDialog(getActPresenter(), model.getSubTitle(), null, getResource().getString(R.string.common_call),
                        color, new AppCallPhoneDialog.AppAskDialogClickListener() {
                            @Override
                            public void click(DialogInterface dialog, View v, int action) {
                                // The dialog closes for every action, and only action 1 goes on to
                                // request the call permission.
                                dialog.dismiss();
                                if (action == 1) {
                                    new RxPermissions(getActPresenter()).request(Manifest.permission.CALL_PHONE).subscribe(new ObjectSubscriber<Boolean>() {

                                        @Override
                                        public void onNext(Boolean granted) {
                                            handleCallPermission(granted);
                                        }

                                        public void handleCallPermission(Boolean granted) {
                                            super.onNext(granted);
                                            // Dials the subtitle only when the permission is
                                            // granted; a denial does nothing.
                                            if (granted) {
                                                ViewUtil.callPhone(getActPresenter(), model.getSubTitle());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                                }
                            }
                        });

            } else if ("partner".equals(model.getId())) {

            }
        }

        @Override
        public int getRootLayoutId() {
            return R.layout.activity_hot_line;
        }

        /**
         * The binding class wires the back button to this method, which closes the screen.
         */
        @OnClick(R.id.toolBarBackButton)
        public void onViewClicked() {
            finish();
        }

    }
}
