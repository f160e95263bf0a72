/*
 * Connects the NdmDatabase abstraction to SQLite through Room. It declares twenty-three tables and
 * creates, drops, checks and empties them, and it hands out one data-access object per DAO type.
 * Room first calls createOpenHelper. Its RoomOpenHelper delegate runs createAllTables on a new
 * file, runs validateMigration after an upgrade, and runs onOpen once the connection is ready.
 * createInvalidationTracker names the same tables so observers learn which ones changed. Each DAO
 * getter builds its implementation around this object on first use and caches it in a volatile
 * field shared across threads.
 */
package com.alvivan.kan.general.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvivan.kan.general.room.dao.AttachmentDao;
import com.alvivan.kan.general.room.dao.AttachmentDao_Impl;
import com.alvivan.kan.general.room.dao.CategoryDao;
import com.alvivan.kan.general.room.dao.CategoryDao_Impl;
import com.alvivan.kan.general.room.dao.ChatHistoryDao;
import com.alvivan.kan.general.room.dao.ChatHistoryDao_Impl;
import com.alvivan.kan.general.room.dao.CollectionDao;
import com.alvivan.kan.general.room.dao.CollectionDao_Impl;
import com.alvivan.kan.general.room.dao.CommentDao;
import com.alvivan.kan.general.room.dao.CommentDao_Impl;
import com.alvivan.kan.general.room.dao.ConservationDao;
import com.alvivan.kan.general.room.dao.ConservationDao_Impl;
import com.alvivan.kan.general.room.dao.FindFriendDao;
import com.alvivan.kan.general.room.dao.FindFriendDao_Impl;
import com.alvivan.kan.general.room.dao.FriendListDao;
import com.alvivan.kan.general.room.dao.FriendListDao_Impl;
import com.alvivan.kan.general.room.dao.LikedPersonDao;
import com.alvivan.kan.general.room.dao.LikedPersonDao_Impl;
import com.alvivan.kan.general.room.dao.LikedPostDao;
import com.alvivan.kan.general.room.dao.LikedPostDao_Impl;
import com.alvivan.kan.general.room.dao.NotificationDao;
import com.alvivan.kan.general.room.dao.NotificationDao_Impl;
import com.alvivan.kan.general.room.dao.ParentPostDao;
import com.alvivan.kan.general.room.dao.ParentPostDao_Impl;
import com.alvivan.kan.general.room.dao.PopularPostDao;
import com.alvivan.kan.general.room.dao.PopularPostDao_Impl;
import com.alvivan.kan.general.room.dao.PostCategoryDao;
import com.alvivan.kan.general.room.dao.PostCategoryDao_Impl;
import com.alvivan.kan.general.room.dao.PostDao;
import com.alvivan.kan.general.room.dao.PostDao_Impl;
import com.alvivan.kan.general.room.dao.PostTagDao;
import com.alvivan.kan.general.room.dao.PostTagDao_Impl;
import com.alvivan.kan.general.room.dao.ProfilePostDao;
import com.alvivan.kan.general.room.dao.ProfilePostDao_Impl;
import com.alvivan.kan.general.room.dao.SaveDao;
import com.alvivan.kan.general.room.dao.SaveDao_Impl;
import com.alvivan.kan.general.room.dao.SearchHistoryDao;
import com.alvivan.kan.general.room.dao.SearchHistoryDao_Impl;
import com.alvivan.kan.general.room.dao.TagDao;
import com.alvivan.kan.general.room.dao.TagDao_Impl;
import com.alvivan.kan.general.room.dao.TopicItemDao;
import com.alvivan.kan.general.room.dao.TopicItemDao_Impl;
import com.alvivan.kan.general.room.dao.TopicPostDao;
import com.alvivan.kan.general.room.dao.TopicPostDao_Impl;
import com.alvivan.kan.general.room.dao.UserDao;
import com.alvivan.kan.general.room.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete NdmDatabase that Room instantiates, answering every abstract DAO accessor. The schema
 * is spread over parallel lists that must stay in step: the names in createInvalidationTracker,
 * the statements in createAllTables and dropAllTables, the expected TableInfo blocks in
 * validateMigration, and the DELETE list in clearAllTables. A table or column changed in one list
 * but not the others makes validation on upgrade throw IllegalStateException, or leaves a table
 * unobserved or uncleared.
 */
public final class NdmDatabase_Impl extends NdmDatabase {
  /**
   * Cache for the AttachmentDao returned by attachmentDao(). It is null until the first call and
   * then holds one AttachmentDao_Impl bound to this database. volatile lets the unlocked null
   * check in the getter see a fully published reference written by another thread. The twenty-two
   * fields that follow play the same role for their own getters.
   */
  public volatile AttachmentDao _attachmentDao;

  public volatile CommentDao _commentDao;

  public volatile LikedPersonDao _likedPersonDao;

  public volatile ProfilePostDao _profilePostDao;

  public volatile LikedPostDao _likedPostDao;

  public volatile SearchHistoryDao _searchHistoryDao;

  public volatile PopularPostDao _popularPostDao;

  public volatile CollectionDao _collectionDao;

  public volatile ParentPostDao _parentPostDao;

  public volatile SaveDao _saveDao;

  public volatile NotificationDao _notificationDao;

  public volatile CategoryDao _categoryDao;

  public volatile PostCategoryDao _postCategoryDao;

  public volatile PostDao _postDao;

  public volatile PostTagDao _postTagDao;

  public volatile TagDao _tagDao;

  public volatile UserDao _userDao;

  public volatile ChatHistoryDao _chatHistoryDao;

  public volatile ConservationDao _conservationDao;

  public volatile TopicPostDao _topicPostDao;

  public volatile TopicItemDao _topicItemDao;

  public volatile FriendListDao _friendListDao;

  public volatile FindFriendDao _findFriendDao;

