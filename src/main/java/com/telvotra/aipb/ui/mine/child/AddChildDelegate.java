/*
 * Drives the screen that adds a new child or edits an existing one. A five-row RecyclerView
 * (nickname, sex, birthday, relation, school) is rendered from rowModels, and each row binder
 * writes the user's choices both into its KeyValueModel and into the shared ReqSaveChildInfoModel
 * childInfo, which the toolbar button sends. A serializable "child" extra in the launching intent
 * selects edit mode; in that mode the child's details are fetched and rowModels is rebuilt from
 * them. Results from the school, password, play-time and image-picker screens return through
 * handleActivityResult, and a picked avatar is compressed in the background, uploaded, and its
 * image id stored in childInfo.
 */
package com.telvotra.aipb.ui.mine.child;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.telvotra.aipb.R;
import com.telvotra.aipb.api.ApiService;
import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.common.KeyValueModel;
import com.telvotra.aipb.bean.network.common.ImageInfoModel;
import com.telvotra.aipb.bean.network.common.ReqChildModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.mine.ReqPlayTimeSaveModel;
import com.telvotra.aipb.bean.network.mine.ReqPlayTimeUpdateModel;
import com.telvotra.aipb.bean.network.mine.ReqSaveChildInfoModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenDetailsModel;
import com.telvotra.aipb.bean.network.mine.ResChildrenListModel;
import com.telvotra.aipb.frame.ApiRequest;
import com.telvotra.aipb.frame.BaseDelegate;
import com.telvotra.aipb.ui.common.CityChooseActivity;
import com.telvotra.aipb.ui.mine.UpdateMyInfoActivity;
import com.telvotra.aipb.util.DateUtil;
import com.telvotra.aipb.util.FileUtil;
import com.telvotra.aipb.util.RxValueUtil;
import com.telvotra.aipb.view.common.DatePickerDialog;
import com.telvotra.aipb.view.other.ChildView;
import com.telvotra.rxvalue.RxValue;
import com.telvotra.rxvalue.RxValueList;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.common.ImageLoader;

import okhttp3.MultipartBody;

import de.hdodenhof.circleimageview.CircleImageView;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Implements OnViewTypeListener so the list can ask this class, through viewType, which item
 * layout each row uses.
 */
public class AddChildDelegate extends BaseDelegate implements RxValueList.OnViewTypeListener {

