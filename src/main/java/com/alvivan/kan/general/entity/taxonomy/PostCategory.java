/*
 * Room entity for postcategory_table, storing one category per row together with the post it
 * belongs to. A post's categories can then be saved locally and read back through
 * TopicPostOffline, which matches rows on postID.
 */
package com.alvivan.kan.general.entity.taxonomy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "postcategory_table")
public class PostCategory implements Serializable {

    /**
     * Category identifier kept apart from the row key id, so the same category can appear in
     * several rows, one for each post.
     */
    public long categoryID;

    public String category_slug;

    @PrimaryKey(autoGenerate = true)
    public long id;

    public long post_count;

    public String category_title;

    public String category_description;

    /**
     * Links the row to TopicPost.id through the relation declared in TopicPostOffline.
     */
    public long postID;

    public long getCategoryID() {
        return categoryID;
    }

    public String getCategory_description() {
        return category_description;
    }

    public String getCategory_slug() {
        return category_slug;
    }

    public String getCategory_title() {
        return category_title;
    }

    public long getId() {
        return id;
    }

    public long getPostID() {
        return postID;
    }

    public long getPost_count() {
        return post_count;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategory_description(String category_description) {
        this.category_description = category_description;
    }

    public void setCategory_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPostID(long postID) {
        this.postID = postID;
    }

    public void setPost_count(long post_count) {
        this.post_count = post_count;
    }
}
