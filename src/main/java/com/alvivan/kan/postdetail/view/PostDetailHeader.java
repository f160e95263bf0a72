/*
 * Renders the header of a post-detail screen: the author, text, date and time, photos, a quoted
 * parent post, like/comment/share controls and a row of people who liked the post. Four bind
 * methods take different post wrappers (PostOffline, LikedPostOffline, ProfilePostOffline,
 * TopicPostOffline) and run the same sequence of steps. They differ mainly in the post type they
 * read and the source tag sent with share taps. Each bind stores the post's author and post ids in
 * fields that onPhotoClick reads later, because the photo adapter gets this view as its click
 * listener. ButterKnife must bind the views before any bind method runs: the one-argument
 * constructor does this at once, and the XML constructors leave it to onFinishInflate. Taps that
 * open another screen check the network first and show a connection-lost message when offline.
 */
package com.alvivan.kan.postdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.like.LikedPersonData;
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
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.postdetail.adapter.LikedPersonListAdapter;
import com.alvivan.kan.postdetail.adapter.PhotoListAdapter;
import com.alvivan.kan.postdetail.listener.LoadLikedPerson;
import com.alvivan.kan.postdetail.listener.PhotoClickListener;
import com.alvivan.kan.profile.ProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

/**
 * Implements PhotoClickListener so the PhotoListAdapter created in each bind method can report
 * photo taps back here, where the stored ids turn the tap into a PhotoViewer launch.
 */
public class PostDetailHeader extends LinearLayout implements PhotoClickListener {

	@BindView(R.id.user_display_name)
	public TextView userDisplayName;
	@BindView(R.id.user_name)
	public TextView userName;
	@BindView(R.id.text_content)
	public TextView textContent;
	@BindView(R.id.post_date)
	public TextView postDate;
	@BindView(R.id.post_time)
	public TextView postTime;
	/**
	 * Tapping the avatar opens the author's profile when online; the listener is set again by
	 * every bind method.
	 */
	@BindView(R.id.user_photo)
	public CircleImageView profleImage;
	/**
	 * Hidden when the post has no attachments; otherwise it receives a fresh PhotoListAdapter on
	 * every bind.
	 */
	@BindView(R.id.photo_list)
	public RecyclerView photo_list;
	/**
	 * Horizontal row of people who liked the post; it gets a new LikedPersonListAdapter only when
	 * a non-empty list is passed in.
	 */
	@BindView(R.id.liked_person_list)
	public RecyclerView liked_person_list;
	@BindView(R.id.liked_person_count)
	public TextView like_count;
	/**
	 * Stays visible when the post has likes and the device is online but no liked-person list was
	 * supplied, marking that the list is still to come.
	 */
	@BindView(R.id.progress)
	public ProgressBar progress;
	/**
	 * Shown instead of the liked-people row when offline; its label is the tap_to_try string, and
	 * a tap asks LoadLikedPerson to fetch the list again.
	 */
	@BindView(R.id.internet_error)
	public MaterialButton internet_error;
	@BindView(R.id.like_layout)
	public LinearLayout like_layout;
	@BindView(R.id.more)
	public MaterialButton more;
	/**
	 * Card holding the like, comment and share views; every bind method makes it visible first.
	 */
	@BindView(R.id.action_layout)
	public CardView action_layout;
	@BindView(R.id.like_view)
	public LikeView likeView;
	@BindView(R.id.comment_view)
	public CommentView commentView;
	@BindView(R.id.share_view)
	public ShareView shareView;

	/**
	 * The messi_* views fill mess_card with the first parent post's author name, text, username,
	 * avatar and optional photo.
	 */
	@BindView(R.id.messi_name)
	public TextView messi_name;
	@BindView(R.id.messi_text)
	public TextView messi_text;
	@BindView(R.id.messi_user_name)
	public TextView messi_username;
	@BindView(R.id.messi_photo)
	public ImageView messi_photo;
	@BindView(R.id.messi_profile)
	public CircleImageView messi_profile;

	/**
	 * Shown with a lock icon only when the post names a parent id above zero but no parent post
	 * was delivered with it.
	 */
	@BindView(R.id.no_post_card)
	public CardView no_post_card;
	@BindView(R.id.mess_card)
	public CardView mess_card;
	@BindView(R.id.no_post_desc)
	public TextView no_post_desc;
	@BindView(R.id.no_post_title)
	public TextView no_post_title;
	@BindView(R.id.lock)
	public ImageView lock;
	/**
	 * Receives the tick drawable and becomes visible when the post's verify status is 1.
	 */
	@BindView(R.id.blue_mark_icon)
	public ImageView blue_mark_icon;

	/**
	 * Set at the start of each bind method to the callback passed in; comment taps go to that same
	 * callback.
	 */
	public onShowReplyView onShowReplyView;

	/**
	 * Callback with no arguments, used for comment taps; share taps use
	 * PostItemView.onShowReplyView instead, which receives the post id, a source tag and an action
	 * string.
	 */
	public interface onShowReplyView {
		void showReplyView();
	}



