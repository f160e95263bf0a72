/*
 * Stores and reads chat summary rows of chat_conservation_table through the RoomDatabase passed to
 * the constructor. The constructor builds each reusable statement object once: an insertion
 * adapter, a deletion adapter and an update adapter keyed on chat_master_id, and three shared
 * statements for clearing the table, deleting one row and changing block status. Each write method
 * checks that it is not inside a suspending transaction, opens a transaction, runs one of those
 * objects, marks the transaction successful and ends it in finally, so an exception rolls back the
 * write. getConservationList returns LiveData that reruns its query whenever the table is
 * invalidated.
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

import com.alvivan.kan.general.entity.chat.ConservationData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConservationDao_Impl implements ConservationDao {
  /**
   * Every adapter and shared statement below is bound to this database, and every method opens and
   * ends its transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that collides with an existing row on a uniqueness constraint
   * replaces that row instead of aborting the insert.
   */
  public final EntityInsertionAdapter<ConservationData> __insertionAdapterOfConservationData;

  /**
   * Deletes by chat_master_id alone, so only that field of the passed object matters.
   */
  public final EntityDeletionOrUpdateAdapter<ConservationData> __deletionAdapterOfConservationData;

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict fails the statement and the surrounding
   * transaction is rolled back.
   */
  public final EntityDeletionOrUpdateAdapter<ConservationData> __updateAdapterOfConservationData;

  /**
   * The shared statements are compiled once and handed out by acquire; every acquire below is
   * paired with a release in finally so the statement can be reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteConservation;

  public final SharedSQLiteStatement __preparedStmtOfChangeBlockStatus;

  public ConservationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConservationData = new EntityInsertionAdapter<ConservationData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_conservation_table`(`chat_master_id`,`chat_date`,`chat_time`,`chat_text`,`chat_img`,`content_type`,`chatter_name`,`chatter_img`,`sender_id`,`chat_id`,`other_user_id`,`chatter_img_id`,`unReadCount`,`followStatus`,`block_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConservationData value) {
        // Placeholders are numbered from 1 in the order of the column list, so bind positions must
        // follow that list exactly. Text getters take an explicit bindNull branch when they return
        // null.
        stmt.bindLong(1, value.getChat_master_id());
        if (value.getChat_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChat_date());
        }
        if (value.getChat_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChat_time());
        }
        if (value.getChat_text() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChat_text());
        }
        if (value.getChat_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChat_img());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent_type());
        }
        if (value.getChatter_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatter_name());
        }
        if (value.getChatter_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatter_img());
        }
        // Positions 9 to 15 are bound with bindLong without null checks, including the fields that
        // are read back with getInt.
        stmt.bindLong(9, value.getSender_id());
        stmt.bindLong(10, value.getChat_id());
        stmt.bindLong(11, value.getOther_user_id());
        stmt.bindLong(12, value.getChatter_img_id());
        stmt.bindLong(13, value.getUnReadCount());
        stmt.bindLong(14, value.getFollowStatus());
        stmt.bindLong(15, value.getBlock_status());
      }
    };
    this.__deletionAdapterOfConservationData = new EntityDeletionOrUpdateAdapter<ConservationData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_conservation_table` WHERE `chat_master_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConservationData value) {
        // Only the key is bound, so an object whose other fields are stale still deletes the row
        // with the same chat_master_id.
        stmt.bindLong(1, value.getChat_master_id());
      }
    };
    this.__updateAdapterOfConservationData = new EntityDeletionOrUpdateAdapter<ConservationData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chat_conservation_table` SET `chat_master_id` = ?,`chat_date` = ?,`chat_time` = ?,`chat_text` = ?,`chat_img` = ?,`content_type` = ?,`chatter_name` = ?,`chatter_img` = ?,`sender_id` = ?,`chat_id` = ?,`other_user_id` = ?,`chatter_img_id` = ?,`unReadCount` = ?,`followStatus` = ?,`block_status` = ? WHERE `chat_master_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConservationData value) {
        // The binding of positions 1 to 15 matches the insert adapter's binding, in the same
        // order.
        stmt.bindLong(1, value.getChat_master_id());
        if (value.getChat_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChat_date());
        }
        if (value.getChat_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChat_time());
        }
        if (value.getChat_text() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChat_text());
        }
        if (value.getChat_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChat_img());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent_type());
        }
        if (value.getChatter_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatter_name());
        }
        if (value.getChatter_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatter_img());
        }
        stmt.bindLong(9, value.getSender_id());
        stmt.bindLong(10, value.getChat_id());
        stmt.bindLong(11, value.getOther_user_id());
        stmt.bindLong(12, value.getChatter_img_id());
        stmt.bindLong(13, value.getUnReadCount());
        stmt.bindLong(14, value.getFollowStatus());
        stmt.bindLong(15, value.getBlock_status());
        // The 16th placeholder is the WHERE key. Because position 1 writes the same chat_master_id
        // back, an update never moves a row to a different key.
        stmt.bindLong(16, value.getChat_master_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "Delete from chat_conservation_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConservation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from chat_conservation_table where chat_master_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeBlockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on other_user_id rather than chat_master_id, so one execution can change zero,
        // one or many rows.
        final String _query = "UPDATE chat_conservation_table SET block_status = ? WHERE other_user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ConservationData data) {
    // Fails fast if the caller is inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that the insert reports. With OR REPLACE, a replaced row is removed and
      // the new row is inserted.
      long _result = __insertionAdapterOfConservationData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<ConservationData> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, so if any insert throws, none of them remain. The
      // returned ids follow the order of the list.
      long[] _result = __insertionAdapterOfConservationData.insertAndReturnIdsArray(dataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConservationData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but this method discards that count, so
      // deleting a missing row is silent.
      __deletionAdapterOfConservationData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ConservationData> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object in the list is deleted by its chat_master_id inside this single transaction.
      __deletionAdapterOfConservationData.handleMultiple(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConservationData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row matches chat_master_id, nothing changes and no error is raised.
      __updateAdapterOfConservationData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after
    // endTransaction, so it returns for reuse even when execution throws.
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
  public void deleteConservation(final long chat_master_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConservation.acquire();
    // The parameter is bound before the transaction opens. Only the row with this chat_master_id
    // is removed.
    _stmt.bindLong(1, chat_master_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConservation.release(_stmt);
    }
  }

  @Override
  public void changeBlockStatus(final long user_id, final int block_status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeBlockStatus.acquire();
    // Bind order follows the SQL, with SET before WHERE. For example, changeBlockStatus(42, 1)
    // binds 1 to block_status and 42 to other_user_id, which updates every row whose other_user_id
    // is 42.
    _stmt.bindLong(1, block_status);
    _stmt.bindLong(2, user_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeBlockStatus.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ConservationData>> getConservationList() {
    // Rows come back with the largest chat_id first. Rows with equal chat_id have no defined
    // relative order.
    final String _sql = "SELECT * FROM chat_conservation_table ORDER BY chat_id DESC";
    // The query takes no arguments. It is acquired once, reused on every rerun of the callable,
    // and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag makes the query run inside a transaction. The callable runs again each time
    // chat_conservation_table is invalidated by a write, including writes made through this class.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_conservation_table"}, true, new Callable<List<ConservationData>>() {
      @Override
      public List<ConservationData> call() throws Exception {
        // The read runs in a transaction and is marked successful before it ends.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Each column index is looked up once before the loop. A missing column throws here
            // instead of failing later row by row.
            final int _cursorIndexOfChatMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_master_id");
            final int _cursorIndexOfChatDate = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_date");
            final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
            final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
            final int _cursorIndexOfChatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_img");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfChatterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chatter_name");
            final int _cursorIndexOfChatterImg = CursorUtil.getColumnIndexOrThrow(_cursor, "chatter_img");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
            final int _cursorIndexOfOtherUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "other_user_id");
            final int _cursorIndexOfChatterImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatter_img_id");
            final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfBlockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "block_status");
            // The list is sized to the row count, so an empty table yields an empty list and not
            // null.
            final List<ConservationData> _result = new ArrayList<ConservationData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ConservationData _item;
              _item = new ConservationData();
              final long _tmpChat_master_id;
              // Each column is copied through its matching setter. Text columns use getString, and
              // numeric columns use getLong or getInt, mirroring how insert binds them.
              _tmpChat_master_id = _cursor.getLong(_cursorIndexOfChatMasterId);
              _item.setChat_master_id(_tmpChat_master_id);
              final String _tmpChat_date;
              _tmpChat_date = _cursor.getString(_cursorIndexOfChatDate);
              _item.setChat_date(_tmpChat_date);
              final String _tmpChat_time;
              _tmpChat_time = _cursor.getString(_cursorIndexOfChatTime);
              _item.setChat_time(_tmpChat_time);
              final String _tmpChat_text;
              _tmpChat_text = _cursor.getString(_cursorIndexOfChatText);
              _item.setChat_text(_tmpChat_text);
              final String _tmpChat_img;
              _tmpChat_img = _cursor.getString(_cursorIndexOfChatImg);
              _item.setChat_img(_tmpChat_img);
              final String _tmpContent_type;
              _tmpContent_type = _cursor.getString(_cursorIndexOfContentType);
              _item.setContent_type(_tmpContent_type);
              final String _tmpChatter_name;
              _tmpChatter_name = _cursor.getString(_cursorIndexOfChatterName);
              _item.setChatter_name(_tmpChatter_name);
              final String _tmpChatter_img;
              _tmpChatter_img = _cursor.getString(_cursorIndexOfChatterImg);
              _item.setChatter_img(_tmpChatter_img);
              final long _tmpSender_id;
              _tmpSender_id = _cursor.getLong(_cursorIndexOfSenderId);
              _item.setSender_id(_tmpSender_id);
              final long _tmpChat_id;
              _tmpChat_id = _cursor.getLong(_cursorIndexOfChatId);
              _item.setChat_id(_tmpChat_id);
              final long _tmpOther_user_id;
              _tmpOther_user_id = _cursor.getLong(_cursorIndexOfOtherUserId);
              _item.setOther_user_id(_tmpOther_user_id);
              final long _tmpChatter_img_id;
              _tmpChatter_img_id = _cursor.getLong(_cursorIndexOfChatterImgId);
              _item.setChatter_img_id(_tmpChatter_img_id);
              final int _tmpUnReadCount;
              _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
              _item.setUnReadCount(_tmpUnReadCount);
              final int _tmpFollowStatus;
              _tmpFollowStatus = _cursor.getInt(_cursorIndexOfFollowStatus);
              _item.setFollowStatus(_tmpFollowStatus);
              final int _tmpBlock_status;
              _tmpBlock_status = _cursor.getInt(_cursorIndexOfBlockStatus);
              _item.setBlock_status(_tmpBlock_status);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been read, so an
            // exception inside the loop skips this step.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction is ended by the outer finally.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query object once the callable is finalized by the garbage collector.
        // Until then, the same statement serves every rerun.
        _statement.release();
      }
    });
  }
}
