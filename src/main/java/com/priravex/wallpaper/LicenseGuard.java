/*
 * Compares the running package name with the one from AppConfig, and on a mismatch can send the
 * user away from this copy.
 */
package com.priravex.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.priravex.config.AppConfig;
import com.priravex.util.config.EventLogger;

class LicenseGuard
{
    /**
     * Returns false and sends an EventLogger report when the context's package name differs from
     * AppConfig's; otherwise returns true.
     */
    public static boolean verifyPackage(Context cxt)
    {
        String validPackageName = AppConfig.getPackageName();

        if (!cxt.getPackageName().equals(validPackageName))
        {
            EventLogger.sendDecodeReport(cxt, null, null);
            return false;
        }

        return true;
    }

    /**
     * Opens the system uninstall screen for the running package, then the market details page for
     * the configured package, then shows a fixed long toast. Both intents carry
     * FLAG_ACTIVITY_NEW_TASK because the context need not be an activity.
     */
    public static void removeCrackedCopy(Context c)
    {
        String validName = AppConfig.getPackageName();
        String pkgURI = "package:" + c.getPackageName();
        Uri packageUri = Uri.parse(pkgURI);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(uninstallIntent);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=" + validName));
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(marketIntent);
        String msg = "检测到您正在使用被破解的版本，" +
                    " 为了保障您的利益，" +
                    " 建议您立即下载原版应用，" +
                    " 并卸载当前应用，谢谢您的支持!";
        Toast.makeText(c, msg, Toast.LENGTH_LONG).show();
    }
}
