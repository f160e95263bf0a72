/*
 * Shows a paged list of people for the signed-in user, with pull-to-refresh and more rows loaded
 * as the user scrolls down. onCreate binds the views, creates both presenters, registers the
 * LiveData observers, attaches the adapter and layout manager, and then calls loadList for the
 * first page. The shared loading flag gates paging: a next-page request clears it, and the arrival
 * of the friend list or its error sets it again. A null item appended to the adapter acts as the
 * loading row. Follow taps go to PostPresenter, whose error LiveData is turned into a toast.
 */
package com.alvivan.kan.findFriend;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.findFriend.adapter.FindFriendAdapter;
import com.alvivan.kan.findFriend.presenter.FindFriendPresenter;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.findfriend.FindFriendData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.GeneralEmptyView;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.profile.ProfileActivity;
import com.alvivan.kan.profile.view.FriendProfileView;

import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class FindFriendActivity extends BaseActivity implements
        FriendProfileView.FollowClickListener {
    @BindView(R.id.title)
    public TextView title;

   @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.my_post)
    public RecyclerView myPostContainer;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.general_empty_view)
    public GeneralEmptyView general_empty_view;


    /**
     * True means another page may be requested. It starts false, so scroll paging stays off until
     * the first result or error has arrived.
     */
    public boolean loading = false;

    public FindFriendPresenter findFriendPresenter;

    public LinearLayoutManager mLayoutManager;

    public FindFriendAdapter adapter;
    public PostPresenter postPresenter;


    /**
     * Used by the pull-to-refresh listener. It goes through loadList, so the pager is reset and
     * the list restarts from the first page.
     */
    public static void reloadList(FindFriendActivity context){
        context.loadList();
    }

    private void initPresenters() {
        // ViewModelProviders.of(this) scopes both presenters to this activity, so their LiveData
        // outlives configuration changes.
        findFriendPresenter = ViewModelProviders.of(this).get(FindFriendPresenter.class);
        findFriendPresenter.initPresenter(this);

        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(this);
    }

    private void listenObservers() {
        findFriendPresenter.getAllFriendList().observe(this, new Observer<List<FindFriendData>>() {
            @Override
            public void onChanged(final List<FindFriendData> friends) {
                // A non-empty page hands the whole list to the adapter. The update is posted to
                // the RecyclerView so that it runs outside the current layout or scroll pass.
                if (friends != null && friends.size() > 0) {
                    general_empty_view.setVisibility(View.GONE);
                    myPostContainer.setVisibility(View.VISIBLE);
                    myPostContainer.post(new Runnable() {
                        @Override
                        public void run() {

                            adapter.setNewData(friends);
                            myPostContainer.setScrollContainer(true);
                            myPostContainer.computeVerticalScrollExtent();
                        }
                    });

                } else if (adapter.getItems().size() < 1) {
                    myPostContainer.setVisibility(View.GONE);
                    general_empty_view.setVisibility(View.VISIBLE);
                    general_empty_view.show(getString(R.string.no_person_here), R.drawable.ic_baseline_people_24);
                }
                // Reached for empty and non-empty results alike. This re-enables scroll paging and
                // stops the refresh spinner.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        findFriendPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                // Only errors described as FIND_FRIEND_LIST_ERROR (compared ignoring case) are
                // handled here. Other errors on this LiveData are ignored.
                if (error != null && "FIND_FRIEND_LIST_ERROR".equalsIgnoreCase(error.getError_desc())) {
                    pullToRefresh.setRefreshing(false);
                    loading = true;
                    new Handler().post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        @Override
                        public void run() {
                            // Removes the null loading row if one is present, and re-enables the
                            // scroll container that onScrolled switched off before requesting the
                            // page.
                            if(adapter.getItems().size() >= 1)
                                if(adapter.getItems().contains(null)){
                                    adapter.removeData(null);
                                }

                            myPostContainer.setScrollContainer(true);
                            myPostContainer.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });

        postPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only the unfollow error produces a message. Other PostPresenter errors are
                // silently ignored.
                if(postError != null)
                    if(postError.getError_desc().equalsIgnoreCase(PostPresenter.PERSON_UNFOLLOW_ERROR)){
                        MessageUtil.showShortMsg("Can't make changes! Try again later.", FindFriendActivity.this);
                    }


            }
        });
    }

    private void loadList() {
        // With a network, the pager is reset before the request, so this always fetches the first
        // page. The signed-in user's id is passed for both arguments.
        if (UtilHttp.isNetwork(this)) {
            findFriendPresenter.resetPager();
            findFriendPresenter.loadPerson(SessionManager.getObjectInstance(this).getUserDetails().getId(), SessionManager.getObjectInstance(this).getUserDetails().getId());
        } else {
            pullToRefresh.setRefreshing(false);
            // The offline message goes through Rabbit.uni2zg when MDetect reports that the device
            // is not Unicode.
            if(MDetect.INSTANCE.isUnicode()) {
                MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
            }else{
                MessageUtil.showShortMsg(Rabbit.uni2zg(getString(R.string.connection_lost)),this);
            }
        }

    }

    public static void open(Context context) {
        Intent intent = new Intent(context, FindFriendActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void ProfileViewClick(long userId, String name, int cover) {
        // The profile screen opens only when a network is available. Otherwise the user gets a
        // toast.
        if (UtilHttp.isNetwork(this)) {
            ProfileActivity.open(this, userId, name, cover);
        } else {
            MessageUtil.showShortMsg("Connection Lost!", this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friend_layout);

        // Binding must come first, because every later step reads the bound views.
        ButterKnife.bind(this, this);
        FontUtils.getObj().setEmbed(getString(R.string.find_friend), title, this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));

        // Presenters must exist before listenObservers reads their LiveData. The observers
        // dereference adapter, which is created a few lines later. That is fine, because LiveData
        // delivers only once the activity is started, after onCreate returns.
        initPresenters();

        listenObservers();

        adapter = new FindFriendAdapter(this, this);
        myPostContainer.setAdapter(adapter);


        mLayoutManager = new LinearLayoutManager(this);
        myPostContainer.setLayoutManager(mLayoutManager);


        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Paging is checked only on downward scrolls.
                if (dy > 0) {
                    int visibleProdCount = mLayoutManager.getChildCount();
                    int totalProdCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    // This detects that the last row is visible. Example: with 5 visible children,
                    // first visible position 15 and 20 items, 5 + 15 = 20 >= 20, so the next page
                    // is requested.
                    if (loading && visibleProdCount + pastVisibleItems >= totalProdCount) {//last pos
                        recyclerView.setScrollContainer(false);
                        // Clearing the flag stops further scroll events from firing duplicate
                        // requests until the result or error observer sets it again.
                        loading = false;
                        // The null loading row is appended only if the last item is not already
                        // one, so at most one placeholder is added per request.
                        if(adapter.getItems().get(adapter.getItems().size() - 1) != null)
                            adapter.addNewData(null);

                        // No resetPager here, so the presenter continues from its current page.
                        if (UtilHttp.isNetwork(FindFriendActivity.this)) {
                            findFriendPresenter.loadPerson(SessionManager.getObjectInstance(FindFriendActivity.this).getUserDetails().getId(), SessionManager.getObjectInstance(FindFriendActivity.this).getUserDetails().getId());
                        } else {
                            // When offline, paging is re-enabled and the placeholder that was just
                            // added is removed, in a posted runnable so the removal runs after the
                            // current scroll callback.
                            loading = true;
                            recyclerView.setScrollContainer(true);
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (adapter.getItems().contains(null)) {
                                        adapter.removeData(null);
                                    }
                                }
                            });
                        }
                    }
                } else if (dy < 0) {

                    // Scrolling up stops the refresh indicator.
                    pullToRefresh.setRefreshing(false);
                }
            }
        });


        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadList(FindFriendActivity.this);
            }
        });

        loadList();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, including the home-up arrow, is treated as back navigation.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onFollowClick(long userId) {
        if (UtilHttp.isNetwork(this)) {
            // Passes the signed-in user's id and the tapped user's id to unfollowPerson. A failure
            // is reported only through the PostPresenter error observer.
            postPresenter.unfollowPerson(false, SessionManager.getObjectInstance(this).getUserDetails().getId(), userId);

        } else {
            MessageUtil.showShortMsg("Connection Lost!", this);
        }
    }
}
