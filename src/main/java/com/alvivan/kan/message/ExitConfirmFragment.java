/*
 * Bottom sheet asking whether to leave the current screen. Exit dismisses the sheet and finishes
 * the hosting activity, while continue only dismisses it. The labels are set through FontUtils
 * after binding. getInstance keeps one shared instance in a static field, which onDestroy clears
 * when that instance is destroyed.
 */
package com.alvivan.kan.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.alvivan.kan.R;
import com.alvivan.kan.general.utils.FontUtils;

public class ExitConfirmFragment extends BottomSheetDialogFragment {

    @BindView(R.id.exit)
    public MaterialButton exit;
    @BindView(R.id.continue_edit)
    public MaterialButton continue_edit;
    /**
     * Shared instance handed out by getInstance and reset in onDestroy.
     */
    public static ExitConfirmFragment objInstance;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.desc)
    public TextView desc;

    /**
     * Returns the shared instance until it is destroyed, then a new one. It takes no arguments.
     */
    public static ExitConfirmFragment getInstance() {
        if (objInstance == null) {
            objInstance = new ExitConfirmFragment();
        }
        return objInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exit_confirm_view, container, false);
        // Binding has to come before the setEmbed calls, because they write into the bound views.
        ButterKnife.bind(this, view);
        FontUtils.getObj().setEmbed(getContext().getString(R.string.sure_want_to_exit),title,getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.exit_detail_msg),desc,getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.discard_post),exit,getContext());
        FontUtils.getObj().setEmbed(getContext().getString(R.string.continue_editing),continue_edit,getContext());
        return view;
    }

    @OnClick(R.id.exit)
    public void onExitClick() {
        // Dismisses first and then finishes the host activity, which the exit label presents as
        // discarding the post.
        dismiss();
        getActivity().finish();
    }

    @OnClick(R.id.continue_edit)
    public void onContinueClick() {
        // Closes only the sheet and leaves the activity as it was.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this instance's own reference is cleared, so a newer shared instance survives.
        if (objInstance == this) {
            objInstance = null;
        }
    }
}
