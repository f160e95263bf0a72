/*
 * Groups three event payload classes as static nested types, so each can be created without an
 * NDMEvent instance. SaveSuccess carries a boolean and an optional collection name, SuccessEvent
 * carries a type string, and PostCreateSuccess carries a PostOffline post.
 */
package com.alvivan.kan.general.eventbus;

import com.alvivan.kan.general.entity.post.PostOffline;

public class NDMEvent {

    public static class SaveSuccess {

        public boolean state;

        public String collectionName;

        /**
         * With this constructor, collectionName stays null until setCollectionName is called.
         */
        public SaveSuccess(boolean state) {
            this.state = state;
        }

        public SaveSuccess(boolean state, String collectionName) {
            this.state = state;
            this.collectionName = collectionName;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public boolean isState() {
            return state;
        }

        public void setCollectionName(String collectionName) {
            this.collectionName = collectionName;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }

    public static class SuccessEvent{

        public String type;

        public SuccessEvent(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class PostCreateSuccess {

        public PostOffline post;

        public PostCreateSuccess(PostOffline post) {
            this.post = post;
        }

        public PostOffline getPost() {
            return post;
        }

        public void setPost(PostOffline post) {
            this.post = post;
        }
    }
}
