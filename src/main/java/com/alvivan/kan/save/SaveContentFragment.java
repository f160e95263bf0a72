/*
 * A bottom sheet where the user picks a collection to save a post into. onCreateView reads the
 * user and post ids from the arguments, creates the SavePresenter view model, and registers
 * observers. With a network present it also requests the user's collection titles. An empty list
 * or a titles error shows one local placeholder entry instead. Picking a collection calls
 * savePost. Success or a save error is posted on EventBus as SaveSuccess and closes the sheet.
 * getInstance hands out one shared static instance, which onDestroy clears.
 */
package com.alvivan.kan.save;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.createCollection.CreateCollectionFragmentDialog;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.general.entity.save.SaveTitleList;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.save.adapter.SaveCategoryAdapter;
import com.alvivan.kan.save.listener.CreateNewCollectionInterface;
import com.alvivan.kan.save.listener.SaveCollectionListener;
import com.alvivan.kan.save.presenter.SavePresenter;
import com.alvivan.kan.save.view.SaveCategoryItemView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SaveContentFragment extends BottomSheetDialogFragment implements CreateNewCollectionInterface, SaveCollectionListener, SaveCategoryItemView.RadioCategoryListener {

    /**
     * Reused by getInstance and reset in onDestroy only while it still refers to the fragment
     * being destroyed.
     */
    public static SaveContentFragment objInstance;
    public static String POSTID = "postid";
    public static String USERID = "userid";
    public long postID,userID;
    public SavePresenter savePresenter;
    public ArrayList<SaveTitle> saveTitles;
    @BindView(R.id.close) public MaterialButton close;
    @BindView(R.id.save_category_container) public RecyclerView saveCagetoryContainer;
    @BindView(R.id.save_to) public TextView save_to;

    public SaveCategoryAdapter saveCategoryAdapter;
    public LinearLayoutManager mLayoutManager;
    public String collectionName;
    public Context context;



    /**
     * Overwrites the arguments even on the reused instance. They are read in onCreateView, so new
     * ids apply only when the view is next created.
     */
    public static SaveContentFragment getInstance(long userId,long postID){
        if(objInstance==null){
            objInstance = new SaveContentFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putLong(USERID,userId);
        bundle.putLong(POSTID,postID);
        objInstance.setArguments(bundle);
        return objInstance;
    }

    /**
     * Listen to view model observers
     */
    private void listenObservers() {
        // Only a non-null post counts as success. The broadcast carries the collectionName stored
        // by onSaveCollection.
        savePresenter.getSaveSuccess().observe(getViewLifecycleOwner(), new Observer<Post>() {
            @Override
            public void onChanged(Post post) {
                if(post!=null){
                    EventBus.getDefault().post(new NDMEvent.SaveSuccess(true,collectionName));
                    dismiss();
                }
            }
        });
        savePresenter.getSaveTitles().observe(getViewLifecycleOwner(), new Observer<SaveTitleList>() {
            @Override
            public void onChanged(final SaveTitleList saveTitleList) {

                // A non-empty list replaces the adapter data. Posting to the RecyclerView runs the
                // update after the current layout pass.
                if(saveTitleList.getData().size()>0){
                    saveCagetoryContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            saveCategoryAdapter.setNewData(saveTitleList.getData());
                            saveCagetoryContainer.setScrollContainer(true);
                            saveCagetoryContainer.computeVerticalScrollExtent();
                        }
                    });

                }else {
                    saveCagetoryContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            createFakeSave();
                            saveCategoryAdapter.setNewData(saveTitles);
                            saveCagetoryContainer.setScrollContainer(true);
                            saveCagetoryContainer.computeVerticalScrollExtent();
                        }
                    });
                }

            }
        });
        savePresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Errors are told apart by description. A save error broadcasts failure and closes
                // the sheet. A titles error falls back to the placeholder, like an empty list. Any
                // other description is ignored.
                if(postError.getError_desc().equalsIgnoreCase(SavePresenter.POST_SAVE_ERROR)){
                    postError.getError_desc();
                    EventBus.getDefault().post(new NDMEvent.SaveSuccess(false));
                    dismiss();
                }else if(SavePresenter.SAVETITLESERROR.equalsIgnoreCase(postError.getError_desc())){
                    // The Handler takes the current thread's looper. LiveData calls observers on
                    // the main thread, so the update runs there on a later message.
                    Handler mHahdler = new Handler();
                    mHahdler.post(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        @Override
                        public void run() {
                            createFakeSave();
                            saveCategoryAdapter.setNewData(saveTitles);
                            saveCagetoryContainer.setScrollContainer(true);
                            saveCagetoryContainer.computeVerticalScrollExtent();
                        }
                    });
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.save_content_fragment,container,false);
        ButterKnife.bind(this,v);
        // Cached for the FontUtils calls and passed on to the presenter and adapter.
        context = getContext();
        FontUtils.getObj().setEmbed(getString(R.string.save_to),save_to,context);
        Bundle args = getArguments();
        // Without arguments both ids stay 0.
        if(args!=null){
            userID = args.getLong(USERID);
            postID = args.getLong(POSTID);
        }
        saveTitles = new ArrayList<>();
        // The presenter is scoped to this fragment and must exist before listenObservers, which
        // dereferences it.
        savePresenter = ViewModelProviders.of(this).get(SavePresenter.class);
        savePresenter.initPresenter(getContext());
        listenObservers();
        // The fragment implements all three listener interfaces and is passed for each.
        saveCategoryAdapter = new SaveCategoryAdapter(getContext(),this,this,this);
        saveCagetoryContainer.setAdapter(saveCategoryAdapter);
        saveCagetoryContainer.getRecycledViewPool().clear();
        mLayoutManager = new LinearLayoutManager(getContext());
        saveCagetoryContainer.setLayoutManager(mLayoutManager);
        // Offline, no request is sent and the list stays empty; the placeholder is not created on
        // this path.
        if(UtilHttp.isNetwork(getContext())){
            loadSaveTitleList();
        }
        return v;
    }

    private void loadSaveTitleList(){
        savePresenter.loadSaveTitles(userID);
    }

    /**
     * Local placeholder collection with id -1 (0 means no selection) and the "for later" name.
     * Each call appends one more entry to saveTitles.
     */
    private void createFakeSave(){
        SaveTitle saveTitle = new SaveTitle();
        saveTitle.setCoverImage("");
        saveTitle.setId(-1L);
        saveTitle.setName(getString(R.string.for_later));
        saveTitles.add(saveTitle);

    }

    @Override
    public void onCreateCollection() {
        // The sheet closes before the creation dialog opens for the same post id.
        dismiss();
        saveTitles = new ArrayList<>();
        DialogFragment fragment = CreateCollectionFragmentDialog.getInstance(postID);
        fragment.show(getActivity().getSupportFragmentManager(), "dialog");
        // Not cancelable, so back presses and outside taps do not close the creation dialog.
        fragment.setCancelable(false);
    }

    @Override
    public void onSaveCollection(String collectName) {
        // Stored so the success observer can include the name in its broadcast.
        collectionName  =collectName;
        savePresenter.savePost(collectName,userID,postID,StaticConstant.save);
    }

    @OnClick(R.id.close)
    public void onCloseClick(){
        dismiss();
        // The local list is reset so the next view starts without earlier placeholder entries.
        saveTitles = new ArrayList<>();
    }

    @Override
    public void refreshItem(long id) {
        // Passes the chosen id to the adapter. Per createFakeSave, -1 is the placeholder and 0
        // means nothing is selected.
        saveCategoryAdapter.changeSelectionID(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(objInstance==this){
            objInstance = null;
        }
    }
}
