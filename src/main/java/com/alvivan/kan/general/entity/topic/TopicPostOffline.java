/*
 * Room read model joining a stored TopicPost with its rows from four other tables. Room fills post
 * from the topic_post_table columns, then, for each @Relation, runs a separate query that collects
 * every child row whose named column equals post.id. It is not an entity itself, so it has no
 * table of its own.
 */
package com.alvivan.kan.general.entity.topic;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicPostOffline implements Serializable {

    @Embedded
    public TopicPost post;

    /**
     * Matched on the Attachments column named parent, not on a postID column as tags and
     * categories are.
     */
    @Relation(
            entity = Attachments.class,
            parentColumn = "id",
            entityColumn = "parent"
    )
    public List<Attachments> attachments = new ArrayList();

    /**
     * Every posttag_table row whose postID equals post.id is returned; the list starts empty
     * rather than null before Room fills it.
     */
    @Relation(
            entity = PostTag.class,
            parentColumn = "id",
            entityColumn = "postID"
    )
    public List<PostTag> tags = new ArrayList();

    @Relation(
            entity = PostCategory.class,
            parentColumn = "id",
            entityColumn = "postID"
    )
    public List<PostCategory> categories = new ArrayList();

    /**
     * ParentPost rows are matched through their shareId column.
     */
    @Relation(
            entity = ParentPost.class,
            parentColumn = "id",
            entityColumn = "shareId"
    )
    public List<ParentPost> parents = new ArrayList();

    public List<Attachments> getAttachments() {
        return attachments;
    }

    public List<PostCategory> getCategories() {
        return categories;
    }

    public List<ParentPost> getParents() {
        return parents;
    }

    public TopicPost getPost() {
        return post;
    }

    public List<PostTag> getTags() {
        return tags;
    }

    public void setAttachments(List<Attachments> attachments) {
        this.attachments = attachments;
    }

    public void setCategories(List<PostCategory> categories) {
        this.categories = categories;
    }

    public void setParents(List<ParentPost> parents) {
        this.parents = parents;
    }

    public void setPost(TopicPost post) {
        this.post = post;
    }

    public void setTags(List<PostTag> tags) {
        this.tags = tags;
    }
}
