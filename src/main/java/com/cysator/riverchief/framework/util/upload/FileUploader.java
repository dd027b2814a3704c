/*
 * Uploads local files to a server as multipart/form-data POST requests on a shared background
 * thread pool. The public methods check that the files exist on the caller's thread and then hand
 * the work to postFile or postFiles on a pool thread. Each request carries two fixed text fields,
 * bizId and bizCode, followed by one part per file and a closing boundary. The response body is
 * read as text and checked by parsing it with Gson. UploadCallback reports the result: early
 * failures arrive on the caller's thread, and everything after submission arrives on the worker
 * thread.
 */
package com.cysator.riverchief.framework.util.upload;

import com.cysator.riverchief.framework.util.ApiUrls;
import com.cysator.riverchief.framework.bean.UpLoadFilesListBean;
import com.cysator.riverchief.framework.bean.UpLoadPhotoBean;
import com.cysator.riverchief.framework.util.Logger;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件上传辅助类
 */
public class FileUploader {

    /**
     * Created lazily. getInstance is synchronized, so concurrent first calls all get the same
     * instance.
     */
    private static FileUploader instance;
    /**
     * A cached pool reuses idle threads or starts new ones, so concurrent uploads run in parallel
     * instead of queueing.
     */
    private ExecutorService executor;

    /**
     * Sent to onFailure when the response body is empty or Gson maps it to null.
     */
    private String errorMessage = "服务器返回数据格式错误！";

