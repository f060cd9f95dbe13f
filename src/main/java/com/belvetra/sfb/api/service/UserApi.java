package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.mike.api.bean.login.EmptyModel;
import com.belvetra.sfb.api.bean.CreditSocreList;
import com.belvetra.sfb.api.bean.MessageList;
import com.belvetra.sfb.api.bean.NameUseAge;
import com.belvetra.sfb.api.bean.Sfb;
import com.belvetra.sfb.api.bean.guide.NewerReward;
import com.belvetra.sfb.api.bean.guide.RoomUser;
import com.belvetra.sfb.api.bean.home.AvatarListModel;
import com.belvetra.sfb.api.bean.login.CoinAttentionModel;
import com.belvetra.sfb.api.bean.login.LoginUserModel;
import com.belvetra.sfb.api.bean.login.TaskDot;
import com.belvetra.sfb.api.bean.rank.ListRankModel;
import com.belvetra.sfb.api.bean.task.SignList;
import com.belvetra.sfb.api.bean.task.SignReword;
import com.belvetra.sfb.dialog.ReportList;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import qi.a_2;
import qi.f;
import qi.o_2;
import qi.t_2;

import retrofit2.Response;

/**
 * <p>描述：用户中心<p>
 */
@JvmSuppressWildcards
public interface UserApi {

    /**
     * Returns TaskDot, the same type getCoinToday returns.
     */
    @f("api/common/red-dot")
    LiveData<Response<TaskDot>> checkTaskDot();

    @f("api/task/gold-coin-detail")
    LiveData<Response<CoinAttentionModel>> getCoinDialogDetail();

    @f("api/user/is-free-renaming")
    LiveData<Response<NameUseAge>> isFreeToChangeName();

    @f("api/task/sign-in-details")
    LiveData<Response<SignList>> getSignTaskList();

    /**
     * The reply is parsed as SignReword, while useSignCard returns Void.
     */
    @o_2("api/task/sign-in")
    LiveData<Response<SignReword>> singedNow(@a_2 Map<String, Object> params);

    @o_2("api/user/supplementary-sign")
    LiveData<Response<Void>> useSignCard(@a_2 Map<String, Object> params);

    /**
     * Same path as InviteService.receiveAward.
     */
    @o_2("api/task/receive-reward")
    LiveData<Response<Void>> getTaskReword(@a_2 Map<String, Object> params);

    @o_2("api/task/task-trigger")
    LiveData<Response<Void>> taskComplete(@a_2 Map<String, Object> params);

    /**
     * Uses a single child_class argument.
     */
    @f("api/task/newbie-guide")
    LiveData<Response<NewerReward>> newerReward(@t_2("child_class") String child_class);

    //获取默认头像
    @f("api/common/avatar/list")
    LiveData<Response<AvatarListModel>> getDefaultAvatar();

    /**
     * 获取用户信息
     */
    @f("api/user/info")
    LiveData<Response<LoginUserModel>> getUserInfo(@t_2("user_id") String userId);

    /**
     * Same path as LoginService.updataUserInfo, with a different declared body type.
     */
    @o_2("api/user/set-user-info")
    LiveData<Response<Response<Void>>> updateUserInfo(@a_2 Map<String, Object> params);

    /**
     * Same path as CommonService.getCredit, but sends params as a body instead of query entries.
     */
    @o_2("api/user/credit-record")
    LiveData<Response<CreditSocreList>> getCreditRecord(@a_2 Map<String, Object> params);

    @f("api/user/message/list")
    LiveData<Response<MessageList>> getEmailList();

    /**
     * 获取总榜
     */
    @f("api/rank/user")
    LiveData<Response<ListRankModel>> getRankList(@t_2("types") int types);

    /**
     * 获取魅力榜  wealth 财富榜 charm 魅力榜
     */
    @f("api/rank/charm-wealth")
    LiveData<Response<ListRankModel>> getWRankList(@t_2("rank_type") int rank_type, @t_2("child_type") int child_type);

    /**
     * Same path as LoginService.clearAccount, which takes Map<String, String>.
     */
    @o_2("api/user/del-account")
    LiveData<Response<EmptyModel>> deleteUser(@a_2 Map<String, Object> params);

    /**
     * 获取用户弹窗数据
     */
    @f("api/user/glod-coin")
    LiveData<Response<TaskDot>> getCoinToday(@t_2("user_id") String user_id);

    /**
     * 游戏内部举报
     */
    @o_2("/api/report/user")
    LiveData<Response<Void>> reportTo(@a_2 Map<String, Object> params);

    /**
     * 游戏内部举报分类
     */
    @f("/api/report/cat/list")
    LiveData<Response<ReportList>> reportToo();

    /**
     * 用户的金币和钻石
     */
    @f("api/user/arena-info")
    LiveData<Response<Sfb>> userGold(@t_2("user_id") long roomParticipationType);

    /**
     * Takes no arguments.
     */
    @o_2("api/user/sau-users")
    LiveData<Response<RoomUser>> userList();
}
