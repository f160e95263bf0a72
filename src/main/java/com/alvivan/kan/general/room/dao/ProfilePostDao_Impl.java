/*
 * Keeps a local SQLite cache of profile posts through Room and exposes it as blocking writes plus
 * observable reads. The constructor builds one insert adapter, one delete adapter, one update
 * adapter and twelve reusable single-statement writers, all tied to the same RoomDatabase. Each
 * write method checks that it is not inside a suspending transaction, opens a transaction, runs
 * one statement, marks success and ends the transaction in a finally block. Each of the three read
 * methods returns LiveData whose callable runs inside a transaction. That callable reads post
 * rows, registers their ids in four LongSparseArray maps and fills those maps from the attachment,
 * tag, category and parent-post tables with batched IN queries. It then pairs each post row with
 * its four lists in a ProfilePostOffline wrapper.
 */
package com.alvivan.kan.general.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvivan.kan.general.entity.post.ParentPost;
import com.alvivan.kan.general.entity.profilepost.ProfilePost;
import com.alvivan.kan.general.entity.profilepost.ProfilePostOffline;
import com.alvivan.kan.general.entity.taxonomy.Attachments;
import com.alvivan.kan.general.entity.taxonomy.PostCategory;
import com.alvivan.kan.general.entity.taxonomy.PostTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ProfilePostDao over a single RoomDatabase. Every field is final and is assigned once
 * in the constructor, so all calls on one instance share the same adapters and compiled
 * statements.
 */
public final class ProfilePostDao_Impl implements ProfilePostDao {
  /**
   * The database behind every adapter, statement and query here. It also supplies the transaction
   * calls and the invalidation tracker that reruns the LiveData reads when the watched tables
   * change.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole ProfilePost row with INSERT OR REPLACE. insert and insertAll use it, and each
   * gets back the rowid of every row it wrote.
   */
  public final EntityInsertionAdapter<ProfilePost> __insertionAdapterOfProfilePost;

  /**
   * Deletes by the entity's id alone. Every other field of the passed ProfilePost is ignored, so a
   * partly filled object with the right id deletes the stored row.
   */
  public final EntityDeletionOrUpdateAdapter<ProfilePost> __deletionAdapterOfProfilePost;

  /**
   * Rewrites every column of the row whose id equals the entity's id. update uses it, and it never
   * inserts a missing row.
   */
  public final EntityDeletionOrUpdateAdapter<ProfilePost> __updateAdapterOfProfilePost;

