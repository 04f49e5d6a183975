/*
 * Declares multipart uploads to common/upload, each sending a map of named RequestBody parts and
 * decoding the reply into ModuleCommon.
 */
package com.melvarel.hybx.data.api;

import com.melvarel.hybx.data.module.ModuleCommon;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface UploadApi {
    /**
     * 上传文件
     */
    @Multipart
    @POST("common/upload")
    rx.Observable<ModuleCommon> uploadFiles(@PartMap Map<String, RequestBody> body);

    /**
     * Builds the same request as uploadFiles.
     */
    @Multipart
    @POST("common/upload")
    rx.Observable<ModuleCommon> uploadFilesAlt(@PartMap Map<String, RequestBody> body);
}
