/*
 * Shows the signed-in user's conversations in a paged list, with pull-to-refresh and an
 * empty-state view. onCreateView binds the views, gets the ChatPresenter view model, and wires the
 * adapter and listeners. It then requests the first page and subscribes to the presenter's error
 * and conversation LiveData. The loading flag controls paging. It starts false and becomes true
 * once a page or a list error arrives. A scroll-triggered request sets it false again, so only one
 * next-page request runs at a time. A null adapter item serves as the loading footer while a page
 * is pending.
 */
package com.alvivan.kan.chat;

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
import com.alvivan.kan.chat.adapter.ConservationListAdapter;
import com.alvivan.kan.chat.presenter.ChatPresenter;
import com.alvivan.kan.general.base.fragment.BaseFragment;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.chat.ConservationData;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.GeneralEmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListFragment extends BaseFragment {

    public ConservationListAdapter conservationListAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Allows the next-page request only when true; it is set by either observer and cleared just
     * before a scroll-triggered load.
     */
    public boolean loading = false;
    public ChatPresenter chatPresenter;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.my_post)
    public RecyclerView myPostContainer;
    @BindView(R.id.general_empty_view)
    public GeneralEmptyView general_empty_view;

    /**
     * Static wrapper that the pull-to-refresh listener uses to run the private first-page reload.
     */
    public static void refreshPostList(ChatListFragment fragment) {
        fragment.loadPostList();
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static ChatListFragment getInstance() {
        ChatListFragment fragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_list_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        chatPresenter = ViewModelProviders.of(this).get(ChatPresenter.class);
        chatPresenter.initPresenter(getContext());
        // Drops any view holders cached in the pool before the new adapter is attached.
        myPostContainer.getRecycledViewPool().clear();
        conservationListAdapter = new ConservationListAdapter<>(getContext());
        myPostContainer.setAdapter(conservationListAdapter);
        mLayoutManager = new LinearLayoutManager(getContext());
        myPostContainer.setLayoutManager(mLayoutManager);
        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading && UtilHttp.isNetwork(getContext())) {
                        // True once the last item is visible: for example, with 10 items, first
                        // visible position 6 and 4 visible children, 6 + 4 >= 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Scrolling as a container is turned off while the page loads and
                            // turned back on by both observers.
                            recyclerView.setScrollContainer(false);
                            loading = false;
                            // a null item marks the loading footer
                            if (conservationListAdapter.getItems().get(conservationListAdapter.getItems().size() - 1) != null) {
                                conservationListAdapter.addNewData(null);
                            }
                            if (UtilHttp.isNetwork(getContext())) {
                                // Skips resetConservationPager, which loadPostList calls before
                                // the same request, so this asks for the following page rather
                                // than the first.
                                chatPresenter.loadConservations(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), getContext());
                            }
                        }
                    }
                } else if (dy < 0) {
                    // Scrolling up cancels any visible refresh spinner.
                    pullToRefresh.setRefreshing(false);
                }
            }

        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPostList(ChatListFragment.this);
            }
        });

        // The first page is requested before the observers are registered; the LiveData still
        // delivers its latest value once observation starts.
        loadPostList();
        listenObservers();
        return view;
    }

    /**
     * Resets the presenter's pager and requests the first page; when offline it shows the
     * connection-lost message and stops the spinner.
     */
    private void loadPostList() {
        if (UtilHttp.isNetwork(getContext())) {
            chatPresenter.resetConservationPager(getContext());
            chatPresenter.loadConservations(SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), getContext());
        } else {
            MessageUtil.showShortMsg(getContext().getString(R.string.connection_lost), getContext());
            pullToRefresh.setRefreshing(false);
        }
    }

    private void listenObservers() {
        chatPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError != null) {
                    // Only the list error is handled here, matched case-insensitively; other error
                    // descriptions are ignored.
                    if ("CONSERVATION_LIST_ERROR".equalsIgnoreCase(postError.getError_desc())) {
                        pullToRefresh.setRefreshing(false);
                        // Reopens the paging gate so the user can retry by scrolling again.
                        loading = true;
                        // The Handler uses the current thread's looper, so the footer removal runs
                        // on a later pass of the same thread.
                        new Handler().post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            @Override
                            public void run() {
                                // drop the loading footer if it is still shown
                                if (conservationListAdapter.getItems().size() >= 1) {
                                    if (conservationListAdapter.getItems().get(conservationListAdapter.getItems().size() - 1) == null) {
                                        conservationListAdapter.removeData(null);
                                    }
                                }
                                myPostContainer.setScrollContainer(true);
                                myPostContainer.computeVerticalScrollExtent();
                            }
                        });
                    }
                }
            }
        });

        // Like the error observer above, this observer is tied to the view's lifecycle.
        chatPresenter.getConservations().observe(getViewLifecycleOwner(), new Observer<List<ConservationData>>() {
            @Override
            public void onChanged(final List<ConservationData> conservations) {
                // Rows are replaced only when the page has items; the replacement is posted to the
                // RecyclerView's queue rather than done during this callback.
                if (conservations != null && conservations.size() > 0) {
                    general_empty_view.setVisibility(View.GONE);
                    myPostContainer.setVisibility(View.VISIBLE);
                    myPostContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            conservationListAdapter.setNewData(conservations);
                            myPostContainer.setScrollContainer(true);
                            myPostContainer.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    // A null or empty result shows the empty view only if the adapter holds
                    // nothing, so an empty later page leaves existing rows visible.
                    if (conservationListAdapter.getItems().size() < 1) {
                        myPostContainer.setVisibility(View.GONE);
                        general_empty_view.setVisibility(View.VISIBLE);
                        general_empty_view.show(getString(R.string.no_messages), R.drawable.ic_email_blue_24dp);
                    }

                }
                // Runs for both branches, so any delivered value reopens paging and stops the
                // refresh spinner.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Runs on the main thread and reloads from the first page for the "chat_reload" or
     * "conservation_delete" event types, matched case-insensitively.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveActionReceived(NDMEvent.SuccessEvent successEvent) {
        if (successEvent.getType().equalsIgnoreCase("chat_reload") || successEvent.getType().equalsIgnoreCase("conservation_delete")) {
            loadPostList();
        }
    }

}
