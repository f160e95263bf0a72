/*
 * Connects a ReplyShare screen's layout to its fields and wires four buttons to its handler
 * methods, then undoes all of it in unbind. The constructor finds each view by id under a root
 * view and stores it in the matching target field, checking its type as it goes. The cancel,
 * create-post, camera and gallery views are also kept here, so unbind can detach their click
 * listeners after it has cleared the target's fields. Build it once on the UI thread after the
 * layout is set, and call unbind at most once.
 */
package com.alvivan.kan.sharereply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.alvivan.kan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyShare_ViewBinding implements Unbinder {
    public ReplyShare target;

    /**
     * Kept as a plain View only so unbind can remove the click listener; the typed reference lives
     * in target.cancel.
     */
    public View cancelView;

    public View createPostView;

    public View cameraView;

    public View galleryView;

    @UiThread
    public ReplyShare_ViewBinding(ReplyShare target) {
        // Uses the window's decor view as the root, so the whole window is searched; the content
        // view must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyShare_ViewBinding(final ReplyShare target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used twice: it is cast into the typed field and it also
        // receives the click listener. The description string names both the field and the method,
        // for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'OnCancelClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", MaterialButton.class);
        cancelView = view;
        // Butter Knife's debouncing listener ignores a second click that comes before the first
        // one has been handled, so a fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.create_post, "field 'createPost' and method 'onCreateClick'");
        target.createPost = Utils.castView(view, R.id.create_post, "field 'createPost'", MaterialButton.class);
        createPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateClick();
            }
        });
        // Views with no click handler are found and type-checked in one call and need no saved
        // reference.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
        target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", TextInputEditText.class);
        target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.camera, "field 'cameraBtn' and method 'onCameraClick'");
        target.cameraBtn = Utils.castView(view, R.id.camera, "field 'cameraBtn'", MaterialButton.class);
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery, "field 'galleryBtn' and method 'onGalleryClick'");
        target.galleryBtn = Utils.castView(view, R.id.gallery, "field 'galleryBtn'", MaterialButton.class);
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGalleryClick();
            }
        });
        // These views are only assigned to fields; nothing here sets their content or visibility.
        target.mess_card = Utils.findRequiredViewAsType(source, R.id.mess_card, "field 'mess_card'", CardView.class);
        target.messi_profile = Utils.findRequiredViewAsType(source, R.id.messi_profile, "field 'messi_profile'", CircleImageView.class);
        target.messi_name = Utils.findRequiredViewAsType(source, R.id.messi_name, "field 'messi_name'", TextView.class);
        target.messi_username = Utils.findRequiredViewAsType(source, R.id.messi_user_name, "field 'messi_username'", TextView.class);
        target.messi_text = Utils.findRequiredViewAsType(source, R.id.messi_text, "field 'messi_text'", TextView.class);
        target.messi_photo = Utils.findRequiredViewAsType(source, R.id.messi_photo, "field 'messi_photo'", ImageView.class);
        target.ronaldo_layout = Utils.findRequiredViewAsType(source, R.id.ronaldo_layout, "field 'ronaldo_layout'", LinearLayout.class);
        target.ronaldo_profile = Utils.findRequiredViewAsType(source, R.id.ronaldo_profile, "field 'ronaldo_profile'", CircleImageView.class);
        target.ronaldo_name = Utils.findRequiredViewAsType(source, R.id.ronaldo_name, "field 'ronaldo_name'", TextView.class);
        // The field is spelled ronadlo_username but is bound to R.id.ronaldo_user_name, so search
        // for both spellings when renaming.
        target.ronadlo_username = Utils.findRequiredViewAsType(source, R.id.ronaldo_user_name, "field 'ronadlo_username'", TextView.class);
        target.ronaldo_text = Utils.findRequiredViewAsType(source, R.id.ronaldo_text, "field 'ronaldo_text'", TextView.class);
        target.ronaldo_photo = Utils.findRequiredViewAsType(source, R.id.ronaldo_photo, "field 'ronaldo_photo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyShare target = this.target;
        // A second unbind finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first and the local copy is used for the rest of the method.
        this.target = null;

        target.cancel = null;
        target.createPost = null;
        target.toolbar = null;
        target.userImage = null;
        target.postContent = null;
        target.photoList = null;
        target.cameraBtn = null;
        target.galleryBtn = null;
        target.mess_card = null;
        target.messi_profile = null;
        target.messi_name = null;
        target.messi_username = null;
        target.messi_text = null;
        target.messi_photo = null;
        target.ronaldo_layout = null;
        target.ronaldo_profile = null;
        target.ronaldo_name = null;
        target.ronadlo_username = null;
        target.ronaldo_text = null;
        target.ronaldo_photo = null;

        // Each anonymous listener holds the target, so removing it from the saved view stops the
        // views from keeping the screen reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        createPostView.setOnClickListener(null);
        createPostView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
    }
}
