/*
 * Screen for creating or editing a topic. The user enters an English and a Myanmar name and picks
 * an image, which is cropped with UCrop and kept as selectUri; DashboardPresenter.createTopics
 * then sends both. When the screen is opened through getIntent with a TopicData, onCreate fills
 * the fields and topic_id, and setBind fetches the existing image with Glide and stores it as a
 * Uri, so an edit can be resubmitted without a new pick. Gallery, permission and crop results
 * arrive through onRequestPermissionsResult and onActivityResult. A successful result posts a
 * reload event and closes the screen; an error dismisses the progress dialog and may show a
 * message.
 */
package com.alvivan.kan.dashboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.topic.TopicCreateObj;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.utils.AndroidPermissions;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;

public class CreateTopic extends BaseActivity {
    /**
     * Request code for the gallery pick; onActivityResult routes a result with this code to
     * cropImage.
     */
    public static final int REQUEST_GALLERY = 11;
    public static String TOPIC_DATA = "TOPIC_DATA";
    /**
     * Zero means a new topic; onCreate replaces it with the id of a passed TopicData.
     */
    public long topic_id=0;
    public ProgressDialog progressDialog;

    @BindView(R.id.btn_continue)
    public MaterialButton btn_continue;

    @BindView(R.id.profile)
    public CircleImageView profile;

    @BindView(R.id.edit_profile)
    public TextView edit_profile;

    @BindView(R.id.t_name)
    public TextView t_name;

    @BindView(R.id.v_name)
    public EditText v_name;

    @BindView(R.id.t_name_mm)
    public TextView t_name_mm;

    @BindView(R.id.v_name_mm)
    public EditText v_name_mm;

    /**
     * Crop settings read by cropImage: a 1:1 aspect ratio is enforced, quality 80 is passed as the
     * UCrop compression level, and the 1000 px bounds apply only while setBitmapMaxWidthHeight is
     * true.
     */
    public boolean lockAspectRatio = true;
    public boolean setBitmapMaxWidthHeight = false;
    public int ASPECT_RATIO_X = 1;
    public int ASPECT_RATIO_Y = 1;
    public int bitmapMaxWidth = 1000;
    public int bitmapMaxHeight = 1000;
    public int IMAGE_COMPRESSION = 80;

    public Uri selectUri;
    public DashboardPresenter dashboardPresenter;
    public TopicData topicData;

    @OnClick(R.id.btn_continue)
    public void onContinueClick() {


        // Proceeds only when the English name is not blank and an image Uri is set; the Myanmar
        // name may be empty. Otherwise the tap does nothing.
        if(v_name.getText().toString().trim().length()>0 && selectUri!=null) {
            TopicCreateObj t = new TopicCreateObj();
            t.setId(topic_id);
            // When MDetect reports that the device is not Unicode, the typed text goes through
            // Rabbit.zg2uni before it is sent; on Unicode devices it is sent as typed.
            t.setTopic_name_eng(MDetect.INSTANCE.isUnicode() ? v_name.getText().toString().trim() : Rabbit.zg2uni(v_name.getText().toString().trim()));
            t.setTopic_name_mm(MDetect.INSTANCE.isUnicode() ? v_name_mm.getText().toString().trim() : Rabbit.zg2uni(v_name_mm.getText().toString().trim()));

            if (UtilHttp.isNetwork(this)) {
                // The dialog cannot be cancelled, so it stays up until one of the observers in
                // listenObservers dismisses it.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(MDetect.INSTANCE.isUnicode()?getResources().getString(R.string.progress_text):Rabbit.uni2zg(getResources().getString(R.string.progress_text)));
                progressDialog.setTitle("");
                progressDialog.setCancelable(false);
                progressDialog.show();
                dashboardPresenter.createTopics(t, selectUri);
            } else {
                MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
            }


        }
    }

    @OnClick(R.id.edit_profile)
    public void onEditClick() {
        // When checkPermission returns false, the gallery is opened later from
        // onRequestPermissionsResult after a successful grant.
        if (AndroidPermissions.checkPermission(this, AndroidPermissions.EXTERNAL_STORAGE_PERMISSION)) {
            FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
        }
    }