  /**
   * Builds the tracker Room uses to tell its registered observers which tables changed after a
   * write. This list of names is the only link between change notifications and tables. A table
   * created in createAllTables but missing here would be written without any observer hearing
   * about it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty map, so no table's changes are reported under another table's name. Room fills this
    // map only for FTS tables backed by a content table, and none of the statements in
    // createAllTables use FTS.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty map from view names to the tables they read. createAllTables defines no views, so
    // observers can watch only the tables listed next.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Twenty-three names, one per app table in createAllTables, in the same order and spelled
    // exactly as created, including liked_pserson_table and chat_conservation_table.
    // room_master_table is left out, so writes to the identity row never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "attachment_table","comments_table","liked_pserson_table","profile_post_table","liked_post_table","search_history","popular_post","collection_table","parentpost","saved_table","noti_table","category_table","postcategory_table","post_table","posttag_table","tag_table","user_table","chat_history_table","chat_conservation_table","topic_post_table","topic_item_table","friend_profile_entity_table","find_friend_data_table");
  }

  /**
   * Called by Room while the database object is being set up. It wraps schema creation, upgrade
   * checks and open hooks in a RoomOpenHelper callback, then asks the configured factory for the
   * helper that owns the SQLite connection. The returned helper is the one getOpenHelper() gives
   * back later, for example in clearAllTables.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version. An existing file with a lower version
    // goes through Room's migration path and then validateMigration, while a new file goes through
    // createAllTables. On open, RoomOpenHelper checks the two hash strings that close this call
    // against the identity_hash stored in room_master_table. A mismatch stops the open with an
    // exception.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs on a new file, and again after dropAllTables when Room rebuilds the schema instead of
      // migrating it. IF NOT EXISTS lets a statement pass without error when its table already
      // exists. In these statements every INTEGER column is NOT NULL and every TEXT column accepts
      // NULL. The Column flags in validateMigration mirror this, with true for INTEGER and false
      // for TEXT.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // attachment_table uses the supplied id as its primary key, without AUTOINCREMENT. The key
        // therefore comes from the stored data rather than from SQLite, and two attachments with
        // the same id cannot both be kept.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_table` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` TEXT, `url` TEXT, `slug` TEXT, `title` TEXT, `description` TEXT, `parent` INTEGER NOT NULL, `mime_type` TEXT, PRIMARY KEY(`id`))");
        // comments_table holds one row per comment id. post_id and parent_id are plain required
        // integers with no foreign key, so removing a post or a parent comment leaves the related
        // rows here untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comments_table` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `user_name` TEXT, `user_display_name` TEXT, `user_profile` TEXT, `user_profile_id` INTEGER NOT NULL, `follow_status` INTEGER NOT NULL, `post_id` INTEGER NOT NULL, `modified_date` TEXT, `modified_time` TEXT, `comment_desc` TEXT, `comment_img` TEXT, `status` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `comment_like_status` INTEGER NOT NULL, `comment_like_count` INTEGER NOT NULL, `reply_status` INTEGER NOT NULL, `reply_count` INTEGER NOT NULL, `share_status` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // liked_pserson_table is keyed by user_id instead of an id column, so each user appears at
        // most once in it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liked_pserson_table` (`user_id` INTEGER NOT NULL, `name` TEXT, `profile` TEXT, `follow_status` INTEGER NOT NULL, `profile_photo_id` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // profile_post_table, liked_post_table and topic_post_table share the same post columns.
        // Here there are 27 of them, and the supplied id is the only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_post_table` (`id` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `username` TEXT, `user_displayName` TEXT, `user_profile` TEXT, `user_profile_id` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, `post_date` TEXT, `post_time` TEXT, `post_title` TEXT, `post_content` TEXT, `post_status` INTEGER NOT NULL, `comment_status` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `like_status` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `share_status` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `save_status` INTEGER NOT NULL, `save_count` INTEGER NOT NULL, `modified_date` TEXT, `modified_time` TEXT, `parent_id` INTEGER NOT NULL, `guid` TEXT, `post_type` TEXT, `deepLink` TEXT, `verify_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds the profile post columns plus likedPersonId, 28 in total, and is still keyed by id
        // alone. A post id can be stored only once here, whatever likedPersonId it carries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liked_post_table` (`id` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `username` TEXT, `user_displayName` TEXT, `user_profile` TEXT, `user_profile_id` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, `post_date` TEXT, `post_time` TEXT, `post_title` TEXT, `post_content` TEXT, `post_status` INTEGER NOT NULL, `comment_status` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `like_status` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `share_status` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `save_status` INTEGER NOT NULL, `save_count` INTEGER NOT NULL, `modified_date` TEXT, `modified_time` TEXT, `parent_id` INTEGER NOT NULL, `guid` TEXT, `post_type` TEXT, `likedPersonId` INTEGER NOT NULL, `deepLink` TEXT, `verify_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // search_history keeps id, title, image and search_date. search_date is TEXT, so SQLite
        // compares its values as strings, not as dates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `search_date` TEXT, PRIMARY KEY(`id`))");
        // popular_post is keyed by post_id and keeps display fields and three counters. image_id
        // and profile_photo_id are required integers, so a row cannot be written without them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `popular_post` (`post_id` INTEGER NOT NULL, `post_content` TEXT, `image_url` TEXT, `image_id` INTEGER NOT NULL, `user_name` TEXT, `user_profile` TEXT, `like_count` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `post_date` TEXT, `profile_photo_id` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
        // collection_table holds only id, name and coverImage, keyed by the supplied id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection_table` (`id` INTEGER NOT NULL, `name` TEXT, `coverImage` TEXT, PRIMARY KEY(`id`))");
        // parentpost gets its key from SQLite: autoId is INTEGER PRIMARY KEY AUTOINCREMENT, while
        // id and shareId are ordinary required integers. Rows with the same id can therefore
        // coexist. For example, inserting id 7 with shareId 1 and then id 7 with shareId 2 into a
        // table that has never held rows gives autoId 1 and autoId 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parentpost` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `shareId` INTEGER NOT NULL, `post_title` TEXT, `post_content` TEXT, `user_id` INTEGER NOT NULL, `username` TEXT, `user_displayName` TEXT, `user_profile` TEXT, `created_date` TEXT, `created_time` TEXT, `photo_path` TEXT, `photo_id` INTEGER NOT NULL, `profile_photo_id` INTEGER NOT NULL)");
        // saved_table also takes a SQLite-assigned id, so saving the same postID twice creates two
        // rows. desc is an SQL keyword, and the backticks are what let it serve as a column name.
        // Any hand-written query on this table needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postID` INTEGER NOT NULL, `authorID` INTEGER NOT NULL, `authorName` TEXT, `authorImage` TEXT, `title` TEXT, `desc` TEXT, `type` TEXT, `image` TEXT, `create_date` TEXT, `image_id` INTEGER NOT NULL, `author_image_id` INTEGER NOT NULL)");
        // noti_table keys on the supplied id. noti_desc and noti_desc_mm are separate nullable
        // TEXT columns, while postId, actor_id, status, actor_profile_id and follow_status are
        // required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `noti_table` (`id` INTEGER NOT NULL, `postId` INTEGER NOT NULL, `post_desc` TEXT, `post_type` TEXT, `actor_id` INTEGER NOT NULL, `actorName` TEXT, `actorProfile` TEXT, `noti_type` TEXT, `noti_desc` TEXT, `noti_desc_mm` TEXT, `status` INTEGER NOT NULL, `modified_date` TEXT, `modified_time` TEXT, `actor_profile_id` INTEGER NOT NULL, `follow_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // category_table and tag_table have identical columns: id as the key, then slug, title,
        // description, a parent integer and post_count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER NOT NULL, `slug` TEXT, `title` TEXT, `description` TEXT, `parent` INTEGER NOT NULL, `post_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // postcategory_table links postID to categoryID under its own AUTOINCREMENT id and keeps
        // copies of the category slug, title and description. Nothing here updates those copies
        // when category_table changes. No uniqueness is set on the postID and categoryID pair, so
        // the same link can be inserted more than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `postcategory_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `category_slug` TEXT, `category_title` TEXT, `category_description` TEXT, `post_count` INTEGER NOT NULL)");
        // post_table holds the same 27 post columns as profile_post_table but adds auto_id as an
        // AUTOINCREMENT primary key, which leaves id as an ordinary column. The same post id can
        // therefore appear in several rows, each with its own auto_id, numbered in insertion
        // order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_table` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `username` TEXT, `user_displayName` TEXT, `user_profile` TEXT, `user_profile_id` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, `post_date` TEXT, `post_time` TEXT, `post_title` TEXT, `post_content` TEXT, `post_status` INTEGER NOT NULL, `comment_status` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `like_status` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `share_status` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `save_status` INTEGER NOT NULL, `save_count` INTEGER NOT NULL, `modified_date` TEXT, `modified_time` TEXT, `parent_id` INTEGER NOT NULL, `guid` TEXT, `post_type` TEXT, `deepLink` TEXT, `verify_status` INTEGER NOT NULL)");
        // posttag_table mirrors postcategory_table for tags: an AUTOINCREMENT id, postID and
        // tagID, and copied tag_slug, tag_title and tag_description text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posttag_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postID` INTEGER NOT NULL, `tagID` INTEGER NOT NULL, `tag_slug` TEXT, `tag_title` TEXT, `tag_description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag_table` (`id` INTEGER NOT NULL, `slug` TEXT, `title` TEXT, `description` TEXT, `parent` INTEGER NOT NULL, `post_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // user_table is keyed by the supplied id and keeps username, display_name, profile,
        // profile_photo_id and followStatus.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER NOT NULL, `username` TEXT, `display_name` TEXT, `profile` TEXT, `profile_photo_id` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // chat_history_table is keyed by chatid. chat_master_id is a plain required integer; it is
        // also the key of chat_conservation_table, but no foreign key links the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_history_table` (`chatid` INTEGER NOT NULL, `chat_master_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `other_id` INTEGER NOT NULL, `user_profile_img` TEXT, `user_profile_img_id` INTEGER NOT NULL, `chat_text` TEXT, `chat_img` TEXT, `status` INTEGER NOT NULL, `chat_date` TEXT, `chat_time` TEXT, `content_type` TEXT, `followStatus` INTEGER NOT NULL, `user_name` TEXT, `block_status` INTEGER NOT NULL, PRIMARY KEY(`chatid`))");
        // chat_conservation_table has at most one row per chat_master_id. chat_id, sender_id,
        // other_user_id and unReadCount are required integers, so a row cannot be written without
        // each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_conservation_table` (`chat_master_id` INTEGER NOT NULL, `chat_date` TEXT, `chat_time` TEXT, `chat_text` TEXT, `chat_img` TEXT, `content_type` TEXT, `chatter_name` TEXT, `chatter_img` TEXT, `sender_id` INTEGER NOT NULL, `chat_id` INTEGER NOT NULL, `other_user_id` INTEGER NOT NULL, `chatter_img_id` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, `block_status` INTEGER NOT NULL, PRIMARY KEY(`chat_master_id`))");
        // topic_post_table adds topic_id to the base post columns, 28 in total, but keeps id as
        // the only key. A post already stored under one topic_id is therefore replaced or rejected
        // when stored under another, depending on the conflict rule of the inserting DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topic_post_table` (`id` INTEGER NOT NULL, `userID` INTEGER NOT NULL, `username` TEXT, `user_displayName` TEXT, `user_profile` TEXT, `user_profile_id` INTEGER NOT NULL, `followStatus` INTEGER NOT NULL, `post_date` TEXT, `post_time` TEXT, `post_title` TEXT, `post_content` TEXT, `post_status` INTEGER NOT NULL, `comment_status` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `like_status` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `share_status` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `save_status` INTEGER NOT NULL, `save_count` INTEGER NOT NULL, `modified_date` TEXT, `modified_time` TEXT, `parent_id` INTEGER NOT NULL, `guid` TEXT, `post_type` TEXT, `deepLink` TEXT, `topic_id` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // topic_item_table is keyed by id. eng_name and mm_name are separate nullable text
        // columns, and status, subscriber_count, filter_count and follow_status are required
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topic_item_table` (`id` INTEGER NOT NULL, `eng_name` TEXT, `mm_name` TEXT, `img` TEXT, `status` INTEGER NOT NULL, `subscriber_count` INTEGER NOT NULL, `filter_count` INTEGER NOT NULL, `follow_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // friend_profile_entity_table and find_friend_data_table share all nine columns. Both use
        // an AUTOINCREMENT id, so user_id is not unique and the same user can be listed more than
        // once in either table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friend_profile_entity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT, `profile` TEXT, `follow_status` INTEGER NOT NULL, `profile_photo_id` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL, `user_name` TEXT, `bio` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `find_friend_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT, `profile` TEXT, `follow_status` INTEGER NOT NULL, `profile_photo_id` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL, `user_name` TEXT, `bio` TEXT)");
        // room_master_table is Room's bookkeeping table. dropAllTables, clearAllTables and the
        // tracker list all leave it out, so it survives both a schema rebuild and a clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so a rerun of createAllTables
        // overwrites the stored identity_hash instead of adding a second row. When the file is
        // next opened, this value is compared against the hashes passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2ace05525afb0b87331eb9c3615bd2e')");
      }

      // Drops the 23 app tables in the same order they are created. IF EXISTS keeps a partly built
      // file from making this fail. Room calls it before createAllTables when it rebuilds rather
      // than migrates, so every stored row is lost on that path.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `attachment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `comments_table`");
        _db.execSQL("DROP TABLE IF EXISTS `liked_pserson_table`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_post_table`");
        _db.execSQL("DROP TABLE IF EXISTS `liked_post_table`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `popular_post`");
        _db.execSQL("DROP TABLE IF EXISTS `collection_table`");
        _db.execSQL("DROP TABLE IF EXISTS `parentpost`");
        _db.execSQL("DROP TABLE IF EXISTS `saved_table`");
        _db.execSQL("DROP TABLE IF EXISTS `noti_table`");
        _db.execSQL("DROP TABLE IF EXISTS `category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `postcategory_table`");
        _db.execSQL("DROP TABLE IF EXISTS `post_table`");
        _db.execSQL("DROP TABLE IF EXISTS `posttag_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tag_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_conservation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `topic_post_table`");
        _db.execSQL("DROP TABLE IF EXISTS `topic_item_table`");
        _db.execSQL("DROP TABLE IF EXISTS `friend_profile_entity_table`");
        _db.execSQL("DROP TABLE IF EXISTS `find_friend_data_table`");
      }

      // Runs only when the file was just created, after createAllTables, and passes onCreate to
      // each callback registered on the builder, in list order. mCallbacks is null when none were
      // registered, which skips the loop.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before anything else so that later work through this database
        // object, including the callbacks below, has a database to use.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection. Without this step, the table names
        // from createInvalidationTracker would never produce change notifications.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, removes the triggers Room keeps for syncing FTS tables, so a
      // migration's table changes cannot set them off.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations have been applied to an existing file. For each of the 23 tables, in
      // creation order, it builds the expected TableInfo, reads the real one from the file, and
      // throws IllegalStateException on the first mismatch. A migration that leaves any table
      // different from createAllTables therefore stops the open rather than letting a DAO meet
      // missing or mistyped columns.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, the declared type, the NOT NULL flag and the primary
        // key position, where 0 means not in the key and 1 means the first key column. For
        // attachment_table, id is (INTEGER, true, 1) and type is (TEXT, false, 0). The map's
        // initial capacity of 10 is only a sizing hint equal to its column count.
        final HashMap<String, TableInfo.Column> _columnsAttachmentTable = new HashMap<String, TableInfo.Column>(10);
        _columnsAttachmentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAttachmentTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsAttachmentTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsAttachmentTable.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAttachmentTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsAttachmentTable.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsAttachmentTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAttachmentTable.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAttachmentTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0));
        _columnsAttachmentTable.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0));
        // Both sets are empty, matching the CREATE statement, which declares no foreign keys and
        // no indices for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentTable = new TableInfo("attachment_table", _columnsAttachmentTable, _foreignKeysAttachmentTable, _indicesAttachmentTable);
        // TableInfo.read queries the open file for the table's actual columns, keys and indices,
        // so a column that a migration added, dropped or retyped shows up in the comparison.
        final TableInfo _existingAttachmentTable = TableInfo.read(_db, "attachment_table");
        // On a mismatch the message holds both descriptions, expected first and found second.
        // Comparing them shows which column's type, nullability or key position the migration left
        // wrong.
        if (! _infoAttachmentTable.equals(_existingAttachmentTable)) {
          throw new IllegalStateException("Migration didn't properly handle attachment_table(com.alvivan.kan.general.entity.taxonomy.Attachments).\n"
                  + " Expected:\n" + _infoAttachmentTable + "\n"
                  + " Found:\n" + _existingAttachmentTable);
        }
        // comments_table must have exactly 21 columns, with id alone at key position 1. A column a
        // migration left behind also makes the column maps differ and fails the check.
        final HashMap<String, TableInfo.Column> _columnsCommentsTable = new HashMap<String, TableInfo.Column>(21);
        _columnsCommentsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCommentsTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsCommentsTable.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsCommentsTable.put("user_display_name", new TableInfo.Column("user_display_name", "TEXT", false, 0));
        _columnsCommentsTable.put("user_profile", new TableInfo.Column("user_profile", "TEXT", false, 0));
        _columnsCommentsTable.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0));
        _columnsCommentsTable.put("follow_status", new TableInfo.Column("follow_status", "INTEGER", true, 0));
        _columnsCommentsTable.put("post_id", new TableInfo.Column("post_id", "INTEGER", true, 0));
        _columnsCommentsTable.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0));
        _columnsCommentsTable.put("modified_time", new TableInfo.Column("modified_time", "TEXT", false, 0));
        _columnsCommentsTable.put("comment_desc", new TableInfo.Column("comment_desc", "TEXT", false, 0));
        _columnsCommentsTable.put("comment_img", new TableInfo.Column("comment_img", "TEXT", false, 0));
        _columnsCommentsTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsCommentsTable.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
        _columnsCommentsTable.put("comment_like_status", new TableInfo.Column("comment_like_status", "INTEGER", true, 0));
        _columnsCommentsTable.put("comment_like_count", new TableInfo.Column("comment_like_count", "INTEGER", true, 0));
        _columnsCommentsTable.put("reply_status", new TableInfo.Column("reply_status", "INTEGER", true, 0));
        _columnsCommentsTable.put("reply_count", new TableInfo.Column("reply_count", "INTEGER", true, 0));
        _columnsCommentsTable.put("share_status", new TableInfo.Column("share_status", "INTEGER", true, 0));
        _columnsCommentsTable.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0));
        _columnsCommentsTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentsTable = new TableInfo("comments_table", _columnsCommentsTable, _foreignKeysCommentsTable, _indicesCommentsTable);
        final TableInfo _existingCommentsTable = TableInfo.read(_db, "comments_table");
        if (! _infoCommentsTable.equals(_existingCommentsTable)) {
          throw new IllegalStateException("Migration didn't properly handle comments_table(com.alvivan.kan.general.entity.comment.CommentData).\n"
                  + " Expected:\n" + _infoCommentsTable + "\n"
                  + " Found:\n" + _existingCommentsTable);
        }
        // liked_pserson_table is the one table whose key column is user_id, checked here at key
        // position 1 among six columns.
        final HashMap<String, TableInfo.Column> _columnsLikedPsersonTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLikedPsersonTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1));
        _columnsLikedPsersonTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLikedPsersonTable.put("profile", new TableInfo.Column("profile", "TEXT", false, 0));
        _columnsLikedPsersonTable.put("follow_status", new TableInfo.Column("follow_status", "INTEGER", true, 0));
        _columnsLikedPsersonTable.put("profile_photo_id", new TableInfo.Column("profile_photo_id", "INTEGER", true, 0));
        _columnsLikedPsersonTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedPsersonTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedPsersonTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedPsersonTable = new TableInfo("liked_pserson_table", _columnsLikedPsersonTable, _foreignKeysLikedPsersonTable, _indicesLikedPsersonTable);
        final TableInfo _existingLikedPsersonTable = TableInfo.read(_db, "liked_pserson_table");
        if (! _infoLikedPsersonTable.equals(_existingLikedPsersonTable)) {
          throw new IllegalStateException("Migration didn't properly handle liked_pserson_table(com.alvivan.kan.general.entity.like.LikedPersonData).\n"
                  + " Expected:\n" + _infoLikedPsersonTable + "\n"
                  + " Found:\n" + _existingLikedPsersonTable);
        }
        // profile_post_table expects the 27 post columns, with id at key position 1 and every
        // other column at 0.
        final HashMap<String, TableInfo.Column> _columnsProfilePostTable = new HashMap<String, TableInfo.Column>(27);
        _columnsProfilePostTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProfilePostTable.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsProfilePostTable.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsProfilePostTable.put("user_displayName", new TableInfo.Column("user_displayName", "TEXT", false, 0));
        _columnsProfilePostTable.put("user_profile", new TableInfo.Column("user_profile", "TEXT", false, 0));
        _columnsProfilePostTable.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0));
        _columnsProfilePostTable.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        _columnsProfilePostTable.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0));
        _columnsProfilePostTable.put("post_time", new TableInfo.Column("post_time", "TEXT", false, 0));
        _columnsProfilePostTable.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0));
        _columnsProfilePostTable.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0));
        _columnsProfilePostTable.put("post_status", new TableInfo.Column("post_status", "INTEGER", true, 0));
        _columnsProfilePostTable.put("comment_status", new TableInfo.Column("comment_status", "INTEGER", true, 0));
        _columnsProfilePostTable.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0));
        _columnsProfilePostTable.put("like_status", new TableInfo.Column("like_status", "INTEGER", true, 0));
        _columnsProfilePostTable.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0));
        _columnsProfilePostTable.put("share_status", new TableInfo.Column("share_status", "INTEGER", true, 0));
        _columnsProfilePostTable.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0));
        _columnsProfilePostTable.put("save_status", new TableInfo.Column("save_status", "INTEGER", true, 0));
        _columnsProfilePostTable.put("save_count", new TableInfo.Column("save_count", "INTEGER", true, 0));
        _columnsProfilePostTable.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0));
        _columnsProfilePostTable.put("modified_time", new TableInfo.Column("modified_time", "TEXT", false, 0));
        _columnsProfilePostTable.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
        _columnsProfilePostTable.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsProfilePostTable.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0));
        _columnsProfilePostTable.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0));
        _columnsProfilePostTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfilePostTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfilePostTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfilePostTable = new TableInfo("profile_post_table", _columnsProfilePostTable, _foreignKeysProfilePostTable, _indicesProfilePostTable);
        final TableInfo _existingProfilePostTable = TableInfo.read(_db, "profile_post_table");
        if (! _infoProfilePostTable.equals(_existingProfilePostTable)) {
          throw new IllegalStateException("Migration didn't properly handle profile_post_table(com.alvivan.kan.general.entity.profilepost.ProfilePost).\n"
                  + " Expected:\n" + _infoProfilePostTable + "\n"
                  + " Found:\n" + _existingProfilePostTable);
        }
        // liked_post_table expects 28 columns: the profile post set plus likedPersonId as a
        // required INTEGER. A migration from a schema without that column must add it as INTEGER
        // NOT NULL to pass.
        final HashMap<String, TableInfo.Column> _columnsLikedPostTable = new HashMap<String, TableInfo.Column>(28);
        _columnsLikedPostTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLikedPostTable.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsLikedPostTable.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsLikedPostTable.put("user_displayName", new TableInfo.Column("user_displayName", "TEXT", false, 0));
        _columnsLikedPostTable.put("user_profile", new TableInfo.Column("user_profile", "TEXT", false, 0));
        _columnsLikedPostTable.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0));
        _columnsLikedPostTable.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        _columnsLikedPostTable.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0));
        _columnsLikedPostTable.put("post_time", new TableInfo.Column("post_time", "TEXT", false, 0));
        _columnsLikedPostTable.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0));
        _columnsLikedPostTable.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0));
        _columnsLikedPostTable.put("post_status", new TableInfo.Column("post_status", "INTEGER", true, 0));
        _columnsLikedPostTable.put("comment_status", new TableInfo.Column("comment_status", "INTEGER", true, 0));
        _columnsLikedPostTable.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0));
        _columnsLikedPostTable.put("like_status", new TableInfo.Column("like_status", "INTEGER", true, 0));
        _columnsLikedPostTable.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0));
        _columnsLikedPostTable.put("share_status", new TableInfo.Column("share_status", "INTEGER", true, 0));
        _columnsLikedPostTable.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0));
        _columnsLikedPostTable.put("save_status", new TableInfo.Column("save_status", "INTEGER", true, 0));
        _columnsLikedPostTable.put("save_count", new TableInfo.Column("save_count", "INTEGER", true, 0));
        _columnsLikedPostTable.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0));
        _columnsLikedPostTable.put("modified_time", new TableInfo.Column("modified_time", "TEXT", false, 0));
        _columnsLikedPostTable.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
        _columnsLikedPostTable.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsLikedPostTable.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0));
        _columnsLikedPostTable.put("likedPersonId", new TableInfo.Column("likedPersonId", "INTEGER", true, 0));
        _columnsLikedPostTable.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0));
        _columnsLikedPostTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedPostTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedPostTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedPostTable = new TableInfo("liked_post_table", _columnsLikedPostTable, _foreignKeysLikedPostTable, _indicesLikedPostTable);
        final TableInfo _existingLikedPostTable = TableInfo.read(_db, "liked_post_table");
        if (! _infoLikedPostTable.equals(_existingLikedPostTable)) {
          throw new IllegalStateException("Migration didn't properly handle liked_post_table(com.alvivan.kan.general.entity.likepost.LikedPost).\n"
                  + " Expected:\n" + _infoLikedPostTable + "\n"
                  + " Found:\n" + _existingLikedPostTable);
        }
        // search_history expects exactly four columns, with id at key position 1 and the three
        // text columns nullable.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSearchHistory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsSearchHistory.put("search_date", new TableInfo.Column("search_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle search_history(com.alvivan.kan.general.entity.search.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // popular_post expects 12 columns keyed by post_id, with image_id, like_count,
        // comment_count, share_count, profile_photo_id and verify_status as required integers.
        final HashMap<String, TableInfo.Column> _columnsPopularPost = new HashMap<String, TableInfo.Column>(12);
        _columnsPopularPost.put("post_id", new TableInfo.Column("post_id", "INTEGER", true, 1));
        _columnsPopularPost.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0));
        _columnsPopularPost.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsPopularPost.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0));
        _columnsPopularPost.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsPopularPost.put("user_profile", new TableInfo.Column("user_profile", "TEXT", false, 0));
        _columnsPopularPost.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0));
        _columnsPopularPost.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0));
        _columnsPopularPost.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0));
        _columnsPopularPost.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0));
        _columnsPopularPost.put("profile_photo_id", new TableInfo.Column("profile_photo_id", "INTEGER", true, 0));
        _columnsPopularPost.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularPost = new TableInfo("popular_post", _columnsPopularPost, _foreignKeysPopularPost, _indicesPopularPost);
        final TableInfo _existingPopularPost = TableInfo.read(_db, "popular_post");
        if (! _infoPopularPost.equals(_existingPopularPost)) {
          throw new IllegalStateException("Migration didn't properly handle popular_post(com.alvivan.kan.general.entity.popular.PopularPost).\n"
                  + " Expected:\n" + _infoPopularPost + "\n"
                  + " Found:\n" + _existingPopularPost);
        }
        // collection_table expects its three columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsCollectionTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCollectionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCollectionTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCollectionTable.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionTable = new TableInfo("collection_table", _columnsCollectionTable, _foreignKeysCollectionTable, _indicesCollectionTable);
        final TableInfo _existingCollectionTable = TableInfo.read(_db, "collection_table");
        if (! _infoCollectionTable.equals(_existingCollectionTable)) {
          throw new IllegalStateException("Migration didn't properly handle collection_table(com.alvivan.kan.general.entity.save.SaveTitle).\n"
                  + " Expected:\n" + _infoCollectionTable + "\n"
                  + " Found:\n" + _existingCollectionTable);
        }
        // In parentpost, key position 1 belongs to autoId, and id is checked as an ordinary
        // required column at position 0. A migration that kept id as the key would fail here.
        final HashMap<String, TableInfo.Column> _columnsParentpost = new HashMap<String, TableInfo.Column>(14);
        _columnsParentpost.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1));
        _columnsParentpost.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsParentpost.put("shareId", new TableInfo.Column("shareId", "INTEGER", true, 0));
        _columnsParentpost.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0));
        _columnsParentpost.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0));
        _columnsParentpost.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsParentpost.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsParentpost.put("user_displayName", new TableInfo.Column("user_displayName", "TEXT", false, 0));
        _columnsParentpost.put("user_profile", new TableInfo.Column("user_profile", "TEXT", false, 0));
        _columnsParentpost.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0));
        _columnsParentpost.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0));
        _columnsParentpost.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0));
        _columnsParentpost.put("photo_id", new TableInfo.Column("photo_id", "INTEGER", true, 0));
        _columnsParentpost.put("profile_photo_id", new TableInfo.Column("profile_photo_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentpost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentpost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentpost = new TableInfo("parentpost", _columnsParentpost, _foreignKeysParentpost, _indicesParentpost);
        final TableInfo _existingParentpost = TableInfo.read(_db, "parentpost");
        if (! _infoParentpost.equals(_existingParentpost)) {
          throw new IllegalStateException("Migration didn't properly handle parentpost(com.alvivan.kan.general.entity.post.ParentPost).\n"
                  + " Expected:\n" + _infoParentpost + "\n"
                  + " Found:\n" + _existingParentpost);
        }
        // saved_table expects 12 columns, including the quoted desc, with the SQLite-assigned id
        // at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSavedTable = new HashMap<String, TableInfo.Column>(12);
        _columnsSavedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSavedTable.put("postID", new TableInfo.Column("postID", "INTEGER", true, 0));
        _columnsSavedTable.put("authorID", new TableInfo.Column("authorID", "INTEGER", true, 0));
        _columnsSavedTable.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0));
        _columnsSavedTable.put("authorImage", new TableInfo.Column("authorImage", "TEXT", false, 0));
        _columnsSavedTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSavedTable.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsSavedTable.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSavedTable.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsSavedTable.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0));
        _columnsSavedTable.put("image_id", new TableInfo.Column("image_id", "INTEGER", true, 0));
        _columnsSavedTable.put("author_image_id", new TableInfo.Column("author_image_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedTable = new TableInfo("saved_table", _columnsSavedTable, _foreignKeysSavedTable, _indicesSavedTable);
        final TableInfo _existingSavedTable = TableInfo.read(_db, "saved_table");
        if (! _infoSavedTable.equals(_existingSavedTable)) {
          throw new IllegalStateException("Migration didn't properly handle saved_table(com.alvivan.kan.general.entity.save.SaveObject).\n"
                  + " Expected:\n" + _infoSavedTable + "\n"
                  + " Found:\n" + _existingSavedTable);
        }
        // noti_table expects 15 columns keyed by id, five of them required integers besides the
        // key.
        final HashMap<String, TableInfo.Column> _columnsNotiTable = new HashMap<String, TableInfo.Column>(15);
        _columnsNotiTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotiTable.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0));
        _columnsNotiTable.put("post_desc", new TableInfo.Column("post_desc", "TEXT", false, 0));
        _columnsNotiTable.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0));
        _columnsNotiTable.put("actor_id", new TableInfo.Column("actor_id", "INTEGER", true, 0));
        _columnsNotiTable.put("actorName", new TableInfo.Column("actorName", "TEXT", false, 0));
        _columnsNotiTable.put("actorProfile", new TableInfo.Column("actorProfile", "TEXT", false, 0));
        _columnsNotiTable.put("noti_type", new TableInfo.Column("noti_type", "TEXT", false, 0));
        _columnsNotiTable.put("noti_desc", new TableInfo.Column("noti_desc", "TEXT", false, 0));
        _columnsNotiTable.put("noti_desc_mm", new TableInfo.Column("noti_desc_mm", "TEXT", false, 0));
        _columnsNotiTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsNotiTable.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0));
        _columnsNotiTable.put("modified_time", new TableInfo.Column("modified_time", "TEXT", false, 0));
        _columnsNotiTable.put("actor_profile_id", new TableInfo.Column("actor_profile_id", "INTEGER", true, 0));
        _columnsNotiTable.put("follow_status", new TableInfo.Column("follow_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotiTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotiTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotiTable = new TableInfo("noti_table", _columnsNotiTable, _foreignKeysNotiTable, _indicesNotiTable);
        final TableInfo _existingNotiTable = TableInfo.read(_db, "noti_table");
        if (! _infoNotiTable.equals(_existingNotiTable)) {
          throw new IllegalStateException("Migration didn't properly handle noti_table(com.alvivan.kan.general.entity.noti.NotificationData).\n"
                  + " Expected:\n" + _infoNotiTable + "\n"
                  + " Found:\n" + _existingNotiTable);
        }
        // category_table expects six columns. The check is the same as for tag_table further on,
        // apart from the table name.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategoryTable.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsCategoryTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCategoryTable.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCategoryTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0));
        _columnsCategoryTable.put("post_count", new TableInfo.Column("post_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(_db, "category_table");
        if (! _infoCategoryTable.equals(_existingCategoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle category_table(com.alvivan.kan.general.entity.taxonomy.Category).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // postcategory_table expects seven columns, with its AUTOINCREMENT id at key position 1
        // and postID and categoryID as plain required integers.
        final HashMap<String, TableInfo.Column> _columnsPostcategoryTable = new HashMap<String, TableInfo.Column>(7);
        _columnsPostcategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPostcategoryTable.put("postID", new TableInfo.Column("postID", "INTEGER", true, 0));
        _columnsPostcategoryTable.put("categoryID", new TableInfo.Column("categoryID", "INTEGER", true, 0));
        _columnsPostcategoryTable.put("category_slug", new TableInfo.Column("category_slug", "TEXT", false, 0));
        _columnsPostcategoryTable.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0));
        _columnsPostcategoryTable.put("category_description", new TableInfo.Column("category_description", "TEXT", false, 0));
        _columnsPostcategoryTable.put("post_count", new TableInfo.Column("post_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostcategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostcategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostcategoryTable = new TableInfo("postcategory_table", _columnsPostcategoryTable, _foreignKeysPostcategoryTable, _indicesPostcategoryTable);
        final TableInfo _existingPostcategoryTable = TableInfo.read(_db, "postcategory_table");
        if (! _infoPostcategoryTable.equals(_existingPostcategoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle postcategory_table(com.alvivan.kan.general.entity.taxonomy.PostCategory).\n"
                  + " Expected:\n" + _infoPostcategoryTable + "\n"
                  + " Found:\n" + _existingPostcategoryTable);
        }
        // post_table expects 28 columns: the 27 post fields plus auto_id. auto_id is at key
        // position 1 and id at position 0.
        final HashMap<String, TableInfo.Column> _columnsPostTable = new HashMap<String, TableInfo.Column>(28);
        _columnsPostTable.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1));
        _columnsPostTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsPostTable.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsPostTable.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsPostTable.put("user_displayName", new TableInfo.Column("user_displayName", "TEXT", false, 0));
        _columnsPostTable.put("user_profile", new TableInfo.Column("user_profile", "TEXT", false, 0));
        _columnsPostTable.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0));
        _columnsPostTable.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        _columnsPostTable.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0));
        _columnsPostTable.put("post_time", new TableInfo.Column("post_time", "TEXT", false, 0));
        _columnsPostTable.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0));
        _columnsPostTable.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0));
        _columnsPostTable.put("post_status", new TableInfo.Column("post_status", "INTEGER", true, 0));
        _columnsPostTable.put("comment_status", new TableInfo.Column("comment_status", "INTEGER", true, 0));
        _columnsPostTable.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0));
        _columnsPostTable.put("like_status", new TableInfo.Column("like_status", "INTEGER", true, 0));
        _columnsPostTable.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0));
        _columnsPostTable.put("share_status", new TableInfo.Column("share_status", "INTEGER", true, 0));
        _columnsPostTable.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0));
        _columnsPostTable.put("save_status", new TableInfo.Column("save_status", "INTEGER", true, 0));
        _columnsPostTable.put("save_count", new TableInfo.Column("save_count", "INTEGER", true, 0));
        _columnsPostTable.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0));
        _columnsPostTable.put("modified_time", new TableInfo.Column("modified_time", "TEXT", false, 0));
        _columnsPostTable.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
        _columnsPostTable.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsPostTable.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0));
        _columnsPostTable.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0));
        _columnsPostTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostTable = new TableInfo("post_table", _columnsPostTable, _foreignKeysPostTable, _indicesPostTable);
        final TableInfo _existingPostTable = TableInfo.read(_db, "post_table");
        if (! _infoPostTable.equals(_existingPostTable)) {
          throw new IllegalStateException("Migration didn't properly handle post_table(com.alvivan.kan.general.entity.post.Post).\n"
                  + " Expected:\n" + _infoPostTable + "\n"
                  + " Found:\n" + _existingPostTable);
        }
        // posttag_table expects six columns, with the AUTOINCREMENT id as key and the copied tag
        // text columns nullable.
        final HashMap<String, TableInfo.Column> _columnsPosttagTable = new HashMap<String, TableInfo.Column>(6);
        _columnsPosttagTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPosttagTable.put("postID", new TableInfo.Column("postID", "INTEGER", true, 0));
        _columnsPosttagTable.put("tagID", new TableInfo.Column("tagID", "INTEGER", true, 0));
        _columnsPosttagTable.put("tag_slug", new TableInfo.Column("tag_slug", "TEXT", false, 0));
        _columnsPosttagTable.put("tag_title", new TableInfo.Column("tag_title", "TEXT", false, 0));
        _columnsPosttagTable.put("tag_description", new TableInfo.Column("tag_description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosttagTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosttagTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosttagTable = new TableInfo("posttag_table", _columnsPosttagTable, _foreignKeysPosttagTable, _indicesPosttagTable);
        final TableInfo _existingPosttagTable = TableInfo.read(_db, "posttag_table");
        if (! _infoPosttagTable.equals(_existingPosttagTable)) {
          throw new IllegalStateException("Migration didn't properly handle posttag_table(com.alvivan.kan.general.entity.taxonomy.PostTag).\n"
                  + " Expected:\n" + _infoPosttagTable + "\n"
                  + " Found:\n" + _existingPosttagTable);
        }
        // tag_table expects the same six columns as category_table, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsTagTable = new HashMap<String, TableInfo.Column>(6);
        _columnsTagTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTagTable.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsTagTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTagTable.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsTagTable.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0));
        _columnsTagTable.put("post_count", new TableInfo.Column("post_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagTable = new TableInfo("tag_table", _columnsTagTable, _foreignKeysTagTable, _indicesTagTable);
        final TableInfo _existingTagTable = TableInfo.read(_db, "tag_table");
        if (! _infoTagTable.equals(_existingTagTable)) {
          throw new IllegalStateException("Migration didn't properly handle tag_table(com.alvivan.kan.general.entity.taxonomy.Tag).\n"
                  + " Expected:\n" + _infoTagTable + "\n"
                  + " Found:\n" + _existingTagTable);
        }
        // user_table expects six columns keyed by id, with profile_photo_id and followStatus
        // required.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(6);
        _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserTable.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUserTable.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0));
        _columnsUserTable.put("profile", new TableInfo.Column("profile", "TEXT", false, 0));
        _columnsUserTable.put("profile_photo_id", new TableInfo.Column("profile_photo_id", "INTEGER", true, 0));
        _columnsUserTable.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
        if (! _infoUserTable.equals(_existingUserTable)) {
          throw new IllegalStateException("Migration didn't properly handle user_table(com.alvivan.kan.general.entity.user.UserPreview).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        // chat_history_table expects 15 columns, with chatid at key position 1 and chat_master_id
        // as an ordinary required integer.
        final HashMap<String, TableInfo.Column> _columnsChatHistoryTable = new HashMap<String, TableInfo.Column>(15);
        _columnsChatHistoryTable.put("chatid", new TableInfo.Column("chatid", "INTEGER", true, 1));
        _columnsChatHistoryTable.put("chat_master_id", new TableInfo.Column("chat_master_id", "INTEGER", true, 0));
        _columnsChatHistoryTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsChatHistoryTable.put("other_id", new TableInfo.Column("other_id", "INTEGER", true, 0));
        _columnsChatHistoryTable.put("user_profile_img", new TableInfo.Column("user_profile_img", "TEXT", false, 0));
        _columnsChatHistoryTable.put("user_profile_img_id", new TableInfo.Column("user_profile_img_id", "INTEGER", true, 0));
        _columnsChatHistoryTable.put("chat_text", new TableInfo.Column("chat_text", "TEXT", false, 0));
        _columnsChatHistoryTable.put("chat_img", new TableInfo.Column("chat_img", "TEXT", false, 0));
        _columnsChatHistoryTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsChatHistoryTable.put("chat_date", new TableInfo.Column("chat_date", "TEXT", false, 0));
        _columnsChatHistoryTable.put("chat_time", new TableInfo.Column("chat_time", "TEXT", false, 0));
        _columnsChatHistoryTable.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsChatHistoryTable.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        _columnsChatHistoryTable.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsChatHistoryTable.put("block_status", new TableInfo.Column("block_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatHistoryTable = new TableInfo("chat_history_table", _columnsChatHistoryTable, _foreignKeysChatHistoryTable, _indicesChatHistoryTable);
        final TableInfo _existingChatHistoryTable = TableInfo.read(_db, "chat_history_table");
        if (! _infoChatHistoryTable.equals(_existingChatHistoryTable)) {
          throw new IllegalStateException("Migration didn't properly handle chat_history_table(com.alvivan.kan.general.entity.chat.ChatHistory).\n"
                  + " Expected:\n" + _infoChatHistoryTable + "\n"
                  + " Found:\n" + _existingChatHistoryTable);
        }
        // chat_conservation_table expects 15 columns, with chat_master_id at key position 1 and
        // unReadCount required.
        final HashMap<String, TableInfo.Column> _columnsChatConservationTable = new HashMap<String, TableInfo.Column>(15);
        _columnsChatConservationTable.put("chat_master_id", new TableInfo.Column("chat_master_id", "INTEGER", true, 1));
        _columnsChatConservationTable.put("chat_date", new TableInfo.Column("chat_date", "TEXT", false, 0));
        _columnsChatConservationTable.put("chat_time", new TableInfo.Column("chat_time", "TEXT", false, 0));
        _columnsChatConservationTable.put("chat_text", new TableInfo.Column("chat_text", "TEXT", false, 0));
        _columnsChatConservationTable.put("chat_img", new TableInfo.Column("chat_img", "TEXT", false, 0));
        _columnsChatConservationTable.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsChatConservationTable.put("chatter_name", new TableInfo.Column("chatter_name", "TEXT", false, 0));
        _columnsChatConservationTable.put("chatter_img", new TableInfo.Column("chatter_img", "TEXT", false, 0));
        _columnsChatConservationTable.put("sender_id", new TableInfo.Column("sender_id", "INTEGER", true, 0));
        _columnsChatConservationTable.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 0));
        _columnsChatConservationTable.put("other_user_id", new TableInfo.Column("other_user_id", "INTEGER", true, 0));
        _columnsChatConservationTable.put("chatter_img_id", new TableInfo.Column("chatter_img_id", "INTEGER", true, 0));
        _columnsChatConservationTable.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0));
        _columnsChatConservationTable.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        _columnsChatConservationTable.put("block_status", new TableInfo.Column("block_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatConservationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatConservationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatConservationTable = new TableInfo("chat_conservation_table", _columnsChatConservationTable, _foreignKeysChatConservationTable, _indicesChatConservationTable);
        final TableInfo _existingChatConservationTable = TableInfo.read(_db, "chat_conservation_table");
        if (! _infoChatConservationTable.equals(_existingChatConservationTable)) {
          throw new IllegalStateException("Migration didn't properly handle chat_conservation_table(com.alvivan.kan.general.entity.chat.ConservationData).\n"
                  + " Expected:\n" + _infoChatConservationTable + "\n"
                  + " Found:\n" + _existingChatConservationTable);
        }
        // topic_post_table expects 28 columns: the post set plus topic_id, with id still the only
        // key column.
        final HashMap<String, TableInfo.Column> _columnsTopicPostTable = new HashMap<String, TableInfo.Column>(28);
        _columnsTopicPostTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTopicPostTable.put("userID", new TableInfo.Column("userID", "INTEGER", true, 0));
        _columnsTopicPostTable.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsTopicPostTable.put("user_displayName", new TableInfo.Column("user_displayName", "TEXT", false, 0));
        _columnsTopicPostTable.put("user_profile", new TableInfo.Column("user_profile", "TEXT", false, 0));
        _columnsTopicPostTable.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0));
        _columnsTopicPostTable.put("followStatus", new TableInfo.Column("followStatus", "INTEGER", true, 0));
        _columnsTopicPostTable.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0));
        _columnsTopicPostTable.put("post_time", new TableInfo.Column("post_time", "TEXT", false, 0));
        _columnsTopicPostTable.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0));
        _columnsTopicPostTable.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0));
        _columnsTopicPostTable.put("post_status", new TableInfo.Column("post_status", "INTEGER", true, 0));
        _columnsTopicPostTable.put("comment_status", new TableInfo.Column("comment_status", "INTEGER", true, 0));
        _columnsTopicPostTable.put("comment_count", new TableInfo.Column("comment_count", "INTEGER", true, 0));
        _columnsTopicPostTable.put("like_status", new TableInfo.Column("like_status", "INTEGER", true, 0));
        _columnsTopicPostTable.put("like_count", new TableInfo.Column("like_count", "INTEGER", true, 0));
        _columnsTopicPostTable.put("share_status", new TableInfo.Column("share_status", "INTEGER", true, 0));
        _columnsTopicPostTable.put("share_count", new TableInfo.Column("share_count", "INTEGER", true, 0));
        _columnsTopicPostTable.put("save_status", new TableInfo.Column("save_status", "INTEGER", true, 0));
        _columnsTopicPostTable.put("save_count", new TableInfo.Column("save_count", "INTEGER", true, 0));
        _columnsTopicPostTable.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0));
        _columnsTopicPostTable.put("modified_time", new TableInfo.Column("modified_time", "TEXT", false, 0));
        _columnsTopicPostTable.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
        _columnsTopicPostTable.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsTopicPostTable.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0));
        _columnsTopicPostTable.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0));
        _columnsTopicPostTable.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 0));
        _columnsTopicPostTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicPostTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicPostTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicPostTable = new TableInfo("topic_post_table", _columnsTopicPostTable, _foreignKeysTopicPostTable, _indicesTopicPostTable);
        final TableInfo _existingTopicPostTable = TableInfo.read(_db, "topic_post_table");
        if (! _infoTopicPostTable.equals(_existingTopicPostTable)) {
          throw new IllegalStateException("Migration didn't properly handle topic_post_table(com.alvivan.kan.general.entity.topic.TopicPost).\n"
                  + " Expected:\n" + _infoTopicPostTable + "\n"
                  + " Found:\n" + _existingTopicPostTable);
        }
        // topic_item_table expects eight columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsTopicItemTable = new HashMap<String, TableInfo.Column>(8);
        _columnsTopicItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTopicItemTable.put("eng_name", new TableInfo.Column("eng_name", "TEXT", false, 0));
        _columnsTopicItemTable.put("mm_name", new TableInfo.Column("mm_name", "TEXT", false, 0));
        _columnsTopicItemTable.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnsTopicItemTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTopicItemTable.put("subscriber_count", new TableInfo.Column("subscriber_count", "INTEGER", true, 0));
        _columnsTopicItemTable.put("filter_count", new TableInfo.Column("filter_count", "INTEGER", true, 0));
        _columnsTopicItemTable.put("follow_status", new TableInfo.Column("follow_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicItemTable = new TableInfo("topic_item_table", _columnsTopicItemTable, _foreignKeysTopicItemTable, _indicesTopicItemTable);
        final TableInfo _existingTopicItemTable = TableInfo.read(_db, "topic_item_table");
        if (! _infoTopicItemTable.equals(_existingTopicItemTable)) {
          throw new IllegalStateException("Migration didn't properly handle topic_item_table(com.alvivan.kan.general.entity.topic.TopicData).\n"
                  + " Expected:\n" + _infoTopicItemTable + "\n"
                  + " Found:\n" + _existingTopicItemTable);
        }
        // friend_profile_entity_table expects nine columns, with its AUTOINCREMENT id at key
        // position 1 and user_id as an ordinary required integer.
        final HashMap<String, TableInfo.Column> _columnsFriendProfileEntityTable = new HashMap<String, TableInfo.Column>(9);
        _columnsFriendProfileEntityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFriendProfileEntityTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsFriendProfileEntityTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFriendProfileEntityTable.put("profile", new TableInfo.Column("profile", "TEXT", false, 0));
        _columnsFriendProfileEntityTable.put("follow_status", new TableInfo.Column("follow_status", "INTEGER", true, 0));
        _columnsFriendProfileEntityTable.put("profile_photo_id", new TableInfo.Column("profile_photo_id", "INTEGER", true, 0));
        _columnsFriendProfileEntityTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        _columnsFriendProfileEntityTable.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsFriendProfileEntityTable.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendProfileEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendProfileEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendProfileEntityTable = new TableInfo("friend_profile_entity_table", _columnsFriendProfileEntityTable, _foreignKeysFriendProfileEntityTable, _indicesFriendProfileEntityTable);
        final TableInfo _existingFriendProfileEntityTable = TableInfo.read(_db, "friend_profile_entity_table");
        if (! _infoFriendProfileEntityTable.equals(_existingFriendProfileEntityTable)) {
          throw new IllegalStateException("Migration didn't properly handle friend_profile_entity_table(com.alvivan.kan.general.entity.user.FriendProfileEntity).\n"
                  + " Expected:\n" + _infoFriendProfileEntityTable + "\n"
                  + " Found:\n" + _existingFriendProfileEntityTable);
        }
        // find_friend_data_table is the last table checked. Once it matches, validateMigration
        // returns normally and the open goes on.
        final HashMap<String, TableInfo.Column> _columnsFindFriendDataTable = new HashMap<String, TableInfo.Column>(9);
        _columnsFindFriendDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFindFriendDataTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsFindFriendDataTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFindFriendDataTable.put("profile", new TableInfo.Column("profile", "TEXT", false, 0));
        _columnsFindFriendDataTable.put("follow_status", new TableInfo.Column("follow_status", "INTEGER", true, 0));
        _columnsFindFriendDataTable.put("profile_photo_id", new TableInfo.Column("profile_photo_id", "INTEGER", true, 0));
        _columnsFindFriendDataTable.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0));
        _columnsFindFriendDataTable.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsFindFriendDataTable.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFindFriendDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFindFriendDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFindFriendDataTable = new TableInfo("find_friend_data_table", _columnsFindFriendDataTable, _foreignKeysFindFriendDataTable, _indicesFindFriendDataTable);
        final TableInfo _existingFindFriendDataTable = TableInfo.read(_db, "find_friend_data_table");
        if (! _infoFindFriendDataTable.equals(_existingFindFriendDataTable)) {
          throw new IllegalStateException("Migration didn't properly handle find_friend_data_table(com.alvivan.kan.general.entity.findfriend.FindFriendData).\n"
                  + " Expected:\n" + _infoFindFriendDataTable + "\n"
                  + " Found:\n" + _existingFindFriendDataTable);
        }
      }
    }, "d2ace05525afb0b87331eb9c3615bd2e", "4d63f86c7231826ab16b0555a4f1fa3a");
    // Builds the SQLite helper configuration from the context and file name held in the Room
    // configuration, with the RoomOpenHelper above as its callback. A null name, which Room uses
    // for in-memory databases, is passed through unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the concrete helper type is chosen outside this
    // class. The helper opens the file only when a readable or writable database is first
    // requested, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from all 23 tables in one transaction, so either all are emptied or, if a
   * DELETE throws, none are. The schema, room_master_table and the cached DAO objects stay. DELETE
   * does not reset the AUTOINCREMENT counters kept in sqlite_sequence: if post_table last issued
   * auto_id 50, the first insert after a clear gets 51.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, since the deletes, the checkpoint and VACUUM can all take a while.
    super.assertNotMainThread();
    // Getting the writable database may open the file and run creation or migration before any
    // delete happens.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through RoomDatabase rather than on _db directly, which lets the
      // invalidation tracker sync its triggers first. Observers of these tables then learn of the
      // deletes after the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `attachment_table`");
      _db.execSQL("DELETE FROM `comments_table`");
      _db.execSQL("DELETE FROM `liked_pserson_table`");
      _db.execSQL("DELETE FROM `profile_post_table`");
      _db.execSQL("DELETE FROM `liked_post_table`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `popular_post`");
      _db.execSQL("DELETE FROM `collection_table`");
      _db.execSQL("DELETE FROM `parentpost`");
      _db.execSQL("DELETE FROM `saved_table`");
      _db.execSQL("DELETE FROM `noti_table`");
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `postcategory_table`");
      _db.execSQL("DELETE FROM `post_table`");
      _db.execSQL("DELETE FROM `posttag_table`");
      _db.execSQL("DELETE FROM `tag_table`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `chat_history_table`");
      _db.execSQL("DELETE FROM `chat_conservation_table`");
      _db.execSQL("DELETE FROM `topic_post_table`");
      _db.execSQL("DELETE FROM `topic_item_table`");
      _db.execSQL("DELETE FROM `friend_profile_entity_table`");
      _db.execSQL("DELETE FROM `find_friend_data_table`");
      // Reached only after all 23 DELETEs have run. If any of them throws, this line is skipped
      // and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, ending the transaction with a commit or a
      // rollback before the file maintenance below. Any exception from a delete still propagates
      // after this block.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, this
      // method's transaction was only nested, so the rebuild is skipped and the freed pages are
      // not reclaimed here.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the pages freed by the deletes are handed back to the
        // filesystem.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single AttachmentDao_Impl for this database, creating it on first use with
   * double-checked locking. An unlocked read of the volatile field serves the common case, and
   * only a caller that finds null takes the lock.
   */
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      // Locks on this database object. All 23 getters use the same lock, so first-time creation of
      // different DAOs is serialized, but calls after creation never lock.
      synchronized(this) {
        // Checked again under the lock because another thread may have stored an instance between
        // the first check and acquiring the lock. Without this check, two instances could be built
        // and one overwritten.
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        // Returns the field as read under the lock, which is the instance that this thread or a
        // racing thread stored.
        return _attachmentDao;
      }
    }
  }

  /**
   * When two threads call at once, both may see null. One builds CommentDao_Impl, the other then
   * finds it set under the lock, and both receive the same object.
   */
  @Override
  public CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  @Override
  public LikedPersonDao likedPersonDao() {
    if (_likedPersonDao != null) {
      return _likedPersonDao;
    } else {
      synchronized(this) {
        if(_likedPersonDao == null) {
          _likedPersonDao = new LikedPersonDao_Impl(this);
        }
        return _likedPersonDao;
      }
    }
  }

  @Override
  public ProfilePostDao profilePostDao() {
    if (_profilePostDao != null) {
      return _profilePostDao;
    } else {
      synchronized(this) {
        if(_profilePostDao == null) {
          _profilePostDao = new ProfilePostDao_Impl(this);
        }
        return _profilePostDao;
      }
    }
  }

  @Override
  public LikedPostDao likedPostDao() {
    if (_likedPostDao != null) {
      return _likedPostDao;
    } else {
      synchronized(this) {
        if(_likedPostDao == null) {
          _likedPostDao = new LikedPostDao_Impl(this);
        }
        return _likedPostDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public PopularPostDao popularPostDao() {
    if (_popularPostDao != null) {
      return _popularPostDao;
    } else {
      synchronized(this) {
        if(_popularPostDao == null) {
          _popularPostDao = new PopularPostDao_Impl(this);
        }
        return _popularPostDao;
      }
    }
  }

  @Override
  public CollectionDao collectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  @Override
  public ParentPostDao parentPostDao() {
    if (_parentPostDao != null) {
      return _parentPostDao;
    } else {
      synchronized(this) {
        if(_parentPostDao == null) {
          _parentPostDao = new ParentPostDao_Impl(this);
        }
        return _parentPostDao;
      }
    }
  }

  /**
   * Nothing in this class sets a DAO field back to null. clearAllTables empties the tables but
   * leaves SaveDao_Impl and the other cached DAOs in place for reuse.
   */
  @Override
  public SaveDao saveDao() {
    if (_saveDao != null) {
      return _saveDao;
    } else {
      synchronized(this) {
        if(_saveDao == null) {
          _saveDao = new SaveDao_Impl(this);
        }
        return _saveDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public PostCategoryDao postCategoryDao() {
    if (_postCategoryDao != null) {
      return _postCategoryDao;
    } else {
      synchronized(this) {
        if(_postCategoryDao == null) {
          _postCategoryDao = new PostCategoryDao_Impl(this);
        }
        return _postCategoryDao;
      }
    }
  }

  /**
   * The getter itself does no database work; it only passes this object to PostDao_Impl, so
   * calling it does not open the file.
   */
  @Override
  public PostDao postDao() {
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public PostTagDao postTagDao() {
    if (_postTagDao != null) {
      return _postTagDao;
    } else {
      synchronized(this) {
        if(_postTagDao == null) {
          _postTagDao = new PostTagDao_Impl(this);
        }
        return _postTagDao;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ChatHistoryDao chatHistoryDao() {
    if (_chatHistoryDao != null) {
      return _chatHistoryDao;
    } else {
      synchronized(this) {
        if(_chatHistoryDao == null) {
          _chatHistoryDao = new ChatHistoryDao_Impl(this);
        }
        return _chatHistoryDao;
      }
    }
  }

  @Override
  public ConservationDao conservationDao() {
    if (_conservationDao != null) {
      return _conservationDao;
    } else {
      synchronized(this) {
        if(_conservationDao == null) {
          _conservationDao = new ConservationDao_Impl(this);
        }
        return _conservationDao;
      }
    }
  }

  @Override
  public TopicPostDao topicPostDao() {
    if (_topicPostDao != null) {
      return _topicPostDao;
    } else {
      synchronized(this) {
        if(_topicPostDao == null) {
          _topicPostDao = new TopicPostDao_Impl(this);
        }
        return _topicPostDao;
      }
    }
  }

  @Override
  public TopicItemDao topicItemDao() {
    if (_topicItemDao != null) {
      return _topicItemDao;
    } else {
      synchronized(this) {
        if(_topicItemDao == null) {
          _topicItemDao = new TopicItemDao_Impl(this);
        }
        return _topicItemDao;
      }
    }
  }

  @Override
  public FriendListDao friendListDao() {
    if (_friendListDao != null) {
      return _friendListDao;
    } else {
      synchronized(this) {
        if(_friendListDao == null) {
          _friendListDao = new FriendListDao_Impl(this);
        }
        return _friendListDao;
      }
    }
  }

  /**
   * Last of the 23 getters, one per abstract DAO accessor in NdmDatabase. A new DAO needs a
   * volatile field, a getter in this form, and its tables added to each of the schema lists above.
   */
  @Override
  public FindFriendDao findFriendDao() {
    if (_findFriendDao != null) {
      return _findFriendDao;
    } else {
      synchronized(this) {
        if(_findFriendDao == null) {
          _findFriendDao = new FindFriendDao_Impl(this);
        }
        return _findFriendDao;
      }
    }
  }
}
