/*
 * Stores NotificationData objects as rows of noti_table and reads them back. The constructor
 * builds an insert adapter, a delete adapter, an update adapter and four reusable statements, all
 * tied to one database handle. Each write method runs one of these inside its own transaction and
 * commits only if nothing throws before setTransactionSuccessful. Reads go through getAllNotiList,
 * which returns LiveData that re-runs its query whenever noti_table is reported changed. Every
 * write method calls assertNotSuspendingTransaction before doing anything else.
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

import com.alvivan.kan.general.entity.noti.NotificationData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter and statement fields are declared without type arguments, so unchecked warnings are
 * silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class NotificationDao_Impl implements NotificationDao {
  /**
   * Every adapter and shared statement below is created against this handle, and every method
   * opens and closes its transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an object whose id already exists replaces that row
   * instead of failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfNotificationData;

  /**
   * Matches rows by id alone; no other field of the passed object is looked at.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotificationData;

  /**
   * Uses UPDATE OR ABORT keyed on id, so an object whose id has no row changes nothing.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationData;

  /**
   * Clears the entire table. Like the other shared statements, it is acquired for one call and
   * must be released afterwards so it can be reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes by postId, which can match several rows.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteNotiByPostID;

  /**
   * Sets the status of a single row chosen by id.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeNotiStatus;

  /**
   * Deletes the single row whose id matches.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteNotiById;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationData = new EntityInsertionAdapter<NotificationData>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 15 in bind below. Reordering either
        // one without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `noti_table`(`id`,`postId`,`post_desc`,`post_type`,`actor_id`,`actorName`,`actorProfile`,`noti_type`,`noti_desc`,`noti_desc_mm`,`status`,`modified_date`,`modified_time`,`actor_profile_id`,`follow_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationData value) {
        // Numeric fields are always bound as long. Each string field is checked first, so a null
        // value is stored as SQL NULL rather than as text.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPostId());
        if (value.getPost_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_desc());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_type());
        }
        stmt.bindLong(5, value.getActor_id());
        if (value.getActorName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActorName());
        }
        if (value.getActorProfile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActorProfile());
        }
        if (value.getNoti_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoti_type());
        }
        if (value.getNoti_desc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNoti_desc());
        }
        if (value.getNoti_desc_mm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNoti_desc_mm());
        }
        stmt.bindLong(11, value.getStatus());
        if (value.getModified_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModified_time());
        }
        // The last two columns are numeric and are bound directly, with no null check.
        stmt.bindLong(14, value.getActor_profile_id());
        stmt.bindLong(15, value.getFollow_status());
      }
    };
    this.__deletionAdapterOfNotificationData = new EntityDeletionOrUpdateAdapter<NotificationData>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so a partly filled object deletes as long as its id is
        // correct.
        return "DELETE FROM `noti_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationData = new EntityDeletionOrUpdateAdapter<NotificationData>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, id included. Because index 1 and index 16 both get
        // the same id, the key stays the same. For example, an object with id 7 becomes SET id =
        // 7, ... WHERE id = 7.
        return "UPDATE OR ABORT `noti_table` SET `id` = ?,`postId` = ?,`post_desc` = ?,`post_type` = ?,`actor_id` = ?,`actorName` = ?,`actorProfile` = ?,`noti_type` = ?,`noti_desc` = ?,`noti_desc_mm` = ?,`status` = ?,`modified_date` = ?,`modified_time` = ?,`actor_profile_id` = ?,`follow_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPostId());
        if (value.getPost_desc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_desc());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_type());
        }
        stmt.bindLong(5, value.getActor_id());
        if (value.getActorName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActorName());
        }
        if (value.getActorProfile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActorProfile());
        }
        if (value.getNoti_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoti_type());
        }
        if (value.getNoti_desc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNoti_desc());
        }
        if (value.getNoti_desc_mm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNoti_desc_mm());
        }
        stmt.bindLong(11, value.getStatus());
        if (value.getModified_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModified_time());
        }
        stmt.bindLong(14, value.getActor_profile_id());
        stmt.bindLong(15, value.getFollow_status());
        // Index 16 is the WHERE key, bound to the same id as index 1.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every notification row is removed.
        final String _query = "Delete from noti_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotiByPostID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled with the post id in deleteNotiByPostID.
        final String _query = "Delete from noti_table where postId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeNotiStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 is the row id. changeNotiStatus binds
        // them in that order.
        final String _query = "UPDATE noti_table SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotiById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from noti_table where id= ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(NotificationData noti) {
    // Returns the row id reported for the inserted row. Because of OR REPLACE, a clash on id
    // replaces the old row rather than throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotificationData.insertAndReturnId(noti);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<NotificationData> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the list. All rows are written in one transaction,
      // so an exception part way through leaves none of them committed.
      long[] _result = __insertionAdapterOfNotificationData.insertAndReturnIdsArray(notifications);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NotificationData noti) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows from handle is ignored, so deleting an object with no matching
      // row ends quietly.
      __deletionAdapterOfNotificationData.handle(noti);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<NotificationData> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every object in the list is deleted by id inside the same transaction.
      __deletionAdapterOfNotificationData.handleMultiple(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NotificationData noti) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows is not returned to the caller.
      __updateAdapterOfNotificationData.handle(noti);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so endTransaction rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteNotiByPostID(long postID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotiByPostID.acquire();
    int _argIndex = 1;
    // The post id is bound before the transaction starts. Every row sharing that postId is removed
    // in one statement.
    _stmt.bindLong(_argIndex, postID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotiByPostID.release(_stmt);
    }
  }

  @Override
  public void changeNotiStatus(long id, int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeNotiStatus.acquire();
    int _argIndex = 1;
    // status goes to index 1 and id to index 2, matching the query's placeholder order. Swapping
    // them would write the id value into status on the row whose id equals the status. For
    // example, changeNotiStatus(5, 1) runs UPDATE noti_table SET status = 1 WHERE id = 5.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeNotiStatus.release(_stmt);
    }
  }

  @Override
  public void deleteNotiById(long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotiById.acquire();
    int _argIndex = 1;
    // Removes at most one row, since id is the key used by the delete and update adapters.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotiById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotificationData>> getAllNotiList() {
    // Sorts only on the stored modified_date value, which is written as a string. modified_time is
    // not part of the order, so rows with the same date have no defined order among themselves.
    final String _sql = "SELECT * FROM noti_table ORDER BY modified_date DESC";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData is registered against noti_table, and the true flag makes the callable run
    // inside a transaction. Any write to noti_table through this database triggers a fresh query
    // and a new list for active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"noti_table"}, true, new Callable<List<NotificationData>>() {
      @Override
      public List<NotificationData> call() throws Exception {
        // The transaction makes the column lookups and every row read come from the same committed
        // state of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column indices are looked up by name once per query, not once per row. A missing
            // column throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
            final int _cursorIndexOfPostDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "post_desc");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actor_id");
            final int _cursorIndexOfActorName = CursorUtil.getColumnIndexOrThrow(_cursor, "actorName");
            final int _cursorIndexOfActorProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "actorProfile");
            final int _cursorIndexOfNotiType = CursorUtil.getColumnIndexOrThrow(_cursor, "noti_type");
            final int _cursorIndexOfNotiDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "noti_desc");
            final int _cursorIndexOfNotiDescMm = CursorUtil.getColumnIndexOrThrow(_cursor, "noti_desc_mm");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfActorProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "actor_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
            // Sized with the cursor's row count, so an empty table gives an empty list, not null.
            final List<NotificationData> _result = new ArrayList<NotificationData>(_cursor.getCount());
            // Each row becomes a new NotificationData filled through its setters. Numeric columns
            // are read with getLong or getInt and text columns with getString, mirroring how bind
            // wrote them.
            while(_cursor.moveToNext()) {
              final NotificationData _item;
              _item = new NotificationData();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final long _tmpPostId;
              _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
              _item.setPostId(_tmpPostId);
              final String _tmpPost_desc;
              _tmpPost_desc = _cursor.getString(_cursorIndexOfPostDesc);
              _item.setPost_desc(_tmpPost_desc);
              final String _tmpPost_type;
              _tmpPost_type = _cursor.getString(_cursorIndexOfPostType);
              _item.setPost_type(_tmpPost_type);
              final long _tmpActor_id;
              _tmpActor_id = _cursor.getLong(_cursorIndexOfActorId);
              _item.setActor_id(_tmpActor_id);
              final String _tmpActorName;
              _tmpActorName = _cursor.getString(_cursorIndexOfActorName);
              _item.setActorName(_tmpActorName);
              final String _tmpActorProfile;
              _tmpActorProfile = _cursor.getString(_cursorIndexOfActorProfile);
              _item.setActorProfile(_tmpActorProfile);
              final String _tmpNoti_type;
              _tmpNoti_type = _cursor.getString(_cursorIndexOfNotiType);
              _item.setNoti_type(_tmpNoti_type);
              final String _tmpNoti_desc;
              _tmpNoti_desc = _cursor.getString(_cursorIndexOfNotiDesc);
              _item.setNoti_desc(_tmpNoti_desc);
              final String _tmpNoti_desc_mm;
              _tmpNoti_desc_mm = _cursor.getString(_cursorIndexOfNotiDescMm);
              _item.setNoti_desc_mm(_tmpNoti_desc_mm);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpModified_date;
              _tmpModified_date = _cursor.getString(_cursorIndexOfModifiedDate);
              _item.setModified_date(_tmpModified_date);
              final String _tmpModified_time;
              _tmpModified_time = _cursor.getString(_cursorIndexOfModifiedTime);
              _item.setModified_time(_tmpModified_time);
              final long _tmpActor_profile_id;
              _tmpActor_profile_id = _cursor.getLong(_cursorIndexOfActorProfileId);
              _item.setActor_profile_id(_tmpActor_profile_id);
              final int _tmpFollow_status;
              _tmpFollow_status = _cursor.getInt(_cursorIndexOfFollowStatus);
              _item.setFollow_status(_tmpFollow_status);
              _result.add(_item);
            }
            // Marking the read-only transaction successful lets endTransaction finish it normally
            // instead of rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed even if mapping a row throws. The outer finally then still ends
            // the transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The pooled query object is released only when the callable itself is finalized, because
        // the LiveData may re-run the query many times.
        _statement.release();
      }
    });
  }
}
