/*
 * Maps rows of topic_post_table, a topic post table in a Room-managed SQLite database, to and from
 * TopicPost objects, and assembles read-side TopicPostOffline bundles that carry each post
 * together with its attachments, tags, categories and parent posts. Writes go through prebuilt
 * insertion, deletion and update adapters or through reusable single-statement holders, each
 * wrapped in its own transaction. Reads return LiveData whose callable reruns whenever any of the
 * five joined tables changes. Each read walks its cursor twice: the first pass collects post ids,
 * the four private loaders fill per-id lists from the related tables, and the second pass builds
 * the result objects from the same rows.
 */
package com.alvivan.kan.general.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;
import com.alvivan.kan.general.entity.topic.TopicPost;
import com.alvivan.kan.general.entity.topic.TopicPostOffline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every member works against the single RoomDatabase passed to the constructor. The adapters and
 * statement holders are created once per instance and reused by every call, so one instance serves
 * all callers. Each write method opens a transaction, marks it successful only after the statement
 * returns, and ends it in a finally block, so an exception rolls that write back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicPostDao_Impl implements TopicPostDao {
  // Database handle shared by all adapters, statement holders, queries and LiveData trackers
  // below; every transaction begins and ends on it.
  public final RoomDatabase __db;

  // Writes whole TopicPost rows with INSERT OR REPLACE and returns the new row ids, so inserting a
  // post that conflicts with an existing row replaces that row rather than failing.
  public final EntityInsertionAdapter __insertionAdapterOfTopicPost;

  // Deletes one row per TopicPost by matching its id; all other fields of the passed object are
  // ignored.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTopicPost;

  // Rewrites every column of the row whose id equals the post's id, using UPDATE OR ABORT, so a
  // constraint violation aborts the statement and surfaces as an exception.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfTopicPost;

  // Holder for the delete-by-post-id statement; acquire hands out a compiled statement and release
  // must return it so later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  // Holder for deleting every post by one author, matched on the userID column, so one call can
  // remove many rows.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserID;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByTopicID;

  // Holder for the statement that empties topic_post_table without touching the related
  // attachment, tag, category or parent tables.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePost;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  // Holder for the follow-status update; it matches on userID, so every stored post by that author
  // gets the same status at once.
  public final SharedSQLiteStatement __preparedStmtOfChangeFollowStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCommentCount;

  public final SharedSQLiteStatement __preparedStmtOfChangeCommentStatus;

  // Holder for updating the author's profile image columns on every post with a given userID.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserProfile;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  // Holder for the share update; its SQL sets share_count before share_status, and
  // updateShareCount binds its arguments in that same order.
  public final SharedSQLiteStatement __preparedStmtOfUpdateShareCount;

  // Builds all adapters and statement holders up front but runs no SQL; each holder supplies its
  // query through createQuery, and the statement is compiled from it when first acquired.
  public TopicPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicPost = new EntityInsertionAdapter<TopicPost>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight columns and twenty-eight placeholders; the bind method below fills them by
        // position, so a column added here must get a matching bind index in the same place.
        return "INSERT OR REPLACE INTO `topic_post_table`(`id`,`userID`,`username`,`user_displayName`,`user_profile`,`user_profile_id`,`followStatus`,`post_date`,`post_time`,`post_title`,`post_content`,`post_status`,`comment_status`,`comment_count`,`like_status`,`like_count`,`share_status`,`share_count`,`save_status`,`save_count`,`modified_date`,`modified_time`,`parent_id`,`guid`,`post_type`,`deepLink`,`topic_id`,`verify_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicPost value) {
        // Binds the post's fields to placeholders 1 to 28 in the exact column order of the INSERT;
        // primitive fields are bound directly, while each String field is checked for null first.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserID());
        // bindString does not take null, so every nullable String field is bound as SQL NULL when
        // absent; the same pattern repeats for each string column.
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile());
        }
        stmt.bindLong(6, value.getUser_profile_id());
        stmt.bindLong(7, value.getFollowStatus());
        if (value.getPost_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_date());
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPost_time());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPost_content());
        }
        stmt.bindLong(12, value.getPost_status());
        stmt.bindLong(13, value.getComment_status());
        stmt.bindLong(14, value.getComment_count());
        stmt.bindLong(15, value.getLike_status());
        stmt.bindLong(16, value.getLike_count());
        stmt.bindLong(17, value.getShare_status());
        stmt.bindLong(18, value.getShare_count());
        stmt.bindLong(19, value.getSave_status());
        stmt.bindLong(20, value.getSave_count());
        if (value.getModified_date() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModified_time());
        }
        stmt.bindLong(23, value.getParent_id());
        if (value.getGuid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGuid());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPost_type());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeepLink());
        }
        stmt.bindLong(27, value.getTopic_id());
        // verify_status fills placeholder 28, the last one, so the bound count matches the
        // twenty-eight columns named in the query.
        stmt.bindLong(28, value.getVerify_status());
      }
    };
    this.__deletionAdapterOfTopicPost = new EntityDeletionOrUpdateAdapter<TopicPost>(__db) {
      @Override
      public String createQuery() {
        // Deletion needs only the id, which bind places in the single placeholder.
        return "DELETE FROM `topic_post_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicPost value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTopicPost = new EntityDeletionOrUpdateAdapter<TopicPost>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert column order for placeholders 1 to 28, and the WHERE
        // clause adds a twenty-ninth placeholder for the row to change.
        return "UPDATE OR ABORT `topic_post_table` SET `id` = ?,`userID` = ?,`username` = ?,`user_displayName` = ?,`user_profile` = ?,`user_profile_id` = ?,`followStatus` = ?,`post_date` = ?,`post_time` = ?,`post_title` = ?,`post_content` = ?,`post_status` = ?,`comment_status` = ?,`comment_count` = ?,`like_status` = ?,`like_count` = ?,`share_status` = ?,`share_count` = ?,`save_status` = ?,`save_count` = ?,`modified_date` = ?,`modified_time` = ?,`parent_id` = ?,`guid` = ?,`post_type` = ?,`deepLink` = ?,`topic_id` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicPost value) {
        // Placeholders 1 to 28 are filled exactly as in the insertion adapter, including the id
        // itself, which therefore is written back with the same value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserID());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile());
        }
        stmt.bindLong(6, value.getUser_profile_id());
        stmt.bindLong(7, value.getFollowStatus());
        if (value.getPost_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_date());
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPost_time());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPost_content());
        }
        stmt.bindLong(12, value.getPost_status());
        stmt.bindLong(13, value.getComment_status());
        stmt.bindLong(14, value.getComment_count());
        stmt.bindLong(15, value.getLike_status());
        stmt.bindLong(16, value.getLike_count());
        stmt.bindLong(17, value.getShare_status());
        stmt.bindLong(18, value.getShare_count());
        stmt.bindLong(19, value.getSave_status());
        stmt.bindLong(20, value.getSave_count());
        if (value.getModified_date() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModified_time());
        }
        stmt.bindLong(23, value.getParent_id());
        if (value.getGuid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGuid());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPost_type());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeepLink());
        }
        stmt.bindLong(27, value.getTopic_id());
        stmt.bindLong(28, value.getVerify_status());
        // Placeholder 29 binds the id again for the WHERE clause; a post whose id matches no row
        // updates nothing and raises no error.
        stmt.bindLong(29, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value; deleteByID returns that count,
        // so 0 means nothing matched.
        final String _query = "Delete from topic_post_table where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from topic_post_table where userID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTopicID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on topic_id, so one call clears every stored post of a topic; related rows in
        // the other tables stay in place.
        final String _query = "Delete from topic_post_table where topic_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from topic_post_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only title and content of one post; all counters, statuses and author fields
        // stay as they are.
        final String _query = "UPDATE topic_post_table SET post_title = ?,post_content = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two placeholders set save_status and save_count together, so the status and the
        // count written by updateSaveStatus change in one statement.
        final String _query = "UPDATE topic_post_table SET save_status = ?, save_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE topic_post_table SET like_status = ?,like_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFollowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause filters on userID rather than on the post id, which is what makes a
        // follow change reach all posts by the same author.
        final String _query = "UPDATE topic_post_table SET followStatus = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE topic_post_table SET comment_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCommentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE topic_post_table SET comment_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both the profile string and its id for all posts of one author, keeping the two
        // columns in step.
        final String _query = "UPDATE topic_post_table SET user_profile = ?, user_profile_id = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE topic_post_table SET user_displayName = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShareCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Column order here is share_count then share_status; callers of updateShareCount must
        // pass the count first and the status second.
        final String _query = "UPDATE topic_post_table SET share_count = ?, share_status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(TopicPost post) {
    // Room asserts here that no suspending transaction is running before this blocking write
    // begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row; with OR REPLACE a conflict
      // does not produce -1 because the old row is removed first.
      long _result = __insertionAdapterOfTopicPost.insertAndReturnId(post);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction; if setTransactionSuccessful was not reached because the
      // insert threw, ending it rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<TopicPost> topicPosts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All posts are inserted inside one transaction, so a failure on any element rolls back the
      // whole list; the returned array holds one row id per list element, in list order.
      long[] _result = __insertionAdapterOfTopicPost.insertAndReturnIdsArray(topicPosts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TopicPost post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound DELETE for this one post; a post with no matching row simply deletes
      // nothing.
      __deletionAdapterOfTopicPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<TopicPost> topicPosts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every post in the list is deleted inside the same transaction, so either all matching rows
      // go or, on an exception, none do.
      __deletionAdapterOfTopicPost.handleMultiple(topicPosts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TopicPost post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the full-row UPDATE; any exception from an aborted update skips
      // setTransactionSuccessful, so the transaction is rolled back.
      __updateAdapterOfTopicPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByID(long topicPostId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and released only in the
    // finally block after the transaction ends, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, topicPostId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which becomes the method's result,
      // for example 1 when the id existed and 0 when it did not.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returning the statement to its holder lets the next deleteByID call reuse it; skipping
      // this would force a new compile on each call.
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  @Override
  public int deleteByUserID(long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The count can exceed 1 here, since one author may have several stored posts; for example
      // three posts by the same user return 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserID.release(_stmt);
    }
  }

  @Override
  public int deleteByTopicID(long topicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTopicID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, topicId);
    __db.beginTransaction();
    try {
      // Returns how many posts of the topic were removed; 0 means the topic had no stored posts.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTopicID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded because this overload of deleteAll returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int updatePost(String title, String content, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePost.acquire();
    int _argIndex = 1;
    // A null title or content is bound as NULL, so passing null clears that column rather than
    // leaving it unchanged.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns 1 when the post exists and 0 when no row has that id, letting callers detect a
      // missing post.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePost.release(_stmt);
    }
  }

  @Override
  public int updateSaveStatus(int status, long count, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveStatus.acquire();
    int _argIndex = 1;
    // status is an int widened to long for binding; count and id are bound as given, in the SET
    // order save_status, save_count, then the WHERE id.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveStatus.release(_stmt);
    }
  }

  @Override
  public int updateLike(long status, long count, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL: like_status first, like_count second, the post id third;
    // swapping the first two arguments would write the count into the status column.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLike.release(_stmt);
    }
  }

  @Override
  public int changeFollowStatus(int status, long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFollowStatus.acquire();
    int _argIndex = 1;
    // status goes to followStatus and userId to the WHERE clause; the result is the number of
    // posts by that user that were updated.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeFollowStatus.release(_stmt);
    }
  }

  @Override
  public void updateCommentCount(int status, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentCount.acquire();
    int _argIndex = 1;
    // The value passed as status is written to comment_count for the post with the given id; no
    // row count is returned.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentCount.release(_stmt);
    }
  }

  @Override
  public int changeCommentStatus(int status, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCommentStatus.acquire();
    int _argIndex = 1;
    // Sets comment_status for one post and returns 1 if it existed, 0 otherwise.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeCommentStatus.release(_stmt);
    }
  }

  @Override
  public void updateUserProfile(String profile, long profileId, long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProfile.acquire();
    int _argIndex = 1;
    // A null profile stores NULL in user_profile while user_profile_id still receives profileId,
    // so the two columns can disagree after such a call.
    if (profile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profile);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserProfile.release(_stmt);
    }
  }

  @Override
  public void updateUserName(String displayName, long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    int _argIndex = 1;
    // A null displayName clears user_displayName on every post by the user; the number of updated
    // rows is not reported.
    if (displayName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, displayName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  @Override
  public int getShareCountByPost(long id) {
    // Reads a single column of one post; unlike the LiveData reads, this runs immediately on the
    // calling thread and is not observed.
    final String _sql = "SELECT share_count FROM topic_post_table WHERE id = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // No transaction is opened for this single-row read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // When no row has this id the method returns 0, which callers cannot tell apart from a post
      // whose share count is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if reading
      // the value throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateShareCount(long count, int status, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareCount.acquire();
    int _argIndex = 1;
    // count fills share_count and status fills share_status, matching the SQL's SET order; the int
    // status is widened to long for binding.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShareCount.release(_stmt);
    }
  }

  @Override
  public LiveData<TopicPostOffline> getPostByID(long topicPostId) {
    // The query object built here is bound once and reused for every recomputation of the
    // LiveData, so it must not be released when this method returns.
    final String _sql = "SELECT * FROM topic_post_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topicPostId);
    // The LiveData observes five tables, so a change to attachments, tags, categories, parent
    // posts or the post table itself reruns call; the true argument makes Room treat the callable
    // as running in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","topic_post_table"}, true, new Callable<TopicPostOffline>() {
      @Override
      public TopicPostOffline call() throws Exception {
        // Reading the post and its four related tables inside one transaction keeps them
        // consistent with each other for this emission.
        __db.beginTransaction();
        try {
          // Looks up every column index by name once, so the mapping below does not depend on the
          // column order returned by SELECT *.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
            final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
            final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "like_status");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "share_status");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfSaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "save_status");
            final int _cursorIndexOfSaveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "save_count");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // Four maps keyed by post id; each starts with an empty list per id so the loaders
            // know which ids to fetch and where to put the rows they find.
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachments = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategories = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParents = new LongSparseArray<ArrayList<ParentPost>>();
            // First pass over the cursor only registers ids; a row with a NULL id gets no entry
            // and later receives empty lists. Repeated ids reuse the same list, so each id is
            // fetched once.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey_1, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
                if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<PostCategory>();
                  _collectionCategories.put(_tmpKey_2, _tmpCategoriesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParents.get(_tmpKey_3);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParents.put(_tmpKey_3, _tmpParentsCollection);
                }
              }
            }
            // Rewinds the cursor to before the first row so it can be read again after the loaders
            // run their own queries.
            _cursor.moveToPosition(-1);
            // Each loader runs one IN query per batch of ids and appends matching related rows to
            // the lists registered above, for example attachments whose parent equals the post's
            // id.
            loadAttachments(_collectionAttachments);
            loadPostTags(_collectionTags);
            loadPostCategories(_collectionCategories);
            loadParentPosts(_collectionParents);
            final TopicPostOffline _result;
            // Only the first row is used; when no post has this id, moveToFirst fails and the
            // LiveData emits null.
            if(_cursor.moveToFirst()) {
              final TopicPost _tmpPost;
              // The post object is null only if every one of the twenty-eight columns is NULL; a
              // row with any non-null column is mapped field by field.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpPost = new TopicPost();
                _tmpPost.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpPost.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpPost.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpPost.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpPost.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpPost.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpPost.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpPost.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpPost.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpPost.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpPost.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpPost.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpPost.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpPost.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpPost.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpPost.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpPost.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpPost.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpPost.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpPost.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpPost.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpPost.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpPost.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpPost.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpPost.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setTopic_id(_cursor.getLong(_cursorIndexOfTopicId));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }  else  {
                _tmpPost = null;
              }
              // Looks up the list the loaders filled for this id; if the id is NULL or absent from
              // the map, an empty list is used so the bundle never holds a null attachment list.
              ArrayList<Attachments> _tmpAttachmentsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_4);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_5);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_6);
              }
              if (_tmpCategoriesCollection_1 == null) {
                _tmpCategoriesCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParents.get(_tmpKey_7);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              // Bundles the post, which may be null, with its four lists; every list is non-null
              // at this point.
              _result = new TopicPostOffline();
              _result.setPost(_tmpPost);
              _result.setAttachments(_tmpAttachmentsCollection_1);
              _result.setTags(_tmpTagsCollection_1);
              _result.setCategories(_tmpCategoriesCollection_1);
              _result.setParents(_tmpParentsCollection_1);
            } else {
              _result = null;
            }
            // The read transaction is marked successful only after mapping completes, so an
            // exception while reading skips this and the transaction ends without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Releases the shared query object only when the callable itself is finalized, since every
        // rerun of call binds nothing new and reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TopicPostOffline>> getPostsByTopicId(long topicId) {
    // Returns all stored posts of one topic, highest id first.
    final String _sql = "SELECT * FROM topic_post_table WHERE topic_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topicId);
    // Same five observed tables as getPostByID, so any change to related data for these posts
    // causes the whole list to be rebuilt.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","topic_post_table"}, true, new Callable<List<TopicPostOffline>>() {
      @Override
      public List<TopicPostOffline> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
            final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
            final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "like_status");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "share_status");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfSaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "save_status");
            final int _cursorIndexOfSaveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "save_count");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachments = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategories = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParents = new LongSparseArray<ArrayList<ParentPost>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey_1, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
                if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<PostCategory>();
                  _collectionCategories.put(_tmpKey_2, _tmpCategoriesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParents.get(_tmpKey_3);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParents.put(_tmpKey_3, _tmpParentsCollection);
                }
              }
            }
            // Without this rewind the second while loop below would start after the last row and
            // produce an empty list.
            _cursor.moveToPosition(-1);
            loadAttachments(_collectionAttachments);
            loadPostTags(_collectionTags);
            loadPostCategories(_collectionCategories);
            loadParentPosts(_collectionParents);
            // The list is presized to the cursor's row count; one TopicPostOffline is added per
            // row, including rows whose post maps to null.
            final List<TopicPostOffline> _result = new ArrayList<TopicPostOffline>(_cursor.getCount());
            // Second pass builds one bundle per row in cursor order, which preserves the ORDER BY
            // id DESC ordering.
            while(_cursor.moveToNext()) {
              final TopicPostOffline _item;
              final TopicPost _tmpPost;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpPost = new TopicPost();
                _tmpPost.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpPost.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpPost.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpPost.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpPost.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpPost.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpPost.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpPost.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpPost.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpPost.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpPost.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpPost.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpPost.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpPost.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpPost.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpPost.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpPost.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpPost.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpPost.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpPost.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpPost.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpPost.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpPost.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpPost.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpPost.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setTopic_id(_cursor.getLong(_cursorIndexOfTopicId));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }  else  {
                _tmpPost = null;
              }
              ArrayList<Attachments> _tmpAttachmentsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_4);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_5);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_6);
              }
              if (_tmpCategoriesCollection_1 == null) {
                _tmpCategoriesCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParents.get(_tmpKey_7);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              _item = new TopicPostOffline();
              _item.setPost(_tmpPost);
              _item.setAttachments(_tmpAttachmentsCollection_1);
              _item.setTags(_tmpTagsCollection_1);
              _item.setCategories(_tmpCategoriesCollection_1);
              _item.setParents(_tmpParentsCollection_1);
              // Each bundle reuses the shared per-id lists, so two rows with the same id would
              // share the same list objects.
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TopicPostOffline>> getAllPostsByType(String postType) {
    // Returns every stored post of the given post_type, highest id first, as an observed list.
    final String _sql = "SELECT * FROM topic_post_table WHERE post_type = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null postType binds NULL, and in SQL post_type = NULL is never true, so the list is then
    // always empty.
    if (postType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","topic_post_table"}, true, new Callable<List<TopicPostOffline>>() {
      @Override
      public List<TopicPostOffline> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
            final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
            final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "like_status");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "share_status");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfSaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "save_status");
            final int _cursorIndexOfSaveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "save_count");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachments = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategories = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParents = new LongSparseArray<ArrayList<ParentPost>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey_1, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_2);
                if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<PostCategory>();
                  _collectionCategories.put(_tmpKey_2, _tmpCategoriesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParents.get(_tmpKey_3);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParents.put(_tmpKey_3, _tmpParentsCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            loadAttachments(_collectionAttachments);
            loadPostTags(_collectionTags);
            loadPostCategories(_collectionCategories);
            loadParentPosts(_collectionParents);
            final List<TopicPostOffline> _result = new ArrayList<TopicPostOffline>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TopicPostOffline _item;
              final TopicPost _tmpPost;
              // Same mapping rule as above: only a row with every column NULL yields a null post
              // inside its bundle.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfTopicId) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpPost = new TopicPost();
                _tmpPost.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpPost.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpPost.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpPost.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpPost.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpPost.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpPost.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpPost.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpPost.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpPost.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpPost.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpPost.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpPost.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpPost.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpPost.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpPost.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpPost.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpPost.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpPost.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpPost.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpPost.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpPost.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpPost.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpPost.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpPost.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setTopic_id(_cursor.getLong(_cursorIndexOfTopicId));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }  else  {
                _tmpPost = null;
              }
              ArrayList<Attachments> _tmpAttachmentsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_4);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_5);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_6);
              }
              if (_tmpCategoriesCollection_1 == null) {
                _tmpCategoriesCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 =  null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParents.get(_tmpKey_7);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              _item = new TopicPostOffline();
              _item.setPost(_tmpPost);
              _item.setAttachments(_tmpAttachmentsCollection_1);
              _item.setTags(_tmpTagsCollection_1);
              _item.setCategories(_tmpCategoriesCollection_1);
              _item.setParents(_tmpParentsCollection_1);
              // Results keep the query's order, so the list goes from the highest id downward.
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fills each list in the map with the attachment rows whose parent column equals the list's key;
  // the lists are mutated in place and nothing is returned, so callers read the results through
  // the same map.
  private void loadAttachments(
      final LongSparseArray<ArrayList<Attachments>> _map) {
    // An empty map means no post ids were collected, so no query is run and no list changes.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The batch map holds the same list objects as the outer map, so filling a batch also fills
      // the caller's lists.
      LongSparseArray<ArrayList<Attachments>> _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch is loaded recursively, where its size no longer exceeds the limit; for
        // example with a limit of 999, 2100 keys are loaded as 999, 999 and then 102.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAttachments(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial batch; if the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        loadAttachments(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key, built next, so a batch of three ids produces IN
    // (?,?,?).
    _stringBuilder.append("SELECT `id`,`user_id`,`status`,`type`,`url`,`slug`,`title`,`description`,`parent`,`mime_type` FROM `attachment_table` WHERE `parent` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no fixed arguments, so the count equals the number of keys in this
    // batch.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's own order, starting at placeholder 1; the order does not affect the
    // result since rows are matched by key afterwards.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Uses the non-throwing lookup for the key column; if parent is missing from the result, the
      // loader returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      while(_cursor.moveToNext()) {
        // Rows with a NULL parent or a parent not in this batch are skipped, so each attachment
        // lands only in the list of the post it points to.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Attachments> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Attachments _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final long _tmpParent;
            _tmpParent = _cursor.getLong(_cursorIndexOfParent);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            _item_1 = new Attachments();
            _item_1.setId(_tmpId);
            _item_1.setUser_id(_tmpUser_id);
            _item_1.setStatus(_tmpStatus);
            _item_1.setType(_tmpType);
            _item_1.setUrl(_tmpUrl);
            _item_1.setSlug(_tmpSlug);
            _item_1.setTitle(_tmpTitle);
            _item_1.setDescription(_tmpDescription);
            _item_1.setParent(_tmpParent);
            _item_1.setMime_type(_tmpMimeType);
            // Attachments are appended in cursor order, so a list keeps whatever order the query
            // returned for that post.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and filling scheme as loadAttachments, but reads posttag_table and groups rows
  // by postID.
  private void loadPostTags(
      final LongSparseArray<ArrayList<PostTag>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PostTag>> _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadPostTags(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPostTags(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Tag rows are selected by postID, so a tag belongs to a post when its postID equals the
    // post's id.
    _stringBuilder.append("SELECT `id`,`postID`,`tagID`,`tag_slug`,`tag_title`,`tag_description` FROM `posttag_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If postID is absent from the result, the method returns early and the tag lists stay
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID");
      final int _cursorIndexOfTagSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_slug");
      final int _cursorIndexOfTagTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title");
      final int _cursorIndexOfTagDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_description");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PostTag> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PostTag _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPostID;
            _tmpPostID = _cursor.getLong(_cursorIndexOfPostID);
            final long _tmpTagID;
            _tmpTagID = _cursor.getLong(_cursorIndexOfTagID);
            final String _tmpTag_slug;
            _tmpTag_slug = _cursor.getString(_cursorIndexOfTagSlug);
            final String _tmpTag_title;
            _tmpTag_title = _cursor.getString(_cursorIndexOfTagTitle);
            final String _tmpTag_description;
            _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
            _item_1 = new PostTag();
            // PostTag fields are assigned directly rather than through setters; each tag row
            // becomes one entry in its post's list.
            _item_1.id = _tmpId;
            _item_1.postID = _tmpPostID;
            _item_1.tagID = _tmpTagID;
            _item_1.tag_slug = _tmpTag_slug;
            _item_1.tag_title = _tmpTag_title;
            _item_1.tag_description = _tmpTag_description;
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and filling scheme, reading postcategory_table and grouping rows by postID.
  private void loadPostCategories(
      final LongSparseArray<ArrayList<PostCategory>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PostCategory>> _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadPostCategories(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadPostCategories(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects seven category columns for every key in the batch; post_count here belongs to the
    // category row, not to the topic post.
    _stringBuilder.append("SELECT `id`,`postID`,`categoryID`,`category_slug`,`category_title`,`category_description`,`post_count` FROM `postcategory_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "category_slug");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
      final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "category_description");
      // The post_count column feeds the field also named post_count on PostCategory.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "post_count");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PostCategory> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PostCategory _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPostID;
            _tmpPostID = _cursor.getLong(_cursorIndexOfPostID);
            final long _tmpCategoryID;
            _tmpCategoryID = _cursor.getLong(_cursorIndexOfCategoryID);
            final String _tmpCategory_slug;
            _tmpCategory_slug = _cursor.getString(_cursorIndexOfCategorySlug);
            final String _tmpCategory_title;
            _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            final String _tmpCategory_description;
            _tmpCategory_description = _cursor.getString(_cursorIndexOfCategoryDescription);
            final long _tmpPost_count;
            _tmpPost_count = _cursor.getLong(_cursorIndexOfCount);
            _item_1 = new PostCategory();
            _item_1.id = _tmpId;
            _item_1.postID = _tmpPostID;
            _item_1.categoryID = _tmpCategoryID;
            _item_1.category_slug = _tmpCategory_slug;
            _item_1.category_title = _tmpCategory_title;
            _item_1.category_description = _tmpCategory_description;
            // A post with several category rows gets all of them appended to its list.
            _item_1.post_count = _tmpPost_count;
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and filling scheme, reading the parentpost table; its rows are matched by
  // shareId rather than by id.
  private void loadParentPosts(
      final LongSparseArray<ArrayList<ParentPost>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in batches that fit the bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ParentPost>> _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadParentPosts(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadParentPosts(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matching on shareId means a parent row is attached to the post whose id equals that shareId,
    // while the parent's own id column is kept as a separate field.
    _stringBuilder.append("SELECT `autoId`,`id`,`shareId`,`post_title`,`post_content`,`user_id`,`username`,`user_displayName`,`user_profile`,`created_date`,`created_time`,`photo_path`,`photo_id`,`profile_photo_id` FROM `parentpost` WHERE `shareId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If shareId is missing from the result, no parent rows can be keyed, so the method returns
      // and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shareId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
      final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
      final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ParentPost> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ParentPost _item_1;
            final long _tmpAutoId;
            // autoId, id and shareId are all copied, so a caller can tell the row's own key, the
            // parent's id and the post it was linked to.
            _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpShareId;
            _tmpShareId = _cursor.getLong(_cursorIndexOfShareId);
            final String _tmpPost_title;
            _tmpPost_title = _cursor.getString(_cursorIndexOfPostTitle);
            final String _tmpPost_content;
            _tmpPost_content = _cursor.getString(_cursorIndexOfPostContent);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpUser_displayName;
            _tmpUser_displayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            final String _tmpUser_profile;
            _tmpUser_profile = _cursor.getString(_cursorIndexOfUserProfile);
            final String _tmpCreated_date;
            _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
            final String _tmpCreated_time;
            _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
            final String _tmpPhoto_path;
            _tmpPhoto_path = _cursor.getString(_cursorIndexOfPhotoPath);
            final long _tmpPhoto_id;
            _tmpPhoto_id = _cursor.getLong(_cursorIndexOfPhotoId);
            final long _tmpProfile_photo_id;
            _tmpProfile_photo_id = _cursor.getLong(_cursorIndexOfProfilePhotoId);
            _item_1 = new ParentPost();
            _item_1.setAutoId(_tmpAutoId);
            _item_1.setId(_tmpId);
            _item_1.setShareId(_tmpShareId);
            _item_1.setPost_title(_tmpPost_title);
            _item_1.setPost_content(_tmpPost_content);
            _item_1.setUser_id(_tmpUser_id);
            _item_1.setUsername(_tmpUsername);
            _item_1.setUser_displayName(_tmpUser_displayName);
            _item_1.setUser_profile(_tmpUser_profile);
            _item_1.setCreated_date(_tmpCreated_date);
            _item_1.setCreated_time(_tmpCreated_time);
            _item_1.setPhoto_path(_tmpPhoto_path);
            _item_1.setPhoto_id(_tmpPhoto_id);
            _item_1.setProfile_photo_id(_tmpProfile_photo_id);
            // Each parent row joins the list of the post it points to; a post with no matching
            // rows keeps its empty list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
