/*
 * Lists the filters of one topic, passed in as a serialized TopicData extra, and lets the user
 * create, rename or delete them through one text box and a long-press menu. The shared
 * topicFilterID switches submit between create (0) and edit (a filter id). DashboardPresenter does
 * the network work and reports back through LiveData. A true result clears the box, returns to
 * create mode, reloads the filters and posts a topic_reload event, which TopicActivity reloads on.
 * Filter names pass through Rabbit depending on MDetect: zg2uni on the way out, uni2zg on the way
 * into the box.
 */
package com.alvivan.kan.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.dashboard.adapter.TopicFilterListAdapter;
import com.alvivan.kan.dashboard.presenter.DashboardPresenter;
import com.alvivan.kan.dashboard.view.TopicDashboardFilterItemView;
import com.alvivan.kan.general.base.activity.BaseActivity;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicFilterCreateObj;
import com.alvivan.kan.general.entity.topic.TopicFilterData;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilGeneral;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.general.view.BaseDialog;

import java.util.ArrayList;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;

public class TopicFilter extends BaseActivity implements TopicDashboardFilterItemView.FilterClickListener {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.container)
    public RecyclerView container;
    @BindView(R.id.input_box)
    public TextInputEditText input_box;
    @BindView(R.id.submit)
    public MaterialButton submit;
    public LinearLayoutManager mLayoutManager;
    public TopicFilterListAdapter topicFilterListAdapter;
    /**
     * Extras key for the TopicData that open() stores and onCreate reads back.
     */
    public static String TOPIC_DATA = "TOPIC_DATA";
    public TopicData topicData;
    public DashboardPresenter dashboardPresenter;
    /**
     * 0 means create. Edit sets it to the chosen filter's id, and a successful save sets it back
     * to 0.
     */
    public long topicFilterID = 0;
    /**
     * Shown only while an add request runs; both the result and error observers dismiss it when it
     * is showing.
     */
    public ProgressDialog progressDialog;

    private void initPresenters() {
        dashboardPresenter = ViewModelProviders.of(this).get(DashboardPresenter.class);
        dashboardPresenter.initPresenter(this);
    }

    private void listenObservers() {

        // Any result, true, false or null, closes the progress dialog first.
        dashboardPresenter.getResult().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(@Nullable Result result) {
                if (progressDialog!=null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result != null) {
                    // Success returns to create mode: the box is emptied, topicFilterID goes back
                    // to 0, the keyboard hides, the filter list reloads and TopicActivity is told
                    // to reload through EventBus.
                    if(result.isState()){
                        input_box.setText("");
                        topicFilterID = 0;
                        UtilGeneral.hideSoftKeyboard(input_box, TopicFilter.this);
                        reloadData(TopicFilter.this);
                        EventBus.getDefault().post(new NDMEvent.SuccessEvent("topic_reload"));
                    }
                }
            }
        });

        // Errors also close the progress dialog; only three descriptions get a message and other
        // errors pass silently.
        dashboardPresenter.getErrorLD().observe(this, new Observer<PostError>() {
            @Override
            public void onChanged(@Nullable PostError postError) {
                if (progressDialog!=null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (postError != null) {
                    if (postError.getError_desc().equalsIgnoreCase("LOADING_TOPICS_FILTERS_ERROR")) {
                        MessageUtil.showShortMsg("filters empty", TopicFilter.this);
                    } else if(postError.getError_desc().equalsIgnoreCase("FILTER_ADD_ERROR")){
                        MessageUtil.showShortMsg("Cannot add filter!", TopicFilter.this);
                    } else if(postError.getError_desc().equalsIgnoreCase("TOPIC_FILTER_DELETE_ERROR")){
                        MessageUtil.showShortMsg("Cannot delete this filter!", TopicFilter.this);
                    }
                }
            }
        });

        dashboardPresenter.getTopicFilters().observe(this, new Observer<ArrayList<TopicFilterData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<TopicFilterData> topicFilterData) {
                // A null and an empty list give the same message; an empty list also clears the list.
                if (topicFilterData != null) {
                    if (topicFilterData.size() > 0) {
                        // Posting defers the refill until after this callback returns, while the
                        // empty case is applied at once.
                        container.post(new Runnable() {
                            public void run() {
                                topicFilterListAdapter.setNewData(topicFilterData);
                                container.setScrollContainer(true);
                                container.computeVerticalScrollExtent();
                            }
                        });
                    } else {
                        topicFilterListAdapter.setNewData(topicFilterData);
                        MessageUtil.showShortMsg("filters empty", TopicFilter.this);
                    }
                } else {
                    MessageUtil.showShortMsg("filters empty", TopicFilter.this);
                }
            }
        });
    }

    /**
     * Reads topicData, so it needs onCreate to have read the extra first. Offline it only shows a
     * message and leaves the list as it is.
     */
    private void loadData() {
        if (UtilHttp.isNetwork(this)) {
            dashboardPresenter.loadTopicFilter(topicData.getId());
        } else {
            MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
        }
    }

    /**
     * Lets the anonymous observers call the private loadData on this activity.
     */
    public static void reloadData(TopicFilter activity) {
        activity.loadData();
    }

    /**
     * The topic travels as a Serializable extra under TOPIC_DATA; FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity Context start it.
     */
    public static void open(Context context, TopicData topicData) {
        Intent intent = new Intent(context, TopicFilter.class);
        Bundle args = new Bundle();
        args.putSerializable(TOPIC_DATA, topicData);
        intent.putExtras(args);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_filter_layout);
        ButterKnife.bind(TopicFilter.this, TopicFilter.this);
        // Requires the extras written by open(); started without any extras, getExtras() returns
        // null and this line throws.
        topicData = (TopicData) getIntent().getExtras().getSerializable(TOPIC_DATA);
        // The title uses getEng_name when the session language is exactly "en", and getMm_name for
        // any other value.
        FontUtils.getObj().setEmbed(SessionManager.getObjectInstance(TopicFilter.this).getLanguage().equals("en") ? topicData.getEng_name() : topicData.getMm_name(), title, TopicFilter.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(FileUtils.setVectorForPreLollipop(R.drawable.ic_arrow_back_black_24dp, this));
        FontUtils.getObj().setEmbed(getString(R.string.create), submit, TopicFilter.this);
        // Observers are registered before the adapter is created; LiveData delivers only once the
        // activity is started, after onCreate returns.
        initPresenters();
        listenObservers();
        container.getRecycledViewPool().clear();
        topicFilterListAdapter = new TopicFilterListAdapter(this, this);
        container.setAdapter(topicFilterListAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        container.setLayoutManager(mLayoutManager);
        loadData();
        // The adapter gets the topic in a task posted to the RecyclerView, so it is set after
        // onCreate returns.
        container.post(new Runnable() {
            public void run() {
                topicFilterListAdapter.setTopicData(topicData);
                container.setScrollContainer(true);
                container.computeVerticalScrollExtent();
            }
        });
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Blank input does nothing: for example "   " trims to length 0, so no request is sent and
        // no message is shown.
        if (input_box.getText().toString().trim().length() > 0) {
            TopicFilterCreateObj topicFilterCreateObj = new TopicFilterCreateObj();
            // The same object serves create and edit: id 0 creates, and an id set by the Edit
            // option updates that filter.
            topicFilterCreateObj.setId(topicFilterID);
            // The name is sent as typed when MDetect reports Unicode, else after Rabbit.zg2uni.
            topicFilterCreateObj.setFilter_name(MDetect.INSTANCE.isUnicode()?input_box.getText().toString().trim():Rabbit.zg2uni(input_box.getText().toString().trim()));
            topicFilterCreateObj.setTopic_id(topicData.getId());
            if (UtilHttp.isNetwork(this)) {
                // A fresh dialog that cannot be cancelled covers the screen until an observer
                // dismisses it. Offline no dialog is shown and topicFilterID keeps its value for a
                // later try.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(MDetect.INSTANCE.isUnicode()?getResources().getString(R.string.progress_text):Rabbit.uni2zg(getResources().getString(R.string.progress_text)));
                progressDialog.setTitle("");
                progressDialog.setCancelable(false);
                progressDialog.show();
                dashboardPresenter.addTopicFilter(SessionManager.getObjectInstance(TopicFilter.this).getUserDetails().getId(), topicFilterCreateObj);
            } else {
                MessageUtil.showShortMsg(getString(R.string.connection_lost), this);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any selected menu item, including the home-up arrow, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFilterLongClick(TopicFilterData filterData) {
        // Edit (index 0) only loads the filter into the box and sets topicFilterID, so the next
        // submit updates it. Delete (index 1) calls the presenter at once, with no dialog or
        // network check.
        BaseDialog.showDialog(TopicFilter.this, false, "Choose Action", true, new String[]{"Edit", "Delete"}, new BaseDialog.DialogButtonClickListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        topicFilterID = filterData.getId();
                        // The stored name is shown as is on a Unicode device, else after
                        // Rabbit.uni2zg, the reverse of what submit applies.
                        input_box.setText(MDetect.INSTANCE.isUnicode()? filterData.getFilter_name() :Rabbit.uni2zg(filterData.getFilter_name()));
                        break;
                    case 1:
                        dashboardPresenter.deleteTopicFilter(filterData.getId());
                        break;
                }
            }
        });
    }
}
