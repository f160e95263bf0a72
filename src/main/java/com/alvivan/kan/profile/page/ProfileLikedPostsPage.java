/*
 * Shows a pull-to-refresh list of the posts a user liked, fed by a ProfilePresenter view model
 * through LiveData. onCreateView binds the views, reads the profile's user id and name from the
 * hosting activity's intent, and wires the adapter, scroll listener and refresh listener. It then
 * starts a first load when the network is up and registers the observers. The loading flag is
 * shared between the observers and the scroll listener: observers set it when a result or a
 * matching error arrives, and the scroll listener clears it before asking for more. A null item at
 * the end of the adapter serves as the placeholder shown while a page is being fetched.
 */
package com.alvivan.kan.profile.page;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.fragment.BaseFragment;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.profile.adapter.LikedPostAdapter;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.alvivan.kan.sharereply.ReplyShare;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as every listener argument of LikedPostAdapter, so taps inside a list item come back to
 * onShowMoreDialog, onShowProfile and showReplyView below.
 */
public class ProfileLikedPostsPage extends BaseFragment implements MoreActionInterface, ProfileClickInterface, PostItemView.onShowReplyView {

    @BindView(R.id.my_liked_posts)
    public RecyclerView myPostContainer;

    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;

    public ProfilePresenter profilePresenter;
    public long userID;
    public String userName;

    public LikedPostAdapter postAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * True when scrolling to the end may request another page; it starts false, so scrolling does
     * nothing until the first result or error has been observed.
     */
    public boolean loading = false;

    /**
     * These keys are used both for getInstance's argument bundle and for reading extras from the
     * activity's intent in onCreateView.
     */
    public static String USERID = "userid";
    public static String USERNAME = "userName";


    /**
     * Static entry point for the pull-to-refresh listener; restarts loading from the first page.
     */
    public static void refreshPostList(ProfileLikedPostsPage profilePostFragment) {
              profilePostFragment.loadPostList();
    }

    public static ProfileLikedPostsPage getInstance(long userID, String userName) {
        ProfileLikedPostsPage profilePostFragment = new ProfileLikedPostsPage();
        Bundle args = new Bundle();
        args.putLong(USERID, userID);
        args.putString(USERNAME, userName);
        profilePostFragment.setArguments(args);
        return profilePostFragment;
    }

