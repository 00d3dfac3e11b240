/*
 * Downloads count video clips one after another into a per-id cache folder, saving each as
 * "<index>.mp4". Source clips are reused by taking the index modulo the material's clip count.
 * Each successful response goes through indexCallback and downloadFrom to download(index + 1).
 * Once every index is done, list.txt is written and the callback receives the outcome. Responses
 * of 2 KB or less are deleted and fetched again, with retryCount and failedIndex shared by all
 * indexes of one instance.
 */
package com.pribevia.haoying.main.utils;

import android.text.TextUtils;

import com.pribevia.haoying.main.bean.DeCompressVideoMaterial;
import com.pribevia.haoying.main.bean.DeCompressVideoSubmitResp;
import com.pribevia.haoying.main.vm.MaterialDownloadCallback;
import com.blankj.utilcode.util.Utils;
import com.calvirix.common.tools.download.CallBackUtil;
import com.calvirix.common.tools.download.OkhttpUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import okhttp3.Call;

public class MultiDownloadManager {

    private int count;
    private DeCompressVideoMaterial material;
    private DeCompressVideoSubmitResp submitResp;
    private MaterialDownloadCallback callback;

    public MultiDownloadManager(int count, DeCompressVideoMaterial material, DeCompressVideoSubmitResp submitResp, MaterialDownloadCallback callback){
        this.count = count;
        this.material = material;
        this.submitResp = submitResp;
        this.callback = callback;
    }

    private String getCacheRootPath() {
        // Falls back to the internal cache directory when there is no external cache directory or
        // its path is empty.
        if (Utils.getApp() == null || Utils.getApp().getExternalCacheDir() == null || TextUtils.isEmpty(Utils.getApp().getExternalCacheDir().getAbsolutePath()))
            return Utils.getApp().getCacheDir().getAbsolutePath() + "/decompressCache";
        return Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/decompressCache";
    }

    /**
     * Appends one "file <path>" line to the named file and returns that name, or null when writing
     * fails.
     */
    public static String writeMaterialData(String fileName, String filePath) {
        String listFilePath = fileName;
        try {
            FileWriter fileWriter = new FileWriter(fileName, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write("file " + filePath);
            bufferedWriter.newLine();
            bufferedWriter.close();
            return listFilePath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void download(){
        download(0);
    }

    public void download(int index){
        // Every index has been handled, so write the list file and report success if it was written.
        if (index>=count){
            // getId is passed as a long here, so this calls the instance overload that writes the
            // whole list.
            String path = writeMaterialData(submitResp.getId(),count);
            callback.callback(path != null,path);
            return;
        }
        String path = getRegionCachePath(submitResp.getId());
        int downloadIndex = index;
        // The modulo cycles through the source clips: with 3 source clips, index 7 downloads clip
        // 1 but still saves it as "7.mp4".
        if (index >= material.getCount()){
            downloadIndex = index % material.getCount();
        }
        String url = material.getBaseUrl()+ downloadIndex + ".mp4";
        OkhttpUtil.okHttpDownloadFile(url, new CallBackUtil.CallBackFile(path,index+".mp4") {
            @Override
            public void onResponse(File response) {
                if(response != null){
                    // Files of 2 KB or less are treated as broken and downloaded again
                    if (response.length()<=2048){
                        // Counting through the branch, the four short responses that follow the
                        // first one are each retried. The fifth consecutive short response reports
                        // failure, and nothing more is downloaded after that.
                        if (retryCount>3){
                            callback.callback(false, null);
                        }else {
                            response.delete();
                            // Passing index - 1 makes downloadFrom call download(index), which
                            // fetches the same slot again. For index 0 this is onIndex(-1), which
                            // restarts slot 0.
                            indexCallback.onIndex(index-1);
                            retryCount++;
                            failedIndex = index;
                        }

                    }else {
                        // A good file clears the retry state, so each index gets its own retry
                        // allowance.
                        retryCount = 0;
                        failedIndex = -1;
                        indexCallback.onIndex(index);
                    }
                } else {
                    // the body could not be saved
                    callback.callback(false, null);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure ends the chain immediately, with no retry.
                callback.callback(false, null);
            }
        });
    }

    /**
     * Overwrites list.txt with one absolute "file" line per slot. With a count of 2 it holds the
     * lines for 0.mp4 and 1.mp4, and it returns null on an I/O error, which download reports as
     * failure.
     */
    public String writeMaterialData(long filename,int count){
        String listFilePath = getRegionCachePath(filename)+"/list.txt";
        try {
            FileWriter fileWriter = new FileWriter(listFilePath);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            for (int i=0;i<count;i++){
                bufferedWriter.write("file "+getRegionCachePath(filename)+"/"+i+".mp4");
                bufferedWriter.newLine();
            }
            bufferedWriter.close();
            return listFilePath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private int retryCount = 0;
    private int failedIndex = 0;
    /**
     * The resulting layout is <cache root>/decompressCache/<id>/videoCache/region.
     */
    private String getRegionCachePath(long regionId){return getCacheRootPath()+"/"+regionId+"/"+"videoCache/region";}



    /**
     * Sends each completed index back to downloadFrom, which advances the chain by one slot.
     */
    private final IndexCallback indexCallback =index ->{
        downloadFrom(index);
    } ;

    private void downloadFrom(int index){
        download(index+1);
    }

    interface IndexCallback{
        void onIndex(int index);
    };

}
