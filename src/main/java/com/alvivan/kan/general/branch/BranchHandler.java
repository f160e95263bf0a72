/*
 * Routes a Branch deep link to a screen. CheckBranchData reads the latest referring parameters
 * from Branch and passes them to HandleBranchForSplash only when the launching intent has no from
 * extra and the parameters are not the empty object. That method takes the payload from object or
 * custom_object and picks the target from $canonical_identifier. It opens PostDetail or
 * ProfileActivity and returns false once a screen is opened.
 */
package com.alvivan.kan.general.branch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.user.UserPreview;
import com.alvivan.kan.postdetail.PostDetail;
import com.alvivan.kan.profile.ProfileActivity;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchHandler {
    /**
     * Created lazily on the first getObjInstance call and reused afterwards.
     */
    public static BranchHandler objInstance;

    public static BranchHandler getObjInstance() {
        if (objInstance == null) {
            objInstance = new BranchHandler();
        }
        return objInstance;
    }


    public void CheckBranchData(Activity activity) {
        //check branch io

        JSONObject latestParams = Branch.getInstance().getLatestReferringParams();
        Intent intent = activity.getIntent();
        String isFromBranch = intent.getStringExtra("from");
        if (isFromBranch == null) {
            // Compares JSON text, so only a params object with no keys is skipped. The boolean
            // that HandleBranchForSplash returns is ignored here.
            if (!latestParams.toString().equals("{}")) {
                HandleBranchForSplash(latestParams, activity, true);
            }
        }
    }

    public Boolean HandleBranchForSplash(JSONObject branch_data, Context context, boolean isMainActivity) {
        Boolean isMain = true;

        try {
            int old = 0;
            JSONObject data = null;

            // An object payload sets old to 1 and is parsed with Gson into Post or UserPreview. A
            // custom_object payload leaves old at 0, and its fields are read by key. When both are
            // present, object wins.
            if (branch_data.optJSONObject("object") != null) {
                old = 1;
                data = branch_data.getJSONObject("object");
            } else if (branch_data.optJSONObject("custom_object") != null) {
                data = branch_data.getJSONObject("custom_object");
            }


            // With no payload, the && stops before getBoolean and the result is isMainActivity. A
            // payload without +clicked_branch_link makes getBoolean throw, so control reaches the
            // catch with isMain still true.
            if (data != null && branch_data.getBoolean("+clicked_branch_link")) {
                String firstRefData = branch_data.getString("$canonical_identifier");
                // The type is the first path segment in lowercase, so Post/42 gives post. Any
                // other type opens nothing and returns true.
                String[] firstRefPath = firstRefData.split("/");
                String propertyType = firstRefPath[0].toLowerCase();
                switch (propertyType) {
                    case "post":
                        Post post;
                        long postId;
                        String postContent;
                        if (old == 0) {
                            postId =   data.getLong("id");
                            postContent = data.getString("post_content");
                        } else {
                            post = new Gson().fromJson(data.toString(), Post.class);
                            postId = post.getId();
                            postContent = post.getPost_content();
                        }


                        isMain = false;
                        PostDetail.open(context, postId, true, postContent, "home");
                        break;

                    case "profile":
                        UserPreview userPreview;

                        if (old == 0) {
                            ProfileActivity.open(context, data.getLong("id"), data.getString("display_name"), 0);
                        } else {
                            userPreview = new Gson().fromJson(data.toString(), UserPreview.class);
                            ProfileActivity.open(context, userPreview.getId(), userPreview.getDisplay_name(), 0);
                        }

                        isMain = false;
                        break;


                }
            } else {
                isMain = isMainActivity;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isMain;
    }


}
