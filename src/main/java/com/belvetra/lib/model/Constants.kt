/*
 * Gathers the string keys, numeric codes and small lookup tables that other parts of the program
 * read by name from one object, with nested objects grouping values by subject. Most members are
 * compile-time constants, which Kotlin copies into each calling class when it is compiled, so
 * changing a value means recompiling every module that uses it. Two enums pair a numeric or string
 * code with display text. Three top-level `var`s hold mutable flags, and any code can read or
 * change them. No call order is needed, because the object is created on first access.
 */
package com.belvetra.lib.model

object Constants {
    const val TAG = "VSPN_LOG"
    /**
     * The key strings below are the only link between the code that stores a value and the code
     * that reads it back, so both sides must use the same constant.
     */
    const val POSITION = "param_position"
    const val TYPE = "param_type"
    const val DATA = "data_info"
    const val PARAM = "param"
    const val ID = "param_id"
    const val BOOLEAN_VALUE = "boolean_value"
    const val EXTRA_GIFT_GOLD = 5000
    /**
     * Three distinct strings that name which kind of token is meant. Because the values differ, a
     * lookup by one name never returns another's token.
     */
    object TOKEN_TYPE{
        const val USER_TOKEN = "user_token"
        const val USER_IM = "im_token"
        const val USER_COS = "cos_token"

    }

    object EventModelName{
        const val ANSWER_RESULT = "answer_result"
        const val SFB_LACK = "sfb_lack"
        const val SFB_OVER = "sfb_over"
        /**
         * Unlike the `const val` lines around it, this is a plain `val`. It is read through a
         * getter at run time rather than copied in when callers are compiled, and Java callers
         * reach it through the object's instance instead of as a static field.
         */
        val CHAT_UNREAD = "chat_unread"
        val ONE_PRICE = "one_price"
        const val CHAT_TO_REPORT = "chat_to_report"
        const val GIFT_SEND_SUCCESS = "gift_send_success"

    }
    /**
     * Numeric room kinds. Script rooms are 1 and basic rooms are 2, so a zero or unknown value
     * matches neither.
     */
    object ROOM_TYPE{
        const val TYPE_SCRIPT = 1
        const val TYPE_BASIC = 2
    }
    object CACHE_KEY{
        const val HOST_LEVEL = "host"
        const val CHARM_LEVEL = "charm"
        const val MONEY_LEVEL = "money"
    }
    object IM_CMD{
        /**
         * Custom instant-message command names. All values in this group are different, so each
         * received command string maps back to exactly one name here.
         */
        const val INVITE_GAME = "custom_msg_invite_user"       //邀请id用户对局
        const val GROUP_CHAT_QUICK = "custom_msg_room_fast_msg"    // 快速聊天
        const val GROUP_CHAT = "custom_msg_room_game_msg"
        const val TYPE_PROP_SEND = "custom_msg_send_gift"
        const val TYPE_PLEASANT_SEND = "custom_msg_chat_gift"
        const val TYPE_ANTI = "custom_msg_fraud_msg"
        /**
         * Unlike the other commands in this group, this value has no `custom_msg_` prefix.
         */
        const val TYPE_ = "TakeUserOffline"
    }


    const val ACTIVITY_H5_URL = "http://testing.app.example/#/mobile/giftbag"
    //是否配对成功
    var isMatching  = false
    var reMatchGame = false
    /**
     * Starts as an empty string, so code reading it has to treat empty as "not yet set".
     */
    var HASQUESTIONADDR = ""
    object DataKey{
        const val FlutterParam = "flutterparams"
        const val IS_AUDIENCE = "audience"
        const val MIC_VOLUME = "mic"
        const val BGM_VOLUME = "bgm"
        const val BGM_OPENS = "bgm_opens"
        const val EFFECT_VOLUME = "effect"
        const val EFFECT_OPENS = "effect_opens"
        const val VIRBITE_OPENS = "virbite_opens"
        const val GIVE_UP = "giveup"
        const val GAME = "gameinfo"
        const val VIEW_INDEX = "viewindex"
        const val RACE_LIMIT = "race_limit"
        const val USER_INFO = "UserInfo"
        const val GAME_GUIDE = "game_guide"
        const val SHARE_CODE = "share_code"
        const val SHARE_NAME = "share_name"
        const val SHARE_ROLE = "share_role"
        const val USER_WALLTE = "user_wallte"
        const val SOUND_OPEN = "sound_open"
        const val USER_FIRST_OPEN_MATCH = "user_first_open_match"
        const val ANTI = "anti"
        const val OPEN_SING_CARD = "open_sign_card"
        const val USER_BACK_UP = "user_back_up"

