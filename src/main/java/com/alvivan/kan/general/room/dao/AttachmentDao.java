/*
 * Room DAO for attachment_table, with inserts inherited from BaseDao. The two reads return
 * LiveData that Room re-runs whenever the table changes. The deletes clear rows by post, by user
 * or all at once.
 */
package com.alvivan.kan.general.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.alvivan.kan.general.entity.taxonomy.Attachments;

import java.util.List;

@Dao
public interface AttachmentDao extends BaseDao<Attachments>{

    @Query("SELECT * FROM attachment_table WHERE  parent =:postID")
    @Transaction
    LiveData<List<Attachments>>getAttachmentByPostId(long postID);

    @Query("SELECT * FROM attachment_table WHERE  user_id =:userID")
    @Transaction
    LiveData<List<Attachments>>getPhotoLibraryByUserId(long userID);

    @Query("Delete from attachment_table where parent= :id")
    void deleteAttachmentByPostID(long id);


    @Query("Delete from attachment_table")
    void deleteAll();

    @Query("Delete from attachment_table where user_id= :userID")
    void deletebyUserId(long userID);

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE attachment_table SET description = :text  WHERE id = :id")
    void updateTextByid(long id,String text);

}
