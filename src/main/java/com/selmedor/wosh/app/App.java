/*
 * Sets up app-wide libraries in the main process only. onCreate checks the current process name
 * via getProcessName, then stores the singleton, starts crash reporting and the location helper,
 * and reads the channel from manifest meta-data through getMetaData. It then initialises the
 * utility and Beam libraries with this package's lifecycle and view-expansion providers, loads
 * bank data and installs default list and overlay layouts. Other code reads the shared state
 * through getInstance and the public fields.
 */
package com.selmedor.wosh.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.selmedor.wosh.R;
import com.selmedor.wosh.config.Dir;
import com.selmedor.wosh.model.bean.Account;
import com.selmedor.wosh.util.BankInfo;
import com.selmedor.wosh.util.LocationHelper;
import com.selmedor.wosh.util.StringUtil;
import com.jude.beam.Beam;
import com.jude.beam.expansion.list.ListConfig;
import com.jude.beam.expansion.overlay.ViewConfig;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Process-wide application object. Most fields are filled only in the main process, and account
 * and locatedCity are never set here.
 */
public class App extends Application {

    private static App instance = null;
    public String channel;
    public String locatedCity;
    public LocationHelper locationHelper;
    public Account account;

    /**
     * Returns null until onCreate has run in the process named com.selmedor.wosh, and always null in
     * any other process of this app.
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * Finds this process's name by matching its pid against the running app processes; returns
     * null if no entry matches, and onCreate then skips all setup.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public String getMetaData(String metaName) {
        String value = null;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            // getString returns null when the manifest has no entry under metaName; a missing
            // package only prints the stack trace and also yields null.
            value = info.metaData.getString(metaName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * This runs once per process, so all setup is limited to the process named com.selmedor.wosh;
     * other processes leave every field unset.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //解决多进程问题
        if ("com.selmedor.wosh".equals(getProcessName(getApplicationContext()))) {
            instance = this;
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            locationHelper = new LocationHelper(getApplicationContext());
            //获取指定渠道
            channel = getMetaData("WOSHTAG");
            // Uses "wosh" whenever StringUtil.isEmpty judges the meta-data value empty.
            channel = StringUtil.isEmpty(channel)?"wosh":channel;
            com.jude.utils.JUtils.initialize(this);
            com.jude.utils.JUtils.setDebug(true,"wosh");
            com.jude.utils.JFileManager.getInstance().init(this, Dir.values());
            //Init Beam
            Beam.init(this);
            // Set right after Beam.init so that Beam obtains each activity's lifecycle and
            // view-expansion delegates from the two singletons in this package.
            Beam.setActivityLifeCycleDelegateProvider(ActivityDelegateProvider.getInstance());
            Beam.setViewExpansionDelegateProvider(ViewExpansionProvider.getInstance());
            //加载银行数据
            BankInfo.load();

            // Default for Beam list screens: refresh enabled, empty-state container disabled,
            // padding for the navigation bar, and this app's layouts for the container, loading
            // and error states.
            ListConfig.setDefaultListConfig(new ListConfig()
                    .setRefreshAble(true)
                    .setContainerEmptyAble(false)
                    .setContainerLayoutRes(R.layout.activity_recyclerview)
                    .setContainerProgressRes(R.layout.include_loading)
                    .setContainerErrorRes(R.layout.activity_error)
                    .setPaddingNavigationBarAble(true));
            ViewConfig.setDefaultViewConfig(new ViewConfig()
                    .setProgressRes(R.layout.activity_progress)
                    .setErrorRes(R.layout.activity_error));
        }//if
    }

}