        /**
         * Like `CHAT_UNREAD`, this key is a plain `val`, not a `const`. It works the same for
         * string lookups but cannot be used where a compile-time constant is required, such as an
         * annotation argument.
         */
        val IS_FIRST_USE: String =  "is_first_use"
        val ID_CARD: String = "id_card"
    }
    object ImLiveDataBusKey{
        /**
         * The `_1` names hold the same strings as `CLICK_EDIT` and `CLICK_GIFT_BTN` below. Posting
         * or observing under either name therefore reaches the same channel.
         */
        const val CLICK_EDIT_1 = "click_edit"
        const val CLICK_GIFT_BTN_1 = "click_gift"

        const val CLICK_EDIT = "click_edit"
        const val CLICK_GIFT_BTN = "click_gift"
        const val FRIEND_CHANGE = "friend_change"
    }

    object SoundType {
        /**
         * The values are file names with their `.mp3` extension. Any code that loads them by name
         * needs files with exactly these names.
         */
        const val CARD_FLY = "fly_card.mp3"
        const val DEAL = "deal.mp3"
        const val GET_CARD = "get_card.mp3"
        const val CARD_PUSH = "card_push.mp3"
        const val CHIP = "chouma.mp3"
        const val TIME_COUNT_DOWN = "count_down.mp3"
        const val BUTTON = "btn_sound.mp3"
        const val FAILD = "faild.mp3"
    }

    object GAME_STATUS{
        /**
         * Game progress codes. The values rise in order from not started (0) through playing (1)
         * to finished (2).
         */
        const val GAME_UNSTART = 0
        const val GAME_PLAYING = 1
        const val GAME_FINISHED = 2
    }

    object ScoreType{
        const val USER = 0
        const val DM = 1
    }
    object GENDER{
        const val OTHER = 0
        const val MALE = 1
        const val FEMALE = 2
    }
    object FRIEND_STATUS{
        /**
         * The values do not follow declaration order. `FOLLOWED` is 1 and sits between no
         * friendship (0) and `FRIEND` (2).
         */
        const val NO_FRIENDSHIP=0
        const val FRIEND = 2
        const val FOLLOWED = 1
    }
    object ONLINESTATUS{
        const val ONLINE = 1
        const val OFFLINE = 2
    }
    object AUTHSTATUS{
        /**
         * Authentication results. 0 means no authentication, 1 means it failed and 2 means it
         * passed.
         */
        const val AUTHNo = 0
        const val AUTHFAIL = 1
        const val AUTHPASS = 2
    }
    object LOGINTYPE{
        const val PHONE = "phone"
        const val WECHAT = "wechat"
        const val ONEKEY = "oneKey"
        const val QQ = "qq"
    }

    object TaskType{
        /**
         * Each task category is a distinct string, so matching on the value selects one category.
         */
        const val TaskMatchFirstGuide = "firstGuide"//首次上麦任务
        const val TaskTpDaily = "daily"//每日任务
        const val TaskTpWeekly = "weekly"//每周任务
        const val TaskTpGrowing = "growing"//单次任务
        const val TaskTpFirstCharge = "firstCharge"//首充引导任务
        const val TaskTpSignIn = "sign_in"//签到任务完成
    }
    object TaskFinishingType{
        const val TaskFinishTpFirst = "first"
        const val TaskFinishTpTotal = "total"
        const val TaskFinishTpContinuous = "continuous"//连续
        const val TaskFinishTpNonContinuous = "non-continuous"//不连续
    }
    object TaskFinishStatus{
        /**
         * Task progress runs from 0 (not started) to 2 (complete). `TASKSTEPCOMPLETE` adds a
         * fourth state, 3, beyond those.
         */
        const val TASKNOTSTART = 0//未开始
        const val TASKWAITTOCOMPLETE = 1//待完成
        const val TASKCOMPLETE = 2//已完成
        const val TASKSTEPCOMPLETE = 3
    }
    object TaskAction{
        const val TaskAddKeFu = "add_customer_service"
        const val TaskIdCard = "task_id_cord"
        const val TaskEditUserInfo = "edit_user_info"
        const val TaskNewerGuide = "newbie_guide"
        const val TaskNewerStageFirst = "newbie_guide_first"
        const val TaskNewerStageSecond = "newbie_guide_second"
        //-----------------------新手引导----------------------------------------------------
        //完成新手引导
        const val TaskCompleteNewerGuide = "task_complete_newer_guide"
        const val TaskOpenRank = "rank"//查看排行榜
        /**
         * This has the same value, `open_app`, as `TaskTriggerTpOpenApp` below. A string
         * comparison against either name therefore matches the same action.
         */
        const val TaskDayLogin = "open_app"
        const val TaskSendMessage = "send_msg"
        const val TaskFollowUser= "task_follow_user"//关注一个人
        const val TaskSendDanmu = "send_watch_msg"
        const val TaskQuickMsg = "send_quick_msg"
        const val TaskOpenFirend = "open_friend_message"//查看好友列表
        const val TaskShare = "share"
        const val TaskShareInviteCode = "task_invite_code_share"//分享邀请码
        const val TaskFreeGold = "free_gold_coin"//免费领取金币
        const val TaskToBeAudience = "task_to_be_audience"//成为一个听众
        const val TaskWatch = "watch"
        const val TaskInviteUser = "send_invite_msg"
        //--------------------------------触发式任务--------------------------------------
        const val TaskTriggerTpShareScript = "share_script"
        const val TaskTriggerTpRecvGifts= "recv_gifts"
        const val TaskTriggerTpGiveGifts= "give_gifts"//赠送礼物
        const val TaskTriggerTpFinishScript= "finish_script"//进房游戏结束
        const val TaskTriggerTpAddFriend= "add_friend" //添加好友
        const val TaskTriggerTpStartGame= "start_game" //开始游戏
        const val TaskTriggerTpOpenApp= "open_app"
        const val TaskTriggerTpRecharge= "recharge"
        const val TaskTriggerTpSignIn= "sign_in"
        const val TaskTriggerTpSubmitSuggest= "submit_suggest"//提交建议
        const val TaskTriggerTpUseProp= "use_prop"//使用道具
        const val TaskTriggerTpBindPhone= "bind_phone"
        const val TaskTriggerTpBindWx= "bind_wx"
        const val TaskTriggerTpSetSignature= "set_signature"
        const val TaskTriggerTpShareRoom= "share_room"
        const val TaskTriggerFollowUser= "follow_user"
        const val TaskTriggerWechtOfficalAccount= "attention_wechat_public_account"
    }

