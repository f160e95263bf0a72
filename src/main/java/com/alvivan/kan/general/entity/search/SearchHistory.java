/*
 * Room entity for the search_history table, one row per saved search, holding a title, an image
 * string and the search date as text.
 */
package com.alvivan.kan.general.entity.search;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "search_history")
public class SearchHistory implements Serializable {

    @PrimaryKey
    public long id;

    public String title;

    public String search_date;

    public String image;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getSearch_date() {
        return search_date;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSearch_date(String search_date) {
        this.search_date = search_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
