/*
 * Dialog that asks for a collection title and saves a given post into a collection with that name.
 * getInstance hands out one shared dialog and puts the post id in its arguments. onCreateView
 * binds the views, reads that id, sets the texts through FontUtils, then creates a fragment-scoped
 * SavePresenter and observes its LiveData. The create button validates the input and calls
 * savePost. The observers then post an NDMEvent.SaveSuccess on the default EventBus, false for the
 * save error and true with the name on success, and dismiss the dialog.
 */
package com.alvivan.kan.createCollection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.eventbus.NDMEvent;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.StaticConstant;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.save.presenter.SavePresenter;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import org.greenrobot.eventbus.EventBus;

public class CreateCollectionFragmentDialog extends DialogFragment {

    /**
     * Shared instance returned by getInstance; onDestroy clears it only when this dialog is the
     * one being destroyed.
     */
    public static CreateCollectionFragmentDialog objInstance;
    public static String POSTID = "postid";
    /**
     * Filled from the arguments in onCreateView and stays 0 when no arguments are present.
     */
    public long postID;
    /**
     * Captured in onCreateClick just before savePost so the success observer can report which
     * collection was used.
     */
    public String collectionName;
    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.create)
    public MaterialButton create;
    @BindView(R.id.collection_text_field)
    public TextInputEditText collection_text_field;
    @BindView(R.id.collection_title)
    public TextView create_collection;
    @BindView(R.id.type_collection)
    public TextView type_collection;

    public SavePresenter savePresenter;

    /**
     * Each call replaces the arguments of the same instance, so getInstance(42) followed by
     * getInstance(7) returns one dialog holding post id 7.
     */
    public static CreateCollectionFragmentDialog getInstance(long postID) {
        if (objInstance == null)
            objInstance = new CreateCollectionFragmentDialog();
        Bundle mBundle = new Bundle();
        mBundle.putLong(POSTID, postID);
        objInstance.setArguments(mBundle);
        return objInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.create_collection_fragment_dialog_layout, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null)
            postID = bundle.getLong(POSTID);

        FontUtils.getObj().setEmbed(getString(R.string.cancel), cancel, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.create), create, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.create_collection), create_collection, getContext());
        FontUtils.getObj().setEmbed(getString(R.string.type_collection_desc), type_collection, getContext());

        // The presenter is scoped to this fragment and is re-initialised with the current context
        // each time the view is created.
        savePresenter = ViewModelProviders.of(this).get(SavePresenter.class);
        savePresenter.initPresenter(getContext());
        listenerObservers();
        return rootView;
    }

    private void listenerObservers() {
        // Observers are tied to the view lifecycle, so they stop with the view and are registered
        // again for each new one.
        savePresenter.getErrorLD().observe(getViewLifecycleOwner(), new Observer<PostError>() {
            @Override
            public void onChanged(PostError postError) {
                // Only the POST_SAVE_ERROR description triggers the failure event and dismissal;
                // any other error leaves the dialog open.
                if (postError.getError_desc().equalsIgnoreCase(SavePresenter.POST_SAVE_ERROR)) {
                    postError.getError_desc();
                    EventBus.getDefault().post(new NDMEvent.SaveSuccess(false));
                    dismiss();
                }
            }
        });

        savePresenter.getSaveSuccess().observe(getViewLifecycleOwner(), new Observer<Post>() {
            @Override
            public void onChanged(Post post) {
                // A null post is ignored, and a non-null one reports success together with the
                // trimmed name.
                if (post != null) {
                    EventBus.getDefault().post(new NDMEvent.SaveSuccess(true, collectionName));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Prevents a later, different instance from being cleared by an older dialog's
        // destruction.
        if (objInstance == this)
            objInstance = null;
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.create)
    public void onCreateClick() {
        // Whitespace-only titles count as empty and get a prompt before the network check.
        if (collection_text_field.getText().toString().trim().length() > 0) {
            // Without a network no save is attempted, and the connection-lost message is shown
            // instead.
            if (UtilHttp.isNetwork(getContext())) {
                collectionName = collection_text_field.getText().toString().trim();
                // The name is sent unchanged when MDetect reports Unicode and is otherwise
                // converted with Rabbit.zg2uni; the user id comes from the session and the action
                // is StaticConstant.save.
                savePresenter.savePost(MDetect.INSTANCE.isUnicode() ? collectionName : Rabbit.zg2uni(collectionName),
                        SessionManager.getObjectInstance(getContext()).getUserDetails().getId(), postID, StaticConstant.save);
            } else
                MessageUtil.showLongMsg(getString(R.string.connection_lost), getContext());
        } else
            MessageUtil.showLongMsg(getString(R.string.please_type_your_collection_title), getContext());
    }


}
