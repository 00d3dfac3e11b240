/*
 * Installs asset packages into the Meishe streaming SDK from zip archives. The listener form of
 * loadAsset delegates to the boolean form. That form maps the numeric asset type to a file-name
 * suffix, unzips the archive into a sibling folder and searches it recursively for a package file
 * and a licence file named after the asset id. It then hands both to installAsset, which installs,
 * upgrades or accepts the package depending on the SDK's current status. Failures append Chinese
 * text to the caller's StringBuilder instead of throwing, and installStubSticker separately
 * installs one sticker bundled in the app assets.
 */
package com.calvirix.meishe;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;

import java.io.File;
import java.io.IOException;

public class MeisheAssetLoader {
    
    /**
     * Both the package path and the licence path in installStubSticker are built from this id, so
     * the files under assets/customsticker must carry exactly this name.
     */
    public static final String STUB_STICKER_ID = "E14FEE65-71A0-4717-9D66-3397B6C11223";

    /**
     * Installs straight from app assets using type 3, the same number loadAsset maps to the
     * animatedsticker suffix; the returned code is discarded, so a failed install goes unnoticed
     * here.
     */
    public static void installStubSticker() {
        NvsStreamingContext.getInstance()
                .getAssetPackageManager()
                .installAssetPackage(
                        "assets:/customsticker/" + STUB_STICKER_ID + ".5.animatedsticker",
                        "assets:/customsticker/" + STUB_STICKER_ID + ".lic",
                        3,
                        true,
                        null);
    }
    
    /**
     * Calls exactly one listener method per call, on the caller's thread: the asset id on success,
     * or the accumulated failure text otherwise.
     */
    public static void loadAsset(int assetType, @NonNull String targetAssetId, File zipFile, @NonNull OnAssetLoadListener loadListener) {
        // Left empty on success; the boolean overload appends the failure reason here.
        StringBuilder message = new StringBuilder();
        boolean load = loadAsset(assetType, targetAssetId, zipFile, message);
        if (load) {
            loadListener.onLoadSuccess(targetAssetId);
        } else {
            loadListener.onLoadFailed(message.toString());
        }
    }
    
    /**
     * Returns true only when the archive unzips, both files are found and installAsset succeeds;
     * every other path appends a reason to message and returns false, and an IOException from
     * unzipping is caught here rather than propagated.
     */
    public static boolean loadAsset(int assetType, @NonNull String targetAssetId, @NonNull File zipFile, @NonNull StringBuilder message) {
        try {
            String type;
            // The suffix is what the package file name must end with, e.g. 3 becomes
            // "animatedsticker"; an unlisted number such as 4 fails before anything touches the
            // disk.
            switch (assetType) {
                case 0:
                    type = "videofx";
                    break;
                case 1:
                    type = "videotransition";
                    break;
                case 2:
                    type = "captionstyle";
                    break;
                case 3:
                    type = "animatedsticker";
                    break;
                case 8:
                    type = "captioncontext";
                    break;
                case 9:
                    type = "captionrenderer";
                    break;
                case 10:
                    type = "captionanimation";
                    break;
                case 11:
                    type = "captioninanimation";
                    break;
                case 12:
                    type = "captionoutanimation";
                    break;
                case 16:
                    type = "animatedstickeranimation";
                    break;
                case 17:
                    type = "animatedstickerinanimation";
                    break;
                case 18:
                    type = "animatedstickeroutanimation";
                    break;
                default:
                    message.append("资源类型未定义");
                    return false;
            }
            
            // Extracts beside the zip into a folder named after it without its extension, e.g.
            // /x/ABC.zip unzips into /x/ABC; an existing folder is reused, so files already in it
            // can also be matched by the search.
            File unzipDir = new File(zipFile.getParentFile(), FileUtils.getFileNameNoExtension(zipFile));
            if (!unzipDir.exists()) {
                boolean createResult = unzipDir.mkdir();
                if (!createResult) {
                    message.append("解压资源时，文件夹创建异常");
                    return false;
                }
            }
            ZipUtils.unzipFile(zipFile, unzipDir);
            
            AssetFile assetFile = new AssetFile();
            // The search fills assetFile in place; a field still null afterwards means no name in
            // the archive matched.
            MeisheAssetLoader.findAssetFiles(unzipDir, assetFile, targetAssetId, type);
            if (assetFile.assetFile != null && assetFile.licFile != null) {
                // The numeric assetType is passed on, not the suffix, because the SDK calls take
                // the type number.
                return installAsset(targetAssetId, assetFile.assetFile, assetFile.licFile, assetType, message);
            } else {
                message.append("读取资源包异常");
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            message.append("解压资源时异常");
            return false;
        }
    }
    
    /**
     * Asks the SDK for the current status of this id and type; 0 leads to a fresh install, while 3
     * leads to comparing the installed version with the file's version, upgrading only when the
     * file is newer and otherwise setting status to 2. Any other starting status is judged as is,
     * and only 0 or 2 count as success. Example: installed version 2 and file version 2 give
     * status 2, so true without reinstalling.
     */
    public static boolean installAsset(String targetAssetId, File assetFile, File licFile, int assetType, @NonNull StringBuilder message) {
        String assetFilePath = assetFile.getAbsolutePath();
        String licFilePath = licFile.getAbsolutePath();

        NvsAssetPackageManager pm = NvsStreamingContext.getInstance().getAssetPackageManager();
        int status = pm.getAssetPackageStatus(targetAssetId, assetType);
        if (status == 0) {
            // A fresh StringBuilder is passed and never read afterwards.
            status = pm.installAssetPackage(assetFilePath, licFilePath, assetType, true, new StringBuilder());
        } else if (status == 3) {
            int version = pm.getAssetPackageVersion(targetAssetId, assetType);
            int newVersion = pm.getAssetPackageVersionFromAssetPackageFilePath(assetFilePath);
            if (newVersion > version) {
                status = pm.upgradeAssetPackage(assetFilePath, licFilePath, assetType, true, new StringBuilder());
            } else {
                status = 2;
            }
        }
        if (status != 0 && status != 2) {
            // The raw status number is appended after the text so the caller can see which code
            // was returned.
            message.append("资源包加载异常:").append(status);
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Depth-first search recording a package file (name starts with targetAssetId and ends with
     * the type suffix) and a licence file (same prefix, ends with "lic"). Entries whose names
     * start with a dot, files or folders, are skipped. A later match overwrites an earlier one
     * until both are set, after which the current directory's loop ends.
     */
    private static void findAssetFiles(File file, AssetFile assetFile, String targetAssetId, String assetSuffix) {
        if (!file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        // listFiles yields null when the directory can't be read; that is treated like an empty
        // folder.
        if (files == null) {
            return;
        }
        for (File child : files) {
            String name = child.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (child.isFile()) {
                // Example: for id ABC and type animatedsticker, "ABC.animatedsticker" sets the
                // package and "ABC.lic" sets the licence; both checks run on every file.
                if (name.endsWith(assetSuffix) && name.startsWith(targetAssetId)) {
                    assetFile.assetFile = child;
                }
                if (name.endsWith("lic") && name.startsWith(targetAssetId)) {
                    assetFile.licFile = child;
                }
                if (assetFile.assetFile != null && assetFile.licFile != null) {
                    return;
                }
            } else {
                findAssetFiles(child, assetFile, targetAssetId, assetSuffix);
            }
        }
    }

    /**
     * Only static members are used, so instances are blocked.
     */
    private MeisheAssetLoader() {
    }

    public interface OnAssetLoadListener {
        
        void onLoadSuccess(String assetId);
        
        void onLoadFailed(String message);
    }
}
