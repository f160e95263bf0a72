package com.alvivan.kan.general.entity.taxonomy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A category as the server sends it inside a post. The per-post link rows are PostCategory; this
 * table holds each category once, keyed by its id.
 */
@Entity(tableName = "category_table")
public class Category implements Serializable {

    @PrimaryKey
    public long id;
    public String slug;
    public String title;
    public String description;
    public long parent;
    public long post_count;

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public long getParent() {
        return parent;
    }

    public long getPost_count() {
        return post_count;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParent(long parent) {
        this.parent = parent;
    }

    public void setPost_count(long post_count) {
        this.post_count = post_count;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
