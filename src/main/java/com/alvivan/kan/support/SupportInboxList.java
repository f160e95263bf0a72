/*
 * Shows the user's support inbox as a paged, pull-to-refresh list and lets them close a ticket or
 * reply to it with thanks. onCreate wires up the presenter, its LiveData observers, the adapter
 * and the first load. Scrolling to the end asks for the next page, and a null entry in the adapter
 * serves as the loading footer until that page or a fetch error comes back. The loading flag is
 * the shared gate: the observers set it true when a page or a fetch error arrives, and the scroll
 * listener clears it while a request is pending. Each reply choice opens a non-cancelable progress
 * dialog, which the result and error observers dismiss.
 */
package com.alvivan.kan.support;

import android.app.ProgressDialog;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.presenter.GeneralPreseneter;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.support.adapter.SupportInboxItemAdapter;
import com.alvivan.kan.support.view.SupportInboxView;

import java.util.ArrayList;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

/**
 * Implements the reply callback so that the adapter's rows can hand a tapped SupportData back to
 * this screen.
 */
public class SupportInboxList extends BaseActivity implements SupportInboxView.InboxReplyInterface {
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.pullToRefresh)
    public SwipeRefreshLayout pullToRefresh;

    public SupportInboxItemAdapter supportInboxItemAdapter;
    public LinearLayoutManager mLayoutManager;

    public GeneralPreseneter generalPreseneter;
    public ProgressDialog dialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity, such as the
     * application context.
     */
    public static void open(Context context){
        Intent i=new Intent(context,SupportInboxList.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
    /**
     * True only while the next page may be requested. It starts false, so scrolling cannot trigger
     * a load before the first page or a fetch error has arrived.
     */
    public boolean loading=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_inbox_list_layout);
        ButterKnife.bind(this, SupportInboxList.this);
        FontUtils.getObj().setEmbed(getString(R.string.report_support), title, SupportInboxList.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, SupportInboxList.this));

        // Initiate viewmodel
        initPresenters();
        // The presenter must already exist here, because every observer registers on its LiveData.
        listenObservers();
        container.getRecycledViewPool().clear();
        supportInboxItemAdapter = new SupportInboxItemAdapter<>(SupportInboxList.this, SupportInboxList.this);

        container.setAdapter(supportInboxItemAdapter);
        mLayoutManager =new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);
        // Requests the first page. Without a network connection it only shows the connection
        // message.
        loadPostList();
        //Scrolling
        container.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // Despite its name, this holds the adapter's total item count, not a position.
                    int lastVisibleItemPosition = mLayoutManager.getItemCount();
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();


                    if (loading) {
                        // Fires when the visible window reaches the end. For example, with 20
                        // items, the first visible at 15 and 5 children, 15 + 5 >= 20 loads more.
                        if (firstVisibleItem+visibleItemCount>=lastVisibleItemPosition && UtilHttp.isNetwork(SupportInboxList.this)) {

                            recyclerView.setScrollContainer(false);
                                // Cleared before the request so that later scroll events cannot
                                // start duplicate loads until an observer re-arms it.
                                loading = false;

                            // Appends the null footer only when the list does not already end with
                            // one, so at most one footer sits at the end.
                            if(supportInboxItemAdapter.getItems().get(supportInboxItemAdapter.getItems().size()-1)!=null)
                                supportInboxItemAdapter.addNewData(null);
                            if (UtilHttp.isNetwork(SupportInboxList.this))
                                   generalPreseneter.loadInboxList();

                        }
                    }
                } else if (dy < 0) {
                    // Scrolling up hides any refresh spinner that is still showing.
                    pullToRefresh.setRefreshing(false);
                }
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // on Refresh list

                SupportInboxList.reloadPostList(SupportInboxList.this);
            }
        });
    }

    private void listenObservers() {

        generalPreseneter.getSupportInboxLis().observe(this, new Observer<ArrayList<SupportData>>() {
            @Override
            public void onChanged(ArrayList<SupportData> supportDataList) {

                // A null or empty page leaves the list unchanged, but paging is still re-armed
                // below.
                if (supportDataList != null && supportDataList.size() > 0) {
                    container.setVisibility(View.VISIBLE);
                    // Posted to the RecyclerView's queue so that the adapter changes run after the
                    // current scroll or layout pass.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            // The footer is dropped before the new page is shown, so it never
                            // sits mid-list.
                            supportInboxItemAdapter.removeData(null);
                            supportInboxItemAdapter.setNewData(supportDataList);
                            container.setScrollContainer(true);



                            container.computeVerticalScrollExtent();
                        }
                    });
                }

                // Re-arms paging and stops the spinner on every emission, empty ones included.
                loading=true;
                pullToRefresh.setRefreshing(false);

            }
        });
        generalPreseneter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(PostError error) {

                if (error == null) return;

                // A failed page fetch re-arms paging and drops the trailing footer if there is
                // one, so the user can scroll again to retry.
                if (error.getError_desc().equalsIgnoreCase("FETCHINGINBOXLISTERROR")) {
                    loading = true;
                    pullToRefresh.setRefreshing(false);
                    new Handler().post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        @Override
                        public void run() {

                            // Guards the last-item lookup against an empty list.
                            if(supportInboxItemAdapter.getItems().size() >=1)
                            {
                                if(supportInboxItemAdapter.getItems().get(supportInboxItemAdapter.getItems().size()-1)==null )
                                    supportInboxItemAdapter.removeData(null);
                            }
                            container.setScrollContainer(true);


                            container.computeVerticalScrollExtent();
                        }
                    });

                }


                else if(error.getError_desc().equalsIgnoreCase(GeneralPreseneter.REPLYINGiNBOXeRROR))
                {
                    // Only a reply that is still in progress, shown by the visible dialog, gets
                    // the error message.
                    if(dialog!=null && dialog.isShowing())
                    {
                        dialog.dismiss();
                        MessageUtil.showShortMsg("Error occur",SupportInboxList.this);
                    }

                }


            }
        });



        generalPreseneter.getSupportSendResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {

                // Only a successful result that arrives while the progress dialog is still showing
                // closes the dialog and reloads the list. A result with no pending reply changes
                // nothing.
                if(result!=null && result.isState()) {

                    if(dialog!=null && dialog.isShowing()) {
                        dialog.dismiss();

                        reloadPostList(SupportInboxList.this);
                    }
                }

            }
        });



    }
    private void showLoading(){
        dialog = new ProgressDialog(this);
        // Uses the string unchanged when MDetect reports Unicode, and otherwise passes it through
        // Rabbit.uni2zg.
        dialog.setMessage((MDetect.INSTANCE.isUnicode() ? getResources().getString(R.string.progress_text) : Rabbit.uni2zg(getResources().getString(R.string.progress_text))));
        dialog.setTitle("");
        // Non-cancelable, so it stays on screen until the result or error observer dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }
    private void initPresenters() {
        // ViewModelProviders scopes the presenter to this activity, so the same instance is
        // returned for as long as the activity's ViewModel store lives.
        generalPreseneter = ViewModelProviders.of(this).get(GeneralPreseneter.class);
        generalPreseneter.initPresenter(this);

    }
    private void loadPostList() {

        if (UtilHttp.isNetwork(SupportInboxList.this)) {
            // Runs before loadInboxList on every full load, including pull-to-refresh and the
            // reload after a successful reply.
            generalPreseneter.supportInboxListPager();
            generalPreseneter.loadInboxList();
        }

        else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), SupportInboxList.this);
            // Stops the spinner here because no request was made, so no observer will stop it.
            pullToRefresh.setRefreshing(false);
        }

    }

    /**
     * Used by the refresh listener and the send-result observer; it runs loadPostList on the given
     * screen.
     */
    public static void reloadPostList(SupportInboxList inbox) {
        inbox.loadPostList();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, home-up included, leaves the screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void replyInbox(SupportData supportData) {
        AlertDialog.Builder builder=new AlertDialog.Builder(SupportInboxList.this);
        builder.setTitle("Choose Option");
        // Maps the chosen index to an action: 0 sends "close" and 1 sends "thanks".
        builder.setItems(new String[]{"Close", "Reply with Thanks"}, (dialogInterface, i) -> {
            switch (i) {
                case 0:
                    // The dialog is shown before the request, so the result and error observers
                    // find it showing when they check.
                    showLoading();
                    generalPreseneter.replyInbox("close",supportData);
                    break;
                case 1:
                    showLoading();
                    generalPreseneter.replyInbox("thanks",supportData);
                    break;
                default:
                    break;
            }
        });
        builder.create().show();
    }
}
