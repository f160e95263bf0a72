package com.alvivan.kan.general.entity.taxonomy;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A photo attached to a post, also used for a user's photo library.
 */
@Entity(tableName = "attachment_table")
public class Attachments implements Serializable {

    /**
     * The server's photo id, so a photo is stored at most once.
     */
    @PrimaryKey
    public long id;
    public long user_id;
    public int status;
    public String type;
    public String url;
    public String slug;
    public String title;
    /**
     * The photo's caption; updateTextByid rewrites only this column.
     */
    public String description;
    /**
     * The id of the post the photo belongs to. The *Offline classes load attachments by this
     * column.
     */
    public long parent;
    public String mime_type;

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getMime_type() {
        return mime_type;
    }

    public long getParent() {
        return parent;
    }

    public String getSlug() {
        return slug;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setParent(long parent) {
        this.parent = parent;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
