/*
 * Prunes a directory of log files and offers the most recent past log to uploader. deleteOldLogs
 * sorts file names as strings, skips today's yyyyMMdd.log, wraps the newest remaining file's text
 * in JSON and passes it to uploader.validate. Every older file is deleted, and so is that newest
 * one unless validate returns false. start2 runs a ReportingRunnable built with this Task on a new
 * thread.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Task {
    private File logDir = null;
    private ResponseParser uploader = null;
    
    public Task(String tempLogDir, ResponseParser uploader) {
        logDir = new File(tempLogDir);
        this.uploader = uploader;
    }
    
    /**
     * 删除旧的log文件
     * 
     * 1. 排序
     * 2. 获取当天结果, eg: yyyyMMdd.log, 只删除当天以前的记录
     * 3. 最后的文件内容交给 uploader 处理, 处理失败时保留该文件
     */
    final synchronized void deleteOldLogs() throws JSONException {
        String content = null;
        
        if(null == logDir) return;
        
        if(!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0) {
            return;
        }
        
        List<String> sortedFileList = new ArrayList<String>();
        String[] fileArray = logDir.list();
        for(String file : fileArray) {
            sortedFileList.add(file);
        }

        Collections.sort(sortedFileList);
        // Name order matches date order only for same-width yyyyMMdd names.
        content = sortedFileList.get(sortedFileList.size() - 1);
        
        int totalListSize = sortedFileList.size();
        
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String currentLogFile = dateFormat.format(today) + ".log";
        
        int filePos = 0;
        
        // Example: with files A, B and T, where T is today's name, totalListSize drops from 3 to 2
        // and B is read; if validate accepts, A and B are deleted, otherwise only A.
        if(content.equals(currentLogFile)) {    //去除当日文件
            if(sortedFileList.size() < 2) {
                return ;
            }
            
            content = sortedFileList.get(sortedFileList.size() - 2);
            totalListSize -= 1;
        }
        
        String jsonString = buildErrorJson(FileReadUtils.readFile(logDir.getAbsolutePath(), content));
        if(!uploader.validate(jsonString)){
            totalListSize -= 1;
        }
        
        for(int i = filePos; i < totalListSize; i++) {
            String fileName = sortedFileList.get(i);
            File file2Delete = new File(logDir, fileName);
            file2Delete.delete();
        }
    }

    public final void start2() {
        new Thread(new ReportingRunnable(this)).start();
    }
    
    
    private static String buildErrorJson(String content) {
        JSONObject reported = new JSONObject();
        try {
            reported.put("type", "id");
            reported.put("error", content);
        } catch(Exception e) {
            // If building the JSON fails, an empty string is passed to validate.
            return "";
        }
        
        return reported.toString();
    }
    
}
