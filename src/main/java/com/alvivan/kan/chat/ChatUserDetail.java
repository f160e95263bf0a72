/*
 * Shows details for one chat partner, with actions to open their profile, block them or delete the
 * conversation. open() packs the partner's id, name, image value and follow and block statuses
 * into Intent extras. onCreate reads those extras back and fills the header and button labels. It
 * then creates the ChatPresenter and subscribes to its error and result LiveData. A Result whose
 * state is true posts a "conservation_delete" SuccessEvent and closes the screen. ChatListFragment
 * reloads its list on that event type. Every action first checks for a network connection.
 */
package com.alvivan.kan.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.chat.presenter.ChatPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.BaseConfirmDialog;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ChatUserDetail extends BaseActivity {


    /**
     * Intent extra keys shared by open() and onCreate; they are public, static and not final, so
     * they can be reassigned.
     */
    public static String USER_NAME="user_name";
    public static String USER_PROFILE_IMG="user_profile_img";
    public static String USER_ID="user_id";
    public static String USER_FOLLOW_STATUS="follow_status";
    public static String USER_BLOCK_STATUS="block_status";
    public ChatPresenter chatPresenter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.user_img)
    public CircleImageView user_img;
    @BindView(R.id.user_name)
    public TextView name;
    @BindView(R.id.block)
    public MaterialButton block;
    @BindView(R.id.delete)
    public MaterialButton delete;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an Activity.
     */
    public static void open(Context mContext, long user_id,String user_name,String user_image,int follow_status,int block_status){
        Intent intent = new Intent(mContext, ChatUserDetail.class);
        intent.putExtra(USER_ID,user_id);
        intent.putExtra(USER_NAME,user_name);
        intent.putExtra(USER_PROFILE_IMG,user_image);
        intent.putExtra(USER_FOLLOW_STATUS,follow_status);
        intent.putExtra(USER_BLOCK_STATUS,block_status);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public long user_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_user_detail_layout);
        ButterKnife.bind(this,this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp,this));

        // Missing numeric extras default to 0, which leaves the block button visible.
        user_id =getIntent().getLongExtra(USER_ID,0L);
        user_img_url = getIntent().getStringExtra(USER_PROFILE_IMG);
        user_name =getIntent().getStringExtra(USER_NAME);
        follow_status = getIntent().getIntExtra(USER_FOLLOW_STATUS,0);
        block_status = getIntent().getIntExtra(USER_BLOCK_STATUS,0);

        FontUtils.getObj().setEmbed(user_name,name,this);
        FontUtils.getObj().setEmbed(getString(R.string.conservation_info),title,this);
        // The image extra is parsed as a long id after trimming, so it must hold digits; a missing
        // extra or non-numeric text makes this line throw.
        FileUtils.loadUserPhotoById(user_img,Long.valueOf(user_img_url.trim()),this);
        FontUtils.getObj().setEmbed(getString(R.string.delete_conservation),delete,this);

        // For language "en" the block label reads label then name; for any other language the name
        // comes first.
        if (SessionManager.getObjectInstance(this).getLanguage().equals("en")){
            FontUtils.getObj().setEmbed(getString(R.string.block_user) +" "+ user_name,block,this);
        }else {
            FontUtils.getObj().setEmbed(user_name +" "+ getString(R.string.block_user),block,this);
        }


        // Any block status above zero hides the block button.
        block.setVisibility(block_status>0?View.GONE:View.VISIBLE);

        initPresenters();
        listenObservers();
    }

    /**
     * The view model is scoped to this activity, and initPresenter receives the activity as its
     * context.
     */
    private void initPresenters() {
        chatPresenter = ViewModelProviders.of(this).get(ChatPresenter.class);
        chatPresenter.initPresenter(this);
    }
    public int follow_status;
    public int block_status;
    public String user_img_url;
    public String user_name;

    private void listenObservers() {
        chatPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError != null) {
                    // The two error descriptions are matched case-insensitively; any other
                    // description shows nothing.
                    if (postError.getError_desc().equalsIgnoreCase("CONSERVATION_DELETE_ERROR")){
                        MessageUtil.showShortMsg("Conservation delete error",ChatUserDetail.this);
                    }else if (postError.getError_desc().equalsIgnoreCase("BLOCK_ERROR")){
                        MessageUtil.showShortMsg("Block user error",ChatUserDetail.this);
                    }
                }
            }
        });
        chatPresenter.getRessult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // A successful result notifies listeners to reload and then closes the screen.
                if (result !=null && result.isState()){
                    EventBus.getDefault().post(new NDMEvent.SuccessEvent("conservation_delete"));
                    ChatUserDetail.this.finish();
                }
            }
        });
    }

    /**
     * Every menu item, not only the home arrow, is treated as going back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.user_img)
    public void ProfileClick() {
        if (UtilHttp.isNetwork(this)){
            ProfileActivity.open(this,user_id,user_name,follow_status);
        }else {
            MessageUtil.showShortMsg("Internet Connection Lost!",this);
        }
    }

    @OnClick(R.id.block)
    public void blockClick() {
        if (UtilHttp.isNetwork(this)) {
            chatPresenter.blockMessage(SessionManager.getObjectInstance(this).getUserDetails().getId(), user_id);
        } else {
            MessageUtil.showShortMsg("Internet Connection Lost!", this);
        }
    }

    @OnClick(R.id.delete)
    public void onDelete() {
        if (UtilHttp.isNetwork(this)) {
            // The delete request is sent only after the user confirms in the dialog; the no button
            // does nothing here.
            BaseConfirmDialog.show(getString(R.string.delete_post_sure), getString(R.string.do_you_want_delete_post), getString(R.string.yes), getString(R.string.no), this, new BaseConfirmDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick() {
                    chatPresenter.deleteConservation(SessionManager.getObjectInstance(ChatUserDetail.this).getUserDetails().getId(),user_id,ChatUserDetail.this);
                }
            });
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }
}
