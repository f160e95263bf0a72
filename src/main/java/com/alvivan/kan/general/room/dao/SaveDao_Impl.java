/*
 * Maps SaveObject values to rows of saved_table and back through Room. The constructor builds one
 * statement helper per write operation, all tied to the same RoomDatabase. Each write method wraps
 * its helper in a begin, mark-successful, end sequence, so a thrown exception leaves nothing
 * committed. The three reads return LiveData that Room's invalidation tracker re-queries whenever
 * saved_table changes, and each rebuilds SaveObject values column by column from a cursor.
 * Parameter order in the insert and update helpers must match the column lists in their SQL text.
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

import com.alvivan.kan.general.entity.save.SaveObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SaveDao_Impl implements SaveDao {
  /**
   * Every adapter, shared statement and query below runs against this database, and each method
   * opens and ends its transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE; it is built once here and reused by both insert and
   * insertAll.
   */
  public final EntityInsertionAdapter __insertionAdapterOfSaveObject;

  /**
   * Matches rows by primary key id only, so the other fields of the object passed in do not affect
   * which row is deleted.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfSaveObject;

  /**
   * Rewrites all twelve columns of the row whose id equals the object's id.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfSaveObject;

  /**
   * Held for reuse: acquire hands out a compiled statement and release returns it, so the SQL is
   * not recompiled on every call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPostID;

  public SaveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveObject = new EntityInsertionAdapter<SaveObject>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id is still 0 is written
        // without a literal 0 key. For example, id 0 inserts with NULL while id 5 targets key 5.
        // OR REPLACE means a row clashing on a unique key is removed and the new row is written in
        // its place.
        return "INSERT OR REPLACE INTO `saved_table`(`id`,`postID`,`authorID`,`authorName`,`authorImage`,`title`,`desc`,`type`,`image`,`create_date`,`image_id`,`author_image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveObject value) {
        // Parameter indices 1 to 12 follow the column list in createQuery; reordering one without
        // the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPostID());
        stmt.bindLong(3, value.getAuthorID());
        // Nullable strings go through bindNull explicitly because SQLite's bindString rejects
        // null; long fields are primitives and are always bound directly.
        if (value.getAuthorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthorName());
        }
        if (value.getAuthorImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthorImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getCreate_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreate_date());
        }
        stmt.bindLong(11, value.getImage_id());
        stmt.bindLong(12, value.getAuthor_image_id());
      }
    };
    this.__deletionAdapterOfSaveObject = new EntityDeletionOrUpdateAdapter<SaveObject>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `saved_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveObject value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSaveObject = new EntityDeletionOrUpdateAdapter<SaveObject>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception instead of
        // silently skipping or replacing rows.
        return "UPDATE OR ABORT `saved_table` SET `id` = ?,`postID` = ?,`authorID` = ?,`authorName` = ?,`authorImage` = ?,`title` = ?,`desc` = ?,`type` = ?,`image` = ?,`create_date` = ?,`image_id` = ?,`author_image_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveObject value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPostID());
        stmt.bindLong(3, value.getAuthorID());
        if (value.getAuthorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthorName());
        }
        if (value.getAuthorImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthorImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage());
        }
        if (value.getCreate_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreate_date());
        }
        stmt.bindLong(11, value.getImage_id());
        stmt.bindLong(12, value.getAuthor_image_id());
        // Parameter 13 feeds the WHERE clause with the same id bound at 1, so an object with id 7
        // rewrites row 7 and leaves its key at 7. If no row has that id, nothing changes.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in saved_table is removed.
        final String _query = "Delete from saved_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPostID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so postId matches the postID column; every row
        // sharing that post id is removed, not just one.
        final String _query = "Delete from saved_table where postId= ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SaveObject t) {
    // Throws if called while a suspending transaction is in progress, keeping these blocking
    // writes from running inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the written row, which under OR REPLACE is the new
      // row that took the old one's place.
      long _result = __insertionAdapterOfSaveObject.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful having run, ending the transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<SaveObject> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; all rows share one transaction, so a
      // failure on any element undoes the whole batch.
      long[] _result = __insertionAdapterOfSaveObject.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SaveObject obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here; an object whose id
      // matches no row deletes nothing and raises no error.
      __deletionAdapterOfSaveObject.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<SaveObject> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by its id inside one transaction; an empty list runs no statements
      // and commits nothing.
      __deletionAdapterOfSaveObject.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SaveObject t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If OR ABORT fires, the exception skips setTransactionSuccessful and the finally block
      // rolls back.
      __updateAdapterOfSaveObject.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and given back only after it ends, so
    // it stays held for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when executeUpdateDelete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByPostID(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPostID.acquire();
    int _argIndex = 1;
    // The bound value lives on the shared statement, so each call must bind again before
    // executing; the next call overwrites it.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPostID.release(_stmt);
    }
  }

  @Override
  public LiveData<SaveObject> getSaveDataByID(final long id) {
    // Filters on postId rather than on the id key, and yields only the first matching row.
    final String _sql = "SELECT * FROM saved_table WHERE postId = ?";
    // The second argument is the number of bind parameters, here the single postId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // true makes Room run the callable inside a transaction, and the table list is what triggers a
    // re-query whenever saved_table is written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"saved_table"}, true, new Callable<SaveObject>() {
      @Override
      public SaveObject call() throws Exception {
        __db.beginTransaction();
        try {
          // false keeps the cursor as returned by the query rather than copying it into memory
          // first.
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column positions are resolved once per run, before any row is read; a missing column
            // throws instead of returning a wrong value.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
            final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "authorImage");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfAuthorImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image_id");
            final SaveObject _result;
            // Only the first row is read; when no row matches, the LiveData emits null rather than
            // throwing.
            if(_cursor.moveToFirst()) {
              _result = new SaveObject();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _result.setId(_tmpId);
              final long _tmpPostID;
              _tmpPostID = _cursor.getLong(_cursorIndexOfPostID);
              _result.setPostID(_tmpPostID);
              final long _tmpAuthorID;
              _tmpAuthorID = _cursor.getLong(_cursorIndexOfAuthorID);
              _result.setAuthorID(_tmpAuthorID);
              final String _tmpAuthorName;
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
              _result.setAuthorName(_tmpAuthorName);
              final String _tmpAuthorImage;
              _tmpAuthorImage = _cursor.getString(_cursorIndexOfAuthorImage);
              _result.setAuthorImage(_tmpAuthorImage);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _result.setTitle(_tmpTitle);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              _result.setDesc(_tmpDesc);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _result.setType(_tmpType);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              _result.setImage(_tmpImage);
              final String _tmpCreate_date;
              _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
              _result.setCreate_date(_tmpCreate_date);
              final long _tmpImage_id;
              _tmpImage_id = _cursor.getLong(_cursorIndexOfImageId);
              _result.setImage_id(_tmpImage_id);
              final long _tmpAuthor_image_id;
              _tmpAuthor_image_id = _cursor.getLong(_cursorIndexOfAuthorImageId);
              _result.setAuthor_image_id(_tmpAuthor_image_id);
            } else {
              _result = null;
            }
            // Marks the read-only transaction successful so ending it commits instead of rolling
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, whether or not row mapping threw.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The bound statement is reused on every re-query and goes back to Room's pool only when
        // this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SaveObject>> getAllSaveData() {
    // Sorted by id, highest first, so rows with larger keys appear at the front of the list.
    final String _sql = "SELECT * FROM saved_table ORDER BY id DESC";
    // No bind parameters, so the statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"saved_table"}, true, new Callable<List<SaveObject>>() {
      @Override
      public List<SaveObject> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
            final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "authorImage");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfAuthorImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image_id");
            // Sized from the row count up front; an empty table yields an empty list, never null.
            final List<SaveObject> _result = new ArrayList<SaveObject>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first.
            while(_cursor.moveToNext()) {
              final SaveObject _item;
              _item = new SaveObject();
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final long _tmpPostID;
              _tmpPostID = _cursor.getLong(_cursorIndexOfPostID);
              _item.setPostID(_tmpPostID);
              final long _tmpAuthorID;
              _tmpAuthorID = _cursor.getLong(_cursorIndexOfAuthorID);
              _item.setAuthorID(_tmpAuthorID);
              final String _tmpAuthorName;
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
              _item.setAuthorName(_tmpAuthorName);
              final String _tmpAuthorImage;
              _tmpAuthorImage = _cursor.getString(_cursorIndexOfAuthorImage);
              _item.setAuthorImage(_tmpAuthorImage);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              _item.setDesc(_tmpDesc);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              _item.setImage(_tmpImage);
              final String _tmpCreate_date;
              _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
              _item.setCreate_date(_tmpCreate_date);
              final long _tmpImage_id;
              _tmpImage_id = _cursor.getLong(_cursorIndexOfImageId);
              _item.setImage_id(_tmpImage_id);
              final long _tmpAuthor_image_id;
              _tmpAuthor_image_id = _cursor.getLong(_cursorIndexOfAuthorImageId);
              _item.setAuthor_image_id(_tmpAuthor_image_id);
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

  @Override
  public LiveData<List<SaveObject>> getFirstFourRow(final int limit, final int offset) {
    // LIMIT caps how many rows come back and OFFSET skips rows first; limit 4 with offset 8 skips
    // eight rows and returns at most the next four.
    final String _sql = "SELECT * FROM saved_table LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // false means the callable runs without opening a transaction, unlike the two reads above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"saved_table"}, false, new Callable<List<SaveObject>>() {
      @Override
      public List<SaveObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
          final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "authorImage");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfAuthorImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image_id");
          // A limit of 0 or an offset past the last row leaves the cursor empty, giving an empty
          // list.
          final List<SaveObject> _result = new ArrayList<SaveObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SaveObject _item;
            _item = new SaveObject();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpPostID;
            _tmpPostID = _cursor.getLong(_cursorIndexOfPostID);
            _item.setPostID(_tmpPostID);
            final long _tmpAuthorID;
            _tmpAuthorID = _cursor.getLong(_cursorIndexOfAuthorID);
            _item.setAuthorID(_tmpAuthorID);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            _item.setAuthorName(_tmpAuthorName);
            final String _tmpAuthorImage;
            _tmpAuthorImage = _cursor.getString(_cursorIndexOfAuthorImage);
            _item.setAuthorImage(_tmpAuthorImage);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpCreate_date;
            _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
            _item.setCreate_date(_tmpCreate_date);
            final long _tmpImage_id;
            _tmpImage_id = _cursor.getLong(_cursorIndexOfImageId);
            _item.setImage_id(_tmpImage_id);
            final long _tmpAuthor_image_id;
            _tmpAuthor_image_id = _cursor.getLong(_cursorIndexOfAuthorImageId);
            _item.setAuthor_image_id(_tmpAuthor_image_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
