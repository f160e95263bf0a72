/*
 * Stores and reads posts through a Room database: one table of posts, post_table, plus four child
 * tables that are read alongside it. Writes go through three entity adapters and through shared
 * prepared statements. The adapters insert-or-replace, delete, or rewrite a whole row keyed on
 * auto_id. The shared statements change one or two columns on rows matched by id or userID, and
 * each write runs inside its own transaction. Reads return LiveData that re-runs whenever
 * post_table or any child table changes. Each read passes over the post rows twice: first to
 * collect post ids, then, after the helpers have filled per-id lists from the attachment, tag,
 * category and parent tables, to build PostOffline objects.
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
import com.alvivan.kan.general.entity.post.Post;
import com.alvivan.kan.general.entity.post.PostOffline;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds every write adapter and shared statement once and reuses them on each call. The LiveData
 * reads are the exception: each acquires its own RoomSQLiteQuery per call, because its arguments
 * are bound into a query object that the returned LiveData keeps and re-runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl implements PostDao {
  // Every adapter, statement and query in the class runs against this database. The transactions
  // opened below are on this object too, which is what ties a write to its result, or a read to
  // its relation queries, in one unit.
  public final RoomDatabase __db;

  // Writes a whole Post with INSERT OR REPLACE and reports row ids. It is used by insert and
  // insertAll.
  public final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  // Deletes the single row whose auto_id equals the Post's auto_id. Every other field of the Post
  // passed in is ignored.
  public final EntityDeletionOrUpdateAdapter<Post> __deletionAdapterOfPost;

  // Rewrites all 28 columns of the row matched on auto_id, under OR ABORT. A constraint clash
  // throws out of update, and the transaction there rolls back.
  public final EntityDeletionOrUpdateAdapter<Post> __updateAdapterOfPost;

  // Matches on the post's id column, not auto_id, so if several rows share an id, all of them are
  // deleted.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  // Removes every post row whose userID matches, however many that is.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserID;

  // Clears post_table only. The attachment, tag, category and parent tables that the reads join in
  // are not touched by this statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Changes only title and content. The other columns of the matched rows are left as stored,
  // modified_date and modified_time included.
  public final SharedSQLiteStatement __preparedStmtOfUpdatePost;

  // Status and count are written in the same statement, so one call never leaves the flag changed
  // without its count.
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveStatus;

  // Like status and count are written together and matched on the post id, in the same way as the
  // save statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  // Matched on userID, so the follow flag changes on every post row of that user at once, because
  // each row carries its own copy of it.
  public final SharedSQLiteStatement __preparedStmtOfChangeFollowStatus;

  // Overwrites comment_count with the value supplied. It does not add to the stored count.
  public final SharedSQLiteStatement __preparedStmtOfUpdateCommentCount;

  // Matched on the post id, so only rows with that id get the new comment_status.
  public final SharedSQLiteStatement __preparedStmtOfChangeCommentStatus;

  // Replaces both profile columns on every post row of the user in one statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserProfile;

  // Writes user_displayName. The username column is written by the UpdateUserIdentityName
  // statement instead.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  // Writes the username column, not user_displayName, on every row with the given userID.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserIdentityName;

  // Its placeholders run count first, then status, which is the reverse of the save and like
  // statements; updateShareCount binds in the same order.
  public final SharedSQLiteStatement __preparedStmtOfUpdateShareCount;

  // Builds the adapters and shared statements only. Each one supplies its SQL through createQuery,
  // and that SQL is compiled when the statement is acquired, so no SQL runs here.
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are positional, so bind must fill indexes 1 to 28 in exactly this column
        // order. nullif(?, 0) turns an auto_id of 0 into NULL, so such a Post is written with NULL
        // in that column. Any other auto_id is written as given, and OR REPLACE lets it take the
        // place of a row it conflicts with.
        return "INSERT OR REPLACE INTO `post_table`(`auto_id`,`id`,`userID`,`username`,`user_displayName`,`user_profile`,`user_profile_id`,`followStatus`,`post_date`,`post_time`,`post_title`,`post_content`,`post_status`,`comment_status`,`comment_count`,`like_status`,`like_count`,`share_status`,`share_count`,`save_status`,`save_count`,`modified_date`,`modified_time`,`parent_id`,`guid`,`post_type`,`deepLink`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // This is the value nullif compares with 0: an auto_id of 42 is stored as 42, while 0 goes
        // in as NULL.
        stmt.bindLong(1, value.getAuto_id());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUserID());
        // Each string field is checked before binding, because bindString does not take null. A
        // null username becomes SQL NULL.
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_profile());
        }
        // Numeric fields go straight to bindLong with no null check, unlike the string fields
        // around them.
        stmt.bindLong(7, value.getUser_profile_id());
        stmt.bindLong(8, value.getFollowStatus());
        if (value.getPost_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPost_date());
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_time());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPost_content());
        }
        stmt.bindLong(13, value.getPost_status());
        stmt.bindLong(14, value.getComment_status());
        stmt.bindLong(15, value.getComment_count());
        stmt.bindLong(16, value.getLike_status());
        stmt.bindLong(17, value.getLike_count());
        stmt.bindLong(18, value.getShare_status());
        stmt.bindLong(19, value.getShare_count());
        stmt.bindLong(20, value.getSave_status());
        stmt.bindLong(21, value.getSave_count());
        if (value.getModified_date() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModified_time());
        }
        // parent_id is stored as a plain column. The parent posts attached on read are matched by
        // parentpost.shareId against this post's id, not by this value.
        stmt.bindLong(24, value.getParent_id());
        if (value.getGuid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGuid());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPost_type());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeepLink());
        }
        // Index 28 fills the last placeholder, so adding a column means extending both the SQL and
        // this sequence.
        stmt.bindLong(28, value.getVerify_status());
      }
    };
    this.__deletionAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `post_table` WHERE `auto_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Only auto_id is bound, so the rest of the Post may be stale or empty and the delete
        // still finds its row.
        stmt.bindLong(1, value.getAuto_id());
      }
    };
    this.__updateAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // auto_id is both set and matched, so the 29th placeholder is the WHERE key. Binding the
        // same value in both places keeps the key of the row unchanged.
        return "UPDATE OR ABORT `post_table` SET `auto_id` = ?,`id` = ?,`userID` = ?,`username` = ?,`user_displayName` = ?,`user_profile` = ?,`user_profile_id` = ?,`followStatus` = ?,`post_date` = ?,`post_time` = ?,`post_title` = ?,`post_content` = ?,`post_status` = ?,`comment_status` = ?,`comment_count` = ?,`like_status` = ?,`like_count` = ?,`share_status` = ?,`share_count` = ?,`save_status` = ?,`save_count` = ?,`modified_date` = ?,`modified_time` = ?,`parent_id` = ?,`guid` = ?,`post_type` = ?,`deepLink` = ?,`verify_status` = ? WHERE `auto_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Indexes 1 to 28 follow the SET list in the SQL above, in the same order as the insert
        // binding.
        stmt.bindLong(1, value.getAuto_id());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUserID());
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_profile());
        }
        stmt.bindLong(7, value.getUser_profile_id());
        stmt.bindLong(8, value.getFollowStatus());
        if (value.getPost_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPost_date());
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_time());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPost_content());
        }
        stmt.bindLong(13, value.getPost_status());
        stmt.bindLong(14, value.getComment_status());
        stmt.bindLong(15, value.getComment_count());
        stmt.bindLong(16, value.getLike_status());
        stmt.bindLong(17, value.getLike_count());
        stmt.bindLong(18, value.getShare_status());
        stmt.bindLong(19, value.getShare_count());
        stmt.bindLong(20, value.getSave_status());
        stmt.bindLong(21, value.getSave_count());
        if (value.getModified_date() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModified_time());
        }
        stmt.bindLong(24, value.getParent_id());
        if (value.getGuid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGuid());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPost_type());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDeepLink());
        }
        stmt.bindLong(28, value.getVerify_status());
        // Index 29 repeats auto_id for the WHERE clause. It is this value, not the SET value, that
        // chooses which row changes.
        stmt.bindLong(29, value.getAuto_id());
      }
    };
    // Each shared statement gives out one compiled statement that is reused while it is free. A
    // caller must acquire it, bind, execute and release it, as every method below does.
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the post id. Rows are matched on id, which can differ from
        // auto_id.
        final String _query = "Delete from post_table where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from post_table where userID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from post_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET post_title = ?,post_content = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET save_status = ?, save_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET like_status = ?,like_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFollowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matched on userID rather than id, so one call reaches every post the user has.
        final String _query = "UPDATE post_table SET followStatus = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET comment_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCommentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET comment_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET user_profile = ?, user_profile_id = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET user_displayName = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserIdentityName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE post_table SET username = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShareCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Count first, then status: updateShareCount binds its shareCount argument at index 1 and
        // share_status at index 2.
        final String _query = "UPDATE post_table SET share_count = ?, share_status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the row just written, or for the replacing row when OR
  // REPLACE overwrote one.
  @Override
  public long insert(final Post auction) {
    // Throws if the calling thread is inside the context of a suspending transaction. This
    // blocking call is only allowed outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPost.insertAndReturnId(auction);
      // Marked successful only after the insert returns. If insertAndReturnId throws, this is
      // skipped and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All Posts are written in one transaction, so a failure partway leaves none of them. The array
  // has one row id per list element, in list order.
  @Override
  public long[] insertAll(final List<Post> auction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfPost.insertAndReturnIdsArray(auction);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by auto_id alone. The affected-row count from handle is dropped, so the caller cannot
  // tell whether a row matched.
  @Override
  public void delete(final Post auction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPost.handle(auction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each Post by auto_id in one transaction. A Post with no matching row changes nothing
  // and does not stop the others.
  @Override
  public void deleteAll(final List<Post> auction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPost.handleMultiple(auction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A full-row rewrite matched on auto_id. If no row has that auto_id, nothing changes and no
  // error is raised.
  @Override
  public void update(final Post auction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPost.handle(auction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows executeUpdateDelete removed: 0 if no post has that id, more than 1
  // if several share it.
  @Override
  public int deleteByID(final long index) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement. It has to be released in finally, or later
    // calls keep compiling fresh statements instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    // SQLite bind indexes start at 1, so index 1 is the only placeholder in the DELETE.
    _stmt.bindLong(_argIndex, index);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement goes back only after the transaction
      // is closed. Both steps run whether execution succeeded or threw.
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  // Returns how many of the user's post rows were removed, for example 5 if five were stored.
  @Override
  public int deleteByUserID(final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserID.release(_stmt);
    }
  }

  // This no-argument overload clears the whole table and discards the count. deleteAll(List)
  // instead deletes only the given Posts, by auto_id.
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

  // Returns the number of rows changed. A null title or content is stored as NULL rather than
  // rejected.
  @Override
  public int updatePost(final String posttitle, final String postcontent, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePost.acquire();
    int _argIndex = 1;
    if (posttitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, posttitle);
    }
    // _argIndex is set to the fixed placeholder positions: 1 for the title, 2 for the content, 3
    // for the id.
    _argIndex = 2;
    if (postcontent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postcontent);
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

  // save_status arrives as int and widens to long when bound. The return value counts the rows
  // changed, so 0 means no post has that postID.
  @Override
  public int updateSaveStatus(final int save_status, final long save_count, final long postID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, save_status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, save_count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, postID);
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

  // Binds status, count and id in the SQL's order and returns the number of rows changed.
  @Override
  public int updateLike(final long like_status, final long like_count, final long postID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, like_status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, like_count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, postID);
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

  // Returns how many of the user's post rows got the new status, for example 3 when three of their
  // posts are stored, or 0 when none are.
  @Override
  public int changeFollowStatus(final int status, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFollowStatus.acquire();
    int _argIndex = 1;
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

  // Stores the count exactly as given, so the caller works out the new total. The count of
  // affected rows is discarded.
  @Override
  public void updateCommentCount(final int comment_count, final long postID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, comment_count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentCount.release(_stmt);
    }
  }

  // Returns the number of rows whose comment_status was set, which is 0 when the id is absent.
  @Override
  public int changeCommentStatus(final int status, final long postID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCommentStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, postID);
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

  // Updates the profile columns on every post of userId in one transaction. A null userProfile
  // clears that column to NULL.
  @Override
  public void updateUserProfile(final String userProfile, final long user_profile_id,
      final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProfile.acquire();
    int _argIndex = 1;
    if (userProfile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userProfile);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, user_profile_id);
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

  // Writes the given name into user_displayName, not username, on each of the user's posts.
  @Override
  public void updateUserName(final String userName, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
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

  // Writes username, the column that updateUserName does not touch, on every row of the user.
  @Override
  public void updateUserIdentityName(final String userIdentityName, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserIdentityName.acquire();
    int _argIndex = 1;
    if (userIdentityName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userIdentityName);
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

  // Arguments arrive as (count, status) and are bound in that order. Swapping them here, or in the
  // SQL, would store the status as the count.
  @Override
  public void updateShareCount(final long shareCount, final int share_status, final long postID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, shareCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, share_status);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, postID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShareCount.release(_stmt);
    }
  }

  // Returns LiveData over every stored post together with its attachments, tags, categories and
  // parent posts. The query has no ORDER BY, so rows come back in whatever order SQLite yields
  // them.
  @Override
  public LiveData<List<PostOffline>> getAllPosts() {
    final String _sql = "SELECT * FROM post_table";
    // The query object is acquired once for this LiveData and reused by each re-run of call(); it
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list makes the LiveData re-run call() after a change to post_table or any of the
    // four child tables, so editing one tag refreshes the posts too. The true argument runs the
    // callable on the database's transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","post_table"}, true, new Callable<List<PostOffline>>() {
      @Override
      public List<PostOffline> call() throws Exception {
        // The transaction holds the post query and the four relation queries on one view of the
        // data, so a write cannot slip in between them.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Column indexes are looked up by name once, before any row is read. A missing column
            // throws here instead of partway through.
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_id");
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
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // There is one map per relation, each keyed by the post's id column, not auto_id. The
            // list values start empty and the fetch helpers fill them in place.
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachment = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategory = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParent = new LongSparseArray<ArrayList<ParentPost>>();
            // The first pass only registers post ids; it builds no Post objects. Each relation can
            // then be loaded with one IN query instead of one query per post.
            while (_cursor.moveToNext()) {
              // A row whose id is NULL gets no entry, and later receives fresh empty lists.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // A second row with the same id finds the list already present, so both rows end
                // up sharing one list object.
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachment.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey_1, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoryCollection = _collectionCategory.get(_tmpKey_2);
                if (_tmpCategoryCollection == null) {
                  _tmpCategoryCollection = new ArrayList<PostCategory>();
                  _collectionCategory.put(_tmpKey_2, _tmpCategoryCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParent.get(_tmpKey_3);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParent.put(_tmpKey_3, _tmpParentsCollection);
                }
              }
            }
            // Rewinds to before the first row so the second loop, which begins with moveToNext,
            // sees every row again from the top.
            _cursor.moveToPosition(-1);
            // Each helper queries its child table inside the transaction above and appends rows to
            // the lists already in the map; nothing is returned.
            __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_collectionAttachment);
            __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_collectionTags);
            __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_collectionCategory);
            __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_collectionParent);
            // Sized to the row count, because one PostOffline is added per cursor row, even when
            // its Post is null.
            final List<PostOffline> _result = new ArrayList<PostOffline>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PostOffline _item;
              final Post _tmpAuction;
              // The Post is left null only when all 28 columns of this row are NULL. A row with
              // any value, say only id = 5, still gets a Post, with the remaining fields read from
              // NULL columns.
              if (! (_cursor.isNull(_cursorIndexOfAutoId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpAuction = new Post();
                _tmpAuction.setAuto_id(_cursor.getLong(_cursorIndexOfAutoId));
                _tmpAuction.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpAuction.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpAuction.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpAuction.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpAuction.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpAuction.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpAuction.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpAuction.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpAuction.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpAuction.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpAuction.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpAuction.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpAuction.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpAuction.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpAuction.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpAuction.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpAuction.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpAuction.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpAuction.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpAuction.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpAuction.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpAuction.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpAuction.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpAuction.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpAuction.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpAuction.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpAuction.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }  else  {
                _tmpAuction = null;
              }
              // The row's lists are looked up again by id. If the id is NULL, or has no entry, an
              // empty list is substituted, so no relation list is ever set to null.
              ArrayList<Attachments> _tmpAttachmentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachment.get(_tmpKey_4);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_5);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoryCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoryCollection_1 = _collectionCategory.get(_tmpKey_6);
              }
              if (_tmpCategoryCollection_1 == null) {
                _tmpCategoryCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParent.get(_tmpKey_7);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              // Rows with the same id get the same four list instances, so a change to one item's
              // tags shows up in the other item as well.
              _item = new PostOffline();
              _item.setPost(_tmpAuction);
              _item.setAttachments(_tmpAttachmentsCollection_1);
              _item.setTags(_tmpTagsCollection_1);
              _item.setCategories(_tmpCategoryCollection_1);
              _item.setParents(_tmpParentsCollection_1);
              _result.add(_item);
            }
            // Commits the read transaction before returning. If any step throws, endTransaction
            // ends it without commit and the exception leaves call().
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor even when mapping throws, and it does so before
            // the transaction ends.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the query object when the callable is garbage collected, because the LiveData may
      // re-run the same query many times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same two-pass load as getAllPosts, limited to one userID and sorted by id descending:
  // ids 4, 9 and 7 come back as 9, 7, 4.
  @Override
  public LiveData<List<PostOffline>> getAllbyUser(long userID) {
    final String _sql = "SELECT * FROM post_table WHERE userID = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The userID is bound once here into the query the LiveData keeps, so every re-run reads the
    // same user; a different user needs a new call.
    _statement.bindLong(_argIndex, userID);
    // Watches the same five tables, so a change to another user's posts also re-runs this query
    // and simply produces the same list for this user.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","post_table"}, true, new Callable<List<PostOffline>>() {
      @Override
      public List<PostOffline> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_id");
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
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachment = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategory = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParent = new LongSparseArray<ArrayList<ParentPost>>();
            // Same id registration as in getAllPosts; rows of this user that share an id share
            // their relation lists.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachment.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey_1, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoryCollection = _collectionCategory.get(_tmpKey_2);
                if (_tmpCategoryCollection == null) {
                  _tmpCategoryCollection = new ArrayList<PostCategory>();
                  _collectionCategory.put(_tmpKey_2, _tmpCategoryCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParent.get(_tmpKey_3);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParent.put(_tmpKey_3, _tmpParentsCollection);
                }
              }
            }
            // The first pass left the cursor after the last row, so it has to be moved back before
            // the assembling loop.
            _cursor.moveToPosition(-1);
            __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_collectionAttachment);
            __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_collectionTags);
            __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_collectionCategory);
            __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_collectionParent);
            // The list is filled in cursor order, so it keeps the id DESC order from the SQL; the
            // fetch helpers do not reorder it.
            final List<PostOffline> _result = new ArrayList<PostOffline>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PostOffline _item;
              final Post _tmpAuction;
              // Every row here has userID equal to the bound value, so it is never all NULL and a
              // Post is always built.
              if (! (_cursor.isNull(_cursorIndexOfAutoId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpAuction = new Post();
                _tmpAuction.setAuto_id(_cursor.getLong(_cursorIndexOfAutoId));
                _tmpAuction.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpAuction.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpAuction.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpAuction.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpAuction.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpAuction.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpAuction.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpAuction.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpAuction.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpAuction.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpAuction.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpAuction.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpAuction.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpAuction.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpAuction.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpAuction.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpAuction.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpAuction.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpAuction.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpAuction.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpAuction.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpAuction.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpAuction.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpAuction.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpAuction.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpAuction.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpAuction.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }  else  {
                _tmpAuction = null;
              }
              ArrayList<Attachments> _tmpAttachmentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachment.get(_tmpKey_4);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_5);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoryCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoryCollection_1 = _collectionCategory.get(_tmpKey_6);
              }
              if (_tmpCategoryCollection_1 == null) {
                _tmpCategoryCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParent.get(_tmpKey_7);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              _item = new PostOffline();
              _item.setPost(_tmpAuction);
              _item.setAttachments(_tmpAttachmentsCollection_1);
              _item.setTags(_tmpTagsCollection_1);
              _item.setCategories(_tmpCategoryCollection_1);
              _item.setParents(_tmpParentsCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs whether call() returned or threw, so the transaction is ended on every exit from
          // the callable.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData holding the one post with this id, or null when there is none. It re-emits
  // when that row or its children change.
  @Override
  public LiveData<PostOffline> getPostByID(long id) {
    final String _sql = "SELECT * FROM post_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once; observers of this LiveData always see this id.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","post_table"}, true, new Callable<PostOffline>() {
      @Override
      public PostOffline call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_id");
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
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachment = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategory = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParent = new LongSparseArray<ArrayList<ParentPost>>();
            // Any row returned has this id, so at most one key lands in each map, even if several
            // rows share it.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachment.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey_1, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoryCollection = _collectionCategory.get(_tmpKey_2);
                if (_tmpCategoryCollection == null) {
                  _tmpCategoryCollection = new ArrayList<PostCategory>();
                  _collectionCategory.put(_tmpKey_2, _tmpCategoryCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParent.get(_tmpKey_3);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParent.put(_tmpKey_3, _tmpParentsCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_collectionAttachment);
            __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_collectionTags);
            __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_collectionCategory);
            __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_collectionParent);
            final PostOffline _result;
            // Only the first matching row becomes the result. Other rows with the same id were
            // read in the first pass but are dropped here, and they would have had the same lists
            // anyway.
            if(_cursor.moveToFirst()) {
              final Post _tmpAuction;
              // The WHERE on id guarantees a non-null id column, so this branch always builds a
              // Post.
              if (! (_cursor.isNull(_cursorIndexOfAutoId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpAuction = new Post();
                _tmpAuction.setAuto_id(_cursor.getLong(_cursorIndexOfAutoId));
                _tmpAuction.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpAuction.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpAuction.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpAuction.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpAuction.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpAuction.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpAuction.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpAuction.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpAuction.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpAuction.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpAuction.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpAuction.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpAuction.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpAuction.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpAuction.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpAuction.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpAuction.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpAuction.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpAuction.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpAuction.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpAuction.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpAuction.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpAuction.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpAuction.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpAuction.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpAuction.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpAuction.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }  else  {
                _tmpAuction = null;
              }
              ArrayList<Attachments> _tmpAttachmentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachment.get(_tmpKey_4);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_5);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoryCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoryCollection_1 = _collectionCategory.get(_tmpKey_6);
              }
              if (_tmpCategoryCollection_1 == null) {
                _tmpCategoryCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParent.get(_tmpKey_7);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              _result = new PostOffline();
              _result.setPost(_tmpAuction);
              _result.setAttachments(_tmpAttachmentsCollection_1);
              _result.setTags(_tmpTagsCollection_1);
              _result.setCategories(_tmpCategoryCollection_1);
              _result.setParents(_tmpParentsCollection_1);
            } else {
              // With no matching row, the LiveData emits null, so observers must handle a missing
              // post.
              _result = null;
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

  // Uses the same two-pass load, filtered to one post_type and sorted by id from highest to
  // lowest.
  @Override
  public LiveData<List<PostOffline>> getAllPostsByType(String type) {
    final String _sql = "SELECT * FROM post_table WHERE post_type = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL. Because post_type = NULL is never true in SQL, null gives an
    // empty list, not the posts that lack a type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","post_table"}, true, new Callable<List<PostOffline>>() {
      @Override
      public List<PostOffline> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_id");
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
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachment = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategory = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParent = new LongSparseArray<ArrayList<ParentPost>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachment.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey_1);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey_1, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoryCollection = _collectionCategory.get(_tmpKey_2);
                if (_tmpCategoryCollection == null) {
                  _tmpCategoryCollection = new ArrayList<PostCategory>();
                  _collectionCategory.put(_tmpKey_2, _tmpCategoryCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParent.get(_tmpKey_3);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParent.put(_tmpKey_3, _tmpParentsCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_collectionAttachment);
            __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_collectionTags);
            __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_collectionCategory);
            __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_collectionParent);
            // Rows arrive in id DESC order and are added in that order, so the list order matches
            // the SQL.
            final List<PostOffline> _result = new ArrayList<PostOffline>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PostOffline _item;
              final Post _tmpAuction;
              // Matching rows have a non-null post_type, so none is all NULL and each item gets a
              // Post.
              if (! (_cursor.isNull(_cursorIndexOfAutoId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus))) {
                _tmpAuction = new Post();
                _tmpAuction.setAuto_id(_cursor.getLong(_cursorIndexOfAutoId));
                _tmpAuction.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpAuction.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpAuction.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpAuction.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpAuction.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpAuction.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpAuction.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpAuction.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpAuction.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpAuction.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpAuction.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpAuction.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpAuction.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpAuction.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpAuction.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpAuction.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpAuction.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpAuction.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpAuction.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpAuction.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpAuction.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpAuction.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpAuction.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpAuction.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpAuction.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpAuction.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpAuction.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }  else  {
                _tmpAuction = null;
              }
              ArrayList<Attachments> _tmpAttachmentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachment.get(_tmpKey_4);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_5);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoryCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoryCollection_1 = _collectionCategory.get(_tmpKey_6);
              }
              if (_tmpCategoryCollection_1 == null) {
                _tmpCategoryCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParent.get(_tmpKey_7);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              _item = new PostOffline();
              _item.setPost(_tmpAuction);
              _item.setAttachments(_tmpAttachmentsCollection_1);
              _item.setTags(_tmpTagsCollection_1);
              _item.setCategories(_tmpCategoryCollection_1);
              _item.setParents(_tmpParentsCollection_1);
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

  // A synchronous, one-shot read, with no LiveData and no transaction. Room rejects it on the main
  // thread unless the database allows main-thread queries.
  @Override
  public int getShareCountByPost(long id) {
    final String _sql = "SELECT share_count FROM post_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Only one value from one row is read, so the cursor is used as returned, without copying.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is share_count, the only selected column, read as int. If several rows share
        // the id, the first row's count is returned.
        _result = _cursor.getInt(0);
      } else {
        // No matching post yields 0, the same value as a post whose count is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released here because it serves only this one call, unlike the
      // LiveData reads.
      _statement.release();
    }
  }

  // Appends attachment_table rows to the list of the post whose id equals their parent column. The
  // map gains no keys; it only fills the lists that already exist.
  private void __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(
      final LongSparseArray<ArrayList<Attachments>> _map) {
    // With no keys there are no posts to load for, and returning avoids building an IN () clause
    // with nothing inside.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds up to MAX_BIND_PARAMETER_CNT keys and shares the caller's list
      // objects, so rows loaded by each recursive call land in the original lists. With 2100 keys
      // and a limit of 999, the chunks hold 999, 999 and 102.
      LongSparseArray<ArrayList<Attachments>> _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is loaded at once and replaced by a new empty map; keeping the old map
        // would load its keys a second time.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the remainder. It is skipped when the key count is an exact multiple of the limit;
      // 1998 keys with a limit of 999 leave nothing over.
      if(_tmpIndex > 0) {
        __fetchRelationshipattachmentTableAscomAlvivanKanGeneralEntityTaxonomyAttachments(_tmpInnerMap);
      }
      // Returns so that the single-query path below does not run again over the oversized map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`user_id`,`status`,`type`,`url`,`slug`,`title`,`description`,`parent`,`mime_type` FROM `attachment_table` WHERE `parent` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so with keys 3 and 8 the clause reads WHERE parent IN
    // (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other placeholders, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in index order, which for LongSparseArray is ascending by key. IN ignores order,
    // so each key only needs to appear once.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 rather than throwing; if the key column is absent, the lists are
      // left empty.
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // An attachment whose parent is NULL belongs to no post and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A key not in the map, which the IN filter normally rules out, is skipped.
        final ArrayList<Attachments> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Attachments _item_1;
          _item_1 = new Attachments();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
          _tmpParent = _cursor.getLong(_cursorIndexOfParent);
          _item_1.setParent(_tmpParent);
          final String _tmpMime_type;
          _tmpMime_type = _cursor.getString(_cursorIndexOfMimeType);
          _item_1.setMime_type(_tmpMime_type);
          // Appending to the shared list delivers this attachment to every PostOffline whose post
          // has this id.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Follows the attachment loader's pattern but matches posttag_table.postID against the post ids.
  // PostTag fields are assigned directly rather than through setters.
  private void __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(
      final LongSparseArray<ArrayList<PostTag>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PostTag>> _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipposttagTableAscomAlvivanKanGeneralEntityTaxonomyPostTag(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // postID is both the filter and the grouping key: a tag row lands in the list of the post
    // whose id equals it.
    _stringBuilder.append("SELECT `id`,`postID`,`tagID`,`tag_slug`,`tag_title`,`tag_description` FROM `posttag_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key index is checked before the other column lookups, so an absent postID returns
      // early instead of throwing.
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Tag rows with a NULL postID match no post and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<PostTag> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PostTag _item_1;
          _item_1 = new PostTag();
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          _item_1.postID = _cursor.getLong(_cursorIndexOfPostID);
          _item_1.tagID = _cursor.getLong(_cursorIndexOfTagID);
          _item_1.tag_slug = _cursor.getString(_cursorIndexOfTagSlug);
          _item_1.tag_title = _cursor.getString(_cursorIndexOfTagTitle);
          _item_1.tag_description = _cursor.getString(_cursorIndexOfTagDescription);
          // Rows are appended in cursor order, so a post's tags keep the order SQLite returned
          // them in.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads postcategory_table rows by postID and groups them under the matching post. post_count is
  // copied from each row as stored.
  private void __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(
      final LongSparseArray<ArrayList<PostCategory>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<PostCategory>> _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshippostcategoryTableAscomAlvivanKanGeneralEntityTaxonomyPostCategory(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT is built from this fixed prefix, a list of placeholders and a closing
    // parenthesis.
    _stringBuilder.append("SELECT `id`,`postID`,`categoryID`,`category_slug`,`category_title`,`category_description`,`post_count` FROM `postcategory_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Same early return as the other loaders when the postID column is missing.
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
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "post_count");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The same list instance may be referenced by several PostOffline items that share an id,
        // so each category is added once and seen by all of them.
        final ArrayList<PostCategory> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PostCategory _item_1;
          _item_1 = new PostCategory();
          _item_1.id = _cursor.getLong(_cursorIndexOfId);
          _item_1.postID = _cursor.getLong(_cursorIndexOfPostID);
          _item_1.categoryID = _cursor.getLong(_cursorIndexOfCategoryID);
          _item_1.category_slug = _cursor.getString(_cursorIndexOfCategorySlug);
          _item_1.category_title = _cursor.getString(_cursorIndexOfCategoryTitle);
          _item_1.category_description = _cursor.getString(_cursorIndexOfCategoryDescription);
          _item_1.post_count = _cursor.getLong(_cursorIndexOfPostCount);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads parentpost rows whose shareId equals a post id. A post's parents are the rows pointing
  // at it through shareId, not the row named by its parent_id column.
  private void __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(
      final LongSparseArray<ArrayList<ParentPost>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ParentPost>> _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipparentpostAscomAlvivanKanGeneralEntityPostParentPost(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // autoId, id and shareId are three separate columns; only shareId links back to post_table.id.
    _stringBuilder.append("SELECT `autoId`,`id`,`shareId`,`post_title`,`post_content`,`user_id`,`username`,`user_displayName`,`user_profile`,`created_date`,`created_time`,`photo_path`,`photo_id`,`profile_photo_id` FROM `parentpost` WHERE `shareId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Grouping uses shareId, so a parentpost row appears under the post it points at through
      // shareId, whatever its own id is.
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Parent rows with a NULL shareId point at no post and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A lookup miss leaves the row out; only keys bound into the IN list have lists.
        final ArrayList<ParentPost> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ParentPost _item_1;
          _item_1 = new ParentPost();
          final long _tmpAutoId;
          _tmpAutoId = _cursor.getLong(_cursorIndexOfAutoId);
          _item_1.setAutoId(_tmpAutoId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final long _tmpShareId;
          _tmpShareId = _cursor.getLong(_cursorIndexOfShareId);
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
          // Added to the shared list, so each PostOffline with this post id gets the parent row in
          // its parents list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
