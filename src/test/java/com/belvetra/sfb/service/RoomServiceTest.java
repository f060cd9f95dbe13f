package com.belvetra.sfb.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvetra.mike.service.RoomCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel;

import com.belvetra.lib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A room command pushed to the room's IM group reaches the RoomCallback through RoomService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RoomServiceTest {

    @Test
    public void pushedRoomCommandReachesRoomCallback() {
        V2TIMManager.getInstance().login("1001", "sign", null);
        shadowOf(Looper.getMainLooper()).idle();
        List<Object[]> calls = new ArrayList<>();
        RoomCallback callback = (RoomCallback) Proxy.newProxyInstance(RoomCallback.class.getClassLoader(),
                new Class<?>[]{RoomCallback.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return null;
                });
        RoomService service = new RoomService();
        service.registerReceiver(callback);
        service.joinImGroup("@TGS#room1");
        shadowOf(Looper.getMainLooper()).idle();

        String push = "{\"cmd\":\"SCRIPT_ROOM_READY\",\"param\":{\"seq\":3,\"user_id\":1002}}";
        V2TIMManager.getInstance().pushGroupCustomData("@TGS#room1", push.getBytes(StandardCharsets.UTF_8));
        V2TIMManager.getInstance().pushGroupCustomData("@TGS#other", push.getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        assertEquals("onUserReady", calls.get(0)[0]);
        assertEquals(1002L, ((ScriptRoomMsgReadyModel) calls.get(0)[1]).getUserId());
    }
}
