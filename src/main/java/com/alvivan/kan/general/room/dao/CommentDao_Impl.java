/*
 * Stores and reads CommentData rows in comments_table through the Room database passed to the
 * constructor. The constructor builds one reusable statement object per write operation, and each
 * public method runs its statement inside a transaction. The transaction commits only if
 * setTransactionSuccessful is reached, so an exception rolls the change back. Whole-entity writes
 * bind every column of a CommentData by position, while targeted writes (delete by id, follow
 * status, comment text) acquire a shared statement, bind their arguments, execute it and release
 * it. The post query returns LiveData that reruns its SELECT whenever comments_table is
 * invalidated, which includes writes made through these methods.
 */
package com.alvivan.kan.general.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.comment.CommentData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDao_Impl implements CommentDao {
  // Database that every adapter and shared statement is bound to; all transactions in this class
  // begin and end on it.
  public final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a CommentData whose id already exists overwrites that row
  // instead of failing.
  public final EntityInsertionAdapter __insertionAdapterOfCommentData;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfCommentData;

  // Uses UPDATE OR ABORT, so a constraint violation aborts the statement and, through the
  // surrounding transaction, the whole update call.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfCommentData;

  // Shared statements are compiled once and reused; every acquire must be paired with a release,
  // or the reused statement stays locked to one caller.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBydId;

  public final SharedSQLiteStatement __preparedStmtOfChangeFollowStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCommentText;

  public CommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentData = new EntityInsertionAdapter<CommentData>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 21 placeholders map by position to bind indexes 1 to 21 below,
        // so a column added or reordered here must be matched in bind.
        return "INSERT OR REPLACE INTO `comments_table`(`id`,`user_id`,`user_name`,`user_display_name`,`user_profile`,`user_profile_id`,`follow_status`,`post_id`,`modified_date`,`modified_time`,`comment_desc`,`comment_img`,`status`,`parent_id`,`comment_like_status`,`comment_like_count`,`reply_status`,`reply_count`,`share_status`,`share_count`,`verify_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentData value) {
        // Primitive fields bind directly, and int status fields widen to long, so they can never
        // be NULL in the table.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        // Nullable String fields bind SQL NULL when absent instead of calling bindString with
        // null; the same pattern repeats for every String column.
        if (value.getUser_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_name());
        }
        if (value.getUser_display_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_display_name());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile());
        }
        stmt.bindLong(6, value.getUser_profile_id());
        stmt.bindLong(7, value.getFollow_status());
        stmt.bindLong(8, value.getPost_id());
        if (value.getModified_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModified_time());
        }
        if (value.getComment_desc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComment_desc());
        }
        if (value.getComment_img() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComment_img());
        }
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getParent_id());
        stmt.bindLong(15, value.getComment_like_status());
        stmt.bindLong(16, value.getComment_like_count());
        stmt.bindLong(17, value.getReply_status());
        stmt.bindLong(18, value.getReply_count());
        stmt.bindLong(19, value.getShare_status());
        stmt.bindLong(20, value.getShare_count());
        stmt.bindLong(21, value.getVerify_status());
      }
    };
    this.__deletionAdapterOfCommentData = new EntityDeletionOrUpdateAdapter<CommentData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id; every other field of the passed object is ignored.
        return "DELETE FROM `comments_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommentData = new EntityDeletionOrUpdateAdapter<CommentData>(__db) {
      @Override
      public String createQuery() {
        // 22 placeholders: 21 for the SET list plus the id in the WHERE clause.
        return "UPDATE OR ABORT `comments_table` SET `id` = ?,`user_id` = ?,`user_name` = ?,`user_display_name` = ?,`user_profile` = ?,`user_profile_id` = ?,`follow_status` = ?,`post_id` = ?,`modified_date` = ?,`modified_time` = ?,`comment_desc` = ?,`comment_img` = ?,`status` = ?,`parent_id` = ?,`comment_like_status` = ?,`comment_like_count` = ?,`reply_status` = ?,`reply_count` = ?,`share_status` = ?,`share_count` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_name());
        }
        if (value.getUser_display_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_display_name());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile());
        }
        stmt.bindLong(6, value.getUser_profile_id());
        stmt.bindLong(7, value.getFollow_status());
        stmt.bindLong(8, value.getPost_id());
        if (value.getModified_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModified_time());
        }
        if (value.getComment_desc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComment_desc());
        }
        if (value.getComment_img() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComment_img());
        }
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getParent_id());
        stmt.bindLong(15, value.getComment_like_status());
        stmt.bindLong(16, value.getComment_like_count());
        stmt.bindLong(17, value.getReply_status());
        stmt.bindLong(18, value.getReply_count());
        stmt.bindLong(19, value.getShare_status());
        stmt.bindLong(20, value.getShare_count());
        stmt.bindLong(21, value.getVerify_status());
        // Index 22 binds the same id as index 1, so the row is located by the object's current id
        // and the key stays unchanged; an id with no stored row updates nothing.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional, so this removes every comment of every post.
        final String _query = "Delete from comments_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBydId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from comments_table where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFollowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on user_id rather than the comment id, so every stored comment by that user,
        // across all posts, gets the new follow status.
        final String _query = "UPDATE comments_table SET follow_status = ? WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentText = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE comments_table SET comment_desc = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(CommentData comments_table) {
    // Refuses to run inside a suspending transaction, before any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; on an id conflict, the old row is replaced and the
      // new row's id is returned.
      long _result = __insertionAdapterOfCommentData.insertAndReturnId(comments_table);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<CommentData> tmp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element rolls back all of
      // them; the returned ids follow list order.
      long[] _result = __insertionAdapterOfCommentData.insertAndReturnIdsArray(tmp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CommentData comments_table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is discarded, so deleting an absent comment
      // is silent.
      __deletionAdapterOfCommentData.handle(comments_table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<CommentData> tmp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This overload deletes only the listed rows by their ids, unlike the no-argument deleteAll,
      // which clears the table.
      __deletionAdapterOfCommentData.handleMultiple(tmp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CommentData comments_table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rows-changed count is discarded, so callers cannot tell whether the comment existed.
      __updateAdapterOfCommentData.handle(comments_table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it returns to reuse even when execution throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public void deleteBydId(long id) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBydId.acquire();
    int _argIndex = 1;
    // The id is bound to the statement's only placeholder before the transaction opens.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBydId.release(_stmt);
    }
  }

  // Returns the number of rows changed; for example, a user with 3 stored comments yields 3, and a
  // user with none yields 0.
  @Override
  public int changeFollowStatus(int status, long user_id) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfChangeFollowStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, user_id);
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
  public void updateCommentText(String text, long comment_id) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentText.acquire();
    int _argIndex = 1;
    // A null text stores SQL NULL in comment_desc rather than an empty string.
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, comment_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentText.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CommentData>> getCommendbyPostId(long post_id) {
    // Higher ids come first; for example, comments with ids 5, 9 and 7 are returned as 9, 7, 5.
    final String _sql = "SELECT * FROM comments_table where post_id =? ORDER BY id DESC";
    // Reserves one argument slot. This query object is kept for the life of the LiveData and
    // reused on every rerun, so the post id bound below never changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, post_id);
    // Observes only comments_table, so any write to that table reruns the callable; the true flag
    // runs the query inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"comments_table"}, true, new Callable<List<CommentData>>() {
      @Override
      public List<CommentData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column positions are looked up by name once per run, so the order of SELECT *
            // columns does not matter; a missing column throws instead of misreading data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_display_name");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfCommentDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_desc");
            final int _cursorIndexOfCommentImg = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_img");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfCommentLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_like_status");
            final int _cursorIndexOfCommentLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_like_count");
            final int _cursorIndexOfReplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_status");
            final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reply_count");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "share_status");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // The list is pre-sized to the cursor's row count; an empty result yields an empty
            // list, not null.
            final List<CommentData> _result = new ArrayList<CommentData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CommentData _item;
              _item = new CommentData();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final long _tmpUser_id;
              _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
              _item.setUser_id(_tmpUser_id);
              final String _tmpUser_name;
              // NULL text columns come back as null, so nullable Strings round-trip unchanged;
              // numeric columns read through getInt or getLong.
              _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
              _item.setUser_name(_tmpUser_name);
              final String _tmpUser_display_name;
              _tmpUser_display_name = _cursor.getString(_cursorIndexOfUserDisplayName);
              _item.setUser_display_name(_tmpUser_display_name);
              final String _tmpUser_profile;
              _tmpUser_profile = _cursor.getString(_cursorIndexOfUserProfile);
              _item.setUser_profile(_tmpUser_profile);
              final long _tmpUser_profile_id;
              _tmpUser_profile_id = _cursor.getLong(_cursorIndexOfUserProfileId);
              _item.setUser_profile_id(_tmpUser_profile_id);
              final int _tmpFollow_status;
              // Status fields are read as int, while ids and counts are read as long, matching the
              // setter types.
              _tmpFollow_status = _cursor.getInt(_cursorIndexOfFollowStatus);
              _item.setFollow_status(_tmpFollow_status);
              final long _tmpPost_id;
              _tmpPost_id = _cursor.getLong(_cursorIndexOfPostId);
              _item.setPost_id(_tmpPost_id);
              final String _tmpModified_date;
              _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModified_date(_tmpModified_date);
              final String _tmpModified_time;
              _tmpModified_time = _cursor.getString(_cursorIndexOfModifiedTime);
              _item.setModified_time(_tmpModified_time);
              final String _tmpComment_desc;
              _tmpComment_desc = _cursor.getString(_cursorIndexOfCommentDesc);
              _item.setComment_desc(_tmpComment_desc);
              final String _tmpComment_img;
              _tmpComment_img = _cursor.getString(_cursorIndexOfCommentImg);
              _item.setComment_img(_tmpComment_img);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final long _tmpParent_id;
              _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
              _item.setParent_id(_tmpParent_id);
              final int _tmpComment_like_status;
              _tmpComment_like_status = _cursor.getInt(_cursorIndexOfCommentLikeStatus);
              _item.setComment_like_status(_tmpComment_like_status);
              final long _tmpComment_like_count;
              _tmpComment_like_count = _cursor.getLong(_cursorIndexOfCommentLikeCount);
              _item.setComment_like_count(_tmpComment_like_count);
              final int _tmpReply_status;
              _tmpReply_status = _cursor.getInt(_cursorIndexOfReplyStatus);
              _item.setReply_status(_tmpReply_status);
              final long _tmpReply_count;
              _tmpReply_count = _cursor.getLong(_cursorIndexOfReplyCount);
              _item.setReply_count(_tmpReply_count);
              final int _tmpShare_status;
              _tmpShare_status = _cursor.getInt(_cursorIndexOfShareStatus);
              _item.setShare_status(_tmpShare_status);
              final long _tmpShare_count;
              _tmpShare_count = _cursor.getLong(_cursorIndexOfShareCount);
              _item.setShare_count(_tmpShare_count);
              final int _tmpVerify_status;
              _tmpVerify_status = _cursor.getInt(_cursorIndexOfVerifyStatus);
              _item.setVerify_status(_tmpVerify_status);
              _result.add(_item);
            }
            // The read-only transaction is marked successful so it commits normally, and the rows
            // are read as one consistent snapshot.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, even when mapping a row throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query only when the callable is finalized, because every rerun of the
      // LiveData reuses the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
