/*
 * Carries one category or tag from the taxonomy endpoints as public fields with matching getters
 * and setters. Its fields mirror Category and Tag one for one, so values can be copied field by
 * field between them. Unlike those classes it has no table and no defaults, so strings stay null
 * and numbers stay 0 until set.
 */
package com.alvivan.kan.general.entity.taxonomy;

import com.alvivan.kan.general.entity.base.BaseEntity;

/**
 * A category or tag as returned by the taxonomy endpoints; the same fields as Category and Tag,
 * without a table.
 */
public class TaxonomyData extends BaseEntity {

    /**
     * A long, the same type as Category.id and Tag.id, so copying it across needs no narrowing.
     */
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