    /**
     * Must run after profilePresenter and postAdapter are set, since both callbacks use them; the
     * observers are tied to the view's lifecycle, so they stop when the view is destroyed.
     */
    private void listenObservers() {
        ////////////// Liked posts
        profilePresenter.getLikedPostOffline(userID).observe(getViewLifecycleOwner(), new Observer<List<LikedPostOffline>>() {
            @Override
            public void onChanged(final List<LikedPostOffline> likedPosts) {
                if (likedPosts != null) {
                    if (likedPosts.size() > 0) {
                        // The adapter update runs later from the RecyclerView's message queue
                        // rather than inside this callback.
                        myPostContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                postAdapter.setNewData(likedPosts);
                                // Re-enables the scroll container that the scroll listener turned
                                // off when it asked for a page.
                                myPostContainer.setScrollContainer(true);
                                myPostContainer.computeVerticalScrollExtent();
                            }
                        });
                    } else {
                        // An empty list means nothing more came back, so the trailing null
                        // placeholder is removed if the adapter holds one.
                        loading = false;
                        if (postAdapter.getItems().contains(null)) {
                            postAdapter.removeData(null);
                        }
                    }
                } else {
                    // A null list clears the adapter by giving it an empty list.
                    myPostContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            postAdapter.setNewData(new ArrayList<LikedPostOffline>());
                        }
                    });
                }
                // Whatever was delivered, paging is re-armed and the refresh spinner is stopped.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        //////// Error
        profilePresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError != null) {
                    // Only errors whose description matches LIKED_POST_LIST_ERROR, compared
                    // case-insensitively, are handled; any other error on the same LiveData is
                    // ignored.
                    if (ProfilePresenter.LIKED_POST_LIST_ERROR.equalsIgnoreCase(postError.getError_desc())) {
                        pullToRefresh.setRefreshing(false);
                        loading = true;

                        (new Handler()).post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            @Override
                            public void run() {
                                // Drops the loading placeholder so the list does not keep showing
                                // a pending footer after a failed request.
                                if (postAdapter.getItems().contains(null)) {
                                    postAdapter.removeData(null);
                                }
                                myPostContainer.setScrollContainer(true);
                                myPostContainer.computeVerticalScrollExtent();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Resets the presenter's pager before the request, then passes the signed-in user's id, the
     * "like" type and the id of the profile being viewed.
     */
    private void loadPostList() {
        profilePresenter.resetLikePostsPager();
        profilePresenter.loadLikedPostList(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), "like", userID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_like_posts, container, false);
        ButterKnife.bind(this, v);

        // Falls back to 0 when the intent has no id extra.
        userID = getActivity().getIntent().getLongExtra(USERID, 0L);
        userName = getActivity().getIntent().getStringExtra(USERNAME);

        // ViewModelProviders.of(this) scopes the presenter to this fragment, so each page holds
        // its own instance and its own LiveData.
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(getContext());

        myPostContainer.getRecycledViewPool().clear();
        postAdapter = new LikedPostAdapter(getContext(), this, this, this);
        myPostContainer.setAdapter(postAdapter);
        mLayoutManager = new LinearLayoutManager(getContext());
        myPostContainer.setLayoutManager(mLayoutManager);
        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolling can trigger paging; scrolling up merely stops the
                // refresh spinner.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading && UtilHttp.isNetwork(getContext())) {
                        // The end counts as reached once the last visible position meets the item
                        // count: 5 children on screen with the first at position 15 and 20 items
                        // gives 5 + 15 = 20 >= 20, so a page is requested; with the first at 10,
                        // 15 < 20 and nothing happens.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {

                            recyclerView.setScrollContainer(false);
                            // Clearing the flag keeps later scroll events from sending the same
                            // request again until an observer sets it back.
                            loading = false;
                            // Adds the null placeholder only when the last item is not already
                            // one, so repeated triggers never stack placeholders.
                            if (postAdapter.getItems().get(postAdapter.getItems().size() - 1) != null) {
                                postAdapter.addNewData(null);
                            }
                            if (UtilHttp.isNetwork(getContext())) {
                                // Asks for more without calling resetLikePostsPager, unlike
                                // loadPostList.
                                profilePresenter.loadLikedPostList(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), "like", userID);
                            }
                        }
                    }
                } else if (dy < 0) {
                    pullToRefresh.setRefreshing(false);
                }
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the refresh does nothing but stop the spinner.
                if (UtilHttp.isNetwork(getContext()))
                    refreshPostList(ProfileLikedPostsPage.this);
                else
                    pullToRefresh.setRefreshing(false);
            }
        });

        // The observers are registered after this request; LiveData still hands its latest value
        // to a newly active observer.
        if (UtilHttp.isNetwork(getContext()))
            loadPostList();

        listenObservers();

        return v;
    }

    @Override
    public void onShowMoreDialog(long id, long authorId, int type, int position, String title, int profileState) {
        // An id of 0 shows no dialog.
        if (id != 0) {
            MoreActionFragment moreActionFragment = MoreActionFragment.getInstance(id, authorId, type, position, title, profileState);
            moreActionFragment.show(getActivity().getSupportFragmentManager(), "more");
        }
    }

    @Override
    public void onShowProfile(long id, String name, int type) {
        // Tapping the author of the profile already on screen does not open it again.
        if (id != userID) {
            ProfileActivity.open(getContext(), id, name, type);
        }
    }

    @Override
    public void showReplyView(long postLink, String postId, String postTitle) {
        // Opens the reply screen for the given post and plays the slide_up and slide_down
        // animations for the transition.
        Intent intent = ReplyShare.getIntent(getContext(), postTitle, postLink, postId);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }
}
