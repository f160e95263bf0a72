/*
 * Stores and reads liked posts in the liked_post_table of a Room database, for the LikedPostDao
 * interface. Writes run in their own transaction and go through either entity adapters (insert,
 * delete, update of whole LikedPost rows) or SQL statements kept in SharedSQLiteStatement fields
 * (column updates and deletes). Reads return LiveData that reruns its query when liked_post_table
 * or any of four related tables changes. Each read takes two passes: it collects the post ids from
 * the main cursor, fills attachments, tags, categories and parent posts from the related tables
 * keyed by those ids, then combines each row with its lists into a LikedPostOffline.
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

import com.alvivan.kan.general.entity.likepost.LikedPost;
import com.alvivan.kan.general.entity.likepost.LikedPostOffline;
import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public write method follows the same order: assertNotSuspendingTransaction,
 * beginTransaction, execute, setTransactionSuccessful, then endTransaction in a finally block. If
 * execution throws, setTransactionSuccessful is never reached, so endTransaction rolls the change
 * back. Methods that use a shared statement also release it in the same finally block, after the
 * transaction ends, so the statement can be reused on the next call even after a failure. Every
 * adapter and statement is bound to the one database passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LikedPostDao_Impl implements LikedPostDao {
  // Single database handle used for transactions, queries, the invalidation tracker that drives
  // the LiveData reads, and as the owner of every adapter and shared statement below.
  public final RoomDatabase __db;

  // Writes a whole LikedPost with INSERT OR REPLACE, so inserting an id that already exists
  // replaces the stored row instead of failing.
  public final EntityInsertionAdapter<LikedPost> __insertionAdapterOfLikedPost;

  // Deletes by the entity's id alone; no other field of the passed LikedPost affects which row
  // goes.
  public final EntityDeletionOrUpdateAdapter<LikedPost> __deletionAdapterOfLikedPost;

  // Rewrites all 28 columns of the row whose id matches the entity's id, with OR ABORT conflict
  // handling, so a constraint conflict aborts the statement rather than replacing rows.
  public final EntityDeletionOrUpdateAdapter<LikedPost> __updateAdapterOfLikedPost;

  // Deletes all rows whose likedPersonId matches the bound value. Like the other
  // SharedSQLiteStatement fields, it must be taken with acquire and given back with release after
  // each use.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByLikedUserID;

  // Changes only post_title and post_content of one row chosen by id.
  public final SharedSQLiteStatement __preparedStmtOfUpdatePost;

  // Sets save_status and save_count together for one row chosen by id, so the two values change in
  // the same statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveStatus;

  // Sets like_status and like_count together for one row chosen by id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  // Sets followStatus for every row with the given userID, not for a single post.
  public final SharedSQLiteStatement __preparedStmtOfChangeFollowStatus;

  // Overwrites comment_count of one row chosen by id with an absolute value; it does not add to
  // the stored count.
  public final SharedSQLiteStatement __preparedStmtOfUpdateCommentCount;

  // Sets comment_status of one row chosen by id.
  public final SharedSQLiteStatement __preparedStmtOfChangeCommentStatus;

  // Sets user_profile and user_profile_id for every row with the given userID.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserProfile;

  // Sets user_displayName for every row with the given userID.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  // Deletes the single row whose id matches the bound value.
  public final SharedSQLiteStatement __preparedStmtOfDeleteLikedPostById;

  // Deletes every row in liked_post_table; it has no parameters to bind.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Sets the username column for every row with the given userID; user_displayName is changed by a
  // different statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserIdentityName;

  // Only builds the adapter and statement objects and records their SQL. Nothing is executed
  // against the database here; each statement runs later when a DAO method acquires or uses it.
  public LikedPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding for this adapter is positional: placeholder N receives the N-th column listed in
    // createQuery, so adding, removing or reordering a column means changing both the SQL and
    // every bind index after it.
    this.__insertionAdapterOfLikedPost = new EntityInsertionAdapter<LikedPost>(__db) {
      @Override
      public String createQuery() {
        // Lists 28 columns and 28 placeholders; the id is part of the insert, so the caller's id
        // is stored rather than one assigned by the database.
        return "INSERT OR REPLACE INTO `liked_post_table`(`id`,`userID`,`username`,`user_displayName`,`user_profile`,`user_profile_id`,`followStatus`,`post_date`,`post_time`,`post_title`,`post_content`,`post_status`,`comment_status`,`comment_count`,`like_status`,`like_count`,`share_status`,`share_count`,`save_status`,`save_count`,`modified_date`,`modified_time`,`parent_id`,`guid`,`post_type`,`likedPersonId`,`deepLink`,`verify_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedPost value) {
        // Nullable String getters go through bindNull when they return null, because bindString on
        // an Android SQLite statement does not accept null. Numeric getters are bound with
        // bindLong directly, and int values are widened to long. For example a post with no title
        // binds NULL at index 10 and stores SQL NULL in post_title.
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
        // user_profile_id and followStatus are numbers, so they are bound without a null check;
        // the two indexes sit between the string profile at 5 and post_date at 8.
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
        // Indexes 12 through 20 are the status and count columns in the order post_status,
        // comment_status, comment_count, like_status, like_count, share_status, share_count,
        // save_status, save_count.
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
        // parent_id lands at 23, between the modified_time string at 22 and guid at 24.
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
        // likedPersonId at 26 is the value deleteByLikedUserID and getLikedPostsByUser later match
        // on.
        stmt.bindLong(26, value.getLikedPersonId());
        if (value.getDeepLink() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeepLink());
        }
        // verify_status is the last column, index 28, which matches the 28th placeholder in the
        // INSERT.
        stmt.bindLong(28, value.getVerify_status());
      }
    };
    this.__deletionAdapterOfLikedPost = new EntityDeletionOrUpdateAdapter<LikedPost>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is needed, so bind uses a single placeholder.
        return "DELETE FROM `liked_post_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedPost value) {
        // A LikedPost whose id matches no row deletes nothing; the adapter does not fail in that
        // case.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLikedPost = new EntityDeletionOrUpdateAdapter<LikedPost>(__db) {
      @Override
      public String createQuery() {
        // Has 29 placeholders: 28 for the SET list and one for WHERE. The id appears in both, so
        // the statement keeps the row's key while rewriting it.
        return "UPDATE OR ABORT `liked_post_table` SET `id` = ?,`userID` = ?,`username` = ?,`user_displayName` = ?,`user_profile` = ?,`user_profile_id` = ?,`followStatus` = ?,`post_date` = ?,`post_time` = ?,`post_title` = ?,`post_content` = ?,`post_status` = ?,`comment_status` = ?,`comment_count` = ?,`like_status` = ?,`like_count` = ?,`share_status` = ?,`share_count` = ?,`save_status` = ?,`save_count` = ?,`modified_date` = ?,`modified_time` = ?,`parent_id` = ?,`guid` = ?,`post_type` = ?,`likedPersonId` = ?,`deepLink` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedPost value) {
        // Indexes 1 to 28 mirror the insertion adapter's binding exactly; only index 29 is extra.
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
        stmt.bindLong(26, value.getLikedPersonId());
        if (value.getDeepLink() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeepLink());
        }
        stmt.bindLong(28, value.getVerify_status());
        // Binds the same id to the WHERE placeholder. With a post of id 42, both index 1 and index
        // 29 receive 42, so the row with id 42 is overwritten in place; if no row has id 42, the
        // update touches nothing.
        stmt.bindLong(29, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByLikedUserID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on likedPersonId, so a single call can remove many posts, namely all those
        // stored for one liking person.
        final String _query = "Delete from liked_post_table where likedPersonId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Title is placeholder 1, content 2, id 3; updatePost binds them in that order.
        final String _query = "UPDATE liked_post_table SET post_title = ?,post_content = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is save_status, save_count, then id.
        final String _query = "UPDATE liked_post_table SET save_status = ?, save_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is like_status, like_count, then id.
        final String _query = "UPDATE liked_post_table SET like_status = ?,like_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFollowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on userID, the post author's user column, so every stored post by that user gets
        // the same followStatus.
        final String _query = "UPDATE liked_post_table SET followStatus = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value replaces the stored comment_count outright.
        final String _query = "UPDATE liked_post_table SET comment_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCommentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status is placeholder 1, id placeholder 2.
        final String _query = "UPDATE liked_post_table SET comment_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates the two profile columns of every row for one userID in a single statement.
        final String _query = "UPDATE liked_post_table SET user_profile = ?, user_profile_id =? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only user_displayName changes; username is left as it is.
        final String _query = "UPDATE liked_post_table SET user_displayName = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLikedPostById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on the primary key id, so at most one row is removed.
        final String _query = "Delete from liked_post_table where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties liked_post_table. Rows in the attachment, tag,
        // category and parent post tables are not touched by this statement.
        final String _query = "Delete from liked_post_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserIdentityName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the username column, keyed by userID like the other per-user updates.
        final String _query = "UPDATE liked_post_table SET username = ? WHERE userID = ?";
        return _query;
      }
    };
  }

  // Returns the row id the insert reports. Because the insert is INSERT OR REPLACE, an existing
  // row with the same id is replaced instead of raising a conflict.
  @Override
  public long insert(final LikedPost likedPost) {
    // Room check that this blocking call is not made from inside a suspending transaction on the
    // same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLikedPost.insertAndReturnId(likedPost);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<LikedPost> likedPostList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLikedPost.insertAndReturnIdsArray(likedPostList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LikedPost likedPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLikedPost.handle(likedPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<LikedPost> mData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLikedPost.handleMultiple(mData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LikedPost likedPost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLikedPost.handle(likedPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByLikedUserID(final long likedUserId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins; acquire hands out the shared statement,
    // which must be returned by release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLikedUserID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likedUserId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLikedUserID.release(_stmt);
    }
  }

  @Override
  public int updatePost(final String post_title, final String post_content, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePost.acquire();
    int _argIndex = 1;
    if (post_title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, post_title);
    }
    _argIndex = 2;
    if (post_content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, post_content);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePost.release(_stmt);
    }
  }

  @Override
  public int updateSaveStatus(final int save_status, final long save_count, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, save_status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, save_count);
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
  public int updateLike(final long like_status, final long like_count, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, like_status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, like_count);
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
  public int changeFollowStatus(final int follow_status, final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFollowStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, follow_status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userID);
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
  public void updateCommentCount(final int comment_count, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, comment_count);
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
  public int changeCommentStatus(final int status, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCommentStatus.acquire();
    int _argIndex = 1;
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
  public void updateUserProfile(final String user_profile, final long user_profile_id,
      final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProfile.acquire();
    int _argIndex = 1;
    if (user_profile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_profile);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, user_profile_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userID);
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
  public void updateUserName(final String user_displayName, final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    int _argIndex = 1;
    if (user_displayName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_displayName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userID);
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
  public LiveData<List<LikedPostOffline>> getAllLIkedPosts() {
    final String _sql = "SELECT * FROM liked_post_table ORDER BY id DESC";
    // The query has no arguments. The same RoomSQLiteQuery object is reused by every rerun of the
    // LiveData and is only returned to its pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","liked_post_table"}, true, new Callable<List<LikedPostOffline>>() {
      @Override
      public List<LikedPostOffline> call() throws Exception {
        // The main select and the four relation selects run in one transaction, so the posts and
        // their related rows are read from one consistent state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Column indexes are looked up by name once per run. getColumnIndexOrThrow fails if a
            // column is missing, so a schema that drops one of these columns makes every read
            // throw.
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
            final int _cursorIndexOfLikedPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPersonId");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // One map per relation, keyed by post id. Each list stored here is the object that
            // ends up on the matching LikedPostOffline, so filling a list later also fills the
            // result.
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachmentTable = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionPostTagTable = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionPostCategoryTable = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParentPostAsParentPost = new LongSparseArray<ArrayList<ParentPost>>();
            // First pass: creates an empty list in every map for each non-null id. A row with a
            // NULL id gets no entry, and a repeated id reuses the list made for its first row.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentTableCollection = _collectionAttachmentTable.get(_tmpKey);
                if (_tmpAttachmentTableCollection == null) {
                  _tmpAttachmentTableCollection = new ArrayList<Attachments>();
                  _collectionAttachmentTable.put(_tmpKey, _tmpAttachmentTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpPostTagTableCollection = _collectionPostTagTable.get(_tmpKey);
                if (_tmpPostTagTableCollection == null) {
                  _tmpPostTagTableCollection = new ArrayList<PostTag>();
                  _collectionPostTagTable.put(_tmpKey, _tmpPostTagTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpPostCategoryTableCollection = _collectionPostCategoryTable.get(_tmpKey);
                if (_tmpPostCategoryTableCollection == null) {
                  _tmpPostCategoryTableCollection = new ArrayList<PostCategory>();
                  _collectionPostCategoryTable.put(_tmpKey, _tmpPostCategoryTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentPostCollection = _collectionParentPostAsParentPost.get(_tmpKey);
                if (_tmpParentPostCollection == null) {
                  _tmpParentPostCollection = new ArrayList<ParentPost>();
                  _collectionParentPostAsParentPost.put(_tmpKey, _tmpParentPostCollection);
                }
              }
            }
            // Rewinds the cursor to before the first row so the second while loop starts again at
            // row 0.
            _cursor.moveToPosition(-1);
            // Runs one query per relation, each reading only the rows whose key is among the
            // collected ids. Attachments match on parent, tags and categories on postID, and
            // parent posts on shareId.
            __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_collectionAttachmentTable);
            __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_collectionPostTagTable);
            __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_collectionPostCategoryTable);
            __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_collectionParentPostAsParentPost);
            // Sizes the list to the row count, since each cursor row yields exactly one item.
            final List<LikedPostOffline> _result = new ArrayList<LikedPostOffline>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LikedPostOffline _item;
              final LikedPost _tmpPost;
              // The post object is null only when all 28 columns are NULL. If any single column
              // has a value, a LikedPost is built and every field is copied, including fields
              // whose column is NULL.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfLikedPersonId) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpPost = null;
              } else {
                _tmpPost = new LikedPost();
                // Each setter receives the column read with the getter matching its field type:
                // getLong for ids and counts, getInt for status flags, getString for text.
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
                _tmpPost.setLikedPersonId(_cursor.getLong(_cursorIndexOfLikedPersonId));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }
              // Looks up the list filled by the relation query. When the id is NULL or has no map
              // entry, an empty list is used, so the item's collections are never null.
              ArrayList<Attachments> _tmpAttachmentsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection = _collectionAttachmentTable.get(_tmpKey_1);
              }
              if (_tmpAttachmentsCollection == null) {
                _tmpAttachmentsCollection = new ArrayList<Attachments>();
              }
              // Same lookup for tags, with the same empty-list fallback.
              ArrayList<PostTag> _tmpTagsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection = _collectionPostTagTable.get(_tmpKey_2);
              }
              if (_tmpTagsCollection == null) {
                _tmpTagsCollection = new ArrayList<PostTag>();
              }
              // Same lookup for categories.
              ArrayList<PostCategory> _tmpCategoriesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection = _collectionPostCategoryTable.get(_tmpKey_3);
              }
              if (_tmpCategoriesCollection == null) {
                _tmpCategoriesCollection = new ArrayList<PostCategory>();
              }
              // Same lookup for parent posts, which were matched on shareId rather than postID.
              ArrayList<ParentPost> _tmpParentsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection = _collectionParentPostAsParentPost.get(_tmpKey_4);
              }
              if (_tmpParentsCollection == null) {
                _tmpParentsCollection = new ArrayList<ParentPost>();
              }
              // Combines the post, or null, with its four lists into one item.
              _item = new LikedPostOffline();
              _item.setPost(_tmpPost);
              _item.setAttachments(_tmpAttachmentsCollection);
              _item.setTags(_tmpTagsCollection);
              _item.setCategories(_tmpCategoriesCollection);
              _item.setParents(_tmpParentsCollection);
              _result.add(_item);
            }
            // The transaction only read data; marking it successful lets endTransaction commit
            // instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, even when mapping throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the query object to RoomSQLiteQuery's pool once the Callable is finalized. Until
      // then the LiveData keeps using the same bound query on each rerun.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LikedPostOffline> getLikedPostById(final long id) {
    final String _sql = "SELECT * FROM liked_post_table where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here. Every rerun of the LiveData uses this binding, so the observed id
    // cannot change for the life of the returned LiveData.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","liked_post_table"}, true, new Callable<LikedPostOffline>() {
      @Override
      public LikedPostOffline call() throws Exception {
        // Reads the main row and the four relations in one transaction, as in getAllLIkedPosts.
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
            final int _cursorIndexOfLikedPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPersonId");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // Same per-relation maps keyed by post id; with id as the primary key, each map holds
            // at most one entry.
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachmentTable = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionPostTagTable = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionPostCategoryTable = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParentPostAsParentPost = new LongSparseArray<ArrayList<ParentPost>>();
            // First pass registers an empty list per non-null id before the relation queries run.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentTableCollection = _collectionAttachmentTable.get(_tmpKey);
                if (_tmpAttachmentTableCollection == null) {
                  _tmpAttachmentTableCollection = new ArrayList<Attachments>();
                  _collectionAttachmentTable.put(_tmpKey, _tmpAttachmentTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpPostTagTableCollection = _collectionPostTagTable.get(_tmpKey);
                if (_tmpPostTagTableCollection == null) {
                  _tmpPostTagTableCollection = new ArrayList<PostTag>();
                  _collectionPostTagTable.put(_tmpKey, _tmpPostTagTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpPostCategoryTableCollection = _collectionPostCategoryTable.get(_tmpKey);
                if (_tmpPostCategoryTableCollection == null) {
                  _tmpPostCategoryTableCollection = new ArrayList<PostCategory>();
                  _collectionPostCategoryTable.put(_tmpKey, _tmpPostCategoryTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentPostCollection = _collectionParentPostAsParentPost.get(_tmpKey);
                if (_tmpParentPostCollection == null) {
                  _tmpParentPostCollection = new ArrayList<ParentPost>();
                  _collectionParentPostAsParentPost.put(_tmpKey, _tmpParentPostCollection);
                }
              }
            }
            // Rewinds the cursor so moveToFirst below can read the row again after the first pass.
            _cursor.moveToPosition(-1);
            // Fills the lists for this id from the attachment, tag, category and parent post
            // tables.
            __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_collectionAttachmentTable);
            __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_collectionPostTagTable);
            __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_collectionPostCategoryTable);
            __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_collectionParentPostAsParentPost);
            final LikedPostOffline _result;
            // Only the first row is used. An empty cursor makes the result null, which the
            // LiveData then emits.
            if(_cursor.moveToFirst()) {
              final LikedPost _tmpPost;
              // The post is null only when every column of the row is NULL; otherwise a LikedPost
              // is filled from all 28 columns.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfLikedPersonId) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpPost = null;
              } else {
                _tmpPost = new LikedPost();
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
                _tmpPost.setLikedPersonId(_cursor.getLong(_cursorIndexOfLikedPersonId));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }
              // Each relation list comes from its map, or is a new empty list if the id is NULL or
              // missing.
              ArrayList<Attachments> _tmpAttachmentsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection = _collectionAttachmentTable.get(_tmpKey_1);
              }
              if (_tmpAttachmentsCollection == null) {
                _tmpAttachmentsCollection = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection = _collectionPostTagTable.get(_tmpKey_2);
              }
              if (_tmpTagsCollection == null) {
                _tmpTagsCollection = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection = _collectionPostCategoryTable.get(_tmpKey_3);
              }
              if (_tmpCategoriesCollection == null) {
                _tmpCategoriesCollection = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection = _collectionParentPostAsParentPost.get(_tmpKey_4);
              }
              if (_tmpParentsCollection == null) {
                _tmpParentsCollection = new ArrayList<ParentPost>();
              }
              // The single result carries the post and its four lists.
              _result = new LikedPostOffline();
              _result.setPost(_tmpPost);
              _result.setAttachments(_tmpAttachmentsCollection);
              _result.setTags(_tmpTagsCollection);
              _result.setCategories(_tmpCategoriesCollection);
              _result.setParents(_tmpParentsCollection);
            } else {
              _result = null;
            }
            // Marks the read-only transaction successful so it commits on endTransaction.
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
        // Releases the single-argument query when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<LikedPostOffline>> getLikedPostsByUser(final long likePersonId) {
    final String _sql = "SELECT * FROM liked_post_table where likedPersonId =? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the person id once for all reruns of the LiveData.
    _statement.bindLong(_argIndex, likePersonId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","liked_post_table"}, true, new Callable<List<LikedPostOffline>>() {
      @Override
      public List<LikedPostOffline> call() throws Exception {
        // One transaction covers the main select and the relation lookups.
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
            final int _cursorIndexOfLikedPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "likedPersonId");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // Maps from post id to lists; they start empty and only receive ids seen in this
            // person's rows.
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachmentTable = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionPostTagTable = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionPostCategoryTable = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParentPostAsParentPost = new LongSparseArray<ArrayList<ParentPost>>();
            // Registers an empty list per non-null id in each of the four maps.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentTableCollection = _collectionAttachmentTable.get(_tmpKey);
                if (_tmpAttachmentTableCollection == null) {
                  _tmpAttachmentTableCollection = new ArrayList<Attachments>();
                  _collectionAttachmentTable.put(_tmpKey, _tmpAttachmentTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpPostTagTableCollection = _collectionPostTagTable.get(_tmpKey);
                if (_tmpPostTagTableCollection == null) {
                  _tmpPostTagTableCollection = new ArrayList<PostTag>();
                  _collectionPostTagTable.put(_tmpKey, _tmpPostTagTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpPostCategoryTableCollection = _collectionPostCategoryTable.get(_tmpKey);
                if (_tmpPostCategoryTableCollection == null) {
                  _tmpPostCategoryTableCollection = new ArrayList<PostCategory>();
                  _collectionPostCategoryTable.put(_tmpKey, _tmpPostCategoryTableCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentPostCollection = _collectionParentPostAsParentPost.get(_tmpKey);
                if (_tmpParentPostCollection == null) {
                  _tmpParentPostCollection = new ArrayList<ParentPost>();
                  _collectionParentPostAsParentPost.put(_tmpKey, _tmpParentPostCollection);
                }
              }
            }
            // Moves the cursor back before row 0 for the mapping pass.
            _cursor.moveToPosition(-1);
            // Relation queries are limited to the ids of this person's posts.
            __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_collectionAttachmentTable);
            __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_collectionPostTagTable);
            __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_collectionPostCategoryTable);
            __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_collectionParentPostAsParentPost);
            // One result item per cursor row, in the query's id DESC order.
            final List<LikedPostOffline> _result = new ArrayList<LikedPostOffline>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LikedPostOffline _item;
              final LikedPost _tmpPost;
              // A post is null only if all its columns are NULL.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfLikedPersonId) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpPost = null;
              } else {
                _tmpPost = new LikedPost();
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
                _tmpPost.setLikedPersonId(_cursor.getLong(_cursorIndexOfLikedPersonId));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }
              // Related lists come from the maps, with an empty list whenever the id is NULL or
              // unknown.
              ArrayList<Attachments> _tmpAttachmentsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection = _collectionAttachmentTable.get(_tmpKey_1);
              }
              if (_tmpAttachmentsCollection == null) {
                _tmpAttachmentsCollection = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection = _collectionPostTagTable.get(_tmpKey_2);
              }
              if (_tmpTagsCollection == null) {
                _tmpTagsCollection = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection = _collectionPostCategoryTable.get(_tmpKey_3);
              }
              if (_tmpCategoriesCollection == null) {
                _tmpCategoriesCollection = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection = _collectionParentPostAsParentPost.get(_tmpKey_4);
              }
              if (_tmpParentsCollection == null) {
                _tmpParentsCollection = new ArrayList<ParentPost>();
              }
              // Builds the item and adds it to the result in cursor order.
              _item = new LikedPostOffline();
              _item.setPost(_tmpPost);
              _item.setAttachments(_tmpAttachmentsCollection);
              _item.setTags(_tmpTagsCollection);
              _item.setCategories(_tmpCategoriesCollection);
              _item.setParents(_tmpParentsCollection);
              _result.add(_item);
            }
            // Commits the read-only transaction.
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
        // Returns the query to its pool when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteLikedPostById(final long likedPersonId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLikedPostById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likedPersonId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLikedPostById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateUserIdentityName(final String name, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserIdentityName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserIdentityName.release(_stmt);
    }
  }

  private void __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(
      final LongSparseArray<ArrayList<Attachments>> _map) {
    // With no keys there is nothing to look up, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except From table definition
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one statement's bind limit, so the keys are split into chunks of at most
      // MAX_BIND_PARAMETER_CNT and each chunk is passed back into this method. With the limit at
      // 999 and 2000 keys, this makes three calls with 999, 999 and 2 keys.
      LongSparseArray<ArrayList<Attachments>> _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so rows added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once, then a fresh map is started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk; it is skipped when the key count is an exact multiple
      // of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key, so the SQL text changes with the number of keys.
    _stringBuilder.append("SELECT `id`,`user_id`,`status`,`type`,`url`,`slug`,`title`,`description`,`parent`,`mime_type` FROM `attachment_table` WHERE `parent` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count; no other parameters appear in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's own key order, starting at index 1 to match the first placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is started here; when called from the LiveData reads, it runs inside the
    // transaction their Callable already opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 when the column is absent. In that case the method returns early
      // and every list stays as it was.
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      if (_cursorIndexOfParent == -1) {
        return;
      }
      // The remaining columns are required; a missing one throws instead of silently skipping the
      // relation.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfParent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
      while (_cursor.moveToNext()) {
        // Rows whose parent is NULL cannot be matched to a post and are skipped. Rows whose parent
        // is not a key of this map are skipped too.
        if (!_cursor.isNull(_cursorIndexOfParent)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfParent);
          final ArrayList<Attachments> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Attachments _item_1;
            // Each matching row becomes a new Attachments filled column by column.
            _item_1 = new Attachments();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId_1);
            _item_1.setId(_tmpId);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUser_id(_tmpUser_id);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item_1.setUrl(_tmpUrl);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            _item_1.setSlug(_tmpSlug);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item_1.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item_1.setDescription(_tmpDescription);
            final long _tmpParent;
            _tmpParent = _cursor.getLong(_cursorIndexOfParent_1);
            _item_1.setParent(_tmpParent);
            final String _tmpMime_type;
            _tmpMime_type = _cursor.getString(_cursorIndexOfMimeType);
            _item_1.setMime_type(_tmpMime_type);
            // Attachments are appended in cursor order. The query has no ORDER BY, so the order
            // within a post's list is not fixed by this code.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor closes even when a column read throws.
      _cursor.close();
    }
  }

  private void __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(
      final LongSparseArray<ArrayList<PostTag>> _map) {
    // An empty map means no ids to look up, so no query is made.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except From table definition
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys above the bind limit are split into chunks and processed recursively, sharing the
      // caller's list objects.
      LongSparseArray<ArrayList<PostTag>> _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
          _tmpIndex = 0;
        }
      }
      // Queries the final partial chunk, if any keys remain.
      if(_tmpIndex > 0) {
        __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per post id goes in the IN clause.
    _stringBuilder.append("SELECT `id`,`postID`,`tagID`,`tag_slug`,`tag_title`,`tag_description` FROM `posttag_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Without a postID column the rows cannot be grouped, so the method returns and the lists
      // stay empty.
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
      if (_cursorIndexOfPostID == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID");
      final int _cursorIndexOfTagSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_slug");
      final int _cursorIndexOfTagTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title");
      final int _cursorIndexOfTagDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_description");
      while (_cursor.moveToNext()) {
        // NULL postID rows and rows for other ids are skipped.
        if (!_cursor.isNull(_cursorIndexOfPostID)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPostID);
          final ArrayList<PostTag> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PostTag _item_1;
            // PostTag is filled through its public fields rather than setters.
            _item_1 = new PostTag();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final long _tmpPostID;
            _tmpPostID = _cursor.getLong(_cursorIndexOfPostID_1);
            _item_1.postID = _tmpPostID;
            final long _tmpTagID;
            _tmpTagID = _cursor.getLong(_cursorIndexOfTagID);
            _item_1.tagID = _tmpTagID;
            final String _tmpTag_slug;
            _tmpTag_slug = _cursor.getString(_cursorIndexOfTagSlug);
            _item_1.tag_slug = _tmpTag_slug;
            final String _tmpTag_title;
            _tmpTag_title = _cursor.getString(_cursorIndexOfTagTitle);
            _item_1.tag_title = _tmpTag_title;
            final String _tmpTag_description;
            _tmpTag_description = _cursor.getString(_cursorIndexOfTagDescription);
            _item_1.tag_description = _tmpTag_description;
            // Appends in cursor order; no ordering is requested from the database.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path out of the loop.
      _cursor.close();
    }
  }

  private void __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(
      final LongSparseArray<ArrayList<PostCategory>> _map) {
    // Returns without querying when no ids were collected.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except From table definition
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits oversized key sets into chunks no larger than the bind limit and handles each chunk
      // recursively.
      LongSparseArray<ArrayList<PostCategory>> _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Sends a full chunk and resets the inner map and counter.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
          _tmpIndex = 0;
        }
      }
      // Handles the leftover keys after the last full chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the category columns, including post_count, for the requested post ids.
    _stringBuilder.append("SELECT `id`,`postID`,`categoryID`,`category_slug`,`category_title`,`category_description`,`post_count` FROM `postcategory_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each post id to its placeholder in order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing postID column leaves all lists empty.
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndex(_cursor, "postID");
      if (_cursorIndexOfPostID == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "category_slug");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
      final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "category_description");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "post_count");
      while (_cursor.moveToNext()) {
        // Only rows with a non-null postID that is a key in this map are turned into items.
        if (!_cursor.isNull(_cursorIndexOfPostID)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPostID);
          final ArrayList<PostCategory> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PostCategory _item_1;
            // PostCategory is filled through public fields, post_count included.
            _item_1 = new PostCategory();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final long _tmpPostID;
            _tmpPostID = _cursor.getLong(_cursorIndexOfPostID_1);
            _item_1.postID = _tmpPostID;
            final long _tmpCategoryID;
            _tmpCategoryID = _cursor.getLong(_cursorIndexOfCategoryID);
            _item_1.categoryID = _tmpCategoryID;
            final String _tmpCategory_slug;
            _tmpCategory_slug = _cursor.getString(_cursorIndexOfCategorySlug);
            _item_1.category_slug = _tmpCategory_slug;
            final String _tmpCategory_title;
            _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            _item_1.category_title = _tmpCategory_title;
            final String _tmpCategory_description;
            _tmpCategory_description = _cursor.getString(_cursorIndexOfCategoryDescription);
            _item_1.category_description = _tmpCategory_description;
            final long _tmpPost_count;
            _tmpPost_count = _cursor.getLong(_cursorIndexOfPostCount);
            _item_1.post_count = _tmpPost_count;
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Releases the cursor whether or not mapping completed.
      _cursor.close();
    }
  }

  private void __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(
      final LongSparseArray<ArrayList<ParentPost>> _map) {
    // No ids means no query.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, except From table definition
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized key sets go through the same chunked recursion as the other relation fetches.
      LongSparseArray<ArrayList<ParentPost>> _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Queries a full chunk, then starts a new inner map.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(android.os.Build.VERSION.SDK_INT < 16 ? 999 : RoomDatabase.MAX_BIND_PARAMETER_CNT );
          _tmpIndex = 0;
        }
      }
      // Queries the remaining keys after the loop.
      if(_tmpIndex > 0) {
        __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on shareId, not on the parentpost table's own id or autoId.
    _stringBuilder.append("SELECT `autoId`,`id`,`shareId`,`post_title`,`post_content`,`user_id`,`username`,`user_displayName`,`user_profile`,`created_date`,`created_time`,`photo_path`,`photo_id`,`profile_photo_id` FROM `parentpost` WHERE `shareId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each liked post id is bound once, in map order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Without shareId no row can be matched, so the method returns with the lists unchanged.
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndex(_cursor, "shareId");
      if (_cursorIndexOfShareId == -1) {
        return;
      }
      // autoId and id are both read; the key used for matching is shareId.
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShareId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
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
      while (_cursor.moveToNext()) {
        // Skips rows with NULL shareId and rows whose shareId is not among the requested keys.
        if (!_cursor.isNull(_cursorIndexOfShareId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfShareId);
          final ArrayList<ParentPost> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ParentPost _item_1;
            // A new ParentPost is built from all fourteen selected columns.
            _item_1 = new ParentPost();
            final long _tmpAutoId;
            _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
            _item_1.setAutoId(_tmpAutoId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final long _tmpShareId;
            _tmpShareId = _cursor.getLong(_cursorIndexOfShareId_1);
            _item_1.setShareId(_tmpShareId);
            final String _tmpPost_title;
            _tmpPost_title = _cursor.getString(_cursorIndexOfPostTitle);
            _item_1.setPost_title(_tmpPost_title);
            final String _tmpPost_content;
            _tmpPost_content = _cursor.getString(_cursorIndexOfPostContent);
            _item_1.setPost_content(_tmpPost_content);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            _item_1.setUser_id(_tmpUser_id);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item_1.setUsername(_tmpUsername);
            final String _tmpUser_displayName;
            _tmpUser_displayName = _cursor.getString(_cursorIndexOfUserDisplayName);
            _item_1.setUser_displayName(_tmpUser_displayName);
            final String _tmpUser_profile;
            _tmpUser_profile = _cursor.getString(_cursorIndexOfUserProfile);
            _item_1.setUser_profile(_tmpUser_profile);
            final String _tmpCreated_date;
            _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
            _item_1.setCreated_date(_tmpCreated_date);
            final String _tmpCreated_time;
            _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
            _item_1.setCreated_time(_tmpCreated_time);
            final String _tmpPhoto_path;
            _tmpPhoto_path = _cursor.getString(_cursorIndexOfPhotoPath);
            _item_1.setPhoto_path(_tmpPhoto_path);
            final long _tmpPhoto_id;
            _tmpPhoto_id = _cursor.getLong(_cursorIndexOfPhotoId);
            _item_1.setPhoto_id(_tmpPhoto_id);
            final long _tmpProfile_photo_id;
            _tmpProfile_photo_id = _cursor.getLong(_cursorIndexOfProfilePhotoId);
            _item_1.setProfile_photo_id(_tmpProfile_photo_id);
            // Parents are appended in cursor order; a post can receive several parent entries if
            // several rows share its id.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor closes whether the loop finishes or throws.
      _cursor.close();
    }
  }
}
