/*
 * Part of the replacement for the app's own backend (see Backend): chat and notifications.
 * Sending text and image messages, conversations and their history (reading marks them read),
 * deleting and hiding messages and conversations, the notification list, marking one seen or
 * removing it, and the unread counts behind the badges.
 */
package stubs.backend;

import com.alvivan.kan.general.entity.chat.ChatHistory;
import com.alvivan.kan.general.entity.chat.ChatHistoryList;
import com.alvivan.kan.general.entity.chat.ChatRequestObj;
import com.alvivan.kan.general.entity.chat.ConservationData;
import com.alvivan.kan.general.entity.chat.ConservationDataSet;
import com.alvivan.kan.general.entity.noti.NotiCountData;
import com.alvivan.kan.general.entity.noti.NotificationData;
import com.alvivan.kan.general.entity.noti.NotificationDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {

    private static final int CHAT_PAGE = 20;
    private static final int NOTI_PAGE = 20;
    /** delete_message actions: 3 hides my own message from me, 4 deletes it for both sides. */
    private static final int HIDE_MINE = 3, DELETE_FOR_BOTH = 4;

    private ChatRoutes() {
    }

    static void register(Router r, Store s, Views v) {

        // Text and/or one image ("supportobj" part: ChatRequestObj); text and image become two
        // messages. Refused while either side blocks the other.
        r.post("send_msg", req -> {
            ChatRequestObj in = req.partJson("supportobj", ChatRequestObj.class);
            Store.UserRec from = in == null ? null : s.user(in.user_id);
            Store.UserRec to = in == null ? null : s.user(in.other_id);
            if (from == null || to == null || from.id == to.id) return Views.result(false, "no such user");
            if (s.blockStatus(from.id, to.id) != 0) return Views.result(false, "blocked");
            String text = in.chat_text == null ? "" : in.chat_text.trim();
            Req.Part file = req.firstFile();
            if (text.isEmpty() && file == null) return Views.result(false, "empty message");
            s.conversationId(from.id, to.id);
            Store.MsgRec last = null;
            if (file != null) {
                last = message(s, from.id, to.id, "image", "");
                s.putImage("photo", last.id, file);
            }
            if (!text.isEmpty()) last = message(s, from.id, to.id, "text", text);
            String body = text.isEmpty() ? from.displayName + " sent you a photo." : text;
            s.push(to.id, last.id, from.id, "chat", from.displayName, from.id, body, body, req.host);
            return Views.result(true, "sent");
        });

        // The history of id with other_id, newest first; what other_id sent becomes read.
        r.get("get_messages/{id}/{other_id}", req -> {
            long me = req.paramLong("id");
            long other = req.paramLong("other_id");
            List<Store.MsgRec> list = between(s, me, other);
            for (Store.MsgRec m : list) {
                if (m.to == me) m.read = true;
            }
            ChatHistoryList out = new ChatHistoryList();
            out.data = new ArrayList<>();
            for (Store.MsgRec m : Store.page(list, req.page(), CHAT_PAGE)) out.data.add(history(s, m, me, req.host));
            out.state = true;
            out.total_count = list.size();
            return out;
        });

        // One row per person I talk with (their last message I can see), latest first.
        r.get("get_conservations", req -> {
            long me = req.headerLong("user_id");
            Map<Long, Store.MsgRec> lastByPerson = new LinkedHashMap<>();
            Map<Long, Integer> unread = new LinkedHashMap<>();
            List<Store.MsgRec> all = new ArrayList<>(s.messages.values());
            Collections.reverse(all);
            for (Store.MsgRec m : all) {
                if ((m.from != me && m.to != me) || m.hiddenFor.contains(me)) continue;
                long other = m.from == me ? m.to : m.from;
                lastByPerson.putIfAbsent(other, m);
                if (m.to == me && !m.read) unread.merge(other, 1, Integer::sum);
            }
            List<Map.Entry<Long, Store.MsgRec>> rows = new ArrayList<>(lastByPerson.entrySet());
            ConservationDataSet out = new ConservationDataSet();
            out.data = new ArrayList<>();
            for (Map.Entry<Long, Store.MsgRec> e : Store.page(rows, req.page(), CHAT_PAGE)) {
                Store.UserRec other = s.user(e.getKey());
                Store.MsgRec m = e.getValue();
                ConservationData c = new ConservationData();
                c.sender_id = m.from;
                c.other_user_id = e.getKey();
                c.chatter_name = other == null ? "" : other.displayName;
                c.chatter_img_id = other == null ? 0 : other.profilePhotoId;
                c.chatter_img = c.chatter_img_id > 0 ? s.imageUrl(req.host, "profile", c.chatter_img_id) : "";
                c.chat_text = m.text;
                c.chat_img = m.contentType.equals("image") ? s.imageUrl(req.host, "photo", m.id) : "";
                c.chat_master_id = s.conversationId(me, e.getKey());
                c.chat_id = m.id;
                c.unReadCount = unread.getOrDefault(e.getKey(), 0);
                c.chat_date = m.date;
                c.chat_time = m.time;
                c.content_type = m.contentType;
                c.block_status = s.blockStatus(me, e.getKey());
                c.followStatus = s.follows(me, e.getKey()) ? 1 : 0;
                out.data.add(c);
            }
            out.state = true;
            out.total_count = rows.size();
            return out;
        });

        r.post("delete_message/{action}", req -> {
            Store.MsgRec m = s.messages.get(req.headerLong("id"));
            long action = req.paramLong("action");
            if (m == null) return Views.result(false, "not found");
            if (action == DELETE_FOR_BOTH) {
                s.messages.remove(m.id);
                s.images.remove("photo/" + m.id);
            } else if (action == HIDE_MINE) {
                m.hiddenFor.add(m.from);
            } else {
                return Views.result(false, "unknown action");
            }
            return Views.result(true, "message_hide");
        });

        // Clears the conversation for user_id only; msg_desc is the conversation's id.
        r.post("delete_conservation", req -> {
            long me = req.headerLong("user_id");
            long other = req.headerLong("other_id");
            if (s.user(me) == null) return Views.result(false, "no such user");
            for (Store.MsgRec m : between(s, me, other)) m.hiddenFor.add(me);
            return Views.result(true, String.valueOf(s.conversationId(me, other)));
        });

        r.get("notification_list", req -> {
            long me = req.headerLong("userID");
            List<Store.NotiRec> list = new ArrayList<>();
            for (Store.NotiRec n : s.notis.values()) {
                if (n.toUser == me) list.add(n);
            }
            Collections.reverse(list);
            NotificationDataSet out = new NotificationDataSet();
            out.data = new ArrayList<>();
            for (Store.NotiRec n : Store.page(list, req.page(), NOTI_PAGE)) {
                Store.UserRec actor = s.user(n.actorId);
                NotificationData d = new NotificationData();
                d.id = n.id;
                d.postId = n.postId;
                d.post_desc = n.postDesc;
                d.post_type = n.postId > 0 ? "post" : "";
                d.actor_id = n.actorId;
                d.actorName = actor == null ? "" : actor.displayName;
                d.actor_profile_id = actor == null ? 0 : actor.profilePhotoId;
                d.actorProfile = d.actor_profile_id > 0 ? s.imageUrl(req.host, "profile", d.actor_profile_id) : "";
                d.noti_type = n.type;
                d.noti_desc = n.desc;
                d.noti_desc_mm = n.descMm;
                d.status = n.status;
                d.modified_date = n.date;
                d.modified_time = n.time;
                d.follow_status = s.follows(me, n.actorId) ? 1 : 0;
                out.data.add(d);
            }
            out.state = true;
            out.total_count = list.size();
            return out;
        });

        // seen marks it seen (status 2); remove deletes it.
        r.post("change_noti_status/{noti_id}/{status}", req -> {
            Store.NotiRec n = s.notis.get(req.paramLong("noti_id"));
            String status = req.param("status");
            if (n == null) return Views.result(false, "not found");
            if (status.equalsIgnoreCase("remove")) s.notis.remove(n.id);
            else if (status.equalsIgnoreCase("seen")) n.status = 2;
            else return Views.result(false, "unknown status");
            return Views.result(true, status);
        });

        // Unseen notifications and unread messages of the user.
        r.get("get_notification/count", req -> {
            long me = req.headerLong("userID");
            NotiCountData out = new NotiCountData();
            out.status = s.user(me) != null;
            for (Store.NotiRec n : s.notis.values()) {
                if (n.toUser == me && n.status == 1) out.noti_count++;
            }
            for (Store.MsgRec m : s.messages.values()) {
                if (m.to == me && !m.read && !m.hiddenFor.contains(me)) out.message_count++;
            }
            return out;
        });
    }

    private static Store.MsgRec message(Store s, long from, long to, String type, String text) {
        Store.MsgRec m = new Store.MsgRec();
        m.id = s.newId();
        m.from = from;
        m.to = to;
        m.contentType = type;
        m.text = text;
        m.date = Store.day();
        m.time = Store.time();
        s.messages.put(m.id, m);
        return m;
    }

    /** The messages between me and other that I can see, newest first. */
    private static List<Store.MsgRec> between(Store s, long me, long other) {
        List<Store.MsgRec> list = new ArrayList<>();
        for (Store.MsgRec m : s.messages.values()) {
            boolean pair = (m.from == me && m.to == other) || (m.from == other && m.to == me);
            if (pair && !m.hiddenFor.contains(me)) list.add(m);
        }
        Collections.reverse(list);
        return list;
    }

    private static ChatHistory history(Store s, Store.MsgRec m, long viewer, String host) {
        Store.UserRec sender = s.user(m.from);
        long other = m.from == viewer ? m.to : m.from;
        ChatHistory h = new ChatHistory();
        h.chatid = m.id;
        h.chat_master_id = s.conversationId(m.from, m.to);
        h.user_id = m.from;
        h.other_id = m.to;
        h.chat_text = m.text;
        h.chat_img = m.contentType.equals("image") ? s.imageUrl(host, "photo", m.id) : "";
        h.user_name = sender == null ? "" : sender.displayName;
        h.user_profile_img_id = sender == null ? 0 : sender.profilePhotoId;
        h.user_profile_img = h.user_profile_img_id > 0 ? s.imageUrl(host, "profile", h.user_profile_img_id) : "";
        h.content_type = m.contentType;
        h.chat_date = m.date;
        h.chat_time = m.time;
        h.block_status = s.blockStatus(viewer, other);
        h.status = 1;
        h.followStatus = s.follows(viewer, other) ? 1 : 0;
        return h;
    }
}
