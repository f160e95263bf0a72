/*
 * Shows the profile photos of the people who liked a post, one circle image per LikedPersonData.
 * Each photo is loaded by its profile photo id when the row is bound. Tapping any photo opens the
 * full liked-person list for the adapter's postId if the network check passes, and otherwise shows
 * a short connection-lost message.
 */
package com.alvivan.kan.postdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivan.kan.R;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.utils.FileUtils;
import com.alvivan.kan.general.utils.MessageUtil;
import com.alvivan.kan.general.utils.UtilHttp;
import com.alvivan.kan.postdetail.view.LikedPersonListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LikedPersonListAdapter extends RecyclerView.Adapter<LikedPersonListAdapter.ViewHolder> {

    public ArrayList<LikedPersonData> likedPersons = new ArrayList<>();
    public Context context;
    public long postId;

    public LikedPersonListAdapter(Context ctx, ArrayList<LikedPersonData> persons, long postId){
        this.likedPersons = persons;
        this.context = ctx;
        this.postId = postId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.liked_person_view_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding only loads the photo; the click behaviour is attached once per holder in its
        // constructor.
        if((null != likedPersons) && likedPersons.size() > 0) {
            FileUtils.loadUserPhotoById(holder.liked_person_profile,likedPersons.get(position).getProfile_photo_id(), context);
        }
    }

    @Override
    public int getItemCount() {
        return likedPersons.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView liked_person_profile;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            liked_person_profile = itemView.findViewById(R.id.liked_person_profile);
            // The click does not use the row's position: every row opens the same list, and
            // context and postId are read from the adapter at the moment of the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UtilHttp.isNetwork(context)) {
                        LikedPersonListActivity.open(context,postId);
                    } else {
                        MessageUtil.showShortMsg(context.getString(R.string.connection_lost),context);
                    }

                }
            });
        }
    }
}
