/*
 * Collects a star rating, text and up to four photos as a review of a course section and posts it.
 * onCreate injects the views, reads the section id and trial flag from the intent, and builds the
 * photo strip. Results from the picker feed selectedPhotos, and refreshView redraws the strip from
 * that list. confirm validates the input, then a background thread uploads any photos and submit
 * posts the review with the returned URLs. getResult shows a success dialog for a type 201
 * response with code "000", and the matching EventBus event closes the screen with RESULT_OK.
 */
package com.jalvevex.pilot_education.activity.hot_course.class_detail;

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

public class CommitCourseReviewActivity extends BaseActivity {
    /**
     * Request code for the photo picker, whose result carries the chosen paths under
     * "SELECTED_PHOTOS".
     */
    public static final int REQUEST_CODE = 2;
    /**
     * Request code for the read-only PhotoPagerActivity; onActivityResult adds no photos for it.
     */
    public static final int REQUEST_BROWSER_CODE = 3;
    @InjectView(R.id.confirm_Btn)
    Button submitBtn;
    @InjectView(R.id.score_content_et)
    EditText contentEt;
    @InjectView(R.id.score_rationBar)
    RatingBar scoreRatinBar;

    @InjectView(R.id.container)
    LinearLayout container;
    private ArrayList<String> albumlist = new ArrayList<>();
    /**
     * Local file paths the user picked: refreshView draws them, uploadImages sends them and
     * confirm caps them at four.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Holds the last picker result and is assigned only from REQUEST_CODE results.
     */
    private ArrayList<String> photos = null;

