/*
 * Implements ParentPostDao with Room, mapping ParentPost objects to rows of the parentpost table.
 * The constructor builds insert, delete and update adapters keyed by autoId, plus four shared
 * statements for bulk changes. Each public method runs its work in a database transaction that
 * commits only once setTransactionSuccessful is reached, so an exception rolls the change back.
 * Methods that use a shared statement acquire it, bind their arguments, execute it, and release it
 * after the transaction ends so the next call can reuse it.
 */
package com.alvivan.kan.general.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.post.ParentPost;

import java.util.List;

public final class ParentPostDao_Impl implements ParentPostDao {
  /**
   * Database that owns the connection and transactions; every adapter and shared statement below
   * is bound to it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole ParentPost rows with INSERT OR REPLACE, so a row that clashes with an existing
   * key is replaced instead of being rejected.
   */
  public final EntityInsertionAdapter<ParentPost> __insertionAdapterOfParentPost;

  /**
   * Deletes one row per object, matched on autoId alone; the object's other fields play no part.
   */
  public final EntityDeletionOrUpdateAdapter<ParentPost> __deletionAdapterOfParentPost;

  /**
   * Rewrites every column of the row whose autoId matches; if no row matches, nothing changes.
   */
  public final EntityDeletionOrUpdateAdapter<ParentPost> __updateAdapterOfParentPost;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The user statements below change every post of one user_id at once, keeping the author details
   * stored on each post in step.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserProfile;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  public final SharedSQLiteStatement __preparedStmtOfUpdateUserIdentityName;

  public ParentPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParentPost = new EntityInsertionAdapter<ParentPost>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0): an autoId of 0 lets SQLite assign a new id
        return "INSERT OR REPLACE INTO `parentpost`(`autoId`,`id`,`shareId`,`post_title`,`post_content`,`user_id`,`username`,`user_displayName`,`user_profile`,`created_date`,`created_time`,`photo_path`,`photo_id`,`profile_photo_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentPost value) {
        // autoId passes through nullif in the query: autoId 0 inserts a fresh row, while autoId 12
        // replaces the row with key 12.
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getShareId());
        // Each nullable String column is bound as SQL NULL when its getter returns null, because
        // bindString rejects null.
        if (value.getPost_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPost_content());
        }
        stmt.bindLong(6, value.getUser_id());
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_profile());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreated_date());
        }
        if (value.getCreated_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_time());
        }
        if (value.getPhoto_path() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoto_path());
        }
        stmt.bindLong(13, value.getPhoto_id());
        stmt.bindLong(14, value.getProfile_photo_id());
      }
    };
    this.__deletionAdapterOfParentPost = new EntityDeletionOrUpdateAdapter<ParentPost>(__db) {
      @Override
      public String createQuery() {
        // An object whose autoId was never stored, such as 0, matches no row and deletes nothing.
        return "DELETE FROM `parentpost` WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentPost value) {
        stmt.bindLong(1, value.getAutoId());
      }
    };
    this.__updateAdapterOfParentPost = new EntityDeletionOrUpdateAdapter<ParentPost>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel the statement and throw, so the calling
        // method never marks its transaction successful and the change is rolled back.
        return "UPDATE OR ABORT `parentpost` SET `autoId` = ?,`id` = ?,`shareId` = ?,`post_title` = ?,`post_content` = ?,`user_id` = ?,`username` = ?,`user_displayName` = ?,`user_profile` = ?,`created_date` = ?,`created_time` = ?,`photo_path` = ?,`photo_id` = ?,`profile_photo_id` = ? WHERE `autoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentPost value) {
        // autoId is bound twice: position 1 sets the column and position 15 selects the row, so
        // update never moves a row to a new key.
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getShareId());
        if (value.getPost_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPost_content());
        }
        stmt.bindLong(6, value.getUser_id());
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_profile());
        }
        if (value.getCreated_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreated_date());
        }
        if (value.getCreated_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_time());
        }
        if (value.getPhoto_path() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoto_path());
        }
        stmt.bindLong(13, value.getPhoto_id());
        stmt.bindLong(14, value.getProfile_photo_id());
        stmt.bindLong(15, value.getAutoId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from parentpost";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are, in order, the profile text, the photo id and user_id;
        // updateUserProfile binds them in that order.
        final String _query = "UPDATE parentpost SET user_profile = ?, profile_photo_id =? WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE parentpost SET user_displayName = ? WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserIdentityName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE parentpost SET username = ? WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ParentPost obj) {
    // Fails fast when called inside a suspending transaction, before this method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned or reused, so a caller that passed autoId 0 learns the
      // new key.
      long _result = __insertionAdapterOfParentPost.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<ParentPost> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so one failing insert leaves none of it
      // stored; the array holds one id per element, in list order.
      long[] _result = __insertionAdapterOfParentPost.insertAndReturnIdsArray(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParentPost obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's affected-row count is dropped, so callers cannot tell whether a matching row
      // existed.
      __deletionAdapterOfParentPost.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ParentPost> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every object in the list is deleted by autoId within a single transaction.
      __deletionAdapterOfParentPost.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ParentPost obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfParentPost.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // returned for reuse even when the delete throws.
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

  /**
   * Every post with the given user_id gets the new profile text and photo id; for example, user 7
   * with three stored posts has all three rows changed. A null profile is stored as NULL.
   */
  @Override
  public void updateUserProfile(final String user_profile, final long profile_photo_id,
      final long user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProfile.acquire();
    int _argIndex = 1;
    if (user_profile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_profile);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profile_photo_id);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, user_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserProfile.release(_stmt);
    }
  }

  /**
   * Writes display_name into the user_displayName column of all posts by user_id; null clears the
   * column.
   */
  @Override
  public void updateUserName(final String display_name, final long user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    int _argIndex = 1;
    if (display_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, display_name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, user_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  /**
   * Writes into the username column, not user_displayName, of all posts by user_id; null clears
   * it.
   */
  @Override
  public void updateUserIdentityName(final String username, final long user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserIdentityName.acquire();
    int _argIndex = 1;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, user_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserIdentityName.release(_stmt);
    }
  }
}
