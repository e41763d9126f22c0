/*
 * Opens the system share chooser for one or more picture paths. Each path becomes a content URI
 * through UriUtils.file2Uri, and the receiving app is granted read access.
 */
package com.velnovex.xiangji.utlis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * System share sheet for saved pictures. The files are handed out as content URIs through the
 * FileProvider the manifest declares (utilcodex's, authority "&lt;package&gt;.utilcode.fileprovider").
 */
public class ShareUtils {

    public static void shareMultiplePic(Context context, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            // The URIs keep the order of the paths. An empty list still opens the chooser, just
            // with no streams.
            uris.add(UriUtils.file2Uri(new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startChooser(context, intent);
    }

    public static void shareFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)));
        startChooser(context, intent);
    }

    private static void startChooser(Context context, Intent intent) {
        // The grant is set on both the inner intent and the chooser so that the app picked from
        // the chooser can read the URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser);
    }
}
