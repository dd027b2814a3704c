/*
 * Response body wrapper that passes content type and length through to the real body and counts
 * bytes as its source is read. It turns the running total into a percentage for
 * DownloadListener.onProgress, and when the body's length is unknown it falls back to a header
 * value.
 */
package com.cysator.riverchief.framework.util.download;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.cysator.riverchief.framework.util.Logger;

public class ProgressResponseBody extends ResponseBody {
    private DownloadListener listener;

    private ResponseBody responseBody;

    /**
     * Built once in source() and then reused, so every read shares one counter; a second wrapper
     * would restart the count at 0.
     */
    private BufferedSource bufferedSource;

    private Headers headers;

    ProgressResponseBody(ResponseBody responseBody, Headers headers, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        this.headers = headers;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                long contenLength = responseBody.contentLength();

                // End of stream returns -1, which must not be added to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // -1 means the length is unknown; the header checked is content_length, with an
                // underscore, and a value that fails to parse is logged and left as -1.
                if (contenLength == -1) {
                    try {
                        String conLen = headers.get("content_length");
                        if (conLen != null) {
                            contenLength = Long.parseLong(conLen);
                            Logger.log("content_length  ===" + contenLength);
                        }

                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }

                }

                Logger.log("download", "totalBytesRead==" + totalBytesRead + "    responseBody.contentLength()==" +
                        contenLength + "read: " + (contenLength != 0 ? (int) ((totalBytesRead * 100) / contenLength) : 0));

                if (null != listener && bytesRead != -1) {
                    // Percentage of the total, e.g. 512 of 2048 bytes gives 512 * 100 / 2048 = 25;
                    // multiplying first keeps integer division from rounding down to 0.
                    listener.onProgress((int) ((totalBytesRead * 100) / contenLength));
                }

                return bytesRead;
            }
        };
    }
}
