/*
 * Statement row of the policy list: it shows one PolicyData statement and, on a long press by a
 * user whose level is 2, passes that statement's id and text to the PolicyListener.
 */
package com.alvivan.kan.privacypolicy.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvivan.kan.R;
import com.alvivan.kan.general.base.adapters.BaseViewHolder;
import com.alvivan.kan.general.entity.policy.PolicyData;
import com.alvivan.kan.general.session.SessionManager;
import com.alvivan.kan.general.utils.FontUtils;
import com.alvivan.kan.privacypolicy.listener.PolicyListener;

public class NdmPolicyViewHolder<T> extends BaseViewHolder<T> {

    @BindView(R.id.statement)
    public TextView statement;

    public NdmPolicyViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Unused generic bind; the adapter supplies the listener through bindData.
     */
    @Override
    public void bind(T t) {}

    public void bindData(T t, PolicyListener listener) {
        // Any object that is not PolicyData leaves the row untouched, keeping whatever a recycled
        // holder showed before.
        if (t instanceof PolicyData) {
            PolicyData data = (PolicyData) t;
            FontUtils.getObj().setEmbed(data.getStatement(), statement, itemView.getContext());
            // The long-click listener is set again on every bind, replacing the previous one, so a
            // recycled row reports its current statement.
            statement.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (SessionManager.getObjectInstance(itemView.getContext()).getUserDetails().getUser_level() == 2) {
                        listener.onShowDialog(data.getId(), data.getStatement());
                    }
                    // The press is consumed even when the level check fails and no dialog is
                    // requested.
                    return true;
                }
            });
        }
    }
}
