/*
 * Stand-in for ezy.boost.update's UpdateManager (not served). check() runs the checker with the url; when the
 * info it reports has an update, the prompter is asked on the main thread. Its agent's update() downloads the
 * offered file (url of the info) on a worker thread, checks the md5 when one is given, and hands the file to
 * Android's package installer. Nothing is fetched unless update() is called.
 */
package ezy.boost.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    public static final String ACTION_INSTALL_RESULT = "ezy.boost.update.INSTALL_RESULT";

    public static Builder create(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static class Builder {
        private final Context context;
        private String url;
        private boolean wifiOnly = true;
        private IUpdateChecker checker;
        private IUpdatePrompter prompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder setChecker(IUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder setPrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public void check() {
            if (wifiOnly && !onWifi()) {
                return;
            }
            final Agent agent = new Agent(context);
            checker.check(agent, url);
            if (agent.info != null && agent.info.hasUpdate && prompter != null) {
                new Handler(Looper.getMainLooper()).post(() -> prompter.prompt(agent));
            }
        }

        private boolean onWifi() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    static class Agent implements ICheckAgent, IUpdateAgent {
        private final Context context;
        UpdateInfo info;

        Agent(Context context) {
            this.context = context;
        }

        @Override
        public void setInfo(String json) {
            info = new Gson().fromJson(json, UpdateInfo.class);
        }

        @Override
        public void update() {
            final UpdateInfo target = info;
            new Thread(() -> {
                try {
                    File apk = download(target.url, new File(context.getExternalCacheDir() != null
                            ? context.getExternalCacheDir() : context.getCacheDir(), "update.apk"));
                    if (target.md5 != null && !target.md5.isEmpty() && !target.md5.equalsIgnoreCase(md5(apk))) {
                        Log.e(TAG, "md5 of " + target.url + " differs, not installed");
                        return;
                    }
                    install(apk);
                } catch (IOException e) {
                    Log.e(TAG, "update from " + target.url + " failed", e);
                }
            }, "update-download").start();
        }

        private File download(String url, File file) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
            } finally {
                conn.disconnect();
            }
            return file;
        }

        private void install(File apk) throws IOException {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("update.apk", 0, apk.length())) {
                    copy(in, out);
                    session.fsync(out);
                }
                int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
                PendingIntent result = PendingIntent.getBroadcast(context, sessionId,
                        new Intent(ACTION_INSTALL_RESULT).setPackage(context.getPackageName()), flags);
                session.commit(result.getIntentSender());
            }
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
