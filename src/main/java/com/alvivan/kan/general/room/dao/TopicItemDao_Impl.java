/*
 * Persists TopicData rows in the SQLite table topic_item_table through Room and exposes them as an
 * observable list. The constructor builds three entity adapters (insert-or-replace, delete by id,
 * update by id) and two shared statements (empty the table, delete one id), all tied to the one
 * RoomDatabase it receives. Every write method asserts it is not inside a suspending transaction,
 * opens a transaction, runs one adapter or statement, marks success and ends the transaction in
 * finally, so a thrown exception rolls the write back. getAllTopics instead hands Room a query
 * callable that reruns whenever topic_item_table changes while its LiveData is observed.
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

import com.alvivan.kan.general.entity.topic.TopicData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TopicItemDao_Impl implements TopicItemDao {
  /**
   * Database shared by every adapter, statement and query below; all transactions are begun and
   * ended on it.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused, so each insert call only rebinds values into an already compiled
   * statement.
   */
  public final EntityInsertionAdapter __insertionAdapterOfTopicData;

  /**
   * Deletes match on id alone, so only the id of the passed TopicData matters; its other fields
   * are ignored.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTopicData;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfTopicData;

  /**
   * Shared statements hand out one compiled statement at a time; callers must acquire before
   * binding and release after use, which deleteAll() and deleteByID do in their finally blocks.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  public TopicItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicData = new EntityInsertionAdapter<TopicData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a conflicting row is removed and the new one written, so inserting an
        // existing key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `topic_item_table`(`id`,`eng_name`,`mm_name`,`img`,`status`,`subscriber_count`,`filter_count`,`follow_status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicData value) {
        // Bind positions are 1-based and follow the column list above: 1 id, 2 to 4 the text
        // columns, 5 to 8 the counts and statuses.
        stmt.bindLong(1, value.getId());
        // A null Java string is bound as SQL NULL, since a string bind cannot take null; the read
        // path in getAllTopics maps NULL back to null.
        if (value.getEng_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEng_name());
        }
        if (value.getMm_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMm_name());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getSubscriber_count());
        stmt.bindLong(7, value.getFilter_count());
        stmt.bindLong(8, value.getFollow_status());
      }
    };
    this.__deletionAdapterOfTopicData = new EntityDeletionOrUpdateAdapter<TopicData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `topic_item_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTopicData = new EntityDeletionOrUpdateAdapter<TopicData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // update so the transaction rolls back.
        return "UPDATE OR ABORT `topic_item_table` SET `id` = ?,`eng_name` = ?,`mm_name` = ?,`img` = ?,`status` = ?,`subscriber_count` = ?,`filter_count` = ?,`follow_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicData value) {
        stmt.bindLong(1, value.getId());
        if (value.getEng_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEng_name());
        }
        if (value.getMm_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMm_name());
        }
        if (value.getImg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImg());
        }
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getSubscriber_count());
        stmt.bindLong(7, value.getFilter_count());
        stmt.bindLong(8, value.getFollow_status());
        // The id is bound twice: position 1 writes it back and position 9 selects the row, so a
        // TopicData with id 7 yields SET id = 7 ... WHERE id = 7; if no row has id 7, nothing
        // changes and nothing is thrown.
        stmt.bindLong(9, value.getId());
      }
    };
    // Deletes every row with no WHERE clause; unlike deleteAll(List) it needs no entities.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from topic_item_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from topic_item_table where id= ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TopicData re) {
    // Room throws here if this runs inside a coroutine transaction, since a blocking transaction
    // cannot nest inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row.
      long _result = __insertionAdapterOfTopicData.insertAndReturnId(re);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<TopicData> re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per element in list order; an empty list gives an empty array. All rows
      // share one transaction, so a failure partway leaves none written.
      long[] _result = __insertionAdapterOfTopicData.insertAndReturnIdsArray(re);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TopicData re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTopicData.handle(re);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload of the no-argument deleteAll: this one removes only the rows whose ids match the
   * given entities, each handled in the same transaction.
   */
  @Override
  public void deleteAll(final List<TopicData> re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTopicData.handleMultiple(re);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TopicData re) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTopicData.handle(re);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is never returned to the pool while still running.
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
  public void deleteByID(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    // The id is bound to the shared statement before the transaction opens; the binding lasts
    // until the statement is released.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TopicData>> getAllTopics() {
    // Newest ids first: rows with ids 3, 10 and 7 come out as 10, 7, 3.
    final String _sql = "SELECT * FROM topic_item_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs the callable inside a transaction; the table array tells the invalidation
    // tracker which changes trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"topic_item_table"}, true, new Callable<List<TopicData>>() {
      @Override
      public List<TopicData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Columns are looked up by name, so the order of SELECT * does not matter; a missing
            // column throws instead of reading the wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_name");
            final int _cursorIndexOfMmName = CursorUtil.getColumnIndexOrThrow(_cursor, "mm_name");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSubscriberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_count");
            final int _cursorIndexOfFilterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_count");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "follow_status");
            // Sized from the row count so the list does not grow while filling.
            final List<TopicData> _result = new ArrayList<TopicData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TopicData _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpEng_name;
              // Text columns are checked for NULL before reading; number columns are read
              // directly.
              if (_cursor.isNull(_cursorIndexOfEngName)) {
                _tmpEng_name = null;
              } else {
                _tmpEng_name = _cursor.getString(_cursorIndexOfEngName);
              }
              final String _tmpMm_name;
              if (_cursor.isNull(_cursorIndexOfMmName)) {
                _tmpMm_name = null;
              } else {
                _tmpMm_name = _cursor.getString(_cursorIndexOfMmName);
              }
              final String _tmpImg;
              if (_cursor.isNull(_cursorIndexOfImg)) {
                _tmpImg = null;
              } else {
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
              }
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final long _tmpSubscriber_count;
              _tmpSubscriber_count = _cursor.getLong(_cursorIndexOfSubscriberCount);
              final long _tmpFilter_count;
              _tmpFilter_count = _cursor.getLong(_cursorIndexOfFilterCount);
              final int _tmpFollow_status;
              _tmpFollow_status = _cursor.getInt(_cursorIndexOfFollowStatus);
              _item = new TopicData();
              _item.setId(_tmpId);
              _item.setEng_name(_tmpEng_name);
              _item.setMm_name(_tmpMm_name);
              _item.setImg(_tmpImg);
              _item.setStatus(_tmpStatus);
              _item.setSubscriber_count(_tmpSubscriber_count);
              _item.setFilter_count(_tmpFilter_count);
              _item.setFollow_status(_tmpFollow_status);
              _result.add(_item);
            }
            // Marking success on this read lets endTransaction finish it normally instead of
            // rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query acquired in getAllTopics is returned only when this callable is
      // collected, because every rerun reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
