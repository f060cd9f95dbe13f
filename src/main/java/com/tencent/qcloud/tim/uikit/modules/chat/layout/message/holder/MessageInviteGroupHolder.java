/*
 * Renders one custom chat message as a card: a group invite, a shared script, a shared room, a
 * script appointment, a gifted script, a gifted mall prop, a game-room invite, or a chat gift.
 * layoutVariableViews decodes the message's custom element as UTF-8 JSON and reads its
 * "custom_type". itemViewCheck then hides every card container, and a matching init method fills
 * in one card and wires its clicks. Taps either call IM SDK and HTTP APIs directly (joining a
 * group, claiming a gifted script) or hand an Intent or bean to other screens through a broadcast
 * and LiveDataBus. The outcome of a join or claim is stored with setCustomInt on the MessageInfo,
 * so a later bind of the same object shows the final state instead of the action button.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import prefs.PrefsUtil;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.RoomInviteBean;
import com.tencent.qcloud.tim.uikit.component.gatherimage.UserIconView;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.belvetra.lib.dialog.BaseTipsDialog;
import com.belvetra.lib.http.request.HttpCallBack;
import com.belvetra.lib.http.request.HttpRequest;
import com.belvetra.lib.tools.ConfigInfo;
import com.belvetra.lib.tools.LiveDataBus;
import com.belvetra.lib.tools.LiveDataBusKey;
import com.belvetra.lib.tools.ToastUtils;
import com.belvetra.lib.tools.user.UserUtil;
import com.belvetra.sfb.util.ScriptRoomGiftMsg;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import json.JsonUtils;
import logging.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息布局，处理邀请入群、分享、赠送等消息展示
 */
public class MessageInviteGroupHolder extends MessageContentHolder {
    /**
     * The four invite-group views are looked up once in initVariableViews, and only
     * initInviteGroupItem reads them.
     */
    private TextView msgJoin;
    private TextView btnJoin;
    private LinearLayout lijoin;
    private ImageView imgJoin;
    public MessageInviteGroupHolder(View itemView) {
        super(itemView);
    }

