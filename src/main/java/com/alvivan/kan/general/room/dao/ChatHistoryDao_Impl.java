/*
 * Implements ChatHistoryDao over chat_history_table using Room. Whole-entity insert, update and
 * delete go through entity adapters, while targeted deletes and status changes go through shared
 * statements that are reused between calls. Every write first asserts it is not inside a
 * suspending transaction, then runs in its own transaction. That transaction is marked successful
 * only after the statement completes, so an exception rolls it back. The two read methods return
 * LiveData lists that are rebuilt from a fresh cursor each time the table is invalidated.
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

import com.alvivan.kan.general.entity.chat.ChatHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each adapter and shared statement is created once in the constructor and bound to the same
 * database, so all of them share its connection and transaction state.
 */
@SuppressWarnings("unchecked")
public final class ChatHistoryDao_Impl implements ChatHistoryDao {
  /**
   * Database that every adapter, statement and LiveData query here runs against, and whose
   * transactions wrap each call.
   */
  public final RoomDatabase __db;

  /**
   * Binds all 15 columns in declaration order. Because the SQL is INSERT OR REPLACE, an item whose
   * chatid already exists replaces that row instead of failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfChatHistory;

  /**
   * Deletes by the primary key chatid only, so every other field of the passed item is ignored.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatHistory;

  /**
   * Rewrites all 15 columns of the row whose chatid matches. OR ABORT makes a constraint violation
   * abort the statement, and with it the surrounding transaction's work for that call.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfChatHistory;

  /**
   * Unconditional delete of the whole table, compiled once and reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBydId;

  /**
   * Removes every row whose chat_master_id equals the bound value, which can be many rows at once.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConservationId;

  public final SharedSQLiteStatement __preparedStmtOfChangeChatStatus;

  /**
   * Targets rows by user_id, not by chatid, so one call can change many rows.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeBlockStatus;

  public ChatHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatHistory = new EntityInsertionAdapter<ChatHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_history_table`(`chatid`,`chat_master_id`,`user_id`,`other_id`,`user_profile_img`,`user_profile_img_id`,`chat_text`,`chat_img`,`status`,`chat_date`,`chat_time`,`content_type`,`followStatus`,`user_name`,`block_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistory value) {
        stmt.bindLong(1, value.getChatid());
        stmt.bindLong(2, value.getChat_master_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getOther_id());
        // Nullable string fields are bound as SQL NULL because bindString rejects null. Fields
        // read through primitive getters are bound directly and can never be NULL in the table.
        if (value.getUser_profile_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile_img());
        }
        stmt.bindLong(6, value.getUser_profile_img_id());
        if (value.getChat_text() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChat_text());
        }
        if (value.getChat_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChat_img());
        }
        stmt.bindLong(9, value.getStatus());
        if (value.getChat_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChat_date());
        }
        if (value.getChat_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChat_time());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent_type());
        }
        stmt.bindLong(13, value.getFollowStatus());
        if (value.getUser_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_name());
        }
        stmt.bindLong(15, value.getBlock_status());
      }
    };
    this.__deletionAdapterOfChatHistory = new EntityDeletionOrUpdateAdapter<ChatHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_history_table` WHERE `chatid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistory value) {
        stmt.bindLong(1, value.getChatid());
      }
    };
    this.__updateAdapterOfChatHistory = new EntityDeletionOrUpdateAdapter<ChatHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chat_history_table` SET `chatid` = ?,`chat_master_id` = ?,`user_id` = ?,`other_id` = ?,`user_profile_img` = ?,`user_profile_img_id` = ?,`chat_text` = ?,`chat_img` = ?,`status` = ?,`chat_date` = ?,`chat_time` = ?,`content_type` = ?,`followStatus` = ?,`user_name` = ?,`block_status` = ? WHERE `chatid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatHistory value) {
        stmt.bindLong(1, value.getChatid());
        stmt.bindLong(2, value.getChat_master_id());
        stmt.bindLong(3, value.getUser_id());
        stmt.bindLong(4, value.getOther_id());
        if (value.getUser_profile_img() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile_img());
        }
        stmt.bindLong(6, value.getUser_profile_img_id());
        if (value.getChat_text() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChat_text());
        }
        if (value.getChat_img() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChat_img());
        }
        stmt.bindLong(9, value.getStatus());
        if (value.getChat_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChat_date());
        }
        if (value.getChat_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChat_time());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent_type());
        }
        stmt.bindLong(13, value.getFollowStatus());
        if (value.getUser_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_name());
        }
        stmt.bindLong(15, value.getBlock_status());
        // Parameter 16 fills the WHERE clause. Slot 1 receives the same chatid, so the key itself
        // never changes through update.
        stmt.bindLong(16, value.getChatid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "Delete from chat_history_table";
        return query;
      }
    };
    this.__preparedStmtOfDeleteBydId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "Delete from chat_history_table where chatid= ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByConservationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "Delete from chat_history_table where chat_master_id= ?";
        return query;
      }
    };
    this.__preparedStmtOfChangeChatStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "UPDATE chat_history_table SET status = ? WHERE chatid = ?";
        return query;
      }
    };
    this.__preparedStmtOfChangeBlockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "UPDATE chat_history_table SET block_status = ? WHERE user_id = ?";
        return query;
      }
    };
  }

  @Override
  public long insert(final ChatHistory item) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new or replacing row, or -1 if the insert reports
      // failure.
      long _result = __insertionAdapterOfChatHistory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<ChatHistory> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per item, in list order. The whole batch shares one transaction, so a
      // failure midway rolls back every earlier insert in the list.
      long[] _result = __insertionAdapterOfChatHistory.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. An item with no matching chatid deletes nothing and
      // raises no error.
      __deletionAdapterOfChatHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ChatHistory> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each item by chatid in a single transaction, all or nothing.
      __deletionAdapterOfChatHistory.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChatHistory item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has this chatid nothing changes. The update never falls back to an insert.
      __updateAdapterOfChatHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, so the
    // compiled statement goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; an empty table simply yields zero changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteBydId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBydId.acquire();
    int _argIndex = 1;
    // The only placeholder is the chatid in the WHERE clause.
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

  @Override
  public void deleteByConservationId(final long conservation_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConservationId.acquire();
    int _argIndex = 1;
    // A single call clears every message row that carries this chat_master_id.
    _stmt.bindLong(_argIndex, conservation_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByConservationId.release(_stmt);
    }
  }

  @Override
  public void changeChatStatus(final long chatid, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeChatStatus.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL: status fills SET (slot 1) and chatid fills WHERE (slot 2).
    // For example, changeChatStatus(42, 1) sets status 1 on chatid 42, while swapping the slots
    // would target chatid 1 instead.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chatid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeChatStatus.release(_stmt);
    }
  }

  @Override
  public void changeBlockStatus(final long user_id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeBlockStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // For example, changeBlockStatus(7, 1) sets block_status to 1 on all rows with user_id 7. Rows
    // where 7 appears only as other_id are left unchanged.
    _stmt.bindLong(_argIndex, user_id);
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
  public LiveData<List<ChatHistory>> getChatHistory(final long user_id, final long other_id) {
    // Matches both directions of a pair of users. For user_id 5 and other_id 9, the parameters are
    // bound as 5, 9, 9, 5, which selects rows (5,9) and (9,5), newest chatid first.
    final String _sql = "SELECT * FROM chat_history_table where (user_id =? and other_id =?) or (user_id =? and other_id =?)  ORDER BY chatid DESC";
    // Takes a pooled query object sized for four arguments, and all four are bound before the
    // LiveData is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, other_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, other_id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, user_id);
    // Room re-runs call() whenever chat_history_table is invalidated by a write, so observers get
    // a fresh list after each change. The true flag asks Room to run the query inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_history_table"}, true, new Callable<List<ChatHistory>>() {
      @Override
      public List<ChatHistory> call() throws Exception {
        // The transaction keeps the cursor read consistent while rows are being copied out.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column indexes are looked up once per run. A missing column throws here rather than
            // giving wrong values later in the loop.
            final int _cursorIndexOfChatid = CursorUtil.getColumnIndexOrThrow(_cursor, "chatid");
            final int _cursorIndexOfChatMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_master_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "other_id");
            final int _cursorIndexOfUserProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_img");
            final int _cursorIndexOfUserProfileImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_img_id");
            final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
            final int _cursorIndexOfChatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_img");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfChatDate = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_date");
            final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfBlockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "block_status");
            // Presized to the row count. An empty result gives an empty list, never null.
            final List<ChatHistory> _result = new ArrayList<ChatHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatHistory _item;
              _item = new ChatHistory();
              _item.setChatid(_cursor.getLong(_cursorIndexOfChatid));
              _item.setChat_master_id(_cursor.getLong(_cursorIndexOfChatMasterId));
              _item.setUser_id(_cursor.getLong(_cursorIndexOfUserId));
              _item.setOther_id(_cursor.getLong(_cursorIndexOfOtherId));
              _item.setUser_profile_img(_cursor.getString(_cursorIndexOfUserProfileImg));
              _item.setUser_profile_img_id(_cursor.getLong(_cursorIndexOfUserProfileImgId));
              _item.setChat_text(_cursor.getString(_cursorIndexOfChatText));
              _item.setChat_img(_cursor.getString(_cursorIndexOfChatImg));
              _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
              _item.setChat_date(_cursor.getString(_cursorIndexOfChatDate));
              _item.setChat_time(_cursor.getString(_cursorIndexOfChatTime));
              _item.setContent_type(_cursor.getString(_cursorIndexOfContentType));
              _item.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
              _item.setUser_name(_cursor.getString(_cursorIndexOfUserName));
              _item.setBlock_status(_cursor.getInt(_cursorIndexOfBlockStatus));
              _result.add(_item);
            }
            // Only a fully built list marks the read transaction successful. An exception in the
            // loop skips this line and propagates out of call().
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the normal and the
            // exception path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The same bound query is reused on every re-run. It goes back to the pool only when this
      // callable is finalized by the garbage collector, so it must not be released after each
      // call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChatHistory>> getChatHistoryByConservationId(final long conservation_id) {
    // Returns one conversation's rows by chat_master_id, newest chatid first.
    final String _sql = "SELECT * FROM chat_history_table where chat_master_id =? ORDER BY chatid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, conservation_id);
    // Observes the same table as getChatHistory, so any write here refreshes both kinds of
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_history_table"}, true, new Callable<List<ChatHistory>>() {
      @Override
      public List<ChatHistory> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfChatid = CursorUtil.getColumnIndexOrThrow(_cursor, "chatid");
            final int _cursorIndexOfChatMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_master_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOtherId = CursorUtil.getColumnIndexOrThrow(_cursor, "other_id");
            final int _cursorIndexOfUserProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_img");
            final int _cursorIndexOfUserProfileImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_img_id");
            final int _cursorIndexOfChatText = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_text");
            final int _cursorIndexOfChatImg = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_img");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfChatDate = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_date");
            final int _cursorIndexOfChatTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_time");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfBlockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "block_status");
            final List<ChatHistory> _result = new ArrayList<ChatHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatHistory _item;
              _item = new ChatHistory();
              _item.setChatid(_cursor.getLong(_cursorIndexOfChatid));
              _item.setChat_master_id(_cursor.getLong(_cursorIndexOfChatMasterId));
              _item.setUser_id(_cursor.getLong(_cursorIndexOfUserId));
              _item.setOther_id(_cursor.getLong(_cursorIndexOfOtherId));
              _item.setUser_profile_img(_cursor.getString(_cursorIndexOfUserProfileImg));
              _item.setUser_profile_img_id(_cursor.getLong(_cursorIndexOfUserProfileImgId));
              _item.setChat_text(_cursor.getString(_cursorIndexOfChatText));
              _item.setChat_img(_cursor.getString(_cursorIndexOfChatImg));
              _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
              _item.setChat_date(_cursor.getString(_cursorIndexOfChatDate));
              _item.setChat_time(_cursor.getString(_cursorIndexOfChatTime));
              _item.setContent_type(_cursor.getString(_cursorIndexOfContentType));
              _item.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
              _item.setUser_name(_cursor.getString(_cursorIndexOfUserName));
              _item.setBlock_status(_cursor.getInt(_cursorIndexOfBlockStatus));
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
}
