/*
 * Tests RoomService under Robolectric with the app running, and the network receiver the app
 * registers. The first test sets user 1001 and logs the IM manager in as that user. It then takes
 * the service from its binder and registers a proxy RoomCallback that records each call. Next it
 * pushes the same group data to a joined group and to another group, and then joins a voice
 * channel. The second test sends connectivity broadcasts and reads NetState. Each step idles the
 * main looper, so work posted there runs before anything is asserted.
 */
package com.belvetra.sfb.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.belvetra.lib.tools.NetState;
import com.belvetra.lib.tools.user.UserInfoBean;
import com.belvetra.lib.tools.user.UserUtil;
import com.belvetra.mike.service.RoomCallback;
import com.belvetra.sfb.util.service.AgoraManager;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Under the app (VSPNApp): RoomService's IM group and voice reach the RoomCallback; the network receiver records the state. */
@RunWith(RobolectricTestRunner.class)
public class RoomServiceTest {

    @Test
    public void pushedRoomCommandAndVoiceJoinReachRoomCallback() {
        // The profile and the IM login below use the same id, 1001, so the pushes that carry user
        // 1002 come from another member.
        UserUtil.INSTANCE.setMUserInfo(new Gson().fromJson("{\"user_id\":1001}", UserInfoBean.class));
        V2TIMManager.getInstance().login("1001", "sign", null);
        // Runs the login's posted work before the service joins a group.
        shadowOf(Looper.getMainLooper()).idle();
        List<Object[]> calls = new ArrayList<>();
        // A dynamic proxy implements every RoomCallback method without a concrete class, so the
        // test sees whatever the service calls.
        RoomCallback callback = (RoomCallback) Proxy.newProxyInstance(RoomCallback.class.getClassLoader(),
                new Class<?>[]{RoomCallback.class}, (proxy, method, args) -> {
                    // equals, hashCode and toString go to the test object, so they are not
                    // recorded and they return real values instead of null.
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    // Only the method name and its first argument are kept, and null stands in
                    // when a method has no arguments.
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    // Null suits void callback methods; a method with a primitive return would
                    // fail when the null is unboxed.
                    return null;
                });
        // as GameActivity gets it: the binder of the created service
        RoomService created = Robolectric.buildService(RoomService.class).create().get();
        // The rest of the test works on the instance the binder hands out, as a bound client
        // would.
        RoomService service = ((RoomService.RoomBinder) created.onBind(new Intent())).getServiceScript().get();
        // The callback is registered before the join, so the pushes below have somewhere to go.
        service.registerReceiver(callback);
        // This group id has to match the first push below; the second push uses a different id on
        // purpose.
        service.joinImGroup("@TGS#room1");
        shadowOf(Looper.getMainLooper()).idle();

        // what the server stand-in sends to a room's group
        String push = "{\"cmd\":\"SCRIPT_ROOM_READY\",\"param\":{\"seq\":3,\"user_id\":1002}}";
        // The payload goes to the joined group and then to another group, so the count of 1 below
        // needs the second push to be dropped.
        V2TIMManager.getInstance().pushGroupCustomData("@TGS#room1", push.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getInstance().pushGroupCustomData("@TGS#other", push.getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        assertEquals("onUserReady", calls.get(0)[0]);
        // user_id 1002 in the push's param comes back from getUserId as a long, so the expected
        // value is 1002L.
        assertEquals(1002L, ((ScriptRoomMsgReadyModel) calls.get(0)[1]).getUserId());

        AgoraManager.INSTANCE.setMAgoraRoomId(0L);   // no voice channel left over from another test
        service.joinAgoraRoom("7", 7);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last recorded call is checked, so other callbacks recorded during the join do
        // not fail the test.
        assertEquals("onMeJoinChannel", calls.get(calls.size() - 1)[0]);
    }

    @Test
    public void networkBroadcastReachesTheReceiverTheAppRegisters() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the first broadcast has to leave NetState at -1.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, NetState.INSTANCE.getState());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A connected Wi-Fi network gives state 2; the value comes from the app's receiver, not
        // from the test.
        assertEquals(2, NetState.INSTANCE.getState());
    }
}