    /**
     * One layout holds the container for every card type, so a single holder can show any of them
     * by switching visibility rather than inflating a different layout.
     */
    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_invite_group;
    }
    /**
     * Broadcast actions put on the Intents built by the click handlers; a receiver matches them by
     * these exact string values, and the same Intent is also posted on LiveDataBus.
     */
    public static String BROADCAST_GET_GIVE_MALL="BROADCAST_GET_GIVE_MALL";
    public static String BROADCAST_OPEN_GAMEROOM="BROADCAST_OPEN_GAMEROOM";
    public static String BROADCAST_OPEN_SCRIPTINFO="BROADCAST_OPEN_SCRIPTINFO";
    /**
     * initInviteGroupItem dereferences these cached views without null checks, so this lookup must
     * have run before an invite-group message is bound.
     */
    @Override
    public void initVariableViews() {
        msgJoin = rootView.findViewById(R.id.tv_join_remind);

        btnJoin = rootView.findViewById(R.id.btn_join);
        lijoin = rootView.findViewById(R.id.li_join);
        imgJoin = rootView.findViewById(R.id.img_join);
    }



    // 先隐藏全部子布局，再只显示与消息类型对应的那一个
    public void itemViewCheck(String type){
        rootView.findViewById(R.id.ll_invite_group).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_share_script).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_share_room).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_share_appoint).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_script_give).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_mall_give).setVisibility(View.GONE);
        rootView.findViewById(R.id.li_gift_item).setVisibility(View.GONE);
        rootView.findViewById(R.id.li_game_invite).setVisibility(View.GONE);
        // Only six types get a container here. "custom_msg_invite_user", "custom_msg_chat_gift"
        // and any unknown type leave every container hidden; initGameInvite and initGiftUi make
        // their own container visible themselves.
        if (type.equals("custom_msg_invite_group")){
            rootView.findViewById(R.id.ll_invite_group).setVisibility(View.VISIBLE);
        }else if(type.equals("custom_msg_share_script")){
            rootView.findViewById(R.id.ll_share_script).setVisibility(View.VISIBLE);
        }else if(type.equals("custom_msg_share_room")){
            rootView.findViewById(R.id.ll_share_room).setVisibility(View.VISIBLE);
        }else if(type.equals("custom_msg_appoint_script")){
            rootView.findViewById(R.id.ll_share_appoint).setVisibility(View.VISIBLE);
        }else if(type.equals("custom_msg_give_script")){
            rootView.findViewById(R.id.ll_script_give).setVisibility(View.VISIBLE);
        }else if(type.equals("custom_msg_give_mall_prop")){
            rootView.findViewById(R.id.ll_mall_give).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reads the payload from the TIM custom element, resets the visibility of all cards, then
     * sends the parsed JSON (or the raw string for the two bean-based types) to the matching init
     * method.
     */
    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The payload comes from getCustomElem, but binding is gated on getExtra; when the extra
        // is null nothing in this view is updated.
        if (msg.getExtra()!=null){
            // Any exception is swallowed, for example a missing element, malformed JSON or a
            // missing key. If it happens after itemViewCheck, the row is left with every card
            // hidden.
            try {
                String object =new String(msg.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
                JSONObject jsonObject = new JSONObject(object);
                // JSONObject.getString throws when "custom_type" is absent, and the catch then
                // skips the whole bind.
                String jsonType = jsonObject.getString("custom_type");
                itemViewCheck(jsonType);
                if (jsonType.equals("custom_msg_invite_group")){
                    initInviteGroupItem(msg,jsonObject);
                }else if(jsonType.equals("custom_msg_share_script")){
                    initShareScriptItem(jsonObject);
                }else if(jsonType.equals("custom_msg_share_room")){
                    initShareRoomItem(jsonObject);
                }else if(jsonType.equals("custom_msg_appoint_script")){
                    initAppointScriptItem(jsonObject);
                }else if(jsonType.equals("custom_msg_give_script")){
                    initGiveScriptItem(jsonObject, msg);
                }else if(jsonType.equals("custom_msg_give_mall_prop")){
                    initMallGiveItem(jsonObject, msg);
                }else if(jsonType.equals("custom_msg_invite_user")){
                    // These two types are mapped onto bean classes by JsonUtils, so they receive
                    // the raw JSON text instead of the JSONObject.
                    initGameInvite(object, msg);
                }else if(jsonType.equals("custom_msg_chat_gift")){
                    initGiftUi(object, msg);
                }
            }catch (Exception e){

            }

        }
    }

    /**
     * Shows a gift row with icon, name and count, and the charm change computed as charm ×
     * giftCount. Sent gifts use white text, and received gifts take their color from a preference
     * flag.
     */
    private void initGiftUi(String object, MessageInfo msg) {

        ScriptRoomGiftMsg giftMsg = JsonUtils.fromJson(object, ScriptRoomGiftMsg.class);
        rootView.findViewById(R.id.li_gift_item).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.li_game_invite).setVisibility(View.GONE);
        TextView tvGiftName = rootView.findViewById(R.id.tv_gift_prop_name);
        TextView tvGiftCount = rootView.findViewById(R.id.tv_gift_chat_love);
        ImageView imgIcon = rootView.findViewById(R.id.img_gift_chat_icon);
        // The icon is loaded by Universal Image Loader, cached both in memory and on disk.
        ImageLoader.getInstance().displayImage(giftMsg.getParam().getGiftIconUrl(),imgIcon, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build());
        if (msg.isSelf()){
            tvGiftName.setTextColor(Color.WHITE);
            tvGiftCount.setTextColor(Color.WHITE);
            // A "+" is added only for a positive product. For example, charm 5 × count 3 gives
            // "+15", and charm 0 gives a plain "0". A negative product such as −2 × 3 already
            // carries its own sign ("-6").
            if (giftMsg.getParam().getCharm()*giftMsg.getParam().getGiftCount()>0){
                tvGiftCount.setText("好友魅力值+"+giftMsg.getParam().getCharm()*giftMsg.getParam().getGiftCount());
            }else {
                tvGiftCount.setText("好友魅力值"+giftMsg.getParam().getCharm()*giftMsg.getParam().getGiftCount());
            }
          tvGiftName.setText("赠送 "+giftMsg.getParam().getGiftName()+" x"+giftMsg.getParam().getGiftCount());
        }else {
            // On received gifts, the "is_trasnlate" preference (default false) switches the name
            // text to black; otherwise it is white. The count text is always the fixed pink color.
            if (PrefsUtil.getBoolean("is_trasnlate",false)) {
                tvGiftName.setTextColor(Color.BLACK);
            }else {
                tvGiftName.setTextColor(Color.WHITE);
            }
            tvGiftCount.setTextColor(Color.parseColor("#FF6D7B"));
            if (giftMsg.getParam().getCharm()*giftMsg.getParam().getGiftCount()>0){
                tvGiftCount.setText("魅力值+"+giftMsg.getParam().getCharm()*giftMsg.getParam().getGiftCount());
            }else {
                tvGiftCount.setText("魅力值"+giftMsg.getParam().getCharm()*giftMsg.getParam().getGiftCount());
            }
            tvGiftName.setText("送你 "+giftMsg.getParam().getGiftName()+" x"+giftMsg.getParam().getGiftCount());

        }
    }
    /**
     * Shows a game-room invite card from a RoomInviteBean. Colors and arrow icons depend on the
     * sender and on the "is_trasnlate" flag, and a tap republishes the bean for another component
     * to handle.
     */
    private void initGameInvite(String object, MessageInfo msg) {
        RoomInviteBean roomInviteBean = JsonUtils.fromJson(object, RoomInviteBean.class);
        rootView.findViewById(R.id.li_game_invite).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.li_gift_item).setVisibility(View.GONE);
        TextView gameNumber = rootView.findViewById(R.id.tv_game_number);
        ImageView imgIcon = rootView.findViewById(R.id.img_game_right_arrow);
        ImageView imgGameLogo = rootView.findViewById(R.id.img_logo);
        TextView tvFastJoinNow = rootView.findViewById(R.id.tv_game_fastjoin_now);
        TextView tvGameTitle = rootView.findViewById(R.id.tv_title);
        View viewDiver = rootView.findViewById(R.id.view_divider);
        // Three styles: own message in white; received with the flag set in black with a purple
        // room number; received without the flag in white like the own style, but with the darker
        // divider color.
        if (msg.isSelf()){
            tvGameTitle.setTextColor(Color.WHITE);
            gameNumber.setTextColor(Color.WHITE);
            tvFastJoinNow.setTextColor(Color.WHITE);
            imgIcon.setImageResource(R.drawable.baseline_keyboard_arrow_right_white_24dp);
            viewDiver.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewDiver.setAlpha(0.1f);
            gameNumber.setBackgroundResource(R.drawable.room_num_shap);
        }else {
            if (PrefsUtil.getBoolean("is_trasnlate",false)) {
                tvGameTitle.setTextColor(Color.BLACK);
                gameNumber.setTextColor(Color.parseColor("#6958FF"));
                tvFastJoinNow.setTextColor(Color.BLACK);
                imgIcon.setImageResource(R.mipmap.icon_arrow_right_black);
                gameNumber.setBackgroundResource(R.drawable.room_num_left_shap);
                viewDiver.setBackgroundColor(Color.parseColor("#201E43"));
                viewDiver.setAlpha(0.1f);

            }else {
                tvGameTitle.setTextColor(Color.WHITE);
                gameNumber.setTextColor(Color.WHITE);
                viewDiver.setBackgroundColor(Color.parseColor("#201E43"));
                viewDiver.setAlpha(0.1f);
                tvFastJoinNow.setTextColor(Color.WHITE);
                imgIcon.setImageResource(R.drawable.baseline_keyboard_arrow_right_white_24dp);
                gameNumber.setBackgroundResource(R.drawable.room_num_shap);
            }
        }
        // The logo is always the bundled round app logo and is not taken from the payload.
        ImageLoadUtil.INSTANCE.load(imgGameLogo,R.mipmap.logo_round);

        // The room number is shown with a fixed suffix; for example, roomNum 6 gives "6人局".
        gameNumber.setText(roomInviteBean.getParam().getRoomNum()+"人局");
        // The click only hands the bean to whatever observes the CLICK_ROOM_INVITE key, using
        // setValue; joining the room is left to that observer.
        rootView.findViewById(R.id.li_game_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDataBus.c(LiveDataBusKey.INSTANCE.getCLICK_ROOM_INVITE(), RoomInviteBean.class).setValue(roomInviteBean);
            }
        });
    }

    /**
     * Fills the invite card from "param" (group id, name, face URL, inviter id and name). For a
     * receiver who has not joined yet, it wires a confirm dialog that joins the group, posts a
     * group system message, marks the message as joined and opens the group.
     */
    public void initInviteGroupItem(MessageInfo msg,JSONObject jsonObject) {
        try {
            // Every field is read with getString, so one missing key jumps to the catch below: the
            // error is logged and the rest of the card is left unchanged.
            JSONObject param = jsonObject.getJSONObject("param");
            String groupId = param.getString("groupId");
            String groupName = param.getString("groupName");
            String groupFace = param.getString("groupFace");
            String inviteUserId = param.getString("inviteUserId");
            String inviteName = param.getString("inviteName");
            // Only the group name is escaped, so markup inside a name shows as literal text while
            // the gray prefix and its &nbsp entities are still rendered as HTML.
            String summary = TUIKitConstants.covert2HTMLStringGray("邀请您加入&nbsp&nbsp");
            msgJoin.setText(Html.fromHtml(summary + Html.escapeHtml(groupName)));
            // UserIconView takes a list of icon sources; here it is a single-entry list holding
            // the group face URL.
            List<Object> list = new ArrayList<>();
            list.add(groupFace);
            UserIconView userIconView = rootView.findViewById(R.id.group_icon);
            userIconView.setIconUrls(list);

            // The sender sees a static sent label; the listener is cleared so a tap does nothing.
            if (msg.isSelf()){
                btnJoin.setText("已发出邀请");
                btnJoin.setOnClickListener(null);
                imgJoin.setVisibility(View.GONE);
                btnJoin.setTextColor(rootView.getContext().getResources().getColor(R.color.T4_5C6070));
            }else {
                // A customInt of 1 means this receiver has already joined; any other value,
                // including the default, shows the join button.
                if (msg.getCustomInt()!=1){
                    btnJoin.setTextColor(rootView.getContext().getResources().getColor(R.color.B6_A081FF));
                    imgJoin.setVisibility(View.VISIBLE);
                    btnJoin.setGravity(Gravity.START| Gravity.START);
                    btnJoin.setText("立即加入");
                    btnJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog callback gets true when the user confirms; on false
                            // nothing happens.
                            new BaseTipsDialog(ActivityUtils.getTopActivity(), "确认加入该群?", "", "确定", "取消", true, new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // Joins with an empty request message; the result arrives
                                        // through the V2TIMCallback below.
                                        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                                            @Override
                                            public void onError(int code, String desc) {
                                                // Error codes 10007 and 10010 each get their own
                                                // toast, and every other code gets the generic
                                                // failure toast.
                                                if (code==10007){
                                                    ToastUtils.INSTANCE.show("加入失败,请重新尝试");
                                                }else if(code==10010){
                                                    ToastUtils.INSTANCE.show("该群已解散");
                                                }else {
                                                    ToastUtils.INSTANCE.show("加入失败，请重新尝试");
                                                }
                                            }
                                            @Override
                                            public void onSuccess() {
                                                // After a successful join, a system message naming
                                                // the inviter and the current user is sent to the
                                                // group. Long.parseLong and Long.valueOf require the
                                                // message's from-user and inviteUserId to be numeric
                                                // strings.
                                                TIMGroupUtil.INSTANCE.sendGroupSystemMessage(groupId,inviteName,
                                                        UserUtil.INSTANCE.getMUserInfo().getNickname(),
                                                        "邀请" + UserUtil.INSTANCE.getMUserInfo().getNickname()+"加入群聊",
                                                        Long.parseLong(msg.getFromUser()),Long.valueOf(inviteUserId), new V2TIMValueCallback<V2TIMMessage>(){
                                                            @Override
                                                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                                // The joined state is written only after the system
                                                                // message succeeds; if that send fails, the user is
                                                                // in the group but the card still offers "join".
                                                                msg.setCustomInt(1);
                                                                ToastUtils.INSTANCE.show("入群成功");
                                                                btnJoin.setText("已入群");
                                                                // Sets receive option 0 for the group; both
                                                                // callbacks are empty, so its result is ignored.
                                                                TIMGroupUtil.INSTANCE.setGroupReceiveMessageOpt(groupId,0, new V2TIMCallback() {
                                                                    @Override
                                                                    public void onSuccess() {

                                                                    }

                                                                    @Override
                                                                    public void onError(int code, String desc) {

                                                                    }
                                                                });
                                                                // Navigation happens last, after the card has
                                                                // already been updated to the joined label.
                                                                TIMGroupUtil.INSTANCE.goGroupRoom(groupId,itemView.getContext());
                                                            }
                                                            @Override
                                                            public void onError(int code, String desc) {
                                                            }
                                                        });
                                            }
                                        });
                                    }
                                    return null;
                                }
                            }).showDialog();
                        }
                    });
                }else {
                    // Joined state: the button keeps a listener that only shows a toast, rather
                    // than a null listener.
                    if (msg.getCustomInt()==1){
                        btnJoin.setText("已入群");
                        imgJoin.setVisibility(View.GONE);
                        btnJoin.setTextColor(rootView.getContext().getResources().getColor(R.color.T4_5C6070));
                        btnJoin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.INSTANCE.show("已加入该群");

                            }
                        });
                    }
                }
            }

        }catch (Exception e){
            LogUtils.e("群消息item",e.getMessage());
        }
    }

    /**
     * Fills the mall-prop gift card from "param" (image URL, title, description). The receiver's
     * tap asks another screen to show the item, and the sender sees a static success label.
     */
    public void initMallGiveItem(JSONObject jsonObject,MessageInfo msg) {
        try {
            JSONObject param = jsonObject.getJSONObject("param");
            String propUrl = param.getString("propUrl");
            String propTitle = param.getString("propTitle");
            String propDesc = param.getString("propDesc");
            // A corner radius of 0 loads the prop image with square corners.
            GlideEngine.loadCornerImage((ImageView) rootView.findViewById(R.id.iv_mall_give_cover),propUrl,null,0f);
            ((TextView)rootView.findViewById(R.id.tv_mall_give_name)).setText(propTitle);
            ((TextView)rootView.findViewById(R.id.tv_mall_desc)).setText(propDesc);
            if (msg.isSelf()){
                ((TextView)rootView.findViewById(R.id.tv_see_send)).setText("赠送成功");
                rootView.findViewById(R.id.rl_mall_give_info).setOnClickListener(null);
                ((ImageView)rootView.findViewById(R.id.iv_see_send_arrow)).setVisibility(View.GONE);
            }else {
                ((TextView)rootView.findViewById(R.id.tv_see_send)).setText("前往查看");
                ((ImageView)rootView.findViewById(R.id.iv_see_send_arrow)).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.rl_mall_give_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Intent carries only the action and no extras, so the receiver gets
                        // no prop id from this card.
                        Intent intent = new Intent();
                        intent.setAction(BROADCAST_GET_GIVE_MALL);
                        ActivityUtils.getTopActivity().sendBroadcast(intent);
                        LiveDataBus.c(LiveDataBusKey.INSTANCE.getCHAT_ROOM_CLCIK_INTENT(),Intent.class).postValue(intent);
                    }
                });
            }


        }catch (Exception e){
        }
    }
    /**
     * Fills the gifted-script card. A receiver can claim it once through an HTTP call, and the
     * outcome is stored in customInt: 1 means claimed, 2 means failed or taken by someone else,
     * anything else means claimable.
     */
    public void initGiveScriptItem(JSONObject jsonObject,MessageInfo msg) {
        try {
            JSONObject param = jsonObject.getJSONObject("param");
            String playerCount = param.getString("playerCount");
            String type = param.getString("type");
            String theme = param.getString("theme");
            String cover = param.getString("cover");
            String name = param.getString("name");
            String giveId = param.getString("giveId");
            // The title uses the nickname on the TIM message, unlike the room card, which uses
            // senderName from the payload.
            String senderName = msg.getTimMessage().getNickName();
            int payType = param.getInt("payType");
            if (payType==2){
                rootView.findViewById(R.id.iv_is_share).setVisibility(View.INVISIBLE);
            }else {
                rootView.findViewById(R.id.iv_is_share).setVisibility(View.INVISIBLE);
            }
            ImageView imgVCover = rootView.findViewById(R.id.iv_script_give_cover);
            GlideEngine.loadCornerImage(imgVCover,cover,null,8f);
            TextView textViewName = rootView.findViewById(R.id.tv_script_give_name);
            textViewName.setText(name);
            TextView textViewUserCount = rootView.findViewById(R.id.tv_script_give_user_count);
            textViewUserCount.setText(playerCount);
            TextView textViewType = rootView.findViewById(R.id.tv_script_give_type);
            textViewType.setText(type);
            TextView textViewLevel = rootView.findViewById(R.id.tv_script_give_level);
            textViewLevel.setText(theme);
            TextView tvGiveTitle = rootView.findViewById(R.id.tv_give_script_title);
            tvGiveTitle.setText(senderName+" 送你一个剧本");
            if (!msg.isSelf()){
                // States 1 and 2 clear the listener and hide the arrow, so a listener set by an
                // earlier bind of this view does not remain.
                if (msg.getCustomInt()==1){
                    rootView.findViewById(R.id.rl_script_give_info).setOnClickListener(null);
                    TextView textViewGiveStatus = rootView.findViewById(R.id.tv_give_status);
                    textViewGiveStatus.setText("已领取");
                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
                }else if(msg.getCustomInt()==2){
                    rootView.findViewById(R.id.rl_script_give_info).setOnClickListener(null);
                    TextView textViewGiveStatus = rootView.findViewById(R.id.tv_give_status);
                    textViewGiveStatus.setText("领取失败");
                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
                }else {
                    // Claimable state: shows the arrow and wires a confirm dialog that calls the
                    // receive API.
                    TextView textViewGiveStatus = rootView.findViewById(R.id.tv_give_status);
                    textViewGiveStatus.setText("点击领取");
                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.VISIBLE);
                    View rl_give_info = rootView.findViewById(R.id.rl_script_give_info);
                    rl_give_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new BaseTipsDialog(ActivityUtils.getTopActivity(), "确认领取该剧本?", "", "确定", "取消", true, new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean aBoolean) {
                                    if (aBoolean){
                                        try {
                                            // Integer.parseInt requires giveId and the sender id
                                            // to be numeric, while script_id is sent as a string.
                                            // scriptId is re-read from the captured JSON, so a
                                            // missing key throws the JSONException caught below.
                                            Map map = new HashMap<>();
                                            map.put("give_id",Integer.parseInt(giveId));
                                            map.put("send_user_id",Integer.parseInt(msg.getFromUser()));
                                            map.put("script_id",jsonObject.getJSONObject("param").getString("scriptId"));
                                            HttpRequest httpRequest = new HttpRequest();
                                            // POSTs to the receive endpoint built from
                                            // ConfigInfo's base address; the callbacks update the
                                            // card directly through rootView.
                                            httpRequest.httpRequest(null,true,false,ConfigInfo.INSTANCE.getIp() + "api/user/script-give/receive",
                                                    map,new HttpCallBack(){
                                                        @Override
                                                        public void onFail(@NonNull String error, @NonNull JSONObject body) {
                                                            // Any failure shows the server's error text and
                                                            // moves the card to state 2, "领取失败".
                                                            ToastUtils.INSTANCE.show(error);
                                                            rootView.findViewById(R.id.rl_script_give_info).setClickable(false);
                                                            msg.setCustomInt(2);
                                                            TextView textViewGiveStatus = rootView.findViewById(R.id.tv_give_status);
                                                            textViewGiveStatus.setText("领取失败");
                                                            rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
                                                        }

                                                        @Override
                                                        public void onSuccess(@NonNull JSONObject jsonObject) {
                                                            try {
                                                                // The response id is turned into a string so it can
                                                                // be compared with httpRequest.getUserId(); for
                                                                // example, 1234 becomes "1234".
                                                                String receiveUserId = ""+jsonObject.getInt("receive_user_id");
                                                                // A success response can still mean another user got
                                                                // the script. Only a matching receive_user_id counts
                                                                // as claimed (state 1), and any other id sets state
                                                                // 2.
                                                                if (receiveUserId.equals(httpRequest.getUserId())){
                                                                    ToastUtils.INSTANCE.show("领取成功");
                                                                    rootView.findViewById(R.id.rl_script_give_info).setClickable(false);
                                                                    msg.setCustomInt(1);
                                                                    TextView textViewGiveStatus = rootView.findViewById(R.id.tv_give_status);
                                                                    textViewGiveStatus.setText("已领取");
                                                                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
                                                                }else {
                                                                    ToastUtils.INSTANCE.show("已被他人领取");
                                                                    rootView.findViewById(R.id.rl_script_give_info).setClickable(false);
                                                                    msg.setCustomInt(2);
                                                                    TextView textViewGiveStatus = rootView.findViewById(R.id.tv_give_status);
                                                                    textViewGiveStatus.setText("领取失败");
                                                                    rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
                                                                }
                                                            }catch (Exception e){
                                                            }
                                                        }
                                                    });
                                        } catch (JSONException e) {
                                            // JSONException here comes only from reading scriptId,
                                            // and the request is not sent in that case.
                                            e.printStackTrace();
                                        }
                                    }

                                    // Kotlin's Function1 needs a Unit return, and null is returned
                                    // here for both the confirm and cancel paths.
                                    return null;
                                }
                            }).showDialog();
                        }
                    });
                }

            }else {
                // The sender's own card is always static and reads "已发送".
                rootView.findViewById(R.id.rl_script_give_info).setOnClickListener(null);
                TextView textViewGiveStatus = rootView.findViewById(R.id.tv_give_status);
                textViewGiveStatus.setText("已发送");
                rootView.findViewById(R.id.iv_give_status).setVisibility(View.INVISIBLE);
            }


        }catch (Exception e){
        }
    }

    /**
     * Fills the script-appointment card from "param". A tap sends BROADCAST_OPEN_SCRIPTINFO with
     * the scriptId extra, the same action the shared-script card uses.
     */
    public void initAppointScriptItem(JSONObject jsonObject) {
        try {
            JSONObject param = jsonObject.getJSONObject("param");
            String playerCount = param.getString("playerCount");
            String type = param.getString("type");
            String theme = param.getString("theme");
            String cover = param.getString("cover");
            String name = param.getString("name");
            String scriptId = param.getString("scriptId");
            ImageView imgVCover = rootView.findViewById(R.id.iv_script_appoint_cover);
            GlideEngine.loadCornerImage(imgVCover,cover,null,8f);
            TextView textViewName = rootView.findViewById(R.id.tv_script_appoint_name);
            textViewName.setText(name);
            TextView textViewUserCount = rootView.findViewById(R.id.tv_script_appoint_user_count);
            textViewUserCount.setText(playerCount);
            TextView textViewType = rootView.findViewById(R.id.tv_script_appoint_type);
            textViewType.setText(type);
            TextView textViewLevel = rootView.findViewById(R.id.tv_script_appoint_level);
            textViewLevel.setText(theme);
            View rl_script_appoint_info = rootView.findViewById(R.id.rl_script_appoint_info);
            // The same Intent goes both to a system broadcast and to the CHAT_ROOM_CLCIK_INTENT
            // LiveDataBus key, so a listener on either path receives it.
            rl_script_appoint_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_OPEN_SCRIPTINFO);
                    intent.putExtra("scriptId", scriptId);
                    ActivityUtils.getTopActivity().sendBroadcast(intent);
                    LiveDataBus.c(LiveDataBusKey.INSTANCE.getCHAT_ROOM_CLCIK_INTENT(),Intent.class).postValue(intent);
                }
            });

        }catch (Exception e){
        }
    }
    /**
     * Fills the shared-room card. An empty script name switches the card to a placeholder
     * ("未选择剧本", local cover, details row hidden); otherwise the cover and details are filled in.
     */
    public void initShareRoomItem(JSONObject jsonObject) {
        try {
            JSONObject param = jsonObject.getJSONObject("param");
            String playerCount = param.getString("playerCount");
            String type = param.getString("type");
            String theme = param.getString("theme");
            String cover = param.getString("cover");
            String name = param.getString("name");
            String roomId = param.getString("roomId");
            String senderName = param.getString("senderName");
            // Only the exact empty string counts as "no script"; a name made of spaces is shown as
            // a real script name.
            if (name.equals("")){
                ImageView imgVCover = rootView.findViewById(R.id.iv_room_cover);
                imgVCover.setImageResource(R.drawable.ic_share_noscript);
                TextView textViewName = rootView.findViewById(R.id.tv_room_name);
                textViewName.setText("未选择剧本");
                rootView.findViewById(R.id.ll_room_info).setVisibility(View.GONE);
                TextView textViewSenderName = rootView.findViewById(R.id.tv_sendername);
                textViewSenderName.setText(senderName+" 邀请你一起探索");
            }else {
                // The details row is made visible again here because the empty-name branch hides
                // it, and this view may have been bound that way before.
                rootView.findViewById(R.id.ll_room_info).setVisibility(View.VISIBLE);
                ImageView imgVCover = rootView.findViewById(R.id.iv_room_cover);
                GlideEngine.loadCornerImage(imgVCover,cover,null,8f);
                TextView textViewName = rootView.findViewById(R.id.tv_room_name);
                textViewName.setText(name);
                TextView textViewSenderName = rootView.findViewById(R.id.tv_sendername);
                textViewSenderName.setText(senderName+" 邀请你一起探索");
                TextView textViewUserCount = rootView.findViewById(R.id.tv_room_user_count);
                textViewUserCount.setText(playerCount);
                TextView textViewType = rootView.findViewById(R.id.tv_room_type);
                textViewType.setText(type);
                TextView textViewLevel = rootView.findViewById(R.id.tv_room_level);
                textViewLevel.setText(theme);
            }
            // The room click is wired in both branches, so a room with no script can still be
            // opened by roomId.
            View rl_room_info = rootView.findViewById(R.id.rl_room_info);
            rl_room_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_OPEN_GAMEROOM);
                    intent.putExtra("roomId", roomId);
                    ActivityUtils.getTopActivity().sendBroadcast(intent);
                    LiveDataBus.c(LiveDataBusKey.INSTANCE.getCHAT_ROOM_CLCIK_INTENT(),Intent.class).postValue(intent);
                }
            });

        }catch (Exception e){
        }
    }
    /**
     * Fills the shared-script card from "param" and opens script details on tap through the same
     * broadcast and LiveDataBus pair as the appointment card.
     */
    public void initShareScriptItem(JSONObject jsonObject) {
        try {
            JSONObject param = jsonObject.getJSONObject("param");
            String playerCount = param.getString("playerCount");
            String type = param.getString("type");
            String theme = param.getString("theme");
            String cover = param.getString("cover");
            String name = param.getString("name");
            String scriptId = param.getString("scriptId");
            ImageView imgVCover = rootView.findViewById(R.id.iv_script_cover);
            GlideEngine.loadCornerImage(imgVCover,cover,null,8f);
            TextView textViewName = rootView.findViewById(R.id.tv_script_name);
            textViewName.setText(name);
            TextView textViewUserCount = rootView.findViewById(R.id.tv_script_user_count);
            textViewUserCount.setText(playerCount);
            TextView textViewType = rootView.findViewById(R.id.tv_script_type);
            textViewType.setText(type);
            TextView textViewLevel = rootView.findViewById(R.id.tv_script_level);
            textViewLevel.setText(theme);
            View rl_script_info = rootView.findViewById(R.id.rl_script_info);
            // scriptId is captured at bind time, so a tap always sends the id of the message that
            // was bound last.
            rl_script_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(BROADCAST_OPEN_SCRIPTINFO);
                    intent.putExtra("scriptId", scriptId);
                    ActivityUtils.getTopActivity().sendBroadcast(intent);
                    LiveDataBus.c(LiveDataBusKey.INSTANCE.getCHAT_ROOM_CLCIK_INTENT(),Intent.class).postValue(intent);
                }
            });

        }catch (Exception e){
        }

    }

}
