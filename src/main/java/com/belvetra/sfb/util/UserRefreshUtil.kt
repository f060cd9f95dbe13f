/*
 * Collects the account-level operations for the signed-in user in one singleton. Most methods
 * build a small parameter map, send it through ApiManager.request with one of four lazily created
 * service interfaces, and run the caller's callback only when the response handler fires. The
 * process-wide key map is the state shared between methods: "UserInfo" holds the cached
 * LoginUserModel, "user_wallte" the wallet and "user_back_up" the backup props. Methods that
 * change the profile or rank write into that cached object and store it again, so later cache
 * reads see the change. Logout and account deletion tear down local state and end on
 * LoginActivity.
 */
package com.belvetra.sfb.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.clearKeyMap
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.getNowOwner
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.CosUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.activity.login.LoginActivity
import com.belvetra.sfb.api.bean.BackUpInfo
import com.belvetra.sfb.api.bean.RaceLimitTimeBean
import com.belvetra.sfb.api.bean.RechargeModel
import com.belvetra.sfb.api.bean.UserWallte
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.bean.login.TaskDot
import com.belvetra.sfb.api.bean.task.SignList
import com.belvetra.sfb.api.bean.task.SignRewordBean
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.api.service.MessageService
import com.belvetra.sfb.api.service.PayService
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.view.ClassStatue
import com.belvetra.sfb.view.Star
import com.belvetra.sfb.view.StarStatue
import id.ServiceLocator
import logging.LogUtils
import java.util.Calendar
import java.util.Date

object UserRefreshUtil {

    /**
     * Each service proxy is built by ServiceLocator on first access and then reused for every
     * later call; the three below follow the same pattern.
     */
    val userApi by lazy {
        ServiceLocator.getInstance().create(UserApi::class.java)
    }
    val loginApi by lazy {
        ServiceLocator.getInstance().create(LoginService::class.java)
    }
    val msgService by lazy {
        ServiceLocator.getInstance().create(MessageService::class.java)
    }
    val payService by lazy {
        ServiceLocator.getInstance().create(PayService::class.java)
    }

