/*
 * Carries out TagDao's writes on tag_table through the RoomDatabase given to the constructor. The
 * constructor builds one statement helper per kind of write, each mapping a Tag's fields onto the
 * ? slots of its SQL. The write methods first check they are not inside a suspending transaction,
 * then open a transaction, hand the Tag or list to the matching helper, mark success and end the
 * transaction in finally. deleteAll() instead borrows a shared compiled statement and gives it
 * back after the transaction closes.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.taxonomy.Tag;

import java.util.List;

/**
 * Room DAO for tag_table. Every write runs in its own transaction and rolls back if it throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  // Database every helper and write method runs on; each helper is tied to it when it is built.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  public final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  public final EntityDeletionOrUpdateAdapter<Tag> __updateAdapterOfTag;

  // Compiled once and reused: acquire hands the statement out and release returns it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is replaced in full instead of failing the insert.
        return "INSERT OR REPLACE INTO `tag_table`(`id`,`slug`,`title`,`description`,`parent`,`post_count`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        // Slots follow the column order of the INSERT above; each nullable text field is bound
        // with bindNull when it is null, so it is stored as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.slug == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.slug);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindLong(5, value.parent);
        stmt.bindLong(6, value.post_count);
      }
    };
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the Tag passed in play no part in what gets
        // deleted.
        return "DELETE FROM `tag_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        // A tag whose id matches no row changes nothing and raises no error; OR ABORT makes a
        // constraint conflict undo this statement's change and throw.
        return "UPDATE OR ABORT `tag_table` SET `id` = ?,`slug` = ?,`title` = ?,`description` = ?,`parent` = ?,`post_count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.id);
        if (value.slug == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.slug);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindLong(5, value.parent);
        stmt.bindLong(6, value.post_count);
        // Position 7 is the WHERE key, the entity's own id.
        stmt.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from tag_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Tag obj) {
    // Room's check that this blocking write is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTag.insertAndReturnId(obj);
      // Must follow the write and come before endTransaction, which commits only when this flag is
      // set.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Tag> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; ids come back in list order.
      long[] _result = __insertionAdapterOfTag.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Tag obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTag.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Tag obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTag.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Tag> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Tag is deleted by its id within this one transaction; an empty list deletes nothing.
      __deletionAdapterOfTag.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows that this returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
