/*
 * Part of the replacement for the app's own backend (see Backend): everything the replacement
 * knows, kept in memory. All ids come from one counter, so a post photo, a comment photo, a chat
 * image, a topic image and a support image never share an id under load_image/photo/{id}.
 * Callers hold the Store's lock (Backend serves one request at a time).
 */
package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    /** Admin level of the app (getUser_level() == 2). */
    static final int ADMIN_LEVEL = 2;
    static final int USER_LEVEL = 1;
    /** Where the app is offered (sent for unsupported or outdated versions). */
    static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.alvivan.kan";
    /** Share links of posts and profiles. */
    static final String LINK_BASE = "https://cloud.app.example/";

    static final class UserRec {
        long id;
        String email = "", fbId = "", loginType = "", username = "", displayName = "";
        String firstName = "", lastName = "", nickname = "", phone = "", bio = "", city = "";
        String homeTown = "", birthday = "", education = "", workPlace = "", gender = "";
        String registered = "", lastUsed = "", lastUsedTime = "";
        long profilePhotoId, coverPhotoId;
        int level = USER_LEVEL, verify;
        boolean banned;
        /** Ids of the people this user follows, in the order followed. */
        final Set<Long> following = new LinkedHashSet<>();
        /** FCM tokens sent by this user's devices. */
        final Set<String> tokens = new LinkedHashSet<>();
        final Set<Long> hiddenPosts = new HashSet<>(), hiddenComments = new HashSet<>();
        final Set<Long> followedTopics = new LinkedHashSet<>(), hiddenTopics = new HashSet<>();
        /** People this user blocked in chat. */
        final Set<Long> blocked = new HashSet<>();
        final List<SearchRec> searches = new ArrayList<>();
        /** People already offered by people-you-may-know since the feed's first page. */
        final Set<Long> offered = new HashSet<>();
    }

    static final class PostRec {
        long id, userId, parentId;
        /** "post", or "inbox" for an admin's answer to a support request (parentId = its owner). */
        String type = "post";
        String title = "", content = "", date, time, modDate, modTime;
        int commentStatus = 1;
        final List<Long> photos = new ArrayList<>();
        /** Likers, newest last. */
        final LinkedHashSet<Long> likes = new LinkedHashSet<>();
        final Set<Long> sharers = new HashSet<>();
    }

    static final class PhotoRec {
        long id, postId, userId;
        String desc = "";
    }

    static final class Image {
        final String contentType;
        final byte[] bytes;

        Image(String contentType, byte[] bytes) {
            this.contentType = contentType == null || contentType.isEmpty() || contentType.startsWith("multipart/")
                    ? guessType(bytes) : contentType;
            this.bytes = bytes;
        }
    }

    static final class CommentRec {
        long id, postId, userId;
        String text = "", date, time;
        boolean photo;
    }

    static final class NotiRec {
        long id, toUser, actorId, postId;
        String type, desc, descMm, postDesc = "", date, time;
        /** 1 new, 2 seen. */
        int status = 1;
    }

    static final class MsgRec {
        long id, from, to;
        String text = "", contentType = "text", date, time;
        boolean read;
        final Set<Long> hiddenFor = new HashSet<>();
    }

    static final class SaveRec {
        long id, userId, postId;
        String collection, date;
    }

    static final class CollectionRec {
        long id, userId;
        String name;
    }

    static final class TopicRec {
        long id;
        String eng = "", mm = "";
        /** 1 enabled, 4 disabled. */
        int status = 1;
        boolean image;
        final Set<Long> followers = new LinkedHashSet<>();
    }

    static final class FilterRec {
        long id, topicId;
        String name;
    }

    static final class VersionRec {
        long id;
        String code = "", name = "", detail = "", date;
        /** 1 supported, 4 no longer supported. */
        int status = 1;
    }

    static final class PolicyRec {
        long id;
        boolean help;
        String title = "", statement = "";
    }

    static final class SupportRec {
        long id, senderId;
        String type = "", desc = "", senderName = "", date;
        /** 1 open, 4 closed. */
        int status = 1;
        boolean image;
    }

    static final class RecoRec {
        long id, receiverId;
        String type = "", title = "", desc = "";
        boolean seen;
    }

    static final class SearchRec {
        long id;
        String title, date;
    }

    final Set<String> adminEmails = new HashSet<>();
    final Map<Long, UserRec> users = new LinkedHashMap<>();
    final Map<Long, PostRec> posts = new LinkedHashMap<>();
    final Map<Long, PhotoRec> photos = new HashMap<>();
    /** Uploaded bytes by "photo/ID", "profile/ID" or "cover/ID". */
    final Map<String, Image> images = new HashMap<>();
    final Map<Long, CommentRec> comments = new LinkedHashMap<>();
    final Map<Long, NotiRec> notis = new LinkedHashMap<>();
    final Map<Long, MsgRec> messages = new LinkedHashMap<>();
    /** Conversation id of each pair of people, keyed by pairKey. */
    final Map<String, Long> conversations = new HashMap<>();
    final Map<Long, SaveRec> saves = new LinkedHashMap<>();
    final Map<Long, CollectionRec> collections = new LinkedHashMap<>();
    final Map<Long, TopicRec> topics = new LinkedHashMap<>();
    final Map<Long, FilterRec> filters = new LinkedHashMap<>();
    final Map<Long, VersionRec> versions = new LinkedHashMap<>();
    final Map<Long, PolicyRec> policies = new LinkedHashMap<>();
    final Map<Long, SupportRec> supports = new LinkedHashMap<>();
    final Map<Long, RecoRec> recommendations = new LinkedHashMap<>();
    /** Hashtag ids by lower-case tag. */
    final Map<String, Long> tagIds = new HashMap<>();
    /** Tokens sent by logged-out apps (user id 0). */
    final Set<String> guestTokens = new LinkedHashSet<>();
    final List<String> activityLog = new ArrayList<>();
    /** Data messages that would have gone out through FCM, by receiving user. */
    final Map<Long, List<Map<String, String>>> pushes = new HashMap<>();

    /** Shared by every Backend of one JVM, so that a request left over from an earlier one names nothing here. */
    private static final AtomicLong NEXT_ID = new AtomicLong(1000);

    Store(Collection<String> adminEmails) {
        for (String e : adminEmails) {
            if (e != null && !e.trim().isEmpty()) this.adminEmails.add(e.trim().toLowerCase(Locale.ROOT));
        }
    }

    long newId() {
        return NEXT_ID.incrementAndGet();
    }

    // ---------------------------------------------------------------- time

    static String date() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
    }

    static String day() {
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
    }

    static String time() {
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date());
    }

    // ---------------------------------------------------------------- lookups and rules

    UserRec user(long id) {
        return users.get(id);
    }

    boolean isAdmin(long userId) {
        UserRec u = users.get(userId);
        return u != null && u.level == ADMIN_LEVEL;
    }

    boolean follows(long who, long whom) {
        UserRec u = users.get(who);
        return u != null && u.following.contains(whom);
    }

    String name(long userId) {
        UserRec u = users.get(userId);
        return u == null ? "" : u.displayName;
    }

    /** 1 when viewer blocked other, 2 when other blocked viewer, else 0. */
    int blockStatus(long viewer, long other) {
        UserRec v = users.get(viewer), o = users.get(other);
        if (v != null && v.blocked.contains(other)) return 1;
        if (o != null && o.blocked.contains(viewer)) return 2;
        return 0;
    }

    /** A post the viewer may see: it exists and the viewer did not hide it. */
    boolean visible(PostRec p, long viewer) {
        if (p == null) return false;
        UserRec v = users.get(viewer);
        if (v != null && v.hiddenPosts.contains(p.id)) return false;
        return !p.type.equals("inbox") || p.parentId == viewer;
    }

    /** Posts of type "post", newest first. */
    List<PostRec> allPosts() {
        List<PostRec> list = new ArrayList<>();
        for (PostRec p : posts.values()) {
            if (p.type.equals("post")) list.add(p);
        }
        Collections.reverse(list);
        return list;
    }

    long conversationId(long a, long b) {
        String key = Math.min(a, b) + "-" + Math.max(a, b);
        Long id = conversations.get(key);
        if (id == null) {
            id = newId();
            conversations.put(key, id);
        }
        return id;
    }

    /** The page-th slice of size items (pages start at 1). */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean contains(String text, String word) {
        return text != null && word != null && !word.isEmpty()
                && text.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- images

    String imageUrl(String host, String kind, long id) {
        return "http://" + host + "/v1/load_image/" + kind + "/" + id;
    }

    void putImage(String kind, long id, Req.Part file) {
        images.put(kind + "/" + id, new Image(file.contentType, file.bytes));
    }

    static String guessType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        return "image/jpeg";
    }

    // ---------------------------------------------------------------- notifications and pushes

    /**
     * Records what an action tells its receiver: a notification for notification_list and the
     * badge, and the FCM data message a real backend would push (see Backend.pushes).
     * type is like, comment, share, delete, follow or verification; nothing is recorded for
     * oneself or for a guest.
     */
    void notify(long to, long actor, String type, long postId, String postDesc, String host) {
        if (to <= 0 || to == actor || users.get(to) == null) return;
        NotiRec n = new NotiRec();
        n.id = newId();
        n.toUser = to;
        n.actorId = actor;
        n.type = type;
        n.postId = postId;
        n.postDesc = postDesc == null ? "" : postDesc;
        n.date = date();
        n.time = time();
        String who = name(actor);
        switch (type) {
            case "like":
                n.desc = who + " liked your post.";
                n.descMm = who + " က သင့်ပို့စ်ကို သဘောကျခဲ့သည်။";
                break;
            case "comment":
                n.desc = who + " commented on your post.";
                n.descMm = who + " က သင့်ပို့စ်တွင် မှတ်ချက်ရေးခဲ့သည်။";
                break;
            case "share":
                n.desc = who + " shared your post.";
                n.descMm = who + " က သင့်ပို့စ်ကို မျှဝေခဲ့သည်။";
                break;
            case "delete":
                n.desc = "An admin removed your post.";
                n.descMm = "သင့်ပို့စ်ကို Admin က ဖယ်ရှားလိုက်သည်။";
                break;
            case "follow":
                n.desc = who + " started following you.";
                n.descMm = who + " က သင့်ကို စတင်ဖောလိုလုပ်ခဲ့သည်။";
                break;
            default:
                boolean verified = "verify".equals(n.postDesc);
                n.desc = verified ? "Your account has been verified." : "Your account is no longer verified.";
                n.descMm = verified ? "သင့်အကောင့်ကို အတည်ပြုပြီးပါပြီ။" : "သင့်အကောင့်၏ အတည်ပြုချက်ကို ဖယ်ရှားလိုက်သည်။";
                break;
        }
        notis.put(n.id, n);
        long target = type.equals("follow") ? actor : type.equals("verification") ? to : postId;
        push(to, n.id, target, type, who, actor, n.desc, n.descMm, host);
    }

    /** Takes back a like or follow notification when the like or follow is taken back. */
    void unnotify(long to, long actor, String type, long postId) {
        notis.values().removeIf(n -> n.toUser == to && n.actorId == actor && n.type.equals(type) && n.postId == postId);
    }

    void push(long to, long key, long target, String type, String title, long actor, String body, String bodyMm, String host) {
        UserRec a = users.get(actor);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("key", String.valueOf(key));
        data.put("id", String.valueOf(target));
        data.put("notitype", type);
        data.put("notiid", String.valueOf(key));
        data.put("title", title);
        data.put("image", a != null && a.profilePhotoId > 0 ? imageUrl(host, "profile", a.profilePhotoId) : "");
        data.put("body", body);
        data.put("bodymm", bodyMm);
        pushes.computeIfAbsent(to, k -> new ArrayList<>()).add(data);
    }

    // ---------------------------------------------------------------- removal

    void deletePost(PostRec p) {
        posts.remove(p.id);
        for (Long photo : p.photos) {
            photos.remove(photo);
            images.remove("photo/" + photo);
        }
        for (CommentRec c : comments.values()) {
            if (c.postId == p.id) images.remove("photo/" + c.id);
        }
        comments.values().removeIf(c -> c.postId == p.id);
        saves.values().removeIf(s -> s.postId == p.id);
    }
}
