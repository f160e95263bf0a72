/*
 * Defines the app's Room database: each entity class listed in the annotation becomes a table, and
 * Room implements each abstract accessor as a DAO for one area of data. getInMemoryDatabase builds
 * the database from a file name, keeps it in a static field and hands that instance to later
 * callers. On the first build it registers one observer on every table. That makes Room set up
 * change tracking for all tables when the database opens, rather than as each list is first
 * observed.
 */
package com.alvivan.kan.general.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.Set;

import com.alvivan.kan.general.entity.chat.ChatHistory;
import com.alvivan.kan.general.entity.chat.ConservationData;
import com.alvivan.kan.general.entity.comment.CommentData;
import com.alvivan.kan.general.entity.findfriend.FindFriendData;
import com.alvivan.kan.general.entity.like.LikedPersonData;
import com.alvivan.kan.general.entity.likepost.LikedPost;
import com.alvivan.kan.general.entity.noti.NotificationData;
import com.alvivan.kan.general.entity.popular.PopularPost;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.profilepost.ProfilePost;
import com.alvivan.kan.general.entity.save.SaveObject;
import com.alvivan.kan.general.entity.save.SaveTitle;
import com.alvivan.kan.general.entity.search.SearchHistory;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.Category;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;
import com.alvivan.kan.general.entity.taxonomy.Tag;
import com.alvivan.kan.general.entity.topic.TopicData;
import com.alvivan.kan.general.entity.topic.TopicPost;
import com.alvivan.kan.general.entity.user.FriendProfileEntity;
import com.alvivan.kan.general.entity.user.UserPreview;
import com.alvivan.kan.general.room.dao.AttachmentDao;
import com.alvivan.kan.general.room.dao.CategoryDao;
import com.alvivan.kan.general.room.dao.ChatHistoryDao;
import com.alvivan.kan.general.room.dao.CollectionDao;
import com.alvivan.kan.general.room.dao.CommentDao;
import com.alvivan.kan.general.room.dao.ConservationDao;
import com.alvivan.kan.general.room.dao.FindFriendDao;
import com.alvivan.kan.general.room.dao.FriendListDao;
import com.alvivan.kan.general.room.dao.LikedPersonDao;
import com.alvivan.kan.general.room.dao.LikedPostDao;
import com.alvivan.kan.general.room.dao.NotificationDao;
import com.alvivan.kan.general.room.dao.ParentPostDao;
import com.alvivan.kan.general.room.dao.PopularPostDao;
import com.alvivan.kan.general.room.dao.PostCategoryDao;
import com.alvivan.kan.general.room.dao.PostDao;
import com.alvivan.kan.general.room.dao.PostTagDao;
import com.alvivan.kan.general.room.dao.ProfilePostDao;
import com.alvivan.kan.general.room.dao.SaveDao;
import com.alvivan.kan.general.room.dao.SearchHistoryDao;
import com.alvivan.kan.general.room.dao.TagDao;
import com.alvivan.kan.general.room.dao.TopicItemDao;
import com.alvivan.kan.general.room.dao.TopicPostDao;
import com.alvivan.kan.general.room.dao.UserDao;

/**
 * The builder adds no migrations, so raising version means adding one there, or Room will refuse
 * to open a file written at an older version. exportSchema=false means no schema file is written.
 */
@Database(entities = {Attachments.class, CommentData.class, LikedPersonData.class, ProfilePost.class,
                LikedPost.class, SearchHistory.class, PopularPost.class, SaveTitle.class,ParentPost.class,
                SaveObject.class, NotificationData.class,Category.class, PostCategory.class, Post.class,
                PostTag.class, Tag.class, UserPreview.class,ChatHistory.class, ConservationData.class,
                TopicPost.class, TopicData.class, FriendProfileEntity.class, FindFriendData.class},
                version = 3,exportSchema=false)
public abstract class NdmDatabase extends RoomDatabase {

    // Room generates the body of each accessor, and callers reach a DAO through the shared
    // instance from getInMemoryDatabase.
    public abstract AttachmentDao attachmentDao();
    public abstract CommentDao commentDao();
    public abstract LikedPersonDao likedPersonDao();
    public abstract ProfilePostDao profilePostDao();
    public abstract LikedPostDao likedPostDao();
    public abstract SearchHistoryDao searchHistoryDao();
    public abstract PopularPostDao popularPostDao();
    public abstract CollectionDao collectionDao();
    public abstract ParentPostDao parentPostDao();
    public abstract SaveDao saveDao();
    public abstract NotificationDao notificationDao();
    public abstract CategoryDao categoryDao();
    public abstract PostCategoryDao postCategoryDao();
    public abstract PostDao postDao();
    public abstract TagDao tagDao();
    public abstract PostTagDao postTagDao();
    public abstract UserDao userDao();
    public abstract TopicPostDao topicPostDao();
    public abstract TopicItemDao topicItemDao();

    public abstract ChatHistoryDao chatHistoryDao();
    public abstract ConservationDao conservationDao();
    public abstract FindFriendDao findFriendDao();
    public abstract FriendListDao friendListDao();

    // Stays null until the first getInMemoryDatabase call, so callers should go through that
    // method instead of reading this field directly.
    public static NdmDatabase ndmDatabase;


    // Only a call that finds the field null builds the database. Later calls return the stored
    // instance and ignore their context argument.
    public static NdmDatabase getInMemoryDatabase(Context context){
        if(ndmDatabase==null){
            // The file name decides which database file is opened. Changing it opens a new empty
            // file and leaves the old data behind.
            ndmDatabase= Room.databaseBuilder(context,NdmDatabase.class,"NdmDB_PRO3")
                    .build();
            // Every table stays observed, so Room makes its triggers once, when the database
            // opens. Lists observed at once otherwise race in making theirs, and a page written
            // in between never reaches the list that returned first.
            ndmDatabase.getInvalidationTracker().addObserver(new InvalidationTracker.Observer("attachment_table",
                    "comments_table", "liked_pserson_table", "profile_post_table", "liked_post_table", "search_history",
                    "popular_post", "collection_table", "parentpost", "saved_table", "noti_table", "category_table",
                    "postcategory_table", "post_table", "posttag_table", "tag_table", "user_table", "chat_history_table",
                    "chat_conservation_table", "topic_post_table", "topic_item_table", "friend_profile_entity_table",
                    "find_friend_data_table") {
                // The callback does nothing, because this observer only keeps the tables observed.
                // Each name passed to it must match an entity's table name exactly, since Room
                // throws IllegalArgumentException for a name that has no table.
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                }
            });
        }
        return ndmDatabase;
    }

}
