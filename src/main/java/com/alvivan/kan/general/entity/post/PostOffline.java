package com.alvivan.kan.general.entity.post;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Room assembles this from a post_table row plus its related rows; it has no table of its own.
 * Serializable because it travels in Intents and EventBus events.
 */
public class PostOffline implements Serializable {

    /**
     * Null on a freshly constructed instance, while the four lists below start empty rather than
     * null.
     */
    @Embedded
    public Post post;
    /**
     * Every relation joins on the post's "id" column (the server's post id). Attachments match on
     * their "parent" column.
     */
    @Relation(entity = Attachments.class, parentColumn = "id", entityColumn = "parent")
    public List<Attachments> attachments = new ArrayList<>();
    @Relation(entity = PostTag.class, parentColumn = "id", entityColumn = "postID")
    public List<PostTag> tags = new ArrayList<>();
    @Relation(entity = PostCategory.class, parentColumn = "id", entityColumn = "postID")
    public List<PostCategory> categories = new ArrayList<>();
    /**
     * Parents match on ParentPost.shareId, not on a parent or postID column like the other
     * relations.
     */
    @Relation(entity = ParentPost.class, parentColumn = "id", entityColumn = "shareId")
    public List<ParentPost> parents = new ArrayList<>();

    public List<Attachments> getAttachments() {
        return attachments;
    }

    public List<PostCategory> getCategories() {
        return categories;
    }

    public List<ParentPost> getParents() {
        return parents;
    }

    public Post getPost() {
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

    public void setPost(Post post) {
        this.post = post;
    }

    public void setTags(List<PostTag> tags) {
        this.tags = tags;
    }
}
