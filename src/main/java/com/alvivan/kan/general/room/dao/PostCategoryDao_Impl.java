/*
 * Implements PostCategoryDao over Room for postcategory_table, whose rows pair a post ID with a
 * category ID and carry copies of the category's slug, title, description and post count. The
 * constructor builds one adapter or shared statement per SQL operation against the given
 * RoomDatabase. Each public method runs its statement inside a transaction that commits only if no
 * exception escapes. Entity-based methods go through the insertion, deletion or update adapters,
 * which bind fields from a PostCategory. The three bulk deletes instead reuse a shared compiled
 * statement that is acquired before the transaction and released after it ends.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.taxonomy.PostCategory;

import java.util.List;

public final class PostCategoryDao_Impl implements PostCategoryDao {
    /**
     * Database that every adapter and shared statement below is bound to; all transactions in this
     * class are opened on it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<PostCategory> __insertionAdapterOfPostCategory;

    public final EntityDeletionOrUpdateAdapter<PostCategory> __deletionAdapterOfPostCategory;

    public final EntityDeletionOrUpdateAdapter<PostCategory> __updateAdapterOfPostCategory;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByPostID;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public PostCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Columns are listed as id, postID, categoryID, slug, title, description, post_count, and
        // bind must fill the seven placeholders in that same order.
        this.__insertionAdapterOfPostCategory = new EntityInsertionAdapter<PostCategory>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new entity with id 0 gets its key from
                // the database, while OR REPLACE makes an insert with an existing key overwrite
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `postcategory_table`(`id`,`postID`,`categoryID`,`category_slug`,`category_title`,`category_description`,`post_count`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostCategory value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.postID);
                stmt.bindLong(3, value.categoryID);
                // Nullable strings are bound as SQL NULL because bindString rejects null.
                if (value.category_slug == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category_slug);
                }
                if (value.category_title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.category_title);
                }
                if (value.category_description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.category_description);
                }
                stmt.bindLong(7, value.post_count);
            }
        };
        // The delete matches on the primary key only, so the other fields of the passed entity
        // play no part.
        this.__deletionAdapterOfPostCategory = new EntityDeletionOrUpdateAdapter<PostCategory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `postcategory_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostCategory value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfPostCategory = new EntityDeletionOrUpdateAdapter<PostCategory>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, which leaves the caller's
                // transaction unmarked so endTransaction rolls it back.
                return "UPDATE OR ABORT `postcategory_table` SET `id` = ?,`postID` = ?,`categoryID` = ?,`category_slug` = ?,`category_title` = ?,`category_description` = ?,`post_count` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostCategory value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.postID);
                stmt.bindLong(3, value.categoryID);
                if (value.category_slug == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category_slug);
                }
                if (value.category_title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.category_title);
                }
                if (value.category_description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.category_description);
                }
                stmt.bindLong(7, value.post_count);
                // Parameter 8 feeds the WHERE clause with the same id bound to parameter 1, so an
                // update rewrites every column of the matched row but never changes its key, and
                // an id that is not stored updates nothing.
                stmt.bindLong(8, value.id);
            }
        };
        // Shared statements are compiled once and handed out through acquire and release, so each
        // method that uses one must release it in a finally block.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from postcategory_table";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByPostID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from postcategory_table where postID= ?";
                return _query;
            }
        };
        // Despite the field name, this statement filters on categoryID, removing every post link
        // to one category.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from postcategory_table where categoryID= ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final PostCategory module) {
        // Fails fast when the current thread is inside a suspending Room transaction, since this
        // blocking method opens its own.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the insert, for example the newly assigned key
            // when the entity's id was 0.
            final long _result = __insertionAdapterOfPostCategory.insertAndReturnId(module);
            // Reaching setTransactionSuccessful is what makes the finally block commit; an
            // exception skips it and the insert is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertAll(final List<PostCategory> service) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in under one transaction and the returned ids follow the list's order,
            // so one failure undoes the whole batch.
            final long[] _result = __insertionAdapterOfPostCategory.insertAndReturnIdsArray(service);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PostCategory model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns an affected-row count that is dropped here, so deleting an entity
            // that is not stored is not an error.
            __deletionAdapterOfPostCategory.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PostCategory model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPostCategory.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<PostCategory> viewModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity is deleted by its id within one transaction; an empty list commits a
            // transaction that changes nothing.
            __deletionAdapterOfPostCategory.handleMultiple(viewModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, so it stays checked out for the whole write.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the compiled statement for reuse even when the delete
            // throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteByPostID(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPostID.acquire();
        int _argIndex = 1;
        // Binding happens before beginTransaction and overwrites whatever value a previous caller
        // left on the reused statement.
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
    public void deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The argument is compared against categoryID, so deleteById(7) removes every row linking
        // any post to category 7, not the row whose primary key is 7.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }
}
