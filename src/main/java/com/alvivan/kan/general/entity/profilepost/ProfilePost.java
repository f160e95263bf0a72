/*
 * A Room entity for profile_post_table holding one post: the poster's flat fields, the post's
 * text, date and time, status ints and counts, parent_id, guid, deep link and verify status. The
 * nested objects (error, attachments, tags, categories, user, parent) are marked @Ignore. Room
 * therefore writes and reads only the flat columns, and those objects are empty on any row loaded
 * back. The flat poster columns are the only copy of the poster that survives storage.
 */
package com.alvivan.kan.general.entity.profilepost;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.Tag;
import com.alvivan.kan.general.entity.user.UserPreview;

import java.io.Serializable;
import java.util.ArrayList;

@Entity(tableName = "profile_post_table")
public class ProfilePost implements Serializable {

    /**
     * Not generated: the server's post id is the key, so a post is stored here at most once.
     * ProfilePostOffline joins all its relations on this column.
     */
    @PrimaryKey
    public long id;
    /**
     * These flat poster columns are what Room keeps. Setting them does not touch the ignored user
     * field, and setUser does not touch them, so the two can disagree.
     */
    public long userID;
    public String username;
    public String user_displayName;
    public String user_profile;
    public long user_profile_id;
    public int followStatus;
    /**
     * post_date and post_time are separate strings rather than one timestamp, so sorting by them
     * compares text.
     */
    public String post_date;
    public String post_time;
    public String post_title;
    public String post_content;
    public int post_status;
    /**
     * Each *_status int pairs with the *_count long after it (comment, like, share, save). Their
     * setters update one without the other, so changing a status does not adjust its count.
     */
    public int comment_status;
    /**
     * The counts are long, so they can hold values above the int range that PopularPost's counts
     * stop at.
     */
    public long comment_count;
    public int like_status;
    public long like_count;
    public int share_status;
    public long share_count;
    public int save_status;
    public long save_count;
    /**
     * These are stored apart from post_date and post_time, and nothing here keeps the two pairs in
     * step.
     */
    public String modified_date;
    public String modified_time;
    /**
     * Stored as a plain column. The parent post itself comes back offline through the ParentPost
     * rows whose shareId is this post's id, not through this value.
     */
    public long parent_id;
    public String guid;
    public String post_type;
    public String deepLink;
    public int verify_status;
    /**
     * Not stored, so it is always null on a row read back from Room.
     */
    @Ignore
    public PostError error;
    /**
     * Not stored on this row. Read through ProfilePostOffline to get the stored attachments, tags,
     * categories and parents.
     */
    @Ignore
    public ArrayList<Attachments> attachments;
    /**
     * These lists are typed as Tag and Category, whereas PostOffline's stored relations use
     * PostTag and PostCategory rows. A list set here is therefore a different type from those
     * rows.
     */
    @Ignore
    public ArrayList<Tag> tags;
    @Ignore
    public ArrayList<Category> categories;
    /**
     * Not stored. Only userID, username, user_displayName, user_profile, user_profile_id and
     * followStatus persist, copied from it before insert.
     */
    @Ignore
    public UserPreview user;
    /**
     * parent, a list, is separate from the stored parent_id long, and filling one never sets the
     * other.
     */
    @Ignore
    public ArrayList<ParentPost> parent;

    /**
     * Returns the held list itself, not a copy, so a caller's changes show up in this object. On a
     * row loaded from Room it is null.
     */
    public ArrayList<Attachments> getAttachments() {
        return attachments;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public long getComment_count() {
        return comment_count;
    }

    public int getComment_status() {
        return comment_status;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public PostError getError() {
        return error;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public long getLike_count() {
        return like_count;
    }

    public int getLike_status() {
        return like_status;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getModified_time() {
        return modified_time;
    }

    /**
     * Returns null unless setParent has run on this instance, since Room never fills this field.
     */
    public ArrayList<ParentPost> getParent() {
        return parent;
    }

    public long getParent_id() {
        return parent_id;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPost_date() {
        return post_date;
    }

    public int getPost_status() {
        return post_status;
    }

    public String getPost_time() {
        return post_time;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_type() {
        return post_type;
    }

    public long getSave_count() {
        return save_count;
    }

    public int getSave_status() {
        return save_status;
    }

    public long getShare_count() {
        return share_count;
    }

    public int getShare_status() {
        return share_status;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    /**
     * Null on rows loaded from Room. Read userID, username and the other flat poster columns
     * instead.
     */
    public UserPreview getUser() {
        return user;
    }

    public long getUserID() {
        return userID;
    }

    public String getUser_displayName() {
        return user_displayName;
    }

    public String getUser_profile() {
        return user_profile;
    }

    public long getUser_profile_id() {
        return user_profile_id;
    }

    public String getUsername() {
        return username;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setAttachments(ArrayList<Attachments> attachments) {
        this.attachments = attachments;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setError(PostError error) {
        this.error = error;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * id is the primary key, so changing it after insert makes a later write target a different
     * row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    /**
     * Stores the given list without copying, so later edits the caller makes to it show up here.
     */
    public void setParent(ArrayList<ParentPost> parent) {
        this.parent = parent;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public void setPost_status(int post_status) {
        this.post_status = post_status;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setSave_count(long save_count) {
        this.save_count = save_count;
    }

    public void setSave_status(int save_status) {
        this.save_status = save_status;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public void setUser(UserPreview user) {
        this.user = user;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setUser_displayName(String user_displayName) {
        this.user_displayName = user_displayName;
    }

    public void setUser_profile(String user_profile) {
        this.user_profile = user_profile;
    }

    public void setUser_profile_id(long user_profile_id) {
        this.user_profile_id = user_profile_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }
}
