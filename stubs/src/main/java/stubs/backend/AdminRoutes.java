/*
 * Part of the replacement for the app's own backend (see Backend): the admin dashboard and what it
 * feeds. Released versions and the version checks, help articles and policy statements, the users
 * list with verification, recommendations, topics with their images and filter words, the support
 * inbox (a "thanks" reply reaches the sender's feed), and the activity log.
 */
package stubs.backend;

import com.alvivan.kan.general.entity.dashboard.DashBoardItem;
import com.alvivan.kan.general.entity.dashboard.DashboardItemList;
import com.alvivan.kan.general.entity.policy.HelpData;
import com.alvivan.kan.general.entity.policy.HelpDataSet;
import com.alvivan.kan.general.entity.policy.NdmPolicy;
import com.alvivan.kan.general.entity.policy.PolicyData;
import com.alvivan.kan.general.entity.policy.PolicyDataSet;
import com.alvivan.kan.general.entity.recommend.RecommendData;
import com.alvivan.kan.general.entity.recommend.RecommendObj;
import com.alvivan.kan.general.entity.support.SupportData;
import com.alvivan.kan.general.entity.support.SupportDataSet;
import com.alvivan.kan.general.entity.support.SupportObj;
import com.alvivan.kan.general.entity.topic.TopicCreateObj;
import com.alvivan.kan.general.entity.topic.TopicDataSet;
import com.alvivan.kan.general.entity.topic.TopicFilterCreateObj;
import com.alvivan.kan.general.entity.topic.TopicFilterData;
import com.alvivan.kan.general.entity.topic.TopicFilterDataSet;
import com.alvivan.kan.general.entity.user.UserSummerizedData;
import com.alvivan.kan.general.entity.user.UserSummerizedDataSet;
import com.alvivan.kan.general.entity.version.VersionData;
import com.alvivan.kan.general.entity.version.VersionDataSet;
import com.alvivan.kan.general.entity.version.VersionObj;
import com.alvivan.kan.general.entity.version.VersionUpdateData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class AdminRoutes {

    private static final int ADMIN_PAGE = 20;
    private static final int INBOX_PAGE = 10;
    /** What the sender of a support request reads in their feed after a "thanks" reply. */
    private static final String THANKS = "Thank you for your feedback! We have received it and will work on it.";

    private AdminRoutes() {
    }

    static void register(Router r, Store s, Views v) {

        // The dashboard's sections with their counts, for admins only.
        r.get("dashboard", req -> {
            DashboardItemList out = new DashboardItemList();
            out.data = new ArrayList<>();
            if (!s.isAdmin(req.headerLong("userID"))) return out;
            int help = 0, open = 0;
            for (Store.PolicyRec p : s.policies.values()) if (p.help) help++;
            for (Store.SupportRec sr : s.supports.values()) if (sr.status == 1) open++;
            out.data.add(item("Versions", s.versions.size(), "version"));
            out.data.add(item("Help Center", help, "help"));
            out.data.add(item("Privacy Policy", s.policies.size() - help, "policy"));
            out.data.add(item("Users", s.users.size(), "user"));
            out.data.add(item("Support Inbox", open, "inbox"));
            out.data.add(item("Topics", s.topics.size(), "topic"));
            out.state = true;
            return out;
        });

        r.get("released_versions_list", req -> {
            VersionDataSet out = new VersionDataSet();
            out.data = new ArrayList<>();
            List<Store.VersionRec> list = new ArrayList<>(s.versions.values());
            Collections.reverse(list);
            for (Store.VersionRec vr : list) {
                VersionData d = new VersionData();
                d.id = vr.id;
                d.version_code = vr.code;
                d.version_name = vr.name;
                d.version_feature = vr.detail;
                d.release_date = vr.date;
                d.status = vr.status;
                out.data.add(d);
            }
            out.state = true;
            return out;
        });

        // Releases a version (id 0) or edits one.
        r.post("relese_version", req -> {
            if (!s.isAdmin(req.headerLong("userID"))) return Views.result(false, "admins only");
            VersionObj in = req.json(VersionObj.class);
            Store.VersionRec vr = in.id > 0 ? s.versions.get(in.id) : null;
            if (in.id > 0 && vr == null) return Views.result(false, "not found");
            if (vr == null) {
                vr = new Store.VersionRec();
                vr.id = s.newId();
                vr.date = Store.date();
                s.versions.put(vr.id, vr);
            }
            vr.code = text(in.v_code);
            vr.name = text(in.v_name);
            vr.detail = text(in.v_detail);
            return Views.result(true, "released");
        });

        // status 4: no longer supported; 1: supported again.
        r.post("make_unsupport_version", req -> {
            Store.VersionRec vr = s.versions.get(req.headerLong("id"));
            if (vr == null) return Views.result(false, "not found");
            vr.status = req.headerInt("status") == 4 ? 4 : 1;
            return Views.result(true, "success");
        });

        // state true when the caller's version is marked unsupported; msg_desc is where to update.
        r.get("check_version_support", req -> {
            String code = req.header("v_code").trim();
            for (Store.VersionRec vr : s.versions.values()) {
                if (vr.status == 4 && vr.code.equals(code)) return Views.result(true, Store.STORE_URL);
            }
            return Views.result(false, "");
        });

        // state true when a supported version newer than the caller's is released.
        r.get("check_version_update", req -> {
            long mine = Req.toLong(req.header("v_code"));
            Store.VersionRec newest = null;
            for (Store.VersionRec vr : s.versions.values()) {
                long code = Req.toLong(vr.code);
                if (vr.status == 1 && code > mine && (newest == null || code > Req.toLong(newest.code))) newest = vr;
            }
            VersionUpdateData out = new VersionUpdateData();
            out.state = newest != null;
            out.url = newest == null ? "" : Store.STORE_URL;
            out.version_name = newest == null ? "" : newest.name;
            out.version_fature = newest == null ? "" : newest.detail;
            return out;
        });

        // T1 "help": a help article; otherwise a policy statement. id > 0 edits.
        r.post("create_policy", req -> {
            if (!s.isAdmin(req.headerLong("userID"))) return Views.result(false, "admins only");
            NdmPolicy in = req.json(NdmPolicy.class);
            Store.PolicyRec p = in.id > 0 ? s.policies.get(in.id) : null;
            if (in.id > 0 && p == null) return Views.result(false, "not found");
            if (p == null) {
                p = new Store.PolicyRec();
                p.id = s.newId();
                p.help = "help".equalsIgnoreCase(in.T1);
                s.policies.put(p.id, p);
            }
            p.title = text(in.title);
            p.statement = text(in.statement);
            return Views.result(true, "saved");
        });

        r.post("delete_policy/{id}", req -> {
            if (!s.isAdmin(req.headerLong("userID"))) return Views.result(false, "admins only");
            boolean removed = s.policies.remove(req.paramLong("id")) != null;
            return Views.result(removed, removed ? "deleted" : "not found");
        });

        r.get("policy", req -> {
            PolicyDataSet out = new PolicyDataSet();
            out.data = new ArrayList<>();
            for (Store.PolicyRec p : s.policies.values()) {
                if (p.help) continue;
                PolicyData d = new PolicyData();
                d.id = p.id;
                d.statement = p.title.isEmpty() ? p.statement : p.title + "\n" + p.statement;
                out.data.add(d);
            }
            out.state = true;
            return out;
        });

        r.get("help", req -> {
            HelpDataSet out = new HelpDataSet();
            out.data = new ArrayList<>();
            for (Store.PolicyRec p : s.policies.values()) {
                if (!p.help) continue;
                HelpData d = new HelpData();
                d.id = p.id;
                d.title = p.title;
                d.statement = p.statement;
                out.data.add(d);
            }
            out.state = true;
            return out;
        });

        // Header type: all, ban or verify; ?word: a name or e-mail to look for ("all" for everyone).
        r.get("user_summerized_list", req -> {
            String filter = req.header("type").toLowerCase(Locale.ROOT);
            String word = req.query("word").trim();
            List<Store.UserRec> list = new ArrayList<>();
            for (Store.UserRec u : s.users.values()) {
                if (filter.startsWith("ban") && !u.banned) continue;
                if (filter.startsWith("verif") && u.verify != 1) continue;
                if (!word.isEmpty() && !word.equalsIgnoreCase("all") && !Store.contains(u.displayName, word)
                        && !Store.contains(u.username, word) && !Store.contains(u.email, word)) continue;
                list.add(u);
            }
            Collections.reverse(list);
            UserSummerizedDataSet out = new UserSummerizedDataSet();
            out.data = new ArrayList<>();
            for (Store.UserRec u : Store.page(list, req.page(), ADMIN_PAGE)) out.data.add(summary(s, u, req.host));
            out.state = true;
            return out;
        });

        // An admin (user_id) verifies (1) or unverifies (0) another user (other_id).
        r.post("verify/{status}", req -> {
            long admin = req.headerLong("user_id");
            Store.UserRec u = s.user(req.headerLong("other_id"));
            if (!s.isAdmin(admin)) return Views.result(false, "admins only");
            if (u == null) return Views.result(false, "no such user");
            u.verify = req.paramLong("status") == 1 ? 1 : 0;
            s.notify(u.id, admin, "verification", 0, u.verify == 1 ? "verify" : "unverify", req.host);
            return Views.result(true, u.verify == 1 ? "Verified" : "Unverified");
        });

        r.post("produce_recommend", req -> {
            RecommendObj in = req.json(RecommendObj.class);
            if (s.user(in.receiver_id) == null) return Views.result(false, "no such user");
            Store.RecoRec rec = new Store.RecoRec();
            rec.id = s.newId();
            rec.receiverId = in.receiver_id;
            rec.type = text(in.type);
            rec.title = text(in.title);
            rec.desc = text(in.desc);
            s.recommendations.put(rec.id, rec);
            return Views.result(true, "sent");
        });

        // The oldest recommendation the user has not seen yet; id 0 when there is none.
        r.get("get_recommendation", req -> {
            long me = req.headerLong("userID");
            RecommendData out = new RecommendData();
            for (Store.RecoRec rec : s.recommendations.values()) {
                if (rec.receiverId == me && !rec.seen) {
                    out.id = rec.id;
                    out.type = rec.type;
                    out.title = rec.title;
                    out.description = rec.desc;
                    break;
                }
            }
            return out;
        });

        r.post("seen_recommend", req -> {
            Store.RecoRec rec = s.recommendations.get(req.headerLong("rem_id"));
            if (rec == null) return Views.result(false, "not found");
            rec.seen = true;
            return Views.result(true, "seen");
        });

        // Every topic, disabled ones too, for the admin's list.
        r.get("topic/list", req -> {
            long me = req.headerLong("user_id");
            List<Store.TopicRec> list = new ArrayList<>(s.topics.values());
            Collections.reverse(list);
            TopicDataSet out = new TopicDataSet();
            out.data = new ArrayList<>();
            for (Store.TopicRec t : Store.page(list, req.page(), ADMIN_PAGE)) out.data.add(DiscoverRoutes.topic(s, t, me, req.host));
            out.state = true;
            return out;
        });

        // A new topic (id 0) or an edit ("topic_data" part: TopicCreateObj), with an optional image.
        r.post("topic/create", req -> {
            TopicCreateObj in = req.partJson("topic_data", TopicCreateObj.class);
            if (in == null || text(in.topic_name_eng).isEmpty()) return Views.result(false, "a name is needed");
            Store.TopicRec t = in.id > 0 ? s.topics.get(in.id) : null;
            if (in.id > 0 && t == null) return Views.result(false, "not found");
            if (t == null) {
                t = new Store.TopicRec();
                t.id = s.newId();
                s.topics.put(t.id, t);
            }
            t.eng = text(in.topic_name_eng);
            t.mm = text(in.topic_name_mm);
            Req.Part file = req.firstFile();
            if (file != null) {
                s.putImage("photo", t.id, file);
                t.image = true;
            }
            return Views.result(true, "saved");
        });

        // Disables (status 4) or enables (1) a topic.
        r.post("topic/delete", req -> {
            Store.TopicRec t = s.topics.get(req.headerLong("topic_id"));
            if (t == null) return Views.result(false, "not found");
            t.status = req.headerInt("status") == 4 ? 4 : 1;
            return Views.result(true, t.status == 4 ? "disabled" : "enabled");
        });

        r.get("topic/filter_list", req -> {
            long topic = req.headerLong("topic_id");
            TopicFilterDataSet out = new TopicFilterDataSet();
            out.data = new ArrayList<>();
            for (Store.FilterRec f : s.filters.values()) {
                if (f.topicId != topic) continue;
                TopicFilterData d = new TopicFilterData();
                d.id = f.id;
                d.topic_id = f.topicId;
                d.filter_name = f.name;
                out.data.add(d);
            }
            out.state = true;
            return out;
        });

        // A word that puts posts holding it into the topic (id > 0 edits one).
        r.post("topic/add_filter", req -> {
            if (!s.isAdmin(req.headerLong("userID"))) return Views.result(false, "admins only");
            TopicFilterCreateObj in = req.json(TopicFilterCreateObj.class);
            if (!s.topics.containsKey(in.topic_id) || text(in.filter_name).isEmpty()) return Views.result(false, "no such topic");
            Store.FilterRec f = in.id > 0 ? s.filters.get(in.id) : null;
            if (f == null) {
                f = new Store.FilterRec();
                f.id = s.newId();
                s.filters.put(f.id, f);
            }
            f.topicId = in.topic_id;
            f.name = text(in.filter_name);
            return Views.result(true, "saved");
        });

        // The header named topic_id carries the filter's id.
        r.post("topic/delete_filter", req -> {
            boolean removed = s.filters.remove(req.headerLong("topic_id")) != null;
            return Views.result(removed, removed ? "deleted" : "not found");
        });

        // An issue or a suggestion ("supportobj" part: SupportObj) with an optional image.
        r.post("send_support", req -> {
            SupportObj in = req.partJson("supportobj", SupportObj.class);
            Store.UserRec u = in == null ? null : s.user(in.sender_id);
            if (u == null) return Views.result(false, "no such user");
            Store.SupportRec sr = new Store.SupportRec();
            sr.id = s.newId();
            sr.senderId = u.id;
            sr.senderName = in.sender_name == null || in.sender_name.isEmpty() ? u.displayName : in.sender_name;
            sr.type = text(in.type);
            sr.desc = text(in.description);
            sr.date = Store.date();
            Req.Part file = req.firstFile();
            if (file != null) {
                s.putImage("photo", sr.id, file);
                sr.image = true;
            }
            s.supports.put(sr.id, sr);
            return Views.result(true, "sent");
        });

        r.get("get_users_support", req -> {
            List<Store.SupportRec> list = new ArrayList<>(s.supports.values());
            Collections.reverse(list);
            SupportDataSet out = new SupportDataSet();
            out.data = new ArrayList<>();
            for (Store.SupportRec sr : Store.page(list, req.page(), INBOX_PAGE)) {
                SupportData d = new SupportData();
                d.id = sr.id;
                d.type = sr.type;
                d.description = sr.desc;
                d.sender_id = sr.senderId;
                d.sender_name = sr.senderName;
                d.send_date = sr.date;
                d.status = sr.status;
                d.image_url = sr.image ? s.imageUrl(req.host, "photo", sr.id) : "";
                out.data.add(d);
            }
            out.state = true;
            return out;
        });

        // close: closes the request; thanks: closes it and puts the answer in the sender's feed.
        r.post("close_support", req -> {
            String type = req.header("type");
            SupportData in = req.json(SupportData.class);
            Store.SupportRec sr = s.supports.get(in.id);
            if (sr == null) return Views.result(false, "not found");
            sr.status = 4;
            if (type.equalsIgnoreCase("thanks")) {
                Store.PostRec p = new Store.PostRec();
                p.id = s.newId();
                p.type = "inbox";
                p.userId = sr.senderId;
                p.parentId = sr.senderId;
                p.title = THANKS;
                p.content = sr.desc;
                p.date = p.modDate = Store.date();
                p.time = p.modTime = Store.time();
                s.posts.put(p.id, p);
            }
            return Views.result(true, type.equalsIgnoreCase("thanks") ? "replied" : "closed");
        });

        r.post("activity/save", req -> {
            s.activityLog.add(req.bodyText());
            return Views.result(true, "saved");
        });
    }

    private static DashBoardItem item(String name, long count, String code) {
        DashBoardItem i = new DashBoardItem();
        i.name = name;
        i.count = count;
        i.code = code;
        return i;
    }

    private static UserSummerizedData summary(Store s, Store.UserRec u, String host) {
        UserSummerizedData d = new UserSummerizedData();
        d.user_id = u.id;
        d.user_name = u.username;
        d.user_displayName = u.displayName;
        d.user_profile_id = u.profilePhotoId;
        d.user_profile = u.profilePhotoId > 0 ? s.imageUrl(host, "profile", u.profilePhotoId) : "";
        d.login_type = u.loginType;
        d.city = u.city;
        d.joined_date = u.registered;
        d.last_used_date = u.lastUsed;
        d.verify_status = u.verify;
        d.bann = u.banned;
        for (Store.PostRec p : s.posts.values()) {
            if (!p.type.equals("post")) continue;
            if (p.userId == u.id) d.post_count++;
            if (p.likes.contains(u.id)) d.like_count++;
            if (p.sharers.contains(u.id)) d.share_count++;
        }
        for (Store.CommentRec c : s.comments.values()) {
            if (c.userId == u.id) d.comment_count++;
        }
        return d;
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }
}
