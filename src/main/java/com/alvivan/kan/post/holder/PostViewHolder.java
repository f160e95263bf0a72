/*
 * Turns one timeline entry into a row by choosing a content view from the post's type and placing
 * it in the postList container. bindData clears the container and inflates the layout for post,
 * inbox, topic or people_you_may_know, matched ignoring case. It binds the entry with the matching
 * listener, then adds the view. The three listeners from the constructor last for the holder's
 * life; the other three come with each bindData call. The generic bind does nothing.
 */
package com.alvivan.kan.post.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PeopleYouMayFollowList;
import com.alvivan.kan.post.view.PeopleYouMayKnowItemView;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.support.view.AdminReplyingView;
import com.alvivan.kan.topic.listener.TopicListener;
import com.alvivan.kan.topic.view.TimeLineTopicListView;

public class PostViewHolder<T> extends BaseViewHolder<T> {


    @BindView(R.id.post_list) public LinearLayout postList;

    public MoreActionInterface moreActionInterface;
    public ProfileClickInterface profileClickInterface;

    public AdminReplyingView.adminReplyingViewListener adminReplyingViewListener;


    public PostViewHolder(View itemView, MoreActionInterface moreActionInterface, ProfileClickInterface profileClickInterface, AdminReplyingView.adminReplyingViewListener adminReplyingViewListener) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.moreActionInterface = moreActionInterface;
        this.profileClickInterface = profileClickInterface;
        this.adminReplyingViewListener = adminReplyingViewListener;
    }

    @Override
    public void bind(T t) {


    }

    public  void bindData(T t, int position, PostItemView.onShowReplyView onShowReplyView, TopicListener topicListener, PeopleYouMayKnowItemView.pykClickListener pykClickListener){
        if (t instanceof PostOffline){

            // The container is cleared before any type check, so a recycled row never keeps a
            // previous post's view, even when no new view is added.
            postList.removeAllViews();

            PostOffline postOffline = (PostOffline)t;

            // Stays null when no branch inflates a view, for example a topic post with no
            // categories or a type matching none of the four names; the row is then left empty.
            View itemView1 = null;


            if (postOffline.getPost().getPost_type().equalsIgnoreCase("post")){
                itemView1 = (PostItemView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.post_item_view, postList,false);
                ((PostItemView)itemView1).bindData(postOffline,moreActionInterface,profileClickInterface,position,onShowReplyView);
            }else if (postOffline.getPost().getPost_type().equalsIgnoreCase("inbox")){

                // inbox replies are only shown to the logged-in user they belong to
                if (SessionManager.getObjectInstance(itemView.getContext()).isLoggedIn() && postOffline.getPost().getParent_id() == SessionManager.getObjectInstance(itemView.getContext()).getUserDetails().getId()) {

                    itemView1 = (AdminReplyingView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.inbox_replying_item_view_design, postList, false);
                    ((AdminReplyingView) itemView1).bind(postOffline, adminReplyingViewListener);

                }else{
                    // Returns before the final add, so an inbox post meant for another user, or
                    // seen while logged out, leaves the row empty.
                    return;
                }

            }else if (postOffline.getPost().getPost_type().equalsIgnoreCase("topic")){

                // A topic entry shows only when it has at least one category; the topic view binds
                // that categories list, not the post itself.
                if (postOffline.getCategories().size() > 0){
                    itemView1 = (TimeLineTopicListView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.time_line_topic_list_view, postList,false);

                    ((TimeLineTopicListView)itemView1).bind(postOffline.getCategories(),topicListener);

                }
            }else if (postOffline.getPost().getPost_type().equalsIgnoreCase("people_you_may_know")){

                // The same rule holds for suggestions: an empty categories list means no view is
                // added.
                if (postOffline.getCategories().size() > 0){
                    itemView1 = (PeopleYouMayFollowList) LayoutInflater.from(itemView.getContext()).inflate(R.layout.people_you_may_know_list_layout, postList,false);

                    ((PeopleYouMayFollowList)itemView1).bind(postOffline.getCategories(),pykClickListener);

                }

            }

            if (itemView1 != null) {
                postList.addView(itemView1);
            }
        }
    }
}
