package com.alvivan.kan.general.entity.recommend;

/**
 * A recommendation (message from the admins) shown once to the user in a dialog.
 */
public class RecommendData {

    /**
     * 0 means there is no recommendation to show.
     */
    public long id;
    public String type;
    public String title;
    public String description;

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