    /**
     * Page identifiers kept as plain strings. Every value here is different, so each one names a
     * single page.
     */
    object FLUTTER_PAGE{
        //用户申诉页面
        const val USER_APPEAL = "userAppeal"
        const val USER_DYNAMIC_REPORT = "userDynamicReport"
        const val EXCHANGE_CODE = "exchangeCode"
        const val RANK_LIST = "rankList"
        const val HELP_CENTER = "helpCenter"
        const val LEAFLET = "leaflet"
        const val PASS_CHECK = "passCheck"
        const val USER_AUTH = "userAuth"
        const val USER_SETTING = "userSetting"
        const val EDIT_HOST_INFO = "hosterInfoEdit"
        const val HOSTER_RANK = "hosterRank"
        const val HOST_APPLY = "hosterApply"
        const val FEED_BACK = "feedBack"
        const val KNAPSACK = "knapsack"
        const val USER_AGREEMENT = "agreement"
        const val DRESS_UP = "dressUp"
        const val HOST_PROBLEM_CATEGROY = "problemCategroy"
        const val TOBE_DM = "applyDm"
        const val CHATROOM_REPORT = "chatRoomReport"
        const val SCRIPT_REPORT = "scriptReport"
        const val USER_REPORT = "userReport"
        const val SHOP_MALL = "shopMall"
    }
    object THIRD_PART{
        const val AGORA_APP_ID = 0
    }


    object PAY_TYPE{
        /**
         * Purchase modes numbered from 0, which means not bought, up to 3.
         */
        const val NO_BUY = 0
        const val BUY_NORMAL = 1
        const val BUY_SHARE = 2
        const val BUY_FREE = 3

    }
    object BUY_SCRIPT_COST_TYPE{
        const val FREE = 0
        const val DIAMOND = 1
        const val GOLD = 2
    }
    object RECHARGE_DIAMONDS_GRADE{
        /**
         * Each grade's value equals the number in its name, for example `GRADE_648` is 648. They
         * are not listed in ascending order, so anything that needs an order must sort them by
         * value.
         */
        const val GRADE_30 = 30
        const val GRADE_98 = 98
        const val GRADE_128 = 128
        const val GRADE_648 = 648
        const val GRADE_12 = 12
        const val GRADE_6 = 6
    }

    object PROP_CAT{
        const val SPLITE = 1
        const val GIFT = 2
        const val DRESS = 3
    }

    object PROP_CHILD_CAT{
        const val AVATAR_FRAME = 30001
        const val CHAT_POP = 30002
        const val CAR = 30003
        const val USER_CARD = 30004
        const val USER_WAIT_BG = 30005
        const val USER_DETAIL_BG = 30006
    }

    /**
     * Each entry bundles an id, a display name and a description. All four ids are different, so
     * an id picks out one entry.
     */
    enum class NOTIFICATION_CHANNEL(val channelId:String, val channelName:String, val desc:String){
        SYS("im_channel_sys", "GOGO语音","系统通知"),
        MESSAGE("im_channel_msg", "聊天消息","用于显示聊天通知"),
        ROOM("app_channel_room", "房间", "用于显示正在直播的房间"),
        BAISCROOM("app_channel_basic_room", "语音房", "用于显示基础第语音房")
    }