    /**
     * The INDEX_ constants are used both as a row's position in rowModels and, through the row's
     * id string, as its view type. setupRowList and fillFromDetails add the rows in this order, so
     * position and id stay equal, and the binder dispatch in setupRowList relies on that.
     */
    private final static int INDEX_NICKNAME = 0;
    private final static int INDEX_SEX = 1;
    private final static int INDEX_BIRTHDAY = 2;
    private final static int INDEX_RELATION = 3;
    private final static int INDEX_SCHOOL = 4;
    /**
     * Created lazily by the first openImagePicker call and reused by later calls.
     */
    private ImageLoader imageLoader;
    /**
     * Matched in handleActivityResult to receive the picker's selected paths.
     */
    private final static int REQUEST_CODE_PICK_IMAGE = 5;

    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.childView)
    ChildView childView;
    @BindView(R.id.toolBarRightBtn)
    TextView toolBarRightBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.avatarUrl)
    CircleImageView avatarImage;

    /**
     * Cached compression job. compressAndUpload rebuilds it only when a different file arrives;
     * otherwise the cached Runnable runs again and recompresses the file it captured.
     */
    Runnable thumbnailTask;
    /**
     * Remembers which file the cached thumbnailTask was built for, so compressAndUpload can
     * compare it with the next image by equals.
     */
    File thumbnailImage;//thumbnailTask 压缩的图片
    /**
     * Declared but never assigned here; the upload is posted as an anonymous Runnable instead.
     */
    Runnable uploadTask;

    /**
     * The list configuration from setupRowList; its adapter is notified whenever rowModels is
     * changed in place.
     */
    RxValueList itemList;
    /**
     * The rows the list renders, one per INDEX_ constant, with the displayed value kept in each
     * row's title.
     */
    private List<KeyValueModel> rowModels;
    /**
     * The request body accumulated by the row binders, the set helpers and the activity results;
     * updateChild or saveNewChild sends it as it stands at the moment of the toolbar click.
     */
    ReqSaveChildInfoModel childInfo;

    /**
     * Request codes checked in handleActivityResult to route each returning screen's data.
     */
    private final int REQUEST_CODE_SCHOOL = 102;
    private final int REQUEST_CODE_PLAY_TIME = 103;
    private final int REQUEST_CODE_PASSWORD = 104;

    /**
     * Capacity 5 matches the five rows added by setupRowList and fillFromDetails.
     */
    public AddChildDelegate() {
        this.rowModels = new ArrayList<>(5);
        childInfo = new ReqSaveChildInfoModel();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_add_child;
    }


    /**
     * setupToolbar runs before setupRowList. In edit mode it starts the detail request, whose
     * main-thread handler uses itemList, which setupRowList creates right after.
     */
    @Override
    protected void init() {
        setupToolbar();
        setupRowList();
        // Maps each ChildView callback to one of the navigation helpers below.
        childView.setClickListener(new ChildView.ClickListener() {
            @Override
            public void onBindDeviceClick() {
                openBindDevice();
            }

            @Override
            public void onWanleClick() {
                openPlayTime();
            }

            @Override
            public void onJianhuClick() {
                openPasswordEdit();
            }

            @Override
            public void onMedalClick() {
                openMedalDisplay();
            }
        });
    }


    @OnClick(R.id.back)
    void back(){
        finish();
    }

    /**
     * Asks for the camera permission first because the picker is configured with needCamera(true).
     * Only a grant opens the picker; a denial does nothing.
     */
    @OnClick(R.id.imageAvata)
    void imageAvata(){
        RxPermissions rxPermissions = new RxPermissions(getActPresenter());
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new ObjectSubscriber(){
                    @Override
                    public void onNext(Object o) {
                        // The permission request emits the grant result, which is cast to Boolean
                        // here.
                        handleGranted((Boolean) o);
                    }

                    public void handleGranted(Boolean granted) {
                        if (granted) {
                            openImagePicker();
                        }
                    }
                });
    }


    /**
     * Compresses the chosen image with Luban on BackgroundExecutor under the id "runnableThumb",
     * then posts the upload of the first compressed file to the UI thread under the id
     * "runnableUpload". onDestroy cancels both ids. If Luban throws IOException, the stack trace
     * is printed, the list stays empty and no upload happens.
     */
    public void compressAndUpload(File image) {
        // Rebuilds the job when none exists yet or when the file differs; picking the same file
        // twice reuses the cached Runnable.
        if (null == thumbnailTask || !image.equals(thumbnailImage)) { //生成缩略图
            thumbnailImage = image;
            thumbnailTask = new Runnable() {
                @Override
                public void run() {
                    List<File> list = new ArrayList<File>();
                    try {
                        // Luban's get() runs synchronously, which is why this whole block runs on
                        // the background executor.
                        list.addAll(Luban.with(getActPresenter())
                                .load(image)
                                .get()//获取生成的缩略图列表
                        );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An empty result means compression failed, and the upload is skipped without
                    // telling the user.
                    if (!list.isEmpty()) {
                        // Posted with zero delay so uploadAvatar starts its request from the UI
                        // thread.
                        org.androidannotations.api.UiThreadExecutor.runTask("runnableUpload", new Runnable() {
                            @Override
                            public void run() {
                                uploadAvatar(list.get(0).getPath());
                            }
                        }, 0L);
                    }
                }
            };
        }
        BackgroundExecutor.execute(thumbnailTask, "runnableThumb", "");
    }

    /**
     * Builds a multipart part from the path; when FileUtil returns null, nothing is sent. onNext
     * stores the server reply and onCompleted then uses it, so the avatar id is set only after a
     * reply has been stored.
     */
    public void uploadAvatar(final String path) {
        MultipartBody.Part body = FileUtil.createUploadBodyPart(path);
        if (null != body) {
            // A fresh ApiService is created for each upload from the app server request factory.
            ApiService service = ApiRequest.createAppServerHttpRequest(getActPresenter(), null).create(ApiService.class);
            service
                    .uploadImage(body)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ObjectSubscriber(getActPresenter()) {
                        // Holds the reply from onNext so onCompleted can read the uploaded image
                        // id.
                        private ResResultsModel<ImageInfoModel> uploadResult;

                        @Override
                        public void onNext(Object o) {
                            handleResponse((ResResultsModel<ImageInfoModel>) o);
                        }

                        public void handleResponse(ResResultsModel<ImageInfoModel> uploadResult) {
                            // Calls the base handling before keeping the reply.
                            super.onNext(uploadResult);
                            this.uploadResult = uploadResult;
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Shows the local compressed file rather than a server URL, so the
                            // avatar appears without another download.
                            com.bumptech.glide.Glide.with(getActPresenter()).load(path).into(avatarImage);
                            if(null != childInfo) {
                                // Takes the id of the first uploaded image; saveNewChild or
                                // updateChild later sends it with the rest of childInfo.
                                childInfo.setAvatarImageId(uploadResult.getResults().get(0).getImageId());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }



    /**
     * Configures a single-selection picker that crops to a 1:1 ratio and offers the camera. The
     * picked path list comes back to handleActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void openImagePicker(){
        if (null == imageLoader) {
            imageLoader = new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    com.bumptech.glide.Glide.with(context).load(path).into(imageView);
                }
            };
        }
        // Registers the Glide-backed loader with the picker before each launch.
        com.yuyh.library.imgsel.ISNav.getInstance().init(imageLoader);
        com.yuyh.library.imgsel.config.ISListConfig config = new com.yuyh.library.imgsel.config.ISListConfig.Builder()
                .multiSelect(false)                 // 是否多选
                .btnTextColor(getResource().getColor(R.color.colorAppBlack))              // 状态栏颜色
                .statusBarColor(getResource().getColor(R.color.colorAppGreen200))          // 标题栏颜色
                .backResId(R.mipmap.back_arrow)        // 标题栏左侧按钮
                .titleColor(Color.WHITE)                // 标题栏标题文字颜色
                .titleBgColor(getResource().getColor(R.color.colorAppGreen200))            // 标题栏右侧按钮文字颜色
                .needCrop(true)                  // 启用拍照功能
                .cropSize(1,1,200,200)         // 裁剪尺寸，单位px
                .needCamera(true)                  // 裁剪
                .build();
        com.yuyh.library.imgsel.ISNav.getInstance().toListActivity(getActPresenter(), config, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Builds five empty rows whose ids equal their INDEX_ constants. The list is filled from the
     * "recyclerview" key of the fill map, each view type gets its own layout, and after each item
     * view is filled, the binder is chosen by position.
     */
    private void setupRowList() {
        KeyValueModel i1 = new KeyValueModel(String.valueOf(INDEX_NICKNAME), "","");
        KeyValueModel i2 = new KeyValueModel(String.valueOf(INDEX_SEX),"","");
        KeyValueModel i3 = new KeyValueModel(String.valueOf(INDEX_BIRTHDAY),"","");
        KeyValueModel i4 = new KeyValueModel(String.valueOf(INDEX_RELATION),"","");
        // Empty titles are the "not chosen yet" state, which bindBirthday and bindSchool show with
        // a placeholder.
        KeyValueModel i5 = new KeyValueModel(String.valueOf(INDEX_SCHOOL),"","");

        rowModels.add(i1);
        rowModels.add(i2);
        rowModels.add(i3);
        rowModels.add(i4);
        rowModels.add(i5);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActPresenter()));
        RxValue rxValue = RxValue.create(getActPresenter())
                .withFillObj(RxValueUtil.createFillObjMap("recyclerview", rowModels));
        itemList = RxValueUtil.getRecyclerViewRxValueList(rxValue)
                .itemLayout(INDEX_NICKNAME, R.layout.item_addchild_nickname)
                .itemLayout(INDEX_SEX, R.layout.item_addchild_sex)
                .itemLayout(INDEX_BIRTHDAY, R.layout.item_addchild_birthday)
                .itemLayout(INDEX_RELATION, R.layout.item_addchild_relation)
                .itemLayout(INDEX_SCHOOL, R.layout.item_addchild_school)
                .viewTypeSetting(this)
                .withAfterFillItemView(new RxValueList.OnFillItemViewListener() {
                    @Override
                    public void action(RecyclerView.ViewHolder holder, int position, Object item) {
                        // The final else covers INDEX_SCHOOL, the only position left among the
                        // five rows.
                        if(position == INDEX_NICKNAME) {
                            bindNickname(holder, (KeyValueModel) item);
                        } else if(position == INDEX_SEX) {
                            bindSex(holder, (KeyValueModel) item);
                        } else if(position == INDEX_RELATION) {
                            bindRelation(holder, (KeyValueModel) item);
                        } else if(position == INDEX_BIRTHDAY) {
                            bindBirthday(holder, (KeyValueModel) item);
                        } else {
                            bindSchool(holder, (KeyValueModel) item);
                        }
                    }
                });
        // Renders the rows into the bound views; itemList's adapter is available from here on.
        rxValue.fillView(getActPresenter());

    }

    /**
     * Parses the row id back to an int, so a row with id "2" gets view type INDEX_BIRTHDAY and the
     * item_addchild_birthday layout.
     */
    @Override
    public int viewType(int position, Object item) {
        return Integer.valueOf(((KeyValueModel)item).getId());
    }

    /**
     * The "child" extra decides the mode. When present, the screen gets the edit title and button,
     * the child id is copied into childInfo, and the details are loaded. The click listener
     * captures the same child so that one button either updates or adds.
     */
    private void setupToolbar() {
        Intent intent = getActPresenter().getIntent();
        final ResChildrenListModel child = (ResChildrenListModel) intent.getSerializableExtra("child");
        if(null != child) {
            toolBarTitle.setText("孩子信息");
            toolBarRightBtn.setText("修改");
            setChildId(child.getId());
            loadChildDetails();
        } else {
            toolBarTitle.setText("添加孩子");
            toolBarRightBtn.setText("添加");
        }
        toolBarRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != child) {
                    updateChild();
                } else {
                    saveNewChild();
                }
            }
        });
    }

    /**
     * Copies the row's current title into childInfo on every bind, then keeps the row and
     * childInfo in step with each edit through the text watcher.
     */
    private void bindNickname(RecyclerView.ViewHolder holder, final KeyValueModel row) {
        setChildName(row.getTitle());
        final EditText nickName = (EditText) holder.itemView.findViewById(R.id.nickName);
        nickName.setText(row.getTitle());
        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                row.setTitle(editable.toString());
                setChildName(row.getTitle());
            }
        });
    }

    /**
     * Both option layouts toggle the icons and text colours. Tapping the boy side stores "1", and
     * the girl side stores "2", in both the row and childInfo. On bind, the title restores the
     * matching selection. Any other title, such as the empty one of a new row, leaves the views as
     * the layout defines them but is still copied into childInfo.
     */
    private void bindSex(RecyclerView.ViewHolder holder, final KeyValueModel row) {
        final View itemView = holder.itemView;
        final ImageView male = (ImageView) itemView.findViewById(R.id.boy_iv);
        final TextView maleText = (TextView) itemView.findViewById(R.id.boy_tv);
        final LinearLayout maleLayout = (LinearLayout) itemView.findViewById(R.id.boyly);

        final ImageView woman = (ImageView) itemView.findViewById(R.id.gir_iv);
        final TextView womenText = (TextView) itemView.findViewById(R.id.girl_tv);
        final LinearLayout womenLayout= (LinearLayout) itemView.findViewById(R.id.girlly);


        maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                male.setImageResource(R.mipmap.choose_selected_pink_icon_);
                woman.setImageResource(R.mipmap.choose_notselected_icon_);
                maleText.setTextColor(getResource().getColor(R.color.colorAppBlack));
                womenText.setTextColor(getResource().getColor(R.color.colorAppGray500));


                row.setTitle("1");
                setChildGender(row.getTitle());
            }
        });

        womenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                male.setImageResource(R.mipmap.choose_notselected_icon_);
                woman.setImageResource(R.mipmap.choose_selected_pink_icon_);
                maleText.setTextColor(getResource().getColor(R.color.colorAppGray500));
                womenText.setTextColor(getResource().getColor(R.color.colorAppBlack));

                row.setTitle("2");
                setChildGender(row.getTitle());
            }
        });



        // Restores the selection when the row is rebound, for example after fillFromDetails loads
        // a saved gender.
        if(row.getTitle().equals("1")) {
            male.setImageResource(R.mipmap.choose_selected_pink_icon_);
            woman.setImageResource(R.mipmap.choose_notselected_icon_);
            maleText.setTextColor(getResource().getColor(R.color.colorAppBlack));
            womenText.setTextColor(getResource().getColor(R.color.colorAppGray500));
        } else if(row.getTitle().equals("2")) {
            male.setImageResource(R.mipmap.choose_notselected_icon_);
            woman.setImageResource(R.mipmap.choose_selected_pink_icon_);
            maleText.setTextColor(getResource().getColor(R.color.colorAppGray500));
            womenText.setTextColor(getResource().getColor(R.color.colorAppBlack));
        }
        setChildGender(row.getTitle());
    }

    /**
     * An empty title shows the placeholder with the next arrow. A set title shows the date, hides
     * the arrow and copies it into childInfo. Tapping the row opens a DatePickerDialog limited to
     * years from 1950 up to DateUtil.getYearNum().
     */
    private void bindBirthday(RecyclerView.ViewHolder holder, final KeyValueModel row) {
        final TextView birthday = (TextView) holder.itemView.findViewById(R.id.birthday);
        if(row.getTitle().isEmpty()) {
            birthday.setText("未选择");
            birthday.setTextColor(getResource().getColor(R.color.colorAppGray500));
            holder.itemView.findViewById(R.id.next).setVisibility(View.VISIBLE);
        } else {
            birthday.setText(row.getTitle());
            birthday.setTextColor(getResource().getColor(R.color.colorAppBlack));
            holder.itemView.findViewById(R.id.next).setVisibility(View.GONE);
            setChildBirthday(row.getTitle());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final DatePickerDialog dialog = new DatePickerDialog(getActPresenter(),1950,DateUtil.getYearNum());
                dialog.setSureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The chosen date is formatted by DateUtil.yyyy_MM_ddString before being
                        // shown and stored.
                        String birthdayString = DateUtil.yyyy_MM_ddString(dialog.getDate());

                        birthday.setText(birthdayString);

                        // Writes through rowModels rather than the bound row, then refreshes the
                        // adapter so the rebind hides the arrow and switches the text colour.
                        KeyValueModel row = rowModels.get(INDEX_BIRTHDAY);
                        row.setTitle(birthdayString);
                        rowModels.set(INDEX_BIRTHDAY, row);
                        itemList.getRecyclerViewAdapter().notifyDataSetChanged();

                        setChildBirthday(birthdayString);
                    }
                });
                dialog.setTitle(getString(R.string.my_children_choose_birthday_title));
                // Preselects the stored date when it parses; an empty or unparsable title yields
                // null and the dialog keeps its own default.
                Date date = DateUtil.yyyy_MM_ddDate(rowModels.get(INDEX_BIRTHDAY).getTitle());
                if(null != date) {
                    dialog.setSelectedDate(date);
                }
                dialog.show();
            }
        });

    }

    /**
     * Works like bindSex on the same view ids (boy_iv, girl_tv, boyly and so on), so the relation
     * layout must define those ids. The father side stores "1" and the mother side stores "2" in
     * the row and in childInfo.
     */
    private void bindRelation(RecyclerView.ViewHolder holder, final KeyValueModel row) {
        final View itemView = holder.itemView;
        final ImageView father = (ImageView) itemView.findViewById(R.id.boy_iv);
        final TextView fatherText = (TextView) itemView.findViewById(R.id.boy_tv);
        final LinearLayout fatherLayout = (LinearLayout) itemView.findViewById(R.id.boyly);

        final ImageView mother = (ImageView) itemView.findViewById(R.id.gir_iv);
        final TextView motherText = (TextView) itemView.findViewById(R.id.girl_tv);
        final LinearLayout motherLayout= (LinearLayout) itemView.findViewById(R.id.girlly);

        fatherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                father.setImageResource(R.mipmap.choose_notselected_green_icon_);
                mother.setImageResource(R.mipmap.choose_notselected_icon_);
                fatherText.setTextColor(getResource().getColor(R.color.colorAppBlack));
                motherText.setTextColor(getResource().getColor(R.color.colorAppGray500));

                row.setTitle("1");
                setChildRelations(row.getTitle());
            }
        });

        motherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                father.setImageResource(R.mipmap.choose_notselected_icon_);
                mother.setImageResource(R.mipmap.choose_notselected_green_icon_);
                fatherText.setTextColor(getResource().getColor(R.color.colorAppGray500));
                motherText.setTextColor(getResource().getColor(R.color.colorAppBlack));

                row.setTitle("2");
                setChildRelations(row.getTitle());
            }
        });

        // Restores the saved relation when the row is bound again.
        if(row.getTitle().equals("1")) {
            father.setImageResource(R.mipmap.choose_notselected_green_icon_);
            mother.setImageResource(R.mipmap.choose_notselected_icon_);
            fatherText.setTextColor(getResource().getColor(R.color.colorAppBlack));
            motherText.setTextColor(getResource().getColor(R.color.colorAppGray500));
        } else if(row.getTitle().equals("2")) {
            father.setImageResource(R.mipmap.choose_notselected_icon_);
            mother.setImageResource(R.mipmap.choose_notselected_green_icon_);
            fatherText.setTextColor(getResource().getColor(R.color.colorAppGray500));
            motherText.setTextColor(getResource().getColor(R.color.colorAppBlack));
        }
        setChildRelations(row.getTitle());
    }

    /**
     * Shows the placeholder or the stored school in the same way as bindBirthday. A tap opens
     * CityChooseActivity with a school title, and the result arrives in handleActivityResult under
     * REQUEST_CODE_SCHOOL.
     */
    private void bindSchool(RecyclerView.ViewHolder holder, final KeyValueModel row) {
        final TextView school = (TextView) holder.itemView.findViewById(R.id.school);
        if(row.getTitle().isEmpty()) {
            school.setText("未选择");
            school.setTextColor(getResource().getColor(R.color.colorAppGray500));
            holder.itemView.findViewById(R.id.next).setVisibility(View.VISIBLE);
        } else {
            school.setText(row.getTitle());
            school.setTextColor(getResource().getColor(R.color.colorAppBlack));
            holder.itemView.findViewById(R.id.next).setVisibility(View.GONE);
            setChildSchool(row.getTitle());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActPresenter(), CityChooseActivity.class);
                UpdateMyInfoActivity.EditInfoParams params = new UpdateMyInfoActivity.EditInfoParams();
                params.setTitleResId(R.string.city_input_school_title);
                intent.putExtra("params",params);
                intent.putExtra("subTitle",getString(R.string.child_info_school));
                getActPresenter().startActivityForResult(intent, REQUEST_CODE_SCHOOL);
            }
        });
    }

    private void openBindDevice(){
        getActPresenter().startActivity(new Intent(getActPresenter(), BindDeviceV2Activity.class));
    }

    /**
     * In add mode no child exists yet, so an empty childId is passed. The play-time result comes
     * back under REQUEST_CODE_PLAY_TIME.
     */
    private void openPlayTime(){
        ResChildrenListModel child = (ResChildrenListModel) getActPresenter().getIntent().getSerializableExtra("child");
        Intent intent = new Intent(getActPresenter(), PlayTimeActivity.class);
        if(null != child)
            intent.putExtra("childId", child.getId());
        else
            intent.putExtra("childId", "");
        getActPresenter().startActivityForResult(intent, REQUEST_CODE_PLAY_TIME);
    }

    /**
     * Reuses the generic edit screen with a password input type; the entered value comes back
     * under REQUEST_CODE_PASSWORD.
     */
    private void openPasswordEdit(){
        Intent intent = new Intent(getActPresenter(), UpdateMyInfoActivity.class);
        UpdateMyInfoActivity.EditInfoParams params = new UpdateMyInfoActivity.EditInfoParams();
        params.setTitleResId(R.string.title_pwd);
        params.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        intent.putExtra("params",params);

        getActPresenter().startActivityForResult(intent, REQUEST_CODE_PASSWORD);
    }


    /**
     * Opens only in edit mode; without a "child" extra the tap does nothing.
     */
    private void openMedalDisplay() {
        ResChildrenListModel child = (ResChildrenListModel) getActPresenter().getIntent().getSerializableExtra("child");
        if(null != child)
            getActPresenter().startActivity(
                    new Intent(getActPresenter(), MedalDisplayActivity.class)
                            .putExtra("childId", child.getId()));
    }






    /**
     * Each branch requires RESULT_OK, so a cancelled screen changes nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The school text is the "out" extra followed by the params result value; for example,
        // "out" = "A" and result "B" give "AB". This is stored in the row and in childInfo, then
        // the list is refreshed to show it.
        if (requestCode == REQUEST_CODE_SCHOOL && resultCode == Activity.RESULT_OK) {
            UpdateMyInfoActivity.EditInfoParams params = (UpdateMyInfoActivity.EditInfoParams) data
                    .getSerializableExtra("params");
            String city = data.getStringExtra("out");


            KeyValueModel row = rowModels.get(INDEX_SCHOOL);
            StringBuffer sb = new StringBuffer(city);
            sb.append(params.getResultValue());
            row.setTitle(sb.toString());
            rowModels.set(INDEX_SCHOOL, row);
            setChildSchool(sb.toString());
            itemList.getRecyclerViewAdapter().notifyDataSetChanged();
        } else if(requestCode == REQUEST_CODE_PASSWORD && resultCode == Activity.RESULT_OK) {
            UpdateMyInfoActivity.EditInfoParams params = (UpdateMyInfoActivity.EditInfoParams) data
                    .getSerializableExtra("params");
            // The password goes only into childInfo and is never shown in the list.
            setBindPassword(params.getResultValue());
        } else if(requestCode == REQUEST_CODE_PLAY_TIME && resultCode == Activity.RESULT_OK) {
            ReqPlayTimeUpdateModel saveCountModel = (ReqPlayTimeUpdateModel)data.getSerializableExtra("playTimeOutKey");
            // Copies the three time values and the reward list into childInfo. A missing
            // "playTimeOutKey" extra leaves the previous values untouched.
            if(null != saveCountModel) {
                childInfo.setCartoonTime(saveCountModel.getCartoonTime());
                childInfo.setGameTime(saveCountModel.getGameTime());
                childInfo.setTotalTime(saveCountModel.getTotalTime());
                childInfo.setRewardListWithItemModel(saveCountModel.getRewardList());
            }
        } else if(requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only the first selected path is used, matching the picker's single-selection setup.
            if(null != data) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null) {
                    compressAndUpload(new File(pathList.get(0)));
                }
            }
        }
    }

    /**
     * Called only from setupToolbar in edit mode, so the "child" extra is present here. The reply
     * is observed on the main thread, and its first result fills the rows.
     */
    private void loadChildDetails() {
        ResChildrenListModel child = (ResChildrenListModel) getActPresenter().getIntent().getSerializableExtra("child");
        getActPresenter().getUserService()
                .getChildrenDetails(new ReqChildModel(child.getId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber(getActPresenter()){
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResResultsModel<ResChildrenDetailsModel>)o);
                    }

                    public void handleResponse(ResResultsModel<ResChildrenDetailsModel> children) {
                        super.onNext(children);
                        ResChildrenDetailsModel childDetails = children.getResults().get(0);
                        fillFromDetails(childDetails);
                    }
                });
    }

    /**
     * Replaces all five rows in INDEX_ order, keeping position and id aligned, then refreshes. The
     * rebinds copy the loaded values into childInfo. The avatar URL is only displayed, and
     * childInfo's avatar image id changes only after a new upload.
     */
    private void fillFromDetails(ResChildrenDetailsModel details) {

        // Clears the list in place rather than replacing it, then refills it before notifying the
        // adapter.
        this.rowModels.clear();
        KeyValueModel i1 = new KeyValueModel(String.valueOf(INDEX_NICKNAME), details.getName(),"");
        KeyValueModel i2 = new KeyValueModel(String.valueOf(INDEX_SEX),details.getGender(),"");
        KeyValueModel i3 = new KeyValueModel(String.valueOf(INDEX_BIRTHDAY),details.getBirthday(),"");
        KeyValueModel i4 = new KeyValueModel(String.valueOf(INDEX_RELATION),details.getRelations(),"");
        KeyValueModel i5 = new KeyValueModel(String.valueOf(INDEX_SCHOOL),details.getSchool(),"");

        rowModels.add(i1);
        rowModels.add(i2);
        rowModels.add(i3);
        rowModels.add(i4);
        rowModels.add(i5);

        itemList.getRecyclerViewAdapter().notifyDataSetChanged();

        com.bumptech.glide.Glide.with(getActPresenter()).load(details.getAvatarUrl()).into(avatarImage);
    }

    /**
     * Each helper below writes a single field of childInfo, which is the only state the save
     * requests send.
     */
    private void setChildName(String s) {
        childInfo.setName(s);
    }

    private void setChildBirthday(String s){
        childInfo.setBirthday(s);
    }

    private void setChildGender(String s){
        childInfo.setGender(s);
    }

    private void setChildRelations(String s) {
        childInfo.setRelations(s);
    }

    private void setChildSchool(String s) {
        childInfo.setSchool(s);
    }

    private void setAvatarImageId(String imageId) {
        childInfo.setAvatarImageId(imageId);
    }

    private void setRewardList(List<ReqPlayTimeSaveModel> rewardList) {
        childInfo.setRewardList(rewardList);
    }

    private void setChildId(String s) {
        childInfo.setChildId(s);
    }

    private void setBindPassword(String s) {
        childInfo.setBindPassword(s);
    }

    /**
     * Sends childInfo through modifychild with the scheduling from ApiRequest.compose. A reply's
     * first result is copied, with age, avatar URL, gender, id, name and school, into a
     * ResChildrenListModel. That model is returned to the caller under "child" with RESULT_OK
     * after a success toast, and the screen closes.
     */
    private void updateChild() {
        ApiRequest.compose(getActPresenter().getUserService().modifychild(this.childInfo))
                .subscribe(new ObjectSubscriber(getActPresenter()) {
            @Override
            public void onNext(Object o) {
                handleResponse((ResResultsModel<ResChildrenDetailsModel>) o);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            public void handleResponse(ResResultsModel<ResChildrenDetailsModel> child) {
                super.onNext(child);
                ResChildrenDetailsModel detailsModel = child.getResults().get(0);
                ResChildrenListModel childModel = new ResChildrenListModel();
                childModel.setAge(detailsModel.getAge());
                childModel.setAvatarUrl(detailsModel.getAvatarUrl());
                childModel.setGender(detailsModel.getGender());
                childModel.setId(detailsModel.getId());
                childModel.setName(detailsModel.getName());
                childModel.setSchool(detailsModel.getSchool());

                ToastUtils.showShortToast(getActPresenter(), R.string.common_save_success);
                Intent intent = new Intent();
                intent.putExtra("child", childModel);
                getActPresenter().setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * Add-mode counterpart of updateChild: it posts childInfo to addchild with explicit IO and
     * main-thread schedulers, and returns the created child under "child" with RESULT_OK in the
     * same way.
     */
    private void saveNewChild() {
        getActPresenter().getUserService().addchild(this.childInfo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObjectSubscriber(getActPresenter()) {
            @Override
            public void onNext(Object o) {
                handleResponse((ResResultsModel<ResChildrenDetailsModel>) o);
            }

            public void handleResponse(ResResultsModel<ResChildrenDetailsModel> child) {
                super.onNext(child);
                ResChildrenDetailsModel detailsModel = child.getResults().get(0);
                ResChildrenListModel childModel = new ResChildrenListModel();
                childModel.setAge(detailsModel.getAge());
                childModel.setAvatarUrl(detailsModel.getAvatarUrl());
                childModel.setGender(detailsModel.getGender());
                childModel.setId(detailsModel.getId());
                childModel.setName(detailsModel.getName());
                childModel.setSchool(detailsModel.getSchool());

                ToastUtils.showShortToast(getActPresenter(), R.string.common_save_success);
                Intent intent = new Intent();
                intent.putExtra("child", childModel);
                getActPresenter().setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Cancels any pending upload post and thumbnail job by the ids used in compressAndUpload, so
     * no compression result is handled after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        org.androidannotations.api.UiThreadExecutor.cancelAll("runnableUpload");
        BackgroundExecutor.cancelAll("runnableThumb", true);
    }

    /**
     * Bound to the same back view as back() and also just finishes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
