/*
 * Shows a paged list of the followers or followed users of one user id, with pull-to-refresh,
 * load-more on scroll, opening a profile and unfollowing. onCreate reads the intent extras,
 * creates the presenters and subscribes to their LiveData, sets up the adapter and scroll
 * listener, then calls loadList for the first page. The loading flag is shared between the scroll
 * listener and the observers. Reaching the end of the list clears it and appends a null
 * placeholder row, and a list result or a FRIEND_LIST_ERROR sets it again. Unfollow requests go
 * through PostPresenter, whose failures appear only as a short message.
 */
package com.alvivan.kan.profile;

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
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.findFriend.FindFriendActivity;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.user.FriendProfileEntity;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.GeneralEmptyView;
import com.alvivan.kan.post.presenter.PostPresenter;
import com.alvivan.kan.profile.adapter.FriendProffileListAdapter;
import com.alvivan.kan.profile.presenter.ProfilePresenter;
import com.alvivan.kan.profile.view.FriendProfileView;

import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class FriendProfileListActivity extends BaseActivity implements FriendProfileView.FollowClickListener {

    /**
     * Extra keys written by open and read back in onCreate; the SOURCETYPE value picks the title,
     * where "follower" is matched ignoring case and any other value gives the following title.
     */
    public static String SOURCETYPE = "sourcetype";
    public static String USER_ID = "user_id";

    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.my_post)
    public RecyclerView myPostContainer;

    @BindView(R.id.general_empty_view)
    public GeneralEmptyView general_empty_view;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.add_people)
    public MaterialButton add_people;

    public FriendProffileListAdapter adapter;

    public LinearLayoutManager mLayoutManager;


    /**
     * Gate for scroll paging: false until the first list or friend-list error result arrives, and
     * set false again by the scroll listener when it requests a page, so scrolling sends no
     * further request until a result comes back.
     */
    public boolean loading = false;
    public String type;
    /**
     * Id of the user whose list is shown; 0 when the extra is absent, since onCreate reads it with
     * that default.
     */
    public long user_id;

    public ProfilePresenter profilePresenter;
    public PostPresenter postPresenter;


    /**
     * Used by the pull-to-refresh listener; loadList resets the pager, so a refresh starts again
     * from the first page.
     */
    public static void refreshList(FriendProfileListActivity activity) {
        activity.loadList();
    }

    /**
     * ViewModelProviders scopes both presenters to this activity, so a configuration change gets
     * the same instances back; initPresenter then gives each this activity.
     */
    private void initPresenters() {
        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(this);

        postPresenter = ViewModelProviders.of(this).get(PostPresenter.class);
        postPresenter.initPresenter(this);
    }

    private void listenObservers() {
        // A non-empty page is handed to the adapter. An empty or null list shows the empty view
        // only when the adapter holds no items, so running out of pages keeps the rows already
        // loaded on screen.
        profilePresenter.getAllFriendList().observe(this, new Observer<List<FriendProfileEntity>>() {
            @Override
            public void onChanged(List<FriendProfileEntity> list) {
                if (list != null && list.size() > 0) {
                    general_empty_view.setVisibility(View.GONE);
                    myPostContainer.setVisibility(View.VISIBLE);
                    // The adapter update is posted to the view's queue rather than run inside the
                    // callback; setScrollContainer(true) undoes the false set by the scroll
                    // listener when it requested this page.
                    myPostContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewData(list);
                            myPostContainer.setScrollContainer(true);
                            myPostContainer.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    if (adapter.getItems().size() < 1) {
                        myPostContainer.setVisibility(View.GONE);
                        general_empty_view.setVisibility(View.VISIBLE);
                        general_empty_view.show(getString(R.string.no_friend), R.drawable.ic_baseline_people_24);
                    }
                }

                // Both outcomes reopen the paging gate and stop the refresh spinner.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        profilePresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only the friend-list error is handled here and other ProfilePresenter errors are
                // ignored; the gate reopens so a later scroll can retry, and the null placeholder
                // row left by the scroll listener is removed.
                if (postError != null && "FRIEND_LIST_ERROR".equalsIgnoreCase(postError.getError_desc())) {
                    pullToRefresh.setRefreshing(false);
                    loading = true;
                    new Handler().post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        @Override
                        public void run() {
                            if (adapter.getItems().size() >= 1) {
                                if (adapter.getItems().contains(null)) {
                                    adapter.removeData(null);
                                }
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
                if (postError != null) {
                    // Only the unfollow error produces a message; other PostPresenter errors are
                    // ignored.
                    if (postError.getError_desc().equalsIgnoreCase(PostPresenter.PERSON_UNFOLLOW_ERROR)) {
                        MessageUtil.showShortMsg("Can't make changes! Try again later.", FriendProfileListActivity.this);
                    }
                }
            }
        });
    }


    /**
     * Full reload: the pager is reset before the request so the presenter starts at the first
     * page, and the request carries the listed user's id, the signed-in user's id from
     * SessionManager and the follower/following type. Offline, only the spinner stops and a
     * message is shown, and the paging gate is left unchanged.
     */
    private void loadList() {
        if (UtilHttp.isNetwork(this)) {
            profilePresenter.resetFriendListPager();
            profilePresenter.loadFriendList(user_id, SessionManager.getObjectInstance(FriendProfileListActivity.this).getUserDetails().getId(), type);
        } else {
            pullToRefresh.setRefreshing(false);
            // When MDetect.isUnicode() is false, the text is converted with Rabbit.uni2zg before
            // display.
            MessageUtil.showShortMsg(MDetect.INSTANCE.isUnicode() ? getString(R.string.connection_lost) : Rabbit.uni2zg(getString(R.string.connection_lost)), this);
        }
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity Context.
     */
    public static void open(Context context, String sourcetype, long user_id) {
        Intent intent = new Intent(context, FriendProfileListActivity.class);
        intent.putExtra(SOURCETYPE, sourcetype);
        intent.putExtra(USER_ID, user_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void ProfileViewClick(long user_id, String name, int role) {
        if (UtilHttp.isNetwork(FriendProfileListActivity.this)) {
            ProfileActivity.open(FriendProfileListActivity.this, user_id, name, role);
        } else {
            MessageUtil.showShortMsg("Connection Lost!", FriendProfileListActivity.this);
        }
    }


    @OnClick(R.id.add_people)
    public void addPeopleClick() {
        FindFriendActivity.open(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_profile_list_layout);
        ButterKnife.bind(FriendProfileListActivity.this, FriendProfileListActivity.this);

        type = getIntent().getStringExtra(SOURCETYPE);
        user_id = getIntent().getLongExtra(USER_ID, 0);
        // A type of "Follower" selects R.string.follower; "following" or any other string selects
        // R.string.following.
        FontUtils.getObj().setEmbed(getString(type.equalsIgnoreCase("follower") ? R.string.follower : R.string.following), title, this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        // The presenters must exist before listenObservers subscribes to their LiveData.
        initPresenters();
        listenObservers();

        adapter = new FriendProffileListAdapter(this, this);
        myPostContainer.setAdapter(adapter);
        mLayoutManager = new LinearLayoutManager(this);

        myPostContainer.setLayoutManager(mLayoutManager);
        // Loads the next page once the end of the list is reached.
        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging; an upward scroll just stops the
                // refresh spinner.
                if (dy > 0) {

                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    // Example: with 8 rows attached, the first visible position at 12 and 20
                    // items, 8 + 12 >= 20, so the end counts as reached and the next page is
                    // requested if the gate is open and the device is online.
                    if (loading && (visibleItemCount + pastVisibleItems >= totalItemCount) && UtilHttp.isNetwork(FriendProfileListActivity.this)) {
                        recyclerView.setScrollContainer(false);
                        loading = false;
                        // A null item is the loading placeholder, appended only when the last item
                        // is not already null so repeated triggers do not stack placeholders.
                        if (adapter.getItems().get(adapter.getItems().size() - 1) != null) {
                            adapter.addNewData(null);
                        }
                        // The request is sent only when online, and the gate stays closed until a
                        // list or error result arrives.
                        if (UtilHttp.isNetwork(FriendProfileListActivity.this)) {
                            profilePresenter.loadFriendList(user_id, SessionManager.getObjectInstance(FriendProfileListActivity.this).getUserDetails().getId(), type);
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
                refreshList(FriendProfileListActivity.this);

            }
        });

        // First page load; loading stays false until its result arrives, so scroll paging cannot
        // start before then.
        loadList();

    }

    @Override
    public void onFollowClick(long friend_id) {
        if (UtilHttp.isNetwork(FriendProfileListActivity.this)) {
            postPresenter.unfollowPerson(false, SessionManager.getObjectInstance(this).getUserDetails().getId(), friend_id);

        } else {
            MessageUtil.showShortMsg("Connection Lost!", FriendProfileListActivity.this);

        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
