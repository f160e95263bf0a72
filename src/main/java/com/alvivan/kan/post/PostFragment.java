/*
 * Shows a user's post feed in a pull-to-refresh list that pages in more posts as the user scrolls
 * to the bottom, and routes taps on posts, topics, suggested people and menu items to other
 * screens or presenter calls. The post, general and topic presenters do the network work, and
 * their LiveData results come back through two observers that fill the adapter, stop the spinner
 * and re-arm paging. The shared loading flag gates paging: the scroll listener clears it before
 * asking for the next page, and either observer sets it again when a page or a list error arrives.
 * A full reload resets the presenter's pager first, so the feed starts again from its first page.
 */
package com.alvivan.kan.post;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.alvivan.kan.R;
import com.alvivan.kan.alert.AlertActivity;
import com.alvivan.kan.createpost.CreatePost;
import com.alvivan.kan.findFriend.FindFriendActivity;
import com.alvivan.kan.general.base.fragment.BaseFragment;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.presenter.GeneralPreseneter;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.help.HelpCenter;
import com.alvivan.kan.language.LanguageConfig;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.post.adapter.PostAdapter;
import com.alvivan.kan.post.listener.HomePostCreateListener;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.post.view.PeopleYouMayKnowItemView;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.privacypolicy.PrivacyPolicy;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.sharereply.ReplyShare;
import com.alvivan.kan.support.view.AdminReplyingView;
import com.alvivan.kan.topic.TopicDetailActivity;
import com.alvivan.kan.topic.listener.TopicListener;
import com.alvivan.kan.topic.presenter.TopicPresenter;

import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passed as every listener to PostAdapter, so taps inside list rows end up in the callback methods
 * of this class.
 */
public class PostFragment extends BaseFragment implements MoreActionInterface, ProfileClickInterface, PostItemView.onShowReplyView, AdminReplyingView.adminReplyingViewListener, TopicListener, HomePostCreateListener, PeopleYouMayKnowItemView.pykClickListener {

    @BindView(R.id.post_list)
    public RecyclerView postList;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;

    /**
     * Assigned in initPresenters from ViewModelProviders scoped to this fragment, so the instances
     * outlive view recreation while the fragment lives.
     */
    public PostPresenter postPresenter;
    /**
     * Matched in onActivityResult to recognise a returning post screen.
     */
    public final static int POST_REQUEST_CODE = 111;
    /**
     * Acts as a gate for loading the next page: true means another page may be requested; false
     * means a request is in flight or no page has arrived yet.
     */
    public boolean loading = false;
    public GeneralPreseneter generalPreseneter;
    public PostAdapter postAdapter;
    public TopicPresenter topicPresenter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Passed to CreatePost and used in onActivityResult to choose which adapter post the returned
     * one replaces.
     */
    public int postEditingID = 0;

