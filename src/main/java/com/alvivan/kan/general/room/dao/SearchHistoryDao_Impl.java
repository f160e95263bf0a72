/*
 * Implements SearchHistoryDao on the search_history table, mapping each row to a SearchHistory
 * with id, title, image and search_date. Single-row and list writes go through three entity
 * adapters built in the constructor, and deleting one id or the whole table uses two shared,
 * reusable statements. Every write wraps its work in begin, mark-success and end, so a throw rolls
 * it back. getSearchHistory returns LiveData whose call() reads the whole table again, sorted by
 * search_date text with the largest first, after each change reported for search_history.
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

import com.alvivan.kan.general.entity.search.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for search_history. Every write runs in its own transaction; the read returns LiveData
 * that re-queries whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  // Every write method begins and ends its transaction on this database, and each adapter compiles
  // against it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

  // Compiled once and shared; deleteSearchItem binds it on each call and must release it
  // afterwards.
  public final SharedSQLiteStatement __preparedStmtOfDeleteSearchItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is replaced, so re-inserting the server's list does not fail.
        return "INSERT OR REPLACE INTO `search_history`(`id`,`title`,`image`,`search_date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // The four bind positions follow the INSERT column list. Null strings go through bindNull,
        // because bindString does not accept null.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.image);
        }
        if (value.search_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.search_date);
        }
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone, so a SearchHistory with the right id deletes the row whatever its
        // other fields hold.
        return "DELETE FROM `search_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint failure into an exception that rolls back the caller's
        // transaction. An unknown id changes no row and raises no error.
        return "UPDATE OR ABORT `search_history` SET `id` = ?,`title` = ?,`image` = ?,`search_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.image == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.image);
        }
        if (value.search_date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.search_date);
        }
        // Position 5 is the WHERE key.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteSearchItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from search_history where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from search_history";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SearchHistory obj) {
    // The insert commits only if setTransactionSuccessful is reached; a throw from the adapter
    // rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under REPLACE, an existing row with this id is deleted and the new row inserted, and the
      // new rowid is returned.
      long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<SearchHistory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list; ids come back in list order.
      long[] _result = __insertionAdapterOfSearchHistory.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchHistory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // update discards the number of rows this statement changed.
      __updateAdapterOfSearchHistory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHistory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchHistory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<SearchHistory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each item by id inside this one transaction, so a failure part way through leaves
      // every row in place.
      __deletionAdapterOfSearchHistory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchItem(final long id) {
    __db.assertNotSuspendingTransaction();
    // Binding id to index 1 fills the WHERE placeholder. The statement is acquired before the
    // transaction and released in finally after it ends, and an id with no row deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchItem.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearchItem.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, and clearing an already empty table still commits normally.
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
  public LiveData<List<SearchHistory>> getSearchHistory() {
    // search_date is read and bound as a string, so DESC compares text, largest first. Rows with a
    // NULL date come last, since SQLite sorts NULL below every value.
    final String _sql = "SELECT * FROM search_history ORDER BY search_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_history"}, true, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        // The read has its own transaction, and setTransactionSuccessful comes only after the
        // cursor is fully copied. The cursor closes before the transaction ends.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
            // The list is presized to the cursor's count, and an empty table gives an empty list.
            final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SearchHistory _item;
              _item = new SearchHistory();
              // getString gives null for a NULL title, image or search_date.
              _item.id = _cursor.getLong(_cursorIndexOfId);
              _item.title = _cursor.getString(_cursorIndexOfTitle);
              _item.image = _cursor.getString(_cursorIndexOfImage);
              _item.search_date = _cursor.getString(_cursorIndexOfSearchDate);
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

      // Releases the pooled query when the callable is garbage collected, not after each call(),
      // because reruns keep using it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
