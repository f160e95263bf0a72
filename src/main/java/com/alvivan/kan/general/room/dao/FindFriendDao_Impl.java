/*
 * Stores FindFriendData rows in find_friend_data_table through one RoomDatabase, turning each
 * entity's nine fields into bound SQL parameters and reading them back. The constructor builds one
 * insert adapter, two id-keyed delete and update adapters, and two reusable statements, which the
 * DAO methods share for the object's lifetime. Each write method runs in the same order: assert no
 * suspending transaction, begin a transaction, run the statement, mark success, then end the
 * transaction in finally, so a thrown exception rolls the write back. getAll instead returns
 * LiveData whose query reruns in its own transaction whenever the table changes.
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

import com.alvivan.kan.general.entity.findfriend.FindFriendData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FindFriendDao_Impl implements FindFriendDao {
  /**
   * Database handle on which every adapter is built and every transaction here begins and ends.
   */
  public final RoomDatabase __db;

  /**
   * Its bind fills parameters 1 to 9 in the same column order as its INSERT text, so reordering
   * only one side would store values in the wrong columns.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFindFriendData;

  /**
   * Matches rows by id alone, so every other field of the passed entity is ignored.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfFindFriendData;

  /**
   * Rewrites all nine columns of the row whose id equals the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFindFriendData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Takes two parameters, follow status first and user id second.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeFollowStatus;

  public FindFriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFindFriendData = new EntityInsertionAdapter<FindFriendData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a unique constraint, such as the
        // same id, before inserting. nullif(?, 0) turns an id of 0 into NULL, so an entity with id
        // 0 is written without an explicit id, while id 7 is stored as 7.
        return "INSERT OR REPLACE INTO `find_friend_data_table`(`id`,`user_id`,`name`,`profile`,`follow_status`,`profile_photo_id`,`verify_status`,`user_name`,`bio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FindFriendData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        // Null strings go through bindNull because bindString does not take null; the primitive
        // long and int fields need no such check.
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
    this.__deletionAdapterOfFindFriendData = new EntityDeletionOrUpdateAdapter<FindFriendData>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so an entity whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `find_friend_data_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FindFriendData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFindFriendData = new EntityDeletionOrUpdateAdapter<FindFriendData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // update and rolls the change back.
        return "UPDATE OR ABORT `find_friend_data_table` SET `id` = ?,`user_id` = ?,`name` = ?,`profile` = ?,`follow_status` = ?,`profile_photo_id` = ?,`verify_status` = ?,`user_name` = ?,`bio` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FindFriendData value) {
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
        // Parameter 10 is the WHERE id, read from the same getter as parameter 1, so the row keeps
        // its id: an entity with id 5 rewrites only the row with id 5.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from find_friend_data_table";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFollowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE find_friend_data_table SET follow_status = ? WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FindFriendData findFriendDaoEntity) {
    // Room throws here if the caller is already inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFindFriendData.insertAndReturnId(findFriendDaoEntity);
      // Reached only when the insert did not throw; without it endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<FindFriendData> findFriendDaoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order, and the whole batch shares one transaction, so a failure
      // partway leaves none of the list stored.
      long[] _result = __insertionAdapterOfFindFriendData.insertAndReturnIdsArray(findFriendDaoEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FindFriendData findFriendDaoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count returned by handle is discarded, so callers cannot tell whether any row
      // matched.
      __deletionAdapterOfFindFriendData.handle(findFriendDaoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FindFriendData findFriendDaoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFindFriendData.handle(findFriendDaoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement becomes reusable even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the deleted count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final List<FindFriendData> findFriendDaoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id inside this one transaction, so either every listed
      // deletion commits or none does.
      __deletionAdapterOfFindFriendData.handleMultiple(findFriendDaoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on user_id rather than id, so every row for that user changes: with two rows for user
   * 42 the result is 2, and with none it is 0.
   */
  @Override
  public int changeFollowStatus(final int followStatus, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFollowStatus.acquire();
    int _argIndex = 1;
    // Parameter order follows the SQL: 1 is follow_status, 2 is user_id.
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
      __preparedStmtOfChangeFollowStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FindFriendData>> getAll() {
    final String _sql = "SELECT * FROM find_friend_data_table";
    // Pooled query object with zero bind arguments, kept for the LiveData's lifetime and returned
    // to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing find_friend_data_table means writes to it, including those made by the methods
    // above, trigger a fresh run of call; true asks for that run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"find_friend_data_table"}, true, new Callable<List<FindFriendData>>() {
      @Override
      public List<FindFriendData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column positions are found by name once per run, and a missing column throws instead
            // of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
            final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            // Sized from the cursor's row count; an empty table yields an empty list, not null.
            final List<FindFriendData> _result = new ArrayList<FindFriendData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FindFriendData _item;
              _item = new FindFriendData();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final long _tmpUser_id;
              _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
              _item.setUser_id(_tmpUser_id);
              final String _tmpName;
              // A NULL column comes back as null here, matching the null checks used when binding.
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
            // Marks the read transaction successful so endTransaction commits instead of rolling
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before endTransaction in the outer finally, so the cursor never outlives its
            // transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Every rerun of call reuses the same query object, so it is released only once this
        // Callable is finalized.
        _statement.release();
      }
    });
  }
}