	/**
	 * Replaced on each bind that brings a non-empty liked-person list; kept public so callers can
	 * reach the adapter currently shown.
	 */
	public LikedPersonListAdapter likedPersonListAdapter;
	/**
	 * Author and post ids from the latest bind; onPhotoClick hands them to PhotoViewer, so a photo
	 * tap always refers to the most recently bound post.
	 */
	public long user_id;
	public long post_id;

	/**
	 * Used when the header is created in code; binding happens here because onFinishInflate is
	 * called only for views inflated from XML.
	 */
	public PostDetailHeader(Context context) {
		super(context);
		// Inflates post_detail_header with this LinearLayout as parent, so the layout's children
		// become this view's own children and ButterKnife can find them by id on this.
		inflate(context, R.layout.post_detail_header, this);
		this.context = context;
		ButterKnife.bind(this, this);
	}


	/**
	 * Used by XML inflation; views are bound later in onFinishInflate, so no bind method may be
	 * called before inflation has finished.
	 */
	public PostDetailHeader(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.post_detail_header, this);
		this.context = context;
	}

	public PostDetailHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.post_detail_header, this);
		this.context = context;
	}

	/**
	 * Assigned by every constructor and used by the bind methods and click handlers for strings,
	 * fonts, network checks, messages and launching screens.
	 */
	public Context context;

	/**
	 * For a header declared in XML, binding happens here, once the layout's children exist.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this, this);
	}

	/**
	 * Receives the tapped photo's position from PhotoListAdapter and passes it unchanged to
	 * PhotoViewer, together with user_id and post_id from the last bind.
	 */
	@Override
	public void onPhotoClick(int position) {
		PhotoViewer.open(context, user_id, post_id, position);
	}

	/**
	 * Fills the whole header from a PostOffline. The liked-person list may be null or empty; the
	 * listeners handle retrying the like list, the more menu, like actions, comment taps and share
	 * taps. Every click listener captures onePost, so a tap acts on the post from this call, and a
	 * later bind replaces all of them. Share taps carry an empty source tag here.
	 */
	public void bindData(PostOffline postOffline, final ArrayList<LikedPersonData> likedPersonDataList,
						 final LoadLikedPerson loadLikedPersonListener
			, final MoreActionInterface moreActionListener
			, LikeView.LikeActionListener likeActionListener,onShowReplyView onShowReplyView, PostItemView.onShowReplyView listener) {
		this.onShowReplyView=onShowReplyView;
		action_layout.setVisibility(VISIBLE);
		// Declared final so the anonymous click listeners below can capture it.
		final Post onePost = postOffline.getPost();
		user_id= onePost.getUserID();
		post_id= onePost.getId();
		// size() is called on this list below, so the wrapper must supply a list; an empty one
		// hides photo_list.
		List<Attachments> photoList = postOffline.getAttachments();
		FontUtils.getObj().setEmbed(context.getString(R.string.tap_to_try), internet_error,context);

		FileUtils.loadUserPhotoById(profleImage, onePost.getUser_profile_id(),context);
		// An empty display name falls back to the literal "Unknown User"; isEmpty is called on the
		// name, so it must not be null.
		FontUtils.getObj().setEmbed(onePost.getUser_displayName().isEmpty() ? "Unknown User" : onePost.getUser_displayName(),userDisplayName,context);


		// The "@" prefix is always added, so visibility is decided from the raw username: an empty
		// username hides the view instead of showing a lone "@".
		FontUtils.getObj().setEmbed("@" + onePost.getUsername(), userName,context);
		userName.setVisibility(onePost.getUsername().length() == 0 ? View.GONE : View.VISIBLE);

		// attachHashTag and makeLink work on the TextView's current text, so they run only after
		// setEmbed has put the content in place.
		FontUtils.getObj().setEmbed(onePost.getPost_content(), textContent,context);
		UtilGeneral.attachHashTag(context, textContent);
		FontUtils.getObj().makeLink(textContent,context);
		textContent.setVisibility(onePost.getPost_content().length() == 0 ? View.GONE : View.VISIBLE);
		// Comments are enabled only when comment status is exactly 1; any other value disables the
		// comment view.
		commentView.setEnabled(onePost.getComment_status() == 1);
		if (onePost.getVerify_status() == 1) {
			blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
			blue_mark_icon.setVisibility(View.VISIBLE);
		}
		//Photo List
		if (photoList.size() > 0) {
			photo_list.setVisibility(VISIBLE);
			PhotoListAdapter<BaseViewHolder, Attachments> photoListAdapter = new PhotoListAdapter<>(context,
					this);
			photo_list.setAdapter(photoListAdapter);
			// Clearing the pool drops view holders cached by the previous adapter, so none are
			// reused with the new one.
			photo_list.getRecycledViewPool().clear();
			photoListAdapter.setNewData(photoList);
			photo_list.setScrollContainer(true);
			photo_list.computeVerticalScrollExtent();
		} else {
			photo_list.setVisibility(GONE);
		}
		// The session language selects the date format: "en" in any letter case gets plain
		// setText, and every other language goes through the converters and FontUtils.
		if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
			postDate.setText(FileUtils.changeOnlyDatePost(onePost.getPost_date()));
			postTime.setText(onePost.getPost_time());
		} else {
			// The formatted date passes through convertUniMonths first and convertUniNumber
			// second, so both month names and digits are converted before display.
			FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
					FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(onePost.getPost_date()))
			),postDate,context);

			// A null or blank time leaves postTime unchanged. Otherwise the time must split on
			// single spaces into exactly two parts. For example, "10:30 AM" gives "10:30" and
			// "AM", which are converted separately and joined again with a space. "10:30" alone
			// (one part) or "10:30  AM" with two spaces (three parts) also leaves postTime
			// unchanged.
			if (onePost.getPost_time() != null && !onePost.getPost_time().trim().equalsIgnoreCase("")) {
				String[] date = onePost.getPost_time().split(" ");
				if (date.length == 2) {
					FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(date[0]) + " " +
							FontUtils.convertAMPM(date[1]),postTime,context);
				}
			}


		}

		// The like, comment and share views each get the same post id, content, type, author id
		// and name, plus their own status and count; only the like view also gets a listener.
		likeView.bind(onePost.getLike_status(),
				onePost.getLike_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		likeView.setListener(likeActionListener);
		commentView.bind(onePost.getComment_status(),
				onePost.getComment_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		shareView.bind(onePost.getShare_status(),
				onePost.getShare_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());


		// Worked cases: if parents are present, the card is hidden; if parent_id is 0, it is
		// hidden; if parents are empty and parent_id is 42, it is shown with the unavailable
		// title, description and lock icon.
		if (postOffline.getParents().size() > 0 || onePost.getParent_id() <= 0) {
			no_post_card.setVisibility(GONE);
		} else {
			no_post_card.setVisibility(VISIBLE);
			FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
			FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
			lock.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
		}
		// Only the first parent post is displayed, however many the list holds.
		if (postOffline.getParents().size() > 0) {
			mess_card.setVisibility(VISIBLE);
			final ParentPost parentPost = postOffline.getParents().get(0);
			// An empty parent author name falls back to the unknown_user string resource, not to
			// the literal used for the post's own author.
			FontUtils.getObj().setEmbed(parentPost.getUser_displayName().equalsIgnoreCase("") ?
					context.getString(R.string.unknown_user) : parentPost.getUser_displayName(), messi_name,context);
			FontUtils.getObj().setEmbed(parentPost.getPost_content(), messi_text,context);
			FontUtils.getObj().setEmbed("@" + parentPost.getUsername(), messi_username,context);
			messi_username.setVisibility(parentPost.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
			FileUtils.loadUserPhotoById(messi_profile, parentPost.getProfile_photo_id(), getContext());
			// A non-empty photo path decides whether messi_photo shows, but the image itself is
			// loaded by photo id, made a String by concatenating it with "".
			if (!parentPost.getPhoto_path().equalsIgnoreCase("")) {
				messi_photo.setVisibility(VISIBLE);
				FileUtils.loadPhotoById(messi_photo, "" + parentPost.getPhoto_id(), getContext());
			} else {
				messi_photo.setVisibility(GONE);
			}
			// Tapping the quoted card opens the parent's own detail screen with source "home" when
			// online, or shows the connection-lost message when offline.
			mess_card.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UtilHttp.isNetwork(context)) {
						PostDetail.open(context, parentPost.getId(), true,parentPost.getPost_content(),"home");
					} else MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			});

		} else {
			mess_card.setVisibility(GONE);
		}
		// The liked-people section is changed only when the post has at least one like.
		if (onePost.getLike_count() > 0) {
			if (UtilHttp.isNetwork(getContext())) {
				// Online, the section starts in a loading state: progress shown, retry hidden, row
				// shown; the list check below either completes the row or hides it.
				progress.setVisibility(VISIBLE);
				internet_error.setVisibility(GONE);
				like_layout.setVisibility(VISIBLE);
				// With a list, progress hides and the label becomes the likes string plus the
				// post's own count in parentheses; for example, a count of 3 gives "<likes text>
				// (3)", whatever the list's size. With a null or empty list, the row is hidden
				// while progress stays visible.
				if (likedPersonDataList != null && likedPersonDataList.size() > 0) {
					progress.setVisibility(GONE);
					String txt = context.getString(R.string.likes) + " (" + onePost.getLike_count() + ")";
					FontUtils.getObj().setEmbed(txt, like_count,context);
					liked_person_list.getRecycledViewPool().clear();
					likedPersonListAdapter = new LikedPersonListAdapter(context, likedPersonDataList, onePost.getId());
					liked_person_list.setAdapter(likedPersonListAdapter);
					liked_person_list.setScrollContainer(true);
					liked_person_list.computeHorizontalScrollExtent();

				} else {
					like_layout.setVisibility(GONE);
				}
			} else {
				// Offline, only the retry button remains visible in this section.
				internet_error.setVisibility(VISIBLE);
				like_layout.setVisibility(GONE);
				progress.setVisibility(GONE);
			}


		}
		// The avatar and the display name open the same profile screen with the author's id, name
		// and follow status, each only when online.
		profleImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		userDisplayName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		// Retry asks the LoadLikedPerson listener to reload the liked people for this post id; the
		// header does not change until it is bound again.
		internet_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadLikedPersonListener.loadLikedPerson(onePost.getId());
			}
		});
		// Passes author id, post id, save status, follow status, deep link and comment status so
		// the more dialog can build its options for this post.
		more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				moreActionListener.onShowMoreDialog(onePost.getUserID(), onePost.getId(), onePost.getSave_status(), onePost.getFollowStatus(),onePost.getDeepLink(),onePost.getComment_status());
			}
		});
		// Comment taps go to the callback passed to this bind, not to PostItemView's listener.
		commentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onShowReplyView.showReplyView();
			}
		});

		// Share taps go through PostItemView.onShowReplyView with the post id, an empty source tag
		// and the action "share".
		shareView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.showReplyView(onePost.getId(),
						"","share");
			}
		});
		// A long press copies the post content under the label "Post", unless the content is
		// blank.
		textContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(!UtilGeneral.isBlank(onePost.getPost_content())){
					// If MDetect reports the device is not Unicode, the content passes through
					// Rabbit.uni2zg before copying; otherwise it is copied as stored.
					String text = MDetect.INSTANCE.isUnicode() ? onePost.getPost_content() : Rabbit.uni2zg(onePost.getPost_content());
					UtilGeneral.copyText(text,"Post",context);
				}

				// Returning true consumes the long press, even for blank content, so no further
				// long-click handling follows on this view.
				return true;
			}
		});

	}

	/**
	 * Runs the same steps as bindData for a LikedPostOffline, reading a LikedPost, and tags share
	 * taps with "like". The click listeners capture this call's post, replacing any set by an
	 * earlier bind.
	 */
	public void bindLikedPostData(final LikedPostOffline postOffline, final ArrayList<LikedPersonData> likedPersonDataList,
								  final LoadLikedPerson loadLikedPersonListener
			, final MoreActionInterface moreActionListener
			, LikeView.LikeActionListener likeActionListener,onShowReplyView onShowReplyView, PostItemView.onShowReplyView listener) {
		this.onShowReplyView=onShowReplyView;
		action_layout.setVisibility(VISIBLE);
		// onePost is final so the listeners can capture it; user_id and post_id are stored before
		// the photo adapter exists.
		final LikedPost onePost = postOffline.getPost();
		user_id= onePost.getUserID();
		post_id= onePost.getId();
		List<Attachments> photoList = postOffline.getAttachments();
		FontUtils.getObj().setEmbed(context.getString(R.string.tap_to_try), internet_error,context);

		FileUtils.loadUserPhotoById(profleImage, onePost.getUser_profile_id(),context);
		FontUtils.getObj().setEmbed(onePost.getUser_displayName().isEmpty() ? "Unknown User" : onePost.getUser_displayName(),userDisplayName,context);


		FontUtils.getObj().setEmbed("@" + onePost.getUsername(), userName,context);
		userName.setVisibility(onePost.getUsername().length() == 0 ? View.GONE : View.VISIBLE);

		FontUtils.getObj().setEmbed(onePost.getPost_content(), textContent,context);
		UtilGeneral.attachHashTag(context, textContent);
		FontUtils.getObj().makeLink(textContent,context);
		textContent.setVisibility(onePost.getPost_content().length() == 0 ? View.GONE : View.VISIBLE);
		commentView.setEnabled(onePost.getComment_status() == 1);
		if (onePost.getVerify_status() == 1) {
			blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
			blue_mark_icon.setVisibility(View.VISIBLE);
		}
		//Photo List
		if (photoList.size() > 0) {
			photo_list.setVisibility(VISIBLE);
			PhotoListAdapter<BaseViewHolder, Attachments> photoListAdapter = new PhotoListAdapter<>(context,
					this);
			photo_list.setAdapter(photoListAdapter);
			photo_list.getRecycledViewPool().clear();
			photoListAdapter.setNewData(photoList);
			photo_list.setScrollContainer(true);
			photo_list.computeVerticalScrollExtent();
		} else {
			photo_list.setVisibility(GONE);
		}
		// The language check is repeated here: "en" shows the raw date and time, and any other
		// language converts month names, digits and the AM/PM part.
		if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
			postDate.setText(FileUtils.changeOnlyDatePost(onePost.getPost_date()));
			postTime.setText(onePost.getPost_time());
		} else {
			FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
					FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(onePost.getPost_date()))
			),postDate,context);

			// As in bindData, a time without exactly one single space keeps whatever postTime
			// showed before.
			if (onePost.getPost_time() != null && !onePost.getPost_time().trim().equalsIgnoreCase("")) {
				String[] date = onePost.getPost_time().split(" ");
				if (date.length == 2) {
					FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(date[0]) + " " +
							FontUtils.convertAMPM(date[1]),postTime,context);
				}
			}


		}

		likeView.bind(onePost.getLike_status(),
				onePost.getLike_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		likeView.setListener(likeActionListener);
		commentView.bind(onePost.getComment_status(),
				onePost.getComment_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		shareView.bind(onePost.getShare_status(),
				onePost.getShare_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());


		// The unavailable-content card shows only when parents are empty and parent_id is above
		// zero.
		if (postOffline.getParents().size() > 0 || onePost.getParent_id() <= 0) {
			no_post_card.setVisibility(GONE);
		} else {
			no_post_card.setVisibility(VISIBLE);
			FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
			FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
			lock.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
		}
		if (postOffline.getParents().size() > 0) {
			mess_card.setVisibility(VISIBLE);
			final ParentPost parentPost = postOffline.getParents().get(0);
			FontUtils.getObj().setEmbed(parentPost.getUser_displayName().equalsIgnoreCase("") ?
					context.getString(R.string.unknown_user) : parentPost.getUser_displayName(), messi_name,context);
			FontUtils.getObj().setEmbed(parentPost.getPost_content(), messi_text,context);
			FontUtils.getObj().setEmbed("@" + parentPost.getUsername(), messi_username,context);
			messi_username.setVisibility(parentPost.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
			FileUtils.loadUserPhotoById(messi_profile, parentPost.getProfile_photo_id(), getContext());
			if (!parentPost.getPhoto_path().equalsIgnoreCase("")) {
				messi_photo.setVisibility(VISIBLE);
				FileUtils.loadPhotoById(messi_photo, "" + parentPost.getPhoto_id(), getContext());
			} else {
				messi_photo.setVisibility(GONE);
			}
			mess_card.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UtilHttp.isNetwork(context)) {
						PostDetail.open(context, parentPost.getId(), true,parentPost.getPost_content(),"home");
					} else MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			});

		} else {
			mess_card.setVisibility(GONE);
		}
		// Nothing in the liked-people section changes when the like count is zero or below.
		if (onePost.getLike_count() > 0) {
			if (UtilHttp.isNetwork(getContext())) {
				progress.setVisibility(VISIBLE);
				internet_error.setVisibility(GONE);
				like_layout.setVisibility(VISIBLE);
				// The label count comes from the post, while the adapter shows the passed list;
				// the two can differ.
				if (likedPersonDataList != null && likedPersonDataList.size() > 0) {
					progress.setVisibility(GONE);
					String txt = context.getString(R.string.likes) + " (" + onePost.getLike_count() + ")";
					FontUtils.getObj().setEmbed(txt, like_count,context);
					liked_person_list.getRecycledViewPool().clear();
					likedPersonListAdapter = new LikedPersonListAdapter(context, likedPersonDataList, onePost.getId());
					liked_person_list.setAdapter(likedPersonListAdapter);
					liked_person_list.setScrollContainer(true);
					liked_person_list.computeHorizontalScrollExtent();

				} else {
					like_layout.setVisibility(GONE);
				}
			} else {
				internet_error.setVisibility(VISIBLE);
				like_layout.setVisibility(GONE);
				progress.setVisibility(GONE);
			}


		}
		profleImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		userDisplayName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		internet_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadLikedPersonListener.loadLikedPerson(onePost.getId());
			}
		});
		more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				moreActionListener.onShowMoreDialog(onePost.getUserID(), onePost.getId(), onePost.getSave_status(),
						onePost.getFollowStatus(),onePost.getDeepLink(),onePost.getComment_status());
			}
		});

		commentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onShowReplyView.showReplyView();
			}
		});

		shareView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "like" tag here is the only difference from bindData's share handler.
				listener.showReplyView(onePost.getId(),
						"like","share");
			}
		});
		textContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(!UtilGeneral.isBlank(onePost.getPost_content())){
					// Copy behavior matches bindData: content is converted only when MDetect
					// reports a non-Unicode device.
					String text = MDetect.INSTANCE.isUnicode() ? onePost.getPost_content() : Rabbit.uni2zg(onePost.getPost_content());
					UtilGeneral.copyText(text,"Post",context);
				}

				return true;
			}
		});

	}




	/**
	 * Runs the same steps as bindData for a ProfilePostOffline, reading a ProfilePost, and tags
	 * share taps with "profile".
	 */
	public void bindProfileData(final ProfilePostOffline postOffline, final ArrayList<LikedPersonData> likedPersonDataList,
								final LoadLikedPerson loadLikedPersonListener
			, final MoreActionInterface moreActionListener
			, LikeView.LikeActionListener likeActionListener,onShowReplyView onShowReplyView, PostItemView.onShowReplyView listener) {
		this.onShowReplyView=onShowReplyView;
		action_layout.setVisibility(VISIBLE);
		final ProfilePost onePost = postOffline.getPost();
		user_id= onePost.getUserID();
		post_id= onePost.getId();
		// The attachments come from the profile wrapper; an empty list hides the photo strip.
		List<Attachments> photoList = postOffline.getAttachments();
		FontUtils.getObj().setEmbed(context.getString(R.string.tap_to_try), internet_error,context);
		FileUtils.loadUserPhotoById(profleImage, onePost.getUser_profile_id(),context);
		FontUtils.getObj().setEmbed(onePost.getUser_displayName().isEmpty() ? "Unknown User" : onePost.getUser_displayName(),userDisplayName,context);
		FontUtils.getObj().setEmbed("@" + onePost.getUsername(), userName,context);
		userName.setVisibility(onePost.getUsername().length() == 0 ? View.GONE : View.VISIBLE);
		FontUtils.getObj().setEmbed(onePost.getPost_content(), textContent,context);
		UtilGeneral.attachHashTag(context, textContent);
		FontUtils.getObj().makeLink(textContent,context);
		textContent.setVisibility(onePost.getPost_content().length() == 0 ? View.GONE : View.VISIBLE);
		// The comment view is enabled only for comment status 1, though its tap listener is still
		// attached below.
		commentView.setEnabled(onePost.getComment_status() == 1);
		if (onePost.getVerify_status() == 1) {
			blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
			blue_mark_icon.setVisibility(View.VISIBLE);
		}
		//Photo List
		if (photoList.size() > 0) {
			photo_list.setVisibility(VISIBLE);
			PhotoListAdapter<BaseViewHolder, Attachments> photoListAdapter = new PhotoListAdapter<>(context,
					this);
			photo_list.setAdapter(photoListAdapter);
			photo_list.getRecycledViewPool().clear();
			photoListAdapter.setNewData(photoList);
			photo_list.setScrollContainer(true);
			photo_list.computeVerticalScrollExtent();
		} else {
			photo_list.setVisibility(GONE);
		}
		// Date and time formatting follows the session language exactly as in the other bind
		// methods.
		if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
			postDate.setText(FileUtils.changeOnlyDatePost(onePost.getPost_date()));
			postTime.setText(onePost.getPost_time());
		} else {
			FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
					FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(onePost.getPost_date()))
			),postDate,context);

			// Non-English times are split into the time part and the AM/PM part, each converted on
			// its own.
			if (onePost.getPost_time() != null && !onePost.getPost_time().trim().equalsIgnoreCase("")) {
				String[] date = onePost.getPost_time().split(" ");
				if (date.length == 2) {
					FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(date[0]) + " " +
							FontUtils.convertAMPM(date[1]),postTime,context);
				}
			}


		}

		likeView.bind(onePost.getLike_status(),
				onePost.getLike_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		likeView.setListener(likeActionListener);
		commentView.bind(onePost.getComment_status(),
				onePost.getComment_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		shareView.bind(onePost.getShare_status(),
				onePost.getShare_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());


		// Even if parent_id is set, the lock card stays hidden when at least one parent post was
		// delivered.
		if (postOffline.getParents().size() > 0 || onePost.getParent_id() <= 0) {
			no_post_card.setVisibility(GONE);
		} else {
			no_post_card.setVisibility(VISIBLE);
			FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
			FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
			lock.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
		}
		// The quoted card opens the parent post with source "home" here too, regardless of which
		// bind method ran.
		if (postOffline.getParents().size() > 0) {
			mess_card.setVisibility(VISIBLE);
			final ParentPost parentPost = postOffline.getParents().get(0);
			FontUtils.getObj().setEmbed(parentPost.getUser_displayName().equalsIgnoreCase("") ?
					context.getString(R.string.unknown_user) : parentPost.getUser_displayName(), messi_name,context);
			FontUtils.getObj().setEmbed(parentPost.getPost_content(), messi_text,context);
			FontUtils.getObj().setEmbed("@" + parentPost.getUsername(), messi_username,context);
			messi_username.setVisibility(parentPost.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
			FileUtils.loadUserPhotoById(messi_profile, parentPost.getProfile_photo_id(), getContext());
			if (!parentPost.getPhoto_path().equalsIgnoreCase("")) {
				messi_photo.setVisibility(VISIBLE);
				FileUtils.loadPhotoById(messi_photo, "" + parentPost.getPhoto_id(), getContext());
			} else {
				messi_photo.setVisibility(GONE);
			}
			mess_card.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UtilHttp.isNetwork(context)) {
						PostDetail.open(context, parentPost.getId(), true,parentPost.getPost_content(),"home");
					} else MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			});

		} else {
			mess_card.setVisibility(GONE);
		}
		// Offline with likes, the retry button replaces both the progress bar and the liked-people
		// row.
		if (onePost.getLike_count() > 0) {
			if (UtilHttp.isNetwork(getContext())) {
				progress.setVisibility(VISIBLE);
				internet_error.setVisibility(GONE);
				like_layout.setVisibility(VISIBLE);
				// A fresh LikedPersonListAdapter is built for this post id whenever a non-empty
				// list is supplied.
				if (likedPersonDataList != null && likedPersonDataList.size() > 0) {
					progress.setVisibility(GONE);
					String txt = context.getString(R.string.likes) + " (" + onePost.getLike_count() + ")";
					FontUtils.getObj().setEmbed(txt, like_count,context);
					liked_person_list.getRecycledViewPool().clear();
					likedPersonListAdapter = new LikedPersonListAdapter(context, likedPersonDataList, onePost.getId());
					liked_person_list.setAdapter(likedPersonListAdapter);
					liked_person_list.setScrollContainer(true);
					liked_person_list.computeHorizontalScrollExtent();

				} else {
					like_layout.setVisibility(GONE);
				}
			} else {
				internet_error.setVisibility(VISIBLE);
				like_layout.setVisibility(GONE);
				progress.setVisibility(GONE);
			}


		}
		profleImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		userDisplayName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		internet_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadLikedPersonListener.loadLikedPerson(onePost.getId());
			}
		});
		// The more dialog receives the same six post attributes as in the other bind methods, read
		// from the ProfilePost.
		more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				moreActionListener.onShowMoreDialog(onePost.getUserID(), onePost.getId(), onePost.getSave_status(),
						onePost.getFollowStatus(),onePost.getDeepLink(),onePost.getComment_status());
			}
		});

		commentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onShowReplyView.showReplyView();
			}
		});

		shareView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "profile" tag lets the share handler know the header was bound from profile
				// data.
				listener.showReplyView(onePost.getId(),
						"profile","share");
			}
		});
		textContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(!UtilGeneral.isBlank(onePost.getPost_content())){
					// Blank content is not copied, but the long press is still consumed.
					String text = MDetect.INSTANCE.isUnicode() ? onePost.getPost_content() : Rabbit.uni2zg(onePost.getPost_content());
					UtilGeneral.copyText(text,"Post",context);
				}

				return true;
			}
		});

	}

	/**
	 * Runs the same steps as bindData for a TopicPostOffline, reading a TopicPost, and tags share
	 * taps with StaticConstant.topic.
	 */
	public void bindTopicPostData(final TopicPostOffline postOffline, final ArrayList<LikedPersonData> likedPersonDataList,
								  final LoadLikedPerson loadLikedPersonListener
			, final MoreActionInterface moreActionListener
			, LikeView.LikeActionListener likeActionListener, onShowReplyView onShowReplyView, PostItemView.onShowReplyView listener) {
		this.onShowReplyView=onShowReplyView;
		action_layout.setVisibility(VISIBLE);
		// Stored ids come from the TopicPost, so a later photo tap opens PhotoViewer for this
		// topic post.
		final TopicPost onePost = postOffline.getPost();
		user_id= onePost.getUserID();
		post_id= onePost.getId();
		List<Attachments> photoList = postOffline.getAttachments();
		FontUtils.getObj().setEmbed(context.getString(R.string.tap_to_try), internet_error,context);
		FileUtils.loadUserPhotoById(profleImage, onePost.getUser_profile_id(),context);
		FontUtils.getObj().setEmbed(onePost.getUser_displayName().isEmpty() ? "Unknown User" : onePost.getUser_displayName(),userDisplayName,context);
		FontUtils.getObj().setEmbed("@" + onePost.getUsername(), userName,context);
		userName.setVisibility(onePost.getUsername().length() == 0 ? View.GONE : View.VISIBLE);
		FontUtils.getObj().setEmbed(onePost.getPost_content(), textContent,context);
		UtilGeneral.attachHashTag(context, textContent);
		FontUtils.getObj().makeLink(textContent,context);
		textContent.setVisibility(onePost.getPost_content().length() == 0 ? View.GONE : View.VISIBLE);
		commentView.setEnabled(onePost.getComment_status() == 1);
		if (onePost.getVerify_status() == 1) {
			blue_mark_icon.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.blue_tick_icon, getContext()));
			blue_mark_icon.setVisibility(View.VISIBLE);
		}
		//Photo List
		if (photoList.size() > 0) {
			photo_list.setVisibility(VISIBLE);
			PhotoListAdapter<BaseViewHolder, Attachments> photoListAdapter = new PhotoListAdapter<>(context,
					this);
			photo_list.setAdapter(photoListAdapter);
			photo_list.getRecycledViewPool().clear();
			photoListAdapter.setNewData(photoList);
			photo_list.setScrollContainer(true);
			photo_list.computeVerticalScrollExtent();
		} else {
			photo_list.setVisibility(GONE);
		}
		if (SessionManager.getObjectInstance(context).getLanguage().equalsIgnoreCase("en")) {
			postDate.setText(FileUtils.changeOnlyDatePost(onePost.getPost_date()));
			postTime.setText(onePost.getPost_time());
		} else {
			FontUtils.getObj().setEmbed(FontConverter.convertUniNumber(
					FontConverter.convertUniMonths(FileUtils.changeOnlyDatePost(onePost.getPost_date()))
			),postDate,context);

			// A null time is checked before trim, so a missing topic time leaves postTime
			// unchanged instead of throwing.
			if (onePost.getPost_time() != null && !onePost.getPost_time().trim().equalsIgnoreCase("")) {
				String[] date = onePost.getPost_time().split(" ");
				if (date.length == 2) {
					FontUtils.getObj().setEmbed(FontUtils.convertUniNumber(date[0]) + " " +
							FontUtils.convertAMPM(date[1]),postTime,context);
				}
			}


		}

		likeView.bind(onePost.getLike_status(),
				onePost.getLike_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		likeView.setListener(likeActionListener);
		commentView.bind(onePost.getComment_status(),
				onePost.getComment_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());
		shareView.bind(onePost.getShare_status(),
				onePost.getShare_count(),
				onePost.getId(),
				onePost.getPost_content(),
				onePost.getPost_type()
				, onePost.getUserID(), onePost.getUser_displayName());


		// Worked case: a topic post with parent_id 5 and no parents shows the lock card; the same
		// post with one parent shows mess_card.
		if (postOffline.getParents().size() > 0 || onePost.getParent_id() <= 0) {
			no_post_card.setVisibility(GONE);
		} else {
			no_post_card.setVisibility(VISIBLE);
			FontUtils.getObj().setEmbed(context.getString(R.string.this_content_no_available), no_post_title, context);
			FontUtils.getObj().setEmbed(context.getString(R.string.post_missed_content), no_post_desc, context);
			lock.setImageDrawable(FileUtils.setVectorForPreLollipop(R.drawable.ic_lock_black_24dp, getContext()));
		}
		if (postOffline.getParents().size() > 0) {
			mess_card.setVisibility(VISIBLE);
			final ParentPost parentPost = postOffline.getParents().get(0);
			FontUtils.getObj().setEmbed(parentPost.getUser_displayName().equalsIgnoreCase("") ?
					context.getString(R.string.unknown_user) : parentPost.getUser_displayName(), messi_name,context);
			FontUtils.getObj().setEmbed(parentPost.getPost_content(), messi_text,context);
			FontUtils.getObj().setEmbed("@" + parentPost.getUsername(), messi_username,context);
			messi_username.setVisibility(parentPost.getUsername().equalsIgnoreCase("") ? GONE : VISIBLE);
			FileUtils.loadUserPhotoById(messi_profile, parentPost.getProfile_photo_id(), getContext());
			// The parent photo appears only when its path is non-empty; its image is still fetched
			// by id.
			if (!parentPost.getPhoto_path().equalsIgnoreCase("")) {
				messi_photo.setVisibility(VISIBLE);
				FileUtils.loadPhotoById(messi_photo, "" + parentPost.getPhoto_id(), getContext());
			} else {
				messi_photo.setVisibility(GONE);
			}
			mess_card.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UtilHttp.isNetwork(context)) {
						PostDetail.open(context, parentPost.getId(), true,parentPost.getPost_content(),"home");
					} else MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			});

		} else {
			mess_card.setVisibility(GONE);
		}
		// The liked-people logic is the same as above: zero likes leaves the section untouched.
		if (onePost.getLike_count() > 0) {
			if (UtilHttp.isNetwork(getContext())) {
				progress.setVisibility(VISIBLE);
				internet_error.setVisibility(GONE);
				like_layout.setVisibility(VISIBLE);
				// An empty list hides the row but keeps the progress bar visible.
				if (likedPersonDataList != null && likedPersonDataList.size() > 0) {
					progress.setVisibility(GONE);
					String txt = context.getString(R.string.likes) + " (" + onePost.getLike_count() + ")";
					FontUtils.getObj().setEmbed(txt, like_count,context);
					liked_person_list.getRecycledViewPool().clear();
					likedPersonListAdapter = new LikedPersonListAdapter(context, likedPersonDataList, onePost.getId());
					liked_person_list.setAdapter(likedPersonListAdapter);
					liked_person_list.setScrollContainer(true);
					liked_person_list.computeHorizontalScrollExtent();

				} else {
					like_layout.setVisibility(GONE);
				}
			} else {
				internet_error.setVisibility(VISIBLE);
				like_layout.setVisibility(GONE);
				progress.setVisibility(GONE);
			}


		}
		profleImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		userDisplayName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UtilHttp.isNetwork(context)) {
					ProfileActivity.open(getContext(), onePost.getUserID(), onePost.getUser_displayName(),onePost.getFollowStatus());
				} else {
					MessageUtil.showShortMsg(context.getString(R.string.connection_lost), context);
				}
			}
		});
		// Retry reloads liked people for the topic post's id through the supplied listener.
		internet_error.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadLikedPersonListener.loadLikedPerson(onePost.getId());
			}
		});
		more.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				moreActionListener.onShowMoreDialog(onePost.getUserID(), onePost.getId(), onePost.getSave_status(),
						onePost.getFollowStatus(),onePost.getDeepLink(),onePost.getComment_status());
			}
		});
		commentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onShowReplyView.showReplyView();
			}
		});

		shareView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Share taps carry StaticConstant.topic as the source tag, so the handler can tell
				// a topic post apart.
				listener.showReplyView(onePost.getId(),
						StaticConstant.topic,"share");
			}
		});
		textContent.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(!UtilGeneral.isBlank(onePost.getPost_content())){
					String text = MDetect.INSTANCE.isUnicode() ? onePost.getPost_content() : Rabbit.uni2zg(onePost.getPost_content());
					UtilGeneral.copyText(text,"Post",context);
				}

				// Returning true keeps the long press from reaching any other long-click handling
				// on textContent.
				return true;
			}
		});

	}




}
