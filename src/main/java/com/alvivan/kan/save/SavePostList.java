/*
 * Shows the signed-in user's saved posts in a vertical paged list and the user's collections in a
 * two-column grid. onCreate wires views, presenter, observers and adapters, then asks the
 * presenter for data, and results come back through the LiveData observers in listenObservers. The
 * loading flag is shared between the scroll listener and those observers. Scrolling to the bottom
 * clears the flag, adds a null footer item and requests the next page. A result or a save-list
 * error sets the flag again. Pull to refresh and the first load both go through loadData.
 */
package com.alvivan.kan.save;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.save.SaveObject;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.GeneralEmptyView;
import com.alvivan.kan.post.listener.MoreActionInterface;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.save.adapter.CollectionAdapter;
import com.alvivan.kan.save.adapter.SavedAdapter;
import com.alvivan.kan.save.presenter.SavePresenter;
import com.alvivan.kan.save.view.SaveItemView;

import java.util.List;

public class SavePostList extends BaseActivity implements MoreActionInterface, SaveItemView.SaveItemClickListener {
    public SavedAdapter savedAdapter;
    public CollectionAdapter collectionAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * True means a further page may be requested by scrolling. It starts false, so no paging
     * request fires until the first result or error arrives.
     */
    public boolean loading = false;
    public SavePresenter savePresenter;

    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.saved_post)
    public RecyclerView saved_post_container;
    @BindView(R.id.collections_list)
    public RecyclerView collection_container;
    @BindView(R.id.see_all_collections)
    public MaterialButton seeAllCollection;
    @BindView(R.id.see_all)
    public MaterialButton seeAll;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.general_empty_view)
    public GeneralEmptyView general_empty_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_post_list_layout);
        ButterKnife.bind(this,this);
        FontUtils.getObj().setEmbed(getString(R.string.saved_content),title,this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp,SavePostList.this));
        //init presenter
        savePresenter = ViewModelProviders.of(SavePostList.this).get(SavePresenter.class);
        // The presenter comes from ViewModelProviders scoped to this activity, so it outlives a
        // rotation. It is handed this activity before the observers attach and before any load is
        // requested.
        savePresenter.initPresenter(SavePostList.this);
        listenObservers();
        //init adapters
        savedAdapter = new SavedAdapter(SavePostList.this,this,this);
        saved_post_container.setAdapter(savedAdapter);
        saved_post_container.getRecycledViewPool().clear();
        mLayoutManager = new LinearLayoutManager(SavePostList.this);
        saved_post_container.setLayoutManager(mLayoutManager);
        collectionAdapter = new CollectionAdapter(SavePostList.this);
        collection_container.setAdapter(collectionAdapter);
        collection_container.getRecycledViewPool().clear();
        // Collections are laid out two per row.
        collection_container.setLayoutManager(new GridLayoutManager(this,2));
        collection_container.setHasFixedSize(true);
        //initial load
        if(UtilHttp.isNetwork(SavePostList.this))
            loadData();
        else
            MessageUtil.showShortMsg(getString(R.string.connection_lost),SavePostList.this);
        saved_post_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll can trigger paging. An upward scroll just stops any
                // refresh spinner.
                if(dy>0) {

                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    // Fires when the last item is on screen. For example, 5 visible children plus
                    // first visible position 15 gives 20, which is at least a total of 20.
                    // Clearing loading before the request keeps further scroll events from sending
                    // the same request again.
                    if (loading && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
                        recyclerView.setScrollContainer(false);

                        loading = false;
                        // The null footer is added only if the list does not already end in one,
                        // so repeated triggers never stack two progress rows.
                        if (savedAdapter.getItems().get(savedAdapter.getItems().size() - 1) !=null) {
                            //add null , so the adapter will check view_type and show progress bar at bottom
                            savedAdapter.addNewData(null);
                        }
                        // The page is requested with the user id from the session and the
                        // StaticConstant.getAllSavePost selector.
                        if(UtilHttp.isNetwork(SavePostList.this))
                            savePresenter.loadSavedPosts(SessionManager.getObjectInstance(SavePostList.this).getUserDetails().getId(),StaticConstant.getAllSavePost);
                        else {
                            // Offline, the state is rolled back: paging is re-armed, the footer is
                            // removed and scrolling is enabled again.
                            loading = true;
                            savedAdapter.removeData(null);
                            recyclerView.setScrollContainer(true);
                            MessageUtil.showShortMsg(getString(R.string.connection_lost),SavePostList.this);
                        }
                    }
                }else if(dy<0){
                    pullToRefresh.setRefreshing(false);
                }
            }

        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (UtilHttp.isNetwork(SavePostList.this))
                    reloadData(SavePostList.this);
                else {
                    pullToRefresh.setRefreshing(false);
                    MessageUtil.showShortMsg(getString(R.string.connection_lost), SavePostList.this);
                }
            }
        });
        // A pull refreshes only while the collections are fully shown; otherwise it scrolls them and the list back.
        ((AppBarLayout) findViewById(R.id.app_bar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 only when the app bar is fully expanded.
                pullToRefresh.setEnabled(verticalOffset == 0);
            }
        });
    }

    /**
     * Subscribes to three presenter streams, each tied to this activity's lifecycle: errors,
     * saved-post pages and collection titles.
     */
    private void listenObservers(){
        savePresenter.getErrorLD().observe(SavePostList.this, new Observer<PostError>() {
            @Override
            public void onChanged(final PostError error) {
                // Only an error whose description equals SAVE_LIST_ERROR, ignoring case, is
                // handled here. Any other error is ignored by this observer.
                if("SAVE_LIST_ERROR".equalsIgnoreCase(error.getError_desc())) {
                    pullToRefresh.setRefreshing(false);
                    // Re-arming paging lets the user retry by scrolling to the bottom again.
                    loading = true;
                    new Handler().post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        @Override
                        public void run() {
                            // The size check keeps get(size - 1) from reading index -1 on an empty
                            // list. Only a trailing null footer is removed.
                            if (savedAdapter.getItems().size() >=1 && savedAdapter.getItems().get(savedAdapter.getItems().size() - 1) == null)
                                savedAdapter.removeData(null);
                            saved_post_container.setScrollContainer(true);
                            saved_post_container.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });

        savePresenter.getFirstFourSavedPost().observe(SavePostList.this, new Observer<List<SaveObject>>() {
            @Override
            public void onChanged(final List<SaveObject> saveObjects) {
                // A non-empty page shows the list and hides the empty view. Handing the data to
                // the adapter is posted to the RecyclerView so it runs after that view's pending
                // work.
                if (saveObjects.size()>0) {
                    saved_post_container.setVisibility(View.VISIBLE);
                    general_empty_view.setVisibility(View.GONE);
                    saved_post_container.post(new Runnable() {
                        @Override
                        public void run() {
                            savedAdapter.setNewData(saveObjects);
                            saved_post_container.setScrollContainer(true);
                            saved_post_container.computeVerticalScrollExtent();
                        }
                    });
                }else if(savedAdapter.getItems().size() < 1) {               //show empty_view
                    saved_post_container.setVisibility(View.GONE);
                    general_empty_view.setVisibility(View.VISIBLE);
                    general_empty_view.show(getString(R.string.no_saved_data), R.drawable.general_save);
                }
                // Runs for every result, empty or not: paging is re-armed and the refresh spinner
                // stops.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });


        savePresenter.getCollections().observe(SavePostList.this, new Observer<List<SaveTitle>>() {
            @Override
            public void onChanged(final List<SaveTitle> saveTitles) {
                // A null list leaves the grid as it is. The spinner is stopped in either case.
                if(saveTitles!=null){
                    collection_container.post(new Runnable() {
                        @Override
                        public void run() {
                            collectionAdapter.setNewData(saveTitles);
                            collection_container.setScrollContainer(true);
                            collection_container.computeVerticalScrollExtent();
                        }
                    });
                }else{
                    collection_container.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Static entry point used by the pull-to-refresh listener. It runs the same load as the first
     * screen.
     */
    public static void reloadData(final SavePostList savePostList){
        savePostList.loadData();
    }

    private void loadData(){
        // The pager is reset before the posts request is sent, so a refresh is not issued against
        // the old paging state.
        savePresenter.resetPager();
        savePresenter.loadSavedPosts(SessionManager.getObjectInstance(this).getUserDetails().getId(),StaticConstant.getAllSavePost);
        // the collections shown come from the table this fills
        savePresenter.loadSaveTitles(SessionManager.getObjectInstance(this).getUserDetails().getId());
    }

    /**
     * Starts this screen with an empty extras bundle. No arguments are read from the intent.
     */
    public static void open(Context context){
        Intent intent = new Intent(context,SavePostList.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling, so this activity closes.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, including the home arrow, is treated as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShowMoreDialog(long postId, long user_id, int viewType, int postType, String postTitle, int position) {
        // The dialog is built from postId, user_id and viewType and shown under the tag "more".
        SaveListMoreDialog.getInstance(postId,user_id,viewType).show(getSupportFragmentManager(),"more");
    }

    @Override
    public void onSaveItemClick(long postId, String postType) {
        // The detail screen opens only with a network connection, with true and
        // StaticConstant.save passed as its extra arguments. Offline, a short message is shown
        // instead.
        if(UtilHttp.isNetwork(SavePostList.this))
            PostDetail.open(SavePostList.this,postId,true, postType, StaticConstant.save);
        else
            MessageUtil.showShortMsg(getString(R.string.connection_lost),SavePostList.this);
    }
}
