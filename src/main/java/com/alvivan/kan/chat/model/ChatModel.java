/*
 * Runs the chat network calls and keeps the local chat tables in line with them. Each call
 * subscribes on the io scheduler, writes to the database inside map while still off the main
 * thread, then reports to the given LiveData on the main thread, using errorMutableLiveData for
 * both a false state and a thrown error. The chat history and the conversation list each keep
 * their own page counter, reload flag and pair of reload counters, so a reset must come before a
 * load for stored rows to be replaced rather than appended to. One shared instance comes from
 * getObj.
 */
package com.alvivan.kan.chat.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvivan.kan.createpost.media.entity.MyPhoto;
import com.alvivan.kan.general.base.model.NdmBaseModel;
import com.alvivan.kan.general.entity.base.PostError;
import com.alvivan.kan.general.entity.base.Result;
import com.alvivan.kan.general.entity.chat.ChatHistoryList;
import com.alvivan.kan.general.entity.chat.ChatRequestObj;
import com.alvivan.kan.general.entity.chat.ConservationDataSet;
import com.alvivan.kan.general.utils.UtilGeneral;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatModel extends NdmBaseModel {
    /**
     * Created on the first getObj call; later calls return it whatever context they pass.
     */
    public static ChatModel createPostModel;

    /**
     * Last chat history page requested; 0 means none since the last reset.
     */
    public int page = 0;
    /**
     * Set by resetPager and cleared by the next history request, whose answer then replaces the stored rows.
     */
    public boolean reload = false;
    /**
     * Reloads requested, and the newest of them whose answer was written. An answer requested
     * before that reload comes too late and is dropped, so older rows don't replace newer ones.
     */
    private int reloads = 0;
    private int written = 0;

    /**
     * Same page, reload flag and counters as above, for the conversation list, used by
     * loadConservations and resetConservationPager.
     */
    public int con_page = 0;
    public boolean con_reload = false;
    private int con_reloads = 0;
    private int con_written = 0;

    public static ChatModel getObj(Context context) {
        if (createPostModel == null) {
            createPostModel = new ChatModel(context);
        }
        return createPostModel;
    }

    public ChatModel(Context context) {
        super(context);
    }


    /**
     * Sends the block or unblock to the server; only when it answers with a true state is the new
     * user_block value written for blocked_user_id to both the chat history and conversation
     * tables, before the result reaches the main thread.
     */
    public void blockAction(long sender_user_id, long blocked_user_id, int user_block, MutableLiveData<Result> resultMutableLiveData, MutableLiveData<PostError> errorMutableLiveData) {
        apiService.blockAction(sender_user_id, blocked_user_id, user_block).subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if (result != null && result.isState()) {
                            database.chatHistoryDao().changeBlockStatus(blocked_user_id, user_block);
                            database.conservationDao().changeBlockStatus(blocked_user_id, user_block);
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Result result) {
                // A false state and a failed call both end as a 403 BLOCK_ERROR, so observers
                // can't tell them apart.
                if (!result.isState()) {
                    errorMutableLiveData.setValue(new PostError(403, "BLOCK_ERROR"));
                } else {
                    resultMutableLiveData.setValue(result);
                }
            }


            @Override
            public void onError(Throwable e) {
                errorMutableLiveData.setValue(new PostError(403, "BLOCK_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success, the local chat history rows removed are those of the conversation id the server
     * returns in msg_desc, not del_id. If msg_desc doesn't parse as a long, Long.valueOf throws
     * inside map and the call ends in onError with CONSERVATION_DELETE_ERROR even though the
     * server succeeded.
     */
    public void deleteConservation(long sender_user_id, long del_id, MutableLiveData<Result> resultMutableLiveData, MutableLiveData<PostError> errorMutableLiveData) {
        apiService.deleteConservation(sender_user_id, del_id).subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if (result != null && result.isState()) {
                            database.chatHistoryDao().deleteByConservationId(Long.valueOf(result.getMsg_desc()));
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Result result) {
                if (!result.isState()) {
                    errorMutableLiveData.setValue(new PostError(403, "CONSERVATION_DELETE_ERROR"));
                } else {
                    resultMutableLiveData.setValue(result);
                }
            }


            @Override
            public void onError(Throwable e) {
                errorMutableLiveData.setValue(new PostError(403, "CONSERVATION_DELETE_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * On success only the local chat row with id data_id is deleted; hide_type goes to the server
     * and isn't used locally.
     */
    public void hideDeleteMessage(long data_id, int hide_type, MutableLiveData<Result> resultMutableLiveData, MutableLiveData<PostError> errorMutableLiveData) {
        apiService.hideDeleteMessage(data_id, hide_type).subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if (result != null && result.isState()) {
                            database.chatHistoryDao().deleteBydId(data_id);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Result result) {
                if (!result.isState()) {
                    result.setMsg_desc("message_hide");
                    errorMutableLiveData.setValue(new PostError(403, "MESSAGE_HIDE_DELETE_ERROR"));
                } else {
                    resultMutableLiveData.setValue(result);
                }
            }


            @Override
            public void onError(Throwable e) {
                errorMutableLiveData.setValue(new PostError(403, "MESSAGE_HIDE_DELETE_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks the server to hide content of type chat with id data_id for sender_id, then on success
     * deletes that row locally, the same local effect as hideDeleteMessage.
     */
    public void hideOtherUserMessage(long sender_id, long data_id, MutableLiveData<Result> resultMutableLiveData, MutableLiveData<PostError> errorMutableLiveData) {
        apiService.hideContent(sender_id, data_id, "chat").subscribeOn(Schedulers.io())
                .map(new Function<Result, Result>() {
                    @Override
                    public Result apply(Result result) throws Exception {
                        if (result != null && result.isState()) {
                            database.chatHistoryDao().deleteBydId(data_id);
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Result result) {
                if (!result.isState()) {
                    result.setMsg_desc("message_hide");
                    errorMutableLiveData.setValue(new PostError(403, "OTHER_USER_MESSAGE_DELETE_ERROR"));
                } else {
                    resultMutableLiveData.setValue(result);
                }
            }


            @Override
            public void onError(Throwable e) {
                errorMutableLiveData.setValue(new PostError(403, "OTHER_USER_MESSAGE_DELETE_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * photo stays null when no image is given, and the request object travels as a JSON string
     * part built with Gson. Nothing is written to the database here.
     */
    public void sentMessage(ChatRequestObj chatRequestObj, MyPhoto chat_image, MutableLiveData<Result> resultMutableLiveData, MutableLiveData<PostError> errorMutableLiveData) {
        MultipartBody.Part photo = null;
        if (chat_image != null) {
            photo = UtilGeneral.prepareFilePart(chat_image.getUri());
        }
        RequestBody data_object = UtilGeneral.createPartFromString(new Gson().toJson(chatRequestObj));
        apiService.sendMessage(data_object, photo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Result result) {
                if (!result.isState()) {
                    errorMutableLiveData.setValue(new PostError(403, "MESSAGE_SEND_ERROR"));

                } else {
                    resultMutableLiveData.setValue(result);
                }
            }


            @Override
            public void onError(Throwable e) {
                errorMutableLiveData.setValue(new PostError(403, "MESSAGE_SEND_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void loadChatHistory(long sender, long receiver, MutableLiveData<PostError> errorMutableLiveData) {
        // The page advances before the request, and a failed request gives it back. After
        // resetPager the first call asks for page 1 and the next for page 2.
        page++;
        // Kept so that, on failure, the call can tell whether page has moved since this request.
        final int requestedPage = page;
        // Decided at the request, so each reload's answer replaces the rows, even with two in flight.
        final boolean replace = reload;
        // A reload takes the next counter value and any other call the current one. With reloads
        // at 2, a reload gets 3 and a following page load also gets 3, marking it as part of that
        // reload.
        final int at = replace ? ++reloads : reloads;
        // Cleared at once so only the first request after resetPager counts as a reload.
        reload = false;
        apiService.getChatHistory(sender, receiver, page).subscribeOn(Schedulers.io())
                .map(new Function<ChatHistoryList, ChatHistoryList>() {
                    @Override
                    public ChatHistoryList apply(ChatHistoryList chatHistoryList) throws Exception {
                        // An empty page writes nothing, so an empty reload answer leaves the
                        // stored rows.
                        if (chatHistoryList.getData().size() > 0) {
                            // The first page of a reload to arrive replaces the stored rows of the
                            // conversation, in one transaction, so deleted and hidden messages leave.
                            database.runInTransaction(() -> {
                                // A newer reload already wrote its rows, so this answer is stale.
                                // Example: reloads 1 and 2 are in flight and reload 2 arrives
                                // first, setting written to 2; reload 1 then has at 1 < 2 and is
                                // dropped.
                                if (at < written) {
                                    return;
                                }
                                // The first answer carrying a newer counter clears the
                                // conversation's rows before inserting; once at equals written,
                                // later pages of that reload are appended.
                                if (at > written) {
                                    // The conversation id is taken from the first row, so all rows
                                    // of the page are treated as one conversation.
                                    database.chatHistoryDao().deleteByConservationId(chatHistoryList.getData().get(0).getChat_master_id());
                                    written = at;
                                }
                                database.chatHistoryDao().insertAll(chatHistoryList.getData());
                            });
                        }
                        return chatHistoryList;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new

                Observer<ChatHistoryList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChatHistoryList chatHistoryList) {
                        // An empty page reaches observers as CHAT_HISTORY_LIST_ERROR with code 0,
                        // the same value a failed request posts.
                        if (chatHistoryList.getData().size() <= 0) {
                            errorMutableLiveData.setValue(new PostError(0, "CHAT_HISTORY_LIST_ERROR"));
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The page is given back only if no reload started and no other load moved
                        // page since this request. Example: page 4 is requested and fails while
                        // page is still 4, so page goes back to 3 and the next call asks for 4
                        // again; if resetPager and a new load ran meanwhile, reloads has changed
                        // and page stays.
                        if (at == reloads && page == requestedPage) {
                            page--;
                        }
                        errorMutableLiveData.setValue(new PostError(0, "CHAT_HISTORY_LIST_ERROR"));
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Loads the next conversation page with the same paging, reload counting and stale-answer
     * rules as loadChatHistory.
     */
    public void loadConservations(long sender, MutableLiveData<PostError> errorMutableLiveData) {
        con_page++;
        final int requestedPage = con_page;
        // Decided at the request, as for the chat history.
        final boolean replace = con_reload;
        final int at = replace ? ++con_reloads : con_reloads;
        con_reload = false;
        apiService.getConservations(sender, con_page).subscribeOn(Schedulers.io())
                .map(new Function<ConservationDataSet, ConservationDataSet>() {
                    @Override
                    public ConservationDataSet apply(ConservationDataSet conservationDataSet) throws Exception {
                        if (conservationDataSet.getData().size() > 0) {
                            // Stored conversations are deleted only when a non-empty page arrives.
                            // An empty reload keeps the old list.
                            database.runInTransaction(() -> {
                                // Dropped because a newer reload already wrote its list.
                                if (at < con_written) {
                                    return;
                                }
                                if (at > con_written) {
                                    // A reload clears the whole conversation table, not one
                                    // conversation as the chat history does.
                                    database.conservationDao().deleteAll();
                                    con_written = at;
                                }
                                database.conservationDao().insertAll(conservationDataSet.getData());
                            });
                        }
                        return conservationDataSet;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConservationDataSet>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ConservationDataSet conservationDataSet) {
                // Empty pages are reported with code 0, like failures.
                if (conservationDataSet.getData().size() <= 0) {
                    errorMutableLiveData.setValue(new PostError(0, "CONSERVATION_LIST_ERROR"));
                }
            }


            @Override
            public void onError(Throwable e) {
                // As for the history, con_page goes back only when nothing moved it and no reload
                // began since this request.
                if (at == con_reloads && con_page == requestedPage) {
                    con_page--;
                }
                errorMutableLiveData.setValue(new PostError(0, "CONSERVATION_LIST_ERROR"));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * The next loadChatHistory asks for page 1 and replaces the stored rows; requests already in
     * flight aren't cancelled, and their answers are filtered by the reload counters.
     */
    public void resetPager() {
        reload = true;
        page = 0;
    }

    /**
     * Same for the conversation list: the next loadConservations asks for page 1 and replaces the
     * stored conversations once a non-empty page arrives.
     */
    public void resetConservationPager() {
        con_reload = true;
        con_page = 0;
    }
}
