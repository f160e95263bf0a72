/*
 * Renders one post as a list item for four feeds (home, liked, profile and topic), each with its
 * own bind method. ButterKnife attaches the child views in onFinishInflate, so a bind method can
 * only run after the view has been inflated from its layout. Each bind method records postId,
 * userID, postTitle and sourceType in fields, then fills in the header, text, date and time,
 * photos, counters and quoted parent post, and sets click handlers. Later clicks read those fields
 * to open the detail screen, photo viewer, profile or share callback. Most handlers first check
 * SessionManager login and otherwise open AlertActivity.
 */
package com.alvivan.kan.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.general.entity.likepost.LikedPost;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.profilepost.ProfilePost;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.topic.TopicPost;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontConverter;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.CommentView;
import com.alvivan.kan.general.view.LikeView;
import com.alvivan.kan.general.view.ShareView;
import com.alvivan.kan.photoviewer.PhotoViewer;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.postdetail.PostDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class PostItemView extends LinearLayout {
    @BindView(R.id.card)
    public CardView card;

    @BindView(R.id.item_layout)
    public LinearLayout item_layout;
    @BindView(R.id.text_content)
    public TextView textContent;
    @BindView(R.id.post_time)
    public TextView postTime;
    @BindView(R.id.post_date)
    public TextView postDate;
    @BindView(R.id.like_view)
    public LikeView likeView;
    @BindView(R.id.comment_view)
    public CommentView commentView;
    @BindView(R.id.share_view)
    public ShareView shareView;
    @BindView(R.id.more)
    public MaterialButton more;
    @BindView(R.id.more_photo)
    public MaterialButton more_photo;
    @BindView(R.id.user_photo)
    public de.hdodenhof.circleimageview.CircleImageView profleImage;
    @BindView(R.id.user_display_name)
    public TextView userDisplayName;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.blue_mark_icon)
    public ImageView blue_mark_icon;

    /**
     * postId and userID are copied from whichever post was bound last. gotoDetail,
     * onNewsPhotoClick, the share handlers and the photo grids in loadPhotoView read them later,
     * so a rebind redirects all of those actions to the new post.
     */
    public long postId;
    public long userID;
    /**
     * Kept from the constructor and used for the font helpers, session lookups, toasts and layout
     * inflation throughout the bind methods.
     */
    public Context context;

    /**
     * Replaced on every bind. The share click handlers call it with the post id, a feed name and
     * the action "share".
     */
    public onShowReplyView onShowReplyView;

    /**
     * Set to "home", "like", "profile" or StaticConstant.topic by the bind methods, then passed to
     * PostDetail.open by gotoDetail, so the detail screen learns which feed the item came from.
     */
    public String sourceType;

    @BindView(R.id.photo_layout)
    public RelativeLayout photo_layout;
    @BindView(R.id.photo_holder)
    public LinearLayout photo_holder;
    @BindView(R.id.news_photo)
    public ImageView newsPhoto;

    /**
     * Each constructor only stores the context. The child views do not exist yet at this point;
     * they are attached later in onFinishInflate.
     */
    public PostItemView(Context context) {
        super(context);
        this.context = context;
    }

    public PostItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PostItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Full post text from the last bind. showShortPostDesc and onTextClick compare its length with
     * 200, so it must be assigned before showShortPostDesc runs in each bind method.
     */
    public String postTitle;
    @BindView(R.id.messi_user_name)
    public TextView messi_username;
    @BindView(R.id.messi_profile)
    public CircleImageView messi_profile;
    @BindView(R.id.messi_photo)
    public ImageView messi_photo;
    @BindView(R.id.messi_text)
    public TextView messi_text;
    @BindView(R.id.messi_name)
    public TextView messi_name;
    /**
     * Card for the quoted parent post. It is shown only when the bound data carries at least one
     * ParentPost.
     */
    @BindView(R.id.mess_card)
    public LinearLayout mess_card;
    @BindView(R.id.no_post_desc)
    public TextView no_post_desc;
    @BindView(R.id.no_post_title)
    public TextView no_post_title;
    /**
     * Placeholder card, shown when the post names a parent (parent_id above 0) but no parent post
     * came with the data.
     */
    @BindView(R.id.no_post_card)
    public LinearLayout no_post_card;
    @BindView(R.id.lock)
    public ImageView lock;

    /**
     * Fills the item from a home-feed PostOffline. Field assignments come first because
     * showShortPostDesc, loadPhotoView and the click handlers depend on postTitle, postId and
     * userID. The view is reused, so each visibility is set in both directions rather than assumed
     * from the layout defaults. position is not read.
     */
    public void bindData(PostOffline data, MoreActionInterface moreAction,
                         ProfileClickInterface profileClick, int position,
                         PostItemView.onShowReplyView onShowReplyView) {
        this.onShowReplyView = onShowReplyView;
        // This is the feed name gotoDetail passes on when the item, text or comment counter is
        // tapped.
        this.sourceType = "home";
        Post post = data.getPost();
        this.postId = post.getId();
        this.userID = post.getUserID();

        // Must run before showShortPostDesc(flag) below, which measures and renders postTitle.
        this.postTitle = post.getPost_content();
        List<Attachments> photos = data.getAttachments();
        FileUtils.loadUserPhotoById(profleImage,
                post.getUser_profile_id(), this.context);
        // An empty display name falls back to the literal "Unknown User". The quoted parent
        // further down uses the R.string.unknown_user resource instead.
        FontUtils.getObj().setEmbed(post.getUser_displayName().isEmpty() ? "Unknown User" : post.getUser_displayName(), userDisplayName, context);
        FontUtils.getObj().setEmbed("@" + post.getUsername(), userName, context);
        // The "@" prefix is always written, so with an empty username the view would show a lone
        // "@". Hiding it on length 0 avoids that.
        this.userName.setVisibility(post.getUsername().length() == 0 ? GONE : VISIBLE);
        // flag is not reset by binding, so if this view was expanded for an earlier post it
        // renders the new post's text fully expanded too.
        showShortPostDesc(flag);
        this.textContent.setVisibility(post.getPost_content().length() == 0 ? GONE : VISIBLE);
        // Only a comment_status of exactly 1 enables the comment counter. Any other value, such as
        // 0 or 2, disables it.
        this.commentView.setEnabled(post.getComment_status() == 1);
        // Either branch sets the tick's visibility, so a reused view never keeps a tick from a
        // previously bound verified post.
        if (post.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        } else {
            blue_mark_icon.setVisibility(GONE);
        }
        // loadPhotoView passes userID and postId to the grid views, which is why it is called
        // after those fields are set above.
        loadPhotoView(photos);
        // Only the language code "en" gets the raw date and time strings. Every other language
        // goes through digit and month conversion and the embedded font.
        if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
            postDate.setText(FileUtils.changeOnlyDatePost(post.getPost_date()));
            postTime.setText(post.getPost_time());
        } else {
            // The formatted date is converted in two steps: month names are converted first, then
            // digits, and the result is rendered through setEmbed.
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
                    FontConverter.convertUniMonths(
                            FileUtils.changeOnlyDatePost(post.getPost_date()))), postDate, context);
            // The time is expected as two space-separated parts, for example "09:15 PM" splits
            // into "09:15" and "PM", converted separately and rejoined with a space. A null, blank
            // or differently shaped value such as "09:15" leaves postTime with whatever text it
            // already had.
            if (post.getPost_time() != null && !post.getPost_time().trim().equalsIgnoreCase("")) {
                String[] times = post.getPost_time().split(" ");
                if (times.length == 2) {
                    FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(times[0]) + " " + FontUtils.convertAMPM(times[1]), postTime, context);
                }
            }
        }
        // The three counters get the same identity fields (id, content, type, author id, display
        // name) plus their own status and count, so each can act on the post without going back to
        // this view.
        likeView.bind(post.getLike_status(),
                post.getLike_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());

        commentView.bind(post.getComment_status(),
                post.getComment_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        shareView.bind(post.getShare_status(),
                post.getShare_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        // Example: parent_id 15 with an empty parents list shows the placeholder with the lock
        // icon. parent_id 0, or any post whose parent was delivered, hides it.
        if (data.getParents().size() > 0 || post.getParent_id() <= 0) {
            no_post_card.setVisibility(GONE);
        } else {
            no_post_card.setVisibility(VISIBLE);
            FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
            FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
            lock.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
        }
        // Only the first entry of the parents list is displayed; any further entries are ignored.
        if (data.getParents().size() > 0) {
            mess_card.setVisibility(VISIBLE);
            final ParentPost parent = data.getParents().get(0);
            // An empty parent display name, compared case-insensitively with "", shows the
            // localized unknown-user string.
            FontUtils.getObj().setEmbed(parent.getUser_displayName().equalsIgnoreCase("") ? context.getString(R.string.unknown_user) : parent.getUser_displayName(), messi_name, context);
            FontUtils.getObj().setEmbed(parent.getPost_content(), messi_text, context);
            FontUtils.getObj().setEmbed("@" + parent.getUsername(), messi_username, context);
            messi_username.setVisibility(parent.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
            FileUtils.loadUserPhotoById(messi_profile, parent.getProfile_photo_id(), getContext());
            // The photo is shown based on whether photo_path is empty, but it is loaded by
            // photo_id, so both fields need to agree.
            if (!parent.getPhoto_path().equalsIgnoreCase("")) {
                messi_photo.setVisibility(VISIBLE);
                FileUtils.loadPhotoById(messi_photo, parent.getPhoto_id() + "", getContext());
            } else {
                messi_photo.setVisibility(GONE);
            }

            // Tapping the quoted post opens the parent's own detail screen, not this post's,
            // passing true and "home" whatever feed this item belongs to. A missing network shows
            // the connection-lost message instead.
            mess_card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                        if (UtilHttp.isNetwork(context)) {
                            PostDetail.open(
                                    context,
                                    parent.getId(),
                                    true,
                                    parent.getPost_content(),
                                    "home");
                        } else {
                            MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                        }
                    } else {
                        AlertActivity.open(context, "comment");
                    }
                }
            });

        } else {
            mess_card.setVisibility(GONE);
        }
        // The more menu is not gated by the login check. It passes the post's save, follow, deep link
        // and comment state straight to the MoreActionInterface.
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAction.onShowMoreDialog(post.getUserID(),
                        post.getId(),
                        post.getSave_status(),
                        post.getFollowStatus(),
                        post.getDeepLink(),
                        post.getComment_status());
            }
        });
        // Tapping the avatar requires both a login and a network connection before the
        // ProfileClickInterface is told about the author and the follow status.
        profleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        // Behaves exactly like the avatar handler above, so both parts of the header lead to the
        // same profile action.
        userDisplayName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        // openDetail ends in gotoDetail, which checks login again and opens the detail screen with
        // this view's postId and sourceType.
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    openDetail(PostItemView.this);
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        // Reads the postId field rather than the local post, and names the feed with the literal
        // "home" rather than the sourceType field.
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    onShowReplyView.showReplyView(postId, "home", "share");
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        // Returning true consumes the long press, so the text's click handler (onTextClick) does
        // not also fire when the finger is lifted.
        textContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Blank content copies nothing. Otherwise the text is copied as is when MDetect
                // reports Unicode, or after Rabbit.uni2zg when it does not.
                if (!UtilGeneral.isBlank(post.getPost_content())) {
                    UtilGeneral.copyText(
                            MDetect.INSTANCE.isUnicode() ?
                                    post.getPost_content() :
                                    Rabbit.uni2zg(post.getPost_content())
                            , "Post"
                            , context);
                }
                return true;
            }
        });

    }

    /**
     * Same rendering and handlers as bindData, built from a LikedPostOffline. The differences are
     * the feed name "like", passed to gotoDetail and the share callback, and the way the verified
     * tick is reset.
     */
    public void bindLikedPostData(LikedPostOffline data, MoreActionInterface moreAction,
                                  ProfileClickInterface profileClick, int position,
                                  PostItemView.onShowReplyView onShowReplyView) {
        this.onShowReplyView = onShowReplyView;
        this.sourceType = "like";
        LikedPost post = data.getPost();
        // The tick is hidden before the verify check, and the check below only ever shows it. A
        // reused view therefore starts without a tick.
        blue_mark_icon.setVisibility(GONE);
        this.postId = post.getId();
        this.userID = post.getUserID();

        // As in bindData, postTitle has to be in place before showShortPostDesc reads it a few
        // lines down.
        this.postTitle = post.getPost_content();
        List<Attachments> photos = data.getAttachments();
        FileUtils.loadUserPhotoById(profleImage,
                post.getUser_profile_id(), this.context);
        FontUtils.getObj().setEmbed(post.getUser_displayName().isEmpty() ? "Unknown User" : post.getUser_displayName(), userDisplayName, context);
        FontUtils.getObj().setEmbed("@" + post.getUsername(), userName, context);
        this.userName.setVisibility(post.getUsername().length() == 0 ? GONE : VISIBLE);
        showShortPostDesc(flag);
        this.textContent.setVisibility(post.getPost_content().length() == 0 ? GONE : VISIBLE);
        this.commentView.setEnabled(post.getComment_status() == 1);
        if (post.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        }
        // Called after postId and userID are updated, because the photo grids read those fields.
        loadPhotoView(photos);
        if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
            postDate.setText(FileUtils.changeOnlyDatePost(post.getPost_date()));
            postTime.setText(post.getPost_time());
        } else {
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
                    FontConverter.convertUniMonths(
                            FileUtils.changeOnlyDatePost(post.getPost_date()))), postDate, context);
            // Times that do not split into exactly two parts leave the previous postTime text in
            // place.
            if (post.getPost_time() != null && !post.getPost_time().trim().equalsIgnoreCase("")) {
                String[] times = post.getPost_time().split(" ");
                if (times.length == 2) {
                    FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(times[0]) + " " + FontUtils.convertAMPM(times[1]), postTime, context);
                }
            }
        }
        likeView.bind(post.getLike_status(),
                post.getLike_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());

        commentView.bind(post.getComment_status(),
                post.getComment_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        shareView.bind(post.getShare_status(),
                post.getShare_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        // The placeholder appears only for a post that names a parent (parent_id above 0) but
        // arrives with an empty parents list.
        if (data.getParents().size() > 0 || post.getParent_id() <= 0) {
            no_post_card.setVisibility(GONE);
        } else {
            no_post_card.setVisibility(VISIBLE);
            FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
            FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
            lock.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
        }
        if (data.getParents().size() > 0) {
            mess_card.setVisibility(VISIBLE);
            final ParentPost parent = data.getParents().get(0);
            FontUtils.getObj().setEmbed(parent.getUser_displayName().equalsIgnoreCase("") ? context.getString(R.string.unknown_user) : parent.getUser_displayName(), messi_name, context);
            FontUtils.getObj().setEmbed(parent.getPost_content(), messi_text, context);
            FontUtils.getObj().setEmbed("@" + parent.getUsername(), messi_username, context);
            messi_username.setVisibility(parent.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
            FileUtils.loadUserPhotoById(messi_profile, parent.getProfile_photo_id(), getContext());
            if (!parent.getPhoto_path().equalsIgnoreCase("")) {
                messi_photo.setVisibility(VISIBLE);
                FileUtils.loadPhotoById(messi_photo, parent.getPhoto_id() + "", getContext());
            } else {
                messi_photo.setVisibility(GONE);
            }

            // Opens the parent post with source "home" even though this item was bound from the
            // liked feed.
            mess_card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                        if (UtilHttp.isNetwork(context)) {
                            PostDetail.open(
                                    context,
                                    parent.getId(),
                                    true,
                                    parent.getPost_content(),
                                    "home");
                        } else {
                            MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                        }
                    } else {
                        AlertActivity.open(context, "comment");
                    }
                }
            });

        } else {
            mess_card.setVisibility(GONE);
        }
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAction.onShowMoreDialog(post.getUserID(),
                        post.getId(),
                        post.getSave_status(),
                        post.getFollowStatus(),
                        post.getDeepLink(),
                        post.getComment_status());
            }
        });
        // The profile handlers check login and then network, the same as in the home-feed binding.
        profleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        userDisplayName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        // Goes through gotoDetail, so the detail screen receives "like" as its source.
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    openDetail(PostItemView.this);
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        // The share callback is told "like" as the feed for this post.
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    onShowReplyView.showReplyView(postId, "like", "share");
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        // The copy honours the same MDetect check, so the clipboard gets text in the encoding the
        // device renders.
        textContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UtilGeneral.isBlank(post.getPost_content())) {
                    UtilGeneral.copyText(
                            MDetect.INSTANCE.isUnicode() ?
                                    post.getPost_content() :
                                    Rabbit.uni2zg(post.getPost_content())
                            , "Post"
                            , context);
                }
                return true;
            }
        });
    }

    /**
     * Profile-feed variant of the same binding, built from ProfilePostOffline. The feed name
     * "profile" reaches both gotoDetail and the share callback.
     */
    public void bindProfileData(ProfilePostOffline data, MoreActionInterface moreAction,
                                ProfileClickInterface profileClick, int position,
                                PostItemView.onShowReplyView onShowReplyView) {
        this.onShowReplyView = onShowReplyView;
        this.sourceType = "profile";
        ProfilePost post = data.getPost();
        // The tick is hidden first and only shown again below when verify_status is 1.
        blue_mark_icon.setVisibility(GONE);
        this.postId = post.getId();
        this.userID = post.getUserID();

        this.postTitle = post.getPost_content();
        List<Attachments> photos = data.getAttachments();
        FileUtils.loadUserPhotoById(profleImage,
                post.getUser_profile_id(), this.context);
        FontUtils.getObj().setEmbed(post.getUser_displayName().isEmpty() ? "Unknown User" : post.getUser_displayName(), userDisplayName, context);
        FontUtils.getObj().setEmbed("@" + post.getUsername(), userName, context);
        this.userName.setVisibility(post.getUsername().length() == 0 ? GONE : VISIBLE);
        // postTitle was set just above, which this call needs before it measures the text length.
        showShortPostDesc(flag);
        this.textContent.setVisibility(post.getPost_content().length() == 0 ? GONE : VISIBLE);
        this.commentView.setEnabled(post.getComment_status() == 1);
        if (post.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        }
        // The grids receive the userID and postId stored a few lines earlier.
        loadPhotoView(photos);
        if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
            postDate.setText(FileUtils.changeOnlyDatePost(post.getPost_date()));
            postTime.setText(post.getPost_time());
        } else {
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
                    FontConverter.convertUniMonths(
                            FileUtils.changeOnlyDatePost(post.getPost_date()))), postDate, context);
            // Non-English time strings are rewritten only when they split into exactly two parts.
            if (post.getPost_time() != null && !post.getPost_time().trim().equalsIgnoreCase("")) {
                String[] times = post.getPost_time().split(" ");
                if (times.length == 2) {
                    FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(times[0]) + " " + FontUtils.convertAMPM(times[1]), postTime, context);
                }
            }
        }
        likeView.bind(post.getLike_status(),
                post.getLike_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());

        commentView.bind(post.getComment_status(),
                post.getComment_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        shareView.bind(post.getShare_status(),
                post.getShare_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        // Example: parent_id 0 hides the placeholder, as does any post with a delivered parent.
        if (data.getParents().size() > 0 || post.getParent_id() <= 0) {
            no_post_card.setVisibility(GONE);
        } else {
            no_post_card.setVisibility(VISIBLE);
            FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
            FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
            lock.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
        }
        if (data.getParents().size() > 0) {
            mess_card.setVisibility(VISIBLE);
            final ParentPost parent = data.getParents().get(0);
            FontUtils.getObj().setEmbed(parent.getUser_displayName().equalsIgnoreCase("") ? context.getString(R.string.unknown_user) : parent.getUser_displayName(), messi_name, context);
            FontUtils.getObj().setEmbed(parent.getPost_content(), messi_text, context);
            FontUtils.getObj().setEmbed("@" + parent.getUsername(), messi_username, context);
            messi_username.setVisibility(parent.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
            FileUtils.loadUserPhotoById(messi_profile, parent.getProfile_photo_id(), getContext());
            if (!parent.getPhoto_path().equalsIgnoreCase("")) {
                messi_photo.setVisibility(VISIBLE);
                FileUtils.loadPhotoById(messi_photo, parent.getPhoto_id() + "", getContext());
            } else {
                messi_photo.setVisibility(GONE);
            }

            // The parent's detail screen is opened with source "home" here as well.
            mess_card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                        if (UtilHttp.isNetwork(context)) {
                            PostDetail.open(
                                    context,
                                    parent.getId(),
                                    true,
                                    parent.getPost_content(),
                                    "home");
                        } else {
                            MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                        }
                    } else {
                        AlertActivity.open(context, "comment");
                    }
                }
            });

        } else {
            mess_card.setVisibility(GONE);
        }
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAction.onShowMoreDialog(post.getUserID(),
                        post.getId(),
                        post.getSave_status(),
                        post.getFollowStatus(),
                        post.getDeepLink(),
                        post.getComment_status());
            }
        });
        // Login is checked first, so offline users who are logged out see the login alert rather
        // than the connection message.
        profleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        userDisplayName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        // Detail opens with sourceType "profile".
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    openDetail(PostItemView.this);
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        // Shares report "profile" as the feed.
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    onShowReplyView.showReplyView(postId, "profile", "share");
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        textContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UtilGeneral.isBlank(post.getPost_content())) {
                    UtilGeneral.copyText(
                            MDetect.INSTANCE.isUnicode() ?
                                    post.getPost_content() :
                                    Rabbit.uni2zg(post.getPost_content())
                            , "Post"
                            , context);
                }
                return true;
            }
        });
    }

    /**
     * Topic-feed variant, built from TopicPostOffline. The feed name comes from
     * StaticConstant.topic rather than a literal, and is used by both gotoDetail and the share
     * callback.
     */
    public void bindTopicPostData(TopicPostOffline data, MoreActionInterface moreAction,
                                  ProfileClickInterface profileClick, int position,
                                  PostItemView.onShowReplyView onShowReplyView) {
        this.onShowReplyView = onShowReplyView;
        this.sourceType = StaticConstant.topic;
        TopicPost post = data.getPost();
        // The tick starts hidden and is only shown again below when verify_status is 1.
        blue_mark_icon.setVisibility(GONE);
        this.postId = post.getId();
        this.userID = post.getUserID();

        this.postTitle = post.getPost_content();
        List<Attachments> photos = data.getAttachments();
        FileUtils.loadUserPhotoById(profleImage,
                post.getUser_profile_id(), this.context);
        FontUtils.getObj().setEmbed(post.getUser_displayName().isEmpty() ? "Unknown User" : post.getUser_displayName(), userDisplayName, context);
        FontUtils.getObj().setEmbed("@" + post.getUsername(), userName, context);
        this.userName.setVisibility(post.getUsername().length() == 0 ? GONE : VISIBLE);
        // Depends on postTitle having been set two lines above.
        showShortPostDesc(flag);
        this.textContent.setVisibility(post.getPost_content().length() == 0 ? GONE : VISIBLE);
        this.commentView.setEnabled(post.getComment_status() == 1);
        if (post.getVerify_status() == 1) {
            blue_mark_icon.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
            blue_mark_icon.setVisibility(VISIBLE);
        }
        // Placed after the postId and userID assignments that the grid views read.
        loadPhotoView(photos);
        if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
            postDate.setText(FileUtils.changeOnlyDatePost(post.getPost_date()));
            postTime.setText(post.getPost_time());
        } else {
            FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
                    FontConverter.convertUniMonths(
                            FileUtils.changeOnlyDatePost(post.getPost_date()))), postDate, context);
            // A time without exactly one space-separated suffix keeps whatever postTime showed
            // before.
            if (post.getPost_time() != null && !post.getPost_time().trim().equalsIgnoreCase("")) {
                String[] times = post.getPost_time().split(" ");
                if (times.length == 2) {
                    FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(times[0]) + " " + FontUtils.convertAMPM(times[1]), postTime, context);
                }
            }
        }
        likeView.bind(post.getLike_status(),
                post.getLike_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());

        commentView.bind(post.getComment_status(),
                post.getComment_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        shareView.bind(post.getShare_status(),
                post.getShare_count(),
                post.getId(),
                post.getPost_content(),
                post.getPost_type(),
                post.getUserID(),
                post.getUser_displayName());
        // The placeholder is shown only for a post that has a parent id but no parent post in the
        // data.
        if (data.getParents().size() > 0 || post.getParent_id() <= 0) {
            no_post_card.setVisibility(GONE);
        } else {
            no_post_card.setVisibility(VISIBLE);
            FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
            FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
            lock.setImageDrawable(
                    FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
        }
        if (data.getParents().size() > 0) {
            mess_card.setVisibility(VISIBLE);
            final ParentPost parent = data.getParents().get(0);
            FontUtils.getObj().setEmbed(parent.getUser_displayName().equalsIgnoreCase("") ? context.getString(R.string.unknown_user) : parent.getUser_displayName(), messi_name, context);
            FontUtils.getObj().setEmbed(parent.getPost_content(), messi_text, context);
            FontUtils.getObj().setEmbed("@" + parent.getUsername(), messi_username, context);
            messi_username.setVisibility(parent.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
            FileUtils.loadUserPhotoById(messi_profile, parent.getProfile_photo_id(), getContext());
            if (!parent.getPhoto_path().equalsIgnoreCase("")) {
                messi_photo.setVisibility(VISIBLE);
                FileUtils.loadPhotoById(messi_photo, parent.getPhoto_id() + "", getContext());
            } else {
                messi_photo.setVisibility(GONE);
            }

            // Opens the parent post with source "home", not the topic constant.
            mess_card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                        if (UtilHttp.isNetwork(context)) {
                            PostDetail.open(
                                    context,
                                    parent.getId(),
                                    true,
                                    parent.getPost_content(),
                                    "home");
                        } else {
                            MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                        }
                    } else {
                        AlertActivity.open(context, "comment");
                    }
                }
            });

        } else {
            mess_card.setVisibility(GONE);
        }
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAction.onShowMoreDialog(post.getUserID(),
                        post.getId(),
                        post.getSave_status(),
                        post.getFollowStatus(),
                        post.getDeepLink(),
                        post.getComment_status());
            }
        });
        // Profile opening needs both a login and a network connection.
        profleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        userDisplayName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    if (UtilHttp.isNetwork(context)) {
                        profileClick.onShowProfile(
                                post.getUserID(),
                                post.getUser_displayName(),
                                post.getFollowStatus()
                        );
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
                    }
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        // gotoDetail passes StaticConstant.topic on as the source.
        commentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    openDetail(PostItemView.this);
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });

        // Uses the same topic constant as sourceType when it invokes the share callback.
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
                    onShowReplyView.showReplyView(postId, StaticConstant.topic, "share");
                } else {
                    AlertActivity.open(context, "comment");
                }
            }
        });
        // Consumes the long press after copying, so no click follows.
        textContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!UtilGeneral.isBlank(post.getPost_content())) {
                    UtilGeneral.copyText(
                            MDetect.INSTANCE.isUnicode() ?
                                    post.getPost_content() :
                                    Rabbit.uni2zg(post.getPost_content())
                            , "Post"
                            , context);
                }
                return true;
            }
        });
    }

    /**
     * Renders postTitle into textContent either in full or truncated with a read-more link, then
     * adds hashtag and link handling. Example: a 250-character post with expand false gets the
     * read-more form, whose link opens the detail screen. With expand true, or at 200 characters
     * or fewer, the full text is shown.
     */
    private void showShortPostDesc(boolean expand) {
        if (expand || postTitle.length() <= 200) {
            FontUtils.getObj().setEmbed(postTitle, textContent, this.context);
        } else {
            UtilGeneral.setReadMore(this.context, textContent, postTitle, new UtilGeneral.HandleReadMoreClick() {
                @Override
                public void onReadMoreClick() {
                    gotoDetail();
                }
            });
        }
        // Runs after either branch has set the text, so hashtags and links are applied to what is
        // actually displayed, including the truncated form.
        UtilGeneral.attachHashTag(context, textContent);
        FontUtils.getObj().makeLink(textContent, context);
    }

    /**
     * Callback used by the share handlers, given the post id, the feed name and the action string.
     */
    public interface onShowReplyView {
        void showReplyView(long postId, String view, String action);
    }

    /**
     * Expansion state for long text, toggled by onTextClick. It is a field that no bind method
     * resets, so it survives rebinding.
     */
    public boolean flag = false;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * Wired to the text view by ButterKnife in onFinishInflate. The 200-character threshold
     * matches the one in showShortPostDesc.
     */
    @OnClick(R.id.text_content)
    public void onTextClick() {
        // Text over 200 characters toggles the expanded flag and re-renders in place instead of
        // opening the detail screen. Shorter text opens the detail screen directly.
        if (postTitle.length() > 200) {
            flag = !flag;
            showShortPostDesc(flag);
        } else {
            gotoDetail();
        }

    }

    /**
     * A tap anywhere on the item layout opens the detail screen through the login-checked
     * gotoDetail.
     */
    @OnClick(R.id.item_layout)
    public void onItemClick() {
        gotoDetail();
    }

    /**
     * Opens the photo viewer at index 0 for the bound userID and postId. This is the single large
     * photo used for posts with one photo or with five or more.
     */
    @OnClick(R.id.news_photo)
    public void onNewsPhotoClick() {
        if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
            PhotoViewer.open(context, userID, postId, 0);
        } else {
            AlertActivity.open(context, "comment");
        }
    }

    /**
     * The "+N pics" button does not open the photo viewer. It leads to the detail screen, where
     * all photos can be seen.
     */
    @OnClick(R.id.more_photo)
    public void onMorePhotoClick() {
        gotoDetail();
    }

    /**
     * Static entry point used by the comment handlers. It only forwards to the instance's private
     * gotoDetail.
     */
    public static void openDetail(PostItemView view) {
        view.gotoDetail();
    }

    /**
     * Logged-in users get PostDetail for postId with false and the recorded sourceType. Logged-out
     * users get AlertActivity with "post", whereas the other handlers pass "comment".
     */
    private void gotoDetail() {
        if (SessionManager.getObjectInstance(getContext()).checkLogin()) {
            PostDetail.open(
                    getContext(),
                    postId,
                    false,
                    postTitle,
                    this.sourceType);
        } else {
            AlertActivity.open(getContext(), "post");
        }
    }

    /**
     * Chooses the layout by photo count: none hides the whole photo area, one uses newsPhoto, two
     * to four inflate a matching grid into photo_holder, and five or more show the first photo
     * with a "+N pics" button. newsPhoto is hidden at the end only for the paths that do not
     * return early.
     */
    private void loadPhotoView(List<Attachments> photos) {
        if (photos.size() > 0) {
            photo_layout.setVisibility(VISIBLE);
            // The view is reused between posts, so grids added by an earlier bind are removed
            // before a new one is added. Without this the grids would pile up.
            photo_holder.removeAllViews();
            more_photo.setVisibility(GONE);
            // The casts require the root of each grid layout to be the matching PhotoTwoColumn,
            // PhotoThree or PhotoFour view; any other root type throws ClassCastException.
            if (photos.size() == 2) {
                PhotoTwoColumn photoTwo =
                        (PhotoTwoColumn) LayoutInflater.from(context).
                                inflate(R.layout.two_photo_layout, photo_holder, false);
                photoTwo.bind(photos, userID, postId);
                photo_holder.addView(photoTwo);
                photo_holder.setVisibility(VISIBLE);
            } else if (photos.size() == 3) {
                PhotoThree photoThree =
                        (PhotoThree) LayoutInflater.from(context).
                                inflate(R.layout.three_photo_layout, photo_holder, false);
                photoThree.bind(photos, userID, postId);
                photo_holder.addView(photoThree);
                photo_holder.setVisibility(VISIBLE);
            } else if (photos.size() == 4) {
                PhotoFour photoFour = (PhotoFour) LayoutInflater.from(context).
                        inflate(R.layout.four_photo_layout, photo_holder, false);
                photoFour.bind(photos, userID, postId);
                photo_holder.addView(photoFour);
                photo_holder.setVisibility(VISIBLE);
            } else if (photos.size() == 1) {
                photo_holder.setVisibility(GONE);
                newsPhoto.setVisibility(VISIBLE);
                FileUtils.loadPhotoById(newsPhoto, photos.get(0).getId() + "", context);
                return;
            } else {
                FileUtils.loadPhotoById(newsPhoto, photos.get(0).getId() + "", context);
                FontUtils.getObj().setEmbed("+" + (photos.size() - 1) + " pics", more_photo, context);
                more_photo.setVisibility(VISIBLE);
                newsPhoto.setVisibility(VISIBLE);
                photo_holder.setVisibility(GONE);
                return;
            }
        } else {
            // With no photos the whole photo area is hidden, and newsPhoto is still hidden at the
            // end.
            more_photo.setVisibility(GONE);
            photo_layout.setVisibility(GONE);
        }
        // Reached only for zero, two, three or four photos, where a grid or nothing replaces the
        // single large photo.
        newsPhoto.setVisibility(GONE);
    }
}