  /**
   * Compiled statement shared by deleteByUserID. acquire hands out the cached statement when it is
   * free and a new one otherwise, so the release in each method's finally block is what lets later
   * calls reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserID;

  /**
   * Statement that rewrites only post_title and post_content of one post, chosen by id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePost;

  /**
   * Statement that sets save_status and save_count together for one post id, so the flag and the
   * counter are written as a pair.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveStatus;

  /**
   * Statement that sets like_status and like_count together for one post id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  /**
   * Statement keyed by userID rather than post id: one call changes followStatus on every cached
   * post of that user.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeFollowStatus;

  /**
   * Statement that overwrites comment_count for one post id with the value passed in; it does not
   * add to the stored count.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCommentCount;

  /**
   * Statement that sets comment_status for one post id.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeCommentStatus;

  /**
   * Statement keyed by userID that sets user_profile and user_profile_id on all of that user's
   * cached posts at once.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserProfile;

  /**
   * Statement keyed by userID that changes user_displayName on all of that user's rows and leaves
   * the username column alone.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  /**
   * Statement that deletes at most the rows whose id matches one value.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteProfilePostById;

  /**
   * Statement with no WHERE clause that empties profile_post_table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement keyed by userID that changes the username column, which is separate from
   * user_displayName.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserIdentityName;

  /**
   * Only assigns fields and creates the anonymous adapter and statement objects; no SQL runs here.
   * The query text is handed to Room through each createQuery override.
   */
  public ProfilePostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for a full row; the bind override below fills the statement from one
    // ProfilePost.
    this.__insertionAdapterOfProfilePost = new EntityInsertionAdapter<ProfilePost>(__db) {
      @Override
      public String createQuery() {
        // The 27 column names and the 27 placeholders line up one to one in the same order as the
        // bind indexes below. A new column needs a name here, a ? here and a bind at the matching
        // index. OR REPLACE removes a row whose key clashes and writes the new one, so saving a
        // refetched post overwrites the cached copy instead of failing.
        return "INSERT OR REPLACE INTO `profile_post_table`(`id`,`userID`,`username`,`user_displayName`,`user_profile`,`user_profile_id`,`followStatus`,`post_date`,`post_time`,`post_title`,`post_content`,`post_status`,`comment_status`,`comment_count`,`like_status`,`like_count`,`share_status`,`share_count`,`save_status`,`save_count`,`modified_date`,`modified_time`,`parent_id`,`guid`,`post_type`,`deepLink`,`verify_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePost value) {
        // Bind indexes are 1-based and follow the column list in createQuery. Primitive fields go
        // straight through bindLong. Each String field is tested first and bound as NULL when
        // absent, because bindString does not take null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserID());
        // For example, a post with no username stores SQL NULL in that column, and the read
        // methods later hand it back as a null String.
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile());
        }
        // user_profile_id and followStatus are primitives, so they are always bound as numbers,
        // with no null branch.
        stmt.bindLong(6, value.getUser_profile_id());
        stmt.bindLong(7, value.getFollowStatus());
        if (value.getPost_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_date());
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPost_time());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPost_content());
        }
        // Indexes 12 to 20 cover the status and count fields. All of them are numeric and none can
        // be NULL when written from a ProfilePost.
        stmt.bindLong(12, value.getPost_status());
        stmt.bindLong(13, value.getComment_status());
        stmt.bindLong(14, value.getComment_count());
        stmt.bindLong(15, value.getLike_status());
        stmt.bindLong(16, value.getLike_count());
        stmt.bindLong(17, value.getShare_status());
        stmt.bindLong(18, value.getShare_count());
        stmt.bindLong(19, value.getSave_status());
        stmt.bindLong(20, value.getSave_count());
        if (value.getModified_date() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModified_time());
        }
        // parent_id sits between the modified time and guid in the column list, so it takes index
        // 23 even though it is numeric among strings.
        stmt.bindLong(23, value.getParent_id());
        if (value.getGuid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGuid());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPost_type());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeepLink());
        }
        // verify_status fills the 27th and last placeholder of the insert.
        stmt.bindLong(27, value.getVerify_status());
      }
    };
    // Deletion adapter; handle and handleMultiple bind each entity in turn into this statement.
    this.__deletionAdapterOfProfilePost = new EntityDeletionOrUpdateAdapter<ProfilePost>(__db) {
      @Override
      public String createQuery() {
        // The id column is the only match condition, so the row is found by key alone.
        return "DELETE FROM `profile_post_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePost value) {
        // The only placeholder gets the entity's id.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter used by update(ProfilePost). Its bind repeats the insert's 27 values and then
    // adds the key.
    this.__updateAdapterOfProfilePost = new EntityDeletionOrUpdateAdapter<ProfilePost>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, with the same value as the WHERE key, so the row keeps its
        // id. OR ABORT makes a constraint failure throw and undo this statement instead of
        // skipping the row or replacing another one.
        return "UPDATE OR ABORT `profile_post_table` SET `id` = ?,`userID` = ?,`username` = ?,`user_displayName` = ?,`user_profile` = ?,`user_profile_id` = ?,`followStatus` = ?,`post_date` = ?,`post_time` = ?,`post_title` = ?,`post_content` = ?,`post_status` = ?,`comment_status` = ?,`comment_count` = ?,`like_status` = ?,`like_count` = ?,`share_status` = ?,`share_count` = ?,`save_status` = ?,`save_count` = ?,`modified_date` = ?,`modified_time` = ?,`parent_id` = ?,`guid` = ?,`post_type` = ?,`deepLink` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfilePost value) {
        // Indexes 1 to 27 bind exactly as the insertion adapter does. When columns change, both
        // bind methods and both query strings must change together or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserID());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getUser_displayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_displayName());
        }
        if (value.getUser_profile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_profile());
        }
        stmt.bindLong(6, value.getUser_profile_id());
        stmt.bindLong(7, value.getFollowStatus());
        if (value.getPost_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_date());
        }
        if (value.getPost_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPost_time());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPost_content());
        }
        stmt.bindLong(12, value.getPost_status());
        stmt.bindLong(13, value.getComment_status());
        stmt.bindLong(14, value.getComment_count());
        stmt.bindLong(15, value.getLike_status());
        stmt.bindLong(16, value.getLike_count());
        stmt.bindLong(17, value.getShare_status());
        stmt.bindLong(18, value.getShare_count());
        stmt.bindLong(19, value.getSave_status());
        stmt.bindLong(20, value.getSave_count());
        if (value.getModified_date() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModified_date());
        }
        if (value.getModified_time() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModified_time());
        }
        stmt.bindLong(23, value.getParent_id());
        if (value.getGuid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGuid());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPost_type());
        }
        if (value.getDeepLink() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeepLink());
        }
        stmt.bindLong(27, value.getVerify_status());
        // Index 28 is the WHERE id, taken from the same getter as index 1. An entity therefore
        // updates only its own row, and nothing changes when no row has that id.
        stmt.bindLong(28, value.getId());
      }
    };
    // Each SharedSQLiteStatement below supplies only its SQL; the DAO methods bind and run it.
    this.__preparedStmtOfDeleteByUserID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every post of the user, so deleteByUserID returns how many cached posts were
        // removed. A user with 12 cached posts yields 12.
        final String _query = "Delete from profile_post_table where userID= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Columns not named in SET keep their stored values, so counts, statuses and author fields
        // survive an edit of title and content.
        final String _query = "UPDATE profile_post_table SET post_title = ?,post_content = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status and count are written in one statement, so a failure cannot leave one changed and
        // the other not.
        final String _query = "UPDATE profile_post_table SET save_status = ?, save_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, updateLike(1, 42, 7) stores like_status 1 and like_count 42 on post 7 and
        // on no other row.
        final String _query = "UPDATE profile_post_table SET like_status = ?,like_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFollowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by userID, so a change in follow state toward one author shows on all of that
        // author's cached posts in a single write.
        final String _query = "UPDATE profile_post_table SET followStatus = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets an absolute value: updateCommentCount(5, 9) leaves post 9 with 5 comments whatever
        // it held before.
        final String _query = "UPDATE profile_post_table SET comment_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeCommentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One post per call, matched by id.
        final String _query = "UPDATE profile_post_table SET comment_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The image string and its numeric id are written together for every row of the user. A
        // reader never sees a new image paired with an old id in one row.
        final String _query = "UPDATE profile_post_table SET user_profile = ?, user_profile_id =? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the display name column on all rows of the user.
        final String _query = "UPDATE profile_post_table SET user_displayName = ? WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProfilePostById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row or rows with this id. executeUpdateDelete reports 0 when none exist.
        final String _query = "Delete from profile_post_table where id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every post row. Rows in attachment_table, posttag_table, postcategory_table and
        // parentpost are not touched by this statement.
        final String _query = "Delete from profile_post_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserIdentityName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the username column, not user_displayName, on all rows of the user.
        final String _query = "UPDATE profile_post_table SET username = ? WHERE userID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one post and returns the rowid SQLite reports for the written row.
   */
  @Override
  public long insert(final ProfilePost profilePost) {
    // Fails fast when the calling thread is inside a suspending Room transaction, which this
    // blocking call must not be mixed with.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed by endTransaction only if setTransactionSuccessful ran first.
    // An exception thrown by the adapter skips that call, so the insert is rolled back.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the entity, executes it and releases the
      // statement.
      long _result = __insertionAdapterOfProfilePost.insertAndReturnId(profilePost);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike, so this thread never keeps an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Writes every post of the list in one transaction. If any row throws, none of them are kept.
   * The returned array holds one rowid per element, in list order, and an empty list gives an
   * empty array.
   */
  @Override
  public long[] insertAll(final List<ProfilePost> profilePostList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same OR REPLACE statement is reused for each element, so duplicate ids within the list
      // leave only the last one stored.
      long[] _result = __insertionAdapterOfProfilePost.insertAndReturnIdsArray(profilePostList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the stored row with this post's id. A post that is not stored changes nothing and
   * raises no error.
   */
  @Override
  public void delete(final ProfilePost profilePost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it.
      __deletionAdapterOfProfilePost.handle(profilePost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed post by id inside one transaction. This overload differs from the
   * no-argument deleteAll, which empties the table.
   */
  @Override
  public void deleteAll(final List<ProfilePost> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One delete per element. A failure part-way undoes the earlier deletes, because
      // setTransactionSuccessful is then never reached.
      __deletionAdapterOfProfilePost.handleMultiple(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces all columns of the stored row with the entity's values. When no row has that id,
   * nothing is inserted and the call still returns normally.
   */
  @Override
  public void update(final ProfilePost profilePost) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows updated is discarded, so callers cannot tell from here whether the post
      // existed.
      __updateAdapterOfProfilePost.handle(profilePost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all cached posts of one user and returns how many rows went, 0 when the user has none.
   */
  @Override
  public int deleteByUserID(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends, so it is released even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserID.acquire();
    int _argIndex = 1;
    // Binding only touches the statement object and needs no transaction, which is why it happens
    // before beginTransaction.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this statement changed, and that number
      // becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse. A later call on this DAO gets the cached compiled
      // statement instead of compiling a new one.
      __preparedStmtOfDeleteByUserID.release(_stmt);
    }
  }

  /**
   * Deletes one post by id and returns the number of rows removed, 0 for an unknown id.
   */
  @Override
  public int deleteProfilePostById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfilePostById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfilePostById.release(_stmt);
    }
  }

  /**
   * Empties profile_post_table inside a transaction and returns nothing, so the number of rows
   * removed is not reported.
   */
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

  /**
   * Replaces title and content of one post. A null for either stores SQL NULL rather than keeping
   * the old text. Returns the rows updated, 0 when the id is absent.
   */
  @Override
  public int updatePost(final String title, final String content, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePost.acquire();
    int _argIndex = 1;
    // A null String cannot go through bindString, so it is bound as NULL instead.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    // Each index is set explicitly so the binds follow the query's order: title, then content,
    // then id.
    _argIndex = 2;
    if (content == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, content);
    }
    _argIndex = 3;
    // The post id fills the WHERE placeholder, the third and last.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePost.release(_stmt);
    }
  }

  /**
   * Stores a like flag and count for one post and returns the number of rows changed. Both values
   * are taken as given, with no increment.
   */
  @Override
  public int updateLike(final long likeStatus, final long likeCount, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likeStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, likeCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLike.release(_stmt);
    }
  }

  /**
   * Writes an absolute comment count and returns nothing, so callers cannot see whether any row
   * matched.
   */
  @Override
  public void updateCommentCount(final int commentCount, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentCount.acquire();
    int _argIndex = 1;
    // The int count is widened to long for binding, so any int value is stored unchanged.
    _stmt.bindLong(_argIndex, commentCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCommentCount.release(_stmt);
    }
  }

  /**
   * Sets followStatus on every post by userID and returns the rows changed, which is that user's
   * number of cached posts.
   */
  @Override
  public int changeFollowStatus(final int status, final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFollowStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeFollowStatus.release(_stmt);
    }
  }

  /**
   * Sets comment_status on one post and returns the rows changed, 0 or more.
   */
  @Override
  public int changeCommentStatus(final int commentStatus, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeCommentStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, commentStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeCommentStatus.release(_stmt);
    }
  }

  /**
   * Stores the save flag and save count for one post together and returns the rows changed.
   */
  @Override
  public int updateSaveStatus(final int saveStatus, final long saveCount, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveStatus.acquire();
    int _argIndex = 1;
    // saveStatus is an int, bound through bindLong like every numeric value in this DAO.
    _stmt.bindLong(_argIndex, saveStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, saveCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveStatus.release(_stmt);
    }
  }

  /**
   * Updates the profile image and its id on every post of userID. A null profile stores NULL while
   * profileID is still written.
   */
  @Override
  public void updateUserProfile(final String profile, final long profileID, final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProfile.acquire();
    int _argIndex = 1;
    // Only the String argument can be null here; the two long arguments are always bound as
    // numbers.
    if (profile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profile);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, profileID);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userID);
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
   * Changes user_displayName on all of the user's posts. A null name stores NULL.
   */
  @Override
  public void updateUserName(final String name, final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userID);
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
   * Changes the username column on all of the user's posts. The display name is a different
   * column, set by updateUserName.
   */
  @Override
  public void updateUserIdentityName(final String name, final long userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserIdentityName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserIdentityName.release(_stmt);
    }
  }

  /**
   * Observes every cached post, highest id first, each wrapped with its attachments, tags,
   * categories and parent posts. While the LiveData has active observers, a change to any of the
   * five listed tables reruns the callable and emits a new list. Writes through this DAO therefore
   * reach the UI without calling this method again.
   */
  @Override
  public LiveData<List<ProfilePostOffline>> getAllProfilePosts() {
    // ORDER BY id DESC: stored ids 3, 7 and 5 come out as 7, 5, 3, and the result list keeps that
    // order.
    final String _sql = "SELECT * FROM profile_post_table ORDER BY id DESC";
    // Zero bind arguments. The query object comes from Room's pool and lives as long as the
    // LiveData; finalize below returns it, not the end of each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The watched tables include the four related tables as well as the post table, so adding a
    // tag or an attachment also refreshes observers. The true flag has Room run the callable on
    // its transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","profile_post_table"}, true, new Callable<List<ProfilePostOffline>>() {
      @Override
      public List<ProfilePostOffline> call() throws Exception {
        // The post query and the four relation queries run inside one transaction, so they read
        // the same state. A write cannot land between them and pair posts with lists from another
        // moment.
        __db.beginTransaction();
        try {
          // Runs on the executor thread that computes the LiveData value, never on the thread that
          // called getAllProfilePosts.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Column positions are looked up once by name before any row is read.
            // getColumnIndexOrThrow throws when a column is missing, which stops the read instead
            // of reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
            final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
            final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "like_status");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "share_status");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfSaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "save_status");
            final int _cursorIndexOfSaveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "save_count");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // One map per relation, keyed by post id. Each value is the list that will end up in
            // that post's wrapper, so the maps and the wrappers share the same list objects.
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachments = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategories = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParents = new LongSparseArray<ArrayList<ParentPost>>();
            // First pass: registers every non-NULL id in all four maps with an empty list. get is
            // checked before put, so a repeated id keeps its first list instead of getting a fresh
            // one.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              // A row with a NULL id registers no keys, so the relation queries look up nothing
              // for it.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey);
                if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<PostCategory>();
                  _collectionCategories.put(_tmpKey, _tmpCategoriesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParents.get(_tmpKey);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParents.put(_tmpKey, _tmpParentsCollection);
                }
              }
            }
            // Rewinds to before the first row so the second moveToNext loop sees every row again.
            // Without it the second loop would start past the end and return an empty list.
            _cursor.moveToPosition(-1);
            // These four calls fill the map lists in place. Afterwards each list holds that post's
            // related rows or stays empty, and none of the four returns anything.
            __fetchRelationshipattachmentTableAscomExampleGeneralEntityTaxonomyAttachmentsAsce_2(_collectionAttachments);
            __fetchRelationshipposttagTableAscomExampleGeneralEntityTaxonomyPostTagAscomExampl_2(_collectionTags);
            __fetchRelationshippostcategoryTableAscomExampleGeneralEntityTaxonomyPostCategoryAs_2(_collectionCategories);
            __fetchRelationshipparentpostAscomExampleGeneralEntityPostParentPostAscomExampleGen_2(_collectionParents);
            // Sized to the row count, since each row yields exactly one wrapper.
            final List<ProfilePostOffline> _result = new ArrayList<ProfilePostOffline>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProfilePostOffline _item;
              final ProfilePost _tmpPost;
              // A ProfilePost is built unless all 27 columns are NULL. In that case the wrapper
              // carries a null post but still gets its four lists.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus)) {
                _tmpPost = null;
              } else {
                // Copies each column into a new entity. String columns keep NULL as null, and
                // numeric columns go through getLong or getInt.
                _tmpPost = new ProfilePost();
                _tmpPost.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpPost.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpPost.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpPost.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpPost.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpPost.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpPost.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpPost.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpPost.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpPost.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpPost.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpPost.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpPost.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpPost.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpPost.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpPost.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpPost.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpPost.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpPost.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpPost.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpPost.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpPost.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpPost.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpPost.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpPost.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }
              // Takes the list filled earlier for this row's id. When the id is NULL or missing
              // from the map, a new empty list is used, so the wrapper never gets a null list.
              ArrayList<Attachments> _tmpAttachmentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
              }
              // The same fallback is repeated for tags, categories and parents below, each with
              // its own key variable.
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_2);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_3);
              }
              if (_tmpCategoriesCollection_1 == null) {
                _tmpCategoriesCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParents.get(_tmpKey_4);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              // Assembles the wrapper from the post and the four lists. The lists are the ones the
              // maps hold, not copies.
              _item = new ProfilePostOffline();
              _item.setPost(_tmpPost);
              _item.setAttachments(_tmpAttachmentsCollection_1);
              _item.setTags(_tmpTagsCollection_1);
              _item.setCategories(_tmpCategoriesCollection_1);
              _item.setParents(_tmpParentsCollection_1);
              // Adds rows in cursor order, which keeps the descending id order of the query.
              _result.add(_item);
            }
            // Marks the read-only transaction successful so endTransaction commits it. No writes
            // happened, so the stored data is the same either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed even when building a wrapper throws.
            _cursor.close();
          }
        } finally {
          // Ends the transaction after the cursor is closed, on both the normal and the exception
          // path.
          __db.endTransaction();
        }
      }

      // Returns the pooled query object when the callable is garbage-collected. Every invalidation
      // reruns the same bound query, so it cannot be released after a single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getAllProfilePosts, limited to rows whose userID equals the argument. The value is
   * bound once here, so this LiveData keeps watching that one user; another user needs another
   * call.
   */
  @Override
  public LiveData<List<ProfilePostOffline>> getProfilePostsByUser(final long userID) {
    // The filter and the descending id order are both in SQL. The relation maps below only ever
    // see this user's post ids.
    final String _sql = "SELECT * FROM profile_post_table where userID =? ORDER BY id DESC";
    // One bind argument, for userID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound when the LiveData is created, not when it runs. Later reruns reuse this value.
    _statement.bindLong(_argIndex, userID);
    // The same five tables are watched, so a change to another user's posts or to any relation row
    // also reruns this query, even when this user's posts did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","profile_post_table"}, true, new Callable<List<ProfilePostOffline>>() {
      @Override
      public List<ProfilePostOffline> call() throws Exception {
        // Keeps the post query and its four relation queries in one transaction, as in
        // getAllProfilePosts.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
            final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
            final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "like_status");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "share_status");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfSaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "save_status");
            final int _cursorIndexOfSaveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "save_count");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachments = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategories = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParents = new LongSparseArray<ArrayList<ParentPost>>();
            // First pass over the user's rows: each non-NULL id gets one empty list per relation.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey);
                if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<PostCategory>();
                  _collectionCategories.put(_tmpKey, _tmpCategoriesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParents.get(_tmpKey);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParents.put(_tmpKey, _tmpParentsCollection);
                }
              }
            }
            // Rewinds so the building loop below starts again at the first row.
            _cursor.moveToPosition(-1);
            // Fills the four maps' lists in place from the related tables, batching ids when there
            // are more than the bind limit.
            __fetchRelationshipattachmentTableAscomExampleGeneralEntityTaxonomyAttachmentsAsce_2(_collectionAttachments);
            __fetchRelationshipposttagTableAscomExampleGeneralEntityTaxonomyPostTagAscomExampl_2(_collectionTags);
            __fetchRelationshippostcategoryTableAscomExampleGeneralEntityTaxonomyPostCategoryAs_2(_collectionCategories);
            __fetchRelationshipparentpostAscomExampleGeneralEntityPostParentPostAscomExampleGen_2(_collectionParents);
            // One wrapper per post row of this user.
            final List<ProfilePostOffline> _result = new ArrayList<ProfilePostOffline>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ProfilePostOffline _item;
              final ProfilePost _tmpPost;
              // The post stays null only when every one of its 27 columns is NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus)) {
                _tmpPost = null;
              } else {
                _tmpPost = new ProfilePost();
                _tmpPost.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpPost.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpPost.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpPost.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpPost.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpPost.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpPost.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpPost.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpPost.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpPost.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpPost.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpPost.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpPost.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpPost.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpPost.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpPost.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpPost.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpPost.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpPost.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpPost.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpPost.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpPost.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpPost.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpPost.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpPost.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }
              // Missing or NULL ids fall back to empty lists, so the wrapper always has four
              // non-null lists.
              ArrayList<Attachments> _tmpAttachmentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_2);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_3);
              }
              if (_tmpCategoriesCollection_1 == null) {
                _tmpCategoriesCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParents.get(_tmpKey_4);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              _item = new ProfilePostOffline();
              _item.setPost(_tmpPost);
              _item.setAttachments(_tmpAttachmentsCollection_1);
              _item.setTags(_tmpTagsCollection_1);
              _item.setCategories(_tmpCategoriesCollection_1);
              _item.setParents(_tmpParentsCollection_1);
              _result.add(_item);
            }
            // Commits the read-only transaction so endTransaction ends it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query object only when this callable is collected, since every rerun
      // reuses the bound userID.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes one post by id together with its related lists. The LiveData emits null when no row
   * has that id, including after the post is deleted.
   */
  @Override
  public LiveData<ProfilePostOffline> getProfilePostById(final long postID) {
    // No ORDER BY is needed; only the first returned row is used below.
    final String _sql = "SELECT * FROM profile_post_table where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at creation, so this LiveData stays tied to one post.
    _statement.bindLong(_argIndex, postID);
    // The same five tables are watched, so editing the post or any of its tags, categories,
    // attachments or parent posts emits again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachment_table","posttag_table","postcategory_table","parentpost","profile_post_table"}, true, new Callable<ProfilePostOffline>() {
      @Override
      public ProfilePostOffline call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
            final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
            final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
            final int _cursorIndexOfFollowStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus");
            final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
            final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "post_time");
            final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
            final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
            final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
            final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
            final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "like_status");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "like_count");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "share_status");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_count");
            final int _cursorIndexOfSaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "save_status");
            final int _cursorIndexOfSaveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "save_count");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_time");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
            final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final LongSparseArray<ArrayList<Attachments>> _collectionAttachments = new LongSparseArray<ArrayList<Attachments>>();
            final LongSparseArray<ArrayList<PostTag>> _collectionTags = new LongSparseArray<ArrayList<PostTag>>();
            final LongSparseArray<ArrayList<PostCategory>> _collectionCategories = new LongSparseArray<ArrayList<PostCategory>>();
            final LongSparseArray<ArrayList<ParentPost>> _collectionParents = new LongSparseArray<ArrayList<ParentPost>>();
            // Registers the matched id, if any, in the four maps, so the relation queries below
            // carry at most that id unless the table holds duplicates.
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Attachments> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                if (_tmpAttachmentsCollection == null) {
                  _tmpAttachmentsCollection = new ArrayList<Attachments>();
                  _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostTag> _tmpTagsCollection = _collectionTags.get(_tmpKey);
                if (_tmpTagsCollection == null) {
                  _tmpTagsCollection = new ArrayList<PostTag>();
                  _collectionTags.put(_tmpKey, _tmpTagsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<PostCategory> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey);
                if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<PostCategory>();
                  _collectionCategories.put(_tmpKey, _tmpCategoriesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ParentPost> _tmpParentsCollection = _collectionParents.get(_tmpKey);
                if (_tmpParentsCollection == null) {
                  _tmpParentsCollection = new ArrayList<ParentPost>();
                  _collectionParents.put(_tmpKey, _tmpParentsCollection);
                }
              }
            }
            // Rewinds the cursor; moveToFirst below repositions it anyway.
            _cursor.moveToPosition(-1);
            // Fills this post's four lists in place, or leaves them empty when no related rows
            // exist.
            __fetchRelationshipattachmentTableAscomExampleGeneralEntityTaxonomyAttachmentsAsce_2(_collectionAttachments);
            __fetchRelationshipposttagTableAscomExampleGeneralEntityTaxonomyPostTagAscomExampl_2(_collectionTags);
            __fetchRelationshippostcategoryTableAscomExampleGeneralEntityTaxonomyPostCategoryAs_2(_collectionCategories);
            __fetchRelationshipparentpostAscomExampleGeneralEntityPostParentPostAscomExampleGen_2(_collectionParents);
            // Assigned on both branches below: a wrapper when a row exists, null otherwise.
            final ProfilePostOffline _result;
            // Only the first row becomes the result. An empty cursor skips to the else branch and
            // the LiveData emits null.
            if(_cursor.moveToFirst()) {
              final ProfilePost _tmpPost;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfUserDisplayName) && _cursor.isNull(_cursorIndexOfUserProfile) && _cursor.isNull(_cursorIndexOfUserProfileId) && _cursor.isNull(_cursorIndexOfFollowStatus) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfPostTime) && _cursor.isNull(_cursorIndexOfPostTitle) && _cursor.isNull(_cursorIndexOfPostContent) && _cursor.isNull(_cursorIndexOfPostStatus) && _cursor.isNull(_cursorIndexOfCommentStatus) && _cursor.isNull(_cursorIndexOfCommentCount) && _cursor.isNull(_cursorIndexOfLikeStatus) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfShareCount) && _cursor.isNull(_cursorIndexOfSaveStatus) && _cursor.isNull(_cursorIndexOfSaveCount) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfPostType) && _cursor.isNull(_cursorIndexOfDeepLink) && _cursor.isNull(_cursorIndexOfVerifyStatus)) {
                _tmpPost = null;
              } else {
                _tmpPost = new ProfilePost();
                _tmpPost.setId(_cursor.getLong(_cursorIndexOfId));
                _tmpPost.setUserID(_cursor.getLong(_cursorIndexOfUserID));
                _tmpPost.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _tmpPost.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
                _tmpPost.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
                _tmpPost.setUser_profile_id(_cursor.getLong(_cursorIndexOfUserProfileId));
                _tmpPost.setFollowStatus(_cursor.getInt(_cursorIndexOfFollowStatus));
                _tmpPost.setPost_date(_cursor.getString(_cursorIndexOfPostDate));
                _tmpPost.setPost_time(_cursor.getString(_cursorIndexOfPostTime));
                _tmpPost.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
                _tmpPost.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
                _tmpPost.setPost_status(_cursor.getInt(_cursorIndexOfPostStatus));
                _tmpPost.setComment_status(_cursor.getInt(_cursorIndexOfCommentStatus));
                _tmpPost.setComment_count(_cursor.getLong(_cursorIndexOfCommentCount));
                _tmpPost.setLike_status(_cursor.getInt(_cursorIndexOfLikeStatus));
                _tmpPost.setLike_count(_cursor.getLong(_cursorIndexOfLikeCount));
                _tmpPost.setShare_status(_cursor.getInt(_cursorIndexOfShareStatus));
                _tmpPost.setShare_count(_cursor.getLong(_cursorIndexOfShareCount));
                _tmpPost.setSave_status(_cursor.getInt(_cursorIndexOfSaveStatus));
                _tmpPost.setSave_count(_cursor.getLong(_cursorIndexOfSaveCount));
                _tmpPost.setModified_date(_cursor.getString(_cursorIndexOfModifiedDate));
                _tmpPost.setModified_time(_cursor.getString(_cursorIndexOfModifiedTime));
                _tmpPost.setParent_id(_cursor.getLong(_cursorIndexOfParentId));
                _tmpPost.setGuid(_cursor.getString(_cursorIndexOfGuid));
                _tmpPost.setPost_type(_cursor.getString(_cursorIndexOfPostType));
                _tmpPost.setDeepLink(_cursor.getString(_cursorIndexOfDeepLink));
                _tmpPost.setVerify_status(_cursor.getInt(_cursorIndexOfVerifyStatus));
              }
              // An empty list replaces a missing map entry, so the wrapper's lists are never null.
              ArrayList<Attachments> _tmpAttachmentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_1);
              }
              if (_tmpAttachmentsCollection_1 == null) {
                _tmpAttachmentsCollection_1 = new ArrayList<Attachments>();
              }
              ArrayList<PostTag> _tmpTagsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpTagsCollection_1 = _collectionTags.get(_tmpKey_2);
              }
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<PostTag>();
              }
              ArrayList<PostCategory> _tmpCategoriesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_3);
              }
              if (_tmpCategoriesCollection_1 == null) {
                _tmpCategoriesCollection_1 = new ArrayList<PostCategory>();
              }
              ArrayList<ParentPost> _tmpParentsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpParentsCollection_1 = _collectionParents.get(_tmpKey_4);
              }
              if (_tmpParentsCollection_1 == null) {
                _tmpParentsCollection_1 = new ArrayList<ParentPost>();
              }
              // The single wrapper is built from the first row's post and lists.
              _result = new ProfilePostOffline();
              _result.setPost(_tmpPost);
              _result.setAttachments(_tmpAttachmentsCollection_1);
              _result.setTags(_tmpTagsCollection_1);
              _result.setCategories(_tmpCategoriesCollection_1);
              _result.setParents(_tmpParentsCollection_1);
            } else {
              // No post with that id: callers must handle a null value from the LiveData.
              _result = null;
            }
            // Commits the read-only transaction on both the found and the not-found path.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query object once this callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in _map with attachment rows whose parent column equals that list's key. The
   * lists are filled in place and nothing is returned, so keys with no matching rows keep empty
   * lists.
   */
  private void __fetchRelationshipattachmentTableAscomExampleGeneralEntityTaxonomyAttachmentsAsce_2(
      final LongSparseArray<ArrayList<Attachments>> _map) {
    // No keys means no query, so an IN () clause with zero placeholders is never built.
    if (_map.isEmpty()) {
      return;
    }
    // split the keys into chunks of at most 999 bind parameters
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // A chunk map holding the same list objects as _map. Rows added while a chunk is handled
      // therefore land in the caller's lists.
      LongSparseArray<ArrayList<Attachments>> _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // _tmpIndex counts keys in the current chunk; _mapIndex walks the whole map.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt read the map by position, so every key is copied exactly once.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A chunk that reaches MAX_BIND_PARAMETER_CNT keys is handled by a recursive call. Its
        // size is not above the limit, so it takes the direct-query path, and then a fresh chunk
        // starts. With 2500 keys and a limit of 999, this fires after 999 and after 1998 keys,
        // leaving 502.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipattachmentTableAscomExampleGeneralEntityTaxonomyAttachmentsAsce_2(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Attachments>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, the 502 keys in that example. It is skipped when the key
      // count is an exact multiple of the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipattachmentTableAscomExampleGeneralEntityTaxonomyAttachmentsAsce_2(_tmpInnerMap);
      }
      // Returns so the oversized map is not also sent as one query past the bind limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the attachment columns and filters on parent, the column matched against post ids.
    _stringBuilder.append("SELECT `id`,`user_id`,`status`,`type`,`url`,`slug`,`title`,`description`,`parent`,`mime_type` FROM `attachment_table` WHERE `parent` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas; three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no other placeholders, so the count equals the map size.
    final int _argCount = 0 + _inputSize;
    // Takes a query object from Room's pool, sized for this number of arguments.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in map position order, starting at index 1, matching the placeholders just
    // appended.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the calling thread. From the read callables that is inside their transaction, so
    // these rows match the posts just read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing. In that case the
      // method returns at once and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining columns are required; getColumnIndexOrThrow throws if any is missing.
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
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows with a NULL parent match no post and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Looks up the list for this parent id. The result is null when the id is not one of
          // this batch's keys.
          final ArrayList<Attachments> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Attachments _item_1;
            // A fresh Attachments is filled column by column through setters for each matching
            // row.
            final Attachments _tmpAttachments = new Attachments();
            _tmpAttachments.setId(_cursor.getLong(_cursorIndexOfId));
            _tmpAttachments.setUser_id(_cursor.getLong(_cursorIndexOfUserId));
            _tmpAttachments.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _tmpAttachments.setType(_cursor.getString(_cursorIndexOfType));
            _tmpAttachments.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _tmpAttachments.setSlug(_cursor.getString(_cursorIndexOfSlug));
            _tmpAttachments.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _tmpAttachments.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _tmpAttachments.setParent(_cursor.getLong(_cursorIndexOfParent));
            _tmpAttachments.setMime_type(_cursor.getString(_cursorIndexOfMimeType));
            _item_1 = _tmpAttachments;
            // Appends in cursor order. The query has no ORDER BY, so the order within a list is
            // whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with posttag_table rows whose postID equals the list's key, in place.
   * Keys without tags keep empty lists.
   */
  private void __fetchRelationshipposttagTableAscomExampleGeneralEntityTaxonomyPostTagAscomExampl_2(
      final LongSparseArray<ArrayList<PostTag>> _map) {
    // An empty map returns before any SQL is built.
    if (_map.isEmpty()) {
      return;
    }
    // split the keys into chunks of at most 999 bind parameters
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map shares its lists with _map, so tags added per chunk reach the caller.
      LongSparseArray<ArrayList<PostTag>> _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full chunk of MAX_BIND_PARAMETER_CNT keys goes to a recursive call, which queries
        // directly because it is not over the limit.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipposttagTableAscomExampleGeneralEntityTaxonomyPostTagAscomExampl_2(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The leftover keys after the last full chunk are queried here; with 1000 keys that is a
      // single key.
      if(_tmpIndex > 0) {
        __fetchRelationshipposttagTableAscomExampleGeneralEntityTaxonomyPostTagAscomExampl_2(_tmpInnerMap);
      }
      // Stops after chunking so no single query exceeds the bind limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Tags are matched through postID, the link to the post's id.
    _stringBuilder.append("SELECT `id`,`postID`,`tagID`,`tag_slug`,`tag_title`,`tag_description` FROM `posttag_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    // One placeholder per post id in this batch.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each post id in map order from index 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Without a postID column no tag can be matched, so the method returns with the lists still
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID");
      final int _cursorIndexOfTagSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_slug");
      final int _cursorIndexOfTagTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_title");
      final int _cursorIndexOfTagDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_description");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Tag rows with a NULL postID are ignored.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Null when the row's postID is not among this batch's keys.
          final ArrayList<PostTag> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PostTag _item_1;
            final PostTag _tmpPostTag = new PostTag();
            // The fields are assigned directly instead of through setters, so renaming them in
            // PostTag means changing these lines.
            _tmpPostTag.id = _cursor.getLong(_cursorIndexOfId);
            _tmpPostTag.postID = _cursor.getLong(_cursorIndexOfPostID);
            _tmpPostTag.tagID = _cursor.getLong(_cursorIndexOfTagID);
            _tmpPostTag.tag_slug = _cursor.getString(_cursorIndexOfTagSlug);
            _tmpPostTag.tag_title = _cursor.getString(_cursorIndexOfTagTitle);
            _tmpPostTag.tag_description = _cursor.getString(_cursorIndexOfTagDescription);
            _item_1 = _tmpPostTag;
            // Adds the tag to its post's list in cursor order, which has no defined sort.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed on every path, including the early return.
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with postcategory_table rows whose postID equals the list's key. Posts
   * without categories keep empty lists.
   */
  private void __fetchRelationshippostcategoryTableAscomExampleGeneralEntityTaxonomyPostCategoryAs_2(
      final LongSparseArray<ArrayList<PostCategory>> _map) {
    // No ids means no query.
    if (_map.isEmpty()) {
      return;
    }
    // split the keys into chunks of at most 999 bind parameters
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map reuses _map's list objects, so results written through a chunk are visible
      // to the caller.
      LongSparseArray<ArrayList<PostCategory>> _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried by a recursive call that takes the direct path, then collection
        // restarts with a new chunk map.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippostcategoryTableAscomExampleGeneralEntityTaxonomyPostCategoryAs_2(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<PostCategory>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the partial final chunk when one exists.
      if(_tmpIndex > 0) {
        __fetchRelationshippostcategoryTableAscomExampleGeneralEntityTaxonomyPostCategoryAs_2(_tmpInnerMap);
      }
      // Prevents the full oversized map from being queried as well.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Categories link to posts through postID; post_count comes from this table, not from
    // profile_post_table.
    _stringBuilder.append("SELECT `id`,`postID`,`categoryID`,`category_slug`,`category_title`,`category_description`,`post_count` FROM `postcategory_table` WHERE `postID` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; five keys give five comma-separated placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key is bound in order, indexes 1 through the map size.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the postID column is absent, the method returns and no category is attached.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
      final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "category_slug");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
      final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "category_description");
      final int _cursorIndexOfPostCount = CursorUtil.getColumnIndexOrThrow(_cursor, "post_count");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Category rows with a NULL postID cannot belong to any post and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Null when this postID is not a key of the current batch.
          final ArrayList<PostCategory> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PostCategory _item_1;
            final PostCategory _tmpPostCategory = new PostCategory();
            // Fields are written directly, including post_count as a long.
            _tmpPostCategory.id = _cursor.getLong(_cursorIndexOfId);
            _tmpPostCategory.postID = _cursor.getLong(_cursorIndexOfPostID);
            _tmpPostCategory.categoryID = _cursor.getLong(_cursorIndexOfCategoryID);
            _tmpPostCategory.category_slug = _cursor.getString(_cursorIndexOfCategorySlug);
            _tmpPostCategory.category_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            _tmpPostCategory.category_description = _cursor.getString(_cursorIndexOfCategoryDescription);
            _tmpPostCategory.post_count = _cursor.getLong(_cursorIndexOfPostCount);
            _item_1 = _tmpPostCategory;
            // The category joins its post's list in the order the cursor returns rows.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed whether the loop ends normally, returns early or throws.
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with parentpost rows whose shareId equals the list's key. A post's
   * parents list therefore holds the rows whose shareId is that post's id, not rows matched on id
   * or autoId.
   */
  private void __fetchRelationshipparentpostAscomExampleGeneralEntityPostParentPostAscomExampleGen_2(
      final LongSparseArray<ArrayList<ParentPost>> _map) {
    // An empty map returns without building a query.
    if (_map.isEmpty()) {
      return;
    }
    // split the keys into chunks of at most 999 bind parameters
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map holds the same lists as _map, so parent rows found per chunk reach the
      // caller's wrappers.
      LongSparseArray<ArrayList<ParentPost>> _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried by a recursive call and a new chunk map is started; with 999
        // keys exactly there is one full chunk and no leftover.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipparentpostAscomExampleGeneralEntityPostParentPostAscomExampleGen_2(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ParentPost>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries whatever keys remain after the last full chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipparentpostAscomExampleGeneralEntityPostParentPostAscomExampleGen_2(_tmpInnerMap);
      }
      // Returns so no query is run with more keys than the bind limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all fourteen parentpost columns and filters on shareId, the column matched against
    // the post ids in the map.
    _stringBuilder.append("SELECT `autoId`,`id`,`shareId`,`post_title`,`post_content`,`user_id`,`username`,`user_displayName`,`user_profile`,`created_date`,`created_time`,`photo_path`,`photo_id`,`profile_photo_id` FROM `parentpost` WHERE `shareId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder for each post id in this batch.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the post ids as the shareId values to match, in map order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Without a shareId column nothing can be matched, so the method returns with every parents
      // list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shareId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
      final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_displayName");
      final int _cursorIndexOfUserProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final int _cursorIndexOfProfilePhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_photo_id");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows with a NULL shareId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Finds the list of the post whose id equals this shareId; null when that post is not in
          // the batch.
          final ArrayList<ParentPost> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ParentPost _item_1;
            final ParentPost _tmpParentPost = new ParentPost();
            // autoId, id and shareId are stored separately: shareId links the row to the post,
            // while autoId and id are copied as they stand.
            _tmpParentPost.setAutoId(_cursor.getLong(_cursorIndexOfAutoId));
            _tmpParentPost.setId(_cursor.getLong(_cursorIndexOfId));
            _tmpParentPost.setShareId(_cursor.getLong(_cursorIndexOfShareId));
            _tmpParentPost.setPost_title(_cursor.getString(_cursorIndexOfPostTitle));
            _tmpParentPost.setPost_content(_cursor.getString(_cursorIndexOfPostContent));
            _tmpParentPost.setUser_id(_cursor.getLong(_cursorIndexOfUserId));
            _tmpParentPost.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _tmpParentPost.setUser_displayName(_cursor.getString(_cursorIndexOfUserDisplayName));
            _tmpParentPost.setUser_profile(_cursor.getString(_cursorIndexOfUserProfile));
            _tmpParentPost.setCreated_date(_cursor.getString(_cursorIndexOfCreatedDate));
            _tmpParentPost.setCreated_time(_cursor.getString(_cursorIndexOfCreatedTime));
            _tmpParentPost.setPhoto_path(_cursor.getString(_cursorIndexOfPhotoPath));
            _tmpParentPost.setPhoto_id(_cursor.getLong(_cursorIndexOfPhotoId));
            _tmpParentPost.setProfile_photo_id(_cursor.getLong(_cursorIndexOfProfilePhotoId));
            _item_1 = _tmpParentPost;
            // Several parentpost rows with the same shareId all go into one post's list, in cursor
            // order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit from the try block.
      _cursor.close();
    }
  }
}
