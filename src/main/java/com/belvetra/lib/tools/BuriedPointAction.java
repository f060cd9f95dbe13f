/*
 * Holds a fixed set of text labels, mostly Chinese phrases with a few in Latin script, and hands
 * them out through one shared instance. Each label lives in a private static final field, is
 * assigned once in the static initializer, and is read back only through its matching public
 * getter, so callers write BuriedPointAction.INSTANCE.getACTION_X(). Nothing changes after class
 * initialization, so the getters need no locking and return the same String object on every call.
 * The class keeps no other state and does no work beyond returning these values.
 */
package com.belvetra.lib.tools;

import org.jetbrains.annotations.NotNull;

/**
 * Final with a private constructor, so it cannot be subclassed and no second object can be made.
 * INSTANCE is the only object, and it carries no instance fields, so it serves only as the
 * receiver for the getters.
 */
public final class BuriedPointAction {
/**
 * Shared receiver for every getter. Any outside read of this field first runs the static block to
 * completion, so callers never observe it as null.
 */
@NotNull
    public static final BuriedPointAction INSTANCE;
@NotNull
    private static final String ACTION_ROOM_EXIT;
@NotNull
    private static final String ACTION_ROOM_READY;
@NotNull
    private static final String ACTION_DM_SELECT;
@NotNull
    private static final String ACTION_SEARCH_ROOM;
@NotNull
    private static final String ACTION_CREATE_ROOM;
@NotNull
    private static final String ACTION_FAST_JOIN_ROOM;
@NotNull
    private static final String ACTION_CREATE_ROOM_SCRIPT;
@NotNull
    private static final String ACTION_FASTJOIN_ROOM_SCRIPT;
@NotNull
    private static final String ACTION_FOLLOW_ROOM;
@NotNull
    private static final String ACTION_GOTO_ROOM;
@NotNull
    private static final String ACTION_ME_DM;
@NotNull
    private static final String ACTION_ME_MALL;
@NotNull
    private static final String ACTION_ME_BACKUP;
@NotNull
    private static final String ACTION_ME_DRESS;
@NotNull
    private static final String ACTION_ME_SMALL_HOME;
@NotNull
    private static final String ACTION_ME_TASK;
@NotNull
    private static final String ACTION_CHARGE_PAGE;
@NotNull
    private static final String ACTION_MAIN_ME;
@NotNull
    private static final String ACTION_MAIN_MSG;
@NotNull
    private static final String ACTION_WANTS_PLAY;
@NotNull
    private static final String ACTION_WANTS_PLAY_CANCEL;
@NotNull
    private static final String ACTION_SCPRPIT_SEND;
/**
 * Stays distinct from ACTION_SCPRPIT_SEND under equals even though its text ends with that label's
 * text. A suffix or contains check would match both.
 */
@NotNull
    private static final String ACTION_SCPRPIT_SEND_CONFIORM;
@NotNull
    private static final String ACTION_BUY_SCRIPT_PAY;
@NotNull
    private static final String ACTION_FREE_GET;
@NotNull
    private static final String ACTION_BUY_SCRPIT;
@NotNull
    private static final String ACTION_MAIN_SCRIPT;
@NotNull
    private static final String ACTION_MIAN_SCRPIT_INFO;
@NotNull
    private static final String ACTION_MAIN_SCRPIT_LIBIRY_INFO;
/**
 * Its value is lowercase Latin text, so String.equals treats "Banner" or "BANNER" as a different
 * label.
 */
@NotNull
    private static final String ACTION_BANNER_CLICK;
@NotNull
    private static final String ACTION_MALL;
@NotNull
    private static final String ACTION_TASK;
@NotNull
    private static final String ACTION_SCRIPTE_LIBIBRY;
/**
 * Holds exactly the same text as ACTION_GAME_CENTER, so a consumer that sees only the string
 * cannot tell which getter produced it. Both are identical literals, which Java interns, so equals
 * and even == return true between the two values.
 */
@NotNull
    private static final String ACTION_ROOM_CENTER;
@NotNull
    private static final String ACTION_USER_BIND_JUMP;
@NotNull
    private static final String ACTION_USER_REG_COMPLETE;
@NotNull
    private static final String ACTION_USER_NAME_SET;
@NotNull
    private static final String ACTION_LOGIN_BY_PHONE_SMS_CODE;
@NotNull
    private static final String ACTION_LOGIN_GET_SMS_CODE;
@NotNull
    private static final String ACTION_MAIN_HOME;
/**
 * Shares its value with ACTION_ROOM_CENTER. Editing one literal without the other makes the two
 * labels diverge, while leaving both as they are keeps them indistinguishable.
 */
@NotNull
    private static final String ACTION_GAME_CENTER;
/**
 * The identifier contains a non-ASCII letter, so references to this field and to its getter must
 * use that exact character. An all-ASCII spelling names a member that does not exist.
 */
@NotNull
    private static final String ACTION_LOΩIN;
@NotNull
    private static final String ACTION_LOGIN_AGREEMENT_AGREE;
@NotNull
    private static final String ACTION_LOGIN_AGREEMENT_DISAGREE;
@NotNull
    private static final String ACTION_LOGIN_BY_PHONE;
@NotNull
    private static final String ACTION_LOGIN_BY_WECHAT;
@NotNull
    private static final String ACTION_LOGIN_BY_QQ;
@NotNull
    private static final String ACTION_LOGIN_BIND_PHOME;
/**
 * Different text from ACTION_FIRST_CHARGE, which is assigned "首充按钮", so the two remain separate
 * labels under equals despite their similar names.
 */
@NotNull
    private static final String ACTION_FIRST_CHARGE_RECIVE;
@NotNull
    private static final String ACTION_FLLOW_USER;
@NotNull
    private static final String ACTION_FLLOW_USER_CANCEL;
@NotNull
    private static final String ACTION_SEE_USER_PROFILE;
@NotNull
    private static final String ACTION_SEND_MESSAGE;
@NotNull
    private static final String ACTION_GOTO_CHAT_ROOM;
@NotNull
    private static final String ACTION_START_MATCH;
@NotNull
    private static final String ACTION_RE_MATCH;
@NotNull
    private static final String ACTION_ACCEPT_MATCH;
@NotNull
    private static final String ACTION_REFUSE_MATCH;
@NotNull
    private static final String ACTION_CANCEL_MATCH;
@NotNull
    private static final String ACTION_MATCH_TWICE_PLAY;
@NotNull
    private static final String ACTION_MATCH_CURRENT_GENDER;
@NotNull
    private static final String ACTION_MATCH_CANCEL_TWICE_PLAY;
@NotNull
    private static final String ACTION_MATCH_CANCEL_GENDER;
@NotNull
    private static final String ACTION_MATCH_SCRIPTE_CONFIRM;
@NotNull
    private static final String ACTION_GUIDE_SINGLE_SCRIPTE;
@NotNull
    private static final String ACTION_GUIDE_DOUBLE_SCRIPTE;
@NotNull
    private static final String ACTION_GUIDE_SKIP;
@NotNull
    private static final String ACTION_SKIP_BEGINNER_SCRPIT;
@NotNull
    private static final String ACTION_GUIDE_FINISH;
@NotNull
    private static final String ACTION_FIRST_CHARGE;
@NotNull
    private static final String ACTION_MVP_GUIDE;
@NotNull
    private static final String ACTION_HOST_ACTION_DONE;
@NotNull
    private static final String ACTION_CLOSE_FIRST_SELECT;
@NotNull
    private static final String ACTION_OTHER_PHONE_LOGIN;

/**
 * Getters are ordered by name, not by field declaration. Each returns its static field directly
 * with no copying or computation, so two calls return the identical String object.
 */
@NotNull
    public final String getACTION_ACCEPT_MATCH() {
      return ACTION_ACCEPT_MATCH;
   }

@NotNull
    public final String getACTION_BANNER_CLICK() {
      return ACTION_BANNER_CLICK;
   }

@NotNull
    public final String getACTION_BUY_SCRIPT_PAY() {
      return ACTION_BUY_SCRIPT_PAY;
   }

@NotNull
    public final String getACTION_BUY_SCRPIT() {
      return ACTION_BUY_SCRPIT;
   }

@NotNull
    public final String getACTION_CANCEL_MATCH() {
      return ACTION_CANCEL_MATCH;
   }

@NotNull
    public final String getACTION_CHARGE_PAGE() {
      return ACTION_CHARGE_PAGE;
   }

@NotNull
    public final String getACTION_CLOSE_FIRST_SELECT() {
      return ACTION_CLOSE_FIRST_SELECT;
   }

@NotNull
    public final String getACTION_CREATE_ROOM() {
      return ACTION_CREATE_ROOM;
   }

@NotNull
    public final String getACTION_CREATE_ROOM_SCRIPT() {
      return ACTION_CREATE_ROOM_SCRIPT;
   }

@NotNull
    public final String getACTION_DM_SELECT() {
      return ACTION_DM_SELECT;
   }

@NotNull
    public final String getACTION_FASTJOIN_ROOM_SCRIPT() {
      return ACTION_FASTJOIN_ROOM_SCRIPT;
   }

@NotNull
    public final String getACTION_FAST_JOIN_ROOM() {
      return ACTION_FAST_JOIN_ROOM;
   }

@NotNull
    public final String getACTION_FIRST_CHARGE() {
      return ACTION_FIRST_CHARGE;
   }

@NotNull
    public final String getACTION_FIRST_CHARGE_RECIVE() {
      return ACTION_FIRST_CHARGE_RECIVE;
   }

@NotNull
    public final String getACTION_FLLOW_USER() {
      return ACTION_FLLOW_USER;
   }

@NotNull
    public final String getACTION_FLLOW_USER_CANCEL() {
      return ACTION_FLLOW_USER_CANCEL;
   }

@NotNull
    public final String getACTION_FOLLOW_ROOM() {
      return ACTION_FOLLOW_ROOM;
   }

@NotNull
    public final String getACTION_FREE_GET() {
      return ACTION_FREE_GET;
   }

/**
 * Returns the same text as getACTION_ROOM_CENTER, so any lookup keyed on the returned string
 * merges the two.
 */
@NotNull
    public final String getACTION_GAME_CENTER() {
      return ACTION_GAME_CENTER;
   }

@NotNull
    public final String getACTION_GOTO_CHAT_ROOM() {
      return ACTION_GOTO_CHAT_ROOM;
   }

@NotNull
    public final String getACTION_GOTO_ROOM() {
      return ACTION_GOTO_ROOM;
   }

@NotNull
    public final String getACTION_GUIDE_DOUBLE_SCRIPTE() {
      return ACTION_GUIDE_DOUBLE_SCRIPTE;
   }

@NotNull
    public final String getACTION_GUIDE_FINISH() {
      return ACTION_GUIDE_FINISH;
   }

@NotNull
    public final String getACTION_GUIDE_SINGLE_SCRIPTE() {
      return ACTION_GUIDE_SINGLE_SCRIPTE;
   }

@NotNull
    public final String getACTION_GUIDE_SKIP() {
      return ACTION_GUIDE_SKIP;
   }

@NotNull
    public final String getACTION_HOST_ACTION_DONE() {
      return ACTION_HOST_ACTION_DONE;
   }

@NotNull
    public final String getACTION_LOGIN_AGREEMENT_AGREE() {
      return ACTION_LOGIN_AGREEMENT_AGREE;
   }

@NotNull
    public final String getACTION_LOGIN_AGREEMENT_DISAGREE() {
      return ACTION_LOGIN_AGREEMENT_DISAGREE;
   }

@NotNull
    public final String getACTION_LOGIN_BIND_PHOME() {
      return ACTION_LOGIN_BIND_PHOME;
   }

@NotNull
    public final String getACTION_LOGIN_BY_PHONE() {
      return ACTION_LOGIN_BY_PHONE;
   }

@NotNull
    public final String getACTION_LOGIN_BY_PHONE_SMS_CODE() {
      return ACTION_LOGIN_BY_PHONE_SMS_CODE;
   }

@NotNull
    public final String getACTION_LOGIN_BY_QQ() {
      return ACTION_LOGIN_BY_QQ;
   }

@NotNull
    public final String getACTION_LOGIN_BY_WECHAT() {
      return ACTION_LOGIN_BY_WECHAT;
   }

@NotNull
    public final String getACTION_LOGIN_GET_SMS_CODE() {
      return ACTION_LOGIN_GET_SMS_CODE;
   }

/**
 * Returns the Latin-script value "login", unlike most of its Chinese-valued neighbours.
 */
@NotNull
    public final String getACTION_LOΩIN() {
      return ACTION_LOΩIN;
   }

@NotNull
    public final String getACTION_MAIN_HOME() {
      return ACTION_MAIN_HOME;
   }

@NotNull
    public final String getACTION_MAIN_ME() {
      return ACTION_MAIN_ME;
   }

@NotNull
    public final String getACTION_MAIN_MSG() {
      return ACTION_MAIN_MSG;
   }

@NotNull
    public final String getACTION_MAIN_SCRIPT() {
      return ACTION_MAIN_SCRIPT;
   }

@NotNull
    public final String getACTION_MAIN_SCRPIT_LIBIRY_INFO() {
      return ACTION_MAIN_SCRPIT_LIBIRY_INFO;
   }

@NotNull
    public final String getACTION_MALL() {
      return ACTION_MALL;
   }

@NotNull
    public final String getACTION_MATCH_CANCEL_GENDER() {
      return ACTION_MATCH_CANCEL_GENDER;
   }

@NotNull
    public final String getACTION_MATCH_CANCEL_TWICE_PLAY() {
      return ACTION_MATCH_CANCEL_TWICE_PLAY;
   }

@NotNull
    public final String getACTION_MATCH_CURRENT_GENDER() {
      return ACTION_MATCH_CURRENT_GENDER;
   }

@NotNull
    public final String getACTION_MATCH_SCRIPTE_CONFIRM() {
      return ACTION_MATCH_SCRIPTE_CONFIRM;
   }

@NotNull
    public final String getACTION_MATCH_TWICE_PLAY() {
      return ACTION_MATCH_TWICE_PLAY;
   }

@NotNull
    public final String getACTION_ME_BACKUP() {
      return ACTION_ME_BACKUP;
   }

@NotNull
    public final String getACTION_ME_DM() {
      return ACTION_ME_DM;
   }

@NotNull
    public final String getACTION_ME_DRESS() {
      return ACTION_ME_DRESS;
   }

@NotNull
    public final String getACTION_ME_MALL() {
      return ACTION_ME_MALL;
   }

@NotNull
    public final String getACTION_ME_SMALL_HOME() {
      return ACTION_ME_SMALL_HOME;
   }

@NotNull
    public final String getACTION_ME_TASK() {
      return ACTION_ME_TASK;
   }

@NotNull
    public final String getACTION_MIAN_SCRPIT_INFO() {
      return ACTION_MIAN_SCRPIT_INFO;
   }

@NotNull
    public final String getACTION_MVP_GUIDE() {
      return ACTION_MVP_GUIDE;
   }

@NotNull
    public final String getACTION_OTHER_PHONE_LOGIN() {
      return ACTION_OTHER_PHONE_LOGIN;
   }

@NotNull
    public final String getACTION_REFUSE_MATCH() {
      return ACTION_REFUSE_MATCH;
   }

@NotNull
    public final String getACTION_RE_MATCH() {
      return ACTION_RE_MATCH;
   }

/**
 * Same value as getACTION_GAME_CENTER. Both getters return one interned String instance.
 */
@NotNull
    public final String getACTION_ROOM_CENTER() {
      return ACTION_ROOM_CENTER;
   }

@NotNull
    public final String getACTION_ROOM_EXIT() {
      return ACTION_ROOM_EXIT;
   }

@NotNull
    public final String getACTION_ROOM_READY() {
      return ACTION_ROOM_READY;
   }

@NotNull
    public final String getACTION_SCPRPIT_SEND() {
      return ACTION_SCPRPIT_SEND;
   }

@NotNull
    public final String getACTION_SCPRPIT_SEND_CONFIORM() {
      return ACTION_SCPRPIT_SEND_CONFIORM;
   }

@NotNull
    public final String getACTION_SCRIPTE_LIBIBRY() {
      return ACTION_SCRIPTE_LIBIBRY;
   }

@NotNull
    public final String getACTION_SEARCH_ROOM() {
      return ACTION_SEARCH_ROOM;
   }

@NotNull
    public final String getACTION_SEE_USER_PROFILE() {
      return ACTION_SEE_USER_PROFILE;
   }

@NotNull
    public final String getACTION_SEND_MESSAGE() {
      return ACTION_SEND_MESSAGE;
   }

@NotNull
    public final String getACTION_SKIP_BEGINNER_SCRPIT() {
      return ACTION_SKIP_BEGINNER_SCRPIT;
   }

@NotNull
    public final String getACTION_START_MATCH() {
      return ACTION_START_MATCH;
   }

@NotNull
    public final String getACTION_TASK() {
      return ACTION_TASK;
   }

@NotNull
    public final String getACTION_USER_BIND_JUMP() {
      return ACTION_USER_BIND_JUMP;
   }

@NotNull
    public final String getACTION_USER_NAME_SET() {
      return ACTION_USER_NAME_SET;
   }

@NotNull
    public final String getACTION_USER_REG_COMPLETE() {
      return ACTION_USER_REG_COMPLETE;
   }

@NotNull
    public final String getACTION_WANTS_PLAY() {
      return ACTION_WANTS_PLAY;
   }

@NotNull
    public final String getACTION_WANTS_PLAY_CANCEL() {
      return ACTION_WANTS_PLAY_CANCEL;
   }