    /**
     * Here `type` equals the entry's ordinal plus one: `DIAMOND` is 1, `HOST_COIN` is 2 and `GOLD`
     * is 3. Looking entries up by `type` keeps working if the order of entries changes, while a
     * lookup by ordinal would not.
     */
    enum class RECHARGE_TYPE(val type:Int , val unit : String){
        DIAMOND(1,"钻石"),
        HOST_COIN(2,"券"),
        GOLD(3,"金币")
    }

    object RECHARGE_TEXT{
        /**
         * Each text is an unfinished phrase ending in 需要 ("requires"), so on its own it does not
         * read as a full sentence.
         */
        const val RECHARGE_TEXT_1 = "支付DM券需要"
        const val RECHARGE_TEXT_2 = "购买剧本需要"
        const val RECHARGE_TEXT_3 = "兑换金币需要"
        const val RECHARGE_TEXT_4 = "购买礼物需要"
    }

    object MIC_OPERATE{
        /**
         * Operation names for seat and microphone actions. Every value in this group is different,
         * so each string identifies one action.
         */
        const val MIC_SHOW_CHAT = "micShowChat"//房间内连麦的玩家才需要显示
        const val MIC_CHAT = "micChat"//麦上普通成员
        //房主操作观众和麦上成员（根据是否是听众来决定）需要显示
        const val MIC_LOCK = "micLock"
        const val MIC_HUG_UP = "micHugUp"
        const val MIC_KICK_OUT = "micKickOut"
        const val MIC_MUTE = "micMute"
        const val MIC_OPEN = "micOpen"
        const val MIC_CLOSE = "micClose"



        //麦上成员和庄家需要显示操作
        const val MIC_SEND_GIFT = "micSendGift"
        //房内其他人用来操作座位上是否能够连麦
        const val MIC_UP = "micUp"
        const val MIC_DOWN = "micDown"

        //房主用户锁位操作
        const val UNLOCK_MIC = "unlockMic"
        const val UNLOCK_MIC_UP = "unlockMicUp"
        const val UNLOCK_MIC_HUG_UP = "unlockMicHugUp"
        //头像查看
        const val MIC_SHOW_SIGN = "micShowSign"
        //关注用户
        const val MIC_ATTENTION = "micAttention"
        //当前房主自己申请下麦（切换下一个房主）
        const val ACCEPT_TRANSFER_HOST = "acceptTransferHost"
        //当前房主转让
        const val MIC_TRANSFER_HOST = "micTransferHost"
        //房主操作麦位抱玩家连麦
        const val MIC_Q_TA = "micQTa"
        //麦位队列申请
        const val APPLY_MIC_QUEUE = "applyMicQueue"
        const val FIRST_APPLY_PERMISSION = "firstApplyPermission"
    }


    object COMMENT_OPERATE{
        /**
         * `MODIFY_DELETE` is its own code, 4, not a bit mix of `MODIFY` and `DELETE`. Combining 1
         * | 2 gives 3, which is `REPORT`.
         */
        const val MODIFY = 1
        const val DELETE = 2
        const val REPORT = 3
        const val MODIFY_DELETE = 4
    }

    object RECORD_CARD_TYPE{
        /**
         * Record card kinds are numbered 1 to 3, so 0 matches none of them.
         */
        const val SCRIPT_ROOM = 1//剧本房战绩
        const val USER_CENTER = 2//个人中心战绩
        const val FUN_ROOM = 3//娱乐房战绩
    }

    object DYNAMIC_OPERATE{
        /**
         * Codes 1 to 4 name actions on a single item. Codes 5 and 6 are kept apart from them to
         * tell a one-item refresh from a whole-list refresh.
         */
        const val DYNAMIC_TOP = 1
        const val DYNAMIC_DELETE = 2
        const val DYNAMIC_VISIBLE = 3
        const val DYNAMIC_LIKE = 4
        const val DYNAMIC_REFRESH_ITEM = 5
        const val DYNAMIC_REFRESH_LIST = 6
    }

    object GUIDE_TYPE{
        /**
         * Guide keys are distinct strings. `GUIDE_FIRST_CHARGE` and `GUIDE_FIRST_CHARGE_SERVER`
         * are separate keys, so each keeps its own value under its own name.
         */
        const val GUIDE_HOST = "guide_host"
        const val GUIDE_SCRIPT = "guide_script"
        const val GUIDE_SCRIPT_TAB_RED_POINT = "guide_script_tab_red"
        const val GUIDE_FIRST_CHARGE = "guide_charge"
        const val GUIDE_FIRST_CHARGE_SERVER = "guide_charge_server"
        const val GUIDE_CARD = "guide_card"
        const val GUIDE_SCRIPT_TEAM_GIFT = "guide_script_team_gift"
        const val GUIDE_PROCESS = "guide_process"
    }
}
