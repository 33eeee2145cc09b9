/*
 * Godot plugin named TapAnti that bridges TapTap login and anti-addiction checks into game
 * scripts. init must run first: it sets up both SDKs with the client ID and registers the
 * callbacks that turn SDK results into the onAntiAddictionResult and onLoginResult signals.
 * checkAntiAddiction and login then start SDK flows whose outcomes arrive only through those
 * callbacks, while getProfile reads the current profile directly.
 */
package com.weldario.tapanti

import android.util.Log

import com.tapsdk.antiaddiction.Config
import com.tapsdk.antiaddictionui.AntiAddictionUIKit
import com.tapsdk.antiaddictionui.utils.ToastUtils
import com.taptap.sdk.AccessToken
import com.taptap.sdk.AccountGlobalError
import com.taptap.sdk.TapLoginHelper

import org.godotengine.godot.Godot
import org.godotengine.godot.plugin.GodotPlugin
import org.godotengine.godot.plugin.SignalInfo

class GodotMain(godot: Godot):GodotPlugin(godot) {
    override fun getPluginMethods(): List<String> {
        return mutableListOf<String>("init","checkAntiAddiction", "login", "getProfile")
    }



    override fun getPluginSignals(): MutableSet<SignalInfo> {
        // The anti-addiction signal carries two boxed Integer arguments; the login signal carries
        // the profile as a JSON string.
        return mutableSetOf(
            SignalInfo("onAntiAddictionResult",Int::class.javaObjectType, Int::class.javaObjectType),
            SignalInfo("onLoginResult",String::class.java)
        )
    }

     /*初始化防沉迷与登陆(Tap登陆)*/
     fun init(client:String){
        TapLoginHelper.init(activity, client)
        val antiAddictionConfig = Config.Builder()
            .withClientId(client) //设置 ClientID
            .showSwitchAccount(false) //是否显示切换账号入口
            .build()


        AntiAddictionUIKit.init(
            activity,
            antiAddictionConfig
        ) { code, msg ->
            Log.d("TapTap-AntiAddiction", "当前CODE:$code")
            // A non-null message is shown to the player as an error toast, posted through
            // runOnUiThread so it runs on the UI thread.
            if (msg != null) {
                runOnUiThread {
                    ToastUtils.safeToast(activity, "防沉迷检测异常！")
                }
                Log.d("TapTap-AntiAddiction", msg.toString())
            }
            // Only code 500 emits a signal, sending the age range and remaining time read back
            // from the SDK; other codes are only logged.
            if (code==500) {
                Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏")
                val age =  AntiAddictionUIKit.getAgeRange()
                val time =  AntiAddictionUIKit.getRemainingTime()
                Log.d("TapTap-AntiAddiction", "年龄段：$age")
                Log.d("TapTap-AntiAddiction", "生于事件：$time")
                emitSignal("onAntiAddictionResult",age,time)
            }

        }



        TapLoginHelper.registerLoginCallback(object : TapLoginHelper.TapLoginResultCallback {
            override fun onLoginSuccess(currentAccount: AccessToken) {
                // Success emits the current profile as JSON; cancel and error only show a toast,
                // so scripts get no signal for them.
                emitSignal("onLoginResult",TapLoginHelper.getCurrentProfile().toJsonString())
            }

            override fun onLoginCancel() {
                runOnUiThread {
                    ToastUtils.safeToast(activity, "登录已取消")
                }
            }

            override fun onLoginError(error: AccountGlobalError) {
                runOnUiThread {
                    ToastUtils.safeToast(activity, "登录失败," +error.getError())
                }
            }
        })
    }
    /*防沉迷检测*/
    fun checkAntiAddiction(userIdentifier:String,isTapUser:Boolean){
        //开始防沉迷检测
        AntiAddictionUIKit.startup(
            activity,
            userIdentifier, //当前用户的唯一标识
            isTapUser //是否为 TapTap 用户
        )

    }
    /*登录*/
    fun login(){
        TapLoginHelper.startTapLogin(activity, "public_profile");
    }
    /*获取用户数据*/
    fun getProfile():String?{
        // Any exception while reading the profile yields null instead of reaching the caller.
        return try {
            TapLoginHelper.getCurrentProfile().toJsonString()
        } catch (e:Exception){
            null
        }

    }

    override fun getPluginName(): String {
        return "TapAnti"
    }
}
