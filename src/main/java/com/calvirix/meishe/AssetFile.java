/*
 * Holds one asset package file and its licence file; both stay null until a search sets them.
 */
package com.calvirix.meishe;

import java.io.File;

public class AssetFile {
    public File assetFile;
    public File licFile;
}
