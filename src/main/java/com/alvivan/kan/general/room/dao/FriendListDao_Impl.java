/*
 * Keeps FriendProfileEntity rows in friend_profile_entity_table, mapping the entity's nine fields
 * to SQL parameters on writes and from cursor columns on reads. One insert adapter, an id-keyed
 * delete adapter, an id-keyed update adapter and two shared statements are built in the
 * constructor and reused by each DAO method. Writes assert that no suspending transaction is open,
 * then begin a transaction, execute, mark success and end the transaction in finally, so any
 * exception undoes the write. getAll returns LiveData that requeries the table in a transaction
 * each time it is invalidated.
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

import com.alvivan.kan.general.entity.user.FriendProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FriendListDao_Impl implements FriendListDao {
  /**
   * All adapters, statements and transactions in this class run against this one database.
   */
  public final RoomDatabase __db;

  /**
   * Parameters 1 to 9 are bound in the column order written in its INSERT text; the two must
   * change together.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFriendProfileEntity;

  /**
   * Uses only the entity's id to find the row to delete.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfFriendProfileEntity;

  /**
   * Overwrites every column of the row that has the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFriendProfileEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Bound with follow status at index 1 and user id at index 2.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeFollowStatus;

  public FriendListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendProfileEntity = new EntityInsertionAdapter<FriendProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row, for instance one with the same id, is deleted and replaced because of
        // OR REPLACE. nullif(?, 0) sends NULL for an id of 0, so such an entity is inserted
        // without its own id; a nonzero id such as 12 is kept as given.
        return "INSERT OR REPLACE INTO `friend_profile_entity_table`(`id`,`user_id`,`name`,`profile`,`follow_status`,`profile_photo_id`,`verify_status`,`user_name`,`bio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendProfileEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        // Null text fields must use bindNull since bindString rejects null; long and int fields
        // cannot be null and are bound as is.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfile());
        }
        stmt.bindLong(5, value.getFollow_status());
        stmt.bindLong(6, value.getProfile_photo_id());
        stmt.bindLong(7, value.getVerify_status());
        if (value.getUser_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_name());
        }
        if (value.getBio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBio());
        }
      }
    };
    this.__deletionAdapterOfFriendProfileEntity = new EntityDeletionOrUpdateAdapter<FriendProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // With only the id bound, an unknown id simply removes nothing.
        return "DELETE FROM `friend_profile_entity_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendProfileEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFriendProfileEntity = new EntityDeletionOrUpdateAdapter<FriendProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // A constraint violation aborts the statement and throws, so update never reaches
        // setTransactionSuccessful and the change is rolled back.
        return "UPDATE OR ABORT `friend_profile_entity_table` SET `id` = ?,`user_id` = ?,`name` = ?,`profile` = ?,`follow_status` = ?,`profile_photo_id` = ?,`verify_status` = ?,`user_name` = ?,`bio` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendProfileEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getProfile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfile());
        }
        stmt.bindLong(5, value.getFollow_status());
        stmt.bindLong(6, value.getProfile_photo_id());
        stmt.bindLong(7, value.getVerify_status());
        if (value.getUser_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_name());
        }
        if (value.getBio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBio());
        }
        // The WHERE parameter repeats the entity's id, so for id 3 only row 3 is rewritten and its
        // id stays 3.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from friend_profile_entity_table";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFollowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend_profile_entity_table SET follow_status = ? WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FriendProfileEntity model) {
    // Throws if this runs inside a suspending transaction opened elsewhere.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFriendProfileEntity.insertAndReturnId(model);
      // Only reached after a successful insert; skipping it would make endTransaction discard the
      // row.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<FriendProfileEntity> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per list element in the same order; one transaction covers all of them, so
      // a mid-batch failure undoes the earlier inserts too.
      long[] _result = __insertionAdapterOfFriendProfileEntity.insertAndReturnIdsArray(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FriendProfileEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it deleted, but that number is dropped here.
      __deletionAdapterOfFriendProfileEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FriendProfileEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the changed-row count from handle is not passed back.
      __updateAdapterOfFriendProfileEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and handed back after endTransaction in finally, so the
    // statement is freed whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row and ignores the count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final List<FriendProfileEntity> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities in the list are deleted by id under one transaction, so a failure leaves the
      // table untouched.
      __deletionAdapterOfFriendProfileEntity.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Filters by user_id, not id, and returns the number of rows changed: three rows for user 9 give
   * 3, an unknown user gives 0.
   */
  @Override
  public int changeFollowStatus(final int followStatus, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFollowStatus.acquire();
    int _argIndex = 1;
    // Indexes match the SQL placeholders: follow_status first, user_id second.
    _stmt.bindLong(_argIndex, followStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement for reuse even when execution throws.
      __preparedStmtOfChangeFollowStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FriendProfileEntity>> getAll() {
    final String _sql = "SELECT * FROM friend_profile_entity_table";
    // Borrowed from the query pool with no bind arguments; it lives as long as the LiveData and is
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidations of friend_profile_entity_table, such as writes from this class, make the
    // LiveData run call again; true requests that run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"friend_profile_entity_table"}, true, new Callable<List<FriendProfileEntity>>() {
      @Override
      public List<FriendProfileEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Each column index is resolved by name per run and throws if the column is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
            final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            // Capacity comes from the row count, so zero rows give an empty list rather than null.
            final List<FriendProfileEntity> _result = new ArrayList<FriendProfileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FriendProfileEntity _item;
              _item = new FriendProfileEntity();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final long _tmpUser_id;
              _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
              _item.setUser_id(_tmpUser_id);
              final String _tmpName;
              // NULL text columns are read back as null, mirroring how they were bound.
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
              final String _tmpUser_name;
              _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
              _item.setUser_name(_tmpUser_name);
              final String _tmpBio;
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
              _item.setBio(_tmpBio);
              _result.add(_item);
            }
            // Without this the read transaction would roll back when it ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed first, then the outer finally ends the transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The pooled query serves every rerun, so it goes back to the pool only when this Callable
        // is finalized.
        _statement.release();
      }
    });
  }
}
