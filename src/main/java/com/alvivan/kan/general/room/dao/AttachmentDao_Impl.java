/*
 * Stores and reads Attachments rows in attachment_table through Room. The constructor prepares
 * every SQL statement once: entity adapters for insert, update and delete by id, and shared
 * statements for the bulk deletes and the caption update. Each write first checks it is not inside
 * a suspending transaction, then runs in its own transaction, which commits only if no exception
 * is thrown. The two reads bind their argument once and return LiveData whose query re-runs inside
 * a transaction each time attachment_table is invalidated.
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

import com.alvivan.kan.general.entity.taxonomy.Attachments;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for attachment_table. Every write runs in its own transaction; both reads return
 * LiveData that re-queries whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl implements AttachmentDao {
  // The database that owns every statement, transaction and invalidation tracker used here. It is
  // set once in the constructor.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Attachments> __insertionAdapterOfAttachments;

  public final EntityDeletionOrUpdateAdapter<Attachments> __deletionAdapterOfAttachments;

  public final EntityDeletionOrUpdateAdapter<Attachments> __updateAdapterOfAttachments;

  // Shared statements are compiled once, handed out by acquire and given back by release. Every
  // method below releases in a finally block, so a failed execute still returns the statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAttachmentByPostID;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeletebyUserId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTextByid;

  public AttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind fills the ten placeholders in the column order of the INSERT text,
    // so a column change must update both together.
    this.__insertionAdapterOfAttachments = new EntityInsertionAdapter<Attachments>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is replaced in full instead of failing the insert.
        return "INSERT OR REPLACE INTO `attachment_table`(`id`,`user_id`,`status`,`type`,`url`,`slug`,`title`,`description`,`parent`,`mime_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attachments value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.user_id);
        stmt.bindLong(3, value.status);
        // String fields may be null and are written as SQL NULL. The primitive columns id,
        // user_id, status and parent are always bound, as 0 when never set.
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.slug == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.slug);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.parent);
        if (value.mime_type == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mime_type);
        }
      }
    };
    // Deletion matches on id alone, so every other field of the passed object is ignored: an
    // object with id 7 removes row 7 whatever its url or caption.
    this.__deletionAdapterOfAttachments = new EntityDeletionOrUpdateAdapter<Attachments>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `attachment_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attachments value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAttachments = new EntityDeletionOrUpdateAdapter<Attachments>(__db) {
      @Override
      public String createQuery() {
        // If no row has this id, the statement changes nothing and raises no error. OR ABORT only
        // governs constraint failures.
        return "UPDATE OR ABORT `attachment_table` SET `id` = ?,`user_id` = ?,`status` = ?,`type` = ?,`url` = ?,`slug` = ?,`title` = ?,`description` = ?,`parent` = ?,`mime_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attachments value) {
        // The same id fills SET position 1 and WHERE position 11, so an update can never move a
        // row to another id; for id 42 both positions get 42.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.user_id);
        stmt.bindLong(3, value.status);
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.slug == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.slug);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.description);
        }
        stmt.bindLong(9, value.parent);
        if (value.mime_type == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mime_type);
        }
        // Position 11 is the WHERE key, the entity's own id.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfDeleteAttachmentByPostID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every photo of one post; parent holds the post id.
        final String _query = "Delete from attachment_table where parent= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "Delete from attachment_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeletebyUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the owner rather than the post, so it removes that user's rows across all of
        // their posts.
        final String _query = "Delete from attachment_table where user_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTextByid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The text fills placeholder 1 and the id placeholder 2, following the SQL order.
        final String _query = "UPDATE attachment_table SET description = ?  WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Attachments obj) {
    // Room's guard against running this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because id is the table's integer primary key, the returned row id equals obj.id. An
      // existing row with that id is replaced rather than failing.
      long _result = __insertionAdapterOfAttachments.insertAndReturnId(obj);
      // Without this call, endTransaction would roll the insert back. If insertAndReturnId throws,
      // this line is skipped and nothing is kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Attachments> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; ids come back in list order.
      long[] _result = __insertionAdapterOfAttachments.insertAndReturnIdsArray(list);
      // A failing row throws before this line and rolls back the rows already inserted in this
      // call, so the list is stored all or nothing; three attachments give a three-element id
      // array.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Attachments obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is discarded here, so callers cannot tell
      // whether the id existed.
      __updateAdapterOfAttachments.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Attachments obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttachments.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Attachments> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is deleted by its id alone. An empty list runs no statement and commits an
      // empty transaction.
      __deletionAdapterOfAttachments.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAttachmentByPostID(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, so the reused
    // statement is never handed to another caller mid-call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachmentByPostID.acquire();
    int _argIndex = 1;
    // The post id, which matches the parent column; a post with no photos deletes no rows.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the deleted count, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAttachmentByPostID.release(_stmt);
    }
  }

  // Unlike deleteAll(List), which removes only the given rows by id, this overload clears every
  // row.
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
  public void deletebyUserId(final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletebyUserId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletebyUserId.release(_stmt);
    }
  }

  @Override
  public void updateTextByid(final long id, final String text) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTextByid.acquire();
    int _argIndex = 1;
    // A null caption is stored as SQL NULL rather than an empty string. Only description changes,
    // every other column keeps its value, and an unknown id updates nothing.
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTextByid.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Attachments>> getAttachmentByPostId(final long postID) {
    // Re-runs whenever attachment_table changes.
    final String _sql = "SELECT * FROM attachment_table WHERE  parent =?";
    // A pooled query with one argument slot. It is held for the LiveData's lifetime and returned
    // to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, postID);
    // The true flag makes Room run the callable in a transaction, hence the beginTransaction
    // inside it. Any change to attachment_table, even for another post, re-runs the full query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table"}, true, new Callable<List<Attachments>>() {
      @Override
      public List<Attachments> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Columns are looked up by name, so a renamed or missing column throws at read time
            // rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
            // Presized to the row count; no matching rows gives an empty list, never null.
            final List<Attachments> _result = new ArrayList<Attachments>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Attachments _item;
              _item = new Attachments();
              _item.id = _cursor.getLong(_cursorIndexOfId);
              _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
              _item.status = _cursor.getInt(_cursorIndexOfStatus);
              _item.type = _cursor.getString(_cursorIndexOfType);
              _item.url = _cursor.getString(_cursorIndexOfUrl);
              _item.slug = _cursor.getString(_cursorIndexOfSlug);
              _item.title = _cursor.getString(_cursorIndexOfTitle);
              _item.description = _cursor.getString(_cursorIndexOfDescription);
              _item.parent = _cursor.getLong(_cursorIndexOfParent);
              _item.mime_type = _cursor.getString(_cursorIndexOfMimeType);
              _result.add(_item);
            }
            // The read transaction is marked successful only after every row is copied, and the
            // cursor is closed before the transaction ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Runs when the callable is garbage collected and returns the bound query to Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Attachments>> getPhotoLibraryByUserId(final long userID) {
    // Same flow as getAttachmentByPostId but filtered on user_id, so it returns one user's photos
    // across all of their posts.
    final String _sql = "SELECT * FROM attachment_table WHERE  user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table"}, true, new Callable<List<Attachments>>() {
      @Override
      public List<Attachments> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
            final List<Attachments> _result = new ArrayList<Attachments>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Attachments _item;
              _item = new Attachments();
              _item.id = _cursor.getLong(_cursorIndexOfId);
              _item.user_id = _cursor.getLong(_cursorIndexOfUserId);
              _item.status = _cursor.getInt(_cursorIndexOfStatus);
              _item.type = _cursor.getString(_cursorIndexOfType);
              _item.url = _cursor.getString(_cursorIndexOfUrl);
              _item.slug = _cursor.getString(_cursorIndexOfSlug);
              _item.title = _cursor.getString(_cursorIndexOfTitle);
              _item.description = _cursor.getString(_cursorIndexOfDescription);
              _item.parent = _cursor.getLong(_cursorIndexOfParent);
              _item.mime_type = _cursor.getString(_cursorIndexOfMimeType);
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