    /**
     * 判断时间是否在指定时间范围内
     * @param nowTime 当前时间
     * @param beginTime 开始时间
     * @param endTime 结束时间
     */
    fun belongCalendar(nowTime: Date, beginTime: Date, endTime: Date): Boolean {
        // The bounds are inclusive: an exact match on either end counts as inside, and otherwise
        // the strict after/before test covers the open interval. If beginTime is later than
        // endTime, only the two equality cases can return true.
        if (nowTime.time == beginTime.time || nowTime.time == endTime.time) {
            //当前时间等于开始或者结束时间就算是在指定范围之内
            return true;
        }
        val date = Calendar.getInstance()
        date.time = nowTime
        //开始时间Calendar
        val begin = Calendar.getInstance()
        begin.time = beginTime
        val end = Calendar.getInstance()
        end.time = endTime
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Requests the backup props with the caller's force flag and caches them under "user_back_up"
     * before handing them on. A null response skips both the cache write and the callback.
     */
    fun refreshBackUp(force: Boolean = false, function: ((List<BackUpInfo>) -> Unit)? = null) {
        ApiManager.request(getNowOwner(), payService.getBackUpInfo(0, 0), ActivityUtils.getTopActivity(), force,
            false, null, false, null,
            null, {
                if (it != null) {
                    it.props.saveToKeyMap("user_back_up")
                    function?.invoke(it.props)
                }
            })
    }

    /**
     * Sends the id as "id". On a non-null response the reward list goes to the caller first, and
     * only then is "sign_in" recorded as complete in TaskCenter. A null response triggers neither
     * step.
     */
    fun sign(id: Int, callSccess: (List<SignRewordBean>) -> Unit) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        ApiManager.request(
            null,
            userApi.singedNow(map),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                if (it != null) {
                    callSccess(it.list)
                    TaskCenter.saveCompleteResult("sign_in")
                }
            })
    }

    /**
     * Passes the caller's params map to the task-reward endpoint unchanged. The result handler
     * calls callSccess without reading the response body, so it runs even when that body is null.
     */
    fun getTaskRewords(
        params: Map<String, Any>,
        callSccess: () -> Unit
    ) {
        ApiManager.request(
            null,
            userApi.getTaskReword(params),
            null,
            false,
            false,
            null,
            false,
            null,
            {},
            {
                callSccess()
            },
        )
    }

    /**
     * Unlike the other requests here, this one passes the caller's context, true, and a message
     * string to ApiManager. A null SignList is dropped silently.
     */
    fun getSignTask(
        context: Context,
        callSccess: (SignList) -> Unit
    ) {
        ApiManager.request(
            null,
            userApi.getSignTaskList(),
            context,
            false,
            true,
            "获取签到信息中",
            false,
            null,
            {
                // The handler ahead of the result handler finishes the activity that
                // ActivityDialogUtils tracks, if there is one, and then clears that reference so
                // the same screen is not finished twice.
                ActivityDialogUtils.nowActivity
                    ?.apply {
                        finish()
                        ActivityDialogUtils.clearActivity()
                    }
            },
            {
                it?.let(callSccess)
            },
        )
    }

    /**
     * Holds the arena time window set through updateRaceLimit. While it is null,
     * checkRaceIsOpening returns false and shows no toast.
     */
    private var limit: RaceLimitTimeBean? = null
    fun updateRaceLimit(limit: RaceLimitTimeBean) {
        this.limit = limit
    }

    /**
     * 检查比赛是否开启，没开启提示用户
     */
    fun checkRaceIsOpening(): Boolean {
        // With no window stored, the method returns false at once, before any toast.
        val lim = limit ?: return false
        val current = Calendar.getInstance()
        // The window is anchored to the start hour of the day it opened. Start 22 and end 2 give
        // 22:00 to 02:00 the next day, starting yesterday when checked before 02:00; start 9 and
        // end 18 give today 09:00 to 18:00.
        if (lim.startTime > lim.endTime && current.get(Calendar.HOUR_OF_DAY) < lim.endTime) {
            current.add(Calendar.DATE, -1)
        }
        // Only minute, hour and second are reset, so start and end keep the current millisecond
        // value. Both bounds carry the same offset, so the window still spans whole hours.
        current.set(Calendar.MINUTE, 0)
        current.set(Calendar.HOUR_OF_DAY, lim.startTime)
        current.set(Calendar.SECOND, 0)
        val start = current.timeInMillis
        // When endTime equals startTime, this branch is skipped and the end moves to the same hour
        // on the next day, which gives a 24-hour window.
        if (lim.endTime > lim.startTime) {
            current.set(Calendar.HOUR_OF_DAY, lim.endTime)
        } else {
            current.add(Calendar.DATE, 1)
            current.set(Calendar.HOUR_OF_DAY, lim.endTime)
        }
        val end = current.timeInMillis
        // The label pads hours below 10 with a zero. For example, start 9 and end 18 give
        // "每日09:00-18:00开启", and start 22 and end 2 add the next-day marker before "02:00". Equal
        // hours give an empty label.
        val time = when {
            lim.startTime < lim.endTime -> {
                "每日${if (lim.startTime >= 10) lim.startTime else "0" + lim.startTime}:00-${if (lim.endTime >= 10) lim.endTime else "0" + lim.endTime}:00开启"
            }
            lim.startTime > lim.endTime -> {
                "每日${if (lim.startTime >= 10) lim.startTime else "0" + lim.startTime}:00-次日${if (lim.endTime >= 10) lim.endTime else "0" + lim.endTime}:00开启"
            }
            else -> {
                ""
            }
        }
        val time2 = Date(System.currentTimeMillis())
        // Example: with start 9 and end 18, a check at 20:00 produces the window 09:00–18:00
        // today. belongCalendar then returns false, so the toast shows the label and the method
        // returns false. A check at 18:00:00 exactly is still inside only if the milliseconds also
        // match.
        val check = belongCalendar(time2, Date(start), Date(end))
        if (!check) {
            ToastUtils.show("竞技场未开启（${time}）")
            return false
        }
        return true
    }

    /**
     * 检查自己是否是新人,3场之内的都算
     */
    fun checkMeIsNewer(): Boolean {
        // Reads the cached profile only, with no network call. Two recorded plays count as new and
        // three do not. With no cached user the method returns false.
        val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (user != null) {
            val newer = user.plays < 3
            return newer
        }
        return false
    }

    /**
     * With refresh set, the id comes from UserUtil.mUserInfo, which must be non-null here or the
     * !! throws before any request is made. A successful fetch replaces the cached "UserInfo"
     * before the callback runs. Without refresh, only the cache is read, and the callback never
     * runs if nothing is cached.
     */
    fun loadUserInfo(refresh: Boolean = true, function: (LoginUserModel) -> Unit) {
        if (refresh) {
            ApiManager.request(
                getNowOwner(),
                userApi.getUserInfo(UserUtil.mUserInfo!!.user_id.toString()),
                null,
                false,
                false,
                null,
                false,
                null,
                {
                },
                {
                    if (it != null) {
                        it.saveToKeyMap("UserInfo")
                        function.invoke(it)
                    }
                },
            )
        } else {
            val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
            if (user != null) {
                function.invoke(user)
            }
        }
    }

    /**
     * Fetches another user's profile by id and passes it on without touching the "UserInfo" cache,
     * so the signed-in user's cached data stays as it was.
     */
    fun loadOtherUserInfo(userId: Long, function: (LoginUserModel) -> Unit) {
        ApiManager.request(
            getNowOwner(),
            userApi.getUserInfo(userId.toString()),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                if (it != null) {
                    function(it)
                }
            },
        )
    }

    /**
     * Classes 1 to 4 map to their own large icons. Every other value, including 5, 0 and
     * negatives, falls through to FIVE_BIG.
     */
    fun getUserClassEmuIcon(userClass: Int): Star {
        when (userClass) {
            1 -> {
                return Star.FIRST_BIG
            }

            4 -> {
                return Star.FOUR_BIG
            }

            3 -> {
                return Star.THIRD_BIG
            }

            2 -> {
                return Star.SECOND_BIG
            }

            else -> {
                return Star.FIVE_BIG
            }
        }
    }

    /**
     * Uses the same mapping as getUserClassEmuIcon but returns the small variants. Any class
     * outside 1–4 gives FIVE.
     */
    fun getUserClassEmu(userClass: Int): Star {
        when (userClass) {
            1 -> {
                return Star.FIRST
            }

            4 -> {
                return Star.FOUR
            }

            3 -> {
                return Star.THIRD
            }

            2 -> {
                return Star.SECOND
            }

            else -> {
                return Star.FIVE
            }
        }
    }

    /**
     * Returns the cached "UserInfo" model, or null when nothing is cached. Both branches yield the
     * same value as the cast itself.
     */
    fun getLocalUser() = run {
        val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (user == null) {
            null
        } else {
            user ?: null
        }
    }

    /**
     * Stores the given model under "UserInfo". Methods that change a field of the cached object
     * call this afterwards so the change is written back.
     */
    fun refreshLocal(loginUserModel: LoginUserModel) {
        loginUserModel.saveToKeyMap("UserInfo")
    }

    /**
     * 注销账号
     */
    fun deleteUser(activity: Context) {
        // The logged-in user id is read with !!, so this must only be called while UserUtil holds
        // a user. The id is sent under the key "idcard".
        val map = hashMapOf<String, Any>()
        map["idcard"] = UserUtil.mUserInfo!!.user_id.toString()
        ApiManager.request(
            getNowOwner(),
            userApi.deleteUser(map),
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            {
                //注销成功。界面跳转
                UserUtil.clearUserInfo()
                // Runs only in the result handler. Local user info is cleared first, then every
                // activity is finished before LoginActivity starts from the passed context, which
                // leaves login as the only screen.
                ToastUtils.show("注销成功")
                ActivityUtils.finishAllActivities()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            },

            )
    }

    /**
     * Both handlers run the same teardown, so local logout happens whether the server call
     * succeeds or not. In order, the steps clear the "UserInfo" cache and UserUtil, finish every
     * activity, empty the IM conversation list, destroy Flutter, log out of IM, and open
     * LoginActivity.
     */
    fun loginOut(context: Context) {
        ApiManager.request(
            null,
            loginApi.loginOut(emptyMap()),
            null,
            false,
            false,
            null,
            false,
            null,
            {
                //请求失败也清理本地登录状态并跳转
                clearKeyMap("UserInfo")
                UserUtil.clearUserInfo()
                ActivityUtils.finishAllActivities()
                ImChatMiddleWare.conversationList.clear()
                FlutterUtil.destoryFlutter()
                // TUIKit live is uninitialised in both the error and success callbacks.
                // LoginActivity is started right after this call returns and does not wait for the
                // IM result.
                TIMLoginUtil.loginOut(object : IUIKitCallBack {
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        LogUtils.log("im退出失败")
                        TUIKitImpl.unInitTUIKitLive()
                    }

                    override fun onSuccess(data: Any?) {
                        LogUtils.log("im退出成功")
                        TUIKitImpl.unInitTUIKitLive()
                    }

                })
                context.startActivity(Intent(context, LoginActivity::class.java))
            },
            {
                //登出成功。界面跳转
                clearKeyMap("UserInfo")
                UserUtil.clearUserInfo()
                ActivityUtils.finishAllActivities()
                ImChatMiddleWare.conversationList.clear()
                FlutterUtil.destoryFlutter()
                TIMLoginUtil.loginOut(object : IUIKitCallBack {
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        LogUtils.log("im退出失败")
                        TUIKitImpl.unInitTUIKitLive()
                    }

                    override fun onSuccess(data: Any?) {
                        LogUtils.log("im退出成功")
                        TUIKitImpl.unInitTUIKitLive()
                    }

                })
                context.startActivity(Intent(context, LoginActivity::class.java))
            },

            )
    }

    //这里计算注销等级的时候，比如一星的时候，注销等级，不应该是注销4阶5星，而是保持一阶一星不变
    /**
     * 星级升降
     * @param action 升降操作类型
     * @param callSccess 回调星的变化状态、阶级变化状态以及变化前后的段位
     */
    fun upOrDownUserStar(
        action: Int,
        callSccess: (starStatue: StarStatue?, classStatue: ClassStatue?, oldLevel: String, newLevel: String) -> Unit
    ) {
        //先获取自己当前的星级，再进行删减操作
        val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (user != null) {
            // Works from the cached profile and sends the callback nothing when there is no cached
            // user, when the class is outside 1–5, or when the action is outside 0–4. The callback
            // only reports the change; persisting it is left to updateUserClassOrStar.
            when (user.userClass) {
                5 -> {
                    when (action) {
                        // Action 0 keeps the level unchanged. Class 5 reports no status, while
                        // classes 1–4 report their colour's STAR_UP status with identical old and
                        // new labels.
                        0 -> {
                            callSccess(
                                null,
                                null,
                                "荣誉五阶," + user.userStar + "星",
                                "荣誉五阶," + user.userStar + "星"
                            )
                        }

                        // Action 1 takes away one star. At star 1 the class drops to the next
                        // lower class at star 5; for example, class 5 star 1 becomes "荣誉四阶,5星"
                        // with a class-down status. At star 3 the new label reads 2 stars.
                        1 -> {
                            if (user.userStar == 1) {
                                callSccess(
                                    null,
                                    ClassStatue.BLACK_TO_BLUE_DOWN,
                                    "荣誉五阶,1星",
                                    "荣誉四阶,5星"
                                )
                            } else {
                                callSccess(
                                    StarStatue.BLUE_STAR_DOWN,
                                    null,
                                    "荣誉五阶," + user.userStar + "星",
                                    "荣誉五阶," + (user.userStar - 1) + "星"
                                )
                            }
                        }

                        // Action 2 demotes to the next lower class at star 5 whatever the current
                        // star is. The old label is always written as star 1 rather than the real
                        // current star.
                        2 -> {
                            //决定下线
                            callSccess(
                                null,
                                ClassStatue.BLACK_TO_BLUE_DOWN,
                                "荣誉五阶,1星",
                                "荣誉四阶,5星"
                            )
                        }

                        // Action 3 reports current star plus one within the same class, with no
                        // check on the star count. For example, star 4 becomes 5 and star 5
                        // becomes 6. A class change is left to action 4.
                        3 -> {
                            callSccess(
                                StarStatue.BLACK_STAR_UP,
                                null,
                                "荣誉五阶," + user.userStar + "星",
                                "荣誉五阶," + (user.userStar + 1) + "星"
                            )
                        }

                        // Class 5 is the top class, so action 4 reports the same level with no
                        // status. Classes 1–4 instead move to star 1 of the class above.
                        4 -> {
                            callSccess(
                                null,
                                null,
                                "荣誉五阶," + user.userStar + "星",
                                "荣誉五阶," + user.userStar + "星"
                            )
                        }
                    }
                }

                4 -> {
                    when (action) {
                        0 -> {
                            callSccess(
                                StarStatue.BLUE_STAR_UP,
                                null,
                                "荣誉四阶," + user.userStar + "星",
                                "荣誉四阶," + user.userStar + "星"
                            )
                        }

                        1 -> {
                            if (user.userStar == 1) {
                                callSccess(
                                    null,
                                    ClassStatue.BLUE_TO_GREEN_DOWN,
                                    "荣誉四阶,1星",
                                    "荣誉三阶,5星"
                                )
                            } else {
                                callSccess(
                                    StarStatue.BLUE_STAR_DOWN,
                                    null,
                                    "荣誉四阶," + user.userStar + "星",
                                    "荣誉四阶," + (user.userStar - 1) + "星"
                                )
                            }
                        }

                        2 -> {
                            //决定下线

                            callSccess(
                                null,
                                ClassStatue.BLUE_TO_GREEN_DOWN,
                                "荣誉四阶,1星",
                                "荣誉三阶,5星"
                            )
                        }

                        3 -> {
                            //这里需要考虑升级问题
                            callSccess(
                                StarStatue.BLUE_STAR_UP,
                                null,
                                "荣誉四阶," + user.userStar + "星",
                                "荣誉四阶," + (user.userStar + 1) + "星"
                            )
                        }

                        // Example: class 4 star 3 with action 4 reports "荣誉四阶,3星" becoming
                        // "荣誉五阶,1星" together with the blue-to-black class-up status.
                        4 -> {
                            callSccess(
                                null,
                                ClassStatue.BLUE_TO_BLACK_UP,
                                "荣誉四阶," + user.userStar + "星",
                                "荣誉五阶,1星"
                            )
                        }
                    }
                }

                3 -> {
                    when (action) {
                        0 -> {
                            callSccess(
                                StarStatue.GREEN_STAR_UP,
                                null,
                                "荣誉三阶," + user.userStar + "星",
                                "荣誉三阶," + user.userStar + "星"
                            )
                        }

                        1 -> {
                            if (user.userStar == 1) {
                                callSccess(
                                    null,
                                    ClassStatue.GREEN_TO_YELLOW_DOWN,
                                    "荣誉三阶,1星",
                                    "荣誉二阶,5星"
                                )
                            } else {
                                callSccess(
                                    StarStatue.GREEN_STAR_DOWN,
                                    null,
                                    "荣誉三阶," + user.userStar + "星",
                                    "荣誉三阶," + (user.userStar - 1) + "星"
                                )
                            }
                        }

                        2 -> {
                            //决定下线

                            callSccess(
                                null,
                                ClassStatue.GREEN_TO_YELLOW_DOWN,
                                "荣誉三阶,1星",
                                "荣誉二阶,5星"
                            )
                        }

                        3 -> {
                            //这里需要考虑升级问题
                            callSccess(
                                StarStatue.GREEN_STAR_UP,
                                null,
                                "荣誉三阶," + user.userStar + "星",
                                "荣誉三阶," + (user.userStar + 1) + "星"
                            )
                        }

                        4 -> {
                            callSccess(
                                null,
                                ClassStatue.GREEN_TO_BLUE_UP,
                                "荣誉三阶," + user.userStar + "星",
                                "荣誉四阶,1星"
                            )
                        }
                    }
                }

                2 -> {
                    when (action) {
                        0 -> {
                            callSccess(
                                StarStatue.YELLOW_STAR_UP,
                                null,
                                "荣誉二阶," + user.userStar + "星",
                                "荣誉二阶," + user.userStar + "星"
                            )
                        }

                        1 -> {
                            if (user.userStar == 1) {
                                callSccess(
                                    null,
                                    ClassStatue.YELLOW_TO_RED_DOWN,
                                    "荣誉二阶,1星",
                                    "荣誉一阶,5星"
                                )
                            } else {
                                callSccess(
                                    StarStatue.YELLOW_STAR_DOWN,
                                    null,
                                    "荣誉二阶,${user.userStar}星",
                                    "荣誉二阶," + (user.userStar - 1) + "星"
                                )
                            }
                        }

                        2 -> {
                            //决定下线

                            callSccess(
                                null,
                                ClassStatue.YELLOW_TO_RED_DOWN,
                                "荣誉二阶,1星",
                                "荣誉一阶,5星"
                            )
                        }

                        3 -> {
                            //这里需要考虑升级问题
                            callSccess(
                                StarStatue.YELLOW_STAR_UP,
                                null,
                                "荣誉二阶," + user.userStar + "星",
                                "荣誉二阶," + (user.userStar + 1) + "星"
                            )
                        }

                        4 -> {
                            callSccess(
                                null,
                                ClassStatue.YELLOW_TO_GREEN_UP,
                                "荣誉二阶," + user.userStar + "星",
                                "荣誉三阶,1星"
                            )
                        }
                    }
                }

                1 -> {
                    when (action) {
                        0 -> {
                            callSccess(
                                StarStatue.RED_STAR_UP,
                                null,
                                "荣誉一阶," + user.userStar + "星",
                                "荣誉一阶," + user.userStar + "星"
                            )
                        }

                        // Class 1 is the floor. At star 1, both demotion actions report an
                        // unchanged "荣誉一阶,1星" with no status. Above star 1, action 1 still removes
                        // one star.
                        1 -> {
                            if (user.userStar == 1) {
                                callSccess(
                                    null,
                                    null,
                                    "荣誉一阶,1星",
                                    "荣誉一阶,1星"
                                )
                            } else {
                                callSccess(
                                    StarStatue.RED_STAR_DOWN,
                                    null,
                                    "荣誉一阶," + user.userStar + "星",
                                    "荣誉一阶," + (user.userStar - 1) + "星"
                                )
                            }
                        }

                        // Action 2 on class 1 reports star 1 for both old and new whatever the
                        // current star is, so no demotion status is sent.
                        2 -> {
                            //决定下线
                            callSccess(
                                null,
                                null,
                                "荣誉一阶,1星",
                                "荣誉一阶,1星"
                            )
                        }

                        3 -> {
                            //这里需要考虑升级问题
                            callSccess(
                                StarStatue.RED_STAR_UP,
                                null,
                                "荣誉一阶," + user.userStar + "星",
                                "荣誉一阶," + (user.userStar + 1) + "星"
                            )
                        }

                        // Class 1 promotes to class 2 at star 1, with the red-to-yellow status.
                        4 -> {
                            callSccess(
                                null,
                                ClassStatue.RED_TO_YELLOW_UP,
                                "荣誉一阶," + user.userStar + "星",
                                "荣誉二阶,1星"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The TaskDot result reaches the caller only when it is non-null. Nothing is cached.
     */
    fun checkTaskDot(callSccess: (TaskDot) -> Unit) {
        ApiManager.request(
            null,
            userApi.checkTaskDot(),
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            {
                if (it != null) {
                    callSccess(it)
                }
            }
        )
    }

    /**
     * 使用签到卡
     */
    fun useSignCard(taskId: Int, stage: Int, callSccess: () -> Unit) {
        // Sends taskId and stage as "task_id" and "stage". callSccess runs on any result,
        // including a null body.
        val map = mutableMapOf<String, Any>()
        map["task_id"] = taskId
        map["stage"] = stage
        ApiManager.request(
            null,
            userApi.useSignCard(map),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                callSccess()
            },
        )
    }

    /**
     * 修改个人资料
     */
    fun updateUserInfo(
        nickname: String? = null,
        gender: Int? = null,
        avatar: String? = null,
        inviteCode: String? = null,
        callSccess: (() -> Unit)? = null
    ) {
        // Only non-null arguments go into the request, so a field left as null is not sent and
        // stays unchanged on the server.
        val map = hashMapOf<String, Any>()
        if (nickname != null) {
            map["nickname"] = nickname
        }
        if (gender != null) {
            map["gender"] = gender
        }
        if (avatar != null) {
            map["avatar"] = avatar
        }
        if (inviteCode != null) {
            map["invite_code"] = inviteCode
        }
        ApiManager.request(
            null,
            userApi.updateUserInfo(map),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                // All local updates, toasts and the callback depend on a cached "UserInfo" model.
                // Without one, the request still succeeds but callSccess never runs. Both the
                // cached model and UserUtil.mUserInfo take the new values, but the invite code is
                // written to the cached model only.
                val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
                if (user != null) {
                    user.gender = if (gender != null) gender else user.gender
                    user.avatar = if (avatar != null) avatar else user.avatar
                    user.nickname = if (nickname != null) nickname else user.nickname
                    user.inviteCode = if (inviteCode != null) inviteCode else user.inviteCode
                    //更新本地数据
                    UserUtil.mUserInfo!!.gender =
                        if (gender != null) gender else user.gender
                    UserUtil.mUserInfo!!.avatar =
                        if (avatar != null) avatar else user.avatar
                    UserUtil.mUserInfo!!.nickname =
                        if (nickname != null) nickname else user.nickname

                    // The invite-code toast is independent of the others, so one call can show
                    // several toasts.
                    if (inviteCode != null) {
                        ToastUtils.show("已填入邀请码")
                    }

                    // A combined toast appears only when a non-empty nickname and a gender are
                    // both given. Otherwise each supplied field gets its own toast.
                    if (!TextUtils.isEmpty(nickname) && gender != null) {
                        ToastUtils.show("已成功修改资料")
                    } else {
                        if (nickname != null) {
                            ToastUtils.show("修改昵称成功")
                        }
                        if (gender != null) {
                            ToastUtils.show("修改性别成功")
                        }
                    }
                    if (avatar != null) {
                        ToastUtils.show("头像修改成功")
                    }
                    // UserUtil is saved before the callback runs. refreshLocal then stores the
                    // mutated cached object, and updateImUserInfo reads that same key, so the IM
                    // profile gets the new avatar and gender.
                    UserUtil.saveUserInfo(UserUtil.mUserInfo!!)
                    callSccess?.invoke()
                    refreshLocal(user)
                    updateImUserInfo()
                }
            },
        )
    }

    /**
     * Each non-null argument is written into the cached user and saved; a null argument is
     * skipped. Inside apply, this is the Int value. Nothing is sent to the server.
     */
    fun updateUserClassOrStar(star: Int? = null, userClass: Int? = null) {
        star?.apply {
            val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
            if (user != null) {
                user.userStar = this
                refreshLocal(user)
            }
        }
        userClass?.apply {
            val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
            if (user != null) {
                user.userClass = this
                refreshLocal(user)
            }
        }
    }


    /**
     * Reads the cached wallet (useCache is true), subtracts count from catId and saves it back.
     * There is no network call. For example, catId 10 with count 3 leaves 7. With no cached
     * wallet, nothing changes.
     */
    fun subWallte(count: Int) {
        UserRefreshUtil.refreshAndGetWallte(true) {
            it.catId -= count
            it.saveToKeyMap("user_wallte")
        }
    }


    /**
     * By default this fetches the wallet from the network and replaces the "user_wallte" cache
     * before calling back. With useCache set, only the cache is read.
     */
    fun refreshAndGetWallte(useCache: Boolean = false, function: ((UserWallte) -> Unit)? = null) {
        if (!useCache) {

            ApiManager.request(
                null,
                payService.getWallte(),
                null,
                false,
                false,
                null,
                false,
                null,
                null,
                {
                    if (it != null) {
                        it.saveToKeyMap("user_wallte")
                        function?.let { it1 -> it1(it) }
                    }
                }
            )
        } else {
            // An absent cached wallet means the callback is not invoked at all, so callers cannot
            // tell a cache miss from a pending request.
            val wallte = getKeyFromMap<Any>("user_wallte") as UserWallte?
            if (wallte != null) {
                function?.let { it(wallte) }
            }
        }
    }


    fun refreshCharge(function: ((List<RechargeModel>) -> Unit)? = null) {
        // The channel name is read from the top activity, so the request is skipped entirely, and
        // the callback never runs, when there is no activity.
        if (ActivityUtils.getTopActivity() == null) {
            return
        }
        ApiManager.request(
            getNowOwner(),
            payService.getPayParams(
                1,
                100,
                "android",
                ChannelUtil.getChannelName(ActivityUtils.getTopActivity())
            ),
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            {
                if (it != null) {
                    function?.let { it1 -> it1(it.list) }
                }
            }
        )
    }

    /**
     * 加黑用户
     */
    fun blackUser(userId: Long, function: (() -> Unit)? = null) {
        // After the server accepts the block, the user id as a string is also added to the IM
        // blacklist, and the caller's callback runs next.
        var map = mutableMapOf<String, Any>()
        map["user_id"] = userId
        ApiManager.request(
            getNowOwner(),
            msgService.addBlankUser(map),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                TIMConversationUtil.addBlankList("$userId", TIMConversationUtil.BlankListResult)
                function?.let { it() }
            }
        )
    }

    /**
     * 关注用户
     */
    fun followUser(userId: Long, function: (() -> Unit)? = null) {
        // Changes the follow relation on the server only. No local cache or IM state is updated.
        var map = mutableMapOf<String, Any>()
        map["user_id"] = userId
        ApiManager.request(
            getNowOwner(),
            msgService.followUser(map),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                function?.let { it() }
            }
        )
    }

    /**
     * 取关用户
     */
    fun unfollowUser(userId: Long, function: (() -> Unit)? = null) {
        // Mirrors followUser with the unfollow endpoint, again without any local or IM update.
        var map = mutableMapOf<String, Any>()
        map["user_id"] = userId
        ApiManager.request(
            getNowOwner(),
            msgService.unFollowUser(map),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                function?.let { it() }
            }
        )
    }

    /**
     * 取消拉黑用户
     */
    fun unblackUser(userId: Long, function: (() -> Unit)? = null) {
        var map = mutableMapOf<String, Any>()
        map["user_id"] = userId
        ApiManager.request(
            getNowOwner(),
            msgService.removeBlankUser(map),
            null,
            false,
            false,
            null,
            false,
            null,
            {
            },
            {
                // Removes the id from the IM blacklist after the server confirms, so the local IM
                // list follows the server's list.
                TIMConversationUtil.removeBlankList("$userId", TIMConversationUtil.BlankListResult)
                function?.let { it() }
            }
        )
    }

    /**
     * 设置头像
     */
    fun setAvator(context: Context, path: String, function: ((String) -> Unit)?) {
        // Uploads the single file under the user's id. When at least one URL comes back, the first
        // one is saved as the avatar through updateUserInfo, and the caller receives that URL only
        // after the profile update succeeds. An empty result list ends the flow silently.
        CosUtil.instance.upload(
            context, listOf(path), UserUtil.mUserInfo!!.user_id.toString(),
            CosUtil.FileType.USER_INFO,
            { url ->
                if (url.size > 0) {
                    updateUserInfo(null, null, url[0], null) {
                        function?.let { it1 -> it1(url[0]) }
                    }
                }
            }
        )
    }

    /**
     * Copies only the avatar and gender from the cached profile into the IM profile. The nickname
     * is not sent, and with no cached user nothing is pushed.
     */
    fun updateImUserInfo() {
        val user = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (user != null) {
            val fullInfo = V2TIMUserFullInfo()
            fullInfo.faceUrl = user.avatar
            fullInfo.gender = user.gender
            // Both IM callbacks are empty, so a failed profile sync goes unreported.
            V2TIMManager.getInstance().setSelfInfo(fullInfo, object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(p0: Int, p1: String?) {

                }

            })
        }
    }

    /**
     * 直接聊天，不跳转。聊天页面
     */
    fun chat(user: LoginUserModel, context: Context) {

        // Opens the chat as a dialog over the current screen through ImChatMiddleWare instead of
        // starting a new activity.
        ImChatMiddleWare.showChatDialog(context, user)
    }
}