    public static PostFragment getInstance() {

        // The arguments bundle is empty; no values are passed in.
        PostFragment fragment = new PostFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initPresenters() {
        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(getContext());

        generalPreseneter = ViewModelProviders.of(this).get(GeneralPreseneter.class);
        generalPreseneter.initPresenter(getContext());

        topicPresenter = ViewModelProviders.of(this).get(TopicPresenter.class);
        topicPresenter.initPresenter(getContext());
    }

    private void listenObservers() {

        // Fires for each new post list; null still re-arms paging and stops the spinner.
        postPresenter.getPostOffline().observe(getViewLifecycleOwner(), new Observer<List<PostOffline>>() {
            @Override
            public void onChanged(final List<PostOffline> posts) {

                if (posts != null) {

                    // The adapter update is queued on the list's message queue rather than run
                    // inside the callback, so it lands after any pending layout pass of the
                    // RecyclerView.
                    postList.post(new Runnable() {
                        @Override
                        public void run() {
                            postAdapter.setNewData(posts);
                            postList.setScrollContainer(true);
                            postList.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    postList.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                // Re-enables paging so the scroll listener can ask for the next page.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        postPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(final PostError postError) {
                // Only the post-list error is handled here; other error kinds reaching this
                // observer are ignored.
                if (PostPresenter.POST_LIST_ERROR.equalsIgnoreCase(postError.getError_desc())) {
                    pullToRefresh.setRefreshing(false);
                    loading = true;
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        public void run() {
                            // Removes the null footer row added by the scroll listener, so a
                            // failed page does not leave a loading row at the end of the list.
                            if(postAdapter.getItems().contains(null)) {
                                postAdapter.removeData(null);
                            }
                            postList.setScrollContainer(true);
                            postList.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.post_page, container, false);
        // Views must be bound before the observers and adapter setup below, which all reference
        // postList and pullToRefresh.
        ButterKnife.bind(this, view);

        initPresenters();
        // LiveData delivers values only once the view lifecycle is started, after this method
        // returns, so postAdapter is already assigned when the observers first run.
        listenObservers();
        postList.getRecycledViewPool().clear();
        // With no item animator, replacing the whole data set does not animate every row.
        postList.setItemAnimator(null);
        postAdapter = new PostAdapter(getContext(), this, this, this, this, this, this, this);
        postList.setAdapter(postAdapter);

        mLayoutManager = new LinearLayoutManager(getContext());
        postList.setLayoutManager(mLayoutManager);

        postList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only a downward scroll can trigger the next page; an upward scroll just stops
                // the refresh spinner.
                if (dy > 0) {
                    //check for scroll down
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading && UtilHttp.isNetwork(getContext())) {
                        // Triggers when the last item is on screen: with 5 visible rows starting
                        // at position 15 of 20 items, 5 + 15 = 20 >= 20, so the next page is
                        // requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            recyclerView.setScrollContainer(false);
                            // Cleared before the request so further scroll events do not fire
                            // duplicate page loads; an observer sets it back.
                            loading = false;

                            // A null item is the loading footer; it is appended only if the last
                            // item is not already null, so one footer at most is added.
                            if(postAdapter.getItems().get(postAdapter.getItems().size() - 1) != null) {
                                postAdapter.addNewData(null);
                            }
                            if(UtilHttp.isNetwork(getContext())) {
                                // No pager reset here, unlike loadPostList, so the presenter
                                // continues from its current page.
                                postPresenter.loadPostList(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), "all", 101L);
                            }
                        }
                    }
                } else if(dy < 0) {
                    pullToRefresh.setRefreshing(false);
                }
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPostList(PostFragment.this);
            }
        });

        loadPostList();
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void pykFollow(long userId) {
        if (UtilHttp.isNetwork(getContext())) {
            // Despite the method name, this calls unfollowPerson with true as its first argument,
            // together with the session user and the suggested user.
            postPresenter.unfollowPerson(true, SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), userId);
        } else {
            MessageUtil.showShortMsg("Internet Lost!", getContext());
        }
    }

    @Override
    public void pykProfile(long profileID, String profileName, int profileType) {
        if (UtilHttp.isNetwork(getContext())) {
            ProfileActivity.open(getContext(), profileID, profileName, profileType);
        } else {
            MessageUtil.showShortMsg("Internet Lost!", getContext());
        }
    }

    @Override
    public void pykSkip(long userId) {
        if (UtilHttp.isNetwork(getContext())) {
            // Asks the presenter for another suggested person to replace the skipped one.
            postPresenter.loadRamdonPerson(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), userId);
        } else {
            MessageUtil.showShortMsg("Internet Lost!", getContext());
        }
    }

    @Override
    public void pyktoFindFriend() {
        if (UtilHttp.isNetwork(getContext())) {
            FindFriendActivity.open(getContext());
        } else {
            MessageUtil.showShortMsg("Internet Lost!", getContext());
        }
    }

    /**
     * Static entry point that reloads the given fragment's feed from its first page.
     */
    public static void refreshPostList(PostFragment fragment) {
        fragment.loadPostList();
    }

    private void loadPostList() {
        if (UtilHttp.isNetwork(getContext())) {
            // The spinner stays on until an observer receives the posts or a list error.
            pullToRefresh.setRefreshing(true);
            postPresenter.resetPager();
            postPresenter.loadPostList(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), "all", 101L);
        } else {
            // Offline: the pager is left unchanged and a pull's spinner is stopped.
            MessageUtil.showShortMsg(getContext().getString(R.string.connection_lost), getContext());
            pullToRefresh.setRefreshing(false);
        }
    }

    private void saveLastUsedDate() {
        // Skipped unless online and logged in.
        if (UtilHttp.isNetwork(getContext()) && SessionManager.getObjectInstance(getContext()).isLoggedIn()) {
            generalPreseneter.saveLastUsedDate(SessionManager.getObjectInstance(getContext()).getUserDetails().getId());
        }
    }

    @Override
    public void onShowProfile(long userID, String userName, int userType) {
        ProfileActivity.open(getContext(), userID, userName, userType);
    }

    @Override
    public void onShowMoreDialog(long postID, long shareID, int postType, int userType, String userId, int position) {
        if (SessionManager.getObjectInstance(getContext()).isLoggedIn()) {
            // A post id of 0 opens no dialog.
            if (postID != 0) {
                MoreActionFragment fragment = MoreActionFragment.getInstance(postID, shareID, postType, userType, userId, position);
                fragment.show(getActivity().getSupportFragmentManager(), "more");
            }
        } else {
            AlertActivity.open(getContext(), "like");
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first stops items already in the menu from being duplicated when home_menu is
        // inflated.
        menu.clear();

        inflater.inflate(R.menu.home_menu, menu);
        setMenuMyanmarFont(menu);

    }

    private void setMenuMyanmarFont(Menu menu) {
        // FontUtils is applied to each submenu item, then to the top-level item itself.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menu.getItem(i).getSubMenu();

            //for sub menu
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    FontUtils.getObj().setMMMenuItemText(subMenu, subMenuItem, getContext());
                }
            }
            FontUtils.getObj().setMMMenuItemText(menu, menuItem, getContext());
        }


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.language:
                LanguageConfig.open(getContext());
                break;

