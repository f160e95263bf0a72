/*
 * Implements CategoryDao for category_table, mapping Category fields to the columns id, slug,
 * title, description, parent and post_count. The constructor builds an insert-or-replace adapter,
 * a delete-by-id adapter, an update-by-id adapter and one shared statement that clears the table,
 * and the public methods wrap each of them in a transaction. Each write first runs Room's guard
 * against a conflicting suspending transaction, then begins a transaction, runs its statement,
 * marks success and ends the transaction in finally. An exception skips the success mark, so the
 * write is rolled back.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.taxonomy.Category;

import java.util.List;

/**
 * Room DAO for category_table. Every write runs in its own transaction and rolls back if it
 * throws.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  public final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  public final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  // One compiled DELETE reused across calls; deleteAll acquires it and must hand it back with
  // release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is replaced in full instead of failing the insert.
        return "INSERT OR REPLACE INTO `category_table`(`id`,`slug`,`title`,`description`,`parent`,`post_count`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Bind positions follow the column order in the INSERT text. Null strings go through
        // bindNull, because bindString does not accept null.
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
        // parent and post_count are bound as numbers with no null branch.
        stmt.bindLong(5, value.parent);
        stmt.bindLong(6, value.post_count);
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by id alone; the other fields of the passed Category are never read.
        return "DELETE FROM `category_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint failure into an exception that rolls back the surrounding
        // transaction. An id with no row updates nothing and raises no error.
        return "UPDATE OR ABORT `category_table` SET `id` = ?,`slug` = ?,`title` = ?,`description` = ?,`parent` = ?,`post_count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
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
        final String _query = "Delete from category_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Category obj) {
    // If an exception is thrown before setTransactionSuccessful, endTransaction rolls the insert
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. Under REPLACE, any row with the same id is deleted before the new
      // one goes in.
      long _result = __insertionAdapterOfCategory.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Category> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; ids come back in list order.
      long[] _result = __insertionAdapterOfCategory.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Category obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle counts the changed rows, but update does not return that count to the caller.
      __updateAdapterOfCategory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Category obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Category> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each item by id inside this one transaction. An empty list runs no statement.
      __deletionAdapterOfCategory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even when the delete throws.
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
}
