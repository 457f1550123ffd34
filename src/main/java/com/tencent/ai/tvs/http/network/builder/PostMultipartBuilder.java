/*
 * Collects the parts of a multipart POST request and passes them, with the inherited request
 * fields, to f17, whose d() yields the built s57. Plain parts come from a key-to-body map,
 * metadata becomes a part named metadata, and each valid file becomes a FileMultipart. When a part
 * adds itself to the ed7.a builder it writes a Content-Disposition header. If signing was
 * requested, it also writes a Signature header made by dv5.sign from its content, key and time.
 */
package com.tencent.ai.tvs.http.network.builder;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import unnamed.bd7;
import unnamed.dd7;
import unnamed.dv5;
import unnamed.ed7;
import unnamed.f17;
import unnamed.ox6;
import unnamed.qo6;
import unnamed.qq1;
import unnamed.s57;

public class PostMultipartBuilder extends ox6<PostMultipartBuilder> {
    public LinkedList<Multipart> multiparts = new LinkedList<>();

    public s57 build() {
        return (new f17(this.a, this.b, this.d, this.c, this.multiparts, this.e, this.f)).d();
    }

    /**
     * Replaces every part added earlier, metadata and files included; a null map keeps the current
     * list. Parts follow the map's iteration order.
     */
    public PostMultipartBuilder setMultiparts(Map<String, RequestBody> multiparts) {
        if (null != multiparts) {
            this.multiparts = new LinkedList<>();

            String k;
            // The add runs in the update clause after next() has set k, so each key is paired with
            // its own body.
            for (Iterator<String> iterator = multiparts.keySet().iterator(); iterator.hasNext(); this.multiparts.add(new Multipart(k, multiparts.get(k)))) {
                k = iterator.next();
            }
        }

        return this;
    }

    public PostMultipartBuilder addMetadata(String metadata, boolean doSign, String time, String signingKey) {
        // A null or empty metadata string adds no part.
        if (!TextUtils.isEmpty(metadata)) {
            // The metadata string is also kept as jsonContent, so createSinature signs the same
            // text that is sent.
            this.multiparts.add(new Multipart("metadata", RequestBody.create(qo6.a, metadata), doSign, time, signingKey, metadata));
        }

        return this;
    }

    public PostMultipartBuilder addFiles(List<qq1> fileWithParamsList, boolean doSign, String time, String signingKey) {
        if (null == fileWithParamsList) {
            return this;
        } else {
            Iterator<qq1> iterator = fileWithParamsList.iterator();

            while (iterator.hasNext()) {
                qq1 fileWithParams = iterator.next();
                // Entries that fail isValid are skipped without notice.
                if (fileWithParams.isValid()) {
                    this.multiparts.add(new FileMultipart(fileWithParams.getFileName(), fileWithParams.getFileType(), fileWithParams.getFileToUpload(), fileWithParams.getFileByteArray(), doSign, time, signingKey));
                }
            }

            return this;
        }
    }

    public static class FileMultipart extends Multipart {
        private File file;
        private String fileName;
        private String fileType;
        private byte[] fileByteArray;

        public FileMultipart(String fileName, String fileType, File file, byte[] fileByteArray, boolean doSign, String time, String signingKey) {
            // The empty key and null body and content are never read, because this class overrides
            // both addToBuilder and createSinature.
            super("", null, doSign, time, signingKey, null);
            this.file = file;
            this.fileName = fileName;
            this.fileType = fileType;
            this.fileByteArray = fileByteArray;
        }

        @Override
        public void addToBuilder(ed7.a builder) {
            Map<String, String> headers = new HashMap<>();
            // The field name is always file; only the quoted filename varies.
            headers.put("Content-Disposition", "form-data; name=\"file\"; filename=\"" + this.fileName + "\"");
            this.addSignature(headers);
            // A File takes precedence over the byte array; if both are null, no part is added.
            if (null != this.file) {
                builder.a(bd7.a(headers), RequestBody.create(dd7.a(this.fileType), this.file));
            } else if (null != this.fileByteArray) {
                builder.a(bd7.a(headers), RequestBody.create(dd7.a(this.fileType), this.fileByteArray));
            }

        }

        @Override
        public String createSinature() {
            // Uses the same File-first choice as addToBuilder, so the signature covers the content
            // that is sent.
            return null != this.file ? dv5.sign(this.file, this.signingKey, this.time) : dv5.sign(this.fileByteArray, this.signingKey, this.time);
        }
    }

    public static class Multipart implements Serializable {
        private String key;
        private RequestBody requestBody;
        public boolean doSign;
        public String time;
        public String signingKey;
        public String jsonContent;

        public Multipart(String key, RequestBody requestBody) {
            this(key, requestBody, false, null, null, null);
        }

        public Multipart(String key, RequestBody requestBody, boolean doSign, String time, String signingKey, String jsonContent) {
            this.key = key;
            this.requestBody = requestBody;
            this.doSign = doSign;
            this.time = time;
            this.signingKey = signingKey;
            this.jsonContent = jsonContent;
        }

        /**
         * The header is added only when signing was requested and the result is non-empty.
         */
        public void addSignature(Map<String, String> headers) {
            if (this.doSign) {
                String sinature = this.createSinature();
                if (!TextUtils.isEmpty(sinature)) {
                    headers.put("Signature", sinature);
                }
            }

        }

        public void addToBuilder(ed7.a builder) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Disposition", "form-data; name=\"" + this.key + "\"");
            this.addSignature(headers);
            builder.a(bd7.a(headers), this.requestBody);
        }

        public String createSinature() {
            return dv5.sign(this.jsonContent, this.signingKey, this.time);
        }
    }
}
