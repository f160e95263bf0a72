/*
 * Shows one user's posts in a paged list fed by pull-to-refresh and by scrolling to the end.
 * Requests go through ProfilePresenter, which reports only failures back. The list itself is
 * redrawn from the stored profile-posts LiveData, so stored rows still appear without network. The
 * loading flag is the shared gate: observers set it true when rows or a post-list error arrive,
 * and the scroll listener sets it false while a page request is in flight, adding a null footer
 * row that the error path removes.
 */
package com.alvivan.kan.profile.page;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.fragment.BaseFragment;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.message.MoreActionFragment;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.post.listener.ProfileClickInterface;
import com.alvivan.kan.post.view.PostItemView;
import com.alvivan.kan.profile.adapter.ProfilePostAdapter;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.alvivan.kan.sharereply.ReplyShare;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfilePostsPage extends BaseFragment
        implements MoreActionInterface, ProfileClickInterface, PostItemView.onShowReplyView {
    /**
     * These keys are used both for the arguments bundle built in getInstance and for reading the
     * host activity's intent extras in onCreateView.
     */
    public static String USERNAME = "userName";
    public static String USERID = "userid";
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.my_post)
    public RecyclerView myPostContainer;
    public ProfilePostAdapter postAdapter;
    public LinearLayoutManager mLayoutManager;
    public ProfilePresenter profilePresenter;

    /**
     * True when another page may be requested. It starts false, so scrolling cannot trigger paging
     * until the first rows or error have arrived.
     */
    public boolean loading = false;

    public long userID;
    public String userName;

    /**
     * Opens the reply screen for the given parent post. The transition override has to follow
     * startActivity to apply to that launch.
     */
    @Override
    public void showReplyView(long parentId, String postTitle, String name) {
        startActivity(ReplyShare.getIntent(getContext(), name, parentId, postTitle));
        getActivity().overridePendingTransition(R.anim.slide_up,R.anim.slide_down);
    }

    public static ProfilePostsPage getInstance(long userID, String userName) {
        ProfilePostsPage profilePostsPage = new ProfilePostsPage();
        Bundle bundle = new Bundle();
        bundle.putLong(USERID, userID);
        bundle.putString(USERNAME, userName);
        profilePostsPage.setArguments(bundle);
        return profilePostsPage;
    }

    private void listenObservers() {
        // Both observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are added again on each onCreateView.
        profilePresenter.getProfilePostOffline(userID).observe(getViewLifecycleOwner(), (List<ProfilePostOffline> postList) -> {
            if (postList != null) {
                myPostContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        postAdapter.setNewData(postList);
                        myPostContainer.setScrollContainer(true);
                        myPostContainer.computeVerticalScrollExtent();
                    }
                });
            }
            // Paging is re-armed even when the list is null, so a later scroll can retry.
            loading = true;
            pullToRefresh.setRefreshing(false);
        });
        profilePresenter.getErrorLD().observe(getViewLifecycleOwner(), (PostError postError) -> {
            // The error LiveData is shared by every presenter request. Only the profile post list
            // error, compared ignoring case, stops the spinner and re-arms paging here.
            if (ProfilePresenter.PROFILE_POST_LIST_ERROR.equalsIgnoreCase(postError.getError_desc())) {
                pullToRefresh.setRefreshing(false);
                loading = true;
                new Handler().post(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                    @Override
                    public void run() {
                        // Drops the null footer row that the scroll listener appends while a page
                        // is loading.
                        if (postAdapter.getItems().contains(null))
                            postAdapter.removeData(null);
                        myPostContainer.setScrollContainer(true);
                        myPostContainer.computeVerticalScrollExtent();
                    }
                });
            }
        });
    }

    /**
     * Restarts paging from the first page, then requests it for this profile as the signed-in
     * user. Rows come back through the stored-posts LiveData, not from this call.
     */
    private void loadPostList() {
        profilePresenter.resetPager();
        profilePresenter.loadPostList(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), StaticConstant.user,userID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgReceived(NDMEvent.SuccessEvent event) {
        // Reloads from the first page after a post_created event, matched ignoring case, so a new
        // post shows in the list.
        if (event.getType().equalsIgnoreCase("post_created"))
            loadPostList();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_posts, container, false);
        // Views must be bound before anything below touches myPostContainer or pullToRefresh, and
        // the presenter must be initialised before loading or observing.
        ButterKnife.bind(this, view);
        userID = getActivity().getIntent().getLongExtra(USERID, 0);
        userName = getActivity().getIntent().getStringExtra(USERNAME);
        // The presenter is scoped to this fragment, but initPresenter runs on every view creation
        // and replaces its result LiveData objects.
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(getContext());
        myPostContainer.getRecycledViewPool().clear();
        postAdapter = new ProfilePostAdapter(getContext(), this, this, this);
        myPostContainer.setAdapter(postAdapter);
        mLayoutManager = new LinearLayoutManager(getContext());
        myPostContainer.setLayoutManager(mLayoutManager);
        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    // Loads more once the last item is visible. For example, with 5 children
                    // shown, first visible position 15 and 20 items, 5 + 15 >= 20 fires.
                    if (loading && ((visibleItemCount + pastVisibleItems) >= totalItemCount) && UtilHttp.isNetwork(getContext())) {
                        recyclerView.setScrollContainer(false);
                        loading = false;
                        // Adds the null footer only if the last item is not already one, so
                        // repeated triggers do not stack footers.
                        if (postAdapter.getItems().get(postAdapter.getItems().size() - 1) != null)
                            postAdapter.addNewData(null);
                        if (UtilHttp.isNetwork(getContext())) {
                            // Unlike loadPostList, this keeps the model's pager position instead
                            // of starting over.
                            profilePresenter.loadPostList(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), StaticConstant.user,userID);
                        }
                    }
                } else if (dy < 0) {
                    // Scrolling upward only clears the refresh spinner.
                    pullToRefresh.setRefreshing(false);
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without network, a refresh only stops the spinner, and the stored rows stay as
                // they are.
                if (UtilHttp.isNetwork(getContext()))
                    loadPostList();
                else
                    pullToRefresh.setRefreshing(false);
            }
        });
        // The first page is requested only when online, while the observers are attached either
        // way so stored rows still show.
        if (UtilHttp.isNetwork(getContext()))
            loadPostList();
        listenObservers();
        return view;
    }


    @Override
    public void onShowMoreDialog(long postId, long ID, int type, int position, String title, int canReport) {
        if (postId != 0)
            MoreActionFragment.getInstance(postId, ID, type, position, title, canReport).show(getActivity().getSupportFragmentManager(), "more");
    }


    @Override
    public void onShowProfile(long userId, String title, int guestCount) {

    }
}
