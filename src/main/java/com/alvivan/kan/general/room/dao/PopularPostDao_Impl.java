/*
 * Implements PopularPostDao with Room for the popular_post table, using post_id as the key for
 * delete and update. Each write method runs in its own transaction that commits only after
 * setTransactionSuccessful, so a thrown exception rolls the change back. getAllPopularPosts
 * instead returns LiveData whose query reruns whenever the invalidation tracker reports a change
 * to popular_post. As a result, writes made through this class reach observers without any extra
 * calls.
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

import com.alvivan.kan.general.entity.popular.PopularPost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PopularPostDao_Impl implements PopularPostDao {
  /**
   * Database that supplies connections, transactions and the invalidation tracker that drives
   * getAllPopularPosts.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: writing a post_id that is already stored replaces that row, so saving a
   * fetched list again refreshes rows instead of failing.
   */
  public final EntityInsertionAdapter<PopularPost> __insertionAdapterOfPopularPost;

  public final EntityDeletionOrUpdateAdapter<PopularPost> __deletionAdapterOfPopularPost;

  public final EntityDeletionOrUpdateAdapter<PopularPost> __updateAdapterOfPopularPost;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PopularPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularPost = new EntityInsertionAdapter<PopularPost>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `popular_post`(`post_id`,`post_content`,`image_url`,`image_id`,`user_name`,`user_profile`,`like_count`,`comment_count`,`share_count`,`post_date`,`profile_photo_id`,`verify_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularPost value) {
        // post_id is bound as given, with no nullif, so the caller supplies the key; a post_id of
        // 0 is stored as a real key of 0.
        stmt.bindLong(1, value.getPost_id());
        // Nullable text columns bind SQL NULL for null values, because bindString rejects null.
        if (value.getPost_content() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPost_content());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_url());
        }
        stmt.bindLong(4, value.getImage_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_name());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_profile());
        }
        // The three counters are bound as longs; like_count is the column getAllPopularPosts sorts
        // on.
        stmt.bindLong(7, value.getLike_count());
        stmt.bindLong(8, value.getComment_count());
        stmt.bindLong(9, value.getShare_count());
        if (value.getPost_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_date());
        }
        stmt.bindLong(11, value.getProfile_photo_id());
        stmt.bindLong(12, value.getVerify_status());
      }
    };
    this.__deletionAdapterOfPopularPost = new EntityDeletionOrUpdateAdapter<PopularPost>(__db) {
      @Override
      public String createQuery() {
        // Matches on post_id alone; the other fields of the object are ignored.
        return "DELETE FROM `popular_post` WHERE `post_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularPost value) {
        stmt.bindLong(1, value.getPost_id());
      }
    };
    this.__updateAdapterOfPopularPost = new EntityDeletionOrUpdateAdapter<PopularPost>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `popular_post` SET `post_id` = ?,`post_content` = ?,`image_url` = ?,`image_id` = ?,`user_name` = ?,`user_profile` = ?,`like_count` = ?,`comment_count` = ?,`share_count` = ?,`post_date` = ?,`profile_photo_id` = ?,`verify_status` = ? WHERE `post_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularPost value) {
        // post_id is bound at 1 and again at 13 for the WHERE clause, so update rewrites the other
        // columns of the matched row but cannot move it to a new key.
        stmt.bindLong(1, value.getPost_id());
        if (value.getPost_content() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPost_content());
        }
        if (value.getImage_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_url());
        }
        stmt.bindLong(4, value.getImage_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_name());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_profile());
        }
        stmt.bindLong(7, value.getLike_count());
        stmt.bindLong(8, value.getComment_count());
        stmt.bindLong(9, value.getShare_count());
        if (value.getPost_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_date());
        }
        stmt.bindLong(11, value.getProfile_photo_id());
        stmt.bindLong(12, value.getVerify_status());
        stmt.bindLong(13, value.getPost_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from popular_post";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PopularPost obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row written or replaced.
      long _result = __insertionAdapterOfPopularPost.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<PopularPost> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; the array holds one id per input element, in list
      // order.
      long[] _result = __insertionAdapterOfPopularPost.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PopularPost obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's deleted-row count is discarded, so a post_id that is not stored passes silently.
      __deletionAdapterOfPopularPost.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<PopularPost> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPopularPost.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PopularPost obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPopularPost.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the statement is returned for
    // reuse even when the delete throws.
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
  public LiveData<List<PopularPost>> getAllPopularPosts() {
    final String _sql = "SELECT * FROM popular_post ORDER BY like_count DESC";
    // The query takes no arguments, is acquired once and is reused on every rerun of the callable
    // below; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only popular_post; the true flag runs the query inside a transaction, matching the
    // @Transaction on the interface. The callable runs again after each change to the table while
    // the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[] {"popular_post"}, true, new Callable<List<PopularPost>>() {
      @Override
      public List<PopularPost> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if
            // the result lacks a column the entity expects.
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
            final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // getCount sizes the list up front to the number of returned rows.
            final List<PopularPost> _result = new ArrayList<PopularPost>(_cursor.getCount());
            // Rows arrive in descending like_count order; rows with equal counts come in whatever
            // order SQLite returns them.
            while (_cursor.moveToNext()) {
              final PopularPost _item;
              _item = new PopularPost();
              final long _tmpPost_id;
              _tmpPost_id = _cursor.getLong(_cursorIndexOfPostId);
              _item.setPost_id(_tmpPost_id);
              final String _tmpPost_content;
              // getString gives null for a NULL column, so nullable text fields come back as null.
              _tmpPost_content = _cursor.getString(_cursorIndexOfPostContent);
              _item.setPost_content(_tmpPost_content);
              final String _tmpImage_url;
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
              _item.setImage_url(_tmpImage_url);
              final long _tmpImage_id;
              _tmpImage_id = _cursor.getLong(_cursorIndexOfImageId);
              _item.setImage_id(_tmpImage_id);
              final String _tmpUser_name;
              _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
              _item.setUser_name(_tmpUser_name);
              final String _tmpUser_profile;
              _tmpUser_profile = _cursor.getString(_cursorIndexOfUserProfile);
              _item.setUser_profile(_tmpUser_profile);
              final int _tmpLike_count;
              _tmpLike_count = _cursor.getInt(_cursorIndexOfLikeCount);
              _item.setLike_count(_tmpLike_count);
              final int _tmpComment_count;
              _tmpComment_count = _cursor.getInt(_cursorIndexOfCommentCount);
              _item.setComment_count(_tmpComment_count);
              final int _tmpShare_count;
              _tmpShare_count = _cursor.getInt(_cursorIndexOfShareCount);
              _item.setShare_count(_tmpShare_count);
              final String _tmpPost_date;
              _tmpPost_date = _cursor.getString(_cursorIndexOfPostDate);
              _item.setPost_date(_tmpPost_date);
              final long _tmpProfile_photo_id;
              _tmpProfile_photo_id = _cursor.getLong(_cursorIndexOfProfilePhotoId);
              _item.setProfile_photo_id(_tmpProfile_photo_id);
              final int _tmpVerify_status;
              _tmpVerify_status = _cursor.getInt(_cursorIndexOfVerifyStatus);
              _item.setVerify_status(_tmpVerify_status);
              _result.add(_item);
            }
            // The read is marked successful only after every row has been copied; the cursor is
            // closed before the transaction ends.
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
        // Releases the shared query when the garbage collector finalizes the callable; until then
        // the statement stays held for reruns.
        _statement.release();
      }
    });
  }
}