    /**
     * Builds the launch Intent for editing; the topic travels as a Serializable extra under
     * TOPIC_DATA, which onCreate reads back.
     */
    public static Intent getIntent(Context context,TopicData topicData){
        Intent i=new Intent(context,CreateTopic.class);
        Bundle b=new Bundle();
        b.putSerializable(TOPIC_DATA,topicData);
        i.putExtras(b);
        return i;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_topic_layout);
        ButterKnife.bind(this, this);
        profile.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ndm_person, this));
        FontUtils.getObj().setEmbed(getString(R.string.continue_go), btn_continue, this);
        FontUtils.getObj().setEmbed(getString(R.string.add_image), edit_profile, this);
        FontUtils.getObj().setEmbed(getString(R.string.topic_name_eng), t_name, this);
        FontUtils.getObj().setEmbed(getString(R.string.topic_name_mm), t_name_mm, this);
        UtilGeneral.clearCache(this);

        // Extras exist only when the screen is launched through getIntent; open() passes none, so
        // topic_id stays 0 and the fields stay empty.
        Bundle b=getIntent().getExtras();
        if (b!=null){
            topicData=(TopicData) b.getSerializable(TOPIC_DATA);
            if (topicData!=null){
                topic_id=topicData.getId();
                setBind(topicData.getMm_name(),topicData.getEng_name(),topicData.getId());
            }
        }

        // Observers are attached only after the presenter has been obtained and initialised.
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(this);
        listenObservers();
    }

    /**
     * Shows the Myanmar name, converted with Rabbit.uni2zg on non-Unicode devices, and the English
     * name as stored. With a non-zero id it loads the topic's current image from the server. When
     * the bitmap arrives it is written out through FileUtils and the resulting Uri goes into
     * selectUri, so onContinueClick accepts the edit without a new pick.
     */
    public void setBind(String mm,String eng, final long id) {

        v_name_mm.setText(MDetect.INSTANCE.isUnicode() ? mm : Rabbit.uni2zg(mm));
        v_name.setText(eng);

        if(id!=0) {
            Glide.with(this)
                    .asBitmap()
                    .load("http://cloud.media.example:8080/v1/load_image/photo/" + id)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@io.reactivex.annotations.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            MyPhoto temp = new MyPhoto("bind", resource, "http://cloud.media.example:8080/v1/load_image/photo/" + id, 1);
                            selectUri = FileUtils.getInstance().getImageUriData(CreateTopic.this, temp.getImgBitmap());
                            profile.setImageBitmap(temp.getImgBitmap());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /* this method will return after completion of permission dailog*/
        if (AndroidPermissions.isSuccessRequestPermission(requestCode, permissions, grantResults)) {
            if (permissions.length != 0) {
                /* means it has read external storage permission */
                if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    FileUtils.getInstance().openGallery(this, REQUEST_GALLERY);
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Gallery picks go to the cropper, and a finished crop goes to handleUCropResult. A
        // cancelled or unmatched result shows the "Cancel" toast and leaves selectUri unchanged.
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK)
                    cropImage(data.getData());
                else
                    setResultCancelled();
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    handleUCropResult(data);
                } else {
                    setResultCancelled();
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                setResultCancelled();
                break;
            default:
                setResultCancelled();
                break;
        }

    }

    /**
     * The crop output goes to the app cache dir under a name built by toFileName from the source's
     * display name, so a picked "photo.jpg" is written to cache/photo.jpg.
     */
    private void cropImage(Uri sourceUri) {
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), toFileName(queryName(getContentResolver(), sourceUri))));

        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(IMAGE_COMPRESSION);

        // applying UI theme
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        if (lockAspectRatio)
            options.withAspectRatio(ASPECT_RATIO_X, ASPECT_RATIO_Y);
        if (setBitmapMaxWidthHeight)
            options.withMaxResultSize(bitmapMaxWidth, bitmapMaxHeight);
        // UCrop runs in its own activity and reports back through onActivityResult with
        // UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, outputUri)
                .withOptions(options)
                .start(CreateTopic.this);
    }

    private void listenObservers() {
        // Any result dismisses the dialog. Only a non-null result with state true posts the
        // topic_reload event, deletes the FileUtils directory and finishes the screen; a false
        // result leaves the screen open with the entered data.
        dashboardPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if(result!=null && result.isState()) {
                    EventBus.getDefault().post(new NDMEvent.SuccessEvent("topic_reload"));
                    FileUtils.deleteDirectory(CreateTopic.this);
                    CreateTopic.this.finish();
                }
            }
        });

        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (postError != null) {
                    // Only TOPIC_CREATE_ERROR, compared ignoring case, shows a message; any other
                    // error only dismisses the dialog.
                    if ("TOPIC_CREATE_ERROR".equalsIgnoreCase(postError.getError_desc())) {
                        MessageUtil.showShortMsg("Upload Error", CreateTopic.this);
                    }
                }
            }
        });
    }

    /**
     * Returns the DISPLAY_NAME of the first row, or an empty string when there is no cursor, no
     * such column, no row or a null name. The finally block closes the cursor on every path after
     * the query.
     */
    public static String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor = resolver.query(uri, null, null, null, null);
        if (returnCursor == null) {
            return "";
        }
        try {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex < 0 || !returnCursor.moveToFirst()) {
                return "";
            }
            String name = returnCursor.getString(nameIndex);
            return name == null ? "" : name;
        } finally {
            returnCursor.close();
        }
    }

    /**
     * Keeps only the last path segment after backslashes become slashes, so "dir\pic.png" becomes
     * "pic.png". An empty result, "." or ".." falls back to the current time in milliseconds as
     * the name.
     */
    private static String toFileName(String displayName) {
        String name = new File(displayName.replace('\\', '/')).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = String.valueOf(System.currentTimeMillis());
        }
        return name;
    }

    /**
     * A null Intent counts as cancelled; otherwise the cropped output Uri becomes the selected
     * image.
     */
    private void handleUCropResult(Intent data) {
        if (data == null) {
            setResultCancelled();
            return;
        }

        final Uri resultUri = UCrop.getOutput(data);

        setResultOk(resultUri);

    }


    private void setResultCancelled() {
        MessageUtil.showShortMsg("Cancel", this);
    }

    /**
     * onContinueClick sends selectUri, so a finished crop replaces any image loaded by setBind.
     */
    private void setResultOk(Uri uri) {
        selectUri = uri;
        profile.setImageURI(uri);
    }


    /**
     * Starts the screen without extras, so it begins as a new topic; FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context launch it.
     */
    public static void open(Context activity) {
        Intent intent = new Intent(activity, CreateTopic.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