    private FileUploader() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    public static synchronized FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    /**
     * Runs on a pool thread and sends a single file under the form field named FILE. Every
     * callback made from here runs on that thread.
     */
    private void postFile(File file, String FILE, String newUrl, String TOKEN, UploadCallback callback) {
        // The same random value must appear in the Content-Type header and in every part
        // delimiter, otherwise the server cannot split the body.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成

        try {
            URL url = new URL(ApiUrls.redirect(newUrl));

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            //	超时时间1分钟
            conn.setReadTimeout(1 * 60 * 1000);
            conn.setConnectTimeout(1 * 60 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Authorization", TOKEN);
            Logger.log("uploadFile" + "  TOKEN==Authorization");
            // This boundary must match the delimiters written into the body below.
            conn.setRequestProperty("Content-Type", "multipart/form-data;" +
                    "boundary=" + BOUNDARY);
            if (file == null)
                return;

            // 首先组拼文本类型的参数
            // 上传文件
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());


            //b.添加普通参数
            //参数集合
            String[] keys = new String[]{"\"bizId\"", "\"bizCode\""};
            // bizId is the current epoch time in milliseconds, so it differs between requests.
            // bizCode is a constant.
            String[] values = new String[]{System.currentTimeMillis() + "", "AndroidApp"};
            for (int j = 0; j < keys.length; j++) {
                StringBuffer param = new StringBuffer();
                // The keys already include their quotes, so a text part reads: --boundary CRLF,
                // Content-Disposition: form-data; name="bizId" CRLF CRLF, 1712345678901 CRLF.
                param.append("--").append(BOUNDARY).append("\r\n").append("Content-Disposition: form-data; name=" + keys[j] + "\r\n").append("\r\n").
                        append(values[j]).append("\r\n");
                dos.write(param.toString().getBytes());
            }


            StringBuffer sb = new StringBuffer();
            // File part header. The blank line written last ends the headers, and the raw file
            // bytes follow directly.
            sb.append("--").append(BOUNDARY).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"" + FILE + "\"; " +
                            "filename=\"" + file.getName() + "\"\r\n")
                    .append("Content-Type: application/octet-stream; charset=utf-8" + "\r\n")
                    .append("\r\n");
            dos.write(sb.toString().getBytes());
            // 得到文件的Fis，放入缓存文件读取流
            InputStream is = new FileInputStream(file);
            byte[] bytes = new byte[1024];
            int len;
            // Copies the file in 1 KB chunks. Only the first len bytes of each chunk are valid,
            // and read returns -1 at end of file.
            while ((len = is.read(bytes)) != -1) {
                // 将bytes 写入到dos中
                dos.write(bytes, 0, len);
            }
            is.close();
            // The CRLF ends the file data before the closing delimiter. The trailing -- on that
            // delimiter marks the end of the body.
            dos.write("\r\n".getBytes());

            // 请求结束标志
            dos.write(("--" + BOUNDARY + "--" + "\r\n").getBytes());
            dos.flush();
            // Sends the request and waits for the status. For 4xx and 5xx statuses, getInputStream
            // below throws IOException, which ends in onFailure.
            int res = conn.getResponseCode();
            // 上传失败
            if (res == -200) {
                callback.onFailure(file.getAbsolutePath() + "文件上传失败");
                return;
            }
            InputStream in = conn.getInputStream();
            InputStreamReader isReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufReader = new BufferedReader(isReader);
            String data = "";
            int byteslen = 0;
            StringBuffer sbuffer = new StringBuffer();
            // Collects the whole body one character at a time into a single string.
            while ((byteslen = bufReader.read()) != -1) {
                sbuffer.append((char) byteslen);
            }
            bufReader.close();
            data = sbuffer.toString();
            try {
                Gson gson = new Gson();
                // Success only requires a non-empty body that Gson maps to a non-null bean.
                // onSuccess receives the raw JSON text, not the bean.
                if (data.length() > 0) {
                    UpLoadPhotoBean upLoadPhotoBean = gson.fromJson(data, UpLoadPhotoBean.class);
                    if (upLoadPhotoBean != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFailure(file.getAbsolutePath() + errorMessage);
                    }
                } else {
                    callback.onFailure(file.getAbsolutePath() + errorMessage);
                }
            } catch (Exception e) {
                // Malformed JSON is handled here, with the file path placed before the message.
                callback.onFailure(file.getAbsolutePath() + e.getMessage());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onFailure(file.getAbsolutePath() + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailure(file.getAbsolutePath() + e.getMessage());
        }

    }

    /**
     * Uses the same protocol as postFile, but sends every file in one request, each as its own
     * part named "files". Failure messages here carry no file path.
     */
    private void postFiles(List<File> files, String url, String TOKEN, UploadCallback callback) {
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        try {
            URL newUrl = new URL(ApiUrls.redirect(url));

            HttpURLConnection conn = (HttpURLConnection) newUrl.openConnection();

            //	超时时间1分钟
            conn.setReadTimeout(1 * 60 * 1000);
            conn.setConnectTimeout(1 * 60 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Authorization", TOKEN);
            Logger.log("uploadFile" + "  TOKEN==Authorization");
            conn.setRequestProperty("Content-Type", "multipart/form-data;" +
                    "boundary=" + BOUNDARY);
            // uploadFiles only calls this with a non-empty list.
            if (files == null)
                return;

            // 首先组拼文本类型的参数
            // 上传文件
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

            //参数集合
            String[] keys = new String[]{"\"bizId\"", "\"bizCode\""};
            String[] values = new String[]{System.currentTimeMillis() + "", "AndroidApp"};
            for (int j = 0; j < keys.length; j++) {
                StringBuffer param = new StringBuffer();


                param.append("--").append(BOUNDARY).append("\r\n").
                        append("Content-Disposition: form-data; name=" + keys[j] + "\r\n").
                        append("\r\n").
                        append(values[j]).
                        append("\r\n");
                dos.write(param.toString().getBytes());
            }


            // Null entries are skipped. A list built by uploadFiles never contains them.
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                if (file == null)
                    continue;
                StringBuffer sb1 = new StringBuffer();
                sb1.append("--").append(BOUNDARY).append("\r\n");
                String FILE = "files";
                sb1.append("Content-Disposition: form-data; name=\"" + FILE + "\"; " +
                        "filename=\"" + file.getName() + "\"\r\n");
                sb1.append("Content-Type: application/octet-stream; charset=utf-8" + "\r\n");
                sb1.append("\r\n");
                dos.write(sb1.toString().getBytes());
                // 得到文件的Fis，放入缓存文件读取流
                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    // 将bytes 写入到dos中
                    dos.write(bytes, 0, len);
                }
                is.close();
                dos.write("\r\n".getBytes());

            }
            // 请求结束标志
            dos.write(("--" + BOUNDARY + "--" + "\r\n").getBytes());
            dos.flush();
            int res = conn.getResponseCode();
            // 上传失败
            if (res == -200) {
                callback.onFailure("文件上传失败");
                return;
            }
            InputStream in = conn.getInputStream();
            InputStreamReader isReader = new InputStreamReader(in, "UTF-8");
            BufferedReader bufReader = new BufferedReader(isReader);
            String data = "";
            int byteslen = 0;
            StringBuffer sbuffer = new StringBuffer();
            while ((byteslen = bufReader.read()) != -1) {
                sbuffer.append((char) byteslen);
            }
            bufReader.close();
            data = sbuffer.toString();
            // Prints the raw response to standard output before it is parsed.
            System.out.println("图片上传成功回调结果=    " + data);
            try {
                Gson gson = new Gson();
                if (data.length() > 0) {
                    // The response is checked against the list bean rather than the single-photo
                    // bean.
                    UpLoadFilesListBean upLoadFilesListBean = gson.fromJson(data, UpLoadFilesListBean.class);
                    if (upLoadFilesListBean != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFailure(errorMessage);
                    }
                } else {
                    callback.onFailure(errorMessage);
                }
            } catch (Exception e) {
                callback.onFailure(e.getMessage());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callback.onFailure(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailure(e.getMessage());
        }

    }

    /**
     * Keeps only the paths that exist at call time and silently drops the rest. For example, with
     * a.jpg present and b.jpg missing, only a.jpg is uploaded. Only when no file remains does it
     * fail immediately on the caller's thread.
     */
    public void uploadFiles(List<String> filelist, final String TOKEN, final String url,
                            final UploadCallback callback) {
        final List<File> files = new ArrayList<File>();
        for (int i = 0; i < filelist.size(); i++) {
            final String file = filelist.get(i);
            final File tf = new File(file);
            if (tf.exists()) {
                files.add(tf);
            }
        }
        if (files.size() > 0) {
            try {
                // If the pool rejects the task, the exception is caught here and onFailure runs on
                // the caller's thread.
                executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        postFiles(files, url, TOKEN, callback);
                    }
                });
            } catch (Exception e) {
                callback.onFailure(e.getMessage());
                e.printStackTrace();
            }
        } else {
            callback.onFailure("文件不存在");
        }
    }

    /**
     * 上传文件
     */
    public void uploadFile(final String filepath, final String FILE, String TOKEN, final String url,
                           final UploadCallback callback) {
        // Checks that the file exists on the caller's thread. A missing file fails immediately,
        // with the path placed before the message.
        final File file = new File(filepath);
        if (file.exists()) {
            try {
                executor.execute(new Runnable() {

                    @Override
                    public void run() {
                        postFile(file, FILE, url, TOKEN, callback);
                    }
                });
            } catch (Exception e) {
                // Only a rejected submission reaches this catch. Failures during the upload itself
                // are reported by postFile.
                callback.onFailure(filepath + e.getMessage());
                e.printStackTrace();
            }
        } else {
            callback.onFailure(filepath + "该文件不存在");
        }
    }


}
