package com.privito.dbAppRequest2.request.requestInfo;

import java.io.InputStream;

/**
 * 上传的文件流信息
 */
public class UpdateStreamInfo {
    private String fileName;
    private InputStream inputStream;

    public UpdateStreamInfo(String fileName, InputStream inputStream) {
        this.fileName = fileName;
        this.inputStream = inputStream;
    }

    public String getFileName() {
        return fileName;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
