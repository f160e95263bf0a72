/*
 * Part of the replacement for the app's own backend (see Backend): finding things. Searching the
 * people and posts held (all types or one), the search history, and topics as users see them
 * (discover, mine, follow, hide from the timeline, a topic's posts: those holding one of its filter
 * words).
 */
package stubs.backend;

import com.alvivan.kan.general.entity.search.MySearch;
import com.alvivan.kan.general.entity.search.MySearchList;
import com.alvivan.kan.general.entity.search.SearchByTypeList;
import com.alvivan.kan.general.entity.search.SearchHistory;
import com.alvivan.kan.general.entity.search.SearchHistoryList;
import com.alvivan.kan.general.entity.search.SearchResult;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicDataSet;
import com.alvivan.kan.general.entity.topic.TopicPost;
import com.alvivan.kan.general.entity.topic.TopicPostDetailData;

import java.util.ArrayList;
import java.util.List;

final class DiscoverRoutes {

    /** How many of each kind the general search shows before "more". */
    private static final int GENERAL_USERS = 3, GENERAL_POSTS = 5;
    private static final int SEARCH_PAGE = 10;
    private static final int TOPIC_PAGE = 20;

    private DiscoverRoutes() {
    }

    static void register(Router r, Store s, Views v) {

        // general: people and posts (a few of each; both groups, even when empty, as the app reads
        // the first two), remembered in the search history; user or post: that kind.
        r.get("search/{data}/{type}", req -> {
            long me = req.headerLong("userID");
            String data = req.param("data").trim();
            String type = req.param("type");
            Store.UserRec u = s.user(me);
            if (u != null && type.equals("general") && !data.isEmpty()) remember(s, u, data);
            MySearchList out = new MySearchList();
            out.data = new ArrayList<>();
            if (type.equals("general") || type.equals("user")) {
                List<MySearch> people = people(s, data, me);
                if (!people.isEmpty() || type.equals("general")) out.data.add(group("user", type.equals("general") ? Store.page(people, 1, GENERAL_USERS) : Store.page(people, req.page(), SEARCH_PAGE)));
                out.total_count += people.size();
            }
            if (type.equals("general") || type.equals("post")) {
                List<MySearch> posts = posts(s, data, me, req.host);
                if (!posts.isEmpty() || type.equals("general")) out.data.add(group("post", type.equals("general") ? Store.page(posts, 1, GENERAL_POSTS) : Store.page(posts, req.page(), SEARCH_PAGE)));
                out.total_count += posts.size();
            }
            out.state = true;
            return out;
        });

        // All the results of one kind (user or post), a page at a time; also for hashtags.
        r.get("search_by_type/{data}/{type}", req -> {
            long me = req.headerLong("userID");
            String data = req.param("data").trim();
            List<MySearch> all = req.param("type").equals("user") ? people(s, data, me) : posts(s, data, me, req.host);
            SearchByTypeList out = new SearchByTypeList();
            out.data = new ArrayList<>(Store.page(all, req.page(), SEARCH_PAGE));
            out.state = true;
            out.total_count = all.size();
            return out;
        });

        r.get("search_history", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            SearchHistoryList out = new SearchHistoryList();
            out.data = new ArrayList<>();
            if (u != null) {
                for (int i = u.searches.size() - 1; i >= 0; i--) {
                    Store.SearchRec sr = u.searches.get(i);
                    SearchHistory h = new SearchHistory();
                    h.id = sr.id;
                    h.title = sr.title;
                    h.search_date = sr.date;
                    h.image = "";
                    out.data.add(h);
                }
            }
            out.state = true;
            out.total_count = out.data.size();
            return out;
        });

