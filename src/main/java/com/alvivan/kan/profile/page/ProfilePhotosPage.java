/*
 * Shows a two-column grid of a user's photo attachments with pull-to-refresh and paging, driven by
 * a fragment-scoped ProfilePresenter through LiveData. onCreateView reads the user from the
 * activity's intent, sets up the adapter, grid and listeners, starts a first load when online, and
 * registers observers. The shared loading flag gates the scroll listener: it is cleared when a
 * page is requested and set again when a photo list or a matching error arrives. A trailing null
 * item is the footer placeholder, and the span lookup stretches it across both columns.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.fragment.BaseFragment;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.profile.adapter.PhotoLibraryAdapter;
import com.alvivan.kan.profile.presenter.ProfilePresenter;

import java.util.List;

public class ProfilePhotosPage extends BaseFragment {

    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;

    @BindView(R.id.my_photos)
    public RecyclerView myPostContainer;

    public ProfilePresenter profilePresenter;
    public long userID;
    public String userName;

    public PhotoLibraryAdapter photoLibraryAdapter;
    public GridLayoutManager mLayoutManager;
    /**
     * True when reaching the end of the grid may request another page; false until the first
     * result or error arrives.
     */
    public boolean loading = false;

    public static String USERID = "userid";
    public static String USERNAME = "userName";


    /**
     * Static entry point for the pull-to-refresh listener; restarts from the first page.
     */
    public static void refreshPhotoList(ProfilePhotosPage profilePostFragment) {
        profilePostFragment.loadPostList();
    }

    public static ProfilePhotosPage getInstance(long userID, String userName) {
        ProfilePhotosPage photoFragment = new ProfilePhotosPage();
        Bundle args = new Bundle();
        args.putLong(USERID, userID);
        args.putString(USERNAME, userName);
        photoFragment.setArguments(args);
        return photoFragment;
    }

    private void listenObservers() {
        profilePresenter.getPhotoLibrary(userID).observe(getViewLifecycleOwner(), new Observer<List<Attachments>>() {
            @Override
            public void onChanged(final List<Attachments> photos) {
                // A null or empty list leaves the adapter unchanged, but paging is still re-armed
                // and the spinner stopped below.
                if (photos != null) {
                    if (photos.size() > 0) {
                        myPostContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                photoLibraryAdapter.setNewData(photos);
                                myPostContainer.setScrollContainer(true);
                                myPostContainer.computeVerticalScrollExtent();
                            }
                        });
                    }
                }
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        //////// Error
        profilePresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                if (postError != null) {
                    // Matches a literal description, ignoring case; other errors on the shared
                    // LiveData are ignored here.
                    if ("PROFILE_PHOTO_LIST_ERROR".equalsIgnoreCase(postError.getError_desc())) {
                        pullToRefresh.setRefreshing(false);
                        loading = true;

                        (new Handler()).post(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            @Override
                            public void run() {
                                // The size check keeps get(size - 1) from running on an empty
                                // list, and the placeholder is removed only when it is the last
                                // item.
                                if (photoLibraryAdapter.getItems().size() >= 1) {
                                    if (photoLibraryAdapter.getItems().get(photoLibraryAdapter.getItems().size() - 1) == null) {
                                        photoLibraryAdapter.removeData(null);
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
    }

    private void loadPostList() {
        profilePresenter.resetPhotoLibraryPager();
        // The photo request takes only the profile's user id, after the pager is reset to the
        // first page.
        profilePresenter.loadPhotoLIbrary(userID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_photos, container, false);
        ButterKnife.bind(this, v);

        userID = getActivity().getIntent().getLongExtra(USERID, 0L);
        userName = getActivity().getIntent().getStringExtra(USERNAME);

        profilePresenter = ViewModelProviders.of(this).get(ProfilePresenter.class);
        profilePresenter.initPresenter(getContext());

        myPostContainer.getRecycledViewPool().clear();
        photoLibraryAdapter = new PhotoLibraryAdapter(getContext());
        myPostContainer.setAdapter(photoLibraryAdapter);
        // Two columns, so ordinary items fill half a row each.
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public int getSpanSize(int position) {
                // The footer placeholder takes the full span count, 2, so it sits alone on its own
                // row; every other position takes 1.
                if (photoLibraryAdapter.isPositionFooter(position)) {
                    return mLayoutManager.getSpanCount();
                }

                return 1;
            }
        });
        myPostContainer.setLayoutManager(mLayoutManager);
        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading && UtilHttp.isNetwork(getContext())) {
                        // getChildCount counts views across both columns: 6 children on screen
                        // with the first at position 14 and 20 items gives 20 >= 20, so the next
                        // page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {

                            recyclerView.setScrollContainer(false);
                            loading = false;
                            // Appends a null placeholder only if the last item is not already one.
                            if (photoLibraryAdapter.getItems().get(photoLibraryAdapter.getItems().size() - 1) != null) {
                                photoLibraryAdapter.addNewData(null);
                            }
                            if (UtilHttp.isNetwork(getContext())) {
                                profilePresenter.loadPhotoLIbrary(userID);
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
                // Offline, the refresh only stops the spinner.
                if (UtilHttp.isNetwork(getContext()))
                    refreshPhotoList(ProfilePhotosPage.this);
                else
                    pullToRefresh.setRefreshing(false);
            }
        });

        // Runs only when online; the observers registered next receive the presenter's latest
        // value whenever one exists.
        if (UtilHttp.isNetwork(getContext()))
            loadPostList();

        listenObservers();

        return v;
    }
}
