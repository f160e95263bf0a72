/*
 * Room entity for posttag_table, one tag per row, tied to a post through postID; TopicPostOffline
 * gathers a post's tags by matching postID to the post's id.
 */
package com.alvivan.kan.general.entity.taxonomy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "posttag_table")
public class PostTag implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String tag_slug;

    public String tag_title;

    public String tag_description;

    /**
     * The tag's own identifier, separate from id, so one tag may recur across rows for different
     * posts.
     */
    public long tagID;

    public long postID;

    public long getId() {
        return id;
    }

    public long getPostID() {
        return postID;
    }

    public long getTagID() {
        return tagID;
    }

    public String getTag_description() {
        return tag_description;
    }

    public String getTag_slug() {
        return tag_slug;
    }

    public String getTag_title() {
        return tag_title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPostID(long postID) {
        this.postID = postID;
    }

    public void setTagID(long tagID) {
        this.tagID = tagID;
    }

    public void setTag_description(String tag_description) {
        this.tag_description = tag_description;
    }

    public void setTag_slug(String tag_slug) {
        this.tag_slug = tag_slug;
    }

    public void setTag_title(String tag_title) {
        this.tag_title = tag_title;
    }
}
