/*
 * Part of the replacement for the app's own backend (see Backend): posts. Creating, editing and
 * sharing posts with their photos, the feeds (home, a user's posts, liked posts, popular), a post's
 * detail, likes, comments, deleting and hiding, photo captions, the photo library, saved posts and
 * collections, and the uploaded images themselves (load_image).
 */
package stubs.backend;

import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.comment.CommentDataSet;
import com.alvivan.kan.general.entity.comment.CommentObj;
import com.alvivan.kan.general.entity.like.LikeData;
import com.alvivan.kan.general.entity.like.LikeResponse;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.entity.like.LikedPersonDataSet;
import com.alvivan.kan.general.entity.popular.PopularPost;
import com.alvivan.kan.general.entity.popular.PopularPostList;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostByUser;
import com.alvivan.kan.general.entity.post.PostList;
import com.alvivan.kan.general.entity.save.SaveObject;
import com.alvivan.kan.general.entity.save.SaveObjectList;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.general.entity.save.SaveTitleList;
import com.alvivan.kan.general.entity.taxonomy.AttachmentList;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.user.UserPreview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PostRoutes {

    static final int POST_PAGE = 10;
    private static final int LIST_PAGE = 20;
    /** Ids of the home feed's cards that are not posts (the app files people-you-may-know under 1). */
    private static final long PEOPLE_CARD_ID = 1, TOPIC_CARD_ID = 2;
    private static final int PEOPLE_ON_CARD = 5;
    /** The title the app sends to take a post out of the saved posts. */
    private static final String UNSAVE = "unSavethisPost";

    private PostRoutes() {
    }

    static void register(Router r, Store s, Views v) {

        // A new post (id 0), an edit of my post (its id) or a share (parent_id); the file parts are
        // its photos, which replace the old ones on an edit.
        r.post("post/save", req -> {
            PostByUser in = req.partJson("post", PostByUser.class);
            Store.UserRec u = in == null ? null : s.user(in.user_id);
            if (u == null) throw new Router.Refused("unknown user");
            if ((in.post_content == null || in.post_content.trim().isEmpty()) && req.files().isEmpty() && in.parent_id <= 0) {
                throw new Router.Refused("empty post");
            }
            Store.PostRec p;
            if (in.id > 0) {
                p = s.posts.get(in.id);
                if (p == null || p.userId != u.id) throw new Router.Refused("not your post");
                for (Long old : p.photos) {
                    s.photos.remove(old);
                    s.images.remove("photo/" + old);
                }
                p.photos.clear();
                p.modDate = Store.date();
                p.modTime = Store.time();
            } else {
                p = new Store.PostRec();
                p.id = s.newId();
                p.userId = u.id;
                p.date = p.modDate = Store.date();
                p.time = p.modTime = Store.time();
                if (in.parent_id > 0) {
                    Store.PostRec parent = s.posts.get(in.parent_id);
                    if (parent == null) throw new Router.Refused("shared post is gone");
                    p.parentId = parent.id;
                    parent.sharers.add(u.id);
                }
                s.posts.put(p.id, p);
            }
            p.content = in.post_content == null ? "" : in.post_content;
            for (Req.Part file : req.files()) {
                Store.PhotoRec ph = new Store.PhotoRec();
                ph.id = s.newId();
                ph.postId = p.id;
                ph.userId = u.id;
                s.photos.put(ph.id, ph);
                s.putImage("photo", ph.id, file);
                p.photos.add(ph.id);
            }
            if (in.id <= 0 && p.parentId > 0) {
                Store.PostRec parent = s.posts.get(p.parentId);
                s.notify(parent.userId, u.id, "share", parent.id, snippet(parent.content), req.host);
            }
            return v.post(p, u.id, req.host);
        });

        // all: the home feed; user: that user's posts; like: the posts that user liked.
        r.get("get_posts/{type}/{name}", req -> {
            long viewer = req.headerLong("userID");
            String type = req.param("type");
            long name = req.paramLong("name");
            List<Store.PostRec> list = new ArrayList<>();
            for (Store.PostRec p : s.allPosts()) {
                if (!s.visible(p, viewer)) continue;
                if (type.equals("all") || (type.equals("user") && p.userId == name)
                        || (type.equals("like") && p.likes.contains(name))) {
                    list.add(p);
                }
            }
            PostList out = new PostList();
            out.data = new ArrayList<>();
            for (Store.PostRec p : Store.page(list, req.page(), POST_PAGE)) out.data.add(v.post(p, viewer, req.host));
            if (type.equals("all") && req.page() == 1) addCards(s, v, out.data, viewer, req.host);
            out.state = true;
            out.total_count = list.size();
            return out;
        });

        r.get("post/{id}/{userID}", req -> {
            long viewer = req.paramLong("userID");
            Store.PostRec p = s.posts.get(req.paramLong("id"));
            if (!s.visible(p, viewer)) {
                Post none = new Post();
                none.error = new PostError(404, "not found");
                return none;
            }
            return v.post(p, viewer, req.host);
        });

        r.get("popular_posts", req -> {
            long viewer = req.headerLong("userID");
            List<Store.PostRec> list = new ArrayList<>();
            for (Store.PostRec p : s.allPosts()) {
                if (s.visible(p, viewer)) list.add(p);
            }
            list.sort((a, b) -> Integer.compare(score(s, b), score(s, a)));
            PopularPostList out = new PopularPostList();
            out.data = new ArrayList<>();
            for (Store.PostRec p : Store.page(list, req.page(), POST_PAGE)) out.data.add(popular(s, v, p, viewer, req.host));
            out.state = true;
            out.total_count = list.size();
            return out;
        });

        // Likes the post, or takes the like back when the actor already likes it.
        r.post("post/like", req -> {
            LikeData d = req.json(LikeData.class);
            Store.PostRec p = s.posts.get(d.postId);
            Store.UserRec u = s.user(d.actorId);
            LikeResponse out = new LikeResponse();
            if (p == null || u == null) {
                out.msg_desc = "not found";
                out.error = new PostError(404, "not found");
                return out;
            }
            boolean liked = !p.likes.remove(u.id);
            if (liked) {
                p.likes.add(u.id);
                s.notify(p.userId, u.id, "like", p.id, snippet(p.content), req.host);
            } else {
                s.unnotify(p.userId, u.id, "like", p.id);
            }
            out.state = true;
            out.status = liked ? 1 : 0;
            out.like_count = p.likes.size();
            out.msg_desc = liked ? "like" : "unlike";
            out.error = new PostError(0, "");
            return out;
        });

        r.get("liked_person/{postId}", req -> {
            long viewer = req.headerLong("userID");
            Store.PostRec p = s.posts.get(req.paramLong("postId"));
            List<Long> likers = p == null ? new ArrayList<>() : new ArrayList<>(p.likes);
            Collections.reverse(likers);
            LikedPersonDataSet out = new LikedPersonDataSet();
            out.data = new ArrayList<>();
            for (Long id : Store.page(likers, req.page(), LIST_PAGE)) {
                Store.UserRec u = s.user(id);
                if (u == null) continue;
                LikedPersonData d = new LikedPersonData();
                d.user_id = u.id;
                d.name = u.displayName;
                d.profile_photo_id = u.profilePhotoId;
                d.profile = u.profilePhotoId > 0 ? s.imageUrl(req.host, "profile", u.profilePhotoId) : "";
                d.follow_status = s.follows(viewer, u.id) ? 1 : 0;
                d.verify_status = u.verify;
                out.data.add(d);
            }
            out.state = true;
            out.total_count = likers.size();
            return out;
        });

        // type user: my own post (an admin's answer in my feed is mine too); type admin: anyone's.
        r.post("post/delete/{post_id}", req -> {
            long caller = req.headerLong("userID");
            Store.PostRec p = s.posts.get(req.paramLong("post_id"));
            if (p == null) return Views.result(false, "not found");
            boolean own = p.userId == caller || (p.type.equals("inbox") && p.parentId == caller);
            boolean admin = "admin".equalsIgnoreCase(req.query("type")) && s.isAdmin(caller);
            if (!own && !admin) return Views.result(false, "not allowed");
            if (!own) s.notify(p.userId, caller, "delete", p.id, snippet(p.content), req.host);
            s.deletePost(p);
            return Views.result(true, "Deleted Successfully!");
        });

        // Hides a post or a comment from the caller, or a chat message from one side.
        r.post("hide/{type}/{postID}", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            long id = req.paramLong("postID");
            String type = req.param("type");
            if (u == null) return Views.result(false, "no such user");
            if (type.equalsIgnoreCase("post") && s.posts.containsKey(id)) {
                u.hiddenPosts.add(id);
                return Views.result(true, "");
            }
            if (type.equalsIgnoreCase("comment") && s.comments.containsKey(id)) {
                u.hiddenComments.add(id);
                return Views.result(true, "");
            }
            Store.MsgRec m = s.messages.get(id);
            if (type.equalsIgnoreCase("chat") && m != null && (m.from == u.id || m.to == u.id)) {
                m.hiddenFor.add(u.id);
                return Views.result(true, "message_hide");
            }
            return Views.result(false, "not found");
        });

        // Comments on (1) or off (0) for my post.
        r.post("comment_status/{status}", req -> {
            Store.PostRec p = s.posts.get(req.headerLong("post_id"));
            if (p == null || p.userId != req.headerLong("user_id")) return Views.result(false, "not allowed");
            p.commentStatus = req.paramLong("status") == 0 ? 0 : 1;
            return Views.result(true, p.commentStatus == 1 ? "comment_on" : "comment_off");
        });

        r.post("update_photo_desc", req -> {
            Store.PhotoRec ph = s.photos.get(req.headerLong("photoId"));
            if (ph == null) return Views.result(false, "not found");
            ph.desc = req.query("text");
            return Views.result(true, "updated");
        });

        // The photos of the posts of the user named in the header, newest first.
        r.get("photo_library", req -> {
            long owner = req.headerLong("userID");
            List<Store.PhotoRec> list = new ArrayList<>();
            for (Store.PostRec p : s.allPosts()) {
                if (p.userId != owner) continue;
                for (Long id : p.photos) {
                    if (s.photos.containsKey(id)) list.add(s.photos.get(id));
                }
            }
            AttachmentList out = new AttachmentList();
            out.data = new ArrayList<>();
            for (Store.PhotoRec ph : Store.page(list, req.page(), LIST_PAGE)) out.data.add(v.attachment(ph, req.host));
            out.state = true;
            out.total_count = list.size();
            return out;
        });

        r.get("comment_list/{postId}", req -> {
            long viewer = req.headerLong("userID");
            long postId = req.paramLong("postId");
            Store.UserRec u = s.user(viewer);
            List<Store.CommentRec> list = new ArrayList<>();
            for (Store.CommentRec c : s.comments.values()) {
                if (c.postId == postId && (u == null || !u.hiddenComments.contains(c.id))) list.add(c);
            }
            Collections.reverse(list);
            CommentDataSet out = new CommentDataSet();
            out.data = new ArrayList<>();
            for (Store.CommentRec c : Store.page(list, req.page(), POST_PAGE)) {
                CommentData d = v.comment(c, viewer, req.host);
                d.status = 1;
                out.data.add(d);
            }
            out.state = true;
            out.total_count = list.size();
            return out;
        });

        // A new comment (id 0) or an edit of mine, with an optional photo; status in the answer is
        // the post's comment count.
        r.post("comment/save", req -> {
            CommentObj in = req.partJson("comment", CommentObj.class);
            Store.UserRec u = in == null ? null : s.user(in.user_id);
            Store.PostRec p = in == null ? null : s.posts.get(in.post_id);
            if (u == null || p == null) throw new Router.Refused("unknown user or post");
            if ((in.comment_desc == null || in.comment_desc.trim().isEmpty()) && req.firstFile() == null) {
                throw new Router.Refused("empty comment");
            }
            Store.CommentRec c;
            if (in.id > 0) {
                c = s.comments.get(in.id);
                if (c == null || c.userId != u.id) throw new Router.Refused("not your comment");
            } else {
                if (p.commentStatus == 0) throw new Router.Refused("comments are off");
                c = new Store.CommentRec();
                c.id = s.newId();
                c.postId = p.id;
                c.userId = u.id;
                s.comments.put(c.id, c);
            }
            c.text = in.comment_desc == null ? "" : in.comment_desc;
            c.date = Store.date();
            c.time = Store.time();
            // An edit without a new photo keeps the old one: the app's edit box shows it and offers
            // no way to take it off.
            Req.Part file = req.firstFile();
            if (file != null) {
                c.photo = true;
                s.putImage("photo", c.id, file);
            }
            if (in.id <= 0) s.notify(p.userId, u.id, "comment", p.id, snippet(p.content), req.host);
            CommentData d = v.comment(c, u.id, req.host);
            d.status = commentCount(s, p.id);
            return d;
        });

        // My comment, a comment on my post, or (admin) any comment; msg_desc is the new count.
        r.post("comment/delete/{post_id}/{comment_id}", req -> {
            long caller = req.headerLong("userID");
            Store.CommentRec c = s.comments.get(req.paramLong("comment_id"));
            Store.PostRec p = c == null ? null : s.posts.get(c.postId);
            if (c == null || c.postId != req.paramLong("post_id")) return Views.result(false, "not found");
            if (c.userId != caller && (p == null || p.userId != caller) && !s.isAdmin(caller)) {
                return Views.result(false, "not allowed");
            }
            s.comments.remove(c.id);
            s.images.remove("photo/" + c.id);
            return Views.result(true, String.valueOf(commentCount(s, c.postId)));
        });

        r.get("save_title", req -> {
            long me = req.headerLong("userID");
            SaveTitleList out = new SaveTitleList();
            out.data = new ArrayList<>();
            for (Store.CollectionRec c : s.collections.values()) {
                if (c.userId != me) continue;
                SaveTitle t = new SaveTitle();
                t.id = c.id;
                t.name = c.name;
                t.coverImage = "";
                for (Store.SaveRec sv : s.saves.values()) {
                    Store.PostRec p = s.posts.get(sv.postId);
                    if (sv.userId == me && sv.collection.equals(c.name) && p != null && !p.photos.isEmpty()) {
                        t.coverImage = s.imageUrl(req.host, "photo", p.photos.get(0));
                    }
                }
                out.data.add(t);
            }
            out.state = true;
            out.total_count = out.data.size();
            return out;
        });

        // all: every post I saved; otherwise the posts of my collection of that name.
        r.get("save_post/{type}", req -> {
            long me = req.headerLong("userID");
            String type = req.param("type");
            List<Store.SaveRec> list = new ArrayList<>();
            for (Store.SaveRec sv : s.saves.values()) {
                if (sv.userId == me && (type.equals("all") || sv.collection.equals(type))) list.add(sv);
            }
            Collections.reverse(list);
            SaveObjectList out = new SaveObjectList();
            out.data = new ArrayList<>();
            for (Store.SaveRec sv : Store.page(list, req.page(), POST_PAGE)) out.data.add(saved(s, sv, req.host));
            out.state = true;
            out.total_count = list.size();
            return out;
        });

        // save: into the collection named by ?title (made on first use) or out with unSavethisPost;
        // hide: hide the post. The answer is the post as the caller now sees it (id -1: no post).
        r.post("{type}/{postID}", req -> {
            String type = req.param("type");
            if (!type.equals("save") && !type.equals("hide")) return null;
            Store.UserRec u = s.user(req.headerLong("userID"));
            Store.PostRec p = s.posts.get(req.paramLong("postID"));
            if (u == null || p == null) {
                Post none = new Post();
                none.id = -1;
                none.error = new PostError(404, "not found");
                return none;
            }
            if (type.equals("hide")) {
                u.hiddenPosts.add(p.id);
                return v.post(p, u.id, req.host);
            }
            String title = req.query("title").trim();
            Store.SaveRec mine = null;
            for (Store.SaveRec sv : s.saves.values()) {
                if (sv.userId == u.id && sv.postId == p.id) mine = sv;
            }
            if (title.equals(UNSAVE) || title.isEmpty()) {
                if (mine != null) s.saves.remove(mine.id);
            } else {
                boolean known = false;
                for (Store.CollectionRec c : s.collections.values()) known |= c.userId == u.id && c.name.equals(title);
                if (!known) {
                    Store.CollectionRec c = new Store.CollectionRec();
                    c.id = s.newId();
                    c.userId = u.id;
                    c.name = title;
                    s.collections.put(c.id, c);
                }
                if (mine == null) {
                    mine = new Store.SaveRec();
                    mine.id = s.newId();
                    mine.userId = u.id;
                    mine.postId = p.id;
                    s.saves.put(mine.id, mine);
                }
                mine.collection = title;
                mine.date = Store.date();
            }
            return v.post(p, u.id, req.host);
        });

        r.get("load_image/{kind}/{id}", req -> {
            Store.Image img = s.images.get(req.param("kind") + "/" + req.paramLong("id"));
            return img == null ? null : new Req.Raw(img.contentType, img.bytes);
        });
    }

    /**
     * The home feed's first page also shows, for its owner, the admin's answers to their support
     * requests (at the top), the topics they may follow (after the first post) and people they may
     * know (after the third).
     */
    private static void addCards(Store s, Views v, List<Post> feed, long viewer, String host) {
        Store.UserRec me = s.user(viewer);
        int realPosts = feed.size();
        if (me != null) {
            ArrayList<Category> people = new ArrayList<>();
            me.offered.clear();
            for (Store.UserRec u : s.users.values()) {
                if (people.size() < PEOPLE_ON_CARD && u.id != me.id && !me.following.contains(u.id)) {
                    people.add(v.personCategory(u));
                    me.offered.add(u.id);
                }
            }
            if (!people.isEmpty()) feed.add(Math.min(3, realPosts), card(PEOPLE_CARD_ID, "people_you_may_know", people));
        }
        ArrayList<Category> topics = new ArrayList<>();
        for (Store.TopicRec t : s.topics.values()) {
            if (t.status == 1 && !t.followers.contains(viewer) && (me == null || !me.hiddenTopics.contains(t.id))) {
                topics.add(v.topicCategory(t));
            }
        }
        if (!topics.isEmpty()) feed.add(Math.min(1, realPosts), card(TOPIC_CARD_ID, "topic", topics));
        List<Store.PostRec> inbox = new ArrayList<>();
        for (Store.PostRec p : s.posts.values()) {
            if (p.type.equals("inbox") && p.parentId == viewer && viewer > 0) inbox.add(p);
        }
        for (Store.PostRec p : inbox) feed.add(0, v.post(p, viewer, host));
    }

    private static Post card(long id, String type, ArrayList<Category> categories) {
        Post c = new Post();
        c.id = id;
        c.post_type = type;
        c.post_date = Store.date();
        c.post_time = Store.time();
        c.user = new UserPreview();
        c.attachments = new ArrayList<>();
        c.tags = new ArrayList<>();
        c.parent = new ArrayList<>();
        c.categories = categories;
        c.error = new PostError(0, "");
        return c;
    }

    private static int commentCount(Store s, long postId) {
        int n = 0;
        for (Store.CommentRec c : s.comments.values()) {
            if (c.postId == postId) n++;
        }
        return n;
    }

    private static int score(Store s, Store.PostRec p) {
        return p.likes.size() + commentCount(s, p.id) + p.sharers.size();
    }

    private static PopularPost popular(Store s, Views v, Store.PostRec p, long viewer, String host) {
        Post full = v.post(p, viewer, host);
        PopularPost pp = new PopularPost();
        pp.post_id = p.id;
        pp.post_content = p.content;
        pp.image_id = p.photos.isEmpty() ? 0 : p.photos.get(0);
        pp.image_url = p.photos.isEmpty() ? "" : s.imageUrl(host, "photo", pp.image_id);
        pp.user_name = full.user_displayName;
        pp.user_profile = full.user_profile;
        pp.profile_photo_id = full.user_profile_id;
        pp.like_count = (int) full.like_count;
        pp.comment_count = (int) full.comment_count;
        pp.share_count = (int) full.share_count;
        pp.post_date = p.date;
        pp.verify_status = full.verify_status;
        return pp;
    }

    private static SaveObject saved(Store s, Store.SaveRec sv, String host) {
        Store.PostRec p = s.posts.get(sv.postId);
        Store.UserRec a = s.user(p.userId);
        SaveObject o = new SaveObject();
        o.id = sv.id;
        o.postID = p.id;
        o.authorID = p.userId;
        o.authorName = a == null ? "" : a.displayName;
        o.author_image_id = a == null ? 0 : a.profilePhotoId;
        o.authorImage = o.author_image_id > 0 ? s.imageUrl(host, "profile", o.author_image_id) : "";
        o.title = snippet(p.content);
        o.desc = p.content;
        o.type = sv.collection;
        o.image_id = p.photos.isEmpty() ? 0 : p.photos.get(0);
        o.image = p.photos.isEmpty() ? "" : s.imageUrl(host, "photo", o.image_id);
        o.create_date = sv.date;
        return o;
    }

    static String snippet(String text) {
        if (text == null) return "";
        return text.length() <= 100 ? text : text.substring(0, 100);
    }
}
