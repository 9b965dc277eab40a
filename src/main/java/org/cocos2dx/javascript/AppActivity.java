/*
 * Cocos2d-x host activity that connects the game to HMS game services and to ads handled through
 * hwADMng. onCreate sets the static instance and starts the timers. checkPermission runs
 * initHuaWei once; on success this shows the floating buoy, logs in, initialises ads, checks for
 * updates and finally sets initSucess. The static ad methods return early unless showAD and
 * initSucess are both true, post ad calls to the UI thread, and send the reward back on the GL
 * thread through evalString. Pacing counters set how often banners and interstitials may show. A
 * remote switch polled every 10 s shortens both intervals from 60 to 10 seconds.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.LabelUtil;
import org.cocos2dx.MyApplication;
import org.cocos2dx.huaWeiAD.SplashActivity;
import org.cocos2dx.huaWeiAD.checkUpdateSelf;
import org.cocos2dx.huaWeiAD.constants;
import org.cocos2dx.huaWeiAD.hwADMng;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    public static String shiPingName;
    public static int ADType = -1;
    /**
     * Set in onCreate only when this activity is the task root; every static method dereferences
     * it.
     */
    public static AppActivity instance;
    public static final String TAG = "初始化";
    private static final int SIGN_IN_INTENT = 3000;
    BuoyClient buoyClient = null;
    private boolean buoyClientInit = false;
    private boolean hasInit = false;
    public int chaPingIndex = 0;
    /**
     * Interstitial gate: 0 means one may show, and a value at or above chaPingDurationSum blocks
     * it until a timer resets it.
     */
    public static int chaPingDuration = 0;
    /**
     * Seconds between interstitials; newSever lowers it to 10 once the switch is on.
     */
    public static int chaPingDurationSum = 60;
    /**
     * Seconds since the last banner, incremented by bannerTimer; starting at 100 lets the first
     * showBanner pass at once, since 100 >= 60.
     */
    public static int bannerDuration = 100;
    public static int bannerDurationSum = 60;

    public boolean hadInit = false;
    public static boolean initSucess = false;
    public static boolean initNow = true;
    public boolean getGamePlayerSucess = false;
    public boolean hadCheckGetGamePlayerSucess = false;
    public boolean dengLuSucess = false;
    /**
     * When false, all ad calls are skipped and shiPin grants the reward directly.
     */
    public static boolean showAD = true;

    public static boolean switchOn = false;
    private Timer bannerTimer;
    private Timer serverTimer;
    public static boolean couldShowCJSAD = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // When another activity is already the root of this task, it returns after super, so
        // instance is not set and no timers or SDK wrapper start here.
        if(!isTaskRoot()){
            return;
        }
        SDKWrapper.getInstance().init(this);
        instance = this;
        if(showAD){
            newSever();
            // Runs on a background timer thread, adding 1 to bannerDuration each second after a
            // 1000 ms delay.
            bannerTimer = new Timer();
            bannerTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    bannerDuration++;
                }
            }, 1000,1000);
        }

        // On API 28 and above, lets content extend into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);

        }
        MyApplication.hadActivity = true;
    }

    public static void checkPermission(String obj){
        // hadInit makes initHuaWei run at most once per activity through this path; the "yinSi"
        // preference is then set to 1.
        if (!initNow){
            return;
        }
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!showAD){
                    return;
                }
                if (instance.hadInit){
                    return;
                }
                Log.e(TAG, "111华为广告 初始化了 initSucess " + initSucess);
                instance.initHuaWei();
                instance.hadInit = true;
                if(getInt("yinSi") != 1) {
                    putInt("yinSi", 1);
                }
            }
        });
    }

    /**
     * Reads and writes use SplashActivity.instance's preferences, so SplashActivity must already
     * have been created; commit writes synchronously.
     */
    public static void putInt(String key,int value){
        SharedPreferences.Editor sharedPre = SplashActivity.instance.getSharedPreferences("yinSiObj",
                MODE_PRIVATE).edit();
        sharedPre.putInt(key, value);
        sharedPre.commit();
    }
    public static int getInt(String key){
        return SplashActivity.instance.getSharedPreferences("yinSiObj", MODE_PRIVATE).getInt(key, 0);
    }

   /**
    * Polls LabelUtil every 10 s after a 4 s delay; on the first true value it sets switchOn,
    * cancels its own timer and shortens both ad intervals to 10 s.
    */
   public void newSever(){
       LabelUtil.getInstance().init(this, constants.switchKey);
       final Timer timer = new Timer();
       serverTimer = timer;
       timer.schedule(new TimerTask() {
           @Override
           public void run() {
               boolean flag = LabelUtil.getInstance().labelValue(instance, constants.switchName);
               Log.e("新服务器", "开启广告? =  ---------------------- " + flag);
               if(flag){
                   switchOn = true;
                   timer.cancel();
                   chaPingDurationSum = 10;
                   bannerDurationSum = 10;
                   Log.e("新服务器", "开启广告? =  ------------------ " + flag );
                   instance.runOnGLThread(new Runnable() {
                       @Override
                       public void run() {
                       }
                   });
               }

           }
       }, 4000,10000);
    }

    /**
     * The anti-addiction callback finishes the activity when the SDK asks the game to exit.
     */
    public void initHuaWei(){
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient client = JosApps.getJosAppsClient(this);
        ResourceLoaderUtil.setmContext(instance);
        client.init(
                new AppParams(authParams, new AntiAddictionCallback() {
                    @Override
                    public void onExit() {
                        finish();
                    }
                })
        ).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "init success");
                // Order matters: initSucess is set last, so the ad entry points stay closed until
                // buoy, login, ad init and the update check have all been started.
                hasInit = true;
                buoyClient = Games.getBuoyClient(instance);
                
                buoyClient.showFloatWindow();
                buoyClientInit =true;
                hwADMng.getInstance().login();
                hwADMng.getInstance().init();
                checkUpdate();

                initSucess = true;

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                // Only ApiException failures are handled: 7401 finishes the activity, 7002 only
                // logs, 907135003 calls initHuaWei again, and 30 shows the HMS Core dialog; other
                // codes and exception types are ignored.
                if (e instanceof ApiException){
                    int statusCode = ((ApiException)e).getStatusCode();
                    Log.e(TAG, "statusCode=" + statusCode);
                    if (statusCode == 7401){
                        Log.i(TAG, "has reject the protocol");
                        finish();
                    }else if(statusCode == 7002){
                        Log.i(TAG, "Network error");
                    }else if(statusCode == 907135003){
                        Log.e(TAG, "init statusCode=" + statusCode);
                        initHuaWei();
                    }else if(statusCode == 30){
                        QuitTips();
                    }

                }

            }
        });
    }
    public void checkUpdate(){
        AppUpdateClient client = JosApps.getAppUpdateClient(this);
        //version update
        checkUpdateSelf.getInstance().init(instance);
        client.checkAppUpdate(this, checkUpdateSelf.getInstance());
    }

    public void getGamePlayer(){
        Log.e(TAG, "玩家信息获取 开始");
        Task<Player> task = Games.getPlayersClient(this).getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                Log.e(TAG, "玩家信息获取成功"
                        + "  displayName:" + player.getDisplayName()
                        + "  unionId:" + player.getUnionId()
                        + "   openId:" + player.getOpenId());
                // hadCheckGetGamePlayerSucess marks that a result came back; getGamePlayerSucess
                // records whether it succeeded.
                hadCheckGetGamePlayerSucess = true;
                getGamePlayerSucess = true;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException){
                    ApiException apiExp = (ApiException)e;
                    // 7400 and 7018 both mark the check done and run initHuaWei again; any other
                    // ApiException shows a dialog whose only button exits.
                    if (7400 == apiExp.getStatusCode()){
                        getGamePlayerSucess = false;
                        hadCheckGetGamePlayerSucess = true;
                        initHuaWei();
                        Log.e(TAG, "玩家信息获取失败  原因:  7400表示用户未签署联运协议，需要继续调用init接口");
                    }else if(7018 == apiExp.getStatusCode()){
                        getGamePlayerSucess = false;
                        hadCheckGetGamePlayerSucess = true;
                        initHuaWei();
                        Log.e(TAG, "玩家信息获取失败  原因:  7018表示初始化失败，需要继续调用init接口");
                    }else {
                        Log.e(TAG, "玩家信息获取失败 原因:  其他错误");
                        instance.getGamePlayerFildTips();
                    }
                }
            }
        });

    }

    /**
     * Has no negative button and is made non-cancelable after show, so the only way out is the
     * exit button, which finishes the activity.
     */
    public void weiChengNianTips(){
        AlertDialog dias = new AlertDialog.Builder(this)
                .setTitle("健康上网提醒")
                .setMessage("根据国家新闻出版署的通知要求,\n未成年人用户仅周五,周六,周日及\n法定节假日的每日20时至21时可\n进行游戏,您当前无法访问游戏,\n请合理分配时间")
                .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create();
        dias.show();
        dias.setCancelable(false);

    }
    /**
     * With ads off, the reward is granted at once and a toast is shown; before init succeeds the
     * call returns with no reward and no message.
     */
    public static void shiPin(String _shiPingName) {
        if (!showAD) {
            reward();
            showTips("广告功能暂未开启");
            return;
        }
        if (!initSucess) {
            return;
        }


        shiPingName = _shiPingName;

        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Video display is handed to hwADMng on the UI thread; any later reward goes back
                // through reward().
                hwADMng.getInstance().showVideo();
            }
        });
        Log.e("shiPin", "ADType" +  ADType);

    }
    /**
     * evalString runs on the GL thread, where the Cocos2d-x JavaScript engine lives, and runs
     * "AD.reward();".
     */
    public static void reward() {
        instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("AD.reward();");
            }
        });
    }

    public static void shiPinChaPing(String t){
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }
    public static void chaPing(String t) {

        Log.e("chaPing","插屏3:  " +  chaPingDuration);
        if (!showAD){
            return;
        }
        if (!initSucess) {
            return;
        }
        Log.e("chaPing","插屏:  " +  chaPingDuration);

        // Example: with sum=60 and duration=0, the call passes, sets duration to 61 and schedules
        // a reset after 60000 ms; calls within that minute see 61>=60 and return. The delay uses
        // the sum at call time, so a later switch to 10 does not shorten a pending wait.
        if (chaPingDuration >= chaPingDurationSum) {
            return;
        }
        // block further interstitials until the timer below resets the counter
        chaPingDuration = chaPingDurationSum + 1;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                chaPingDuration = 0;
            }
        }, chaPingDurationSum * 1000);
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hwADMng.getInstance().showChaPingNormal();
            }
        });


    }
    public static void showBanner(String t) {
        if (!showAD){
            return;
        }
        if (!initSucess){
            return;
        }
        Log.e("banner", "bannerDuration " + bannerDuration);
        // Example: a call at bannerDuration=100 passes and resets it to 0; a call 30 s later sees
        // 30<60 and returns; after 60 s, or 10 s once the switch is on, it passes again.
        if(bannerDuration < bannerDurationSum){
            return;
        }
        bannerDuration = 0;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hwADMng.getInstance().showBanner();

            }
        });
        Log.e("banner", "调用banner" );
    }
    /**
     * Not paced by any counter, unlike showBanner; it only needs ads enabled and init done.
     */
    public static void hideBanner(String t) {
        if (!showAD){
            return;
        }
        if (!initSucess){
            return;
        }
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hwADMng.getInstance().hideBanner();

            }
        });
    }

    public static void zhuxiao(String t){
        instance.finish();
    }

    /**
     * Confirm dialog for the back key; "cancel" does nothing, so the dialog just closes and the
     * game continues.
     */
    public void QuitSDK(){
        new AlertDialog.Builder(this)
                .setTitle("退出程序")
                .setMessage("是否退出程序")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }
    public void getGamePlayerFildTips(){
        AlertDialog dias = new AlertDialog.Builder(this)
                .setMessage("玩家信息获取失败 \n请稍后重试")
                .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create();


        dias.show();
        dias.setCancelable(false);
    }
    public void QuitTips(){
        AlertDialog dias = new AlertDialog.Builder(this)
                .setMessage("您的设备未安装最新版本的HMS \nCore,安装后方可进入游戏")
                .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create();


        dias.show();
        dias.setCancelable(false);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key is consumed, so each press opens one dialog instead of
        // the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            QuitSDK();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Posts the toast to the UI thread, so it can be called from the GL or timer threads.
     */
    public static void showTips(String _tips){
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppActivity.instance, _tips, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();

        // buoyClient is null until init succeeds, so the flag guards both resume and pause.
        if (buoyClientInit){
            buoyClient.showFloatWindow();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();

        if (buoyClientInit){
            buoyClient.hideFloatWindow();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are created in the same showAD branch of onCreate, so a non-null bannerTimer
        // means serverTimer is set too.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            serverTimer.cancel();
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        // A result with request code 8888 is parsed as an account sign-in; success leads to
        // getGamePlayer, failure to the login dialog.
        if (requestCode == 8888) {
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                dengLuSucess = true;
                getGamePlayer();
            } else {
                loginTips();
                Log.e(TAG, "sign in failed : " + ((ApiException) authAccountTask.getException()).getStatusCode());
            }
        }
    }

    /**
     * Non-cancelable: the user must either retry login through hwADMng or close the app.
     */
    public  void loginTips(){
        AlertDialog dias = new AlertDialog.Builder(this)
                .setTitle("登录提醒")
                .setMessage("华为帐号登录失败,请重新登录")
                .setPositiveButton("登录账号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        hwADMng.getInstance().login();
                    }
                })
                .setNegativeButton("关闭应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create();
        dias.show();
        dias.setCancelable(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
