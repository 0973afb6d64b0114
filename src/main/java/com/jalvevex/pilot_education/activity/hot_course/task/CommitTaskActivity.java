/*
 * A screen where a user writes a text, sets a star rating and attaches local photos to submit a
 * task. Picked paths live in selectedPhotos, and refreshView rebuilds the thumbnail row from that
 * list each time, ending with an add tile that opens the picker; results return through
 * onActivityResult. confirm validates the input, shows a progress dialog and starts a thread that
 * uploads the photos first, then submit joins the returned URLs and posts them with the text and
 * rating. The reply reaches getResult, whose success dialog carries the event name that
 * onEventMainThread waits for before closing the screen.
 */
package com.jalvevex.pilot_education.activity.hot_course.task;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.GetBeanCallBack;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ImgBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.network.AppClient;
import com.jalvevex.pilot_education.selfview.photepicker.PhotoPagerActivity;
import com.jalvevex.pilot_education.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PermissionUtils;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 上传作业
 */
public class CommitTaskActivity extends BaseActivity {
    /**
     * Assigned by the generated injector during ButterKnife.inject, which writes these fields
     * directly, so they cannot be private.
     */
    @InjectView(R.id.confirm_Btn)
    Button submitBtn;
    @InjectView(R.id.score_content_et)
    EditText contentEt;
    @InjectView(R.id.score_rationBar)
    RatingBar scoreRatinBar;
    @InjectView(R.id.container)
    LinearLayout container;
    /**
     * Images drawn before the picked photos in refreshView; their tiles open the browser but have
     * no delete action.
     */
    private ArrayList<String> albumlist = new ArrayList<>();//图片地址
    /**
     * Local file paths picked so far, read for thumbnails, deletion, the upload and the
     * photo-count checks.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//从相册选择器返回的图片地址
    public static final int REQUEST_CODE = 2;//从相册选择器返回的RequestCode
    public static final int REQUEST_BROWSER_CODE = 3;//从相册浏览器返回的RequestCode
    /**
     * Holds the picker's latest list between reading the result Intent and merging it into
     * selectedPhotos.
     */
    private ArrayList<String> photos = null;
    private User mUser = null;
    /**
     * Task id from the launching Intent, sent with the post.
     */
    private String m_gId = "";
    private String m_oId = "";//此界面无订单Id
    private String speces = "";//此界面为标准课，没有型号
    /**
     * Rating as text, set in confirm: "1" when the bar is at zero, otherwise the float value such
     * as "3.5".
     */
    private String stars = "";//评分
    /**
     * Trimmed text captured in confirm and read later by submit on the upload path.
     */
    private String content = "";
    /**
     * When true, confirm also requires at least 15 characters and 3 photos.
     */
    private Boolean isFanxian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission);
        // Views must be injected before initView, loadIntent and refreshView touch them; the
        // EventBus registration is balanced by unregister in onDestroy.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("上传我的作业", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        refreshView();

        // Every edit to the text passes through emojiFilter, which rejects insertions containing
        // matched characters.
        InputFilter[] emojiFilters = {emojiFilter};
        contentEt.setFilters(emojiFilters);//设置输入过滤

        //6.0为了读取内存卡里的图片请求权限
        if (Build.VERSION.SDK_INT >= 23) {//版本号大于等于23需要调用此方法
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);
            // When the permission helper returns false, a dialog is shown whose confirm action is
            // tagged with the given event name.
            if (!PermissionUtils.requestReadSDCardPermissions(200)) {
                DialogUtil.showNormalDialog(CommitTaskActivity.this, "权限提示", "需要相机相关权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
            }
        }
    }

    private void initView() {
        // The stored user supplies the id and token for both the image upload and the post.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        // The listener only logs; confirm reads the rating straight from the bar.
        scoreRatinBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogsUtil.normal("rating=" + rating + ",fromUser=" + fromUser);
            }
        });
    }

    private void loadIntent() {
        m_gId = getIntent().getStringExtra(Constant.CONFIG_INTENT_TASK_ID);
        isFanxian = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN, false);
        // Trial mode only changes the hint here; the matching limits are enforced in confirm.
        if (isFanxian) {
            contentEt.setHint("亲,试用商品评价字数不能低于15个,照片不低于3张,不支持表情哦~~");
        }
    }

    /**
     * Rebuilds the whole row on every call, so it must run after any change to selectedPhotos; the
     * running index i gives each tile its position for the photo browser.
     */
    private void refreshView() {
        //先清理容器
        container.removeAllViews();
        int i = 0;
        //先加入图片
        if (albumlist != null && albumlist.size() > 0) {
            for (final String malbum : albumlist) {
                View mview = View.inflate(this, R.layout.layout_imageview, null);
                ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                // Glide shows a 30% thumbnail first and the default drawable while loading or on
                // error.
                Glide.with(this).load(malbum).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(mphote);
                // A per-iteration copy is needed because the listener captures it while i keeps
                // changing.
                int finalI = i;
                Log.i("TTLS", "albumlist" + albumlist + "albumlist.size()" + albumlist.size());
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //启动图片浏览器
                        Intent intent = new Intent(CommitTaskActivity.this, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
                        // The browser is opened read-only, and onActivityResult skips
                        // REQUEST_BROWSER_CODE results.
                        intent.putExtra("editable", false);
                        startActivityForResult(intent, REQUEST_BROWSER_CODE);
                    }
                });
                setPicParams(mview, true);
                container.addView(mview);
                i++;
            }
        }

        for (final String path : selectedPhotos) {
            View view = View.inflate(this, R.layout.layout_imageview, null);
            ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            // Picked items are local paths, so they are loaded as file Uris.
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(phote);
            //长按删除
            phote.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deltete_Iv.setVisibility(View.VISIBLE);
                    deltete_Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doDeletePhote(path);
                        }
                    });
                    return true;
                }

            });
            // i keeps counting after the album tiles, so with no album images the second picked
            // photo gets 1, its index in selectedPhotos.
            int finalI = i;
            phote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //启动图片浏览器
                    Intent intent = new Intent(CommitTaskActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", finalI);
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });
            setPicParams(view, true);
            container.addView(view);
            i++;
        }
        // The add tile is appended last and gets no right margin because setPicParams is not
        // called for it.
        View view = View.inflate(this, R.layout.layout_default_imageview, null);

        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsUtil.normal("selectedPhotos.size()=" + selectedPhotos.size());
                // Keeps the total at four: with 1 photo already picked the picker allows 3 more,
                // and at 4 or more only a toast appears.
                if (selectedPhotos.size() >= 4) {
                    ToastUtil.DisplayToast(CommitTaskActivity.this, "图片数量已达上限");
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(CommitTaskActivity.this);
                    intent.setPhotoCount(4 - selectedPhotos.size());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        container.addView(view);
    }

    /**
     * 删除照片
     *
     * @param path 要删除的图片地址
     */
    private void doDeletePhote(final String path) {
        // The custom layout is set on the window after show, replacing the builder's default
        // content; that layout supplies the title, message and both buttons.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(CommitTaskActivity.this, R.layout.dialog_middle_login, null);
        window.setContentView(view);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        TextView messageTv = (TextView) view.findViewById(R.id.middle_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
        TextView okTv = (TextView) view.findViewById(R.id.ok);
        titleTv.setText("提 示");
        messageTv.setText("你确定要删除这个选择吗?");

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认删除
                dialog.dismiss();
                // Removes the first entry equal to path, then redraws the row so indices and
                // listeners match the shorter list.
                selectedPhotos.remove(path);
                refreshView();
            }
        });
    }

    /**
     * Wraps the tile to its content and, when asked, adds the horizontal_spacing dimension as a
     * right margin, truncated to whole pixels.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        LogsUtil.error("OrderEvaActivity.uploadImages");
        // Filled from the upload reply; when there are no photos it is passed to submit empty, so
        // a text-only task is still posted.
        final List<String> picUrlList = new ArrayList<>();

        if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
            // Called from the worker thread that confirm starts.
            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_SUBMISSION, this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    // Only a REQUEST_TYPE_UPLOAD_PICS reply counts as success: URLs are collected
                    // in reply order, and submit runs once the reply carries data. Any other type
                    // closes the progress dialog and asks the user to retry.
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null) {
                            LogsUtil.normal("图片_上传成功");
                            if (imgBean.getData() != null) {
                                for (int i = 0; i < imgBean.getData().size(); i++) {
                                    LogsUtil.normal(i + "=>" + imgBean.getData().get(i).getData());
                                    picUrlList.add(imgBean.getData().get(i).getData());
                                }
                                submit(picUrlList);
                            }
                        }
                    } else {
                        closeUploadDialog();
                        ToastUtil.DisplayToast(CommitTaskActivity.this, "上传图片失败，请重试!");
                    }
                }
            });
        } else {
            submit(picUrlList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a picker result replaces photos, which is then appended to
        // selectedPhotos, while browser results never merge.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            boolean isData = (requestCode != REQUEST_BROWSER_CODE) && (photos != null);
            if (isData) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }

    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        // An untouched bar reads 0.0 and is sent as "1"; other ratings keep their float text, so
        // 4.0 becomes "4.0".
        if (scoreRatinBar.getRating() == 0.0f) {
            stars = "1";
        } else {
            stars = "" + scoreRatinBar.getRating();
        }
        content = contentEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else {
            int length = content.length();
            // In trial mode, 14 characters or 2 photos stop here with a toast; 15 characters and 3
            // photos pass.
            if (isFanxian) {
                LogsUtil.normal("length=" + length);
                if (length < 15) {
                    ToastUtil.DisplayToast(this, "亲,试用商品评论字数不能低于15个哦~~");
                    return;
                }
                if (selectedPhotos.size() < 3) {
                    ToastUtil.DisplayToast(this, "亲,试用商品请上传3~4张照片");
                    return;
                }
            }
            // onActivityResult appends without a cap, so more than four photos can reach this
            // check; the user must remove extras by long press.
            if (selectedPhotos.size() > 4) {
                ToastUtil.DisplayToast(this, "图片最多4张,可长按删除多余图片!");
            } else {
                // The dialog is shown on the UI thread; the worker waits 100 ms and then starts
                // the upload. The dialog is closed in the upload failure branch or in getResult.
                showUploadDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            uploadImages();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Joins the URLs with single spaces and no trailing space, so [a, b, c] gives "a b c" and an
     * empty list gives an empty string. These are then posted with the fields captured in confirm.
     */
    private void submit(List<String> picList) {
        String picStr = "";
        //拼接图片地址，空格隔开
        for (int i = 0; i < picList.size(); i++) {
            if (i == picList.size() - 1) {
                picStr += picList.get(i);
            } else {
                picStr += picList.get(i) + " ";
            }
        }
        postTaskWithPicture(mUser.getmId(), mUser.getmToken(), stars, m_oId, m_gId, content, picStr, speces);
    }

    /**
     * EventBus calls this on the main thread because of its method name. Only the
     * evaluation-success action is acted on: it posts a refresh event, sets RESULT_OK and
     * finishes.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
        if (bean.getAction().equals("EVENT_ORDER_EVALUATION_SUCCESS")) {
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_COMPLETED_LIST"));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closes the progress dialog before anything else, for every reply type.
        closeUploadDialog();
        // Only a type-201 reply is parsed, and only code "000" shows the success dialog, tagged
        // with the event name onEventMainThread handles. Any exception while parsing shows a
        // toast.
        if (type == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    if (data.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_ORDER_EVALUATION_SUCCESS");
                    }
                }
            } catch (Exception e) {
                LogsUtil.error("Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so every instance shares it; the compiled pattern is reused on each edit.
     */
    private static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A match anywhere in the inserted text drops the whole insertion by returning an
            // empty string; returning null accepts it unchanged. Text already in dest is not
            // checked.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the registration in onCreate, so EventBus stops holding this
        // activity.
        EventBus.getDefault().unregister(this);

    }
}
