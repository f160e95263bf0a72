/*
 * Describes one like, naming the post, the post's owner and the actor, as a plain holder that is
 * neither a Room entity nor serializable. The constructor gives every field a neutral value, so a
 * fresh instance has empty strings instead of nulls and a status of 1.
 */
package com.alvivan.kan.general.entity.like;

public class LikeData {
    public long actorId;
    public String actorName;
    public String actorProfile;
    public long postId;
    public long postOwnerId;
    public String postOwnerName;
    public String post_desc;
    public String post_type;
    public int status;
    public LikeData() {
        clearData();
    }

    /**
     * Runs only from the constructor. The ids become 0, and the five strings become empty so they
     * can be read or joined without null checks. Status starts at 1, not at the int default of 0.
     * Setters can still store null later, since none of them checks its argument.
     */
    private void clearData() {
        postId = 0L;
        post_desc = "";
        post_type = "";
        postOwnerId = 0L;
        postOwnerName = "";
        actorId = 0L;
        actorName = "";
        actorProfile = "";
        status = 1;
    }

    public long getActorId() {
        return actorId;
    }

    public String getActorName() {
        return actorName;
    }

    public String getActorProfile() {
        return actorProfile;
    }

    public long getPostId() {
        return postId;
    }

    public long getPostOwnerId() {
        return postOwnerId;
    }

    public String getPostOwnerName() {
        return postOwnerName;
    }

    public String getPost_desc() {
        return post_desc;
    }

    public String getPost_type() {
        return post_type;
    }

    public int getStatus() {
        return status;
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setActorProfile(String actorProfile) {
        this.actorProfile = actorProfile;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPostOwnerId(long postOwnerId) {
        this.postOwnerId = postOwnerId;
    }

    public void setPostOwnerName(String postOwnerName) {
        this.postOwnerName = postOwnerName;
    }

    public void setPost_desc(String post_desc) {
        this.post_desc = post_desc;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