    private User mUser = null;
    private String m_gId = "";
    private String m_oId = "";
    private String speces = "";
    /**
     * stars and content are written by confirm and read later by submit, once any upload has
     * finished.
     */
    private String stars = "";//得分
    private String content = "";
    /**
     * When true, confirm requires at least 15 characters and three photos.
     */
    private Boolean isFanxian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_review);
        // Must run before initView, loadIntent and refreshView, because all three use injected
        // views.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy; without it onEventMainThread never receives the
        // success event.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("课时评价", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
        refreshView();
        //让编辑框不能输入表情

        InputFilter[] emojiFilters = new InputFilter[]{emojiFilter};
        contentEt.setFilters(emojiFilters);
        if (Build.VERSION.SDK_INT >= 23) {
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);
            // If the check returns false, a dialog offers to open settings and is tagged with an
            // event string for its confirm action.
            if (!PermissionUtils.requestReadSDCardPermissions(200)) {
                DialogUtil.showNormalDialog(this, "权限提示", "需要相机相关权限，去设置吗?", "EVENT_CONFIRM_GO_SET_PERMISSION");
            }

        }
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        scoreRatinBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                LogsUtil.normal("rating=" + rating + ",fromUser=" + fromUser);
            }
        });
    }

    private void loadIntent() {
        // Section id sent with the review; it is null if the extra is absent.
        m_gId = getIntent().getStringExtra(Constant.CONFIG_INTENT_COURSE_SECTION_ID);
        LogsUtil.normal("m_gId" + m_gId);
        isFanxian = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_ORDER_IS_FANXIAN, false);
        if (isFanxian) {
            contentEt.setHint("亲,试用商品评价字数不能低于15个,照片不低于3张,不支持表情哦~~");
        }
    }

    /**
     * Rebuilds the strip from scratch on every call: album images first, then the selected local
     * photos, then the add tile last. Calling it after any list change keeps the strip in step
     * with the lists.
     */
    private void refreshView() {
        int i = 0;
        container.removeAllViews();
        if (albumlist != null && albumlist.size() > 0) {
            for (String malbum : albumlist) {
                View mview = View.inflate(this, R.layout.layout_imageview, null);
                ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                Glide.with(this).load(malbum).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(mphote);
                // The index counts across both lists and sets the page the pager opens on.
                final int finalI = i;
                Log.i("TTLS", "albumlist" + albumlist + "albumlist.size()" + albumlist.size());
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(CommitCourseReviewActivity.this, PhotoPagerActivity.class);
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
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
            final ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            // Selected photos are local paths, so they load through a file Uri rather than as a
            // plain string.
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this).load(uri).thumbnail(0.3f).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(phote);
            // A long press only reveals the delete icon and points its click at the confirmation
            // dialog for this path.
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
            // i continues from the album loop, so with no album images the first selected photo
            // opens at page 0.
            final int finalI = i;
            phote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CommitCourseReviewActivity.this, PhotoPagerActivity.class);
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
        // The add tile is appended last and gets no right margin.
        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsUtil.normal("selectedPhotos.size()=" + selectedPhotos.size());
                // Caps selection at four: with one photo chosen the picker allows three more, and
                // with four it refuses with a toast.
                if (selectedPhotos.size() >= 4) {
                    ToastUtil.DisplayToast(CommitCourseReviewActivity.this, "图片数量已达上限");
                    return;
                }

                PhotoPickerIntent intent = new PhotoPickerIntent(CommitCourseReviewActivity.this);
                intent.setPhotoCount(4 - selectedPhotos.size());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        container.addView(view);
    }

    /**
     * Asks for confirmation in a custom dialog; only OK removes the path and redraws the strip.
     */
    private void doDeletePhote(final String path) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View view = View.inflate(this, R.layout.dialog_middle_login, null);
        // 设置显示内容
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
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // remove(Object) drops only the first equal path, so a path picked twice loses one
                // copy per delete.
                selectedPhotos.remove(path);
                refreshView();
            }
        });

    }

    /**
     * Sizes the tile to its content and, when the flag is true, adds the horizontal_spacing
     * dimension as a right margin between tiles.
     */
    private void setPicParams(View view, boolean requirdRightMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (requirdRightMargin) {
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }

    /**
     * With no photos, submit runs at once with an empty list. Otherwise the upload callback
     * collects the returned URLs in the order given and then calls submit.
     */
    private void uploadImages() {
        LogsUtil.error("OrderEvaActivity.uploadImages");
        final List<String> picUrlList = new ArrayList<>();

        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            submit(picUrlList);
        } else {
            AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_SUBMISSION, this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    // Any other type counts as a failed upload: the dialog closes and a retry
                    // toast appears.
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
                        ToastUtil.DisplayToast(CommitCourseReviewActivity.this, "上传图片失败，请重试!");
                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and pager results are kept out so that browsing does not
        // add photos twice.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (requestCode != REQUEST_BROWSER_CODE && photos != null) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }

    @OnClick(R.id.confirm_Btn)
    public void confirm() {

        // An untouched bar reads 0.0 and is sent as "1". Otherwise the float is turned into text,
        // so 3.5 stars becomes "3.5" and 4 stars becomes "4.0".
        if (scoreRatinBar.getRating() == 0.0f) stars = "1";
        else stars = scoreRatinBar.getRating() + "";//得分
        // The text is trimmed, so input of only spaces counts as empty.
        content = contentEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(CommitCourseReviewActivity.this, "填写信息不能为空!");
        } else {
            int length = content.length();
            // Trial reviews need at least 15 characters after trimming and at least three photos;
            // a 14-character text stops here.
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
            // Checks the four-photo limit again at submit time.
            if (selectedPhotos.size() > 4) {
                ToastUtil.DisplayToast(CommitCourseReviewActivity.this, "图片最多4张,可长按删除多余图片!");
                return;
            }
            // The upload dialog stays up until getResult or the upload-failure branch closes it.
            showUploadDialog();
            // The upload starts off the main thread after a 100 ms pause; an interrupt during the
            // pause skips the upload.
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


    /**
     * 提交课时评价
     */
    private void submit(List<String> picList) {

        String picStr = "";

        // Joins the URLs with single spaces and no trailing space: ["a","b","c"] gives "a b c",
        // and an empty list gives "".
        for (int i = 0; i < picList.size(); i++) {

            if (i == picList.size() - 1) {
                picStr = picStr + picList.get(i);
            } else {
                picStr = picStr + picList.get(i) + " ";
            }

        }
        postCourseReviewWithPicture(mUser.getmId(), mUser.getmToken(), stars, m_oId, m_gId, content, picStr, speces);
    }


    /**
     * EventBus delivers this on the main thread. The success action tells other screens to refresh
     * their completed list, then returns RESULT_OK and finishes.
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
        // Closes the upload dialog for every response type, not only 201.
        super.getResult(result, type);
        closeUploadDialog();
        if (type == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    // Only code "000" shows the success dialog, whose event tag is the action
                    // onEventMainThread waits for; other codes show nothing here.
                    if (data.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_ORDER_EVALUATION_SUCCESS");
                    }
                }
            } catch (Exception e) {
                LogsUtil.error("Error=" + e.getMessage());
                ToastUtil.DisplayToast(CommitCourseReviewActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling into a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 过滤表情输入
     */
    private static InputFilter emojiFilter = new InputFilter() {
        // Matches characters in two supplementary emoji ranges and in the U+2600–U+27FF symbol
        // block.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            // Returning "" discards the whole inserted chunk, so pasting "ok😀" inserts nothing;
            // returning null keeps the input unchanged.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
}
