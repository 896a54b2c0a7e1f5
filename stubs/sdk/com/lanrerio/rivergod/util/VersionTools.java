// Stands in for the rivergod SDK's VersionTools: offers the update that update.json names.
package com.lanrerio.rivergod.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import org.json.JSONObject;

public class VersionTools {

    /**
     * config is {"version_code": Int, "version_name": String, "desc": String, "url": String}. Shows an
     * update dialog when version_code is above the app's; otherwise only the "about" check (isMain
     * false) says the app is up to date.
     */
    public static void checkUpdate(Context context, boolean isMain, JSONObject config) {
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        if (config.optInt("version_code") > current) {
            String url = config.optString("url");
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + config.optString("version_name"))
                    .setMessage(config.optString("desc"))
                    .setPositiveButton("立即更新", (dialog, which) ->
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                    .setNegativeButton("取消", null)
                    .show();
        } else if (!isMain) {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
