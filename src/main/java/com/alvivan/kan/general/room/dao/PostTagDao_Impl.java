/*
 * Implements PostTagDao over Room for posttag_table, whose rows pair a post ID with a tag ID plus
 * copies of the tag's slug, title and description. Adapters built in the constructor bind PostTag
 * fields for inserts, key-based deletes and full-row updates. Two shared statements remove either
 * all rows or the rows of one post. Each public method runs inside a transaction that commits only
 * when setTransactionSuccessful is reached, so a thrown exception rolls the change back.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.taxonomy.PostTag;

import java.util.List;

public final class PostTagDao_Impl implements PostTagDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<PostTag> __insertionAdapterOfPostTag;

    public final EntityDeletionOrUpdateAdapter<PostTag> __deletionAdapterOfPostTag;

    public final EntityDeletionOrUpdateAdapter<PostTag> __updateAdapterOfPostTag;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByPostID;

    public PostTagDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Column list and bind order must agree: six placeholders, with id first and
        // tag_description last.
        this.__insertionAdapterOfPostTag = new EntityInsertionAdapter<PostTag>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif so the database picks the key; OR REPLACE
                // overwrites an existing row with the same key instead of throwing.
                return "INSERT OR REPLACE INTO `posttag_table`(`id`,`postID`,`tagID`,`tag_slug`,`tag_title`,`tag_description`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostTag value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.postID);
                stmt.bindLong(3, value.tagID);
                // Null strings go through bindNull because bindString rejects null.
                if (value.tag_slug == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.tag_slug);
                }
                if (value.tag_title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.tag_title);
                }
                if (value.tag_description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.tag_description);
                }
            }
        };
        // Only value.id is bound, so the delete removes the row with that key whatever the other
        // fields hold.
        this.__deletionAdapterOfPostTag = new EntityDeletionOrUpdateAdapter<PostTag>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `posttag_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostTag value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfPostTag = new EntityDeletionOrUpdateAdapter<PostTag>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT turns a constraint conflict into an exception, which keeps update from
                // committing.
                return "UPDATE OR ABORT `posttag_table` SET `id` = ?,`postID` = ?,`tagID` = ?,`tag_slug` = ?,`tag_title` = ?,`tag_description` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostTag value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.postID);
                stmt.bindLong(3, value.tagID);
                if (value.tag_slug == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.tag_slug);
                }
                if (value.tag_title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.tag_title);
                }
                if (value.tag_description == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.tag_description);
                }
                // Parameter 7 is the WHERE key and repeats the id from parameter 1, so the row
                // keeps its key, and an id that is not stored updates nothing.
                stmt.bindLong(7, value.id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from posttag_table";
                return _query;
            }
        };
        // Compiled once and reused, so every acquire must be paired with a release.
        this.__preparedStmtOfDeleteByPostID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from posttag_table where postID= ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final PostTag module) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result is the row id of the written row, for example the database-assigned key
            // when id was 0.
            final long _result = __insertionAdapterOfPostTag.insertAndReturnId(module);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertAll(final List<PostTag> service) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted in one transaction and the ids come back in list order;
            // an exception part-way rolls back every row.
            final long[] _result = __insertionAdapterOfPostTag.insertAndReturnIdsArray(service);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PostTag model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPostTag.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PostTag model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPostTag.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<PostTag> viewModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each listed entity by id, and if one throws, none of the deletes commit.
            __deletionAdapterOfPostTag.handleMultiple(viewModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released after endTransaction in finally, so the
        // shared statement is returned even on failure.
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
    public void deleteByPostID(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPostID.acquire();
        int _argIndex = 1;
        // Binds the post ID onto the reused statement before the transaction opens;
        // deleteByPostID(12) removes every tag link of post 12.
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
}
