package com.alvivan.kan.general.entity.save;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A save collection (a named folder of saved posts).
 */
@Entity(tableName = "collection_table")
public class SaveTitle implements Serializable {

    @PrimaryKey
    public long id;
    public String name;
    /**
     * Empty when the collection has no cover; the list then shows the first letter of name.
     */
    public String coverImage;

    public String getCoverImage() {
        return coverImage;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
