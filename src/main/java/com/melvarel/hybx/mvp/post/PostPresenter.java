/*
 * Handles post creation for group and ask posts: it picks the screen layout from the launch
 * intent, checks and packs the form fields, uploads pictures and submits the post through the
 * shared DataRepository. Picture uploads run as a chain: each upload's callback starts the next
 * one. Paths that fail go into pendingPicPaths and are retried after the first pass. Every
 * subscription is added to the CompositeSubscription passed to init, so init must run before any
 * other call.
 */
package com.melvarel.hybx.mvp.post;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import rx.Subscriber;
import rx.Subscription;

import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.data.DataRepository;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.log2.Logger;
import com.melvarel.hybx.hybx_lib.core.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostPresenter {

    private PostingContract.PostingView view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private DataRepository dataRepository;
    /**
     * Paths that failed in the first upload pass; shared by the upload chain across callbacks and
     * emptied when the retry chain ends or a retry fails.
     */
    private ArrayList<String> pendingPicPaths = new ArrayList<>();

    /**
     * Stores the collaborators and asks the view to set up its list right away, so the view must
     * be ready to build its RecyclerView when this is called.
     */
    public void init(PostingContract.PostingView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.dataRepository = DataRepository.getInstance();
        view.initRecyclerView();
    }


    /**
     * The intent must carry the extra under this route key. Type "10003" opens the ask layout.
     * Any other type (a group's params carry none) opens the group posting layout.
     */
    public GoodsDetailParams handleIntent(Intent intent) {
        GoodsDetailParams params = (GoodsDetailParams) intent.getSerializableExtra(RouteKeys.routeActivityUserPosting);
        // Comparing from the literal keeps a null type from throwing; a null type opens the group
        // layout.
        if (!"10003".equals(params.type)) {
            view.initGroupPostingView(params);
        } else {
            //ASK
            view.initAskPostingView();

        }
        return params;
    }


    /**
     * 提交贴子信息
     */
    public void submitPost(Map<String, String> params) {
        // onNext receives the response as a raw Object and casts it to ModuleAskFilterTags, so the
        // repository must emit that type. Transport errors show a fixed failure text, while
        // server-side failures show the server's message.
        Subscription subscription = dataRepository.saveHeadline(params).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                Logger.print("发帖成功");
            }

            @Override
            public void onError(Throwable e) {
                view.postFailed("发帖失败");
            }

            @Override
            public void onNext(Object moduleAskFilterTags) {
                handlePostResult((ModuleAskFilterTags) moduleAskFilterTags);
            }

            private void handlePostResult(ModuleAskFilterTags result) {
                if (result.getCode() == 10000) {
                    //提交成功
                    view.postSuccess();
                } else {
                    //提交失败
                    view.postFailed(result.getMessage());
                }
            }
        });
        // Adding the subscription to the composite lets its owner cancel a request that is still
        // running, for example when the screen closes.
        subscriptions.add(subscription);
    }


    /**
     * Uploads pics[index] and then continues from its callback with index+1. A failure does not
     * stop the chain: the path is queued for a retry pass. Example with [a, b, c] where b fails: a
     * and c upload, so uploaded holds 2 of 3 and completion is not reported. Next, b is retried
     * and added as the third entry, which triggers picUploadCompleted. The entries in uploaded
     * therefore follow completion order, not the order of pics. An empty list does nothing and
     * never reports completion.
     */
    public void uploadPics(final ArrayList<String> pics, final int index, final ArrayList<String> uploaded) {
        if (pics.size() > 0) {
            //先上传第一张，然后根据结果递归处理下一张
            Map<String, RequestBody> map = new HashMap<>();
            final String path = pics.get(index);
            File file = new File(path);
            // The key adds a filename attribute after the field name uploadedFile, so a multipart
            // part built from it carries the file's name. Every file is sent as image/png,
            // whatever its actual type.
            map.put("uploadedFile\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            Subscription subscription = dataRepository.uploadFiles(map).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    Logger.print("上传图片成功");
                    // uploaded grows only in onNext on code 10000, so completion is reported only
                    // once every path has produced a server message.
                    if (pics.size() == uploaded.size()) {
                        view.picUploadCompleted(uploaded);
                    }
                    uploadNextPic(pics, index, uploaded);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.print("上传图片发生错误");
                    saveAndUploadNext(path, pics, index, uploaded);
                }

                @Override
                public void onNext(Object result) {
                    handleUploadResult((ModuleCommon) result);
                }

                private void handleUploadResult(ModuleCommon result) {
                    if (result.getCode() == 10000) {
                        // On a non-10000 code the view is told of the failure, but onCompleted
                        // still continues the chain; that path is neither queued nor counted.
                        uploaded.add(result.getMessage());
                    } else {
                        //提交失败
                        view.onPostPicFailed();
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    private void uploadNextPic(ArrayList<String> pics, int index, ArrayList<String> uploaded) {
        // Moves to the next index while one remains. After the last one, a retry pass starts only
        // if some path failed.
        if (pics.size() > 1 && pics.size() > (index + 1)) {
            uploadPics(pics, index + 1, uploaded);
        } else if (pendingPicPaths.size() > 0) {
            retryUploadPic(0, pics, uploaded);
        }

    }

    private void saveAndUploadNext(String path, ArrayList<String> pics, int index, ArrayList<String> uploaded) {
        // In the else branch below, the list is never empty, because this path was just added.
        pendingPicPaths.add(path);
        if (pics.size() > 1 && pics.size() > (index + 1)) {
            uploadPics(pics, index + 1, uploaded);
        } else {
            retryUploadPic(0, pics, uploaded);
        }
    }

    /**
     * Runs the same upload against pendingPicPaths[index] and chains through retryNextPic. Any
     * error here clears the queue and ends the whole process, so each failed path gets exactly one
     * retry. The index must lie within pendingPicPaths.
     */
    public void retryUploadPic(final int index, final ArrayList<String> pics, final ArrayList<String> uploaded) {
        //先上传第一张，然后根据结果递归处理下一张
        Map<String, RequestBody> map = new HashMap<>();
        final String path = pendingPicPaths.get(index);
        File file = new File(path);
        map.put("uploadedFile\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        Subscription subscription = dataRepository.uploadFiles(map).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                Logger.print("错误图片上传成功");
                // This is the same completion test as the first pass; only here can it be met when
                // a picture succeeds on its second try.
                if (pics.size() == uploaded.size()) {
                    view.picUploadCompleted(uploaded);
                }
                retryNextPic(index, pics, uploaded);
            }

            @Override
            public void onError(Throwable e) {
                Logger.print("错误图片上传失败");
                pendingPicPaths.clear();
                //提交失败
                view.onPostPicFailed();
            }

            @Override
            public void onNext(Object result) {
                handleUploadResult((ModuleCommon) result);
            }

            private void handleUploadResult(ModuleCommon result) {
                if (result.getCode() == 10000) {
                    uploaded.add(result.getMessage());
                }
            }
        });
        subscriptions.add(subscription);
    }

    private void retryNextPic(int index, ArrayList<String> pics, ArrayList<String> uploaded) {
        // When the last queued path is done, the queue is cleared so a later uploadPics call
        // starts with no stale entries.
        if (pendingPicPaths.size() > 1 && pendingPicPaths.size() > (index + 1)) {
            retryUploadPic(index + 1, pics, uploaded);
        } else {
            pendingPicPaths.clear();
        }
    }

    /**
     * Returns null after showing one toast when a check fails. The checks run in this order: a tag
     * is given, the title is non-empty, the title is at most 36 characters, and the content is at
     * most 1000 characters. Title and content are trimmed before their lengths are measured.
     */
    public HashMap<String, String> buildPostParams(Context context,
                                                   ModuleAskFilterTags.TagBean.TagsBean tagsBean, String tag,
                                                   String picStr, EditText titleView, EditText contentView,
                                                   String createUser, String source) {
        HashMap<String, String> params = null;
        if (tagsBean != null || (!TextUtils.isEmpty(tag))) {
            StringBuilder sb = new StringBuilder();
            if (tagsBean != null) {
                // The tag id is always followed by a comma. An id of 7 with tag "x" gives "7,x",
                // and with no tag it gives "7,".
                sb.append(tagsBean.getTagId() + ",");
            }
            if (!TextUtils.isEmpty(tag)) {
                sb.append(tag);
            }
            String titleStr = titleView.getText().toString().trim();
            //标题不能超过36个字
            if (!TextUtils.isEmpty(titleStr)) {
                if (titleStr.length() <= 36) {
                    String content = contentView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        content = "";
                    }
                    if (content.length() <= 1000) {
                        if (TextUtils.isEmpty(picStr)) {
                            // A missing picture string becomes "", so the titleImage entry is
                            // never null.
                            picStr = "";
                        }
                        params = packPostParams(titleStr, picStr, content, createUser, sb.toString(), source);
                    } else {
                        ToastUtil2.showToast(context, "内容长度应小于1000字");
                    }
                } else {
                    ToastUtil2.showToast(context, "请输入长度小于36的标题");
                }
            } else {
                ToastUtil2.showToast(context, "请输入发布标题");
            }
        } else {
            ToastUtil2.showToast(context, "请选择发布内容的标签");
        }
        return params;
    }

    private HashMap<String, String> packPostParams(String titleStr, String picStr, String content, String createUser, String tags, String source) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", titleStr);
        map.put("titleImage", picStr);
        map.put("content", content);
        map.put("createUser", createUser);
        // The joined tag string is stored under the key "source", and the source argument under
        // "type".
        map.put("source", tags);
        map.put("type", source);
        return map;
    }

    public boolean validateAskInput(Context context, ModuleAskFilterTags.TagBean.TagsBean tagsBean, String tag, EditText titleView) {
        // Unlike buildPostParams, an empty but non-null tag counts as chosen here, and content
        // length is not checked.
        if (tagsBean != null || tag != null) {
            String titleStr = titleView.getText().toString().trim();
            //标题不能超过36个字
            if (!TextUtils.isEmpty(titleStr)) {
                if (titleStr.length() <= 36) {
                    return true;
                } else {
                    ToastUtil2.showToast(context, "请输入长度小于36的标题");
                }
            } else {
                ToastUtil2.showToast(context, "请输入发布标题");
            }
        } else {
            ToastUtil2.showToast(context, "请选择发布内容的标签");
        }
        return false;
    }
}
