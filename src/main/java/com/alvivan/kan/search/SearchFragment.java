/*
 * Shows a paged, pull-to-refresh list of popular posts for the signed-in user, fed by a
 * fragment-scoped SearchPresenter. onCreateView wires the list, the scroll and refresh listeners,
 * starts the first load and subscribes to the presenter's posts and error LiveData. The shared
 * loading flag gates paging: the observers set it true when a page or the list error arrives, and
 * the scroll listener sets it false before asking for the next page, so one page request runs at a
 * time. A trailing null item is the loading row, added before a page request and dropped on error.
 */
package com.alvivan.kan.search;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.fragment.BaseFragment;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.popular.PopularPost;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.search.adapter.PopularPostAdapter;
import com.alvivan.kan.search.presenter.SearchPresenter;

import java.util.List;

public class SearchFragment extends BaseFragment {

    public SearchPresenter searchPresenter;

    public PopularPostAdapter popularPostAdapter;
    @BindView(R.id.my_post)public RecyclerView myPostContainer;
    @BindView(R.id.pullToRefresh)public SwipeRefreshLayout pullToRefresh;

    public LinearLayoutManager mLayoutManager;
    /**
     * Starts false, so no scroll can trigger paging until the first page result or list error has
     * been observed.
     */
    public boolean loading = false;

    public SearchFragment() {
    }

    /**
     * Attaches an empty arguments Bundle; nothing is passed in.
     */
    public static SearchFragment getInstance(){
        SearchFragment fragment = new SearchFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment_layout,container,false);
        ButterKnife.bind(this,view);
        
        // ViewModelProviders scopes the presenter to this fragment, so the same instance comes
        // back when the view is recreated; initPresenter is still called on every onCreateView.
        searchPresenter = ViewModelProviders.of(this).get(SearchPresenter.class);
        searchPresenter.initPresenter(getContext());

        myPostContainer.getRecycledViewPool().clear();
        popularPostAdapter = new PopularPostAdapter(getContext());
        myPostContainer.setAdapter(popularPostAdapter);
        mLayoutManager = new LinearLayoutManager(getContext());

        myPostContainer.setLayoutManager(mLayoutManager);

        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {


                // Only downward scrolls can page. Example: 5 children visible, first visible
                // position 15, 20 items in total gives 5 + 15 >= 20, so the next page is
                // requested.
                if(dy > 0){
                    int visibleItems = mLayoutManager.getChildCount();
                    int totalItem = mLayoutManager.getItemCount();
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    // Reached the end of the list: show the loading row and fetch the next page
                    if(loading && (visibleItems + firstVisibleItem >= totalItem) && UtilHttp.isNetwork(getContext())){

                        recyclerView.setScrollContainer(false);
                        // Cleared before the request so later scroll events cannot send a second
                        // one until an observer sets it true again.
                        loading = false;
                        // The null loading row is appended only when the list does not already end
                        // with one, so repeated triggers never stack two loading rows.
                        if(popularPostAdapter.getItems().get(popularPostAdapter.getItems().size()-1) != null){
                            popularPostAdapter.addNewData(null);
                        }

                        if(UtilHttp.isNetwork(getContext())){
                            searchPresenter.loadPopularPost(SessionManager.getObjectInstance(getContext()).getUserDetails().getId());
                        }
                    }
                }else if(dy < 0){
                    pullToRefresh.setRefreshing(false);
                }
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPostList();
            }
        });

        loadPostList();
        listenObservers();
        return view;
    }

    private void listenObservers(){
        // Bound to the view's lifecycle owner, so these observers stop when the view is destroyed.
        searchPresenter.getPopularPosts().observe(getViewLifecycleOwner(), new Observer<List<PopularPost>>() {
            @Override
            public void onChanged(List<PopularPost> posts) {
                if(posts != null && posts.size() > 0){
                    // The adapter update is posted to the RecyclerView, so it runs later on the UI
                    // thread instead of inside this callback.
                    myPostContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            popularPostAdapter.setNewData(posts);
                            myPostContainer.setScrollContainer(true);
                            myPostContainer.computeVerticalScrollExtent();
                        }
                    });
                }
                // Set even for a null or empty result, so paging is re-armed and the spinner
                // stopped whatever comes back.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        searchPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if(postError != null){
                    // Only the popular-post list error is handled, matched case-insensitively on
                    // error_desc; other errors are ignored here.
                    if(SearchPresenter.POPULAR_POST_LIST_ERROR.equalsIgnoreCase(postError.getError_desc())){
                        pullToRefresh.setRefreshing(false);
                        loading = true;
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            @Override
                            public void run() {
                                // Drop the trailing loading row, if any
                                if(popularPostAdapter.getItems().size() >= 1){
                                    if(popularPostAdapter.getItems().get(popularPostAdapter.getItems().size()-1) == null){
                                        popularPostAdapter.removeData(null);
                                    }
                                }
                                // Turns scrolling back on after the scroll listener switched it
                                // off before the page request.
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
     * Restarts from the first page: resets the presenter's pager, then requests posts for the
     * session user's id. When offline it only shows the connection-lost message and stops the
     * spinner, leaving the list and the loading flag unchanged.
     */
    private void loadPostList(){

        if(UtilHttp.isNetwork(getContext())){
            searchPresenter.resetPopularPostPager();
            searchPresenter.loadPopularPost(SessionManager.getObjectInstance(getContext()).getUserDetails().getId());
        }else{
            MessageUtil.showShortMsg(getContext().getString(R.string.connection_lost),getContext());
            pullToRefresh.setRefreshing(false);
        }
    }
}
