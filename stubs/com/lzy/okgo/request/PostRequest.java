/* Stand-in for the OkGo HTTP library (not served): a POST of the parameters as a form, or as multipart when asked or when files are added. */
package com.lzy.okgo.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private final Map<String, File> fileMap = new LinkedHashMap<>();
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest params(String key, File file) {
        fileMap.put(key, file);
        return this;
    }

    @Override
    protected Request.Builder createRequest() {
        RequestBody body;
        if (multipart || !fileMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : paramMap.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, File> file : fileMap.entrySet()) {
                // Every file part is sent as application/octet-stream here. OkGo instead guesses
                // each file's content type from its file name.
                builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> param : paramMap.entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