   /**
    * Private and empty. Its only call is in the static block, which guarantees that INSTANCE stays
    * the sole object. Because it reads no fields, it does not matter that it runs before the
    * labels are assigned.
    */
   private BuriedPointAction() {
   }

   static {
      // INSTANCE is created before any label is assigned. This works only because the constructor
      // touches no label. A constructor that read a label would see null here.
      INSTANCE = new BuriedPointAction();
      // Assignments follow the field declaration order. Each value is a literal, so it is interned
      // and is the same object as any identical literal elsewhere in the program.
      ACTION_ROOM_EXIT = "退出房间";
      ACTION_ROOM_READY = "准备";
      ACTION_DM_SELECT = "DM位";
      ACTION_SEARCH_ROOM = "搜索";
      ACTION_CREATE_ROOM = "组队大厅创建房间";
      ACTION_FAST_JOIN_ROOM = "组队大厅快速加入";
      ACTION_CREATE_ROOM_SCRIPT = "剧本创建房间";
      ACTION_FASTJOIN_ROOM_SCRIPT = "剧本快速加入";
      ACTION_FOLLOW_ROOM = "点击跟房";
      ACTION_GOTO_ROOM = "点击房间";
      ACTION_ME_DM = "成为DM";
      ACTION_ME_MALL = "道具商城";
      ACTION_ME_BACKUP = "我的背包";
      ACTION_ME_DRESS = "我的装扮";
      ACTION_ME_SMALL_HOME = "我的小窝";
      ACTION_ME_TASK = "任务中心";
      ACTION_CHARGE_PAGE = "充值按钮";
      ACTION_MAIN_ME = "我的";
      ACTION_MAIN_MSG = "消息";
      ACTION_WANTS_PLAY = "想玩";
      ACTION_WANTS_PLAY_CANCEL = "取消想玩";
      ACTION_SCPRPIT_SEND = "赠送";
      ACTION_SCPRPIT_SEND_CONFIORM = "确定赠送";
      ACTION_BUY_SCRIPT_PAY = "支付";
      ACTION_FREE_GET = "免费获取";
      ACTION_BUY_SCRPIT = "购买剧本";
      // The text "剧本" also appears inside several other labels, such as "剧本创建房间", "购买剧本" and
      // "剧本库". Matching labels by prefix or substring instead of equals would therefore confuse
      // this label with those.
      ACTION_MAIN_SCRIPT = "剧本";
      ACTION_MIAN_SCRPIT_INFO = "点击主页剧本";
      ACTION_MAIN_SCRPIT_LIBIRY_INFO = "点击剧本库剧本";
      // One of the labels written in lowercase Latin text.
      ACTION_BANNER_CLICK = "banner";
      ACTION_MALL = "商城";
      ACTION_TASK = "任务";
      ACTION_SCRIPTE_LIBIBRY = "剧本库";
      // Same literal as the one assigned to ACTION_GAME_CENTER below, so both fields end up
      // referring to one interned String.
      ACTION_ROOM_CENTER = "组队大厅";
      ACTION_USER_BIND_JUMP = "跳过绑定";
      ACTION_USER_REG_COMPLETE = "完成注册";
      ACTION_USER_NAME_SET = "设置昵称";
      ACTION_LOGIN_BY_PHONE_SMS_CODE = "验证码登录";
      ACTION_LOGIN_GET_SMS_CODE = "获取验证码";
      ACTION_MAIN_HOME = "主页";
      // Repeats the ACTION_ROOM_CENTER value. Changing either literal alone breaks that equality.
      ACTION_GAME_CENTER = "组队大厅";
      // One of the few values in Latin script, and unlike its field name it contains only ASCII
      // characters.
      ACTION_LOΩIN = "login";
      ACTION_LOGIN_AGREEMENT_AGREE = "同意协议";
      ACTION_LOGIN_AGREEMENT_DISAGREE = "不同意协议";
      ACTION_LOGIN_BY_PHONE = "手机号登录";
      ACTION_LOGIN_BY_WECHAT = "微信登录";
      ACTION_LOGIN_BY_QQ = "QQ登录";
      ACTION_LOGIN_BIND_PHOME = "第三方绑定手机";
      ACTION_FIRST_CHARGE_RECIVE = "领取首充奖励";
      ACTION_FLLOW_USER = "关注好友";
      ACTION_FLLOW_USER_CANCEL = "取消关注";
      ACTION_SEE_USER_PROFILE = "查看资料";
      ACTION_SEND_MESSAGE = "发送消息";
      ACTION_GOTO_CHAT_ROOM = "进入语音房";
      ACTION_START_MATCH = "开始匹配";
      ACTION_RE_MATCH = "重新匹配";
      ACTION_ACCEPT_MATCH = "接受匹配";
      ACTION_REFUSE_MATCH = "拒绝匹配";
      ACTION_CANCEL_MATCH = "取消匹配";
      // The twice-play and gender choices each have a matching cancel label assigned just below,
      // and all four texts differ, so a select and its cancel never compare equal.
      ACTION_MATCH_TWICE_PLAY = "选择二刷";
      ACTION_MATCH_CURRENT_GENDER = "选择反串";
      ACTION_MATCH_CANCEL_TWICE_PLAY = "取消二刷";
      ACTION_MATCH_CANCEL_GENDER = "取消反串";
      ACTION_MATCH_SCRIPTE_CONFIRM = "确认匹配剧本";
      ACTION_GUIDE_SINGLE_SCRIPTE = "选择单人本";
      ACTION_GUIDE_DOUBLE_SCRIPTE = "选择双人本";
      ACTION_GUIDE_SKIP = "跳过引导";
      ACTION_SKIP_BEGINNER_SCRPIT = "跳过新手本";
      ACTION_GUIDE_FINISH = "引导完成";
      ACTION_FIRST_CHARGE = "首充按钮";
      ACTION_MVP_GUIDE = "引导MVP完成";
      ACTION_HOST_ACTION_DONE = "引导主持人完成";
      ACTION_CLOSE_FIRST_SELECT = "关闭新手选本";
      // After this assignment every label field is set and the class is ready for use. A new label
      // appended here must also be declared above with @NotNull and given a getter, or it stays
      // unreachable from outside the class.
      ACTION_OTHER_PHONE_LOGIN = "其他手机号登录";
   }
}
