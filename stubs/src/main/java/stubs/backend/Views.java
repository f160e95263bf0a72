/*
 * Part of the replacement for the app's own backend (see Backend): turns what the Store holds into
 * the app's own entity classes (com.alvivan.kan.general.entity.*), as one viewer sees them, so the
 * JSON carries exactly the app's field names.
 */
package stubs.backend;

import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.Tag;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserPreview;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the app's entity objects from Store records for one viewer, setting per-viewer flags such
 * as follow, like, share and save status and counting followers, comments, saves and tag uses by
 * scanning the Store's maps on every call; tags() also gives a tag seen for the first time a new
 * id in Store.tagIds.
 */
final class Views {

    private static final Gson GSON = new Gson();
    /** A hashtag: '#' then letters, digits, marks or '_' (Myanmar text included). */
    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{M}\\p{N}_]+)");

    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    static Result result(boolean state, String msg) {
        Result r = new Result();
        r.state = state;
        r.msg_desc = msg;
        return r;
    }

    /** The same fields read as another of the app's classes (Post as ProfilePost, ...). */
    static <T> T as(Object o, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(o), type);
    }

    User user(Store.UserRec u, long viewer, String host) {
        User r = new User();
        if (u == null) return r;
        r.id = u.id;
        r.registered_date = u.registered;
        r.email = u.email;
        r.phone_number = u.phone;
        r.fbID = u.fbId;
        r.status = u.banned ? 0 : 1;
        r.username = u.username;
        r.display_name = u.displayName;
        r.nickname = u.nickname;
        r.first_name = u.firstName;
        r.last_name = u.lastName;
        r.profile = u.profilePhotoId > 0 ? store.imageUrl(host, "profile", u.profilePhotoId) : "";
        r.cover_photo = u.coverPhotoId > 0 ? store.imageUrl(host, "cover", u.coverPhotoId) : "";
        r.user_level = u.level;
        r.loginType = u.loginType;
        r.bio = u.bio;
        r.current_city = u.city;
        r.home_town = u.homeTown;
        r.birthday = u.birthday;
        r.education = u.education;
        r.work_place = u.workPlace;
        r.last_used = u.lastUsed;
        r.last_used_time = u.lastUsedTime;
        r.cover_photo_id = u.coverPhotoId;
        r.profile_photo_id = u.profilePhotoId;
        r.gender = u.gender;
        r.followStatus = store.follows(viewer, u.id) ? 1 : 0;
        r.block_status = store.blockStatus(viewer, u.id);
        r.verify_status = u.verify;
        r.profile_link = Store.LINK_BASE + "profile/" + u.id;
        int followers = 0;
        for (Store.UserRec other : store.users.values()) {
            if (other.following.contains(u.id)) followers++;
        }
        r.follower_count = String.valueOf(followers);
        r.following_count = String.valueOf(u.following.size());
        return r;
    }

    UserPreview preview(long userId, long viewer, String host) {
        Store.UserRec u = store.user(userId);
        UserPreview p = new UserPreview();
        if (u == null) return p;
        p.id = u.id;
        p.username = u.username;
        p.display_name = u.displayName;
        p.profile = u.profilePhotoId > 0 ? store.imageUrl(host, "profile", u.profilePhotoId) : "";
        p.profile_photo_id = u.profilePhotoId;
        p.followStatus = store.follows(viewer, u.id) ? 1 : 0;
        return p;
    }

    Attachments attachment(Store.PhotoRec ph, String host) {
        Attachments a = new Attachments();
        a.id = ph.id;
        a.user_id = ph.userId;
        a.status = 1;
        a.type = "image";
        a.url = store.imageUrl(host, "photo", ph.id);
        a.slug = String.valueOf(ph.id);
        a.title = "";
        a.description = ph.desc;
        a.parent = ph.postId;
        Store.Image img = store.images.get("photo/" + ph.id);
        a.mime_type = img == null ? "image/jpeg" : img.contentType;
        return a;
    }

    Post post(Store.PostRec p, long viewer, String host) {
        Post r = new Post();
        Store.UserRec author = store.user(p.userId);
        r.id = p.id;
        r.userID = p.userId;
        r.user = preview(p.userId, viewer, host);
        r.username = r.user.username;
        r.user_displayName = r.user.display_name;
        r.user_profile = r.user.profile;
        r.user_profile_id = r.user.profile_photo_id;
        r.followStatus = r.user.followStatus;
        r.verify_status = author == null ? 0 : author.verify;
        r.post_date = p.date;
        r.post_time = p.time;
        r.modified_date = p.modDate;
        r.modified_time = p.modTime;
        r.post_title = p.title;
        r.post_content = p.content;
        r.post_status = 1;
        r.post_type = p.type;
        r.parent_id = p.parentId;
        r.comment_status = p.commentStatus;
        int comments = 0;
        for (Store.CommentRec c : store.comments.values()) {
            if (c.postId == p.id) comments++;
        }
        r.comment_count = comments;
        r.like_status = p.likes.contains(viewer) ? 1 : 0;
        r.like_count = p.likes.size();
        r.share_status = p.sharers.contains(viewer) ? 1 : 0;
        r.share_count = p.sharers.size();
        int saves = 0;
        boolean saved = false;
        for (Store.SaveRec s : store.saves.values()) {
            if (s.postId == p.id) {
                saves++;
                saved |= s.userId == viewer;
            }
        }
        r.save_status = saved ? 1 : 0;
        r.save_count = saves;
        r.guid = "http://" + host + "/v1/post/" + p.id;
        r.deepLink = Store.LINK_BASE + "post/" + p.id;
        r.error = new PostError(0, "");
        r.attachments = new ArrayList<>();
        for (Long id : p.photos) {
            Store.PhotoRec ph = store.photos.get(id);
            if (ph != null) r.attachments.add(attachment(ph, host));
        }
        r.tags = tags(p.content);
        r.categories = categories(p.content);
        r.parent = new ArrayList<>();
        if (p.type.equals("post") && p.parentId > 0) {
            Store.PostRec parent = store.posts.get(p.parentId);
            if (parent != null) r.parent.add(parent(parent, host));
        }
        return r;
    }

    ParentPost parent(Store.PostRec p, String host) {
        ParentPost r = new ParentPost();
        Store.UserRec u = store.user(p.userId);
        r.id = p.id;
        r.post_title = p.title;
        r.post_content = p.content;
        r.user_id = p.userId;
        r.username = u == null ? "" : u.username;
        r.user_displayName = u == null ? "" : u.displayName;
        r.profile_photo_id = u == null ? 0 : u.profilePhotoId;
        r.user_profile = r.profile_photo_id > 0 ? store.imageUrl(host, "profile", r.profile_photo_id) : "";
        r.created_date = p.date;
        r.created_time = p.time;
        r.photo_id = p.photos.isEmpty() ? 0 : p.photos.get(0);
        r.photo_path = p.photos.isEmpty() ? "" : store.imageUrl(host, "photo", r.photo_id);
        return r;
    }

    /** The post's hashtags, each with one id for the same tag everywhere. */
    ArrayList<Tag> tags(String content) {
        ArrayList<Tag> tags = new ArrayList<>();
        Matcher m = HASHTAG.matcher(content == null ? "" : content);
        while (m.find()) {
            String key = m.group(1).toLowerCase(Locale.ROOT);
            boolean seen = false;
            for (Tag t : tags) seen |= t.slug.equals(key);
            if (seen) continue;
            Long id = store.tagIds.get(key);
            if (id == null) {
                id = store.newId();
                store.tagIds.put(key, id);
            }
            Tag t = new Tag();
            t.id = id;
            t.slug = key;
            t.title = "#" + m.group(1);
            t.description = "";
            int count = 0;
            for (Store.PostRec p : store.posts.values()) {
                if (Store.contains(p.content, "#" + key)) count++;
            }
            t.post_count = count;
            tags.add(t);
        }
        return tags;
    }

    /** The enabled topics one of whose filter words the text holds. */
    ArrayList<Category> categories(String content) {
        ArrayList<Category> list = new ArrayList<>();
        for (Store.TopicRec t : store.topics.values()) {
            if (t.status == 1 && inTopic(t, content)) list.add(topicCategory(t));
        }
        return list;
    }

    boolean inTopic(Store.TopicRec t, String content) {
        for (Store.FilterRec f : store.filters.values()) {
            if (f.topicId == t.id && Store.contains(content, f.name)) return true;
        }
        return false;
    }

    /** A topic as a Category: title English name, description Myanmar name, post_count followers. */
    Category topicCategory(Store.TopicRec t) {
        Category c = new Category();
        c.id = t.id;
        c.slug = t.eng.toLowerCase(Locale.ROOT).replace(' ', '-');
        c.title = t.eng;
        c.description = t.mm;
        c.post_count = t.followers.size();
        return c;
    }

    /**
     * A person as the people-you-may-know card reads a Category: title display name, slug
     * username, description profile photo id, post_count 1 when verified.
     */
    Category personCategory(Store.UserRec u) {
        Category c = new Category();
        c.id = u.id;
        c.slug = u.username;
        c.title = u.displayName;
        c.description = String.valueOf(u.profilePhotoId);
        c.post_count = u.verify == 1 ? 1 : 0;
        return c;
    }

    CommentData comment(Store.CommentRec c, long viewer, String host) {
        CommentData d = new CommentData();
        Store.UserRec u = store.user(c.userId);
        d.id = c.id;
        d.post_id = c.postId;
        d.user_id = c.userId;
        d.user_name = u == null ? "" : u.username;
        d.user_display_name = u == null ? "" : u.displayName;
        d.user_profile_id = u == null ? 0 : u.profilePhotoId;
        d.user_profile = d.user_profile_id > 0 ? store.imageUrl(host, "profile", d.user_profile_id) : "";
        d.verify_status = u == null ? 0 : u.verify;
        d.follow_status = store.follows(viewer, c.userId) ? 1 : 0;
        d.comment_desc = c.text;
        // The app shows a comment's photo by the comment's id when this is not empty.
        d.comment_img = c.photo ? String.valueOf(c.id) : "";
        d.modified_date = c.date;
        d.modified_time = c.time;
        d.error = new PostError(0, "");
        return d;
    }
}
