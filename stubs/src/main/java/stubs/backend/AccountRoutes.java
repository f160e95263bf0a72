/*
 * Part of the replacement for the app's own backend (see Backend): accounts and people. Sign-in
 * (register), profiles and their photos, onboarding, usernames, following, people lists,
 * chat blocks, bans, FCM tokens, last-used date, logout and clearing one's data.
 */
package stubs.backend;

import com.alvivan.kan.general.entity.account.AccountCreateStepObj;
import com.alvivan.kan.general.entity.findfriend.FindFriendData;
import com.alvivan.kan.general.entity.findfriend.FindFriendDataSet;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.user.FriendProfileEntity;
import com.alvivan.kan.general.entity.user.FriendProfileEntityDataSet;
import com.alvivan.kan.general.entity.user.ProfileUpload;
import com.alvivan.kan.general.entity.user.User;
import com.alvivan.kan.general.entity.user.UserIdentity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AccountRoutes {

    private static final int PEOPLE_PAGE = 20;

    private AccountRoutes() {
    }

    static void register(Router r, Store s, Views v) {

        // Finds the user by e-mail (or Facebook id) or creates one; returnUser tells which.
        r.post("register", req -> {
            UserIdentity ui = req.json(UserIdentity.class);
            String email = ui.email == null ? "" : ui.email.trim();
            String fbId = ui.fbID == null ? "" : ui.fbID.trim();
            if (email.isEmpty() && fbId.isEmpty()) return new User();
            Store.UserRec u = null;
            for (Store.UserRec x : s.users.values()) {
                if ((!email.isEmpty() && x.email.equalsIgnoreCase(email)) || (!fbId.isEmpty() && x.fbId.equals(fbId))) {
                    u = x;
                    break;
                }
            }
            boolean returning = u != null;
            if (u == null) {
                u = new Store.UserRec();
                u.id = s.newId();
                u.email = email;
                u.fbId = fbId;
                u.displayName = ui.name == null ? "" : ui.name.trim();
                u.username = freeUsername(s, email.contains("@") ? email.substring(0, email.indexOf('@')) : u.displayName);
                u.registered = Store.date();
                s.users.put(u.id, u);
            }
            if (!fbId.isEmpty()) u.fbId = fbId;
            if (ui.login_type != null) u.loginType = ui.login_type;
            u.level = s.adminEmails.contains(u.email.toLowerCase(Locale.ROOT)) ? Store.ADMIN_LEVEL : Store.USER_LEVEL;
            User out = v.user(u, u.id, req.host);
            out.returnUser = returning;
            return out;
        });

        r.get("users/{id}", req -> v.user(s.user(req.paramLong("id")), req.headerLong("userID"), req.host));

        r.post("update_profile", req -> {
            User body = req.json(User.class);
            Store.UserRec u = s.user(body.id);
            if (u == null) return new User();
            u.displayName = text(body.display_name, u.displayName);
            u.bio = text(body.bio, "");
            u.workPlace = text(body.work_place, "");
            u.education = text(body.education, "");
            u.city = text(body.current_city, "");
            u.homeTown = text(body.home_town, "");
            u.birthday = text(body.birthday, u.birthday);
            u.gender = text(body.gender, u.gender);
            return v.user(u, u.id, req.host);
        });

        // A new profile or cover photo ("photo" part: ProfileUpload; the file part).
        r.post("change_profile", req -> {
            ProfileUpload up = req.partJson("photo", ProfileUpload.class);
            Req.Part file = req.firstFile();
            Store.UserRec u = up == null ? null : s.user(up.userId);
            if (u == null || file == null) return new User();
            long id = s.newId();
            if ("cover".equalsIgnoreCase(up.photo_type)) {
                s.putImage("cover", id, file);
                u.coverPhotoId = id;
            } else {
                s.putImage("profile", id, file);
                u.profilePhotoId = id;
            }
            return v.user(u, u.id, req.host);
        });

        // First-login onboarding: name, birthday, gender and an optional profile photo.
        r.post("save_account_step", req -> {
            AccountCreateStepObj step = req.partJson("data", AccountCreateStepObj.class);
            Store.UserRec u = step == null ? null : s.user(step.userId);
            if (u == null) return new User();
            u.displayName = text(step.name, u.displayName);
            u.birthday = text(step.birthday, u.birthday);
            u.gender = text(step.gender, u.gender);
            Req.Part file = req.firstFile();
            if (file != null) {
                long id = s.newId();
                s.putImage("cover".equalsIgnoreCase(step.photo_type) ? "cover" : "profile", id, file);
                if ("cover".equalsIgnoreCase(step.photo_type)) u.coverPhotoId = id;
                else u.profilePhotoId = id;
            }
            return v.user(u, u.id, req.host);
        });

        r.get("check_username/{text}", req -> {
            String name = req.param("text").trim();
            if (!validUsername(name)) return Views.result(false, "invalid");
            return taken(s, name, req.headerLong("userID")) ? Views.result(false, "taken") : Views.result(true, "available");
        });

        r.post("change_username/{text}", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            String name = req.param("text").trim();
            if (u == null || !validUsername(name) || taken(s, name, u.id)) return Views.result(false, "taken");
            u.username = name;
            return Views.result(true, name);
        });

        // Follows the person, or unfollows one already followed: msg_desc "following" or "unfollow".
        r.post("unfollow/{personID}", req -> {
            Store.UserRec me = s.user(req.headerLong("userID"));
            long other = req.paramLong("personID");
            if (me == null || s.user(other) == null || other == me.id) return Views.result(false, "not allowed");
            if (me.following.remove(other)) {
                s.unnotify(other, me.id, "follow", 0);
                return Views.result(true, "unfollow");
            }
            me.following.add(other);
            s.notify(other, me.id, "follow", 0, "", req.host);
            return Views.result(true, "following");
        });

        // find: people my_id may follow; follower / following: those of user_id, as my_id sees them.
        r.get("persons/{type}", req -> {
            long subject = req.headerLong("user_id");
            long me = req.headerLong("my_id");
            String type = req.param("type");
            List<Store.UserRec> people = new ArrayList<>();
            if (type.equals("find")) {
                for (Store.UserRec u : s.users.values()) {
                    if (u.id != me && !s.follows(me, u.id)) people.add(u);
                }
            } else if (type.equals("follower")) {
                for (Store.UserRec u : s.users.values()) {
                    if (u.following.contains(subject)) people.add(u);
                }
            } else if (type.equals("following")) {
                Store.UserRec u = s.user(subject);
                if (u != null) {
                    for (Long id : u.following) {
                        if (s.user(id) != null) people.add(s.user(id));
                    }
                }
            }
            List<Store.UserRec> page = Store.page(people, req.page(), PEOPLE_PAGE);
            if (type.equals("find")) {
                FindFriendDataSet set = new FindFriendDataSet();
                set.data = new ArrayList<>();
                for (Store.UserRec u : page) set.data.add(Views.as(person(s, u, me), FindFriendData.class));
                set.state = true;
                set.total_count = people.size();
                return set;
            }
            FriendProfileEntityDataSet set = new FriendProfileEntityDataSet();
            set.data = new ArrayList<>();
            for (Store.UserRec u : page) set.data.add(person(s, u, me));
            set.state = true;
            set.total_count = people.size();
            return set;
        });

        // One more person for the people-you-may-know card, not offered before; id 0 when none is left.
        r.get("rdm_person", req -> {
            Store.UserRec me = s.user(req.headerLong("user_id"));
            if (me == null) return new Category();
            for (Store.UserRec u : s.users.values()) {
                if (u.id != me.id && !me.following.contains(u.id) && !me.offered.contains(u.id)) {
                    me.offered.add(u.id);
                    return v.personCategory(u);
                }
            }
            return new Category();
        });

        r.post("block/{id}", req -> {
            Store.UserRec me = s.user(req.headerLong("user_id"));
            long other = req.headerLong("other_id");
            if (me == null || s.user(other) == null || other == me.id) return Views.result(false, "not allowed");
            if (req.paramLong("id") == 1) {
                me.blocked.add(other);
                return Views.result(true, "block");
            }
            me.blocked.remove(other);
            // The chat screen takes "block_success" as the sign that the block was lifted.
            return Views.result(true, "block_success");
        });

        // Bans the user named in the header, or lifts the ban: msg_desc "ban" or "unban".
        r.post("ban_user", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            if (u == null) return Views.result(false, "no such user");
            u.banned = !u.banned;
            return Views.result(true, u.banned ? "ban" : "unban");
        });

        r.get("user_ban_status", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            boolean banned = u != null && u.banned;
            return Views.result(banned, banned ? "ban" : "");
        });

        r.post("refresh_firebase", req -> {
            String token = req.header("token");
            if (token.isEmpty()) return Views.result(false, "no token");
            Store.UserRec u = s.user(req.headerLong("user_id"));
            if (u != null) u.tokens.add(token);
            else s.guestTokens.add(token);
            return Views.result(true, "token saved");
        });

        r.post("record_last_user_date", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            if (u == null) return Views.result(false, "no such user");
            u.lastUsed = Store.date();
            u.lastUsedTime = Store.time();
            return Views.result(true, u.lastUsed);
        });

        r.post("logout_user", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            if (u == null) return Views.result(false, "no such user");
            u.tokens.clear();
            return Views.result(true, "logout");
        });

        // Clears all my notifications, my search history or my posts.
        r.post("delete_data/delete/{type}", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            String type = req.param("type");
            if (u == null) return Views.result(false, type);
            if (type.equalsIgnoreCase("notification")) {
                s.notis.values().removeIf(n -> n.toUser == u.id);
            } else if (type.equalsIgnoreCase("search")) {
                u.searches.clear();
            } else if (type.equalsIgnoreCase("post")) {
                for (Store.PostRec p : new ArrayList<>(s.posts.values())) {
                    if (p.userId == u.id && p.type.equals("post")) s.deletePost(p);
                }
            } else {
                return Views.result(false, type);
            }
            return Views.result(true, type);
        });
    }

    static FriendProfileEntity person(Store s, Store.UserRec u, long viewer) {
        FriendProfileEntity e = new FriendProfileEntity();
        e.user_id = u.id;
        e.name = u.displayName;
        e.user_name = u.username;
        e.bio = u.bio;
        e.profile_photo_id = u.profilePhotoId;
        e.profile = "";
        e.follow_status = s.follows(viewer, u.id) ? 1 : 0;
        e.verify_status = u.verify;
        return e;
    }

    private static String text(String value, String otherwise) {
        return value == null ? otherwise : value.trim();
    }

    private static boolean validUsername(String name) {
        return !name.isEmpty() && !name.contains(" ");
    }

    private static boolean taken(Store s, String name, long except) {
        for (Store.UserRec u : s.users.values()) {
            if (u.id != except && u.username.equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    /** A username from the e-mail's local part or the name, made unique with a number. */
    private static String freeUsername(Store s, String seed) {
        String base = seed.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9._]", "");
        if (base.isEmpty()) base = "user";
        String name = base;
        for (int i = 2; taken(s, name, -1); i++) name = base + i;
        return name;
    }
}
