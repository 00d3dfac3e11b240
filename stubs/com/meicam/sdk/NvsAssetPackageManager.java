package com.meicam.sdk;

import java.io.File;

/**
 * Stand-in for the Meishe SDK's asset package manager (see NvsStreamingContext). Every package
 * comes with a licence file that only the vendor's engine can verify, so no package installs:
 * install and upgrade fail with LICENCE_NOT_VERIFIED and every package stays not installed
 * (status 0).
 */
public class NvsAssetPackageManager {
    private static final int STATUS_NOT_INSTALLED = 0;
    private static final int LICENCE_NOT_VERIFIED = -1;

    public int getAssetPackageStatus(String assetPackageId, int type) {
        return STATUS_NOT_INSTALLED;
    }

    public int getAssetPackageVersion(String assetPackageId, int type) {
        return 0;
    }

    /**
     * A package file is named "id.version.type", e.g. "E14F....5.animatedsticker" is version 5;
     * 0 for a name without a version.
     */
    public int getAssetPackageVersionFromAssetPackageFilePath(String assetPackageFilePath) {
        String[] parts = new File(assetPackageFilePath).getName().split("\\.");
        try {
            return parts.length > 2 ? Integer.parseInt(parts[1]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int installAssetPackage(String assetPackageFilePath, String licenseFilePath, int type, boolean synchronous, StringBuilder assetPackageId) {
        return LICENCE_NOT_VERIFIED;
    }

    public int upgradeAssetPackage(String assetPackageFilePath, String licenseFilePath, int type, boolean synchronous, StringBuilder assetPackageId) {
        return LICENCE_NOT_VERIFIED;
    }
}
