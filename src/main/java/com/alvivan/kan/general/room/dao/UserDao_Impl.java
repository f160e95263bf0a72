/*
 * Stores UserPreview rows in user_table with Room and reads them back as LiveData, either the
 * whole table or one user by id. Writes go through three adapters built once in the constructor
 * (insert-or-replace, delete by id, update by id); each write method wraps one adapter call in its
 * own transaction that commits only when no exception escapes. The two reads each acquire a pooled
 * RoomSQLiteQuery up front, and Room reruns their callables whenever user_table changes while
 * observed, releasing the query when a callable is finalized.
 */
package com.alvivan.kan.general.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.user.UserPreview;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database behind every adapter and query here; each transaction begins and ends on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfUserPreview;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserPreview;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfUserPreview;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPreview = new EntityInsertionAdapter<UserPreview>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key already exists instead of failing the insert.
        return "INSERT OR REPLACE INTO `user_table`(`id`,`username`,`display_name`,`profile`,`profile_photo_id`,`followStatus`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreview value) {
        // Fields are read directly rather than through getters; bind positions follow the column
        // list, starting at 1.
        stmt.bindLong(1, value.id);
        // Null strings must go through bindNull, as a string bind does not accept null.
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.display_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_name);
        }
        if (value.profile == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.profile);
        }
        stmt.bindLong(5, value.profile_photo_id);
        stmt.bindLong(6, value.followStatus);
      }
    };
    this.__deletionAdapterOfUserPreview = new EntityDeletionOrUpdateAdapter<UserPreview>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed UserPreview is used to find the row.
        return "DELETE FROM `user_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreview value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfUserPreview = new EntityDeletionOrUpdateAdapter<UserPreview>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception, so update never reaches
        // setTransactionSuccessful and the change rolls back.
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`username` = ?,`display_name` = ?,`profile` = ?,`profile_photo_id` = ?,`followStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreview value) {
        stmt.bindLong(1, value.id);
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.display_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.display_name);
        }
        if (value.profile == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.profile);
        }
        stmt.bindLong(5, value.profile_photo_id);
        stmt.bindLong(6, value.followStatus);
        // The id fills both SET id at position 1 and the WHERE at position 7, so a user with id 42
        // updates the row with id 42 in place; with no such row, nothing changes.
        stmt.bindLong(7, value.id);
      }
    };
  }

  @Override
  public long insert(final UserPreview re) {
    // Throws when called inside a coroutine transaction, which blocking transactions here cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserPreview.insertAndReturnId(re);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<UserPreview> re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rowids come back in list order, one per element; the whole list is inserted in one
      // transaction, so an exception leaves none of it written.
      long[] _result = __insertionAdapterOfUserPreview.insertAndReturnIdsArray(re);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserPreview re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserPreview.handle(re);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<UserPreview> re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id within the single transaction; ids with no row are passed
      // over without error.
      __deletionAdapterOfUserPreview.handleMultiple(re);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserPreview re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserPreview.handle(re);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserPreview>> getAllUsers() {
    // No ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM user_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs the callable in a transaction, and a change to user_table triggers a
    // rerun that posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, true, new Callable<List<UserPreview>>() {
      @Override
      public List<UserPreview> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Columns are resolved by name once per run; a missing column throws instead of
            // reading the wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final List<UserPreview> _result = new ArrayList<UserPreview>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserPreview _item;
              _item = new UserPreview();
              _item.id = _cursor.getLong(_cursorIndexOfId);
              // Unlike TopicItemDao_Impl, text columns are read without a NULL check.
              _item.username = _cursor.getString(_cursorIndexOfUsername);
              _item.display_name = _cursor.getString(_cursorIndexOfDisplayName);
              _item.profile = _cursor.getString(_cursorIndexOfProfile);
              _item.profile_photo_id = _cursor.getLong(_cursorIndexOfProfilePhotoId);
              _item.followStatus = _cursor.getInt(_cursorIndexOfFollowStatus);
              _result.add(_item);
            }
            // Committing the read transaction lets endTransaction close it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the query acquired in getAllUsers to Room's pool once this callable is collected;
      // until then every rerun reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UserPreview> getUserByID(final long id) {
    final String _sql = "SELECT * FROM user_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here and stays on the pooled query for every rerun, so this LiveData
    // always follows the same user.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, true, new Callable<UserPreview>() {
      @Override
      public UserPreview call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final UserPreview _result;
            // Only the first matching row is read; with no match the result is null and the
            // LiveData emits null.
            if(_cursor.moveToFirst()) {
              _result = new UserPreview();
              _result.id = _cursor.getLong(_cursorIndexOfId);
              _result.username = _cursor.getString(_cursorIndexOfUsername);
              _result.display_name = _cursor.getString(_cursorIndexOfDisplayName);
              _result.profile = _cursor.getString(_cursorIndexOfProfile);
              _result.profile_photo_id = _cursor.getLong(_cursorIndexOfProfilePhotoId);
              _result.followStatus = _cursor.getInt(_cursorIndexOfFollowStatus);
            } else {
              _result = null;
            }
            // The read transaction is marked successful whether or not a row was found.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the query bound in getUserByID only when this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