            case R.id.policy:
                PrivacyPolicy.open(getContext());
                break;

            case R.id.help_center:
                HelpCenter.open(getContext());
                break;
        }
        // Returns true for any item, so the event counts as handled even for ids not listed above.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Only a result from the post screen that marks its page as PostCreate updates the
            // list; any other result is ignored.
            if (requestCode == POST_REQUEST_CODE && data.getStringExtra("page") != null && data.getStringExtra("page").equalsIgnoreCase("PostCreate")) {
                PostOffline postOffline = (PostOffline) data.getExtras().getSerializable("postOffline");

                postAdapter.updatePost(postEditingID, postOffline);
            }
        }
    }

    public void onBackPress() {
        // The last-used date is sent before the activity finishes.
        saveLastUsedDate();
        getActivity().finish();
    }

    /**
     * Delivered on the main thread, since the reload shows the refresh spinner. A post-create
     * event with no post does not trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void customEventReceived(NDMEvent.PostCreateSuccess eventPostOffline) {
        if (eventPostOffline.getPost() != null) {
            loadPostList();
        }
    }

    @Override
    public void onCreateClick() {
        if (SessionManager.getObjectInstance(getContext()).isLoggedIn()) {
            Intent i = CreatePost.getIntent(getContext(), postEditingID);
            startActivity(i);

            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        } else {
            AlertActivity.open(getContext(), "home");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveActionReceived(final NDMEvent.SaveSuccess state) {
        // The Snackbar is anchored to the window's content root, not this fragment's view.
        View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);

        String showMsg = "";
        if (state.isState()) {
            // When MDetect reports the device is not Unicode, the text is passed through
            // Rabbit.uni2zg before display, for both the success and failure messages.
            if(MDetect.INSTANCE.isUnicode()) {
                showMsg = getString(R.string.saved_to) + " " + state.getCollectionName();
            } else {
                showMsg = getString(R.string.saved_to) + " " + Rabbit.uni2zg(state.getCollectionName());
            }
        } else {
            if(MDetect.INSTANCE.isUnicode()) {
                showMsg = getString(R.string.cannot_saved);
            } else {
                showMsg = Rabbit.uni2zg(getString(R.string.cannot_saved));
            }
        }

        Snackbar.make(rootView, showMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showReplyView(long postID, String postUserName, String postContent) {
        startActivity(ReplyShare.getIntent(getContext(), postContent, postID, postUserName));
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    @Override
    public void okClickAdminReplyingView(long userID, long postID) {
        // Passes "user" as the deletion type along with the user and post ids.
        postPresenter.deletePost("user", userID, postID);
    }

    @Override
    public void onDetailTopic(long topicId, String topicName) {
        if (UtilHttp.isNetwork(getContext())) {
            TopicDetailActivity.open(getContext(), topicId);
        } else {
            MessageUtil.showShortMsg("Offline mode!", getContext());
        }
    }

    @Override
    public void onFollowTopic(long topicId) {
        // Offline, follow and hide do nothing, with no message, unlike onDetailTopic.
        if (UtilHttp.isNetwork(getContext())) {
            topicPresenter.followTopic(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), topicId);
        }
    }

    @Override
    public void onHideTopic(long topicId) {
        if (UtilHttp.isNetwork(getContext())) {
            topicPresenter.hideTopic(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), topicId);
        }
    }

    public void scrollTop() {
        // Jumps to the top before the full reload resets the pager and the list.
        postList.scrollToPosition(0);
        loadPostList();
    }
}
