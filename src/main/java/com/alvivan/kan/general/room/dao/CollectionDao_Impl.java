/*
 * Implements CollectionDao for collection_table, whose rows map to SaveTitle objects with id, name
 * and coverImage. The constructor builds three entity adapters (insert-or-replace, delete by id,
 * update by id) and two reusable delete statements. Each write method wraps one of these in begin,
 * mark-success and end. The two reads return LiveData from Room's invalidation tracker: call()
 * runs the SELECT and copies each cursor row into a new SaveTitle, and it runs again after changes
 * to collection_table. The pooled query is released only when the callable is finalized.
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

import com.alvivan.kan.general.entity.save.SaveTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for collection_table, the user's save collections. Every write runs in its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionDao_Impl implements CollectionDao {
  // The adapters and statements below compile against this database, and every write opens and
  // ends its transaction on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SaveTitle> __insertionAdapterOfSaveTitle;

  public final EntityDeletionOrUpdateAdapter<SaveTitle> __deletionAdapterOfSaveTitle;

  public final EntityDeletionOrUpdateAdapter<SaveTitle> __updateAdapterOfSaveTitle;

  // Reused compiled statements: each call acquires one, binds it, runs it and must release it in
  // finally.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  public CollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveTitle = new EntityInsertionAdapter<SaveTitle>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is replaced in full instead of failing the insert.
        return "INSERT OR REPLACE INTO `collection_table`(`id`,`name`,`coverImage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveTitle value) {
        // Bind positions follow the INSERT column list. name and coverImage take bindNull when
        // null, since bindString does not accept null.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.coverImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.coverImage);
        }
      }
    };
    this.__deletionAdapterOfSaveTitle = new EntityDeletionOrUpdateAdapter<SaveTitle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `collection_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveTitle value) {
        // Only id is bound, so the passed object's name and coverImage play no part in the delete.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSaveTitle = new EntityDeletionOrUpdateAdapter<SaveTitle>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement. An id absent from the
        // table matches no row and changes nothing.
        return "UPDATE OR ABORT `collection_table` SET `id` = ?,`name` = ?,`coverImage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveTitle value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.coverImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.coverImage);
        }
        // Position 4 is the WHERE key, the entity's own id.
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from collection_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from collection_table where id= ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SaveTitle obj) {
    // An exception before setTransactionSuccessful makes endTransaction roll the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, an existing row with the same id is removed, and the rowid of the new row is
      // returned.
      long _result = __insertionAdapterOfSaveTitle.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<SaveTitle> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; ids come back in list order.
      long[] _result = __insertionAdapterOfSaveTitle.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SaveTitle obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is dropped, so the caller cannot tell whether any
      // row matched.
      __updateAdapterOfSaveTitle.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SaveTitle obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSaveTitle.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<SaveTitle> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes all list items by id in one transaction, so one failure rolls back the rest. An
      // empty list deletes nothing.
      __deletionAdapterOfSaveTitle.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
    // Binding index 1 to id fills the single ? in the WHERE clause before the transaction starts.
    // Release in finally returns the statement for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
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
  public LiveData<List<SaveTitle>> getFirstFourCollection(final int limit, final int offset) {
    // No ORDER BY, so which rows fall inside the window follows SQLite's scan order.
    final String _sql = "SELECT * FROM collection_table LIMIT ? OFFSET ?";
    // Takes a pooled query with two argument slots: limit goes to slot 1 and offset to slot 2, and
    // every rerun of call() uses these same bound values. For example, limit 4 and offset 4 skip
    // four rows and return the next four. SQLite treats a negative limit as no upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // call() reads without opening a transaction, and the LiveData computes it again after each
    // change to collection_table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"collection_table"}, false, new Callable<List<SaveTitle>>() {
      @Override
      public List<SaveTitle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up once per run and throw if a name is missing from the
          // result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
          // The list is sized to the row count up front. An empty table yields an empty list, not
          // null.
          final List<SaveTitle> _result = new ArrayList<SaveTitle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SaveTitle _item;
            _item = new SaveTitle();
            // getString gives null back for a NULL name or coverImage.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back only when the callable is garbage collected, because every
      // rerun of call() still needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SaveTitle>> getAllCollection() {
    // Unlike the windowed read, this returns every row, in ascending id order.
    final String _sql = "SELECT * FROM collection_table ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"collection_table"}, true, new Callable<List<SaveTitle>>() {
      @Override
      public List<SaveTitle> call() throws Exception {
        // The read runs in its own transaction, marked successful only after every row is copied.
        // The nested finally blocks close the cursor first and then end the transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
            final List<SaveTitle> _result = new ArrayList<SaveTitle>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SaveTitle _item;
              _item = new SaveTitle();
              _item.id = _cursor.getLong(_cursorIndexOfId);
              _item.name = _cursor.getString(_cursorIndexOfName);
              _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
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
