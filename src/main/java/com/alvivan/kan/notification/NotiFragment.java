/*
 * Shows the signed-in user's notifications as a paged list with pull-to-refresh, fed by LiveData
 * from NotificationPresenter. onCreateView binds the views, creates the presenter and adapter,
 * wires the scroll and refresh listeners, starts the first load and then registers the observers.
 * The observers either replace the adapter data or show the empty view, and on a list error they
 * drop the loading footer. The loading flag is shared by the observers and the scroll listener: a
 * result or list error sets it true, and a scroll-triggered page request sets it false. A null
 * entry at the end of the adapter list is the loading footer row.
 */
package com.alvivan.kan.notification;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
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
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.noti.NotificationData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.GeneralEmptyView;
import com.alvivan.kan.notification.adapter.NotificationAdapter;
import com.alvivan.kan.notification.presenter.NotificationPresenter;
import com.alvivan.kan.notification.view.NotificationItemView;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileActivity;

import java.util.List;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

public class NotiFragment extends BaseFragment implements NotificationItemView.NotiClickListener {

    @BindView(R.id.my_post)
    public RecyclerView myPostContainer;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.general_empty_view)
    public GeneralEmptyView general_empty_view;
    public LinearLayoutManager mLayoutManager;
    public NotificationPresenter notificationPresenter;
    public NotificationAdapter notificationAdapter;
    /**
     * Starts false, so scrolling requests no further page until the first result or error has
     * arrived and set it true.
     */
    public boolean loading = false;

    public NotiFragment() {
    }

    /**
     * Used by the refresh listener to reload from the first page through loadPostList.
     */
    public static void refreshPostList(NotiFragment notiFragment) {
        notiFragment.loadPostList();
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static NotiFragment getInstance() {
        NotiFragment notiFragment = new NotiFragment();
        Bundle args = new Bundle();
        notiFragment.setArguments(args);
        return notiFragment;
    }

    /**
     * Needs notificationPresenter and notificationAdapter to be set already, since every callback
     * uses them. The observers are tied to the view lifecycle, so they stop receiving values once
     * the view is destroyed.
     */
    private void listenObservers() {
        notificationPresenter.getNotiDataOffline().observe(this.getViewLifecycleOwner(), new Observer<List<NotificationData>>() {
            @Override
            public void onChanged(List<NotificationData> notiList) {
                // A non-empty list replaces the whole adapter content through setNewData. The swap
                // runs as a Runnable posted to the RecyclerView instead of running inline.
                if (notiList != null && notiList.size() > 0) {
                    general_empty_view.setVisibility(View.GONE);
                    myPostContainer.setVisibility(View.VISIBLE);
                    myPostContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            notificationAdapter.setNewData(notiList);
                            myPostContainer.setScrollContainer(true);
                            myPostContainer.computeVerticalScrollExtent();
                        }
                    });
                } else {
                    // A null or empty result shows the empty view only when the adapter holds no
                    // rows, so an empty later page leaves the rows already shown in place.
                    if (notificationAdapter.getItems().size() < 1) {
                        myPostContainer.setVisibility(View.GONE);
                        general_empty_view.setVisibility(View.VISIBLE);
                        general_empty_view.show(getString(R.string.no_notifications), R.drawable.general_noti);
                    }
                }
                // Whatever the outcome, paging is enabled again and the refresh spinner stops.
                loading = true;
                pullToRefresh.setRefreshing(false);
            }
        });

        notificationPresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {
                if (error != null) {
                    // A failed list load ends the pending load the same way a result does. On a
                    // later handler turn it removes the trailing null footer if there is one, so
                    // items [a, b, null] become [a, b].
                    if ("NOTI_LIST_ERROR".equalsIgnoreCase(error.getError_desc())) {
                        pullToRefresh.setRefreshing(false);
                        loading = true;

                        new Handler().post(new Runnable() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                            public void run() {
                                if (notificationAdapter.getItems().size() >= 1) {
                                    if (notificationAdapter.getItems().get(notificationAdapter.getItems().size() - 1) == null) {
                                        notificationAdapter.removeData(null);
                                    }
                                }
                                myPostContainer.setScrollContainer(true);
                                myPostContainer.computeVerticalScrollExtent();
                            }
                        });
                    }else if(error.getError_desc().equalsIgnoreCase("NOTI_STATUS_CHANGE_LIST_ERROR")){
                        // A failed status change, either seen or remove, only shows a short
                        // message and leaves the list unchanged.
                        MessageUtil.showShortMsg("Noti status change fail",getContext());
                    }
                }
            }
        });

        notificationPresenter.getNotiStatusChange().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                result.isState();
            }
        });
    }

    //load post list from server
    private void loadPostList() {

        // With a network, the presenter's pager is reset so the request starts at the first page
        // for the session user's id. Offline, the spinner is stopped here because no result or
        // error will arrive to stop it.
        if (UtilHttp.isNetwork(getContext())) {
            notificationPresenter.resetPager();
            notificationPresenter.loadNotiList((SessionManager.getObjectInstance(getContext()).getUserDetails().getId()));
        } else {
            MessageUtil.showShortMsg(getContext().getString(R.string.connection_lost), getContext());
            pullToRefresh.setRefreshing(false);
        }
    }

    /**
     * The dialog offers a single item. Picking it (index 0) asks the presenter to set the
     * notification's status to remove.
     */
    private void showNotiDeleteDialog(long notiId) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(FontUtils.getObj().embedHint(getString(R.string.delete_comment_question), getContext()));

        String[] arr;
        // The label is converted with Rabbit.uni2zg when MDetect reports that the device is not
        // using Unicode text.
        String delete = MDetect.INSTANCE.isUnicode() ? getString(R.string.delete) : Rabbit.uni2zg(getString(R.string.delete));
        arr = new String[]{delete};

        builder.setItems(arr, (d, which) -> {
            if (which == 0) {
                notificationPresenter.changeNotiStatus(notiId, StaticConstant.remove);
                d.dismiss();
            }
        });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before any view field is used. ViewModelProviders scopes the
        // presenter to this fragment, and the adapter receives this fragment as its click
        // listener.
        View view = inflater.inflate(R.layout.notification_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        notificationPresenter = ViewModelProviders.of(this).get(NotificationPresenter.class);
        notificationPresenter.initPresenter(getContext());

        myPostContainer.getRecycledViewPool().clear();
        this.notificationAdapter = new NotificationAdapter(getContext(), this);
        myPostContainer.setAdapter(this.notificationAdapter);

        mLayoutManager = new LinearLayoutManager(getContext());
        myPostContainer.setLayoutManager(mLayoutManager);

        // Paging trigger while scrolling down: the next page is requested when the last item is
        // visible. For example, 3 visible rows plus first visible index 17 gives 20, which is at
        // least 20 total items.
        myPostContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (loading && (visibleItemCount + pastVisibleItems) >= totalItemCount && UtilHttp.isNetwork(getContext())) {
                        recyclerView.setScrollContainer(false);
                        // loading is cleared before the request so further scroll events cannot
                        // start a second one. A null footer is appended unless the last item
                        // already is one.
                        loading = false;
                        if (notificationAdapter.getItems().get(notificationAdapter.getItems().size() - 1) != null) {
                            notificationAdapter.addNewData(null);
                        }
                        if (UtilHttp.isNetwork(getContext())) {
                            notificationPresenter.loadNotiList((SessionManager.getObjectInstance(getContext()).getUserDetails().getId()));
                        }
                    }
                } else {
                    // Scrolling up stops the refresh spinner.
                    if (dy < 0) {
                        pullToRefresh.setRefreshing(false);
                    }
                }
            }
        });


        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPostList(NotiFragment.this);
            }
        });

        // load notification list
        loadPostList();
        // listen all observers
        listenObservers();
        return view;
    }

    /**
     * A "seen" click marks the notification seen and then opens a profile for follow or
     * verification types, or the post detail for any other type. Every other click type opens the
     * delete dialog. Offline, only a connection-lost message is shown.
     */
    @Override
    public void onNotiClick(String type, NotificationData notificationData) {
        if (UtilHttp.isNetwork(getContext())) {
            if (type.equalsIgnoreCase(StaticConstant.seen)) {

                notificationPresenter.changeNotiStatus(notificationData.getId(),StaticConstant.seen);
                if(notificationData.getNoti_type().equalsIgnoreCase("follow") || notificationData.getNoti_type().equalsIgnoreCase("verification")){
                    ProfileActivity.open(getContext(),notificationData.getActor_id(),notificationData.getActorName(),notificationData.getFollow_status());
                }else {
                    PostDetail.open(getContext(),notificationData.getPostId(),true,notificationData.getPost_desc(),"notification");
                }
            } else {
                showNotiDeleteDialog((notificationData.getId()));
            }
        } else {
            MessageUtil.showShortMsg(getContext().getString(R.string.connection_lost), getContext());
        }
    }
}
