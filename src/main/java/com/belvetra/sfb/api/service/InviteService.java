package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.sfb.api.bean.BindCode;
import com.belvetra.sfb.api.bean.HelpFriendList;
import com.belvetra.sfb.api.bean.InviteInfo;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import qi.a_2;
import qi.f;
import qi.o_2;
import qi.t_2;

import retrofit2.Response;

/**
 * Every call returns LiveData wrapping a Response. Callers check the status before reading the
 * body.
 */
@JvmSuppressWildcards
public interface InviteService {


    @f("api/user/invite/info")
    LiveData<Response<InviteInfo>> inviteInfo();

    @o_2("api/user/bind/invite-code")
    LiveData<Response<BindCode>> bindCode(@a_2 Map<String, Object> params);

    @f("api/user/invite/assistance/list")
    LiveData<Response<HelpFriendList>> getHelpList(@t_2("page") int page, @t_2("limit") int limit);

    /**
     * Same path as UserApi.getTaskReword.
     */
    @o_2("api/task/receive-reward")
    LiveData<Response<Void>> receiveAward(@a_2 Map<String, Object> params);

}
