/*
 * Persists LikedPersonData rows in liked_pserson_table through the shared RoomDatabase. The
 * constructor builds reusable statement adapters, and each write method wraps one adapter call in
 * its own transaction. Inserts use INSERT OR REPLACE, so a row whose user_id is already stored is
 * overwritten rather than rejected. Deletes and updates match rows by user_id.
 * getOfflineLikedPersonList returns LiveData that re-runs the SELECT whenever the invalidation
 * tracker reports a change to that table, and maps each cursor row onto a new LikedPersonData.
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

import com.alvivan.kan.general.entity.like.LikedPersonData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LikedPersonDao_Impl implements LikedPersonDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfLikedPersonData;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfLikedPersonData;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfLikedPersonData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LikedPersonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikedPersonData = new EntityInsertionAdapter<LikedPersonData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting user_id overwrite the existing row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `liked_pserson_table`(`user_id`,`name`,`profile`,`follow_status`,`profile_photo_id`,`verify_status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedPersonData value) {
        // Parameter positions must match the column list in createQuery: user_id is 1, name 2,
        // profile 3, follow_status 4, and so on. Null name or profile values are bound as SQL
        // NULL.
        stmt.bindLong(1, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfile());
        }
        stmt.bindLong(4, value.getFollow_status());
        stmt.bindLong(5, value.getProfile_photo_id());
        stmt.bindLong(6, value.getVerify_status());
      }
    };
    this.__deletionAdapterOfLikedPersonData = new EntityDeletionOrUpdateAdapter<LikedPersonData>(__db) {
      @Override
      public String createQuery() {
        // Matches on user_id alone, so the other fields of the passed object play no part in the
        // delete.
        return "DELETE FROM `liked_pserson_table` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedPersonData value) {
        stmt.bindLong(1, value.getUser_id());
      }
    };
    this.__updateAdapterOfLikedPersonData = new EntityDeletionOrUpdateAdapter<LikedPersonData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw. user_id is bound
        // twice, as the new value and in the WHERE clause, both from the same getter, so an update
        // never changes a row's user_id.
        return "UPDATE OR ABORT `liked_pserson_table` SET `user_id` = ?,`name` = ?,`profile` = ?,`follow_status` = ?,`profile_photo_id` = ?,`verify_status` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikedPersonData value) {
        stmt.bindLong(1, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfile());
        }
        stmt.bindLong(4, value.getFollow_status());
        stmt.bindLong(5, value.getProfile_photo_id());
        stmt.bindLong(6, value.getVerify_status());
        stmt.bindLong(7, value.getUser_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters, so one shared statement can be reused by every deleteAll call.
        final String query = "Delete from liked_pserson_table";
        return query;
      }
    };
  }

  @Override
  public long insert(final LikedPersonData like) {
    // Throws if called inside a suspending transaction. Otherwise the insert runs in its own
    // transaction, which endTransaction rolls back unless it was marked successful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row, or -1 if no row was inserted.
      long _result = __insertionAdapterOfLikedPersonData.insertAndReturnId(like);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<LikedPersonData> like) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per list element, in list order. The whole batch commits or rolls back
      // together.
      long[] _result = __insertionAdapterOfLikedPersonData.insertAndReturnIdsArray(like);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LikedPersonData like) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded here. A user_id that is not stored deletes
      // nothing and raises no error.
      __deletionAdapterOfLikedPersonData.handle(like);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<LikedPersonData> like) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the deletes share one transaction, so a failure part way through leaves the table
      // unchanged.
      __deletionAdapterOfLikedPersonData.handleMultiple(like);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LikedPersonData like) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLikedPersonData.handle(like);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even if the delete throws.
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
  public LiveData<List<LikedPersonData>> getOfflineLikedPersonList() {
    final String _sql = "SELECT * FROM liked_pserson_table";
    // There are zero bind arguments. This query object is reused by every re-run of the callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs each query inside a transaction. The callable re-runs on every
    // invalidation of liked_pserson_table while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"liked_pserson_table"}, true, new Callable<List<LikedPersonData>>() {
      @Override
      public List<LikedPersonData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Indexes are looked up by column name, so the mapping holds whatever column order
            // SELECT * returns. A missing column throws.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
            final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final List<LikedPersonData> _result = new ArrayList<LikedPersonData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LikedPersonData _item;
              _item = new LikedPersonData();
              final long _tmpUser_id;
              _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
              _item.setUser_id(_tmpUser_id);
              final String _tmpName;
              // getString yields null for a NULL name or profile, mirroring how bind stores null
              // strings.
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpProfile;
              _tmpProfile = _cursor.getString(_cursorIndexOfProfile);
              _item.setProfile(_tmpProfile);
              final int _tmpFollow_status;
              _tmpFollow_status = _cursor.getInt(_cursorIndexOfFollowStatus);
              _item.setFollow_status(_tmpFollow_status);
              final long _tmpProfile_photo_id;
              _tmpProfile_photo_id = _cursor.getLong(_cursorIndexOfProfilePhotoId);
              _item.setProfile_photo_id(_tmpProfile_photo_id);
              final int _tmpVerify_status;
              _tmpVerify_status = _cursor.getInt(_cursorIndexOfVerifyStatus);
              _item.setVerify_status(_tmpVerify_status);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped. An empty
            // table gives an empty list, not null.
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
        // Releases the pooled query object when the callable is finalized, because every re-run of
        // call shares it.
        _statement.release();
      }
    });
  }
}