        r.post("search_history/delete/{id}", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            long id = req.paramLong("id");
            boolean removed = u != null && u.searches.removeIf(sr -> sr.id == id);
            return Views.result(removed, removed ? "deleted" : "not found");
        });

        // discover: enabled topics I do not follow; mine: those I follow.
        r.get("topic/{type}", req -> {
            String type = req.param("type");
            if (!type.equals("discover") && !type.equals("mine")) return null;
            long me = req.headerLong("user_id");
            List<Store.TopicRec> list = new ArrayList<>();
            for (Store.TopicRec t : s.topics.values()) {
                if (t.status == 1 && t.followers.contains(me) == type.equals("mine")) list.add(t);
            }
            TopicDataSet out = new TopicDataSet();
            out.data = new ArrayList<>();
            for (Store.TopicRec t : Store.page(list, req.page(), TOPIC_PAGE)) out.data.add(topic(s, t, me, req.host));
            out.state = true;
            return out;
        });

        r.post("topic/follow/{topic_id}", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            Store.TopicRec t = s.topics.get(req.paramLong("topic_id"));
            if (u == null || t == null) return Views.result(false, "not found");
            if (t.followers.remove(u.id)) {
                u.followedTopics.remove(t.id);
                return Views.result(true, "unfollow");
            }
            t.followers.add(u.id);
            u.followedTopics.add(t.id);
            return Views.result(true, "follow");
        });

        // Keeps the topic off my timeline's topic card.
        r.post("topic/hide/{topic_id}", req -> {
            Store.UserRec u = s.user(req.headerLong("userID"));
            Store.TopicRec t = s.topics.get(req.paramLong("topic_id"));
            if (u == null || t == null) return Views.result(false, "not found");
            u.hiddenTopics.add(t.id);
            return Views.result(true, "hide");
        });

        r.get("topic/detail/{topic_id}", req -> {
            long me = req.headerLong("userID");
            Store.TopicRec t = s.topics.get(req.paramLong("topic_id"));
            TopicPostDetailData out = new TopicPostDetailData();
            out.data = new ArrayList<>();
            if (t == null) return out;
            List<Store.PostRec> list = new ArrayList<>();
            for (Store.PostRec p : s.allPosts()) {
                if (s.visible(p, me) && v.inTopic(t, p.content)) list.add(p);
            }
            for (Store.PostRec p : Store.page(list, req.page(), PostRoutes.POST_PAGE)) {
                TopicPost tp = Views.as(v.post(p, me, req.host), TopicPost.class);
                tp.topic_id = t.id;
                out.data.add(tp);
            }
            out.topicDetail = topic(s, t, me, req.host);
            out.state = true;
            out.total_count = list.size();
            return out;
        });
    }

    static TopicData topic(Store s, Store.TopicRec t, long viewer, String host) {
        TopicData d = new TopicData();
        d.id = t.id;
        d.eng_name = t.eng;
        d.mm_name = t.mm;
        d.img = t.image ? s.imageUrl(host, "photo", t.id) : "";
        d.status = t.status;
        d.follow_status = t.followers.contains(viewer) ? 1 : 0;
        d.subscriber_count = t.followers.size();
        int filters = 0;
        for (Store.FilterRec f : s.filters.values()) {
            if (f.topicId == t.id) filters++;
        }
        d.filter_count = filters;
        return d;
    }

    private static void remember(Store s, Store.UserRec u, String text) {
        u.searches.removeIf(sr -> sr.title.equalsIgnoreCase(text));
        Store.SearchRec sr = new Store.SearchRec();
        sr.id = s.newId();
        sr.title = text;
        sr.date = Store.date();
        u.searches.add(sr);
    }

    private static SearchResult group(String type, List<MySearch> items) {
        SearchResult g = new SearchResult();
        g.type = type;
        g.search = new ArrayList<>(items);
        return g;
    }

    /** People whose name or username holds the text; text is whether I follow them (1 or 0). */
    private static List<MySearch> people(Store s, String text, long me) {
        List<MySearch> list = new ArrayList<>();
        for (Store.UserRec u : s.users.values()) {
            if (!Store.contains(u.displayName, text) && !Store.contains(u.username, text)) continue;
            MySearch m = new MySearch();
            m.id = u.id;
            m.type = "user";
            m.name = u.displayName;
            m.text = s.follows(me, u.id) ? "1" : "0";
            m.image = "";
            m.profile_photo_id = u.profilePhotoId;
            m.verify_status = u.verify;
            list.add(m);
        }
        return list;
    }

    /** Posts I can see whose text holds the text (a hashtag too), newest first. */
    private static List<MySearch> posts(Store s, String text, long me, String host) {
        List<MySearch> list = new ArrayList<>();
        for (Store.PostRec p : s.allPosts()) {
            if (!s.visible(p, me) || !Store.contains(p.content, text)) continue;
            Store.UserRec a = s.user(p.userId);
            MySearch m = new MySearch();
            m.id = p.id;
            m.type = "post";
            m.name = a == null ? "" : a.displayName;
            m.text = p.content;
            m.image_id = p.photos.isEmpty() ? 0 : p.photos.get(0);
            m.image = p.photos.isEmpty() ? "" : s.imageUrl(host, "photo", m.image_id);
            m.profile_photo_id = a == null ? 0 : a.profilePhotoId;
            m.verify_status = a == null ? 0 : a.verify;
            list.add(m);
        }
        return list;
    }
}
